/*
 * Shows topic rows from a HomeZhuanTiBean in a RecyclerView, all with one item layout whose
 * picture is loaded from the row's special_picture through Glide. UpdateData appends, setData
 * replaces and removeData drops a row, and each sends the matching RecyclerView notification.
 * Tapping a row's root passes the clicked view and its row to the registered OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.HomeZhuanTiBean;

public class ZhuanTiListAdapter extends RecyclerView.Adapter<ZhuanTiListAdapter.ViewHolder> {
    private String TAG = "ZhuanTiListAdapter";
    private Context mContext;
    private HomeZhuanTiBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int numCol;
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;

    public ZhuanTiListAdapter(HomeZhuanTiBean datas, Context context, int col) {
        mDatas = datas;
        mContext = context;
        numCol = col;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends when rows exist and notifies only the new range. For example, 8 rows plus 4 gives
     * notifyItemRangeInserted(8, 4). With no bean or rows yet, the new bean replaces the old one
     * and all rows are redrawn. On the append path datas and its rows must be non-null.
     */
    public void UpdateData(HomeZhuanTiBean datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int size = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(size, datas.getRows().size());
        } else {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    public void setData(HomeZhuanTiBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero rows, but mDatas itself must be non-null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        ViewHolder holder = null;
        // Every row uses the same layout whatever the view type.
        view = mInflater.inflate(R.layout.item_zt_item, viewGroup, false);
        holder = new ViewHolder(view, i);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            HomeZhuanTiBean.RowsBean item = mDatas.getRows().get(position);
            // Only the picture is bound. AUTOMATIC lets Glide choose the disk caching mode, and
            // thumbnail(0.5f) shows a half-size version first. Exceptions are logged and
            // swallowed.
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(item.getSpecial_picture()))
                    .apply(ImgUtils.newCorners(10, 0, 0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);

        } catch (Exception e) {
            MyLog.e("ZhuanTiListAdapter", "加载异常=" + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_item_click;
        // 标题
        TextView tv_title;
        // 图片
        ImageView iv_img;
        //标签
        TextView tv_time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(View view, int viewType) {
            super(view);
            initView(view, viewType);
        }

        private void initView(View view, int viewType) {
            // The title view in this layout must be a SymbolTextView, or this cast throws
            // ClassCastException.
            tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
            iv_img = view.findViewById(R.id.iv_img);
            tv_time = view.findViewById(R.id.tv_time);
            ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
            // Only the root is registered, so onClick receives nothing but item_click.
            ll_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by layout position at click time. The listener is skipped when
            // it is unset or when isFastDoubleClick returns true.
            HomeZhuanTiBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if (null != mClickListener && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, item);
                    }
                    break;
            }
        }
    }

    public interface OnClickListener {
        void onClick(View view, HomeZhuanTiBean.RowsBean item);
    }
}
