/*
 * Shows the user's own short videos as cards in a RecyclerView, each with a translucent bottom
 * bar, a view count, a review-status label and a rounded cover image. One ShortVideoBean's row
 * list backs every position. UpdateData appends to that list or replaces the bean, setData
 * replaces it, and removeData drops one row. Tapping the card and tapping its delete icon both
 * send the same listener callback with the tapped row, so the receiver tells them apart by the
 * view's id. During binding, the row's news_check code decides whether the status label is shown
 * and what it says.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ShortVideoBean;

import java.util.List;

public class ShortVideoMyAdapter extends RecyclerView.Adapter<ShortVideoMyAdapter.ViewHolder> {
    private String TAG = "ShortVideoMyAdapter";
    /**
     * Binding, counting and clicks all read this bean's row list, so it must be non-null while the
     * adapter is attached.
     */
    private ShortVideoBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;//布局显示的列数
    private OnClickListener mClickListener;//点击接口
    private boolean isclick = false;
    /**
     * 自定义一个点击监听接口
     */
    public interface OnClickListener {
        /**
         * view is the tapped view, either item_click or iv_del, and it is the only way callers can
         * tell opening from deleting.
         */
        void onClick(View view, ShortVideoBean.RowsBean bean);//点击事件监听
    }
    public ShortVideoMyAdapter(ShortVideoBean list, Context context, int numCol) {
        mDatas = list;
        mContext = context;
        this.numCol = numCol;
    }


    /**
     * 设置点击事件监听
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }
    //追加数据,无数据时整体替换
    public void UpdateData(ShortVideoBean newlist) {
        // Appends in place only when a row list exists; newlist and its rows must be non-null
        // here, or addAll and size throw.
        if (mDatas != null && mDatas.getRows()!= null) {
            List<ShortVideoBean.RowsBean>  list = mDatas.getRows();
            // The old size is the first new index: 8 existing rows plus 4 new ones announce
            // inserts at positions 8 to 11.
            int endId = list.size();
            mDatas.getRows().addAll(newlist.getRows());
            notifyItemRangeInserted(endId, newlist.getRows().size());
        }else{
            // With no existing rows the whole bean is swapped in and a full refresh is announced.
            mDatas = newlist;
            notifyDataSetChanged();
        }
    }
    //替换全部数据
    public void setData(ShortVideoBean newlist) {
        mDatas = newlist;
        notifyDataSetChanged();
    }



    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout item_click;
        RelativeLayout rel_bottom;
        ImageView iv_del;
        ImageView iv_img;
        TextView tv_liulan;
        TextView tv_bohui;
        /**
         * All child lookups and both click registrations happen once, when the holder is created,
         * not on each bind.
         */
        public ViewHolder(View view) {
            super(view);
            rel_bottom = (RelativeLayout) view.findViewById(R.id.rel_bottom);

            tv_bohui = (TextView) view.findViewById(R.id.tv_bohui);
            tv_liulan = (TextView) view.findViewById(R.id.tv_liulan);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);

            iv_del =  view.findViewById(R.id.iv_del);
            iv_del.setOnClickListener(this);
            item_click =  view.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The row is fetched by layout position before the id is checked, so it reflects the
            // list as currently laid out.
            ShortVideoBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
            int id = v.getId();
            // Only item_click and iv_del are handled; a tap with any other id sends nothing.
            if (id != R.id.item_click) {
                if (id == R.id.iv_del) {//删除
                    // Each button passes its own id to the double-click guard, and nothing is sent
                    // when no listener is set.
                    if (mClickListener != null&& !ButtonUtils.isFastDoubleClick(R.id.iv_del)){
                        mClickListener.onClick(v, data);
                    }
                }
            } else {//详情
                if (mClickListener != null&& !ButtonUtils.isFastDoubleClick(R.id.item_click)){
                    mClickListener.onClick(v, data);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate adapter_short_video in the same way, so numCol does not change the
        // layout.
        if (numCol != 0) {
            mInflater = LayoutInflater.from(parent.getContext());
            View v = mInflater.inflate(R.layout.adapter_short_video, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        } else {
            mInflater = LayoutInflater.from(parent.getContext());
            View v = mInflater.inflate(R.layout.adapter_short_video, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // The background drawable is set again on every bind before its alpha is lowered to 80
            // out of 255, which is about 31 percent opacity.
            holder.rel_bottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_myshort_r10));
            //设置透明度,范围0~255
            holder.rel_bottom.getBackground().setAlpha(80);
            ShortVideoBean.RowsBean data = mDatas.getRows().get(position);


            // news_check is compared as a string. A null value makes the switch throw, and the
            // catch below swallows it, leaving the count and image unbound.
            String examine = mDatas.getRows().get(position).getNews_check();
            switch (examine){
                case "1150"://审核中
                    holder.tv_bohui.setVisibility(View.VISIBLE);
                    holder.tv_bohui.setText("审核中");

                    break;
                // For this code the label shows the row's examine_bz note instead of fixed text.
                case "1151"://显示审核备注
                    holder.tv_bohui.setVisibility(View.VISIBLE);
                    holder.tv_bohui.setText(data.getExamine_bz());
                    break;
                // Any other code hides the label and clears its text, so a recycled holder does
                // not keep an earlier status.
                default:
                    holder.tv_bohui.setVisibility(View.GONE);
                    holder.tv_bohui.setText("");
                    break;
            }
            // The view count goes through StringUtils.formatNum with false, with no suffix
            // appended.
            holder.tv_liulan.setText( StringUtils.formatNum(String.valueOf(data.getNews_num()),false));
            // The corner transform gets the image view's current size, which is 0 before the view
            // has been laid out.
            Glide.with(mContext).load(StringUtils.getImgUrl(data.getNews_img()))
                    .apply(ImgUtils.newCorners(10,holder.iv_img.getWidth(),holder.iv_img.getHeight()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);

        } catch (Exception e) {
            // A binding error is only printed, and the item stays partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null row list counts as zero items.
        if (mDatas.getRows() != null) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    public void removeData(int position) {
        // position must be in range; announcing only that removal lets later items shift without a
        // full rebind.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }
}
