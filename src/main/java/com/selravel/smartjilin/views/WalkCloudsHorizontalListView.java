package com.selravel.smartjilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向列表: the horizontally scrolling strip of the bus detail screen (its stations).
 */
public class WalkCloudsHorizontalListView extends HorizontalScrollView {

    public WalkCloudsHorizontalListView(Context context) {
        super(context);
    }

    public WalkCloudsHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
