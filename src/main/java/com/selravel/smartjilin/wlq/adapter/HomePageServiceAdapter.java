/*
 * Shows the entries of a HomePageBean.ColumnBean as service tiles, each with a name and a
 * Picasso-loaded icon, and passes taps on a tile to a registered listener along with its entry.
 * setData replaces the data and UpdateData extends it, while binding and clicks both index the
 * held bean's lists by position.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.HomePageBean;
import com.squareup.picasso.Picasso;

public class HomePageServiceAdapter extends RecyclerView.Adapter<HomePageServiceAdapter.ViewHolder> {
    private String TAG = "HomePageServiceAdapter";
    /**
     * Must be non-null before the RecyclerView asks for items, since getItemCount calls getLists
     * on it directly.
     */
    private HomePageBean.ColumnBean mDatas;

    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;
    private int numCol;

    public HomePageServiceAdapter(HomePageBean.ColumnBean datas, Context context, int NumCol) {

        mDatas = datas;
        mContext = context;
        this.numCol = NumCol;
    }
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View v, HomePageBean.ColumnBean.ListsBean item);
    }

    /**
     * Adds each entry of datas' lists, in order, to the lists of the held bean and redraws every
     * tile; both lists must be non-null, and duplicates are kept.
     */
    public void UpdateData(HomePageBean.ColumnBean datas) {
        for (int i = 0; i < datas.getLists().size(); i++) {
            mDatas.getLists().add(datas.getLists().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held bean, dropping earlier tiles, and redraws all of them.
     */
    public void setData(HomePageBean.ColumnBean datas) {
        mDatas = null;
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null lists give zero tiles instead of an error.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        mInflater = LayoutInflater.from(group.getContext());


        // Case 0 and the default inflate the same wlq_home_service layout, so numCol does not
        // change which row is built.
        switch (numCol) {
            case 0:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_service, group, false));
            default:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_service, group, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding errors, such as a position outside the list, are logged and swallowed, so one
        // bad entry leaves its tile unfilled but the list keeps running.
        try {
            HomePageBean.ColumnBean.ListsBean listsBean = mDatas.getLists().get(position);

            holder.tv_home_service.setText(listsBean.getColumnname());
            Picasso.with(mContext).load(listsBean.getIcon()).into(holder.iv_home_service);

        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_home_service;
        private TextView tv_home_service;
        private LinearLayout ll_home_service;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_home_service = (ImageView) itemView.findViewById(R.id.iv_home_service);
            tv_home_service = (TextView) itemView.findViewById(R.id.tv_home_service);
            ll_home_service = (LinearLayout) itemView.findViewById(R.id.ll_home_service);


            // Only the ll_home_service container is clickable, so the layout must hold a
            // LinearLayout with that id or construction throws.
            ll_home_service.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition picks the entry the tile shows when it is tapped.
            HomePageBean.ColumnBean.ListsBean listsBean = mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_home_service:
                    // There is no fast-double-click filter here, so every tap reaches the
                    // listener.
                    if (mClickListener != null) {
                        mClickListener.onClick(v, listsBean);
                    }
                    break;
            }
        }
    }
}
