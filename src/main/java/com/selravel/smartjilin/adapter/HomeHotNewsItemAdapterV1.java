/*
 * Shows a mixed list of news rows in a RecyclerView and picks a different row layout and holder
 * for each row from its NEWS_FROM value. getItemViewType returns that value, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder switches on the same value so that each cast
 * matches the holder created for it. The rows live in the list held by one NewsBean, which
 * setDataList replaces and which addDataList, removeData and clearData change in place before
 * sending the matching notify call. Every holder's item click is passed on to one adapter-level
 * OnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.MyLog;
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
import com.selravel.smartjilin.model.NewsBean;

import java.util.ArrayList;
import java.util.List;

/*
* 新闻条目适配器
* */
public class HomeHotNewsItemAdapterV1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //普通新闻
    public static final int TYPE_ITEM_PuTong = 1;
    //横图新闻
    public static final int TYPE_ITEM_HengTu = 2;
    //多图新闻
    public static final int TYPE_ITEM_DuoTu = 3;
    //专题新闻
    public static final int TYPE_ITEM_ZhuanTi = 4;
    //报花新闻
    public static final int TYPE_ITEM_YinHua = 5;
    //文本新闻
    public static final int TYPE_ITEM_WenBen = 6;
    //广告活动
    public static final int TYPE_ITEM_GuangGao = 7;
    //视频类型
    public static final int TYPE_ITEM_ShiPin = 8;
    //短视频
    public static final int TYPE_ITEM_DShiPin = 9;
    //图集，与多图共用模版
    public static final int TYPE_ITEM_TuJi = 10;

    /**
     * Log tag used when binding multi-image and gallery rows.
     */
    private String TAG = HomeHotNewsItemAdapterV1.class.getSimpleName();
    private Context mContext;
    private int numCol;
    /**
     * Source of every displayed row; its getRows() list is the adapter's data, and positions in
     * the RecyclerView are indexes into that list.
     */
    private NewsBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;//点击监听器

    /**
     * The context given here is the one passed to each holder's bind call, while layouts are
     * inflated with the parent view's context instead.
     */
    public HomeHotNewsItemAdapterV1(NewsBean newsBean, Context context, int spanCount) {
        mDatas = newsBean;
        mContext = context;
        numCol = spanCount;
    }

    /**
     * The anonymous listeners built in onBindViewHolder read this field when a click happens, so a
     * listener set or changed after binding still gets every later click.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /*
    * 刷新数据--刷新整个列表
    * */
    public void setDataList(NewsBean newsBean) {
        // Swaps in the whole bean and rebinds everything, with no diff and no animation of
        // individual rows.
        this.mDatas = newsBean;
        notifyDataSetChanged();
    }

    /*
     * 加载数据
     * */
    public void addDataList(NewsBean newsBean) {
        // Appends the new bean's rows after the existing ones and reports only the added range.
        // Example: 20 rows shown and 10 arriving gives notifyItemRangeInserted(20, 10), so
        // positions 20 to 29 are bound. Nothing happens if either bean is null, or if the new rows
        // are null or empty.
        int oldTotalNum = 0;
        if (mDatas != null && newsBean != null) {
            // Makes sure there is a list to append to, so a bean that arrived without rows can
            // still take more.
            if (mDatas.getRows() == null) {
                mDatas.setRows(new ArrayList<NewsBean.RowsBean>());
            }
            List<NewsBean.RowsBean> rows = newsBean.getRows();
            if (rows != null && !rows.isEmpty()) {
                // The old size must be read before addAll, because it is the start position of the
                // inserted range.
                oldTotalNum = mDatas.getRows().size();
                mDatas.getRows().addAll(rows);
                notifyItemRangeInserted(oldTotalNum, rows.size());
            }
        }
    }

    /*清空数据*/
    public void clearData() {
        // Empties the existing rows list in place, so mDatas and its rows must already be
        // non-null.
        mDatas.getRows().clear();
        notifyDataSetChanged();
    }

    /*
     * 删除指定位置的数据
     * */
    public void removeData(int position) {
        // Removing the row before notifyItemRemoved keeps the list and the RecyclerView in step;
        // later rows move up one position. The position must be within 0 to size - 1, or remove
        // throws IndexOutOfBoundsException.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the bean the adapter is rendering, not a copy, so a caller who edits its rows must
     * also send a notify call.
     */
    public NewsBean getBean() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as an empty list.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's NEWS_FROM value is used directly as the view type, so rows with the same value
        // share recycled holders.
        return mDatas.getRows().get(position).getNEWS_FROM();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are inflated with attachToRoot false because the RecyclerView attaches the item
        // view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 根据viewType（实际为NEWS_FROM字段）创建不同的ViewHolder
        RecyclerView.ViewHolder viewHolder;
        View view ;
        // Maps view types to layouts. Values 2 to 10 have their own cases, and 1 or any unknown
        // value falls to the single-image layout.
        switch (viewType) {
            case TYPE_ITEM_ZhuanTi://专题模版
                view = inflater.inflate(R.layout.item_n_zhuanti_v1, parent, false);
                viewHolder = new ZhuanTiViewHolder(view);
                break;
            case TYPE_ITEM_YinHua://报花模版
                view = inflater.inflate(R.layout.item_n_baohua, parent, false);
                viewHolder = new BaoHuaViewHolder(view);
                break;
            case TYPE_ITEM_WenBen://文本模版
                view = inflater.inflate(R.layout.item_n_wenben, parent, false);
                viewHolder = new WenBenViewHolder(view);
                break;
            case TYPE_ITEM_GuangGao://广告模版
                view = inflater.inflate(R.layout.item_n_guanggao, parent, false);
                viewHolder = new GuangGaoViewHolder(view);
                break;
            case TYPE_ITEM_ShiPin://视频模版
                view = inflater.inflate(R.layout.item_n_shipin, parent, false);
                viewHolder = new ShiPinViewHolder(view);
                break;
            case TYPE_ITEM_DShiPin://短视频模版
                view = inflater.inflate(R.layout.item_n_l_dshipin, parent, false);
                viewHolder = new DuanShiPinViewHolder(view);
                break;
            case TYPE_ITEM_HengTu://横图模版
                view = inflater.inflate(R.layout.item_n_hengtu, parent, false);
                viewHolder = new HengTuViewHolder(view);
                break;
            // Gallery rows (10) share the multi-image layout and holder, so onBindViewHolder must
            // also treat 3 and 10 as one case.
            case TYPE_ITEM_TuJi:
            case TYPE_ITEM_DuoTu://多图模版
                view = inflater.inflate(R.layout.item_n_duotu, parent, false);
                viewHolder = new DuoTuViewHolder(view);
                break;
            // Because unknown NEWS_FROM values land here, the default branch in onBindViewHolder
            // must also cast to DanTuViewHolder.
            case TYPE_ITEM_PuTong:
            default:
                view = inflater.inflate(R.layout.item_n_dantu, parent, false);
                viewHolder = new DanTuViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Reads the row again from the current list, so the item bound is the one now at this
        // position.
        NewsBean.RowsBean item = mDatas.getRows().get(position);
        // 根据NEWS_FROM绑定不同的ViewHolder
        switch (getItemViewType(position)) {
            case TYPE_ITEM_HengTu:
                HengTuViewHolder hengtuHolder = (HengTuViewHolder) holder;
                hengtuHolder.bind(mContext, item);
                // Each branch binds the row and then passes the holder's click, with its view,
                // row, type and index, to the adapter listener if one is set.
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
            case TYPE_ITEM_TuJi:
                // Both log calls write the row title, tagged with TAG.
                MyLog.i(TAG, "多图和图集模版:" + item.getNEWS_TITLE());
                MyLog.i(TAG, "标题:" + item.getNEWS_TITLE());
                DuoTuViewHolder duotuHolder = (DuoTuViewHolder) holder;
                duotuHolder.bind(mContext, item);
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
                zhuantiHolder.bind(mContext, item);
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
                yinhuaHolder.bind(mContext, item);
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
                wenbenHolder.bind(mContext, item);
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
                guanggaoHolder.bind(mContext, item);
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
                shipinHolder.bind(mContext, item);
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
                duanShiPinViewHolder.bind(mContext, item);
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
                // Matches the default branch in onCreateViewHolder, which builds a DanTuViewHolder
                // for any type it does not list, so this cast holds for those types too.
                DanTuViewHolder dantuHolder = (DanTuViewHolder) holder;
                dantuHolder.bind(mContext, item);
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
     * Callback for clicks inside any row; type and index are passed through unchanged from the
     * holder that reported the click.
     */
    public interface OnClickListener {
        void onClick(View view, NewsBean.RowsBean item, int type, int index);
    }

}
