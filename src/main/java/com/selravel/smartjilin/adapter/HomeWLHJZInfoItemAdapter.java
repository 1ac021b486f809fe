/*
 * Lists rows of a WLHJZInfoBean in a RecyclerView, each showing its MEMBER_WL_CODE as the title
 * and a circular avatar, and it logs each bound row. setData replaces the bean, and UpdateData
 * appends rows to the bean already held. Taps on a row's item_click view go, with that row, to the
 * listener registered through setOnClickListener.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.WLHJZInfoBean;

public class HomeWLHJZInfoItemAdapter extends RecyclerView.Adapter<HomeWLHJZInfoItemAdapter.ViewHolder> {
    private String TAG = "HomeWLHJZInfoItemAdapter";

    private Context mContext;
    private int numCol;
    private WLHJZInfoBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private boolean isclick = false;

    public HomeWLHJZInfoItemAdapter(WLHJZInfoBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnClickListener {
        void onClick(View view, WLHJZInfoBean.RowsBean itemBean);
    }

    /**
     * 将点击事件监听传递过来,并赋值给全局的监听
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 追加数据
     */
    public void UpdateData(WLHJZInfoBean datas) {
        // A missing bean or row list means there is nothing to append to, so the new bean is
        // adopted and the whole list is refreshed.
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = datas;
            notifyDataSetChanged();
        } else {
            // New rows start at the old size; 8 held plus 4 added notifies an insert at 8 covering
            // positions 8 to 11.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(positionStart, datas.getRows().size());
        }
    }

    /**
     * 重置数据
     */
    public void setData(WLHJZInfoBean datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // The list is changed before notifyItemRemoved so the count the view reads afterwards is
        // already one smaller.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public HomeWLHJZInfoItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz_info, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final HomeWLHJZInfoItemAdapter.ViewHolder holder, final int position) {
        try {
            WLHJZInfoBean.RowsBean item = mDatas.getRows().get(position);
            // Logs the position, title and image value of each row as it is bound.
            MyLog.i(TAG, "当前行:" + position);
            MyLog.i(TAG, "标题:" + item.getMEMBER_WL_CODE());
            MyLog.i(TAG, "图片:" + item.getMEMBER_TX());
            holder.tv_title.setText(item.getMEMBER_WL_CODE());
            // The image URL comes from StringUtils.getImgUrl applied to MEMBER_TX and is cropped
            // with the ImgUtils.newCircular options, with a half-size thumbnail shown first.
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(item.getMEMBER_TX()))
                    .apply(ImgUtils.newCircular())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } catch (Exception e) {
            // A bind failure is only printed, so the recycled holder keeps its previous content.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        TextView tv_title;
        ImageView iv_img;
        LinearLayout item_click;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_click = itemView.findViewById(R.id.item_click);
            // Only the item_click view forwards taps to this holder.
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the layout position at tap time rather than the position given at bind, so the
            // row handed out matches the one displayed.
            WLHJZInfoBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.item_click:
                    if (null != mClickListener) {
                        // A tap is dropped when no listener is set or when
                        // ButtonUtils.isFastDoubleClick reports a repeat for this view id.
                        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                            mClickListener.onClick(view, itemBean);
                        }
                    }
                    break;
            }
        }
    }
}
