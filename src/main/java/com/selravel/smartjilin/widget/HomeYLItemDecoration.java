/*
 * Gives each RecyclerView item except the one at adapter position 0 a left gap of space pixels, so
 * gaps fall only between items.
 */
package com.selravel.smartjilin.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeYLItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeYLItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // A view with no adapter position (-1) is not 0, so it also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
