package com.selravel.smartjilin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播页“直播预告”：逐条向上滚动显示即将开始的直播（封面、名称、开播时间、预约按钮）。
 * Switches like the home page's RelativeSwitcherViewCurrentLive. Taps on the row (R.id.item_click) and on its
 * 预约 button (R.id.tv_yuyue) report the clicked view and the row to OnMyClickListener.
 */
public class RelativeSwitcherViewLive extends RelativeSwitcherViewCurrentLive {

    public RelativeSwitcherViewLive(Context context) {
        super(context);
    }

    public RelativeSwitcherViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int itemLayout() {
        return R.layout.switcher_live_trailer_item;
    }

    @Override
    protected void bindRow(View item, LiveBean.RowsBean row, OnClickListener click) {
        super.bindRow(item, row, click);
        TextView tvTime = item.findViewById(R.id.tv_time);
        tvTime.setText(formatStart(row.getDirect_date_s()));
        item.findViewById(R.id.tv_yuyue).setOnClickListener(click);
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
}
