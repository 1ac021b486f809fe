/*
 * A GridLayoutManager that always reports auto-measure, so a wrap_content RecyclerView lays out
 * every row while measuring and takes its full height inside a scrolling parent.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可在 ScrollView / NestedScrollView 中完整展开的网格布局管理器（见 FullyLinearLayoutManager）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public FullyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Auto-measure means measuring lays out every item, so its cost grows with the item count.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
