/*
 * Fills a RecyclerView with one card per row of a ReporterListBean: name, description, three
 * counts and a round avatar loaded through Glide. The adapter edits the held bean's row list in
 * place, and each change is paired with the matching RecyclerView notification. setData and the
 * constructor replace the bean, UpdateData appends a page, and removeData drops one row. A tap on
 * a row's item_click view reaches the registered OnClickListener together with that row's bean.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ReporterListBean;

public class ReporterListAdapter extends RecyclerView.Adapter<ReporterListAdapter.ViewHolder> {
    private String TAG = "HomeWLHBDRenQiAdapter";
    private ReporterListBean mDatas;
    private boolean isclick = false;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Receives row taps. It stays null until setOnClickListener is called, and while it is null
     * taps do nothing.
     */
    private OnClickListener mClickListener;
    private int numCol;

    public void setOnClickListener(OnClickListener l) {
        this.mClickListener = l;
    }

    public ReporterListAdapter(ReporterListBean mobilePortalBean, Context context, int numCol) {
        mDatas = mobilePortalBean;
        mContext = context;
        this.numCol = numCol;
    }

    /**
     * 已有数据时追加到末尾，否则直接替换
     */
    public void UpdateData(ReporterListBean mobilePortalBean) {
        if (mDatas != null && mDatas.getRows() != null) {
            // The old size is taken before addAll so the notification covers only the new slots.
            // With 20 rows held and a 10-row page, positions 20 to 29 are reported. On this path
            // the incoming bean and its rows must be non-null.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(mobilePortalBean.getRows());
            notifyItemRangeInserted(positionStart, mobilePortalBean.getRows().size());
        } else {
            // With nothing held yet, the incoming bean is adopted as is and the whole list is
            // redrawn.
            mDatas = mobilePortalBean;
            notifyDataSetChanged();
        }
    }

    public void setData(ReporterListBean mobilePortalBean) {
        mDatas = mobilePortalBean;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must lie inside the row list. Later rows shift down by one, and
        // notifyItemRemoved reports that shift.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A missing bean or row list counts as empty, so the list shows no rows instead of
        // failing.
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = null;
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_list_item, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_list_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a bad row keeps whatever its
        // views already showed instead of crashing the list.
        try {
            ReporterListBean.RowsBean item = mDatas.getRows().get(position);
            holder.tv_title.setText(item.getMEMBER_NAME());
            holder.tv_ms.setText(item.getMEMBER_REPORTER_MS());
            holder.tv_jieda_num.setText(StringUtils.formatNum(item.getTOTAL_ANSWER_COUNT() + "", false));
            holder.tv_dianzan_num.setText(StringUtils.formatNum(item.getTOTAL_SUPPORT_COUNT() + "", false));
            holder.tv_tiwen_num.setText(StringUtils.formatNum(item.getTOTAL_QUESTION_COUNT() + "", false));

            // The load follows mContext's lifecycle, shows a half-scale thumbnail first, applies
            // the ImgUtils.newCircular() options and lets Glide pick disk caching by source.
            Glide.with(mContext).
                    load(StringUtils.getImgUrl(item.getMEMBER_TX()))
                    .apply(ImgUtils.newCircular()).thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;//名字
        TextView tv_ms;//描述
        TextView tv_jieda_num;//解答数
        TextView tv_dianzan_num;//点赞数
        TextView tv_tiwen_num;//提问数
        ImageView iv_img;//头像
        RelativeLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_jieda_num = (TextView) itemView.findViewById(R.id.tv_jieda_num);
            tv_dianzan_num = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
            tv_tiwen_num = (TextView) itemView.findViewById(R.id.tv_tiwen_num);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read at its current layout position at tap time, so it tracks inserts and
            // removals made after binding.
            ReporterListBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.item_click) {
                // Taps that ButtonUtils.isFastDoubleClick flags for this id are dropped.
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                    mClickListener.onClick(v, item);
                }
            }
        }
    }

    public interface OnClickListener {
        public void onClick(View view, ReporterListBean.RowsBean rowsBean);
    }

}
