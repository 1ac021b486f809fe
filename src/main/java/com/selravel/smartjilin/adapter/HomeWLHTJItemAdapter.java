/*
 * A RecyclerView adapter that shows the rows of a WLHTJBean as feed cards, choosing each card's
 * layout from the row's news_from code. getItemViewType maps that code to one of six layout types,
 * and onCreateViewHolder inflates the matching layout. The ViewHolder looks up only the views that
 * layout contains, and onBindViewHolder fills in text and loads images with Glide. Taps on the
 * card, avatar, source label or video cover look up the row at the holder's current position and
 * pass it, with its raw news_from code, to the listener from setOnClickListener. UpdateData
 * appends a page to the shared rows list, while setData replaces the whole bean.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.util.SparseArray;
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
import com.selravel.smartjilin.model.WLHTJBean;

public class HomeWLHTJItemAdapter extends RecyclerView.Adapter<HomeWLHTJItemAdapter.ViewHolder>{

    /**
     * Tag passed to MyLog when binding a row fails.
     */
    private String TAG="HomeWLHTJItemAdapter";
    /**
     * Re-created from the parent's context on every onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    /**
     * Shared by the adapter and every ViewHolder; the holders read rows from it at click time, so
     * the list and the notify calls must stay in step.
     */
    private WLHTJBean mDatas;
    private Context mContext;
    private ViewGroup containerTemp;
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;
    private OnClickListener mClickListener;
    private int numCol = 1;
    /**
     * Each type constant equals the news_from code it comes from, so code 1 becomes type 1. Codes
     * with no constant of their own, such as 4, 5 or 9, fall back to TYPE_ITEM_PuTong, and code 10
     * shares TYPE_ITEM_DuoTu.
     */
    public static final int TYPE_ITEM_PuTong = 1;
    public static final int TYPE_ITEM_HengTu = 2;
    public static final int TYPE_ITEM_DuoTu = 3;
    public static final int TYPE_ITEM_WenBen = 6;
    public static final int TYPE_ITEM_GuangGao = 7;
    public static final int TYPE_ITEM_ShiPin = 8;
    private SparseArray<View> cacheView;


    /**
     * The click listener is not set here; call setOnClickListener before taps should be reported.
     */
    public HomeWLHTJItemAdapter(WLHTJBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    /**
     * Paging entry point. When no rows are held yet, the new bean becomes the whole data set and
     * everything is redrawn. Otherwise only the new bean's rows are appended to the existing list
     * and just that range is announced; for example, 10 rows held plus a page of 5 gives
     * notifyItemRangeInserted(10, 5). In the append case the new bean's other fields are not kept.
     */
    public void UpdateData(WLHTJBean Datas){
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = Datas;
            notifyDataSetChanged();
        }else {
            int lastPosition = mDatas.getRows().size();
            mDatas.getRows().addAll(Datas.getRows());
            notifyItemRangeInserted(lastPosition,Datas.getRows().size());
        }
    }

    /**
     * Replaces the bean outright and redraws every row, unlike UpdateData, which keeps the old
     * rows.
     */
    public void setData(WLHTJBean Datas){
        mDatas = Datas;
        notifyDataSetChanged();
    }

    /**
     * Removes the row from the shared list and announces only that one removal, so later rows
     * shift down by one. The position must be inside the current rows list.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as an empty list.
        return mDatas.getRows()!=null?mDatas.getRows().size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's news_from code to a layout type. For example, news_from 10 gives
        // TYPE_ITEM_DuoTu (3), and news_from 9 falls through to TYPE_ITEM_PuTong (1).
        if (mDatas.getRows().get(position).getNews_from()==1){
            return TYPE_ITEM_PuTong;
        }else if (mDatas.getRows().get(position).getNews_from()==2){
            return TYPE_ITEM_HengTu;
        }else if (mDatas.getRows().get(position).getNews_from()==3){
            return TYPE_ITEM_DuoTu;
        }else if (mDatas.getRows().get(position).getNews_from()==6){
            return TYPE_ITEM_WenBen;
        }else if (mDatas.getRows().get(position).getNews_from()==7){
            return TYPE_ITEM_GuangGao;
        }else if (mDatas.getRows().get(position).getNews_from()==8){
            return TYPE_ITEM_ShiPin;
        }else if (mDatas.getRows().get(position).getNews_from()==10){
            return TYPE_ITEM_DuoTu;
        }else {
            return TYPE_ITEM_PuTong;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so layouts inflate with the RecyclerView's
        // theme.
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;
        // The layout inflated here must contain the view ids that ViewHolder.initView looks up for
        // the same type, or its casts and listener calls fail.
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false),viewType);
                return viewHolder;
            case TYPE_ITEM_HengTu:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_hengtu, parent, false),viewType);
                return viewHolder;
            case TYPE_ITEM_DuoTu:
            case 10:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_duotu, parent, false),viewType);
                return viewHolder;
            case TYPE_ITEM_WenBen:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_wenben, parent, false),viewType);
                return viewHolder;
            case TYPE_ITEM_GuangGao:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_guanggao, parent, false),viewType);
                return viewHolder;
            case TYPE_ITEM_ShiPin:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_shipin, parent, false),viewType);
                return viewHolder;

            // Unknown types use the single-image layout, but initView binds no views for them.
            default:
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false),viewType);
                return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Any exception while binding is caught and logged, so one bad row does not crash the
        // list. The holder then keeps whatever it last displayed.
        try {
            // Recomputed from the row itself, which yields the same type the holder was created
            // for.
            int viewtype = getItemViewType(i);

            WLHTJBean.RowsBean result = mDatas.getRows().get(i);
            //news_out_is 为0时隐藏阅读数
            if (viewHolder.tv_look_num != null && result.getNews_out_is()==0){
                viewHolder.tv_look_num.setVisibility(View.GONE);
            }
            switch (viewtype) {
                case TYPE_ITEM_PuTong://普通新闻
                    viewHolder.tv_title.setText(""+result.getNews_title());
                    viewHolder.tv_from.setText(""+result.getMember_wl_code());
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(result.getNews_fb_date()));
                    // The raw view count is formatted by StringUtils.formatNum and followed by the
                    // 阅 suffix.
                    viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(result.getNews_view()),false)+"阅");

                        // Glide shows a half-size thumbnail first (thumbnail(0.5f)), caches both
                        // the source and the transformed image on disk (DiskCacheStrategy.ALL),
                        // and skips the fade-in (dontAnimate).
                        Glide.with(mContext).load(StringUtils.getImgUrl(result.getNews_img())).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img);//图片圆角

                    // The author avatar is cropped to a circle with ImgUtils.newCircular; every
                    // type except the advertisement loads it the same way.
                    Glide.with(mContext).load(StringUtils.getImgUrl(result.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_tx);//图片圆角

                    break;
                case TYPE_ITEM_HengTu://头图新闻
                    viewHolder.tv_title.setText(""+result.getNews_title());
                    viewHolder.tv_from.setText(""+result.getMember_wl_code());
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(result.getNews_fb_date()));
                    viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(result.getNews_view()),false)+"阅");

                        // Same load as the single-image card, but with newCorners(10, 0, 0)
                        // instead of newCorners(5, 0, 0).
                        Glide.with(mContext).load(StringUtils.getImgUrl(result.getNews_img())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img);//图片圆角

                    Glide.with(mContext).load(StringUtils.getImgUrl(result.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_tx);//图片圆角

                    break;
                case TYPE_ITEM_DuoTu://多图新闻
                case 10:
                    viewHolder.tv_title.setText(""+result.getNews_title());
                    viewHolder.tv_from.setText(""+result.getMember_wl_code());
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(result.getNews_fb_date()));
                    viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(result.getNews_view()),false)+"阅");
                    // news_img holds comma-separated image paths. For example, "a.jpg,b.jpg,c.jpg"
                    // splits into three entries, and each one goes into its own image slot. A null
                    // news_img throws here and is caught by the surrounding try.
                    String[] split = result.getNews_img().split(",");

                    // The images are shown only when there are exactly three paths. Two or four
                    // paths clear all three slots, so a recycled holder does not keep the previous
                    // row's pictures.
                    if (split.length == 3){
                        Glide.with(mContext).load(StringUtils.getImgUrl(split[0])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img1);//图片圆角
                        Glide.with(mContext).load(StringUtils.getImgUrl(split[1])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img2);//图片圆角
                        Glide.with(mContext).load(StringUtils.getImgUrl(split[2])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img3);//图片圆角

                    } else {
                        Glide.with(mContext).clear(viewHolder.iv_img1);
                        Glide.with(mContext).clear(viewHolder.iv_img2);
                        Glide.with(mContext).clear(viewHolder.iv_img3);
                    }
                    Glide.with(mContext).load(StringUtils.getImgUrl(result.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_tx);//图片圆角

                    break;
                // Text cards bind the same text fields, but only the avatar image.
                case TYPE_ITEM_WenBen://文本新闻
                    viewHolder.tv_title.setText(""+result.getNews_title());
                    viewHolder.tv_from.setText(""+result.getMember_wl_code());
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(result.getNews_fb_date()));
                    viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(result.getNews_view()),false)+"阅");

                        Glide.with(mContext).load(StringUtils.getImgUrl(result.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_tx);//图片圆角

                    break;
                case TYPE_ITEM_GuangGao://广告
                    // Advertisement cards show only the advert picture; they have no title,
                    // source, time or count.
                    Glide.with(mContext).load(StringUtils.getImgUrl(result.getAdvert_news_picture())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img);
                    break;
                case TYPE_ITEM_ShiPin://视频
                    viewHolder.tv_title.setText(""+result.getNews_title());
                    viewHolder.tv_from.setText(""+result.getMember_wl_code());
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(result.getNews_fb_date()));
                    viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(result.getNews_view()),false)+"阅");

                        // The video cover goes into its own view, iv_img_video, which is also a
                        // click target.
                        Glide.with(mContext).load(StringUtils.getImgUrl(result.getNews_img())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_img_video);//视频封面

                    Glide.with(mContext).load(StringUtils.getImgUrl(result.getMember_tx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewHolder.iv_tx);//图片圆角

                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            MyLog.e(TAG,"加载异常="+e.getMessage());
        }
    }

    /**
     * Only the fields that belong to the holder's layout type are assigned; all others stay null,
     * which is why binding touches only its own type's fields.
     */
    class ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{//自定义Holder

        XProportionImageView iv_img;
        XProportionImageView iv_img_video;
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;
        ImageView iv_tx;
        TextView tv_from;
        TextView tv_time;
        TextView tv_look_num;
        ImageView iv_line;
        LinearLayout ll_item_click;
        RelativeLayout rel_item_click;
        // 标题
        com.example.moduletools.widget.SymbolTextView tv_title;


        /**
         * Leaves every view field null and registers no click listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The view type decides which ids initView looks up and which views get click listeners.
         */
        public ViewHolder(View itemView,int viewtype) {
            super(itemView);
            initView(itemView,viewtype);
        }

        /**
         * The view with id item_click is a RelativeLayout in the single-image layout and a
         * LinearLayout in the others, so it is cast into a different field depending on the type.
         */
        private void initView(View itemview,int viewtype){
            switch (viewtype) {
                case TYPE_ITEM_PuTong://普通新闻
                    tv_title = (com.example.moduletools.widget.SymbolTextView) itemview.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemview.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) itemview.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemview.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemview.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    rel_item_click = (RelativeLayout) itemview.findViewById(R.id.item_click);

                    // The holder itself is the listener for the card, the avatar and the source
                    // label; onClick tells them apart by view id.
                    rel_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu://头图新闻
                    tv_title = (com.example.moduletools.widget.SymbolTextView) itemview.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemview.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) itemview.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemview.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemview.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemview.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu://多图新闻
                case 10:
                    tv_title = (com.example.moduletools.widget.SymbolTextView) itemview.findViewById(R.id.tv_title);
                    iv_img1 = (XProportionImageView) itemview.findViewById(R.id.iv_img1);
                    iv_img2 = (XProportionImageView) itemview.findViewById(R.id.iv_img2);
                    iv_img3 = (XProportionImageView) itemview.findViewById(R.id.iv_img3);
                    iv_tx = (ImageView) itemview.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemview.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemview.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemview.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen://文本新闻
                    tv_title = (com.example.moduletools.widget.SymbolTextView) itemview.findViewById(R.id.tv_title);
                    iv_tx = (ImageView) itemview.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemview.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemview.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemview.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                // Advertisement cards register only the whole-card click.
                case TYPE_ITEM_GuangGao://广告
                    iv_img = (XProportionImageView) itemview.findViewById(R.id.iv_img);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemview.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin://视频新闻
                case 9:
                    tv_title = (com.example.moduletools.widget.SymbolTextView) itemview.findViewById(R.id.tv_title);
                    iv_img_video = (XProportionImageView) itemview.findViewById(R.id.iv_img_video);
                    iv_tx = (ImageView) itemview.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemview.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemview.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemview.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemview.findViewById(R.id.item_click);

                    // Video cards also report taps on the cover image, under the iv_img_video id.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;

                default:
                    break;
            }


        }

        @Override
        public void onClick(View v) {
            // The row is looked up at click time from the holder's current layout position, so it
            // matches the list as displayed after any inserts or removals.
            WLHTJBean.RowsBean result = mDatas.getRows().get(getLayoutPosition());
            // Each branch passes its own view id to ButtonUtils.isFastDoubleClick and drops the
            // tap when that reports a quick repeat. It also does nothing when no listener is set.
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click))
                        mClickListener.onClick(v,result,result.getNews_from());
                    break;
                case R.id.iv_img_video:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img_video))
                        mClickListener.onClick(v,result,result.getNews_from());
                    break;
                case R.id.iv_tx:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tx))
                        mClickListener.onClick(v,result,result.getNews_from());
                    break;
                case R.id.tv_from:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_from))
                        mClickListener.onClick(v,result,result.getNews_from());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * v is the tapped view, so the receiver can tell a card tap from an avatar or source tap.
     * newsFrom is the row's raw code, not the mapped layout type, so a code of 10 arrives as 10.
     */
    public interface OnClickListener {
        void onClick(View v, WLHTJBean.RowsBean model,int newsFrom);
    }
}
