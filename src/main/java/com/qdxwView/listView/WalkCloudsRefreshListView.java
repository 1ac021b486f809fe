/*
 * The list drives pulls from its own onTouchEvent, using a small state machine (RESET, PULL,
 * RELEASE, REFRESHING) kept in mState. Pulling down shows the header by shrinking its negative top
 * padding. Pulling up only measures the finger's travel, then shows the footer on release.
 * startRefresh shows the header or footer and calls the single active listener. The view stays in
 * REFRESHING, and ignores pull gestures, until the caller invokes onRefreshComplete. Scroll events
 * go through an internal listener, which reports the last item becoming visible and then forwards
 * each event to the caller's own scroll listener.
 */
package com.qdxwView.listView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qdxwView.pulltorefresh.lib.ILoadingLayout;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

/**
 * 下拉刷新列表
 * A ListView with a pull header (always list header 0, so item positions start at 1) and a
 * loading footer. Pulling down at the top past the header's height and letting go starts a
 * refresh; with a mode that allows it, pulling up at the bottom starts a load-more. The
 * listener is told, the header (or footer) stays visible with "正在刷新..." / "正在加载...", and
 * onRefreshComplete hides it again. While a refresh runs no other one starts. Only the last
 * refresh listener set (OnRefreshListener or OnRefreshListener2) is told.
 */
public class WalkCloudsRefreshListView extends ListView implements PullToRefreshBase<ListView>, ILoadingLayout {

    /**
     * RESET: the header is hidden and no pull is active. PULL: the header shows, but not far
     * enough yet. RELEASE: letting go now refreshes. REFRESHING: waiting for onRefreshComplete.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /** A pull moves the header by half the finger's travel. */
    private static final float RESISTANCE = 2f;

    private Mode mMode = Mode.PULL_FROM_START;
    private int mState = STATE_RESET;

    private LinearLayout mHeader;
    private TextView mHeaderText;
    private TextView mLastUpdatedText;
    private ProgressBar mHeaderProgress;
    private int mHeaderHeight;

    private LinearLayout mFooter;
    private View mFooterContent;

    /**
     * A value of -1 means no start point yet; MOVE then takes its own y as the start.
     */
    private float mStartY = -1;
    private boolean mPullingDown;
    private boolean mPullingUp;
    /**
     * How far the finger has pulled up at the bottom, in resistance-divided pixels, kept for the
     * release check.
     */
    private int mPullUpDistance;

    private OnRefreshListener<ListView> mOnRefreshListener;
    private OnRefreshListener2<ListView> mOnRefreshListener2;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private OnScrollListener mUserScrollListener;
    private boolean mLastItemVisible;

    public WalkCloudsRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public WalkCloudsRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int pad = dp(12);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(dp(8), pad, 0, pad);
        mHeaderText = newText(context, 14, "#666666");
        mHeaderText.setText("下拉刷新");
        texts.addView(mHeaderText);
        mLastUpdatedText = newText(context, 12, "#999999");
        mLastUpdatedText.setVisibility(GONE);
        texts.addView(mLastUpdatedText);
        mHeader.addView(texts);
        // Measured unconstrained before layout, so the header's natural height is known in order
        // to hide it.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The header is at least 56dp tall; at density 3 that is 168px, even when its text
        // measures shorter.
        mHeaderHeight = Math.max(mHeader.getMeasuredHeight(), dp(56));
        // A top padding equal to minus the header's height pushes its content out of sight above
        // the list.
        setHeaderPadding(-mHeaderHeight);
        // Added as not selectable, so a tap on the header is not treated as an item click.
        addHeaderView(mHeader, null, false);

        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        LinearLayout footerContent = new LinearLayout(context);
        footerContent.setGravity(Gravity.CENTER);
        footerContent.setPadding(0, pad, 0, pad);
        footerContent.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView footerText = newText(context, 14, "#666666");
        footerText.setText("正在加载...");
        footerText.setPadding(dp(8), 0, 0, 0);
        footerContent.addView(footerText);
        footerContent.setVisibility(GONE);
        mFooterContent = footerContent;
        mFooter.addView(footerContent);
        addFooterView(mFooter, null, false);

        // The superclass setter is called directly here, because this class's override only stores
        // the caller's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
                if (mUserScrollListener != null) {
                    mUserScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The total includes the header and footer. For example, a total of 12 with first
                // 5 and 6 visible gives 11 >= 11, so the last item counts as visible.
                mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
                if (mUserScrollListener != null) {
                    mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private TextView newText(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 24dp at density 1.5 is 36.5, which becomes 36.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setHeaderPadding(int top) {
        mHeader.setPadding(0, top, 0, 0);
    }

    // ------------------------------------------------------------------ PullToRefreshBase

    @Override
    public Mode getMode() {
        return mMode;
    }

    @Override
    public void setMode(Mode mode) {
        // A null mode disables pulling instead of being stored.
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    @Override
    public void onRefreshComplete() {
        // Both the header and the footer are reset, whichever end started the refresh.
        mState = STATE_RESET;
        mHeaderProgress.setVisibility(GONE);
        mHeaderText.setText("下拉刷新");
        setHeaderPadding(-mHeaderHeight);
        mFooterContent.setVisibility(GONE);
    }

    @Override
    public ILoadingLayout getLoadingLayoutProxy() {
        return this;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedText.setText(label);
        // An empty or null label hides the second header line.
        mLastUpdatedText.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
        // Setting one listener kind clears the other, so startRefresh calls at most one of them.
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener2<ListView> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The caller's listener is not installed on the list; it is kept so the internal listener
        // can forward to it.
        mUserScrollListener = l;
    }

    // ------------------------------------------------------------------ touch

    private boolean isAtTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // Either the first row's top sits at the padding, with 1px of slack, or the visible first
        // row is the header itself.
        return first == null || first.getTop() >= getPaddingTop() - 1 || first == mHeader;
    }

    private boolean isAtBottom() {
        int count = getCount();
        if (count == 0) {
            // An empty list counts as being at the bottom.
            return true;
        }
        if (getLastVisiblePosition() < count - 1) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        // The last row's bottom must lie within the bottom padding, with 1px of slack.
        return last == null || last.getBottom() <= getHeight() - getPaddingBottom() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a refresh, or with pulling disabled, the list behaves like a plain ListView.
        if (mState == STATE_REFRESHING || mMode == Mode.DISABLED) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPullingDown = false;
                mPullingUp = false;
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mStartY < 0) {
                    mStartY = ev.getY();
                }
                // The finger's travel is halved by RESISTANCE. For example, with a 168px header, a
                // 200px drag gives dy 100 and a padding of -68 (PULL); a 340px drag gives dy 170,
                // which reaches RELEASE.
                float dy = (ev.getY() - mStartY) / RESISTANCE;
                // Once a pull-down has begun, it is followed even after the list leaves the top,
                // until the finger comes back above its start.
                if (mMode.permitsPullFromStart() && (mPullingDown || (dy > 0 && isAtTop()))) {
                    mPullingDown = dy > 0;
                    if (mPullingDown) {
                        setHeaderPadding((int) dy - mHeaderHeight);
                        if (dy >= mHeaderHeight) {
                            mState = STATE_RELEASE;
                            mHeaderText.setText("松开立即刷新");
                        } else {
                            mState = STATE_PULL;
                            mHeaderText.setText("下拉刷新");
                        }
                        // Keeping the list at its first row, and consuming the move, stops the
                        // list from scrolling while the header grows.
                        setSelection(0);
                        return true;
                    }
                    // The finger has moved back to or above its start point, so the header is
                    // hidden again and the event continues as a normal scroll.
                    resetPull();
                }
                if (mMode.permitsPullFromEnd() && dy < 0 && isAtBottom()) {
                    mPullingUp = true;
                    // Only the distance is kept; nothing is shown until release.
                    mPullUpDistance = (int) -dy;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mStartY = -1;
                boolean cancel = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (mPullingDown) {
                    mPullingDown = false;
                    if (mState == STATE_RELEASE && !cancel) {
                        // A cancelled gesture never refreshes, even from RELEASE.
                        startRefresh(false);
                    } else {
                        resetPull();
                    }
                    return true;
                }
                // The finger must have pulled up at least half the header's height after
                // resistance. With a 168px header that is dy ≤ -84, or 168px of real travel.
                if (mPullingUp && !cancel && mPullUpDistance >= mHeaderHeight / 2) {
                    mPullingUp = false;
                    startRefresh(true);
                }
                mPullingUp = false;
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void resetPull() {
        mState = STATE_RESET;
        mHeaderText.setText("下拉刷新");
        setHeaderPadding(-mHeaderHeight);
    }

    private void startRefresh(boolean fromEnd) {
        mState = STATE_REFRESHING;
        if (fromEnd) {
            mFooterContent.setVisibility(VISIBLE);
            // Jumps to the last position, which is the footer, so its loading row is on screen.
            setSelection(getCount() - 1);
        } else {
            // Zero padding shows the header at its full natural height for as long as the refresh
            // runs.
            setHeaderPadding(0);
            mHeaderText.setText("正在刷新...");
            mHeaderProgress.setVisibility(VISIBLE);
            setSelection(0);
        }
        if (mOnRefreshListener != null) {
            // A plain OnRefreshListener is called the same way for both pull directions.
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromEnd) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }
}
