/*
 * Fills a RecyclerView with one card per row of a ReporterProblemBean, showing the question text,
 * its formatted date and the asker's name. The held bean's row list is edited in place: setData
 * and the constructor replace it, UpdateData appends a page and removeData drops a row, each
 * followed by the matching RecyclerView notification. A tap on a row's item_click view goes to the
 * registered OnClickListener with that row's bean.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ReporterProblemBean;

public class ReporterProblemAdapter extends RecyclerView.Adapter<ReporterProblemAdapter.ViewHolder> {
    private String TAG = "ReporterProblemAdapter";
    private ReporterProblemBean mDatas;
    private boolean isclick = false;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays null until setOnClickListener is called; while it is null, taps are ignored.
     */
    private OnClickListener mClickListener;
    private int numCol;

    public void setOnClickListener(OnClickListener l) {
        this.mClickListener = l;
    }

    public ReporterProblemAdapter(ReporterProblemBean mobilePortalBean, Context context, int numCol) {
        mDatas = mobilePortalBean;
        mContext = context;
        this.numCol = numCol;
    }

    /**
     * 已有数据时追加到末尾，否则直接替换
     */
    public void UpdateData(ReporterProblemBean mobilePortalBean) {
        if (mDatas != null && mDatas.getRows() != null) {
            // Size is read before addAll, so 15 held rows plus a 5-row page notify positions 15 to
            // 19. The incoming bean and its rows must be non-null here.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(mobilePortalBean.getRows());
            notifyItemRangeInserted(positionStart, mobilePortalBean.getRows().size());
        } else {
            // If nothing is held, the incoming bean becomes the data and the whole list redraws.
            mDatas = mobilePortalBean;
            notifyDataSetChanged();
        }
    }

    public void setData(ReporterProblemBean mobilePortalBean) {
        mDatas = mobilePortalBean;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be a valid index into the current rows.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null bean or null row list yields zero rows.
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = null;
        if (numCol != 0) {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_problem, parent, false));
        } else {
            viewHolder = new ViewHolder(mInflater.inflate(R.layout.adapter_reporter_problem, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding failures are printed and swallowed, leaving the row's earlier text in place.
        try {
            ReporterProblemBean.RowsBean item = mDatas.getRows().get(position);
            holder.tv_ms.setText(item.getQUESTION_CONTENT());
            // The raw QUESTION_DATE goes through DateUtils.convertTimeToFormat before display.
            holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getQUESTION_DATE()));
            holder.tv_n_user.setText(item.getQUESTION_NAME());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms;//描述
        TextView tv_time;//时间
        TextView tv_n_user;//姓名
        LinearLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = (TextView) itemView.findViewById(R.id.tv_ms);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_n_user = (TextView) itemView.findViewById(R.id.tv_n_user);
            item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position at the moment of the tap, so the bean matches what is on
            // screen after inserts or removals.
            ReporterProblemBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.item_click) {
                // Callbacks fire only when a listener is set and ButtonUtils.isFastDoubleClick
                // does not flag the tap.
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
