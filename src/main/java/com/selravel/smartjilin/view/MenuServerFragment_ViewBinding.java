/*
 * Binds the refresh layout, recycler view and image view of MenuServerFragment by layout ID and
 * type, and nulls them on unbind. target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuServerFragment_ViewBinding implements Unbinder {

    private MenuServerFragment target;

    public MenuServerFragment_ViewBinding(MenuServerFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The recycler_view ID is stored in the field mRecyclerView, so renaming either one means
        // changing this line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MaxRecyclerView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.iv_img = null;
    }
}
