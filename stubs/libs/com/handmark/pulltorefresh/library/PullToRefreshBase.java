/**
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): wraps a scrollable view
 * T; pulling down at its top or up at its bottom past a threshold and letting go starts a refresh
 * (shown by a header or footer with a spinner) and tells the {@link OnRefreshListener2}, until
 * {@link #onRefreshComplete()}. Both directions are on: the app's listeners handle both.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told which end the user pulled to refresh. */
    public interface OnRefreshListener2<V extends View> {
        /** Pulled down at the top: load the newest items. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled up at the bottom: load more items. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private static final int PULL_NONE = 0;
    private static final int PULL_FROM_START = 1;
    private static final int PULL_FROM_END = 2;

    private T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int refreshHeight;
    private OnRefreshListener2<T> onRefreshListener;

    private float initialY;
    private float lastY;
    private int pulling = PULL_NONE;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        header = new LoadingLayout(context, "下拉刷新…", "松开立即刷新…", "正在刷新…");
        footer = new LoadingLayout(context, "上拉加载更多…", "松开立即加载…", "正在加载…");
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Creates the wrapped scrollable view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first item from the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last item to the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /** Ends a refresh: hides the header or footer again. */
    public void onRefreshComplete() {
        // The header or footer is hidden at once here, while the library scrolls it back out of
        // view with an animation.
        refreshing = false;
        pulling = PULL_NONE;
        header.reset();
        footer.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, every touch passes through to the wrapped view, so the list still
        // scrolls; the library by default consumes move events during a refresh instead.
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                pulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    pulling = PULL_FROM_START;
                    lastY = event.getY();
                    return true;
                }
                if (dy < -touchSlop && isReadyForPullEnd()) {
                    pulling = PULL_FROM_END;
                    lastY = event.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || pulling == PULL_NONE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                int distance = (int) (Math.abs(lastY - initialY) / FRICTION);
                if (pulling == PULL_FROM_START) {
                    header.pull(lastY > initialY ? distance : 0, refreshHeight);
                } else {
                    footer.pull(lastY < initialY ? distance : 0, refreshHeight);
                    if (refreshableView instanceof android.widget.AbsListView) {
                        ((android.widget.AbsListView) refreshableView).setSelection(Integer.MAX_VALUE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LoadingLayout layout = pulling == PULL_FROM_START ? header : footer;
                if (layout.isReleaseToRefresh(refreshHeight)) {
                    refreshing = true;
                    layout.refreshing(refreshHeight);
                    if (onRefreshListener != null) {
                        if (pulling == PULL_FROM_START) {
                            onRefreshListener.onPullDownToRefresh(this);
                        } else {
                            onRefreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    // A pull released short of the threshold snaps shut here; the library animates
                    // the header or footer back instead.
                    layout.reset();
                    pulling = PULL_NONE;
                }
                return true;
            default:
                return true;
        }
    }

    /** The header/footer: spinner and label, its height follows the pull. */
    private static class LoadingLayout extends LinearLayout {
        private final ProgressBar progress;
        private final TextView label;
        private final String pullText;
        private final String releaseText;
        private final String refreshingText;
        private int height;

        LoadingLayout(Context context, String pullText, String releaseText, String refreshingText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.refreshingText = refreshingText;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            progress.setVisibility(GONE);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
            addView(progress, new LayoutParams(size, size));
            label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(0xFF666666);
            label.setPadding(size / 2, 0, 0, 0);
            label.setText(pullText);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void pull(int distance, int threshold) {
            progress.setVisibility(GONE);
            label.setText(distance >= threshold ? releaseText : pullText);
            setHeight(distance);
        }

        boolean isReleaseToRefresh(int threshold) {
            return height >= threshold;
        }

        void refreshing(int refreshHeight) {
            progress.setVisibility(VISIBLE);
            label.setText(refreshingText);
            setHeight(refreshHeight);
        }

        void reset() {
            progress.setVisibility(GONE);
            label.setText(pullText);
            setHeight(0);
        }

        private void setHeight(int newHeight) {
            height = newHeight;
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height != newHeight) {
                lp.height = newHeight;
                setLayoutParams(lp);
            }
        }
    }
}
