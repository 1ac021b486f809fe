/*
 * Lists the packs of a WLHJZBean in a RecyclerView as text rows showing the pack name and
 * description. setData swaps in a new bean, and UpdateData appends rows to the current one. Each
 * tap on item_click passes the row at its current position to the registered OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.WLHJZBean;

public class HomeWLHJZItemAdapter extends RecyclerView.Adapter<HomeWLHJZItemAdapter.ViewHolder> {
    private String TAG = "HomeWLHJZItemAdapter";

    private Context mContext;
    private int numCol;
    private WLHJZBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private boolean isclick = false;

    public HomeWLHJZItemAdapter(WLHJZBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnClickListener {
        void onClick(View view, WLHJZBean.RowsBean itemBean);
    }

    /**
     * 将点击事件监听传递过来,并赋值给全局的监听
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 追加数据
     */
    public void UpdateData(WLHJZBean datas) {
        // Without an existing row list, the new bean is taken as is and every row is rebound.
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = datas;
            notifyDataSetChanged();
        } else {
            // Appended rows begin at the old size; with 5 held and 3 new, positions 5 to 7 are
            // reported as inserted.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(positionStart, datas.getRows().size());
        }
    }

    /**
     * 重置数据
     */
    public void setData(WLHJZBean datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Removing from the list first keeps getItemCount consistent when the view handles the
        // removal.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null bean or null row list shows as an empty list.
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public HomeWLHJZItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_wlh_jz, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final HomeWLHJZItemAdapter.ViewHolder holder, final int position) {
        try {
            WLHJZBean.RowsBean item = mDatas.getRows().get(position);
            // Each row shows only the pack name and pack description.
            holder.tv_title.setText(item.getPack_name());
            holder.tv_ms.setText(item.getPack_ms());
        } catch (Exception e) {
            // Exceptions while binding are printed, and the holder then keeps its earlier text.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        TextView tv_title;
        TextView tv_ms;
        LinearLayout item_click;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            item_click = itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is read by layout position when tapped, so it follows the list as currently
            // shown.
            WLHJZBean.RowsBean itemBean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.item_click:
                    if (null != mClickListener) {
                        // The listener is called only if set and only when
                        // ButtonUtils.isFastDoubleClick returns false for this view id.
                        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                            mClickListener.onClick(view, itemBean);
                        }
                    }
                    break;
            }
        }
    }
}
