package com.selravel.smartjilin.wlq.pageview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 分页滑动: makes a RecyclerView move one row ("page") at a time, like a pager. After every move
 * the row that settled becomes the current page, and a change of page is reported to the
 * {@link onPageChangeListener}.
 */
public class PagingScrollHelper {
    private RecyclerView mRecyclerView;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private onPageChangeListener mOnPageChangeListener;
    private int mPageIndex = 0;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                settle();
            }
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mSnapHelper.attachToRecyclerView(null);
        }
        mRecyclerView = recycleView;
        mSnapHelper.attachToRecyclerView(recycleView);
        recycleView.addOnScrollListener(mScrollListener);
    }

    /** Takes the current row of a (new) layout manager as the page, without reporting it. */
    public void updateLayoutManger() {
        int position = currentPosition();
        if (position != RecyclerView.NO_POSITION) {
            mPageIndex = position;
        }
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /** Moves to the page; the change is reported once the list has settled there. */
    public void scrollToPosition(int position) {
        if (mRecyclerView == null || position < 0) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0 && position >= adapter.getItemCount()) {
            return;
        }
        if (Math.abs(position - mPageIndex) <= 1) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
            // A jump makes no scroll-state change: settle once it has been laid out.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    settle();
                }
            });
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void settle() {
        int position = currentPosition();
        if (position != RecyclerView.NO_POSITION && position != mPageIndex) {
            mPageIndex = position;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(mPageIndex);
            }
        }
    }

    private int currentPosition() {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            return layoutManager.getPosition(snapView);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    /** 页码变化回调 */
    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
