/*
 * Fills a RecyclerView with one card per row of a ReporterProblemBean, showing the question, its
 * answer, the date, a support count and, when present, the first answer image. The held bean's row
 * list is changed in place by UpdateData (append) and removeData (single delete), and replaced by
 * setData or the constructor, each followed by the matching notification. Taps on item_click go to
 * the registered OnClickListener with that row's bean.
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
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ReporterProblemBean;

public class ReporterUserProblemAdapter extends RecyclerView.Adapter<ReporterUserProblemAdapter.ViewHolder> {
    private String TAG = "ReporterUserProblemAdapter";
    private ReporterProblemBean mDatas;
    private boolean isclick = false;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setOnClickListener is called; while null, taps have no effect.
     */
    private OnClickListener mClickListener;
    private int numCol;

    public void setOnClickListener(OnClickListener l) {
        this.mClickListener = l;
    }

    public ReporterUserProblemAdapter(ReporterProblemBean mobilePortalBean, Context context, int numCol) {
        mDatas = mobilePortalBean;
        mContext = context;
        this.numCol = numCol;
    }

    /**
     * 已有数据时追加到末尾，否则直接替换
     */
    public void UpdateData(ReporterProblemBean mobilePortalBean) {
        if (mDatas != null && mDatas.getRows() != null) {
            // Captured before addAll so only the new slots are announced: 8 rows plus a 4-row page
            // reports positions 8 to 11. The incoming bean and its rows must be non-null on this
            // path.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(mobilePortalBean.getRows());
            notifyItemRangeInserted(positionStart, mobilePortalBean.getRows().size());
        } else {
            // With no data held, the incoming bean replaces it and everything redraws.
            mDatas = mobilePortalBean;
            notifyDataSetChanged();
        }
    }

    public void setData(ReporterProblemBean mobilePortalBean) {
        mDatas = mobilePortalBean;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must index an existing row; later rows shift down by one.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Returns zero when the bean or its row list is null.
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = null;
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_user_problem, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_user_problem, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Exceptions during binding are printed and swallowed, so a failing row keeps whatever its
        // views showed before.
        try {
            ReporterProblemBean.RowsBean item = mDatas.getRows().get(position);
            holder.tv_ms.setText(item.getQUESTION_CONTENT());
            holder.tv_hf.setText(item.getANSWER_CONTENT());
            holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getQUESTION_DATE()));
            // SUPPORT_COUNT is stringified by concatenation, formatted by StringUtils.formatNum,
            // then suffixed with "点赞".
            holder.tv_look_num.setText(StringUtils.formatNum(item.getSUPPORT_COUNT() + "", false) + "点赞");

            // The image view is set to GONE or VISIBLE on every bind, so a recycled holder never
            // keeps a previous row's visibility.
            if (item.getANSWER_IMG() == null || "".equals(item.getANSWER_IMG())) {
                holder.iv_img.setVisibility(View.GONE);
            } else {
                // ANSWER_IMG holds comma-separated paths, and only the first is shown:
                // "a.jpg,b.jpg" loads "a.jpg". Because split drops trailing empty strings, a value
                // of just "," yields an empty array and takes the GONE branch.
                String[] ss = item.getANSWER_IMG().split(",");
                if (ss.length > 0) {
                    holder.iv_img.setVisibility(View.VISIBLE);
                    // The load is tied to mContext's lifecycle, shows a half-scale thumbnail first
                    // and lets Glide choose disk caching by source.
                    Glide.with(mContext).
                            load(StringUtils.getImgUrl(ss[0]))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                } else {
                    holder.iv_img.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms;//描述
        TextView tv_hf;//回复
        TextView tv_time;//时间
        TextView tv_look_num;//点赞数量
        ImageView iv_img;//显示回复图片
        LinearLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_hf = (TextView) itemView.findViewById(R.id.tv_hf);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is taken at its layout position when tapped, so it stays correct after
            // inserts or removals made since binding.
            ReporterProblemBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.item_click) {
                // Fast repeat taps flagged by ButtonUtils.isFastDoubleClick for this id are
                // dropped.
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                    mClickListener.onClick(v, item);
                }
            }
        }
    }

    public interface OnClickListener {
        public void onClick(View view, ReporterProblemBean.RowsBean rowsBean);
    }

}
