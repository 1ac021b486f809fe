/*
 * Shows a ranked list of news rows from a WLHBDReWenBean in a RecyclerView, choosing one of six
 * layouts per row from its news_from code. getItemViewType maps the code to a layout type,
 * onCreateViewHolder inflates that layout, and the inner ViewHolder looks up only the views that
 * layout holds. onBindViewHolder then fills them and puts rank badges on the first three
 * positions. The adapter and its holders share mDatas and mClickListener, so taps read the row
 * from the same list that setData and UpdateData replace or extend.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.WLHBDReWenBean;

public class HomeWLHBDReWenAdapter extends RecyclerView.Adapter<HomeWLHBDReWenAdapter.ViewHolder> {

    private String TAG = "HomeWLHBDReWenAdapter";

    /**
     * Must be non-null whenever the RecyclerView asks for the item count, because getItemCount
     * reads it without a check; holders read rows from it on every tap.
     */
    private WLHBDReWenBean mDatas;

    private Context mContext;

    /**
     * Rebuilt from the parent's context in every onCreateViewHolder call, so it is null until the
     * first holder is created.
     */
    private LayoutInflater mInflater;

    /**
     * Only the item body tap checks this for null; the avatar, source and video taps call it
     * directly, so a listener should be set before those views can be tapped.
     */
    private OnClickListener mClickListener;

    private int numCol;

    public HomeWLHBDReWenAdapter(WLHBDReWenBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener l) {
        this.mClickListener = l;
    }

    /**
     * Replaces the data and redraws everything when nothing is loaded yet; otherwise appends and
     * announces only the new range. For example, with 10 rows shown and 5 arriving, rows 10 to 14
     * are reported as inserted, and existing rows are not rebound.
     */
    public void UpdateData(WLHBDReWenBean datas) {
        if (mDatas == null || mDatas.getRows() == null) {
            this.mDatas = datas;
            notifyDataSetChanged();
        } else {
            int oldSize = mDatas.getRows().size();
            // Rows are appended to the existing list in place, so that list must accept additions,
            // and datas and its rows must be non-null on this path.
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(oldSize, datas.getRows().size());
        }
    }

    /**
     * The given bean becomes the list that holders read in onClick, and every visible row is
     * rebound.
     */
    public void setData(WLHBDReWenBean datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }


    /**
     * 移除指定的数据
     */
    public void removeData(int position) {
        // position is an int, so this is the index overload of List.remove; it must lie in
        // 0..size-1, and the row is removed before the RecyclerView is told so the count it reads
        // already excludes it.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A bean with null rows counts as an empty list.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        }
        return 0;
    }

    /**
     * 多布局
     */
    public final static int TYPE_ITEM_PuTong = 1;//单图 普通样式
    public final static int TYPE_ITEM_HengTu = 2;//单图 横图样式
    public final static int TYPE_ITEM_DuoTu = 3;//多图 一大两小样式
    public final static int TYPE_ITEM_WenBen = 6;//纯文本
    public final static int TYPE_ITEM_GuangGao = 7;//广告
    public final static int TYPE_ITEM_ShiPin = 8;//视频

    @Override
    public int getItemViewType(int position) {
        // Every check re-reads the row at position, so position must be valid. Code 10 is folded
        // into the multi-image type 3, and any code not listed, such as 4, 5 or 9, falls back to
        // the ordinary single-image type.
        if (mDatas.getRows().get(position).getNews_from() == 1) {
            return TYPE_ITEM_PuTong;
        }
        if (mDatas.getRows().get(position).getNews_from() == 2) {
            return TYPE_ITEM_HengTu;
        }
        if (mDatas.getRows().get(position).getNews_from() == 3) {
            return TYPE_ITEM_DuoTu;
        }
        if (mDatas.getRows().get(position).getNews_from() == 6) {
            return TYPE_ITEM_WenBen;
        }
        if (mDatas.getRows().get(position).getNews_from() == 7) {
            return TYPE_ITEM_GuangGao;
        }
        if (mDatas.getRows().get(position).getNews_from() == 8) {
            return TYPE_ITEM_ShiPin;
        }
        if (mDatas.getRows().get(position).getNews_from() == 10) {
            return TYPE_ITEM_DuoTu;
        }
        return TYPE_ITEM_PuTong;
    }

    /**
     * 布局初始化
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is passed into each ViewHolder so that initView looks up the ids of the
        // layout inflated here; a type and layout that disagree would leave the holder's fields
        // null.
        mInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM_PuTong://单图 普通样式
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false), viewType);
            case TYPE_ITEM_HengTu://单图 横图样式
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_hengtu, parent, false), viewType);
            case TYPE_ITEM_DuoTu://多图 一大两小样式
            case 10://多图 一大两小样式
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_duotu, parent, false), viewType);
            case TYPE_ITEM_WenBen://纯文本
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_wenben, parent, false), viewType);
            case TYPE_ITEM_GuangGao://广告
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_guanggao, parent, false), viewType);
            case TYPE_ITEM_ShiPin://视频
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_shipin, parent, false), viewType);
            default:
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false), viewType);
        }
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int postion) {
        // Any exception while binding is logged and the remaining steps for that row are skipped,
        // so a failing row keeps whatever the recycled holder last showed in the views not yet
        // set.
        try {
            int itemViewType = getItemViewType(postion);
            WLHBDReWenBean.RowsBean rowsBean = mDatas.getRows().get(postion);
            // 前三名显示排名角标
            holder.iv_paiming.setVisibility(View.GONE);
            if (postion == 0 ) {
                holder.iv_paiming.setVisibility(View.VISIBLE);
                holder.iv_paiming.setImageResource(R.mipmap.wulahao_bangdan_01);
            }
            if (postion == 1 ) {
                holder.iv_paiming.setVisibility(View.VISIBLE);
                holder.iv_paiming.setImageResource(R.mipmap.wulahao_bangdan_02);
            }
            if (postion == 2 ) {
                holder.iv_paiming.setVisibility(View.VISIBLE);
                holder.iv_paiming.setImageResource(R.mipmap.wulahao_bangdan_03);
            }
            // The ad layout never looks up tv_look_num, so the field is null for ad rows.
            // Otherwise the count is hidden when news_out_is is 0.
            if (holder.tv_look_num != null) {
                holder.tv_look_num.setVisibility(rowsBean.getNews_out_is() == 0 ? View.GONE : View.VISIBLE);
            }
            switch (itemViewType) {
                case TYPE_ITEM_WenBen://纯文本
                    // String concatenation turns a null title or code into the text "null" rather
                    // than throwing.
                    holder.tv_title.setText(""+rowsBean.getNews_title());
                    holder.tv_from.setText(""+rowsBean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowsBean.getNews_fb_date()));
                    // The view count goes through StringUtils.formatNum with false and gets the
                    // suffix 阅 appended.
                    holder.tv_look_num.setText(StringUtils.formatNum( String.valueOf(rowsBean.getNews_view()), false) + "阅");
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_tx);
                    break;
                case 10://多图 一大两小样式
                case TYPE_ITEM_DuoTu://多图 一大两小样式
                    holder.tv_title.setText(""+rowsBean.getNews_title());
                    holder.tv_from.setText(""+rowsBean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowsBean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum( String.valueOf(rowsBean.getNews_view()), false) + "阅");
                    // This layout always hides the count, overriding the visibility set from
                    // news_out_is above.
                    holder.tv_look_num.setVisibility(View.GONE);

                    // Image paths are comma separated, and the three images load only when exactly
                    // three entries result, as with "a.jpg,b.jpg,c.jpg". A trailing comma adds no
                    // entry because split drops trailing empty strings. With any other count the
                    // three image views are cleared.
                    String[] mPics = rowsBean.getNews_img().split(",");
                    if (mPics.length == 3 ) {
                        Glide.with(mContext).load(StringUtils.getImgUrl(mPics[0])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img1);
                        Glide.with(mContext).load(StringUtils.getImgUrl(mPics[1])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img2);
                        Glide.with(mContext).load(StringUtils.getImgUrl(mPics[2])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img3);
                    } else {
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_tx);
                    break;
                case TYPE_ITEM_HengTu://单图 横图样式
                    holder.tv_title.setText(""+rowsBean.getNews_title());
                    holder.tv_from.setText(""+rowsBean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowsBean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum( String.valueOf(rowsBean.getNews_view()), false) + "阅");
                    // Same steps as the ordinary single-image row, but the cover uses the 10
                    // corner setting instead of 5.
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getNews_img())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_tx);
                    break;
                case TYPE_ITEM_GuangGao://广告
                    // Ad rows bind nothing beyond the rank badge set above.
                    break;
                case TYPE_ITEM_PuTong://单图 普通样式
                    holder.tv_title.setText(""+rowsBean.getNews_title());
                    holder.tv_from.setText(""+rowsBean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowsBean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum( String.valueOf(rowsBean.getNews_view()), false) + "阅");
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getNews_img())).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_tx);
                    break;
                case TYPE_ITEM_ShiPin://视频
                    holder.tv_title.setText(""+rowsBean.getNews_title());
                    holder.tv_from.setText(""+rowsBean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowsBean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum( String.valueOf(rowsBean.getNews_view()), false) + "阅");
                    // Video rows load the cover into iv_img_video, the one view that also takes
                    // its own tap.
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getNews_img())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img_video);
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowsBean.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_tx);
                    break;
            }
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常="+e.getMessage());
        }
    }

    /**
     * Inner rather than static, so each holder reads the adapter's current mDatas and
     * mClickListener. Only the fields that belong to its view type are filled; the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //标题
        SymbolTextView tv_title;
        //单图  普通样式  横图样式
        XProportionImageView iv_img;
        //视频
        XProportionImageView iv_img_video;
        //多图 一大两小样式
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;
        ImageView iv_tx;
        TextView tv_from, tv_time, tv_look_num ;
        ImageView iv_line ;
        ImageView iv_paiming;
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;

        /**
         * Skips initView, so every view field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }

        /**
         * The layouts share ids, but the root item_click is cast to LinearLayout for most types
         * and to RelativeLayout for the ordinary single-image type, so a layout whose root type
         * differs would throw a ClassCastException when the holder is created.
         */
        private void initView(View view, int viewType) {
            switch (viewType) {
                case TYPE_ITEM_WenBen://纯文本
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    // Body, avatar and source each forward taps to onClick, which sends them to
                    // the same listener.
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu://多图 一大两小样式
                case 10://多图 一大两小样式
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img1 = (XProportionImageView) view.findViewById(R.id.iv_img1);
                    iv_img2 = (XProportionImageView) view.findViewById(R.id.iv_img2);
                    iv_img3 = (XProportionImageView) view.findViewById(R.id.iv_img3);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu://单图 横图样式
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_GuangGao://广告
                    // The ad layout has no title, time or count views, and tv_from is registered
                    // only if the layout contains it, since findViewById returns null for a
                    // missing id.
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    if (tv_from != null) {
                        tv_from.setOnClickListener(this);
                    }
                    break;
                // Type 9 shares the video lookups with type 8.
                case 9://视频
                case TYPE_ITEM_ShiPin://视频
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img_video = (XProportionImageView) view.findViewById(R.id.iv_img_video);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    // Only video holders make the cover image itself tappable.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_PuTong://单图 普通样式
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) view.findViewById(R.id.iv_line);
                    iv_paiming = (ImageView) view.findViewById(R.id.iv_paiming);
                    // Only this layout's root is a RelativeLayout, so it is stored in
                    // rel_item_click instead of ll_item_click.
                    rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                default:
                    break;
            }
        }

        /**
         * Each tap target passes its own id to ButtonUtils.isFastDoubleClick and goes through only
         * when that returns false. All four paths then hand the listener the tapped view, the row
         * and its news_from code.
         */
        public void onClick(View v) {
            // The row is found by the holder's current layout position, not the position it was
            // bound at, so it follows the list after inserts and removals.
            final WLHBDReWenBean.RowsBean rowsBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click://内容点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, rowsBean, rowsBean.getNews_from());
                    }
                    break;
                case R.id.iv_img_video://视频
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, rowsBean, rowsBean.getNews_from());
                    }
                    break;
                case R.id.iv_tx:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_tx)) {
                        mClickListener.onClick(v, rowsBean, rowsBean.getNews_from());
                    }
                    break;
                case R.id.tv_from:
                    if (!ButtonUtils.isFastDoubleClick(R.id.tv_from)) {
                        mClickListener.onClick(v, rowsBean, rowsBean.getNews_from());
                    }
                    break;
            }
        }
    }

    /**
     * The tapped view is passed along so the caller can tell body, avatar, source and video taps
     * apart by its id.
     */
    public interface OnClickListener {
        /**
         * newsFrom carries the row's raw news_from value, so 10 arrives as 10 rather than as the
         * mapped view type 3.
         */
        void onClick(View v, WLHBDReWenBean.RowsBean rowsBean, int newsFrom);
    }


}
