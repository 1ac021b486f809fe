package com.selravel.smartjilin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveBean;

/**
 * 首页“正在直播”：逐条向上滚动显示正在进行的直播（封面 + 名称）。
 * Each row is one page of an internal ViewFlipper; with more than one row the pages switch every
 * SWITCH_INTERVAL ms. A tap on a row (R.id.item_click) reports the row to OnMyClickListener.
 */
public class RelativeSwitcherViewCurrentLive extends RelativeLayout {
    private static final long SWITCH_INTERVAL = 3000L;
    private static final int ANIM_DURATION = 500;

    private ViewFlipper mFlipper;
    private OnMyClickListener mOnMyClickListener;

    public RelativeSwitcherViewCurrentLive(Context context) {
        super(context);
        init(context);
    }

    public RelativeSwitcherViewCurrentLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mFlipper = new ViewFlipper(context);
        mFlipper.setFlipInterval((int) SWITCH_INTERVAL);
        mFlipper.setInAnimation(animIn());
        mFlipper.setOutAnimation(animOut());
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点击回调：view 为被点击的控件（item_click，直播预告还有 tv_yuyue），bean 为该条直播。
     */
    public interface OnMyClickListener {
        void clickWhich(View view, LiveBean.RowsBean bean);
    }

    /**
     * May be set before or after setArticleList; the listener is read at click time.
     */
    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.mOnMyClickListener = onMyClickListener;
    }

    /**
     * Replaces the shown rows with the rows of bean and starts switching when there is more than
     * one. A null bean or an empty list leaves the view empty.
     */
    public void setArticleList(LiveBean bean) {
        mFlipper.stopFlipping();
        mFlipper.removeAllViews();
        if (bean == null || bean.getRows() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final LiveBean.RowsBean row : bean.getRows()) {
            View item = inflater.inflate(itemLayout(), mFlipper, false);
            TextView tvTitle = item.findViewById(R.id.tv_title);
            ImageView ivImg = item.findViewById(R.id.iv_img);
            tvTitle.setText(row.getDirect_name() == null ? "" : row.getDirect_name());
            if (row.getDirect_picture() != null && !row.getDirect_picture().isEmpty()) {
                Glide.with(getContext())
                        .load(StringUtils.getImgUrl(row.getDirect_picture()))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ivImg);
            }
            bindRow(item, row, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMyClickListener != null) {
                        mOnMyClickListener.clickWhich(v, row);
                    }
                }
            });
            mFlipper.addView(item);
        }
        if (mFlipper.getChildCount() > 1) {
            mFlipper.startFlipping();
        }
    }

    /** The layout of one row: cover (iv_img), name (tv_title) and the tap area item_click. */
    protected int itemLayout() {
        return R.layout.switcher_live_current_item;
    }

    /** Hands the row's taps to click; the cover and name are already shown. */
    protected void bindRow(View item, LiveBean.RowsBean row, OnClickListener click) {
        item.findViewById(R.id.item_click).setOnClickListener(click);
    }

    private Animation animIn() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private Animation animOut() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
