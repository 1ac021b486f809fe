/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video player view over the framework
 * {@link VideoView} (MediaPlayer), with a title bar (back button, title), a start/pause button,
 * a progress bar with times and a fullscreen button, cover image, slide gestures (position,
 * volume, brightness) and window fullscreen.
 *
 * <p>Subclasses may return their own layout from {@link #getLayoutId()}; it replaces the built-in
 * controls. Views in it named (by id) {@code surface_container}, {@code thumb}, {@code start},
 * {@code title}, {@code back} and {@code fullscreen} take the matching roles.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {

    /**
     * These state numbers follow this stub's own order and are not all the library's values: the
     * library has an extra buffering state and numbers pause, completion and error differently.
     * Code that compares against these constants rather than literals keeps working.
     */
    public static final int CURRENT_STATE_ERROR = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;

    /** How long the controls stay visible while playing. */
    private static final int DISMISS_CONTROL_TIME = 2500;
    private static final int PROGRESS_MAX = 1000;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mIfCurrentIsFullscreen;

    /** Set while a slide changes the position, the volume or the brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    /** Distance a finger has to move before a slide counts. */
    protected int mThreshold;

    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mLockCurScreen;
    protected long mSeekOnStart = -1;

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected ViewGroup mTextureViewContainer;
    protected VideoView mVideoView;
    protected ImageView mCoverImageView;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mLoadingProgressBar;

    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private long mPausePosition;
    private int mVideoWidth;
    private int mVideoHeight;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GestureDetector mGestureDetector;

    // slide state
    private float mDownX;
    private float mDownY;
    private long mDownPosition;
    private long mSeekTimePosition = -1;
    private int mDownVolume;
    private float mDownBrightness;

    // window fullscreen state
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    private int mSmallBackVisibility;
    private boolean mAddedFullscreenFlag;
    private boolean mHidActionBar;
    private int mSmallRequestedOrientation;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                updateProgress();
                mHandler.postDelayed(this, 500);
            }
        }
    };

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout that replaces the built-in controls; 0 keeps the built-in ones. */
    public int getLayoutId() {
        // Always 0 in this stub, so the built-in controls are built in code. The library's
        // StandardGSYVideoPlayer instead returns its own standard layout resource here, which it
        // always inflates.
        return 0;
    }

    /** Builds the views and hooks up the listeners; called once from every constructor. */
    protected void init(Context context) {
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflate(context, layoutId, this);
            bindCustomLayout(context);
        } else {
            buildStandardLayout(context);
        }

        mVideoView = new ScaledVideoView(context, this);
        mTextureViewContainer.addView(mVideoView, 0,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                        Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared(mp);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoError();
                return true;
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setLoadingVisible(true);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                        || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    setLoadingVisible(false);
                }
                return false;
            }
        });

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromWindowFull();
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle();
                }
                return true;
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void bindCustomLayout(Context context) {
        View container = findByName("surface_container");
        if (container instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) container;
        } else {
            FrameLayout surface = new FrameLayout(context);
            addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;
        }
        View thumb = findByName("thumb");
        if (thumb instanceof ImageView) {
            mCoverImageView = (ImageView) thumb;
        } else {
            mCoverImageView = newCoverImage(context);
            if (thumb instanceof ViewGroup) {
                ((ViewGroup) thumb).addView(mCoverImageView,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                addView(mCoverImageView, indexOfChild(mTextureViewContainer) + 1,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // Views the layout does not have stay detached, so callers can still use them.
        View start = findByName("start");
        mStartButton = start instanceof ImageView ? (ImageView) start : new ImageView(context);
        View title = findByName("title");
        mTitleTextView = title instanceof TextView ? (TextView) title : new TextView(context);
        View back = findByName("back");
        mBackButton = back instanceof ImageView ? (ImageView) back : new ImageView(context);
        View fullscreen = findByName("fullscreen");
        mFullscreenButton = fullscreen instanceof ImageView ? (ImageView) fullscreen : new ImageView(context);
        mLockScreen = new ImageView(context);
    }

    private View findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private ImageView newCoverImage(Context context) {
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return cover;
    }

    private void buildStandardLayout(Context context) {
        FrameLayout surface = new FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;

        mCoverImageView = newCoverImage(context);
        addView(mCoverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(GONE);
        addView(mLoadingProgressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        mStartButton = new ImageView(context);
        mStartButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x99000000, 0x00000000}));
        mBackButton = new ImageView(context);
        mBackButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.BACK));
        mBackButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        mTopContainer = top;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0x99000000, 0x00000000}));
        mCurrentTimeTextView = newTimeText(context);
        bottom.addView(mCurrentTimeTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(PROGRESS_MAX);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTotalTimeTextView = newTimeText(context);
        bottom.addView(mTotalTimeTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.ENLARGE));
        mFullscreenButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.BOTTOM));
        mBottomContainer = bottom;

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setPadding(dp(10), dp(10), dp(10), dp(10));
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(dp(44), dp(44), Gravity.START | Gravity.CENTER_VERTICAL));
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lockTouchLogic();
            }
        });

        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = getDuration();
                    mCurrentTimeTextView.setText(stringForTime(duration * progress / PROGRESS_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHandler.removeCallbacks(mDismissControlTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPrepared) {
                    long duration = getDuration();
                    mVideoView.seekTo((int) (duration * seekBar.getProgress() / PROGRESS_MAX));
                }
                startDismissControlTimer();
            }
        });
    }

    private TextView newTimeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setPadding(dp(8), 0, dp(8), 0);
        text.setText(stringForTime(0));
        return text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ set-up and playback

    /**
     * Sets the video to play.
     *
     * @param url   http(s)/rtmp address, content uri or file path
     * @param cacheWithPlay kept for the caller; the media is streamed by the MediaPlayer
     * @param title shown in the title bar
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cacheWithPlay argument is ignored and the method always returns true in this stub.
        // In the library, passing true makes the player cache the media to disk while playing it.
        mUrl = url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        mPrepared = false;
        mPausePosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts playing the url given to {@link #setUp}. */
    public void startPlayLogic() {
        prepareVideo();
        startDismissControlTimer();
    }

    /** Opens the media; the player becomes the one {@link GSYVideoManager} acts on. */
    protected void prepareVideo() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            onVideoError();
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mPrepared = false;
        mPausePosition = 0;
        mVideoView.setVideoURI(toUri(mUrl));
        if (mSeekOnStart > 0) {
            mVideoView.seekTo((int) mSeekOnStart);
            mSeekOnStart = -1;
        }
        mVideoView.start();
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    private static Uri toUri(String url) {
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(url);
    }

    private void onVideoPrepared(MediaPlayer mp) {
        mMediaPlayer = mp;
        mPrepared = true;
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        mVideoView.requestLayout();
        applyMute(GSYVideoManager.instance().isNeedMute());
        setLoadingVisible(false);
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            // Paused while it was still opening: it stays paused until resumed.
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        hideCover();
    }

    private void onVideoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    private void onVideoError() {
        mPrepared = false;
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    /** Pauses playback and remembers the position. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mPrepared) {
                mPausePosition = mVideoView.getCurrentPosition();
            }
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a paused playback at the remembered position. */
    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused playback; seek goes back to the remembered position first. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        if (seek && mPausePosition > 0) {
            mVideoView.seekTo((int) mPausePosition);
        }
        mVideoView.start();
        setStateAndUi(mPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PREPAREING);
    }

    /** Stops playback and frees the media player. */
    public void release() {
        mVideoView.stopPlayback();
        mMediaPlayer = null;
        mPrepared = false;
        mPausePosition = 0;
        GSYVideoManager.instance().clearCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Mutes or unmutes the playing media. */
    public void applyMute(boolean mute) {
        if (mMediaPlayer != null && mPrepared) {
            try {
                float volume = mute ? 0f : 1f;
                mMediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // the media player has been released meanwhile
                mMediaPlayer = null;
            }
        }
    }

    /** One of the CURRENT_STATE_ values. */
    public int getCurrentState() {
        return mCurrentState;
    }

    /** The position in ms while playing or paused, otherwise 0. */
    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            return mPrepared ? mVideoView.getCurrentPosition() : 0;
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            return mPrepared ? mVideoView.getCurrentPosition() : mPausePosition;
        }
        return 0;
    }

    public long getDuration() {
        return mPrepared ? Math.max(0, mVideoView.getDuration()) : 0;
    }

    /** Position in ms the next {@link #startPlayLogic()} starts at. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Sets the state and shows the controls that belong to it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                mHandler.removeCallbacks(mProgressTask);
                setKeepScreenOn(false);
                setLoadingVisible(false);
                showCover();
                setControlsVisible(true);
                resetProgress();
                break;
            case CURRENT_STATE_PREPAREING:
                setKeepScreenOn(true);
                setLoadingVisible(true);
                break;
            case CURRENT_STATE_PLAYING:
                setKeepScreenOn(true);
                mHandler.removeCallbacks(mProgressTask);
                mHandler.post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                mHandler.removeCallbacks(mProgressTask);
                setKeepScreenOn(false);
                setLoadingVisible(false);
                setControlsVisible(true);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mHandler.removeCallbacks(mProgressTask);
                setKeepScreenOn(false);
                setLoadingVisible(false);
                showCover();
                setControlsVisible(true);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(PROGRESS_MAX);
                }
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void updateStartImage() {
        if (mStartButton == null || getLayoutId() != 0) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void showCover() {
        if (mCoverImageView != null) {
            mCoverImageView.animate().cancel();
            mCoverImageView.setAlpha(1f);
            mCoverImageView.setVisibility(VISIBLE);
        }
    }

    private void hideCover() {
        final ImageView cover = mCoverImageView;
        if (cover != null && cover.getVisibility() == VISIBLE) {
            cover.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    cover.setVisibility(INVISIBLE);
                }
            }).start();
        }
    }

    private void resetProgress() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    private void updateProgress() {
        if (mProgressBar == null || !mPrepared) {
            return;
        }
        long position = mVideoView.getCurrentPosition();
        long duration = getDuration();
        if (duration > 0 && !mChangePosition) {
            mProgressBar.setProgress((int) (position * PROGRESS_MAX / duration));
        }
        mProgressBar.setSecondaryProgress(mVideoView.getBufferPercentage() * PROGRESS_MAX / 100);
        mCurrentTimeTextView.setText(stringForTime(position));
        mTotalTimeTextView.setText(stringForTime(duration));
    }

    private static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    // ------------------------------------------------------------------ start button and controls

    /** What the start button does: start, pause or resume. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mNeedShowWifiTip && isRemote(mUrl) && !isWifiConnected()) {
                    showWifiDialog();
                    return;
                }
                startByClick();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PREPAREING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                onVideoResume(false);
                startDismissControlTimer();
                break;
            default:
                break;
        }
    }

    private void startByClick() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
        }
        startPlayLogic();
    }

    private static boolean isRemote(String url) {
        return url != null && (url.startsWith("http") || url.startsWith("rtmp") || url.startsWith("rtsp"));
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startByClick();
                    }
                })
                .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** A single tap shows or hides the controls. */
    protected void onClickUiToggle() {
        if (mLockCurScreen) {
            if (mLockScreen != null) {
                mLockScreen.setVisibility(mLockScreen.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
            return;
        }
        boolean visible = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        setControlsVisible(!visible);
        if (!visible) {
            startDismissControlTimer();
        }
    }

    private void setControlsVisible(boolean visible) {
        int visibility = visible && !mLockCurScreen ? VISIBLE : INVISIBLE;
        if (mTopContainer != null) {
            mTopContainer.setVisibility(visibility);
        }
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(visibility);
        }
        if (getLayoutId() == 0 && mStartButton != null) {
            mStartButton.setVisibility(visibility);
        }
        if (mLockScreen != null && mLockScreen.getParent() != null) {
            mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull && visible ? VISIBLE : GONE);
        }
    }

    private void startDismissControlTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    /** The fullscreen lock button: locks or unlocks the controls. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock
                : android.R.drawable.ic_lock_idle_lock);
        setControlsVisible(!mLockCurScreen);
        mLockScreen.setVisibility(VISIBLE);
        if (mLockClickListener != null) {
            mLockClickListener.onClick(mLockScreen, mLockCurScreen);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchSurfaceDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                if ((mIfCurrentIsFullscreen || mIsTouchWiget) && !mLockCurScreen) {
                    if (!mChangePosition && !mChangeVolume && !mBrightness
                            && (absDeltaX > mThreshold || absDeltaY > mThreshold)) {
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                    touchSurfaceMove(deltaX, deltaY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        return true;
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
        mSeekTimePosition = -1;
        mDownPosition = mPrepared ? mVideoView.getCurrentPosition() : 0;
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mDownVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        Activity activity = scanForActivity(getContext());
        mDownBrightness = activity == null ? -1f
                : activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * Decides what a slide changes once it passed the threshold: a horizontal one the position,
     * a vertical one the brightness (left half) or the volume (right half).
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= mThreshold && absDeltaX >= absDeltaY) {
            mChangePosition = mPrepared && getDuration() > 0;
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
        ViewParent parent = getParent();
        if (parent != null && (mChangePosition || mBrightness || mChangeVolume)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY) {
        int width = getWidth();
        int height = getHeight();
        if (mChangePosition && width > 0) {
            long duration = getDuration();
            mSeekTimePosition = (long) (mDownPosition + deltaX * duration / width);
            mSeekTimePosition = Math.max(0, Math.min(duration, mSeekTimePosition));
            if (mProgressBar != null && duration > 0) {
                setControlsVisible(true);
                mProgressBar.setProgress((int) (mSeekTimePosition * PROGRESS_MAX / duration));
                mCurrentTimeTextView.setText(stringForTime(mSeekTimePosition));
            }
        } else if (mChangeVolume && height > 0) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = mDownVolume + (int) (-deltaY * 3 * max / height);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            }
        } else if (mBrightness && height > 0) {
            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                float start = mDownBrightness < 0 ? 0.5f : mDownBrightness;
                float brightness = start + (-deltaY * 3 / height);
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    protected void touchSurfaceUp() {
        if (mChangePosition && mSeekTimePosition >= 0 && mPrepared) {
            mVideoView.seekTo((int) mSeekTimePosition);
            startDismissControlTimer();
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mLockCurScreen) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    // ------------------------------------------------------------------ fullscreen

    /**
     * Shows the player over the whole window.
     *
     * @param actionBar true to hide the action bar meanwhile
     * @param statusBar true to hide the status bar meanwhile
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike the library, this stub returns nothing and moves this same view into the
        // activity's content. The library instead creates a new player instance for fullscreen and
        // returns it, so library callers may hold a second player object where this stub has only
        // one.
        Activity activity = scanForActivity(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        long position = mPrepared ? mVideoView.getCurrentPosition() : mPausePosition;
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PREPAREING;

        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallParams = getLayoutParams();
        mSmallParent.removeView(this);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        mAddedFullscreenFlag = false;
        if (statusBar && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mAddedFullscreenFlag = true;
        }
        mHidActionBar = actionBar && setActionBarShown(activity, false);
        mSmallRequestedOrientation = activity.getRequestedOrientation();
        boolean vertical = mVideoHeight > mVideoWidth && mVideoWidth > 0;
        if (mLockLand && !(mAutoFullWithSize && vertical)) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mIfCurrentIsFullscreen = true;
        mSmallBackVisibility = mBackButton.getVisibility();
        mBackButton.setVisibility(VISIBLE);
        if (getLayoutId() == 0) {
            mFullscreenButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.SHRINK));
        }
        setControlsVisible(true);
        if (mShowFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        continueAfterMove(position, playing);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    /** Puts a fullscreen player back where it was. */
    public void backFromWindowFull() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        long position = mPrepared ? mVideoView.getCurrentPosition() : mPausePosition;
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PREPAREING;

        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (mSmallParent != null) {
            int index = Math.min(mSmallIndex, mSmallParent.getChildCount());
            mSmallParent.addView(this, index, mSmallParams);
        }
        mSmallParent = null;
        if (activity != null) {
            if (mAddedFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar) {
                setActionBarShown(activity, true);
            }
            if (activity.getRequestedOrientation() != mSmallRequestedOrientation) {
                activity.setRequestedOrientation(mSmallRequestedOrientation);
            }
        }
        mAddedFullscreenFlag = false;
        mHidActionBar = false;
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        mBackButton.setVisibility(mSmallBackVisibility);
        if (getLayoutId() == 0) {
            mFullscreenButton.setImageDrawable(new GlyphDrawable(GlyphDrawable.ENLARGE));
        }
        setControlsVisible(true);
        continueAfterMove(position, playing);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /**
     * Moving the view re-creates the video surface, which makes the VideoView reopen the media;
     * this carries the position and the playing state over.
     */
    private void continueAfterMove(long position, boolean playing) {
        // In the library the media player is held by GSYVideoManager and survives the view being
        // moved. Here the VideoView drops and reopens the media with the surface, so playback only
        // resumes from the carried position.
        if (TextUtils.isEmpty(mUrl) || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR) {
            return;
        }
        mPausePosition = position;
        if (position > 0) {
            mVideoView.seekTo((int) position);
        }
        if (playing) {
            mVideoView.start();
        }
    }

    private static boolean setActionBarShown(Activity activity, boolean shown) {
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (shown) {
                    bar.show();
                } else {
                    bar.hide();
                }
                return true;
            }
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (shown) {
                bar.show();
            } else {
                bar.hide();
            }
            return true;
        }
        return false;
    }

    /**
     * Follows a turn of the screen: landscape goes into window fullscreen, portrait comes back
     * from it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
                                       OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            backFromWindowFull();
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private static Activity scanForActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mDismissControlTask);
    }

    // ------------------------------------------------------------------ getters and options

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The cover shown while the video is not playing. */
    public ImageView getCustomCoverImage() {
        return mCoverImageView;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * Empty in this stub, so the tag is dropped. The library stores it to tell which player in a
     * list the shared media belongs to.
     */
    public void setPlayTag(String playTag) {
    }

    /** Whether slides on the small (not fullscreen) player change position, volume or brightness. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether a fullscreen of a video taller than wide keeps portrait. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Whether the player turns with the device. */
    public boolean isRotateWithSystem() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    // ------------------------------------------------------------------ helpers

    /** The VideoView sized by {@link GSYVideoType}'s show type. */
    private static class ScaledVideoView extends VideoView {
        private final StandardGSYVideoPlayer player;

        ScaledVideoView(Context context, StandardGSYVideoPlayer player) {
            super(context);
            this.player = player;
            getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The VideoView frees its media player with the surface.
                    ScaledVideoView.this.player.mPrepared = false;
                    ScaledVideoView.this.player.mMediaPlayer = null;
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || width == 0 || height == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int type = GSYVideoType.getShowType();
            float videoRatio = player.mVideoWidth > 0 && player.mVideoHeight > 0
                    ? (float) player.mVideoHeight / player.mVideoWidth : 0f;
            float ratio;
            boolean cover = false;
            switch (type) {
                case GSYVideoType.SCREEN_MATCH_FULL:
                    ratio = 0f;
                    break;
                case GSYVideoType.SCREEN_TYPE_16_9:
                    ratio = 9f / 16f;
                    break;
                case GSYVideoType.SCREEN_TYPE_4_3:
                    ratio = 3f / 4f;
                    break;
                case GSYVideoType.SCREEN_TYPE_18_9:
                    ratio = 9f / 18f;
                    break;
                case GSYVideoType.SCREEN_TYPE_CUSTOM:
                    ratio = GSYVideoType.getScreenScaleRatio() > 0
                            ? GSYVideoType.getScreenScaleRatio() : videoRatio;
                    break;
                case GSYVideoType.SCREEN_TYPE_FULL:
                    ratio = videoRatio;
                    cover = true;
                    break;
                default:
                    ratio = videoRatio;
                    break;
            }
            if (ratio <= 0f) {
                setMeasuredDimension(width, height);
                return;
            }
            boolean widthLimited = width * ratio <= height;
            if (cover) {
                widthLimited = !widthLimited;
            }
            if (widthLimited) {
                setMeasuredDimension(width, Math.round(width * ratio));
            } else {
                setMeasuredDimension(Math.round(height / ratio), height);
            }
        }
    }

    /** Small white line icons for the built-in controls. */
    private static class GlyphDrawable extends Drawable {
        static final int BACK = 0;
        static final int ENLARGE = 1;
        static final int SHRINK = 2;

        private final int kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GlyphDrawable(int kind) {
            this.kind = kind;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float l = getBounds().left;
            float t = getBounds().top;
            paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 10f));
            Path path = new Path();
            if (kind == BACK) {
                path.moveTo(l + w * 0.65f, t + h * 0.15f);
                path.lineTo(l + w * 0.3f, t + h * 0.5f);
                path.lineTo(l + w * 0.65f, t + h * 0.85f);
            } else {
                float a = kind == ENLARGE ? 0.1f : 0.35f;
                float b = kind == ENLARGE ? 0.35f : 0.1f;
                // one corner bracket per corner, pointing out (enlarge) or in (shrink)
                corner(path, l, t, w, h, a, b, 1, 1, 0f, 0f);
                corner(path, l, t, w, h, a, b, -1, 1, 1f, 0f);
                corner(path, l, t, w, h, a, b, 1, -1, 0f, 1f);
                corner(path, l, t, w, h, a, b, -1, -1, 1f, 1f);
            }
            canvas.drawPath(path, paint);
        }

        private static void corner(Path path, float l, float t, float w, float h, float a, float b,
                                   int dx, int dy, float cx, float cy) {
            float x0 = l + w * cx;
            float y0 = t + h * cy;
            float ax = x0 + dx * w * a;
            float ay = y0 + dy * h * a;
            float bx = x0 + dx * w * b;
            float by = y0 + dy * h * b;
            if (b > a) {
                // enlarge: the bracket's corner lies outside
                path.moveTo(ax, by);
                path.lineTo(ax, ay);
                path.lineTo(bx, ay);
            } else {
                // shrink: the bracket's corner lies inside
                path.moveTo(bx, ay);
                path.lineTo(ax, ay);
                path.lineTo(ax, by);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
