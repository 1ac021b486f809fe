/*
 * Feeds a RecyclerView from one H5Bean whose rows list is the single source for the item count,
 * the binding and the click lookup. setData swaps in a new bean and UpdateData appends a page of
 * rows onto the current list; both redraw the whole list. Each row shows its picture through
 * Glide, its title and its description, and a tap hands the clicked view and that row's bean to
 * the registered listener.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.wlq.model.H5Bean;

/**
 * 视频列表: one row per video (its picture, title and summary); a tap on the row goes to the
 * listener with the row's bean.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final String TAG = "VideoAdapter";

    /**
     * Its rows list is read by getItemCount, onBindViewHolder and ViewHolder.onClick, and
     * UpdateData adds into that same list, so the list must accept additions.
     */
    private H5Bean mDatas;
    private Context mContext;

    public interface OnClickListener {
        void onClick(View v, H5Bean.RowsBean mBean);
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public VideoAdapter(H5Bean datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    //重新加载数据
    public void setData(H5Bean data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void UpdateData(H5Bean data) {
        // Appends each new row to the end in order; e.g. 10 shown rows plus a page of 10 give 20,
        // with the new rows at positions 10 to 19.
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean with a null rows list shows no items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wlq_video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A failure while binding one row is only logged, so the rest of the list still draws.
        try {
            H5Bean.RowsBean mBean = mDatas.getRows().get(position);
            viewHolder.tv_title.setText(mBean.getTitle());
            viewHolder.tv_description.setText(mBean.getDescription());
            Glide.with(mContext).load(mBean.getVideo_pic()).into(viewHolder.iv_img);
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private TextView tv_title;
        private TextView tv_description;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while ButtonUtils.isFastDoubleClick reports a repeat for the key
            // R.id.iv_img, the same key for every row; the bean is looked up by layout position at
            // tap time, so it matches the current data.
            if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img)) {
                mClickListener.onClick(v, mDatas.getRows().get(getLayoutPosition()));
            }
        }
    }
}
