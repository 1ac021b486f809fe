/*
 * Looks up the fragment's refresh layout and list views in the given root view and assigns them to
 * its fields, then sets them back to null on unbind. Unbind works once; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuWLHTJtemFragment_ViewBinding implements Unbinder {
    private MenuWLHTJtemFragment target;

    public MenuWLHTJtemFragment_ViewBinding(MenuWLHTJtemFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuWLHTJtemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_list = null;
    }
}
