/*
 * Shows the rows of a BeanList in a RecyclerView, one inflated item per row with title, editor,
 * view count and a picture loaded by Glide. The caller supplies the first list and can later
 * replace it with setData or append to it with UpdateData, and both rebind the whole list. A tap
 * on an item's clickable area looks up the row at the holder's current position. It passes that
 * row to the registered OnClickListener, filtered by a double-tap check.
 */
package com.selravel.smartjilin.wlq.audio;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;

public class FragmentItemListAdapter extends RecyclerView.Adapter<FragmentItemListAdapter.ViewHolder> {
    private String TAG = "FragmentItemListAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    /**
     * getItemCount, onBindViewHolder and the holder's click handler all read this field, so
     * replacing it through setData changes what all three see.
     */
    private BeanList mDatas;
    private boolean isclick = false;

    private int numCol;

    public FragmentItemListAdapter(BeanList datas, Context context,int numCol) {
        mDatas = datas;
        mContext = context;
        this.numCol=numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public void setData(BeanList data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends every row of data to the end of the current rows in order, so 10 existing rows plus
     * 5 new ones gives 15. The current bean must already hold a rows list to add to.
     */
    public void UpdateData(BeanList data) {
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose rows list is null reports zero items instead of failing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent each time a holder is created, not from the
        // context given to the constructor.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;
        switch (numCol) {
            case 0:
                holder = new ViewHolder(mInflater.inflate(R.layout.wlq_audio_list_item, viewGroup, false));
                break;
            default:
                holder = new ViewHolder(mInflater.inflate(R.layout.wlq_audio_list_item, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any exception while binding is logged and swallowed. A bad row keeps whatever fields
        // were set before the failure, and the rest of the list still binds.
        try {
            BeanList.RowsBean mBean = mDatas.getRows().get(position);

            viewHolder.tv_title.setText(mBean.getTitle());
            viewHolder.tv_n_zuozhe.setText(mBean.getEditor());
            viewHolder.tv_n_num.setText(mBean.getView());
            Glide.with(mContext).load(mBean.getVideo_pic()).into(viewHolder.iv_img);
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private TextView tv_title,tv_n_zuozhe,tv_n_num;
        private LinearLayout ll_click;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_n_zuozhe=(TextView) itemView.findViewById(R.id.tv_n_zuozhe);
            tv_n_num=(TextView) itemView.findViewById(R.id.tv_n_num);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up at click time from the holder's layout position, so it is read
            // from whatever mDatas holds at that moment.
            BeanList.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_click:
                    // Nothing happens without a registered listener. The double-tap check is
                    // called with the same view id for every row.
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)) {
                            mClickListener.onClick(v, mBean);
                        }
                    }
                    break;
            }
        }
    }


    //点击事件监听器
    public interface OnClickListener {
        /**
         * Receives the tapped view together with the row bound to that item.
         */
        public void onClick(View view, BeanList.RowsBean mBean);
    }


}
