/**
 * Stand-in for StarrySky (com.lzx.starrysky): while connected, publishes {@link MusicManager}'s
 * track (title, artist, cover) and playback state through a framework {@link MediaSession}, and
 * passes the session's transport controls (play, pause, next, previous, stop, seek, e.g. from a
 * headset) back to the manager. Connections are counted; the session lives until the last
 * {@link #disconnect()}.
 */
package com.lzx.starrysky.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.SystemClock;

import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.imageloader.BitmapCallBack;
import com.lzx.starrysky.utils.imageloader.ILoaderStrategy;

public class MediaSessionConnection {

    private static final String TAG = "StarrySky";
    private static final long ACTIONS = PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
            | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_STOP
            | PlaybackState.ACTION_SEEK_TO;

    private static MediaSessionConnection instance;

    private MediaSession session;
    private int connections;

    private MediaSessionConnection() {
    }

    public static synchronized MediaSessionConnection getInstance() {
        if (instance == null) {
            instance = new MediaSessionConnection();
        }
        return instance;
    }

    /** Opens the media session (needs MusicManager.initMusicManager to have run). */
    public void connect() {
        // In this stub, each call is counted, and the first call made after a context exists
        // builds a framework MediaSession inside this process. StarrySky's own connection instead
        // connects a media browser to its playback service.
        connections++;
        if (session != null) {
            return;
        }
        Context context = MusicManager.getContext();
        if (context == null) {
            return;
        }
        session = new MediaSession(context, TAG);
        session.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                MusicManager.getInstance().playMusic();
            }

            @Override
            public void onPause() {
                MusicManager.getInstance().pauseMusic();
            }

            @Override
            public void onSkipToNext() {
                MusicManager.getInstance().skipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                MusicManager.getInstance().skipToPrevious();
            }

            @Override
            public void onStop() {
                MusicManager.getInstance().stopMusic();
            }

            @Override
            public void onSeekTo(long pos) {
                MusicManager.getInstance().seekTo(pos);
            }
        });
        session.setActive(true);
        MusicManager.getInstance().setSessionConnection(this);
    }

    /** Closes the session once every connect has been matched by a disconnect. */
    public void disconnect() {
        if (connections > 0) {
            connections--;
        }
        if (connections == 0 && session != null) {
            MusicManager.getInstance().setSessionConnection(null);
            session.setActive(false);
            session.release();
            session = null;
        }
    }

    void onStateChanged(int state, long position) {
        if (session == null) {
            return;
        }
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(ACTIONS)
                .setState(state, position, state == PlaybackState.STATE_PLAYING ? 1f : 0f,
                        SystemClock.elapsedRealtime())
                .build());
    }

    void onSongChanged(final SongInfo song) {
        if (session == null || song == null) {
            return;
        }
        final MediaMetadata.Builder metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, song.getSongId())
                .putString(MediaMetadata.METADATA_KEY_TITLE, song.getSongName())
                .putString(MediaMetadata.METADATA_KEY_ARTIST, song.getArtist());
        session.setMetadata(metadata.build());
        ILoaderStrategy loader = MusicManager.getImageLoader();
        Context context = MusicManager.getContext();
        if (loader != null && context != null && song.getSongCover() != null
                && !song.getSongCover().isEmpty()) {
            final MediaSession target = session;
            loader.loadImage(context, song.getSongCover(), new BitmapCallBack() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // Only while the session and the track are still the same.
                    if (session == target && bitmap != null
                            && MusicManager.getInstance().currentSong() == song) {
                        metadata.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, bitmap);
                        target.setMetadata(metadata.build());
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }
            });
        }
    }
}
