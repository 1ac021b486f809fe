/*
 * Connects MenuMessageBoardFragment to its layout in the Butterknife pattern. The constructor
 * looks up the two buttons, the sliding tab strip and the ViewPager in the given root view and
 * fails if any is missing or of another type. unbind clears those fields once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selravel.smartjilin.R;

public class MenuMessageBoardFragment_ViewBinding implements Unbinder {
    private MenuMessageBoardFragment target;

    public MenuMessageBoardFragment_ViewBinding(MenuMessageBoardFragment target, View source) {
        this.target = target;

        target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MenuMessageBoardFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_send = null;
        target.iv_select = null;

        target.indicator = null;
        target.vp_view = null;
    }
}
