/*
 * Binds five views of LiveReportAddVideoActivity's layout into its fields by resource id through
 * ButterKnife's Unbinder contract, and unbind() later drops those references. The lookups happen
 * inside the constructor, so the activity's content view must already be set when it runs.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LiveReportAddVideoActivity_ViewBinding implements Unbinder {
    private LiveReportAddVideoActivity target;

    @UiThread
    public LiveReportAddVideoActivity_ViewBinding(LiveReportAddVideoActivity target) {
        // Using the window's decor view as root lets each id be searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveReportAddVideoActivity_ViewBinding(LiveReportAddVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", com.hjq.bar.TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tv_yl'", TextView.class);
        target.tv_fm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tv_fm'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveReportAddVideoActivity target = this.target;
        // A second unbind() fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
        target.tv_yl = null;
        target.tv_fm = null;
        target.iv_img = null;
    }
}
