/*
 * Feeds a RecyclerView with one row per area in the bean's rows, showing the area name in red when
 * its id equals the static LocalConfig.LocalAreaID and in dark grey otherwise. The highlight is
 * read only at bind time, so after LocalAreaID changes only rows that are bound again show the new
 * colour. A tap on a row's item_click view goes through the holder to the registered listener,
 * together with that row's bean.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CityAreaBean;
import com.selravel.smartjilin.model.LocalConfig;

/**
 * 区域选择列表（首页区域弹窗）：每行一个区域名称，当前区域（LocalConfig.LocalAreaID）高亮。
 * A tap reports R.id.item_click and the area; the caller stores it and closes the popup.
 */
public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.ViewHolder> {
    private CityAreaBean mDatas;
    private Context mContext;
    private int numCol;
    private OnClickListener mClickListener;

    /**
     * @param datas the areas; null (not loaded yet) shows an empty list
     */
    public CitySelectAdapter(CityAreaBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, CityAreaBean.RowsBean bean);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null bean or null rows counts as zero rows, so onBindViewHolder and the click path are
        // only reached with a valid index and can call getRows() without null checks.
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityAreaBean.RowsBean item = mDatas.getRows().get(position);
        holder.tv_title.setText(item.getArea_name() == null ? "" : item.getArea_name());
        // Example: with LocalAreaID 3, the row whose area id is 3 gets the highlight colour and
        // every other row gets the normal one.
        boolean current = item.getArea_id() == LocalConfig.LocalAreaID;
        // Both branches set a colour because holders are recycled; a holder that once showed the
        // current area would otherwise keep its highlight on another area.
        holder.tv_title.setTextColor(current ? 0xFFE53935 : 0xFF333333);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            // The listener is attached to the item_click child rather than to the whole row, so
            // taps outside that view are not reported.
            view.findViewById(R.id.item_click).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition can be NO_POSITION (-1) while a layout is pending, and the list
            // may have changed since the bind; the bounds check drops such taps.
            int position = getLayoutPosition();
            if (mClickListener != null && position >= 0 && position < getItemCount()) {
                mClickListener.onClick(v, mDatas.getRows().get(position));
            }
        }
    }
}
