/*
 * Shows news rows in a RecyclerView with one layout and holder per NEWS_FROM value, and updates
 * the list through DiffUtil when new data replaces old. The first setDataList call adopts the
 * given bean as the adapter's data. Later calls copy new rows into that same bean after computing
 * the differences, so only the rows that changed are redrawn. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all switch on the same NEWS_FROM value, so each holder cast matches the
 * holder type that was created. Clicks from every holder are passed on to one adapter-level
 * OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.viewholder.news.BaoHuaViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.DanTuViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.DuanShiPinViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.DuoTuViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.GuangGaoViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.HengTuViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.ShiPinViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.WenBenViewHolder;
import com.selravel.smartjilin.adapter.viewholder.news.ZhuanTiViewHolder;
import com.selravel.smartjilin.callback.NewsDiffCallback;
import com.selravel.smartjilin.model.NewsBean;

/*
* 新闻条目适配器
* */

public class HomeNewsItemAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //普通新闻
    private static final int TYPE_ITEM_PuTong = 1;
    //横图新闻
    private static final int TYPE_ITEM_HengTu = 2;
    //多图新闻
    private static final int TYPE_ITEM_DuoTu = 3;
    //专题新闻
    private static final int TYPE_ITEM_ZhuanTi = 4;
    //报花新闻
    private static final int TYPE_ITEM_YinHua = 5;
    //文本新闻
    private static final int TYPE_ITEM_WenBen = 6;
    //广告活动
    private static final int TYPE_ITEM_GuangGao = 7;
    //视频类型
    private static final int TYPE_ITEM_ShiPin = 8;
    //短视频
    private static final int TYPE_ITEM_DShiPin = 9;
    /**
     * Log tag for this adapter.
     */
    private String TAG = "HomeNewsItemAdapterV3";
    /**
     * Passed to each holder's bind call; item layouts are inflated from the parent view's context
     * instead.
     */
    private Context context;
    /**
     * Null until the first setDataList call; after that it stays the same object, and only its
     * rows list changes.
     */
    private NewsBean mDatas;
    private OnClickListener mClickListener;//点击监听器

    /**
     * Starts with no data, so getItemCount reports 0 until setDataList is called.
     */
    public HomeNewsItemAdapterV3(Context context) {
        this.context = context;
    }

    /**
     * The anonymous listeners in onBindViewHolder read this field when a click happens, so
     * replacing it also affects holders that are already bound.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /*
    * 刷新数据--按差异更新列表
    * */
    public void setDataList(NewsBean newsBean) {
        // On the first call there is no old list to compare against, so the bean is adopted as is
        // and the whole list is drawn.
        if (mDatas == null) {
            mDatas = newsBean;
            notifyDataSetChanged();
            return;
        }
        // The diff is calculated while mDatas still holds the old rows. The rows are then replaced
        // in place and the updates are dispatched, which must happen after the data changes, so
        // RecyclerView sees the new contents when it applies the insert, remove, move and change
        // events. The rows of newsBean are copied in, and newsBean itself is not kept.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NewsDiffCallback(mDatas, newsBean));
        mDatas.getRows().clear();
        mDatas.getRows().addAll(newsBean.getRows());
        diffResult.dispatchUpdatesTo(this);
    }

    /*
     * 加载数据
     * */
    public void addDataList(NewsBean newsBean) {
        // Needs earlier data: mDatas, its rows and the new rows must all be non-null. Example: 15
        // rows plus 5 new gives notifyItemRangeInserted(15, 5), covering positions 15 to 19. An
        // empty new list inserts nothing.
        int oldTotalNum = mDatas.getRows().size();
        mDatas.getRows().addAll(newsBean.getRows());
        notifyItemRangeInserted(oldTotalNum, newsBean.getRows().size());
    }

    /*清空数据*/
    public void clearData() {
        // Clears the rows in place, so mDatas must have been set by an earlier setDataList call.
        mDatas.getRows().clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Expects the rows list of mDatas to be non-null once data is set.
        return mDatas == null ? 0 : mDatas.getRows().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the row's NEWS_FROM value directly as the view type, so recycling groups rows by
        // that value.
        return mDatas.getRows().get(position).getNEWS_FROM();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 根据viewType（实际为NEWS_FROM字段）创建不同的ViewHolder
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Handles the values 2 to 9 here. Value 1 and every other value, including 10, get the
        // single-image layout.
        switch (viewType) {
            case TYPE_ITEM_DuoTu:
                view = inflater.inflate(R.layout.item_n_duotu, parent, false);
                viewHolder = new DuoTuViewHolder(view);
                break;
            case TYPE_ITEM_ZhuanTi:
                view = inflater.inflate(R.layout.item_n_zhuanti, parent, false);
                viewHolder = new ZhuanTiViewHolder(view);
                break;
            case TYPE_ITEM_YinHua:
                view = inflater.inflate(R.layout.item_n_baohua, parent, false);
                viewHolder = new BaoHuaViewHolder(view);
                break;
            case TYPE_ITEM_WenBen:
                view = inflater.inflate(R.layout.item_n_wenben, parent, false);
                viewHolder = new WenBenViewHolder(view);
                break;
            case TYPE_ITEM_GuangGao:
                view = inflater.inflate(R.layout.item_n_guanggao, parent, false);
                viewHolder = new GuangGaoViewHolder(view);
                break;
            case TYPE_ITEM_ShiPin:
                view = inflater.inflate(R.layout.item_n_shipin, parent, false);
                viewHolder = new ShiPinViewHolder(view);
                break;
            case TYPE_ITEM_DShiPin:
                // Short-video rows inflate item_n_short_video_item but are still bound by
                // DuanShiPinViewHolder.
                view = inflater.inflate(R.layout.item_n_short_video_item, parent, false);
                viewHolder = new DuanShiPinViewHolder(view);
                break;
            case TYPE_ITEM_HengTu:
                view = inflater.inflate(R.layout.item_n_hengtu, parent, false);
                viewHolder = new HengTuViewHolder(view);
                break;
            case TYPE_ITEM_PuTong:
            // Because unknown values end here, onBindViewHolder's default branch also casts to
            // DanTuViewHolder.
            default:
                view = inflater.inflate(R.layout.item_n_dantu, parent, false);
                viewHolder = new DanTuViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Reads the row at this position from the current list, after any diff or insert has been
        // applied.
        NewsBean.RowsBean item = mDatas.getRows().get(position);
        // 根据NEWS_FROM绑定不同的ViewHolder
        switch (getItemViewType(position)) {
            // Each branch casts to the holder built for the same type in onCreateViewHolder, binds
            // the row, and then passes clicks to the adapter listener when one is set.
            case TYPE_ITEM_HengTu:
                HengTuViewHolder hengtuHolder = (HengTuViewHolder) holder;
                hengtuHolder.bind(context, item);
                hengtuHolder.setOnItemClickListener(new HengTuViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_DuoTu:
                DuoTuViewHolder duotuHolder = (DuoTuViewHolder) holder;
                duotuHolder.bind(context, item);
                duotuHolder.setOnItemClickListener(new DuoTuViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_ZhuanTi:
                ZhuanTiViewHolder zhuantiHolder = (ZhuanTiViewHolder) holder;
                zhuantiHolder.bind(context, item);
                zhuantiHolder.setOnItemClickListener(new ZhuanTiViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_YinHua:
                BaoHuaViewHolder yinhuaHolder = (BaoHuaViewHolder) holder;
                yinhuaHolder.bind(context, item);
                yinhuaHolder.setOnItemClickListener(new BaoHuaViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_WenBen:
                WenBenViewHolder wenbenHolder = (WenBenViewHolder) holder;
                wenbenHolder.bind(context, item);
                wenbenHolder.setOnItemClickListener(new WenBenViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_GuangGao:
                GuangGaoViewHolder guanggaoHolder = (GuangGaoViewHolder) holder;
                guanggaoHolder.bind(context, item);
                guanggaoHolder.setOnItemClickListener(new GuangGaoViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_ShiPin:
                ShiPinViewHolder shipinHolder = (ShiPinViewHolder) holder;
                shipinHolder.bind(context, item);
                shipinHolder.setOnItemClickListener(new ShiPinViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_DShiPin:
                DuanShiPinViewHolder duanShiPinViewHolder = (DuanShiPinViewHolder) holder;
                duanShiPinViewHolder.bind(context, item);
                duanShiPinViewHolder.setOnItemClickListener(new DuanShiPinViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_PuTong:
            default:
                // The cast holds for any type that onCreateViewHolder does not list, because that
                // method's default also builds a DanTuViewHolder.
                DanTuViewHolder dantuHolder = (DanTuViewHolder) holder;
                dantuHolder.bind(context, item);
                dantuHolder.setOnItemClickListener(new DanTuViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, NewsBean.RowsBean bean, int type, int index) {
                        if (mClickListener != null) {
                            mClickListener.onClick(view, bean, type, index);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Receives clicks from any row; view, row, type and index come unchanged from the holder's own
     * click callback.
     */
    public interface OnClickListener {
        void onClick(View view, NewsBean.RowsBean item, int type, int index);
    }

}
