/*
 * Shows at most four service entries, each with an icon and a name, and reports a tapped entry to
 * the listener given at construction. updateData rebuilds the adapter's own list from a
 * ServerBeanV1 and refreshes every row; binding and getItemCount read only that list. The context
 * is held weakly, so binding stops drawing rows once the context has been collected.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServerBeanV1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeServerAdapterSH extends RecyclerView.Adapter<HomeServerAdapterSH.ViewHolder> {

    private static final int MAX_ITEMS = 4;
    /**
     * Held weakly so the adapter does not keep the context alive; onBindViewHolder checks it on
     * every bind.
     */
    private final WeakReference<Context> contextRef;
    private final OnItemClickListener listener;
    /**
     * The adapter's own copy of the rows to show. It is never null and never holds more than
     * MAX_ITEMS entries.
     */
    private final List<ServerBeanV1.Rows> displayData = new ArrayList<>();

    public HomeServerAdapterSH(Context context, OnItemClickListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    public void updateData(ServerBeanV1 serverBean) {
        // Cleared first, so a null bean or a null rows list leaves an empty list rather than the
        // previous rows.
        displayData.clear();

        if (serverBean != null && serverBean.getRows() != null) {
            // Caps the copy at the first MAX_ITEMS rows: 6 incoming rows give a displayCount of 4
            // and copy rows 0 to 3, while 2 incoming rows are all copied.
            final int displayCount = Math.min(serverBean.getRows().size(), MAX_ITEMS);
            if (displayCount > 0) {
                displayData.addAll(
                        serverBean.getRows().subList(0, displayCount)
                );
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_menu_server_item_sh, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = contextRef.get();
        // Skips binding when the context is gone or the position is past the end of the list.
        if (context == null || position >= displayData.size()) return;

        final ServerBeanV1.Rows item = displayData.get(position);

        // With no image path the icon is not loaded and keeps whatever the recycled view showed.
        if (item.getServiceImg() != null) {
            Glide.with(context)
                    .load(StringUtils.getImgUrl(item.getServiceImg()))
                    .into(holder.ivIcon);
        }

        holder.tvTitle.setText(item.getServiceName());

        // Set again on every bind, so the listener receives the row now at this position, captured
        // in item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServerBeanV1.Rows item);
    }
}
