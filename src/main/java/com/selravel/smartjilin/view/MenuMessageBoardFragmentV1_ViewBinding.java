/*
 * Connects MenuMessageBoardFragmentV1 to its layout in the Butterknife pattern. The constructor
 * looks up the two buttons, the refresh layout and the list in the given root view and fails if
 * any of them is missing or of another type. unbind clears those fields once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuMessageBoardFragmentV1_ViewBinding implements Unbinder {
    private MenuMessageBoardFragmentV1 target;

    public MenuMessageBoardFragmentV1_ViewBinding(MenuMessageBoardFragmentV1 target, View source) {
        this.target = target;

        target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuMessageBoardFragmentV1 target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_send = null;
        target.iv_select = null;

        target.refreshLayout = null;
        target.recycler_view = null;
    }
}
