/*
 * Wires the views of a MessageBoardAddActivity screen into the activity's fields, and sets them
 * back to null on unbind. Lookups run against the window's decor view or a given root. A missing
 * id, or a view of the wrong type, throws an IllegalStateException. The field-to-id mapping is the
 * same as for the V1 screen, so both layouts need the same ten ids.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class MessageBoardAddActivity_ViewBinding implements Unbinder {
    private MessageBoardAddActivity target;

    public MessageBoardAddActivity_ViewBinding(MessageBoardAddActivity target) {
        // The decor view only holds the layout once setContentView has been called, so this
        // constructor has to come after it.
        this(target, target.getWindow().getDecorView());
    }

    public MessageBoardAddActivity_ViewBinding(MessageBoardAddActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_problem_type = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        // The name and phone fields are typed as TextView but read from the et_name and et_phone
        // ids.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_phone'", TextView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        MessageBoardAddActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this throw, because target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field stops the activity from keeping references to the views after
        // unbinding.
        target.titleBar = null;
        target.tv_region = null;
        target.tv_time = null;
        target.tv_problem_type = null;
        target.tv_address = null;
        target.et_n_nr = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.btn_ok = null;
        target.mPhotosSnpl = null;
    }
}
