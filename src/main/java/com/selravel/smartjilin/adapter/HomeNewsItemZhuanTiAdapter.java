/*
 * Shows a list of special-topic news entries in a RecyclerView, one title and one rounded image
 * per row, and hands a tapped row's bean to an outside listener. The list is given at
 * construction, then swapped by setData or extended by UpdateData, and each of these fires the
 * matching RecyclerView notification; removeData drops one row. numCol only picks which of two row
 * layouts is inflated. Binding and click handling both look rows up by position in the shared
 * mDatas list, so changes made to that list outside these methods are not announced to the
 * RecyclerView.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

import java.util.List;

/**
 * 专题
 */
public class HomeNewsItemZhuanTiAdapter extends RecyclerView.Adapter<HomeNewsItemZhuanTiAdapter.ViewHolder> {

    private String TAG = "HomeNewsItemZhuanTiAdapter";

    /**
     * Held by reference, not copied: the caller's list is the one read, appended to and removed
     * from. A null list counts as zero items.
     */
    private List<NewsBean.RowsBean.SPECIALNEWSLISTBean> mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private Context mContext;
    private boolean isclick = false;
    private int numCol;

    public HomeNewsItemZhuanTiAdapter(List<NewsBean.RowsBean.SPECIALNEWSLISTBean> mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public interface OnClickListener {
        void onClick(View view, NewsBean.RowsBean.SPECIALNEWSLISTBean bean);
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
    public void UpdateData(List<NewsBean.RowsBean.SPECIALNEWSLISTBean> mDatas) {
        // An absent or empty list is replaced outright with a full refresh. Otherwise the new rows
        // are appended: with 5 rows held and 3 given, addAll makes 8 and
        // notifyItemRangeInserted(5, 3) announces positions 5 to 7.
        if (this.mDatas == null || this.mDatas.size() == 0) {
            this.mDatas = mDatas;
            this.notifyDataSetChanged();
        } else {
            int starIndex = this.mDatas.size();
            this.mDatas.addAll(mDatas);
            this.notifyItemRangeInserted(starIndex, mDatas.size());
        }
    }

    /**
     * 设置数据（替换原数据）
     */
    public void setData(List<NewsBean.RowsBean.SPECIALNEWSLISTBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    /**
     * The position must be a valid index into mDatas. The removal is announced for that one slot,
     * so every later row shifts up by one.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public int getItemCount() {
        if (this.mDatas != null) {
            return this.mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //加载xml布局
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // numCol is fixed at construction, so every holder of one adapter uses the same layout: a
        // nonzero value picks item_n_zhuanti_item and zero picks item_n_zhuanti_item1.
        if (numCol != 0) {
            return new ViewHolder(mInflater.inflate(R.layout.item_n_zhuanti_item, viewGroup, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.item_n_zhuanti_item1, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Any exception while binding, such as an index past the end of the list, is printed, and
        // the row keeps whatever it showed before.
        try {
            NewsBean.RowsBean.SPECIALNEWSLISTBean bean = mDatas.get(i);
            viewHolder.tv_title.setText(bean.getNEWS_TITLE());
            // The corner transform is given the image view's width and height as they are at bind
            // time.
            Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNEWS_IMG()))
                    .apply(ImgUtils.newCorners(10, viewHolder.iv_img.getWidth(), viewHolder.iv_img.getHeight()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.iv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up its views once and sends taps on zt_item_click to onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        XProportionImageView iv_img;
        SymbolTextView tv_title;
        LinearLayout zt_item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化view
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            zt_item_click = itemView.findViewById(R.id.zt_item_click);
            zt_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is found by getLayoutPosition before the checks run. The listener is called
            // only when the tap came from zt_item_click, a listener is set, and
            // ButtonUtils.isFastDoubleClick does not flag the tap.
            final NewsBean.RowsBean.SPECIALNEWSLISTBean bean = mDatas.get(getLayoutPosition());
            if (view.getId() == R.id.zt_item_click && mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.zt_item_click))
                mClickListener.onClick(view, bean);
        }
    }
}
