/*
 * Binds the activity's eleven annotated view fields to views looked up by id, and clears them
 * again on unbind. Each lookup must find a view of the declared type, so a layout missing any of
 * these ids fails at bind time rather than later in init.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;

public class MessageBoardQueryInfoActivity_ViewBinding implements Unbinder {
  private MessageBoardQueryInfoActivity target;

  public MessageBoardQueryInfoActivity_ViewBinding(MessageBoardQueryInfoActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardQueryInfoActivity_ViewBinding(MessageBoardQueryInfoActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvRegon = Utils.findRequiredViewAsType(source, R.id.tv_regon, "field 'tvRegon'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_nr = Utils.findRequiredViewAsType(source, R.id.tv_nr, "field 'tv_nr'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_nr_bj = Utils.findRequiredViewAsType(source, R.id.tv_nr_bj, "field 'tv_nr_bj'", TextView.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
    target.btn_evaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btn_evaluate'", Button.class);
  }

  @Override
  public void unbind() {
    MessageBoardQueryInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.titleBar = null;
    target.tvRegon = null;
    target.tvTime = null;
    target.tvProblem = null;
    target.tvAddress = null;
    target.tv_nr = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_nr_bj = null;
    target.ninePhotoLayout = null;
    target.btn_evaluate = null;
  }
}
