/*
 * Shows a list of news rows as short-video cards in a RecyclerView, each with a title, a play
 * count, a like count and a rounded cover image loaded by Glide. One NewsBean backs every position
 * through its row list. UpdateData appends to that list in place, or replaces the bean when it has
 * no rows, while setData always replaces it and removeData drops a single row. A tap on a card
 * goes through the ViewHolder to the registered OnClickListener, with the row, its NEWS_FROM value
 * and its position, after a fast-double-click check.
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
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

import java.util.List;

public class ShortVideoItemAdapter extends RecyclerView.Adapter<ShortVideoItemAdapter.ViewHolder> {
    private String TAG = "ShortVideoItemAdapter";
    /**
     * Binding, counting and click handling all read this bean's row list, so it must be non-null
     * while the adapter is attached.
     */
    private NewsBean mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;//布局显示的列数
    private OnClickListener mClickListener;//点击接口
    /**
     * 自定义一个点击监听接口
     */
    public interface OnClickListener {
        /**
         * type receives the row's NEWS_FROM value, and position is the holder's layout position at
         * the moment of the tap.
         */
        void onClick(View view, NewsBean.RowsBean bean, int type, int position);//点击事件监听
    }
    public ShortVideoItemAdapter(NewsBean list, Context context, int numCol) {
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
    public void UpdateData(NewsBean newlist) {
        // Appends in place only when a row list already exists; newlist and its rows must be
        // non-null here, or addAll and size throw.
        if (mDatas != null && mDatas.getRows()!= null) {
            List<NewsBean.RowsBean>  list = mDatas.getRows();
            // The old size is the first inserted index: with 10 rows and 5 new ones, positions 10
            // to 14 are announced, so existing items are not rebound.
            int endId = list.size();
            mDatas.getRows().addAll(newlist.getRows());
            notifyItemRangeInserted(endId, newlist.getRows().size());
        }else{
            // With no existing rows the incoming bean replaces everything, so a full refresh is
            // announced instead of a range insert.
            mDatas = newlist;
            notifyDataSetChanged();
        }
    }
    //替换全部数据
    public void setData(NewsBean newlist) {
        mDatas = newlist;
        notifyDataSetChanged();
    }
    /**
     * Hands back the adapter's own bean, so changes made through it are not announced to the
     * RecyclerView by any notify call.
     */
    public NewsBean getBean(){
        return mDatas;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_play_num,tv_zan_num;
        RelativeLayout rel_item_click;
        XProportionImageView iv_img;
        ImageView iv_line;
        SymbolTextView tv_title;
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * This constructor looks up the child views and wires the click, and onCreateViewHolder
         * uses it; the one-argument form leaves every view field null.
         */
        public ViewHolder(final View itemView, int viewType) {
            super(itemView);
            initView(itemView,viewType);
        }

        private void initView(View v, int viewType) {
            tv_title = (SymbolTextView) v.findViewById(R.id.tv_title);
            iv_img = v.findViewById(R.id.iv_img);
            tv_play_num = (TextView) v.findViewById(R.id.tv_play_num);
            tv_zan_num = (TextView) v.findViewById(R.id.tv_zan_num);
            iv_line =  v.findViewById(R.id.iv_line);
            rel_item_click =  v.findViewById(R.id.item_click);
            // The holder itself is the listener, so the row is looked up at tap time rather than
            // captured when the item is bound.
            rel_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reading the layout position on each tap keeps the row in step with inserts and
            // removals the layout already shows.
            NewsBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
            if (v.getId()== R.id.item_click){
                // Nothing is sent when no listener is set, or when ButtonUtils.isFastDoubleClick
                // reports a repeat for this id.
                if (mClickListener != null&& !ButtonUtils.isFastDoubleClick(R.id.item_click)){
                    mClickListener.onClick(v, data,data.getNEWS_FROM(), getLayoutPosition());
                }
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout, using the parent's context.
        mInflater = LayoutInflater.from(parent.getContext());
        View v = mInflater.inflate(R.layout.item_n_dshipin, parent, false);
        ViewHolder holder = new ViewHolder(v, viewType);
        return holder;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            NewsBean.RowsBean data = mDatas.getRows().get(position);
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of throwing.
            holder.tv_title.setText("" + data.getNEWS_TITLE());
            // Counts go through StringUtils.formatNum with false before the play or like suffix is
            // appended.
            holder.tv_play_num.setText( StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()),false)+"次播放");

            holder.tv_zan_num.setText( StringUtils.formatNum(String.valueOf(data.getNEWS_SUPPORT()),false)+"赞");

            // The cover gets radius-10 corners from ImgUtils.newCorners, a half-size thumbnail
            // first, and Glide's automatic disk caching.
            Glide.with(mContext).load(StringUtils.getImgUrl(data.getNEWS_IMG()))
                    .apply(ImgUtils.newCorners(10, 0, 0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);

        } catch (Exception e) {
            // An exception leaves the holder partly bound and is only logged, so one bad row does
            // not stop the list.
            MyLog.e("HomeNewsItemAdapter", "加载异常=" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null row list yields zero items, but mDatas itself must not be null.
        if (mDatas.getRows() != null) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    public void removeData(int position) {
        // position must be in range; only that one removal is announced, so later items shift
        // without a full rebind.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }
}
