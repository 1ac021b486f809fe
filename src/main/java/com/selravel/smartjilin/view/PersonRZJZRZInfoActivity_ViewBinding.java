/*
 * Finds the title bar and number text view by ID in a root view and assigns them to the info
 * activity's fields. unbind sets them to null and clears the stored target.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class PersonRZJZRZInfoActivity_ViewBinding implements Unbinder
{
    private PersonRZJZRZInfoActivity target;

    public PersonRZJZRZInfoActivity_ViewBinding(PersonRZJZRZInfoActivity target)
    {
        // With no root view given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public PersonRZJZRZInfoActivity_ViewBinding(PersonRZJZRZInfoActivity target, View source)
    {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tv_n_jzzh = Utils.findRequiredViewAsType(source, R.id.tv_n_jzzh, "field 'tv_n_jzzh'", TextView.class);
    }

    @Override
    public void unbind()
    {
        PersonRZJZRZInfoActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_n_jzzh = null;
    }
}
