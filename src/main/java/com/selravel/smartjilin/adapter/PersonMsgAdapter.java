/*
 * Lists personal messages from a PersonMsgBean's rows in a RecyclerView, each row showing title,
 * content, a formatted date and a labelled source type. The data flow mirrors the points adapter:
 * the constructor and setData replace the bean, UpdateData appends a page and removeData deletes
 * one row, each with a matching notification. Each ViewHolder registers itself as the click
 * handler on its item_click area. On a tap it looks up the row by layout position and forwards it
 * to the optional listener, dropping taps that ButtonUtils reports as fast repeats.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.PersonMsgBean;

public class PersonMsgAdapter extends RecyclerView.Adapter<PersonMsgAdapter.ViewHolder> {
    private String TAG = "PersonMsgAdapter";
    private LayoutInflater mInflater;
    private PersonMsgBean mDatas;
    private Context mContext;
    private OnClickListener mClickListener;
    private int numCol;
    private boolean isclick = false;

    public PersonMsgAdapter(PersonMsgBean datas, Context context, int col) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = col;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * Appends when rows exist and announces only the new range, for example positions 8 through 11
     * when 4 rows join 8. Otherwise it replaces the bean and refreshes everything.
     */
    public void UpdateData(PersonMsgBean datas){
        if(this.mDatas != null && this.mDatas.getRows()!=null) {
            int size = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(size,datas.getRows().size());
        }else{
            this.mDatas  = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(PersonMsgBean datas){
        this.mDatas  = datas;
        notifyDataSetChanged();
    }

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
        mInflater = LayoutInflater.from(viewGroup.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_person_msg,viewGroup, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_person_msg,viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A binding failure for one row is printed and may leave that row partly filled, but it
        // does not stop the list.
        try {
            PersonMsgBean.RowsBean item = this.mDatas.getRows().get(position);
            holder.tv_title.setText(item.getMESSAGE_TITLE());
            holder.tv_ms.setText(item.getMESSAGE_CONTENT());
            // MESSAGE_DATE is passed straight to DateUtils.convertTimeToFormat for display.
            holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getMESSAGE_DATE()));
            // The source type name is shown after a fixed "message source" label.
            holder.tv_from.setText("消息来源:"+item.getMESSAGE_TYPE_NAME());
            } catch (Exception ec) {
            ec.printStackTrace();
        }

    }

    /**
     * Declared as an inner class so onClick can read the adapter's mDatas and mClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title,tv_ms,tv_time,tv_from;
        LinearLayout item_click;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_from = itemView.findViewById(R.id.tv_from);
            item_click = itemView.findViewById(R.id.item_click);
            // Only the item_click area receives taps, not the whole item view.
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row currently drawn at this holder, so the entity
            // matches what the user tapped even after inserts or removals.
            PersonMsgBean.RowsBean entity = mDatas.getRows().get(getLayoutPosition());
            // The listener fires only when the view id matches, a listener is set and
            // isFastDoubleClick returns false. That check is keyed by R.id.item_click, which is
            // the same id for every row.
            if (view.getId() == R.id.item_click && mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                mClickListener.onClick(view, entity);
            }
        }
    }

    public interface OnClickListener {
        void onClick(View view, PersonMsgBean.RowsBean data);
    }
}
