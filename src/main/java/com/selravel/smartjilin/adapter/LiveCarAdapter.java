/*
 * A RecyclerView adapter that lists LiveCarBean rows as cards showing a commodity's name, price
 * and image, using one layout for every row. The rows live in mDatas, which the adapter and its
 * ViewHolders share. A tap on a card looks up its row by layout position and hands it to the
 * listener from setOnClickListener. UpdateData appends a page of rows, while setData replaces the
 * whole bean.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveCarBean;

/**
 * 直播秀车列表
 */
public class LiveCarAdapter extends RecyclerView.Adapter<LiveCarAdapter.ViewHolder>{

    private String TAG="LiveCarAdapter";
    private LayoutInflater mInflater;
    private LiveCarBean mDatas;
    private Context mContext;
    /**
     * Gets card taps; when it is null, taps are ignored.
     */
    private OnClickListener mClickListener;
    private boolean isclick = false;
    private int numCol = 1;

    /**
     * The click listener is not set here; call setOnClickListener before taps should be reported.
     */
    public LiveCarAdapter(LiveCarBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    /**
     * When no rows are held yet, the new bean is adopted and everything is redrawn. Otherwise its
     * rows are appended and only the new range is announced; for example, 8 rows held plus a page
     * of 4 gives notifyItemRangeInserted(8, 4).
     */
    public void UpdateData(LiveCarBean Datas){
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = Datas;
            notifyDataSetChanged();
        }else {
            int lastPosition = mDatas.getRows().size();
            mDatas.getRows().addAll(Datas.getRows());
            notifyItemRangeInserted(lastPosition,Datas.getRows().size());
        }
    }

    public void setData(LiveCarBean Datas){
        mDatas = Datas;
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the current rows list; later rows shift down by one.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Counts zero when either the bean or its rows list is null.
        return mDatas!=null&&mDatas.getRows()!=null?mDatas.getRows().size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate the same layout, so numCol does not change the result.
        if (numCol == 0){
            return new ViewHolder(mInflater.inflate(R.layout.adapter_live_car, parent,false));
        }else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_live_car, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Binding errors are printed and swallowed, so the card keeps whatever it showed before.
        try {
            LiveCarBean.RowsBean result = mDatas.getRows().get(i);

            // The commodity name is followed by a colon, and the price is prefixed with the
            // full-width yen sign.
            viewHolder.tv_title.setText(result.getCommodity_name()+":");
            viewHolder.tv_price.setText("￥"+result.getCommodity_money_pt());

            // No crop or corner transform is applied, and Glide picks the disk caching itself
            // (DiskCacheStrategy.AUTOMATIC).
            Glide.with(mContext).load(StringUtils.getImgUrl(result.getCommodity_img())).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView iv_img;
        TextView tv_title;
        TextView tv_price;
        RelativeLayout item_click;

        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);

            item_click = (RelativeLayout) view.findViewById(R.id.item_click);

            // Only the card's root view, with id item_click, is clickable.
            item_click.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The row is resolved at tap time from the holder's current layout position.
            LiveCarBean.RowsBean result = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click))
                        mClickListener.onClick(v,result);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnClickListener {
        void onClick(View v, LiveCarBean.RowsBean model);
    }
}
