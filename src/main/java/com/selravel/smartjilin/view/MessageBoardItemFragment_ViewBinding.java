/*
 * Binds the refresh layout and list of a MessageBoardItemFragment from the fragment's root view,
 * and sets both fields to null on unbind. Either lookup throws if its id is missing or the view
 * has another type. Calling unbind twice throws.
 */
package com.selravel.smartjilin.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageBoardItemFragment_ViewBinding implements Unbinder {
    private MessageBoardItemFragment target;

    public MessageBoardItemFragment_ViewBinding(MessageBoardItemFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", MaxRecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageBoardItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first lets a repeated unbind fail the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
