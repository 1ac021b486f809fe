/*
 * Shows short-video entries from a NewsBean as rounded cover images. A tap passes the entry, its
 * NEWS_FROM value and its position to an outside listener. The bean's rows list is the item source
 * for counting, binding and finding the tapped row. setData swaps the bean, UpdateData appends to
 * its rows in place, removeData drops one row, and getBean hands the held bean back to callers. A
 * null bean or a null rows list shows as zero items.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

public class HomeShortVideoItemAdapter extends RecyclerView.Adapter<HomeShortVideoItemAdapter.ViewHolder> {

    private String TAG = "HomeShortVideoItemAdapter";

    /**
     * Held by reference: UpdateData and removeData change the rows list of this same bean, which
     * getBean also returns.
     */
    private NewsBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private int numCol;

    public HomeShortVideoItemAdapter(NewsBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        /**
         * newsFrom receives the row's NEWS_FROM value, and position is its layout position.
         */
        void onClick(View view, NewsBean.RowsBean bean, int newsFrom, int position);
    }

    /**
     * 这里是设置Adapter里面的监听
     *
     * @param mClickListener 设置监听
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 追加数据（原数据为空时直接替换）
     */
    public void UpdateData(NewsBean mDatas) {
        // Replacement happens only when there is no bean or no rows list. Otherwise the new rows
        // are appended: 10 rows held plus 10 given makes 20 rows and calls
        // notifyItemRangeInserted(10, 10).
        if (this.mDatas == null || this.mDatas.getRows() == null) {
            this.mDatas = mDatas;
            this.notifyDataSetChanged();
        } else {
            int starIndex = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(mDatas.getRows());
            this.notifyItemRangeInserted(starIndex, mDatas.getRows().size());
        }
    }

    /**
     * 设置数据（替换原数据）
     */
    public void setData(NewsBean mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    /**
     * The position must index an existing row. The removal is announced for that one slot, so
     * every row after it moves up by one.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live bean, so changes a caller makes to its rows are not announced to the
     * RecyclerView.
     */
    public NewsBean getBean() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        if (this.mDatas != null && this.mDatas.getRows() != null) {
            return this.mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //加载xml布局
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // The view type is passed through to the holder. getItemViewType is not overridden, so the
        // type is RecyclerView's default of 0.
        return new ViewHolder(mInflater.inflate(R.layout.item_n_short_video_item, viewGroup, false), i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Load errors are logged under TAG, and the row keeps its previous image.
        try {
            if (viewHolder.itemView.getParent() != null) {
                ((ViewGroup) viewHolder.itemView.getParent()).removeView(viewHolder.itemView);
            }
            NewsBean.RowsBean bean = mDatas.getRows().get(i);
            // The corner radius of 10 is applied using the image view's size at bind time.
            Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, viewHolder.iv_img.getWidth(), viewHolder.iv_img.getHeight()))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_img);
        } catch (Exception e) {
            MyLog.e(TAG,"加载异常="+e.getMessage());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        XProportionImageView iv_img;
        RelativeLayout rel_click;

        /**
         * Only calls super and leaves iv_img and rel_click unset; onCreateViewHolder uses the
         * two-argument constructor.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }


        /**
         * Looks up the image and the item_click container and routes the container's taps to
         * onClick; viewType is not read.
         */
        private void initView(View itemView, int viewType) {
            //初始化view
            iv_img = itemView.findViewById(R.id.iv_img);
            rel_click = itemView.findViewById(R.id.item_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is fetched by layout position before the checks run. The listener gets that
            // row, its NEWS_FROM value and the same position, but only for taps on item_click that
            // ButtonUtils.isFastDoubleClick does not flag, and only when a listener is set.
            final NewsBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            if (view.getId() == R.id.item_click && mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)){
                mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
            }
        }
    }
}
