/*
 * Binds chat messages into rows that each have two text views. A user message fills the right view
 * and hides the left; any other type fills the left and hides the right. An optional waiting row
 * sits one past the last message: mLoadingVisible adds it to the count, and onBindViewHolder draws
 * it as a left bubble.
 */
package com.selravel.smartjilin.smallq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;

import java.util.List;

/**
 * 小Q对话列表：助手消息靠左，用户消息靠右；等待回复时末尾多一行“正在思考…”。
 * The list is the caller's; the caller notifies the insertions it makes.
 */
public class SmallQChatAdapter extends RecyclerView.Adapter<SmallQChatAdapter.ViewHolder> {
    private final Activity mActivity;
    private final List<SmallQChatItem> mItems;
    private boolean mLoadingVisible;

    public SmallQChatAdapter(Activity activity, List<SmallQChatItem> items) {
        this.mActivity = activity;
        this.mItems = items;
    }

    /**
     * Shows or hides the waiting row after the last message.
     */
    public void setLoadingVisible(boolean visible) {
        // Repeating the current state returns early, so no second insert or remove is notified for
        // a row that already exists or is already gone.
        if (mLoadingVisible == visible) {
            return;
        }
        mLoadingVisible = visible;
        if (visible) {
            // The waiting row's position equals the message count; with 3 messages it is position
            // 3, the fourth row. Because mItems.size() is read now, the list must match what the
            // RecyclerView has been told.
            notifyItemInserted(mItems.size());
        } else {
            notifyItemRemoved(mItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (mLoadingVisible ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_smallq_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past mItems.size() can only be the waiting row, because getItemCount
        // adds at most one row.
        if (position >= mItems.size()) {
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText("正在思考…");
            holder.tv_right.setVisibility(View.GONE);
            return;
        }
        SmallQChatItem item = mItems.get(position);
        if (item.getType() == SmallQChatItem.TYPE_USER) {
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setText(item.getContent());
            holder.tv_left.setVisibility(View.GONE);
        } else {
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText(item.getContent());
            holder.tv_right.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_left, tv_right;

        ViewHolder(View view) {
            super(view);
            tv_left = view.findViewById(R.id.tv_left);
            tv_right = view.findViewById(R.id.tv_right);
        }
    }
}
