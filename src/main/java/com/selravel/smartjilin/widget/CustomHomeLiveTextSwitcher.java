/*
 * Text switcher that cycles through the direct names of a LiveBean's rows, one per tick. A Handler
 * loop on message 0 shows the next row, rebinds the click listener to it and schedules itself
 * again after mTimeInterval. bindData must come before startSwitch; attaching to a window restarts
 * the loop once started, and detaching stops it.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.selravel.smartjilin.model.LiveBean;

public class CustomHomeLiveTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 默认切换间隔
     */
    private final long DEFAULT_TIME_SWITCH_INTERVAL = 1000L;
    /**
     * Defaults to 1000 ms; startSwitch replaces it with its argument.
     */
    private long mTimeInterval = DEFAULT_TIME_SWITCH_INTERVAL;
    private Context mContext;
    /**
     * 待显示的数据
     */
    private LiveBean mData;
    /**
     * Increases without bound; the row shown is this index modulo the row count.
     */
    private int mCurrentIndex = 0;

    public CustomHomeLiveTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Registers this class as the factory, so both switcher children come from makeView as
        // plain TextViews.
        setFactory(this);
    }

    public CustomHomeLiveTextSwitcher setInAnimation(int resourceID) {
        setInAnimation(AnimationUtils.loadAnimation(mContext, resourceID));
        return this;
    }

    public CustomHomeLiveTextSwitcher setOutAnimation(int resourceID) {
        setOutAnimation(AnimationUtils.loadAnimation(mContext, resourceID));
        return this;
    }

    public CustomHomeLiveTextSwitcher bindData(LiveBean data) {
        mData = data;
        return this;
    }

    /**
     * 点击事件
     */
    public interface OnSwitcherListener {
        void OnSwitcherClick(LiveBean.RowsBean data);
    }

    private OnSwitcherListener mSwitcherListener;

    public CustomHomeLiveTextSwitcher setOnSwitcherListener(OnSwitcherListener switcherListener) {
        mSwitcherListener = switcherListener;
        return this;
    }

    private boolean mSwitchStarted = false;

    public void startSwitch(long timeInterval) {
        mTimeInterval = timeInterval;
        // Throws if no data is bound or it has no rows, so the handler never divides by zero.
        if (mData == null || mData.getRows().size() == 0) {
            throw new RuntimeException("data is empty");
        }
        mSwitchStarted = true;
        // Removing pending messages first keeps one loop running when startSwitch is called more
        // than once.
        mSwitchHandler.removeMessages(0);
        mSwitchHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop only after startSwitch has run; mCurrentIndex is kept, so rotation
        // resumes at the next row.
        if (mSwitchStarted) {
            mSwitchHandler.removeMessages(0);
            mSwitchHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the loop stops while the view is off screen.
        mSwitchHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        return textView;
    }

    private Handler mSwitchHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // With 3 rows, successive ticks show rows 0, 1, 2, 0, and so on.
            final int finalPosition = mCurrentIndex % mData.getRows().size();
            mCurrentIndex++;
            setText(mData.getRows().get(finalPosition).getDirect_name());
            if (mSwitcherListener != null)
                setOnClickListener(view -> mSwitcherListener.OnSwitcherClick(mData.getRows().get(finalPosition)));
            this.sendEmptyMessageDelayed(0, mTimeInterval);
        }
    };
}
