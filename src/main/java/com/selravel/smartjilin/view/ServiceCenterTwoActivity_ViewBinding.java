/*
 * Connects the nine views that ServiceCenterTwoActivity reads to their layout ids, and clears them
 * again. The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches under the given root. Every lookup must succeed or the constructor
 * throws, so the layout must contain all nine ids with the declared types. unbind nulls every
 * field and may run only once, because a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ServiceCenterTwoActivity_ViewBinding implements Unbinder
{
    private ServiceCenterTwoActivity target;

    @UiThread
    public ServiceCenterTwoActivity_ViewBinding(ServiceCenterTwoActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCenterTwoActivity_ViewBinding(ServiceCenterTwoActivity target, View source)
    {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id
        // is absent or the view has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // status_bar_view and v_line use findRequiredView with no type argument, because their
        // fields are declared as plain View.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rel_click = Utils.findRequiredViewAsType(source, R.id.rel_click, "field 'rel_click'", RelativeLayout.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", MaxRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ServiceCenterTwoActivity target = this.target;
        // this.target is cleared before the fields, so the null check catches any repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv_list = null;
        target.refreshLayout = null;
        target.status_bar_view = null;
        target.ll_banner = null;
        target.banner = null;
        target.rel_click = null;
        target.v_line = null;
        target.rv_server = null;
    }
}
