/*
 * Lists the comments of a LiveCommentBean in a RecyclerView, with one adapter_live_pinglun row per
 * comment showing the member nickname, a colon and the comment text. Rows live in the bean's list:
 * UpdateData grows it, setData swaps the bean and removeData shrinks it, and each call is paired
 * with a RecyclerView notify so only the affected rows redraw.
 */
package com.selravel.smartjilin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveCommentBean;

public class LivePingLunAdapter extends RecyclerView.Adapter<LivePingLunAdapter.ViewHolder> {

    private String TAG = "LivePingLunAdapter";
    private Context mContext;
    private int numCol;//列
    private boolean isclick = false;

    private LayoutInflater mInflater;
    private LiveCommentBean mDatas;
    private LivePingLunAdapter.OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View v, LiveCommentBean.RowsBean bean);
    }

    public LivePingLunAdapter(LiveCommentBean datas, Context context, int cols) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = cols;
    }
    public void setOnClickListener(LivePingLunAdapter.OnClickListener listener) {
        this.mClickListener = listener;
    }
    /**
     * Appends to the existing list and announces only the new range; for example, 20 rows plus a
     * page of 10 gives notifyItemRangeInserted(20, 10). If there is no list yet, the whole bean is
     * taken and the list fully redrawn.
     */
    public void UpdateData(LiveCommentBean datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int start = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(start, datas.getRows().size());
        } else {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(LiveCommentBean datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }
    /**
     * The notify call moves each later row up one position so positions keep matching list
     * indexes.
     */
    public void removeData(int pos) {
        mDatas.getRows().remove(pos);
        notifyItemRemoved(pos);
    }
    @Override
    public int getItemCount() {
        // A null row list counts as zero comments.
        if(mDatas.getRows() != null){
            return mDatas.getRows().size();
        }
        return 0;
    }

    @Override
    public LivePingLunAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
       if(numCol != 0){
            return  new LivePingLunAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_live_pinglun, parent, false)) ;
        }else{
            return  new LivePingLunAdapter.ViewHolder(mInflater.inflate(R.layout.adapter_live_pinglun, parent, false));
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nick;
        TextView tv_nr;

        /**
         * Both TextViews are looked up once per holder, so binding only has to set text.
         */
        public ViewHolder(View v) {
            super(v);
            tv_nick = v.findViewById(R.id.tv_nick);
            tv_nr = v.findViewById(R.id.tv_nr);

        }
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // If reading or binding a row throws, the stack trace is printed and the holder keeps its
        // previous text.
        try {
            final LiveCommentBean.RowsBean bean = mDatas.getRows().get(position);
            // The colon after the nickname makes the row read as the nickname followed by the
            // comment.
            holder.tv_nick.setText(bean.getMember_nickname()+":");
            holder.tv_nr.setText(bean.getComment_nr());
        } catch (Exception e) {
         e.printStackTrace();
        }
    }

}
