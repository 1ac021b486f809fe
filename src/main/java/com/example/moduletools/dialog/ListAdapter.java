/*
 * RecyclerView adapter that shows one string per row in a row layout chosen by the caller. Each
 * string is bound into that layout's text view, and a tap on a row is reported as its position and
 * string to one optional listener. SmartDialog builds a new instance each time it shows a list.
 */
package com.example.moduletools.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;

import java.util.List;

// 列表适配器
class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    private List<String> items;
    private int itemLayoutRes;
    private OnItemClickListener listener;

    interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    ListAdapter(List<String> items, int itemLayoutRes) {
        this.items = items;
        this.itemLayoutRes = itemLayoutRes;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself and can
        // recycle it.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = items.get(position);
        holder.textView.setText(item);

        // The listener field is read when the row is tapped, so a listener set after binding still
        // gets clicks; position and item are the values captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, item);
        });

        // 隐藏最后一条的分割线
        if (holder.divider != null) {
            // Both branches are needed because holders are recycled: a holder that last showed the
            // final row must show its divider again when it is bound to another row.
            if (position == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View divider;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvItemText);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
