/*
 * Shows news rows from a NewsBean in a RecyclerView, one item_n_top layout per row with a title, a
 * source and a read count. The adapter keeps one bean whose rows list backs the display: setData
 * replaces the bean, UpdateData appends to its list in place and removeData deletes from it, and
 * each is followed by the matching notification. Binding hides the source and count views when the
 * row has nothing to show. A tap on item_click passes the row, its NEWS_FROM value as the link
 * type and its position to the registered OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;
import com.xuexiang.xutil.common.StringUtils;

public class HomeTopItemAdapter extends RecyclerView.Adapter<HomeTopItemAdapter.ViewHolder> {
    private Context mContext;
    private String TAG = "HomeTopItemAdapter";
    private LayoutInflater mInflater;
    private NewsBean mDatas;
    private OnClickListener mClickListener;
    private int numCol;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    public HomeTopItemAdapter(NewsBean datas, Context context, int num) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = num;
    }

    /**
     * Extends the current rows rather than replacing them, so existing positions stay valid and
     * only the new range is reported. For example, with 20 rows and 10 incoming, items 20 to 29
     * are announced. If no rows list exists yet, the incoming bean becomes the data and the list
     * is fully redrawn.
     */
    public void UpdateData(NewsBean bs) {
        if (mDatas != null && mDatas.getRows() != null) {
            int startnum = mDatas.getRows().size();
            mDatas.getRows().addAll(bs.getRows());
            notifyItemRangeInserted(startnum, bs.getRows().size());
        } else {
            mDatas = bs;
            notifyDataSetChanged();
        }
    }

    public void setData(NewsBean bs) {
        mDatas = bs;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    public NewsBean getBean() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A missing rows list reads as zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public HomeTopItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_n_top, parent, false);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // detach the item view from any parent it is still attached to before rebinding
            if (holder.itemView.getParent() != null) {
                ((ViewGroup)holder.itemView.getParent()).removeView(holder.itemView);
            }
            NewsBean.RowsBean itemBean = mDatas.getRows().get(position);
            // Appending an empty string turns a null title into the text "null" rather than
            // passing null to setText.
            holder.tv_title.setText(itemBean.getNEWS_TITLE() + "");

            // Both branches set visibility explicitly because recycled holders keep the state of
            // their previous row. A blank or whitespace-only source hides the view.
            if(!StringUtils.isEmptyTrim(itemBean.getNEWS_SOURCE())) {
                holder.tv_from.setVisibility(View.VISIBLE);
                holder.tv_from.setText(itemBean.getNEWS_SOURCE());
            }else {
                holder.tv_from.setVisibility(View.GONE);
            }
            // A NEWS_OUT_IS of 0 hides the read count. Any other value shows NEWS_VIEW, formatted
            // by formatNum, with the 阅 suffix.
            if(itemBean.getNEWS_OUT_IS()==0){
                holder.tv_look_num.setVisibility(View.GONE);
            }else {
                holder.tv_look_num.setVisibility(View.VISIBLE);
                holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(itemBean.getNEWS_VIEW()),false)+"阅");
            }
        }catch (Exception e){
            // Binding failures are only logged, so a bad row can leave its views partly updated
            // instead of crashing the list.
            MyLog.e(TAG,"加载异常="+e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_from,tv_look_num,tv_lable;
        SymbolTextView tv_title;

        LinearLayout ll_item_click;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int itemViewType) {
            super(itemView);
            initView(itemView, itemViewType);
        }

        private void initView(View itemView, int itemViewType) {
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_lable = itemView.findViewById(R.id.tv_lable);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);

            ll_item_click = itemView.findViewById(R.id.item_click);
            ll_item_click.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            NewsBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        // NEWS_FROM is passed to the listener as the linkType argument. The call
                        // happens only if a listener is set and isFastDoubleClick returns false
                        // for item_click.
                        mClickListener.onClick(v, itemBean, itemBean.getNEWS_FROM(),getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnClickListener {
        public void onClick(View view, NewsBean.RowsBean bean, int linkType, int position);
    }
}
