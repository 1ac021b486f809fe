/*
 * Connects CommunityGuideActivity's titleBar, refreshLayout and rv_list fields to the views with
 * matching ids, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view; the two-argument one searches any root it is given. Each lookup
 * throws if the id is missing or its view has another type, naming the field in the message.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityGuideActivity_ViewBinding implements Unbinder {
    private CommunityGuideActivity target;

    @UiThread
    public CommunityGuideActivity_ViewBinding(CommunityGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityGuideActivity_ViewBinding(CommunityGuideActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityGuideActivity target = this.target;
        // unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
    }
}
