package com.qdxwView.pulltorefresh.lib;

import android.view.View;

/**
 * 下拉刷新控件的公共接口
 * Implemented by the pull-to-refresh views (WalkCloudsRefreshListView). T is the scrolling view
 * the listeners are told about.
 */
public interface PullToRefreshBase<T extends View> {

    /**
     * Which pulls start a refresh: from the start (pull down at the top), from the end (pull up
     * at the bottom), both, or none.
     */
    enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        /** Older name of PULL_FROM_START. */
        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;

        public boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * One callback for a refresh from either end.
     */
    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Separate callbacks for pulling down at the top and pulling up at the bottom.
     */
    interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Called when the list comes to rest with its last item on screen.
     */
    interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    Mode getMode();

    void setMode(Mode mode);

    /**
     * Ends the refresh in progress (if any) and hides the header or footer again.
     */
    void onRefreshComplete();

    ILoadingLayout getLoadingLayoutProxy();

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void setOnRefreshListener(OnRefreshListener2<T> listener);
}
