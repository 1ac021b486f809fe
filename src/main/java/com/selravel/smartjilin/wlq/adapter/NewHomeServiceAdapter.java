/*
 * Shows the entries of a HomePageBean.ColumnBean as RecyclerView cells, each with an icon loaded
 * through GlideImageLoader and the entry's column name. Each cell's ll_click container forwards
 * clicks, with rapid repeats filtered by ButtonUtils, to the optional OnClickListener together
 * with the bean at that position. setData swaps the backing column, while UpdateData appends to
 * its list; both refresh every cell.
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
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.wlq.widget.GlideImageLoader;

/**
 * @ClassName: NewHomeServiceAdapter
 * @Description: 本地服务分栏的条目适配器
 */
public class NewHomeServiceAdapter extends RecyclerView.Adapter<NewHomeServiceAdapter.ViewHolder> {
    private String TAG = "NewHomeServiceAdapter";
    /**
     * Must be non-null: getItemCount and click handling call getLists() on it without a check.
     */
    private HomePageBean.ColumnBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isclick = false;
    private OnClickListener mClickListener;
    /**
     * Read only in onCreateViewHolder, where every value picks the same layout.
     */
    private int numCol;
    public interface OnClickListener {
        void onClick(View view, HomePageBean.ColumnBean.ListsBean mBean);
    }

    /**
     * Keeps the caller's ColumnBean by reference, so UpdateData adds into the caller's own list.
     */
    public NewHomeServiceAdapter(HomePageBean.ColumnBean datas, Context context, int NumCol) {
        mDatas = datas;
        mContext = context;
        numCol = NumCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public void setData(HomePageBean.ColumnBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends each new entry after the current ones and redraws all cells; both lists must be
     * non-null.
     */
    public void UpdateData(HomePageBean.ColumnBean data) {
        for (int i = 0; i < data.getLists().size(); i++) {
            mDatas.getLists().add(data.getLists().get(i));
        }
        notifyDataSetChanged();
    }

    //适配器注册事件的细节和ListView的OnItemClickListener事件类似，
    // 点击事件要传递条目的bean对象。以便详情页面等使用。
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tv_title;
        ImageView iv_img;
        LinearLayout ll_click;

        //在构造函数中进行具体布局的初始化
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
            // Only the ll_click container takes clicks, so onClick handles only that id.
            ll_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Resolved at click time by layout position, so after setData the bean comes from the
            // replacement list.
            HomePageBean.ColumnBean.ListsBean mBean=mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.ll_click:
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_click)) mClickListener.onClick(v,mBean);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // Both branches inflate wlq_home_service_item, so numCol does not change which layout is
        // used.
        switch (numCol) {
            case 0:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_service_item, viewGroup, false));
        default: return new ViewHolder(mInflater.inflate(R.layout.wlq_home_service_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A failed icon load or title lookup is logged, and the cell keeps whatever a recycled
        // holder showed before.
        try {
            HomePageBean.ColumnBean.ListsBean mBean=mDatas.getLists().get(i);
            new GlideImageLoader().displayImage(mContext,mBean.getIcon(),viewHolder.iv_img);
            viewHolder.tv_title.setText(mBean.getColumnname());
           } catch (Exception e) { MyLog.e(TAG,"加载异常="+e.getMessage()); }

    }

}
