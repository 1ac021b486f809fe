/*
 * Connects the two views that ServiceCenterOneAllActivity reads to their layout ids, and clears
 * them again. The one-argument constructor searches under the activity window's decor view, and
 * the two-argument one searches under any given root. unbind may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ServiceCenterOneAllActivity_ViewBinding implements Unbinder
{
    private ServiceCenterOneAllActivity target;

    @UiThread
    public ServiceCenterOneAllActivity_ViewBinding(ServiceCenterOneAllActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCenterOneAllActivity_ViewBinding(ServiceCenterOneAllActivity target, View source)
    {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, naming the field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ServiceCenterOneAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv_list = null;
    }
}
