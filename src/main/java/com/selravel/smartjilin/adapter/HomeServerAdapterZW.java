/*
 * Shows up to seven service entries as cells with an image and a title. When there are seven or
 * more, it adds one extra cell at the end for viewing more. The data is taken once at construction
 * and shaped by processData into a list in which a null entry marks the more cell.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on that null to choose the
 * layout and the binding. Taps on a service call onItemClick, and taps on the more cell call
 * onMoreClick.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.moduletools.utils.StringUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServerBeanV1;

import java.util.ArrayList;
import java.util.List;

public class HomeServerAdapterZW extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;
    private static final int MAX_ITEMS = 7; // 最大显示数量

    private final Context mContext;
    private final OnItemClickListener mListener;
    /**
     * Fixed after construction: up to MAX_ITEMS rows, followed by a null entry that marks the more
     * cell when there are enough rows.
     */
    private final List<ServerBeanV1.Rows> mProcessedData;

    public HomeServerAdapterZW(Context context, ServerBeanV1 serverBean, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;

        // The rows are copied, so later changes to the bean's list do not alter what is shown.
        List<ServerBeanV1.Rows> allItems = new ArrayList<>();
        if (serverBean != null && serverBean.getRows() != null) {
            allItems.addAll(serverBean.getRows());
        }

        mProcessedData = processData(allItems);
    }

    /**
     * Examples: 10 rows give rows 0 to 6 plus the null marker, 8 positions in all; exactly 7 rows
     * also give 8 positions; 6 rows give those 6 and no marker; an empty list gives an empty
     * result.
     */
    private List<ServerBeanV1.Rows> processData(List<ServerBeanV1.Rows> originalList) {
        List<ServerBeanV1.Rows> result = new ArrayList<>();
        if (originalList.isEmpty()) return result;

        // 添加前7个项目
        result.addAll(originalList.subList(0,
                Math.min(originalList.size(), MAX_ITEMS)));

        // 达到7个项目时，添加加载更多标识
        if (originalList.size() >= MAX_ITEMS) {
            result.add(null); // null表示加载更多项
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // The null entry is the more marker, so the view type of each position comes from a null
        // check on the processed list.
        return mProcessedData.get(position) == null ? TYPE_MORE : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // TYPE_MORE inflates the more layout and wraps it in MoreViewHolder; any other type gets
        // the service layout in ItemViewHolder.
        if (viewType == TYPE_MORE) {
            View moreView = inflater.inflate(R.layout.fragment_menu_server_item_zwgd, parent, false);
            return new MoreViewHolder(moreView);
        } else {
            View itemView = inflater.inflate(R.layout.fragment_menu_server_item_zw, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from the view type and decides whether a service row or the
        // more cell is bound.
        if (holder instanceof ItemViewHolder) {
            ServerBeanV1.Rows item = mProcessedData.get(position);
            ((ItemViewHolder) holder).bind(item);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return mProcessedData.size();
    }

    // 普通Item ViewHolder
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        void bind(ServerBeanV1.Rows item) {
            // Null entries always get the more view type, so this holder never receives the marker
            // through binding; the check only stops a null from being read.
            if (item == null) return;

            tvTitle.setText(item.getServiceName());

            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(item.getServiceImg()))
                    .into(ivImg);

            // Set again on every bind, so the click reports the item now shown in this holder.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            });
        }
    }

    // 查看更多ViewHolder
    class MoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_click;

        public MoreViewHolder(View itemView) {
            super(itemView);

            item_click = itemView.findViewById(R.id.item_click);
        }

        void bind() {
            // Only item_click inside the more layout gets a listener, so only taps on that view
            // call onMoreClick.
            item_click.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onMoreClick();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServerBeanV1.Rows item);
        void onMoreClick();
    }
}
