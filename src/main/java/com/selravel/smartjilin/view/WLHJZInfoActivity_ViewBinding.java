/*
 * Looks up the five views that WLHJZInfoActivity declares with @BindView (title bar, refresh
 * layout, list, banner container and banner) and assigns them to its fields. unbind later sets
 * those fields back to null.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class WLHJZInfoActivity_ViewBinding implements Unbinder {
    private WLHJZInfoActivity target;

    public WLHJZInfoActivity_ViewBinding(WLHJZInfoActivity target) {
        // Without an explicit root, the views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WLHJZInfoActivity_ViewBinding(WLHJZInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
        // The banner container and the banner are separate views: httpSlide toggles the container,
        // while a click failure hides only the banner.
        target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        WLHJZInfoActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
        target.ll_banner = null;
        target.banner = null;
    }
}
