/*
 * Lists the rows of a BeanList, each showing the title joined to getMiaoshu, plus getFrom and
 * getView, and marks one row, thisPosition, as the current one. The marked row gets the
 * lemonchiffon title color, the ic_audio_dialog_play icon and marquee ellipsizing. Every other row
 * is reset to white, ic_audio_dian and no ellipsizing, which recycled holders need. Taps report
 * the bean and its layout position to an optional listener.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.wlq.audio.BeanList;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.MarqueeTextView;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    private final String TAG = "DialogListAdapter";
    private LayoutInflater mInflater;

    private int numCol = 0;
    private BeanList mDatas;
    private Context mContext;

    private boolean isclick = false;

    /**
     * Index of the marked row. It starts at 0, so the first row is marked until it is changed. No
     * range check is made, so a value like -1 or one past the end marks no row.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index and triggers no rebind, so the caller must notify the adapter before
     * the highlight moves.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public interface OnClickListener {
        /**
         * Receives the tapped view, its bean and the row's layout position, which a caller can
         * pass back to setThisPosition.
         */
        void onClick(View v, BeanList.RowsBean mBean, int position);
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    //第一次加载数据 new Adapter的时候
    public DialogListAdapter(BeanList datas, Context context, int NumCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = NumCol;
    }

    //重新加载数据
    public void setData(BeanList data) {
        // Replaces the held bean as a whole and rebinds all rows. thisPosition is kept, so it now
        // refers to the same index in the new rows.
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void UpdateData(BeanList data) {

        // Appends each new row to the held bean's list in order. Both beans need non-null rows,
        // and thisPosition keeps its index because the appended rows come after it.
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Null rows give an empty list, but mDatas itself must be set.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = null;
        int itemType = numCol;
        // Both branches inflate wlq_audio_dialog_item, so numCol does not change the row layout.
        switch (itemType) {
            case 0:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_audio_dialog_item,
                                viewGroup, false));
                break;
            default:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_audio_dialog_item,
                                viewGroup, false));

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            BeanList.RowsBean mBean = mDatas.getRows().get(position);
            // The title and getMiaoshu are joined by five spaces into one marquee text.
            viewHolder.tv_title.setText(mBean.getTitle() + "     " + mBean.getMiaoshu());
            viewHolder.tv_zuozhe.setText(mBean.getFrom());
            viewHolder.tv_bfcs.setText(mBean.getView());
            // Both branches set all three properties, so a recycled holder never keeps the
            // highlight of the row it showed before.
            if (position == getthisPosition()) {
                viewHolder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.lemonchiffon));
                viewHolder.iv_dian.setImageResource(R.mipmap.ic_audio_dialog_play);
                viewHolder.tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                viewHolder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.iv_dian.setImageResource(R.mipmap.ic_audio_dian);
                viewHolder.tv_title.setEllipsize(null);
            }
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_dian;
        private MarqueeTextView tv_title;
        private TextView tv_zuozhe, tv_bfcs;
        private RelativeLayout rel_click;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_dian = (ImageView) itemView.findViewById(R.id.iv_dian);
            tv_title = (MarqueeTextView) itemView.findViewById(R.id.tv_title);
            tv_zuozhe = (TextView) itemView.findViewById(R.id.tv_zuozhe);
            tv_bfcs = (TextView) itemView.findViewById(R.id.tv_bfcs);
            rel_click = (RelativeLayout) itemView.findViewById(R.id.rel_click);
            rel_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean and the reported position are both read from getLayoutPosition at tap time,
            // so they agree with the list after appends.
            BeanList.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rel_click:
                    if (mClickListener != null) {//这里注意了 判断不为空才能接口回调
                        // Every row passes the same id to ButtonUtils.isFastDoubleClick, and the
                        // callback runs only when it returns false.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rel_click)) {

                            mClickListener.onClick(v, mBean, getLayoutPosition());
                        }
                    }
                    break;
            }
        }
    }
}
