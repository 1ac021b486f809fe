/*
 * Looks up thirteen views by id under a root view and stores each one into a field of the given
 * ServiceCenterWishInfoActivity, then clears those fields again in unbind. The constructor fills
 * the fields and unbind releases them. Between those two calls the activity can use its views, and
 * after unbind the fields are null.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ServiceCenterWishInfoActivity_ViewBinding implements Unbinder {
    private ServiceCenterWishInfoActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    @UiThread
    public ServiceCenterWishInfoActivity_ViewBinding(ServiceCenterWishInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: Utils.findRequiredViewAsType fails with an exception when the id is
     * absent under source or the view is not of the stated class. The quoted field name goes into
     * that error, so a layout change that drops or retypes a view fails here, at construction.
     */
    @UiThread
    public ServiceCenterWishInfoActivity_ViewBinding(ServiceCenterWishInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_n_xyr = Utils.findRequiredViewAsType(source, R.id.tv_n_xyr, "field 'tv_n_xyr'", TextView.class);
        target.tv_n_jj = Utils.findRequiredViewAsType(source, R.id.tv_n_jj, "field 'tv_n_jj'", TextView.class);
        target.tv_n_fqr = Utils.findRequiredViewAsType(source, R.id.tv_n_fqr, "field 'tv_n_fqr'", TextView.class);
        target.tv_n_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_n_lxdh, "field 'tv_n_lxdh'", TextView.class);
        target.tv_n_fqsj = Utils.findRequiredViewAsType(source, R.id.tv_n_fqsj, "field 'tv_n_fqsj'", TextView.class);
        target.tv_n_rlsj = Utils.findRequiredViewAsType(source, R.id.tv_n_rlsj, "field 'tv_n_rlsj'", TextView.class);
        target.tv_n_jssj = Utils.findRequiredViewAsType(source, R.id.tv_n_jssj, "field 'tv_n_jssj'", TextView.class);
        target.tv_n_zt = Utils.findRequiredViewAsType(source, R.id.tv_n_zt, "field 'tv_n_zt'", TextView.class);
        target.ll_rlqk = Utils.findRequiredViewAsType(source, R.id.ll_rlqk, "field 'll_rlqk'", LinearLayout.class);
        target.tv_n_qk = Utils.findRequiredViewAsType(source, R.id.tv_n_qk, "field 'tv_n_qk'", TextView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    /**
     * Clearing this.target before nulling the fields makes a second unbind throw
     * IllegalStateException. Nulling the fields leaves the activity holding no view references
     * after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceCenterWishInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_title = null;
        target.tv_n_xyr = null;
        target.tv_n_jj = null;
        target.tv_n_fqr = null;
        target.tv_n_lxdh = null;
        target.tv_n_fqsj = null;
        target.tv_n_rlsj = null;
        target.tv_n_jssj = null;
        target.tv_n_zt = null;
        target.ll_rlqk = null;
        target.tv_n_qk = null;
        target.btn_ok = null;
    }
}
