/*
 * Shows saved search words in a RecyclerView, one row per RowsBean, each with a title and a delete
 * icon. All rows live in one NewsSearchRecordBean whose rows list is read by getItemCount, binding
 * and click handling alike. setData, UpdateData and removeData change that same list and then
 * notify the RecyclerView. Taps on the title or the delete icon pass through ViewHolder to the
 * single OnClickListener set by setOnClickListener, which receives the tapped view, its row and
 * its position.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsSearchRecordBean;

public class NewsSearchRecordAdapter extends RecyclerView.Adapter<NewsSearchRecordAdapter.ViewHolder> {


    private String TAG = "ChildItemAdapter";
    private  NewsSearchRecordBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isclick = false;
    private int numCol;
    /**
     * Stays null until setOnClickListener is called; while it is null, taps are ignored.
     */
    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public NewsSearchRecordAdapter(NewsSearchRecordBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;

    }

    // Appends the new rows, or replaces the data if there is none yet
    public void UpdateData(NewsSearchRecordBean mDatas) {
        if (this.mDatas==null || this.mDatas.getRows()==null){
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }else{
            // The old size is the index of the first appended row. For example, with 10 rows
            // present and 5 arriving, rows 10 to 14 are announced as inserted. Only the incoming
            // rows are copied in; the incoming bean object is not kept.
            int pos = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(mDatas.getRows());
            notifyItemRangeInserted(pos,mDatas.getRows().size());
        }
    }

    /**
     * Replaces the whole bean even when rows already exist, unlike UpdateData. A null bean shows
     * as an empty list because getItemCount returns 0.
     */
    public void setData(NewsSearchRecordBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * position must index an existing row. Notifying a single removal lets the RecyclerView
     * animate just that row.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view = null;
        if(numCol == 0){
            view = mInflater.inflate(R.layout.adapter_search_record_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }else{
            view = mInflater.inflate(R.layout.adapter_search_record_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try{
            // Any exception while reading the row or setting the text is logged, so the row keeps
            // whatever text it showed before.
            NewsSearchRecordBean.RowsBean model = mDatas.getRows().get(position);
            holder.tv_title.setText(model.getSEARCH_WORD());
        }catch (Exception e){
            MyLog.e(TAG,"历史搜索列表异常");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;
        ImageView iv_del;
        public ViewHolder(View view) {
            super(view);
            tv_title =  view.findViewById(R.id.tv_title);
            iv_del =  view.findViewById(R.id.iv_del);
            tv_title = view.findViewById(R.id.tv_title);
            tv_title.setOnClickListener(this);
            iv_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up when the tap happens, using the current layout position, so it
            // follows earlier removals and insertions.
            NewsSearchRecordBean.RowsBean model = mDatas.getRows().get(getLayoutPosition());
            int id = v.getId();
            if (id == R.id.tv_title) {
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_title)) {
                    mClickListener.onClick(v, model, getLayoutPosition());
                }
            } else if (id == R.id.iv_del) {
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_del)) {
                    mClickListener.onClick(v, model, getLayoutPosition());
                }
            }
        }

    }
    /**
     * Both the title and the delete icon report here; the receiver tells them apart by the view's
     * id.
     */
    public interface OnClickListener {
        void onClick(View view, NewsSearchRecordBean.RowsBean model, int position);
    }

}
