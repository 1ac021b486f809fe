/*
 * Finds twenty-seven views of a LiveInfoActivityV1 screen by resource id and stores each one in
 * the activity field of the same name; unbind sets all of them back to null. Every lookup runs
 * inside the constructor. If the layout lacks any listed id, or holds a view of another type under
 * it, the whole binding fails instead of leaving one field null. The activity keeps ownership of
 * the views, and this object keeps only the activity reference, which it drops on unbind.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.SymbolTextView;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LiveInfoActivityV1_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; that null is the only record that the
   * binding was cleared.
   */
  private LiveInfoActivityV1 target;

  public LiveInfoActivityV1_ViewBinding(LiveInfoActivityV1 target) {
    // Binds against the decor view of the activity's window, which contains the content layout
    // only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife lookup throws IllegalStateException if the id is missing from source or if
   * the view cannot be cast to the requested class. The quoted field text is used only to name the
   * field in that error.
   */
  public LiveInfoActivityV1_ViewBinding(LiveInfoActivityV1 target, View source) {
    this.target = target;

    // Looked up without a cast, so statusView may be a View of any class in the layout.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Only finds the player view and applies no player settings; any configuration is left to the
    // activity.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", SymbolTextView.class);
    target.btn_pinglun = Utils.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btn_pinglun'", Button.class);
    target.btn_zan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btn_zan'", Button.class);
    target.ll_pinglun_list = Utils.findRequiredViewAsType(source, R.id.ll_pinglun_list, "field 'll_pinglun_list'", LinearLayout.class);
    target.tv_zan_nick = Utils.findRequiredViewAsType(source, R.id.tv_zan_nick, "field 'tv_zan_nick'", TextView.class);
    // The cast to MaxRecyclerView also accepts a subclass; any other RecyclerView under this id
    // makes the lookup throw.
    target.rv_list_pinglun = Utils.findRequiredViewAsType(source, R.id.rv_list_pinglun, "field 'rv_list_pinglun'", MaxRecyclerView.class);
    target.tv_gdpinglun = Utils.findRequiredViewAsType(source, R.id.tv_gdpinglun, "field 'tv_gdpinglun'", TextView.class);
    target.tv_n_bd = Utils.findRequiredViewAsType(source, R.id.tv_n_bd, "field 'tv_n_bd'", TextView.class);
    target.btn_sort = Utils.findRequiredViewAsType(source, R.id.btn_sort, "field 'btn_sort'", Button.class);
    target.rv_list_bd = Utils.findRequiredViewAsType(source, R.id.rv_list_bd, "field 'rv_list_bd'", MaxRecyclerView.class);
    target.ll_huodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.iv_redpack = Utils.findRequiredViewAsType(source, R.id.iv_redpack, "field 'iv_redpack'", ImageView.class);
    target.iv_fabu = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'iv_fabu'", ImageView.class);
    target.rel_open = Utils.findRequiredViewAsType(source, R.id.rel_open, "field 'rel_open'", RelativeLayout.class);
    target.tv_open_zt = Utils.findRequiredViewAsType(source, R.id.tv_open_zt, "field 'tv_open_zt'", TextView.class);
    target.fr_djs = Utils.findRequiredViewAsType(source, R.id.fr_djs, "field 'fr_djs'", FrameLayout.class);
    target.iv_djs_img = Utils.findRequiredViewAsType(source, R.id.iv_djs_img, "field 'iv_djs_img'", ImageView.class);
    target.tv_djs_time = Utils.findRequiredViewAsType(source, R.id.tv_djs_time, "field 'tv_djs_time'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.rel_baodao = Utils.findRequiredViewAsType(source, R.id.rel_baodao, "field 'rel_baodao'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveInfoActivityV1 target = this.target;
    // Copying target into a local lets the guard and the field writes below share one reference
    // after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind hits the exception above.
    this.target = null;

    // Nulling all twenty-seven fields drops the activity's references to its views, so the
    // activity must not read them after unbind.
    target.statusView = null;
    target.titleBar = null;
    target.videoPlayer = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_jj = null;
    target.btn_pinglun = null;
    target.btn_zan = null;
    target.ll_pinglun_list = null;
    target.tv_zan_nick = null;
    target.rv_list_pinglun = null;
    target.tv_gdpinglun = null;
    target.tv_n_bd = null;
    target.btn_sort = null;
    target.rv_list_bd = null;
    target.ll_huodong = null;
    target.iv_car = null;
    target.iv_order = null;
    target.iv_redpack = null;
    target.iv_fabu = null;
    target.rel_open = null;
    target.tv_open_zt = null;
    target.fr_djs = null;
    target.iv_djs_img = null;
    target.tv_djs_time = null;
    target.tv_look_num = null;
    target.rel_baodao = null;
  }
}
