/*
 * Displays the image of each row of one LiveBean and sends item taps to an outside listener. Like
 * the review list, it does not copy the bean. Item count, binding and click lookup all read the
 * rows of mDatas, so setData, removeData and UpdateData change what appears by swapping or editing
 * that object and then notifying RecyclerView. Each ViewHolder wires its clickable container to
 * itself. When tapped, it picks the row at its layout position and calls OnClickListener unless
 * the tap comes too soon after the last one.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveBean;

public class LiveTopAdapter extends RecyclerView.Adapter<LiveTopAdapter.ViewHolder> {
    private LiveBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private String TAG = "LiveTopAdapter";
    private Context mContext;
    private int numCol;

    public LiveTopAdapter(LiveBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    //移除数据源
    public void removeData(int Posation) {
        // Removing from the shared list first keeps getItemCount consistent with the removal
        // notice. An out-of-range position makes remove throw.
        mDatas.getRows().remove(Posation);
        notifyItemRemoved(Posation);
    }

    //更新数据源
    public void UpdateData(LiveBean mDatas) {
        // This branch replaces the data when nothing is loaded yet. The other branch appends.
        // Example: 8 existing rows plus 4 new gives an insertion notice at start 8 with count 4.
        // When appending, the incoming row list must be non-null.
        if (this.mDatas == null || this.mDatas.getRows() == null) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        } else {
            int currentItemCount = this.mDatas.getRows().size(); // 用现有的item数量作为插入开始的位置
            this.mDatas.getRows().addAll(mDatas.getRows());
            notifyItemRangeInserted(currentItemCount, mDatas.getRows().size()); // 从currentItemCount开始插入mDatas.getRows().size()个item
        }
    }

    //添加数据源
    public void setData(LiveBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Only a null row list is handled; a null mDatas would throw here.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // The holder is built with the two-argument constructor so that its views and click
        // listener get wired.
        View view = mInflater.inflate(R.layout.item_live_top, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // A failed lookup or image load is only logged, so the holder keeps its previous
            // image.
            LiveBean.RowsBean rowsBean = mDatas.getRows().get(position);
            // The picture field goes through StringUtils.getImgUrl to form the load address. A
            // half-size thumbnail shows while the full image loads.
            Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getDirect_picture()))//加载地址
                    .apply(ImgUtils.newCorners(5, 0, 0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//修改缓存模式
                    .into(holder.iv_img);

        } catch (Exception e) {
            MyLog.e("ZhuanTiListAdapter", "加载异常=" + e.getMessage());
        }

    }

    public interface OnClickListener {
        void onClick(View view, LiveBean.RowsBean rowsBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        LinearLayout ll_item_click;

        /**
         * The single-argument constructor leaves iv_img and ll_item_click unset; the adapter
         * itself does not call it.
         */
        public ViewHolder(View view) {
            super(view);
        }

        public ViewHolder(View view, int viewType) {
            super(view);
            initView(view, viewType);
        }

        private void initView(View view, int viewType) {
            iv_img = view.findViewById(R.id.iv_img);
            ll_item_click = view.findViewById(R.id.item_click);
            ll_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up at tap time from the live list rather than captured at bind
            // time, so later appends and removals are reflected.
            LiveBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.item_click) {
                // isFastDoubleClick is keyed by one shared view id, so rapid taps across different
                // items count as repeats.
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                    mClickListener.onClick(v, rowsBean);
                }
            }
        }
    }
}
