/*
 * Binds the activity's title bar and multi-line editor fields to views by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Binding throws if either
 * view is missing or of the wrong type.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class LiveReportAddTxtActivity_ViewBinding implements Unbinder {
    private LiveReportAddTxtActivity target;

    public LiveReportAddTxtActivity_ViewBinding(LiveReportAddTxtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveReportAddTxtActivity_ViewBinding(LiveReportAddTxtActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
    }

    @Override
    public void unbind() {
        LiveReportAddTxtActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
    }
}
