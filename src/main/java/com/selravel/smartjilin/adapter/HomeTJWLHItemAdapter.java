/*
 * Shows a list of rows from a WLHJZInfoBean in a RecyclerView, each with a code string as its
 * title and a circular image loaded through Glide. The adapter holds one bean whose rows list is
 * the live backing store: setData swaps the bean, UpdateData appends to its list and removeData
 * deletes from it, and each pairs the change with the matching RecyclerView notification. A tap on
 * a row's item_click view is mapped back to its row by layout position and passed to the
 * registered OnClickListener.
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
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.WLHJZInfoBean;

public class HomeTJWLHItemAdapter extends RecyclerView.Adapter<HomeTJWLHItemAdapter.ViewHolder> {
    private Context mContext;
    private String TAG = "HomeWLHItemAdapter";
    private LayoutInflater mInflater;
    private WLHJZInfoBean mDatas;
    private OnClickListener mClickListener;
    private int numCol;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    public HomeTJWLHItemAdapter(WLHJZInfoBean datas, Context context, int num) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = num;
    }

    /**
     * Appends the new rows to the existing list in place and reports only the inserted range. For
     * example, with 10 rows shown and 5 incoming, it reports an insert at index 10 of 5 items.
     * When there is no bean or no rows list yet, the incoming bean is adopted as is and the whole
     * list is refreshed.
     */
    public void UpdateData(WLHJZInfoBean bs) {
        if (mDatas != null && mDatas.getRows() != null) {
            int startnum = mDatas.getRows().size();
            mDatas.getRows().addAll(bs.getRows());
            notifyItemRangeInserted(startnum, bs.getRows().size());
        } else {
            mDatas = bs;
            notifyDataSetChanged();
        }
    }

    public void setData(WLHJZInfoBean bs) {
        mDatas = bs;
        notifyDataSetChanged();
    }

    /**
     * Deletes from the shared rows list, so position must be a current index. The bean returned by
     * getBean is the same object, so it reflects the removal too.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    public WLHJZInfoBean getBean() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A bean without a rows list counts as empty.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public HomeTJWLHItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.adapter_home_wlh, parent, false);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception during binding is printed, and the row keeps whatever its recycled views
        // held before.
        try {
            WLHJZInfoBean.RowsBean itemBean = mDatas.getRows().get(position);
            holder.tv_title.setText(itemBean.getMEMBER_WL_CODE());
            Glide.with(mContext).load(StringUtils.getImgUrl(itemBean.getMEMBER_TX()))
                    .apply(ImgUtils.newCircular())
                    .thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        TextView tv_title;
        LinearLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int itemViewType) {
            super(itemView);
            initView(itemView, itemViewType);
        }

        private void initView(View itemView, int itemViewType) {
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_click = itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition maps the tapped holder back to its row in the current list.
            WLHJZInfoBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    // The listener is called only when one is set and
                    // ButtonUtils.isFastDoubleClick returns false for the item_click id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, itemBean, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnClickListener {
        public void onClick(View view, WLHJZInfoBean.RowsBean bean, int position);
    }
}
