/*
 * Binds MessageBoardListActivity's two MaxRecyclerView fields to the views with ids rv_level1 and
 * rv_level2, found under the window's decor view unless a source view is given. unbind nulls both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;

public class MessageBoardListActivity_ViewBinding implements Unbinder {
  private MessageBoardListActivity target;

  public MessageBoardListActivity_ViewBinding(MessageBoardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardListActivity_ViewBinding(MessageBoardListActivity target, View source) {
    this.target = target;

    target.rvLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_level1, "field 'rvLevel1'", MaxRecyclerView.class);
    target.rvLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_level2, "field 'rvLevel2'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageBoardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevel1 = null;
    target.rvLevel2 = null;
  }
}
