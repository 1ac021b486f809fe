/*
 * Connects each view field of ShortVideoUpActivity to its view in a layout by id and type, and
 * later clears those fields again. The one-argument constructor uses the activity window's decor
 * view as the root and hands off to the two-argument one, which does the lookups. unbind may run
 * at most once, since a second call throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduletools.widget.XProportionImageView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class ShortVideoUpActivity_ViewBinding implements Unbinder {
    private ShortVideoUpActivity target;

    public ShortVideoUpActivity_ViewBinding(ShortVideoUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoUpActivity_ViewBinding(ShortVideoUpActivity target, View source) {
        this.target = target;

        // Each lookup uses Butter Knife's required-view helper, which fails with an exception
        // naming the quoted field if the id is not in the layout or the view has another class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.et_n_nr = Utils.findRequiredViewAsType(source, R.id.et_n_nr, "field 'et_n_nr'", LinesEditView.class);
        target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tv_yl'", TextView.class);
        target.tv_fm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tv_fm'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", XProportionImageView.class);
        target.et_n_from = Utils.findRequiredViewAsType(source, R.id.et_n_from, "field 'et_n_from'", EditText.class);
        target.et_n_zuozhe = Utils.findRequiredViewAsType(source, R.id.et_n_zuozhe, "field 'et_n_zuozhe'", EditText.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    }

    @Override
    public void unbind() {
        ShortVideoUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails the check above.
        this.target = null;

        target.titleBar = null;
        target.et_n_nr = null;
        target.tv_yl = null;
        target.tv_fm = null;
        target.iv_img = null;
        target.et_n_from = null;
        target.et_n_zuozhe = null;
        target.btn_ok = null;
    }
}
