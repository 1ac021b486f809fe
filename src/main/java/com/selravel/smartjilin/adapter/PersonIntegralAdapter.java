/*
 * Displays point-earning log entries from an IntegralBean's rows in a RecyclerView, each row
 * showing the rule name, the score with a leading plus sign and a formatted date. Rows come in
 * through the constructor or setData, which replace the bean, or UpdateData, which appends a
 * further page. removeData deletes one row. Each of these changes is followed by the matching
 * RecyclerView notification so the shown rows stay aligned with the list that getRows returns.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.DateUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.IntegralBean;

public class PersonIntegralAdapter extends RecyclerView.Adapter<PersonIntegralAdapter.ViewHolder> {
    private String TAG = "PersonIntegralAdapter";
    private LayoutInflater mInflater;
    private IntegralBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    private int numCol;
    private boolean isclick = false;

    public PersonIntegralAdapter(IntegralBean datas, Context context, int col) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = col;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * When rows already exist, the new rows are appended and only the added range is announced;
     * for example, 20 existing rows plus 10 new ones notify insertions at positions 20 through 29.
     * Otherwise the incoming bean replaces the current one and the whole list is refreshed.
     */
    public void UpdateData(IntegralBean datas){
        if(this.mDatas != null && this.mDatas.getRows()!=null) {
            int size = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(size,datas.getRows().size());
        }else{
            this.mDatas  = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(IntegralBean datas){
        this.mDatas  = datas;
        notifyDataSetChanged();
    }

    /**
     * The position must be a valid index into the rows; notifyItemRemoved lets the view shift
     * later rows up to match the list.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A bean whose rows are null shows as an empty list.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent's context each time a holder is created.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_person_integral,viewGroup, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_person_integral,viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A failure while binding one row is printed and may leave that row partly filled, but it
        // does not abort the list.
        try {
            IntegralBean.RowsBean item = this.mDatas.getRows().get(position);
            holder.tv_ms.setText(item.getINTEGRAL_RULE_NAME());
            // A score of 5 is shown as "+5".
            holder.tv_num.setText("+"+String.valueOf(item.getINTEGRAL_LOG_SCORES()));
            holder.tv_time.setText(DateUtils.timedate(String.valueOf(item.getINTEGRAL_LOG_DATE())));
            } catch (Exception ec) {
            ec.printStackTrace();
        }

    }

    /**
     * Caches the three TextViews once per holder so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ms,tv_num,tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public interface OnClickListener {
        void onClick(View view, IntegralBean.RowsBean data);
    }
}
