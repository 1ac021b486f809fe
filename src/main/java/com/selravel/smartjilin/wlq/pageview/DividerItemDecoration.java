package com.selravel.smartjilin.wlq.pageview;

import android.content.Context;

/**
 * 分割线: the theme's list divider between the rows of a RecyclerView, for the given orientation
 * (0 horizontal, 1 vertical list).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
