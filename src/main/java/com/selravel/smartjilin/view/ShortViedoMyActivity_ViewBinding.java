/*
 * Binds ShortViedoMyActivity's title bar, refresh layout, list, avatar image, button and four text
 * views by id and type from the given root, which defaults to the decor view. unbind nulls all of
 * them, so the activity drops its view references. A second unbind throws because target is
 * cleared first.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShortViedoMyActivity_ViewBinding implements Unbinder {
    private ShortViedoMyActivity target;

    /**
     * The decor view is the root of the whole window, so every id below is searched in the full
     * activity content.
     */
    public ShortViedoMyActivity_ViewBinding(ShortViedoMyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShortViedoMyActivity_ViewBinding(ShortViedoMyActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this lookup throw with the quoted field
        // name, so construction fails rather than leaving a field unset.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MaxRecyclerView.class);
        target.iv_top_tx = Utils.findRequiredViewAsType(source, R.id.iv_top_tx, "field 'iv_top_tx'", ImageView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dianzan_num = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tv_dianzan_num'", TextView.class);
        target.tv_soucang_num = Utils.findRequiredViewAsType(source, R.id.tv_soucang_num, "field 'tv_soucang_num'", TextView.class);
        target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    }

    @Override
    public void unbind() {
        ShortViedoMyActivity target = this.target;
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.rv_list = null;
        target.iv_top_tx = null;
        target.btn_ok = null;
        target.tv_name = null;
        target.tv_dianzan_num = null;
        target.tv_soucang_num = null;
        target.tv_look_num = null;
    }
}
