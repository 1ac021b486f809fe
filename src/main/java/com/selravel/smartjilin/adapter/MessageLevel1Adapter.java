/*
 * Lists top-level categories and marks one as selected through each item view's selected state,
 * starting at index 0. Both taps and setSelectedPosition move the selection and refresh only the
 * old and new rows. A tap also reports the tapped node to OnCategoryClickListener, even when it
 * was already selected.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CategoryMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类列表适配器
 */
public class MessageLevel1Adapter extends RecyclerView.Adapter<MessageLevel1Adapter.ViewHolder> {

    private final Context context;
    private List<CategoryMessageBean.TreeNode> data;
    private OnCategoryClickListener listener;

    /**
     * An index into data. It starts at 0 even when the list is empty, in which case no row shows
     * as selected.
     */
    private int selectedPosition = 0; // 默认选中第一项

    public MessageLevel1Adapter(Context context, List<CategoryMessageBean.TreeNode> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_message_level1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryMessageBean.TreeNode categoryMessageBean = data.get(position);

        holder.tvCategoryName.setText(categoryMessageBean.getName());

        boolean isSelected = position == selectedPosition;
        holder.itemView.setSelected(isSelected);

        // 点击事件：改变选中项并回调
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind call, because rows
            // can shift after binding. NO_POSITION means the holder no longer matches a row, so
            // the tap is ignored.
            int newPos = holder.getBindingAdapterPosition();
            if (newPos == RecyclerView.NO_POSITION) return;

            // Tapping the row that is already selected skips the refresh but still reaches the
            // listener below.
            if (selectedPosition != newPos) {
                int oldPos = selectedPosition;
                selectedPosition = newPos;

                // 更新旧新项
                notifyItemChanged(oldPos);
                notifyItemChanged(selectedPosition);
            }

            if (listener != null) {
                listener.onCategoryClick(data.get(newPos));
            }
        });
    }

    /**
     * 外部调用：设置选中位置
     */
    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored. Example: with 3 items, position 3 changes nothing.
        // The listener is not called from here.
        if (position >= 0 && position < data.size()) {
            int old = selectedPosition;
            selectedPosition = position;
            if (old != -1) notifyItemChanged(old);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void updateData(List<CategoryMessageBean.TreeNode> newData) {
        // A null list becomes an empty one so the count and binding work without null checks.
        // selectedPosition is not reset, so after the list shrinks it can point past the end and
        // no row shows as selected.
        this.data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    /**
     * Static, since it only holds the name view and touches no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryMessageBean.TreeNode item);
    }
}
