/*
 * Shows news rows from a WLHTJBean in a RecyclerView, picking one of six row layouts from each
 * row's news_from code. getItemViewType maps the code to a view type, onCreateViewHolder inflates
 * that type's layout, the ViewHolder looks up only the views that layout has, and onBindViewHolder
 * fills in text and loads images with Glide. The bean is shared state: UpdateData, setData and
 * removeData change it and send the matching notification, and each click reads it back by layout
 * position before calling the registered OnClickListener. Errors while binding are caught and
 * logged, so one bad row does not stop the list.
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

import androidx.annotation.NonNull;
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

public class WLHPersonItemAdapter extends RecyclerView.Adapter<WLHPersonItemAdapter.ViewHolder> {
    private String TAG = "WLHPersonItemAdapter";
    private Context mContext;
    private WLHTJBean mDatas;
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;
    private int numCol;

    // 普通文章
    public static final int TYPE_ITEM_PuTong = 1;
    // 横图文章
    public static final int TYPE_ITEM_HengTu = 2;
    // 多图文章
    public static final int TYPE_ITEM_DuoTu = 3;
    // 文本
    public static final int TYPE_ITEM_WenBen = 6;
    // 广告
    public static final int TYPE_ITEM_GuangGao = 7;
    // 视频
    public static final int TYPE_ITEM_ShiPin = 8;

    /**
     * Stores the bean reference, not a copy. Glide loads are started against the context passed
     * here.
     */
    public WLHPersonItemAdapter(WLHTJBean datas, Context context, int col) {
        mDatas = datas;
        mContext = context;
        numCol = col;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends when rows already exist and notifies only the new range. For example, 20 current
     * rows plus 10 new ones gives notifyItemRangeInserted(20, 10). With no bean or no rows yet,
     * the new bean replaces the old one and every row is redrawn. On the append path datas and its
     * rows must be non-null, or addAll throws.
     */
    public void UpdateData(WLHTJBean datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int size = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(size, datas.getRows().size());
        } else {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the bean outright and redraws every row, where UpdateData appends.
     */
    public void setData(WLHTJBean mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * position must be within the current rows. The row is removed before the notification so the
     * count RecyclerView reads afterwards is already one lower.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null row list counts as zero rows, but mDatas itself is not null-checked here.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes 1, 2, 3, 6, 7 and 8 map to the view type of the same number, code 10 shares the
        // multi-image type 3, and any other code falls back to the single-image type. For example,
        // news_from 10 gives 3 and news_from 5 gives 1.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from the parent each time, so it uses the RecyclerView's context
        // rather than mContext.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        ViewHolder holder = null;
        // Each view type gets its own layout, and the type is passed on so the holder looks up
        // only that layout's views. Unknown types get the single-image layout.
        switch (i) {
            case TYPE_ITEM_PuTong:
                view = mInflater.inflate(R.layout.item_wlh_dantu, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            case TYPE_ITEM_HengTu:
                view = mInflater.inflate(R.layout.item_wlh_hengtu, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            case TYPE_ITEM_DuoTu:
            case 10:
                view = mInflater.inflate(R.layout.item_wlh_duotu, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            case TYPE_ITEM_WenBen:
                view = mInflater.inflate(R.layout.item_wlh_wenben, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            case TYPE_ITEM_GuangGao:
                view = mInflater.inflate(R.layout.item_wlh_guanggao, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            case TYPE_ITEM_ShiPin:
                view = mInflater.inflate(R.layout.item_wlh_shipin, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
            default:
                view = mInflater.inflate(R.layout.item_wlh_dantu, viewGroup, false);
                holder = new ViewHolder(view, i);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The type is worked out again from the row so the switch below only touches views
            // that this holder's layout provides.
            int type = getItemViewType(position);
            WLHTJBean.RowsBean item = mDatas.getRows().get(position);
            // The avatar and source views are hidden on every row whose layout binds them.
            if (null != holder.iv_tx) {
                holder.iv_tx.setVisibility(View.GONE);
            }
            // These null checks matter because the ad layout never looks up iv_tx or tv_from, so
            // those fields stay null on ad rows.
            if (null != holder.tv_from) {
                holder.tv_from.setVisibility(View.GONE);
            }
            // The read count is hidden only when news_out_is is 0. Any other value leaves its
            // visibility as it is.
            if (null != holder.tv_look_num) {
                if (item.getNews_out_is() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                }
            }
            switch (type) {
                // Single-image rows set title, time and read count. Prefixing an empty string
                // turns the title into text, so a null title would show as the word null.
                case TYPE_ITEM_PuTong:
                    //普通单图文章
                    holder.tv_title.setText("" + item.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(item.getNews_view()), false) + "阅");
                    // Glide first shows a half-size thumbnail of the same image and keeps both
                    // memory and disk caching on, with ALL storing the original and the
                    // transformed result. dontAnimate turns off the fade-in, so recycled rows swap
                    // images without animation.
                    Glide.with(mContext)
                            .load(StringUtils.getImgUrl(item.getNews_img()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(holder.iv_img);
                    break;
                case TYPE_ITEM_HengTu:
                    //横图文章
                    holder.tv_title.setText("" + item.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(item.getNews_view()), false) + "阅");
                    // This is the same load as the single-image row, except newCorners gets 10
                    // here instead of 5.
                    Glide.with(mContext)
                            .load(StringUtils.getImgUrl(item.getNews_img()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .thumbnail(0.5f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(holder.iv_img);
                    break;
                // The text layout has no image view, so only the title, read count and time are
                // set.
                case TYPE_ITEM_WenBen:
                    //文本
                    holder.tv_title.setText("" + item.getNews_title());
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(item.getNews_view()), false) + "阅");
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNews_fb_date()));
                    break;
                // Ad rows bind nothing but the picture, which comes from advert_news_picture
                // rather than news_img.
                case TYPE_ITEM_GuangGao:
                    //广告
                    Glide.with(mContext)
                            .load(StringUtils.getImgUrl(item.getAdvert_news_picture()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .thumbnail(0.5f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(holder.iv_img);
                    break;

                case TYPE_ITEM_ShiPin:
                    //视频
                    holder.tv_title.setText("" + item.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(item.getNews_view()), false) + "阅");
                    // The cover goes into iv_img_video, which the video layout uses in place of
                    // iv_img and which is also a click target.
                    Glide.with(mContext)
                            .load(StringUtils.getImgUrl(item.getNews_img()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .thumbnail(0.5f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(holder.iv_img_video);
                    break;

                case TYPE_ITEM_DuoTu:
                case 10:
                    //多图文章
                    holder.tv_title.setText("" + item.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(item.getNews_view()), false) + "阅");
                    // news_img holds the image paths separated by commas. Images are loaded only
                    // when there are exactly three parts. For example, "a.jpg,b.jpg,c.jpg" fills
                    // iv_img1 to iv_img3, while two or four parts clear all three views. A null
                    // news_img throws here and ends up in the catch below.
                    String news_img = item.getNews_img();
                    String[] news_imgs = news_img.split(",");
                    if (news_imgs.length == 3) {
                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(news_imgs[0]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .into(holder.iv_img1);

                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(news_imgs[1]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .into(holder.iv_img2);

                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(news_imgs[2]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .into(holder.iv_img3);
                    } else {
                        // Clearing drops any image or request left over from the row this holder
                        // showed last, so a recycled holder does not keep showing old pictures.
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }
                    break;
            }


        } catch (Exception e) {
            // Any exception while binding, such as a null field, is logged with its message and
            // swallowed. The row is left partly filled instead of crashing the list.
            MyLog.e("HomeWLHTJItemAdapter", "加载异常=" + e.getMessage());
        }
    }

    /**
     * Holds one row's views. Which fields are set depends on the view type, and the rest stay
     * null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // 文章标题
        SymbolTextView tv_title;
        // 列表图片
        XProportionImageView iv_img;
        // 列表图片
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;
        XProportionImageView iv_img_video;
        // 头像
        ImageView iv_tx;
        // 来源
        TextView tv_from;
        // 时间
        TextView tv_time;
        // 阅读数
        TextView tv_look_num;
        // 分割线
        ImageView iv_line;
        LinearLayout ll_item_click;
        RelativeLayout rel_item_click;

        /**
         * This constructor looks up no views, so every field stays null. onCreateViewHolder builds
         * rows with the two-argument form.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(View view, int viewType) {
            super(view);
            initView(view, viewType);
        }

        private void initView(View view, int viewType) {
            // Each case finds only the views its layout defines and makes this holder the click
            // handler for the root, avatar and source. Ad rows register only the root.
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    iv_tx = view.findViewById(R.id.iv_tx);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    iv_line = view.findViewById(R.id.iv_line);
                    // The single-image layout's item_click root is a RelativeLayout while the
                    // other layouts use a LinearLayout, so this cast has to match the layout
                    // inflated for the type.
                    rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    iv_tx = view.findViewById(R.id.iv_tx);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin:
                case 9:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img_video = view.findViewById(R.id.iv_img_video);
                    iv_tx = view.findViewById(R.id.iv_tx);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    // In the video layout the cover image is a click target as well as the root,
                    // avatar and source.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;

                case TYPE_ITEM_DuoTu:
                case 10:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img1 = view.findViewById(R.id.iv_img1);
                    iv_img2 = view.findViewById(R.id.iv_img2);
                    iv_img3 = view.findViewById(R.id.iv_img3);
                    iv_tx = view.findViewById(R.id.iv_tx);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;

                case TYPE_ITEM_WenBen:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_tx = view.findViewById(R.id.iv_tx);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;

                // The ad layout has no title, avatar, source, time or read count, so those fields
                // stay null for this type.
                case TYPE_ITEM_GuangGao:
                    iv_img = view.findViewById(R.id.iv_img);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    break;

            }
        }

        @Override
        public void onClick(View v) {
            // The row is read at click time from getLayoutPosition, so after inserts or removals
            // the click reports the row now at this place.
            WLHTJBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());

            // Dispatch is by view id. Only the item_click branch checks mClickListener for null,
            // while the avatar, video and source branches call it directly, so a listener must be
            // set before those views can be clicked. Each branch skips the call when
            // ButtonUtils.isFastDoubleClick returns true for that id.
            switch (v.getId()) {
                case R.id.item_click:
                    if (null != mClickListener && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, item, item.getNews_from());
                    }
                    break;
                case R.id.iv_tx:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_tx))
                        mClickListener.onClick(v, item, item.getNews_from());
                    break;
                case R.id.iv_img_video:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video))
                        mClickListener.onClick(v, item, item.getNews_from());
                    break;
                case R.id.tv_from:
                    if (!ButtonUtils.isFastDoubleClick(R.id.tv_from))
                        mClickListener.onClick(v, item, item.getNews_from());
                    break;

            }
        }
    }

    /**
     * Receives the clicked view, its row and the row's news_from code, so one handler can tell
     * both the kind of row and which part was tapped.
     */
    public interface OnClickListener {
        //点击事件
        void onClick(View view, WLHTJBean.RowsBean item, int newsFrom);
    }
}
