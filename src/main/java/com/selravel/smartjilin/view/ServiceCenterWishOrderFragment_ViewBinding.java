/*
 * Binds the refresh layout, search box, search button and list of ServiceCenterWishOrderFragment
 * to their fields by id, and clears them in unbind. The fragment itself supplies the root view, so
 * the binding is tied to one inflated view.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceCenterWishOrderFragment_ViewBinding implements Unbinder {
    private ServiceCenterWishOrderFragment target;

    /**
     * The root is passed in explicitly, since a fragment has no window of its own. Each view must
     * exist under it with the stated class, or construction fails naming the field.
     */
    @UiThread
    public ServiceCenterWishOrderFragment_ViewBinding(ServiceCenterWishOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.bt_search = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'bt_search'", Button.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    /**
     * Throws on a second call; otherwise it nulls all four fields so the fragment stops holding
     * its old views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceCenterWishOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.et_search = null;
        target.bt_search = null;
        target.rv_list = null;
    }
}
