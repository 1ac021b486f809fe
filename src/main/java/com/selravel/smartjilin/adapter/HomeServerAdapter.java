/*
 * Lists service entries from a ServerHomeBean, each shown as a title and an image, and passes the
 * tapped row to an outside listener. The bean's rows list is the only item source: getItemCount,
 * binding and clicks all index it by position. UpdateData grows that list in place, while setData
 * swaps the whole bean. A null bean or a null rows list shows as zero items.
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
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServerHomeBean;

public class HomeServerAdapter extends RecyclerView.Adapter<HomeServerAdapter.ViewHolder> {

    private String TAG = "HomeServerAdapter";

    /**
     * The bean is kept by reference, so appending through UpdateData also changes the rows list of
     * the bean the caller passed in first.
     */
    private ServerHomeBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private boolean isclick = false;
    private int numCol;

    public HomeServerAdapter(ServerHomeBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, ServerHomeBean.RowsBean bean);
    }

    /**
     * 这里是设置Adapter里面的监听
     *
     * @param mClickListener 设置监听
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 追加数据（原数据为空时直接替换）
     */
    public void UpdateData(ServerHomeBean mDatas) {
        // Only a null bean or a null rows list leads to replacement. An empty rows list takes the
        // append path instead: 0 rows held plus 4 given gives notifyItemRangeInserted(0, 4).
        if (this.mDatas == null || this.mDatas.getRows() == null) {
            this.mDatas = mDatas;
            this.notifyDataSetChanged();
        } else {
            int starIndex = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(mDatas.getRows());
            this.notifyItemRangeInserted(starIndex, mDatas.getRows().size());
        }
    }

    /**
     * 设置数据（替换原数据）
     */
    public void setData(ServerHomeBean mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (this.mDatas != null && this.mDatas.getRows() != null) {
            return this.mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //加载xml布局
        mInflater = LayoutInflater.from(viewGroup.getContext());
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.item_home_server, viewGroup, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.item_home_server, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Binding errors are printed, and the recycled row keeps showing its old title and image.
        try {
            ServerHomeBean.RowsBean bean = mDatas.getRows().get(i);
            viewHolder.tv_title.setText(bean.getSERVICE_NAME());
            // AUTOMATIC leaves the choice of what to keep in the disk cache to Glide, based on
            // where the image comes from.
            Glide.with(mContext).load(StringUtils.getImgUrl(bean.getSERVICE_IMG()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewHolder.iv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds the title, image and item_click views once and routes taps on item_click to onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_img;
        TextView tv_title;
        LinearLayout item_click;


        public ViewHolder(View itemView) {
            super(itemView);
            //初始化view
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_click = itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is read by layout position before the checks run. The listener fires only
            // for taps on item_click that ButtonUtils.isFastDoubleClick does not flag, and only
            // when a listener is set.
            final ServerHomeBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            if (view.getId() == R.id.item_click && mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click))
                mClickListener.onClick(view, bean);
        }
    }
}
