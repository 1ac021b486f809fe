/*
 * Shows the rows of one LiveBean as list items with a rounded image, a title and a view count, and
 * passes item taps to an outside listener. The adapter keeps the LiveBean itself and reads its row
 * list on every count, bind and click. setData, UpdateData and removeData therefore work by
 * replacing or changing that shared object and then sending the matching notify call. The
 * ViewHolder handles clicks: it looks up the row at its current layout position and ignores quick
 * repeat taps before calling OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveBean;

public class LiveReviewAdapter extends RecyclerView.Adapter<LiveReviewAdapter.ViewHolder> {
    private LiveBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private String TAG = "LiveReviewAdapter";
    private Context mContext;
    private int numCol;

    public LiveReviewAdapter(LiveBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    //移除数据源
    public void removeData(int Posation) {
        // The row is removed before the notify call, so RecyclerView already sees the smaller
        // count. The position must be inside the row list, or remove throws.
        mDatas.getRows().remove(Posation);
        notifyItemRemoved(Posation);
    }

    //更新数据源
    public void UpdateData(LiveBean mDatas) {
        // With no current bean or row list, the incoming bean replaces it outright. Otherwise its
        // rows are appended to the existing list, and the existing list object is kept. Example:
        // with 10 rows and 5 arriving, positions 10 to 14 are reported as inserted. In the append
        // branch the incoming bean must have a non-null row list, because both addAll and size are
        // called on it.
        if (this.mDatas == null || this.mDatas.getRows() == null) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        } else {
            int currentItemCount = this.mDatas.getRows().size(); // 用现有的item数量作为插入开始的位置
            this.mDatas.getRows().addAll(mDatas.getRows());
            notifyItemRangeInserted(currentItemCount, mDatas.getRows().size()); // 从currentItemCount开始插入mDatas.getRows().size()个item
        }
    }

    //添加数据源
    public void setData(LiveBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null row list gives 0, but mDatas itself must not be null here.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_live_review, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Any exception while binding is caught and logged, and the holder's views keep
            // whatever they showed before.
            LiveBean.RowsBean rowsBean = mDatas.getRows().get(position);
            // Concatenating with an empty string turns whatever the getter returns into text for
            // the TextView.
            holder.tv_title.setText(rowsBean.getDirect_name() + "");
            holder.tv_look.setText(rowsBean.getDirect_view() + "");
            // Glide loads the URL built by StringUtils.getImgUrl from the picture field, shows a
            // half-size thumbnail first, and applies the corner transform from ImgUtils.
            Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getDirect_picture()))//加载地址
                    .apply(ImgUtils.newCorners(5, 0, 0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//修改缓存模式
                    .into(holder.iv_img);

        } catch (Exception e) {
            MyLog.e("ZhuanTiListAdapter", "加载异常=" + e.getMessage());
        }

    }

    public interface OnClickListener {
        void onClick(View view, LiveBean.RowsBean rowsBean);
    }

    /**
     * An inner (non-static) class, so click handling can read the adapter's mDatas and
     * mClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        LinearLayout ll_item_click;
        TextView tv_title,tv_look;
        /**
         * This constructor looks up no views and sets no click listener; onCreateViewHolder uses
         * the two-argument one.
         */
        public ViewHolder(View view) {
            super(view);
        }

        public ViewHolder(View view, int viewType) {
            super(view);
            initView(view, viewType);
        }

        private void initView(View view, int viewType) {
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_look = view.findViewById(R.id.tv_look);
            ll_item_click = view.findViewById(R.id.item_click);
            ll_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read when the tap happens, using the layout position, so the lookup sees
            // rows already appended or removed.
            LiveBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            if (v.getId() == R.id.item_click) {
                // The double-click guard is keyed on the view id, which is the same for every
                // item, so a fast tap on a different item is also ignored.
                if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                    mClickListener.onClick(v, rowsBean);
                }
            }
        }
    }
}
