/*
 * Shows service entries as images only and reports a tapped entry to the listener. The rows live
 * in an internal ServerBeanV1 whose list is created on first use and refilled by updateData, after
 * which every row is refreshed. Binding and getItemCount read only that internal list.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServerBeanV1;

import java.util.ArrayList;

public class HomeServerAdapterYL extends RecyclerView.Adapter<HomeServerAdapterYL.YLViewHolder> {

    private final Context mContext;
    private final OnYLItemClickListener mListener;
    /**
     * Created empty here. Its rows list may stay null until updateData receives rows, and
     * getItemCount treats null as zero items.
     */
    private final ServerBeanV1 mItems = new ServerBeanV1();

    public HomeServerAdapterYL(Context context, OnYLItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    // 追加数据并刷新
    public void updateData(ServerBeanV1 newData) {
        // A null bean or a null rows list leaves the current rows untouched, though the full
        // refresh below still runs.
        if (newData != null && newData.getRows() != null) {
            if (mItems.getRows() == null) {
                mItems.setRows(new ArrayList<>());
            }
            mItems.getRows().clear(); // a refresh reloads the row: replace, don't append
            // The rows are copied into the internal list, so later changes to newData's list do
            // not reach the adapter.
            mItems.getRows().addAll(newData.getRows());
        }
        notifyDataSetChanged();
    }

    @Override
    public YLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_menu_server_item_yl, parent, false);
        return new YLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YLViewHolder holder, int position) {
        // Guards against a null list or an out-of-range position and leaves the row unbound in
        // that case.
        if (mItems.getRows() == null || position >= mItems.getRows().size()) return;

        ServerBeanV1.Rows item = mItems.getRows().get(position);

        Glide.with(mContext)
                .load(StringUtils.getImgUrl(item.getServiceImg()))
                .into(holder.ivService);

        // Set again on every bind, so the click reports the row currently at this position.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.getRows() == null ? 0 : mItems.getRows().size();
    }

    static class YLViewHolder extends RecyclerView.ViewHolder {
        ImageView ivService;

        public YLViewHolder(View itemView) {
            super(itemView);

            ivService = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnYLItemClickListener {
        void onItemClick(ServerBeanV1.Rows item);
    }
}
