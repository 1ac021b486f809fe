/*
 * Binds the fragment's refresh layout and list view by id from the given root view, and clears
 * both on unbind. A missing id or a wrong view type fails at bind time, and a second unbind throws
 * because the target is already null.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageBoardQueryItemFragment_ViewBinding implements Unbinder {
  private MessageBoardQueryItemFragment target;

  public MessageBoardQueryItemFragment_ViewBinding(MessageBoardQueryItemFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageBoardQueryItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
