package com.example.moduletools.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表自动轮播
 * Every interval milliseconds the list scrolls smoothly to the next item; once the last
 * visibleCount items are on screen it jumps back to the first. Lists with no more items than
 * visibleCount do not move.
 */
public class RecyleAutoScrollHelper {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<?> mAdapter;
    private final int mInterval;
    private final int mVisibleCount;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPosition = 0;
    private boolean mRunning;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            int count = mAdapter.getItemCount();
            if (count > mVisibleCount) {
                mPosition++;
                if (mPosition > count - mVisibleCount) {
                    mPosition = 0;
                    mRecyclerView.scrollToPosition(0);
                } else {
                    // Scrolling to the item that becomes the last visible one moves the list by one.
                    mRecyclerView.smoothScrollToPosition(mPosition + mVisibleCount - 1);
                }
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public RecyleAutoScrollHelper(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int interval, int visibleCount) {
        this.mRecyclerView = recyclerView;
        this.mAdapter = adapter;
        this.mInterval = interval;
        this.mVisibleCount = Math.max(1, visibleCount);
    }

    /**
     * Starts (or restarts) the cycle from the first item.
     */
    public void startAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
        mRunning = true;
        mPosition = 0;
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mRunning = false;
        mHandler.removeCallbacks(mScrollTask);
    }
}
