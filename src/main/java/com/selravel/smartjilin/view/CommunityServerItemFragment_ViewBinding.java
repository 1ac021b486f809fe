/*
 * Binds the fragment's refresh layout and list fields to views found under the given root, and
 * clears them again in unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Simple binding for a fragment. */
public class CommunityServerItemFragment_ViewBinding implements Unbinder {
    private CommunityServerItemFragment target;

    @UiThread
    public CommunityServerItemFragment_ViewBinding(CommunityServerItemFragment target, View source) {
        this.target = target;

        // Looks each id up under source and casts it to the field's type. The quoted field name is
        // used in the error text if the lookup fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityServerItemFragment target = this.target;
        // unbind may run only once. A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_list = null;
    }

}
