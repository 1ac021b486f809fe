/*
 * Shows hot search suggestions as text items from NewsSearchHotBean rows and reports taps on a
 * title to OnClickListener. The bean is held by reference, and count, binding and click lookup all
 * read its row list. So setData, UpdateData and removeData take effect by replacing or editing
 * that object, followed by the matching notify call. numCol is kept from the constructor and
 * checked when creating holders, but both branches build the same layout and holder.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsSearchHotBean;

public class NewsSearchHotAdapter extends RecyclerView.Adapter<NewsSearchHotAdapter.ViewHolder> {
    private NewsSearchHotBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private String TAG = "NewsSearchHotAdapter";
    private Context mContext;
    private boolean isclick = false;

    private int numCol;

    public NewsSearchHotAdapter(NewsSearchHotBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    //移除数据源
    public void removeData(int Posation) {
        // The row goes first, then the notice, so the count already matches. The position must be
        // valid for the row list.
        mDatas.getRows().remove(Posation);
        notifyItemRemoved(Posation);
    }

    //更新数据源
    public void UpdateData(NewsSearchHotBean mDatas) {
        // With nothing loaded the incoming bean is adopted. Otherwise its rows are appended to the
        // current list. Example: 6 rows plus 3 gives an insertion notice at 6 for 3 items. The
        // incoming row list must be non-null when appending.
        if (this.mDatas == null || this.mDatas.getRows() == null) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        } else {
            int currentItemCount = this.mDatas.getRows().size(); // 用现有的item数量作为插入开始的位置
            this.mDatas.getRows().addAll(mDatas.getRows());
            notifyItemRangeInserted(currentItemCount, mDatas.getRows().size()); // 从currentItemCount开始插入mDatas.getRows().size()个item
        }
    }

    //更新数据源
    public void setData(NewsSearchHotBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null; only its row list may be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view;
        // Whatever numCol is, the same layout is inflated and the same holder is built.
        if (numCol != 0) {
            view = mInflater.inflate(R.layout.adapter_search_hot_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            view = mInflater.inflate(R.layout.adapter_search_hot_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // A failed bind logs a fixed message without the exception and leaves the previous
            // title in place.
            NewsSearchHotBean.RowsBean rowsBean = mDatas.getRows().get(position);
            holder.tv_title.setText(rowsBean.getSEARCH_REC_MESSAGE());


        } catch (Exception e) {
            MyLog.e(TAG, "热门搜索列表异常");
        }

    }

    public interface OnClickListener {
        void onClick(View view, NewsSearchHotBean.RowsBean rowsBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_title = view.findViewById(R.id.tv_title);
            // Only the title view is clickable, not the whole row.
            tv_title.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The row is fetched from the live list at tap time by layout position, before the id
            // check.
            NewsSearchHotBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.tv_title) {
                // The fast-tap guard is keyed on R.id.tv_title, which every row shares, so quick
                // taps on two different suggestions count as one.
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_title)) {
                    mClickListener.onClick(v, rowsBean);
                }
            }
        }
    }
}
