/*
 * Shows a ranked list of rows from a WLHBDRenQiBean in a RecyclerView, each with a rank number,
 * code, description, three formatted counts and a circular avatar. Rows come from the bean's
 * getRows list. setData replaces the bean and UpdateData appends a page of rows, and each one
 * notifies the view so it rebinds. Rank is derived from the adapter position, and the first three
 * ranks get their own style. A tap on a row's item_click view is passed, with that row, to the
 * listener set by setOnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.WLHBDRenQiBean;

public class HomeWLHBDRenQiAdapter extends RecyclerView.Adapter<HomeWLHBDRenQiAdapter.ViewHolder> {
    private String TAG = "HomeWLHBDRenQiAdapter";

    private Context mContext;
    private int numCol;
    private WLHBDRenQiBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private boolean isclick = false;

    public HomeWLHBDRenQiAdapter(WLHBDRenQiBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnClickListener {
        void onClick(View view, WLHBDRenQiBean.RowsBean itemBean);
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
    public void UpdateData(WLHBDRenQiBean datas) {
        // With no bean or no row list yet, the incoming bean is taken whole and the list is fully
        // refreshed; otherwise only its rows are appended.
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = datas;
            notifyDataSetChanged();
        } else {
            // The old size is where the new rows begin: 20 rows held plus 10 new gives an inserted
            // range starting at 20 and covering positions 20 to 29.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(positionStart, datas.getRows().size());
        }
    }

    /**
     * 重置数据
     */
    public void setData(WLHBDRenQiBean datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // The row leaves the list before the notification, so getItemCount already reflects the
        // removal when the view reacts.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public HomeWLHBDRenQiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_bdall_item, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_bdall_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final HomeWLHBDRenQiAdapter.ViewHolder holder, final int position) {
        try {
            WLHBDRenQiBean.RowsBean item = mDatas.getRows().get(position);
            holder.tv_pm.setText(String.valueOf(position + 1));
            // Default text colour and background are set on every bind because holders are
            // recycled; a holder last used for a top-three row would otherwise keep the white,
            // solid style at a lower position.
            holder.tv_pm.setTextColor(ContextCompat.getColor(mContext, R.color.selector_tab_text_a));
            holder.tv_pm.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rounded_hollow_bdnum_r5));
            // Positions 0, 1 and 2 show ranks 1 to 3 in white on the solid background; position 3
            // shows 4 in the default hollow style.
            if (position == 0 || position == 1 || position == 2) {
                holder.tv_pm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tv_pm.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rounded_solid_bdnum_r5));
            }
            holder.tv_title.setText(item.getMEMBER_WL_CODE());
            holder.tv_ms.setText(item.getMEMBER_WL_MS());
            holder.tv_wenzhang_num.setText(StringUtils.formatNum(String.valueOf(item.getTOTAL_NEWS_COUNT()),false));
            holder.tv_dianzan_num.setText(StringUtils.formatNum(String.valueOf(item.getTOTAL_SUPPORT_COUNT()),false));
            holder.tv_dingyue_num.setText(StringUtils.formatNum(String.valueOf(item.getTOTAL_SUBSCRIBE_COUNT()),false));
            // The avatar URL is built by StringUtils.getImgUrl from MEMBER_TX and cropped with the
            // ImgUtils.newCircular options, and a half-size thumbnail shows while the full image
            // loads.
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(item.getMEMBER_TX()))
                    .apply(ImgUtils.newCircular())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } catch (Exception e) {
            // Any failure while binding is printed, and the holder keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        TextView tv_pm;
        TextView tv_title;
        TextView tv_ms;
        TextView tv_wenzhang_num;
        TextView tv_dianzan_num;
        TextView tv_dingyue_num;
        ImageView iv_img;
        RelativeLayout item_click;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_pm = itemView.findViewById(R.id.tv_pm);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            tv_wenzhang_num = itemView.findViewById(R.id.tv_wenzhang_num);
            tv_dianzan_num = itemView.findViewById(R.id.tv_dianzan_num);
            tv_dingyue_num = itemView.findViewById(R.id.tv_dingyue_num);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_click = itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is looked up by layout position at tap time, so it matches what is on screen
            // after inserts or removals.
            WLHBDRenQiBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.item_click:
                    if (null != mClickListener) {
                        // The tap reaches the listener only if one is set and
                        // ButtonUtils.isFastDoubleClick, keyed by the view id, returns false.
                        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                            mClickListener.onClick(view, itemBean);
                        }
                    }
                    break;
            }
        }
    }
}
