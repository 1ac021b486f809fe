/**
 * Stand-in for StarrySky (com.lzx.starrysky): the process-wide music player. Plays a list of
 * {@link SongInfo} through {@link MediaPlayer}, one track at a time, and reports to the
 * {@link OnPlayerEventListener}s. {@link #getState()} uses the {@link PlaybackState} STATE_ values.
 */
package com.lzx.starrysky.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.imageloader.ILoaderStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {

    private static volatile MusicManager instance;
    private static Context appContext;
    private static ILoaderStrategy imageLoader;

    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<SongInfo> playList = new ArrayList<>();
    private int nowPlayingIndex = -1;
    private MediaPlayer player;
    private boolean prepared;
    private int bufferPercent;
    private int state = PlaybackState.STATE_NONE;
    private MediaSessionConnection sessionConnection;

    private MusicManager() {
    }

    /** Keeps the application context, used to open content uris and for the media session. */
    public static void initMusicManager(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The loader for track covers shown by the media session. */
    public static void setImageLoader(ILoaderStrategy loader) {
        imageLoader = loader;
    }

    static Context getContext() {
        return appContext;
    }

    static ILoaderStrategy getImageLoader() {
        return imageLoader;
    }

    public static MusicManager getInstance() {
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    void setSessionConnection(MediaSessionConnection connection) {
        sessionConnection = connection;
        if (connection != null) {
            connection.onStateChanged(state, getPlayingPosition());
            connection.onSongChanged(currentSong());
        }
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the play list and plays the track at index. */
    public void playMusic(List<SongInfo> songInfos, int index) {
        playList = songInfos == null ? new ArrayList<SongInfo>() : new ArrayList<>(songInfos);
        playAt(index);
    }

    /** Resumes a paused track, or plays the current track again. */
    public void playMusic() {
        if (player != null && prepared && state == PlaybackState.STATE_PAUSED) {
            player.start();
            setState(PlaybackState.STATE_PLAYING);
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerStart();
            }
        } else if (state != PlaybackState.STATE_PLAYING) {
            playAt(nowPlayingIndex);
        }
    }

    public void pauseMusic() {
        if (player != null && prepared && state == PlaybackState.STATE_PLAYING) {
            player.pause();
            setState(PlaybackState.STATE_PAUSED);
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerPause();
            }
        }
    }

    /** Stops and releases the player. */
    public void stopMusic() {
        releasePlayer();
        setState(PlaybackState.STATE_STOPPED);
        for (OnPlayerEventListener l : listeners) {
            l.onPlayerStop();
        }
    }

    public void skipToNext() {
        if (nowPlayingIndex + 1 < playList.size()) {
            playAt(nowPlayingIndex + 1);
        }
    }

    public void skipToPrevious() {
        if (nowPlayingIndex > 0) {
            playAt(nowPlayingIndex - 1);
        }
    }

    /** Jumps to pos (ms) in the current track. */
    public void seekTo(long pos) {
        if (player != null && prepared) {
            player.seekTo((int) pos);
            if (sessionConnection != null) {
                sessionConnection.onStateChanged(state, pos);
            }
        }
    }

    public boolean isPlaying() {
        return state == PlaybackState.STATE_PLAYING;
    }

    /** One of the {@link PlaybackState} STATE_ values (3 = playing). */
    public int getState() {
        return state;
    }

    /** Index in the play list of the current track, -1 before the first. */
    public int getNowPlayingIndex() {
        return nowPlayingIndex;
    }

    /** Position in ms of the current track. */
    public long getPlayingPosition() {
        if (player != null && prepared) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /** Length in ms of the current track, 0 while unknown. */
    public long getDuration() {
        if (player != null && prepared) {
            return Math.max(0, player.getDuration());
        }
        return 0;
    }

    /** How far (ms) the current track has been loaded. */
    public long getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    SongInfo currentSong() {
        if (nowPlayingIndex >= 0 && nowPlayingIndex < playList.size()) {
            return playList.get(nowPlayingIndex);
        }
        return null;
    }

    private void playAt(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        releasePlayer();
        nowPlayingIndex = index;
        final SongInfo song = playList.get(index);
        for (OnPlayerEventListener l : listeners) {
            l.onMusicSwitch(song);
        }
        if (sessionConnection != null) {
            sessionConnection.onSongChanged(song);
        }
        setState(PlaybackState.STATE_BUFFERING);
        for (OnPlayerEventListener l : listeners) {
            l.onBuffering();
        }

        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        bufferPercent = 0;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p != player) {
                    return;
                }
                prepared = true;
                p.start();
                setState(PlaybackState.STATE_PLAYING);
                for (OnPlayerEventListener l : listeners) {
                    l.onPlayerStart();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer p, int percent) {
                if (p == player) {
                    bufferPercent = percent;
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (p != player) {
                    return;
                }
                setState(PlaybackState.STATE_STOPPED);
                for (OnPlayerEventListener l : listeners) {
                    l.onPlayCompletion(song);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (p == player) {
                    fail(what, "MediaPlayer error " + what + ", extra " + extra);
                }
                return true;
            }
        });
        try {
            String url = song.getSongUrl();
            if (TextUtils.isEmpty(url)) {
                fail(-1, "empty song url");
                return;
            }
            if (url.startsWith("content:") && appContext != null) {
                mp.setDataSource(appContext, Uri.parse(url));
            } else {
                mp.setDataSource(url);
            }
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    private void fail(final int code, final String message) {
        releasePlayer();
        setState(PlaybackState.STATE_ERROR);
        // Errors from setDataSource come during playMusic; listeners hear of them afterwards.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnPlayerEventListener l : listeners) {
                    l.onError(code, message);
                }
            }
        });
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            prepared = false;
            try {
                old.reset();
            } catch (IllegalStateException ignored) {
                // already in the error state; release below frees it anyway
            }
            old.release();
        }
    }

    private void setState(int newState) {
        state = newState;
        if (sessionConnection != null) {
            sessionConnection.onStateChanged(newState, getPlayingPosition());
        }
    }
}
