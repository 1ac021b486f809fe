/*
 * Hides or shows the hosting activity's title bar one second after any single RecyclerView scroll
 * step larger than 150 px in either direction. Steps of 150 or less in size do nothing.
 */
package com.selravel.smartjilin.wlq.listener;

import android.app.Activity;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.wlq.adapter.VideoAdapter;
import com.example.moduletools.utils.MyLog;

public class FabScrollListenerV1 extends RecyclerView.OnScrollListener {
    private NewsMainActivity mActivity;
    private VideoAdapter mVideoAdapter;
    private static final int THRESHOLD = 1000;
    private int distance = 0;
    private boolean visible = true;

    public FabScrollListenerV1(Activity act, VideoAdapter adapter) {
        // The Activity passed in must be a NewsMainActivity, or this cast throws
        // ClassCastException when the listener is built.
        mActivity = (NewsMainActivity) act;
        mVideoAdapter = adapter;
    }

    /**
     * 根据滚动偏移距离来决定是否隐藏标题栏
     * dy>150 单次向上滑动大于150 则隐藏
     * dy<-150 单次向下滑动 大于150 则显示
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 150) {
            MyLog.i("gundong","dy:"+dy);
            // Each qualifying call makes a new Handler on the calling thread and cancels nothing.
            // A fling with five steps of dy 200 therefore queues five hideTitle calls, each one
            // second after its own step. A dy of exactly 150 posts nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.hideTitle();
                }
            },1000);

        } else if (dy < -150) {//向上滚动
            MyLog.i("gundong","dy:"+dy);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.showTitle();
                }
            },1000);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }
}
