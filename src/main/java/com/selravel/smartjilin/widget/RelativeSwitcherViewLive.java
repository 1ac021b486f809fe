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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播页“直播预告”：逐条向上滚动显示即将开始的直播（封面、名称、开播时间、预约按钮）。
 * Each row is one page of an internal ViewFlipper; with more than one row the pages switch every
 * SWITCH_INTERVAL ms. Taps on the row (R.id.item_click) and on its 预约 button (R.id.tv_yuyue)
 * report the clicked view and the row to OnMyClickListener.
 */
public class RelativeSwitcherViewLive extends RelativeLayout {
    private static final long SWITCH_INTERVAL = 3000L;
    private static final int ANIM_DURATION = 500;

    private ViewFlipper mFlipper;
    private OnMyClickListener mOnMyClickListener;

    public RelativeSwitcherViewLive(Context context) {
        super(context);
        init(context);
    }

    public RelativeSwitcherViewLive(Context context, AttributeSet attrs) {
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
     * 点击回调：view 为被点击的控件（item_click 或 tv_yuyue），bean 为该条直播。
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
            View item = inflater.inflate(R.layout.switcher_live_trailer_item, mFlipper, false);
            TextView tvTitle = item.findViewById(R.id.tv_title);
            TextView tvTime = item.findViewById(R.id.tv_time);
            ImageView ivImg = item.findViewById(R.id.iv_img);
            tvTitle.setText(row.getDirect_name() == null ? "" : row.getDirect_name());
            tvTime.setText(formatStart(row.getDirect_date_s()));
            if (row.getDirect_picture() != null && !row.getDirect_picture().isEmpty()) {
                Glide.with(getContext())
                        .load(StringUtils.getImgUrl(row.getDirect_picture()))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ivImg);
            }
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMyClickListener != null) {
                        mOnMyClickListener.clickWhich(v, row);
                    }
                }
            };
            item.findViewById(R.id.item_click).setOnClickListener(click);
            item.findViewById(R.id.tv_yuyue).setOnClickListener(click);
            mFlipper.addView(item);
        }
        if (mFlipper.getChildCount() > 1) {
            mFlipper.startFlipping();
        }
    }

    /**
     * DIRECT_DATE_S is unix seconds; 0 (unset) shows nothing.
     */
    private static String formatStart(int seconds) {
        if (seconds <= 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return format.format(new Date(seconds * 1000L)) + " 开播";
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
