/*
 * Fills SmallQChatActivity's list, send-button and input fields from the layout by id and type,
 * with no listeners. unbind nulls them again and may only run once.
 */
package com.selravel.smartjilin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;

/**
 * Copies the chat list, the input box and the send button into SmallQChatActivity's fields.
 */
public class SmallQChatActivity_ViewBinding implements Unbinder {
  private SmallQChatActivity target;

  @UiThread
  public SmallQChatActivity_ViewBinding(SmallQChatActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallQChatActivity_ViewBinding(final SmallQChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing or its
    // class does not match.
    target.recycler_view_chat = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat, "field 'recycler_view_chat'", RecyclerView.class);
    target.button_send = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'button_send'", Button.class);
    target.edit_text_message = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field 'edit_text_message'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallQChatActivity target = this.target;
    // Clearing target first means a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_chat = null;
    target.button_send = null;
    target.edit_text_message = null;
  }
}
