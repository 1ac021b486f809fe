package com.qdxwView.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表（收藏等页面）
 * The older screens use it as a plain ListView: adapter, item clicks and visibility. The swipe-to-
 * reveal row actions of the original widget are not used by any screen and are left out.
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
