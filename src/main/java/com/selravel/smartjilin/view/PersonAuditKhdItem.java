/*
 * Shows the rows of a PersonAuditBean in a RecyclerView, picking one of several news layouts for
 * each row from its NEWS_FROM code. getItemViewType turns the code into a view type.
 * onCreateViewHolder inflates the matching layout, the ViewHolder looks up only the views that
 * layout uses, and onBindViewHolder fills those views from the row. The bean is the shared state:
 * setData replaces it, UpdateData appends to its rows and removeData deletes one row, and each is
 * followed by the matching notify call. Taps on a row's click views are throttled and then passed
 * to the OnClickListener with the row, its raw NEWS_FROM code and its position.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeNewsItemZhuanTiAdapter;
import com.selravel.smartjilin.model.PersonAuditBean;

public class PersonAuditKhdItem extends RecyclerView.Adapter<PersonAuditKhdItem.ViewHolder> {
    private String TAG = "PersonAuditKhdItem";
    private Context mContext;
    /**
     * Every count, bind and click reads rows through this bean, so it must be non-null before the
     * adapter is attached. getItemCount tolerates null rows, but the other methods call
     * getRows().get or size directly.
     */
    private PersonAuditBean mDatas;
    private OnClickListener mClickListener;
    /**
     * Set again in each onCreateViewHolder from the parent's context; it is not read anywhere
     * else.
     */
    private LayoutInflater mInflater;

    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;

    /*----新闻数据类型的id----*/
    public static final int TYPE_ITEM_PuTong = 1;
    /**
     * The type constants equal the NEWS_FROM codes the rows carry, so for codes 1 to 9
     * getItemViewType can return the code itself. Code 10 has no constant and shares the
     * multi-image layout and binding.
     */
    public static final int TYPE_ITEM_HengTu = 2;
    public static final int TYPE_ITEM_DuoTu = 3;
    public static final int TYPE_ITEM_ZhuanTi = 4;
    public static final int TYPE_ITEM_YinHua = 5;
    public static final int TYPE_ITEM_WenBen = 6;
    public static final int TYPE_ITEM_GuangGao = 7;
    public static final int TYPE_ITEM_ShiPin = 8;
    public static final int TYPE_ITEM_DShiPin = 9;

    // 一行几个
    private int numCol;

    /**
     * mContext is the context that every Glide request made while binding is tied to.
     */
    public PersonAuditKhdItem(PersonAuditBean news, Context mContext, int numCol) {
        this.mDatas = news;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * The listener is read when a tap happens, not when binding, so setting or replacing it after
     * rows are shown still takes effect.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Used for paging: rows of news are added after the current rows, and only the new range is
     * announced, so rows already shown keep their views.
     */
    public void UpdateData(PersonAuditBean news) {
        try {
            // The inserted range starts right after the rows that existed before the append. With
            // 10 old rows and 5 new ones, positionStart is 10 and the count passed is 5. Any
            // exception, such as null rows in either bean, ends the call silently, and rows
            // appended before it stay in the list.
            int positionStart = mDatas.getRows().size();

            // Rows are copied one by one in their original order onto the end of the current list.
            for (int i = 0; i < news.getRows().size(); i++) {
                mDatas.getRows().add(news.getRows().get(i));
            }

            notifyItemRangeInserted(positionStart, news.getRows().size());
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged rebinds every visible row, because any
     * position may now hold a different row or type.
     */
    public void setData(PersonAuditBean news) {
        this.mDatas = news;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0 to size minus 1, or List.remove throws before notify runs.
     * notifyItemRemoved shifts the later rows up by one, and the next tap reads their new
     * positions through getLayoutPosition.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Null rows count as an empty list, so a bean whose rows were never filled shows nothing
        // instead of throwing.
        return mDatas.getRows() == null ? 0 : mDatas.getRows().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The chain reads the row's NEWS_FROM code. Codes 1 to 9 come back unchanged as their view
        // type.
        if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_PuTong) { // 普通图
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_HengTu) { // 横图
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_DuoTu) { // 多图
            return TYPE_ITEM_DuoTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_ZhuanTi) { // 专题
            return TYPE_ITEM_ZhuanTi;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_YinHua) { // 音画
            return TYPE_ITEM_YinHua;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_WenBen) { // 文本
            return TYPE_ITEM_WenBen;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_GuangGao) { // 广告
            return TYPE_ITEM_GuangGao;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_ShiPin) { // 视频
            return TYPE_ITEM_ShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == TYPE_ITEM_DShiPin) { // 大图-视频
            return TYPE_ITEM_DShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 10) { // 理政
            return TYPE_ITEM_DuoTu;
        }


        // Any other code falls back to the single-image type: a row with code 0 or 11 becomes type
        // 1.
        return TYPE_ITEM_PuTong;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the layouts are inflated with the
        // RecyclerView's theme.
        mInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM_PuTong: // 普通图
                // attachToRoot is false because RecyclerView adds the view itself; passing parent
                // still lets the layout's root params be resolved.
                return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false), viewType);
            case TYPE_ITEM_ZhuanTi: // 专题
                return new ViewHolder(mInflater.inflate(R.layout.item_n_zhuanti, parent, false), viewType);
            case TYPE_ITEM_HengTu: // 横图
                return new ViewHolder(mInflater.inflate(R.layout.item_n_hengtu, parent, false), viewType);
            case TYPE_ITEM_DuoTu: // 多图
                return new ViewHolder(mInflater.inflate(R.layout.item_n_duotu, parent, false), viewType);
            case 10: // 理政
                return new ViewHolder(mInflater.inflate(R.layout.item_n_duotu, parent, false), viewType);
            case TYPE_ITEM_YinHua: // 音画
                return new ViewHolder(mInflater.inflate(R.layout.item_n_baohua, parent, false), viewType);
            case TYPE_ITEM_WenBen: // 文本
                return new ViewHolder(mInflater.inflate(R.layout.item_n_wenben, parent, false), viewType);
            case TYPE_ITEM_GuangGao: // 广告
                return new ViewHolder(mInflater.inflate(R.layout.item_n_guanggao, parent, false), viewType);
            case TYPE_ITEM_ShiPin: // 视频
                return new ViewHolder(mInflater.inflate(R.layout.item_n_shipin, parent, false), viewType);
            case TYPE_ITEM_DShiPin: // 大图-视频
                return new ViewHolder(mInflater.inflate(R.layout.item_n_l_dshipin, parent, false), viewType);
        }
        // A view type with no case still gets the single-image layout, but initView then looks up
        // no views for it.
        return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder.itemView.getParent() != null){
            ((ViewGroup)holder.itemView.getParent()).removeView(holder.itemView);
        }

        // The type is worked out again from the row rather than taken from the holder. It matches
        // the holder's layout as long as the row's NEWS_FROM has not changed since the holder was
        // created.
        final int itemType = getItemViewType(position);
        PersonAuditBean.RowsBean homeNewsBean = mDatas.getRows().get(position);
        // Holders are reused across rows, so ib_open and the view count are hidden on every bind.
        // Only the large-video case shows the count again. The null checks are needed because some
        // layouts, such as the topic and large-video ones, never look these views up.
        if (null!=holder.ib_open) {
            holder.ib_open.setVisibility(View.GONE);
        }
        if (null!=holder.tv_look_num) {
            holder.tv_look_num.setVisibility(View.GONE);
        }

        switch (itemType) {
            case TYPE_ITEM_PuTong: // 普通图
                // String concatenation turns a null title into the visible text "null", unlike the
                // source check below.
                holder.tv_title.setText("" + homeNewsBean.getNEWS_TITLE());

                // A source that is null or the literal text "null" is shown as empty, so a reused
                // holder does not keep the previous row's source.
                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }

                // NEWS_FB_DATE is formatted for display by DateUtils.convertTimeToFormat.
                holder.tv_time.setText(DateUtils.convertTimeToFormat(homeNewsBean.getNEWS_FB_DATE()));

                // The URL is built by StringUtils.getImgUrl. thumbnail(0.5f) shows a half-size
                // version while the full image loads. Because into() replaces any earlier request
                // on the same view, a reused holder does not end up with the previous row's image.
                Glide.with(mContext).load(StringUtils.getImgUrl(homeNewsBean.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(5, 0, 0))
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img);
                break;
            // Multi-image rows and code 10 rows share this branch and the same three image views.
            case TYPE_ITEM_DuoTu: // 多图
            case 10: // 理政
                holder.tv_title.setText("" + homeNewsBean.getNEWS_TITLE());

                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }

                // NEWS_IMG is comma-separated, and null counts as no images. Images load only when
                // there are exactly three parts, so "a,b,c" loads all three, while "a,b" loads none
                // and the views are cleared. String.split drops trailing empty parts, so
                // "a,b,c," still counts as three.
                String[] IMG_ARRAYS = homeNewsBean.getNEWS_IMG() == null ? new String[0] : homeNewsBean.getNEWS_IMG().split(",");
                if (IMG_ARRAYS.length == 3) {
                    Glide.with(mContext).load(StringUtils.getImgUrl(IMG_ARRAYS[0]))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img1);

                    Glide.with(mContext).load(StringUtils.getImgUrl(IMG_ARRAYS[1]))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img2);

                    Glide.with(mContext).load(StringUtils.getImgUrl(IMG_ARRAYS[2]))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img3);
                } else {
                    // Clearing cancels any pending loads and removes the previous row's pictures
                    // from the reused image views.
                    Glide.with(mContext).clear(holder.iv_img1);
                    Glide.with(mContext).clear(holder.iv_img2);
                    Glide.with(mContext).clear(holder.iv_img3);
                }

                break;
            case TYPE_ITEM_HengTu: // 横图
                holder.tv_title.setText("" + homeNewsBean.getNEWS_TITLE());

                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }

                holder.tv_time.setText(DateUtils.convertTimeToFormat(homeNewsBean.getNEWS_FB_DATE()));

                // The horizontal layout uses a corner value of 10, where the single and
                // multi-image layouts use 5.
                Glide.with(mContext).load(StringUtils.getImgUrl(homeNewsBean.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(10, 0, 0))
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img);
                break;
            // Text rows set only the title and source; no image is loaded and the time is not
            // written.
            case TYPE_ITEM_WenBen: // 文本
                holder.tv_title.setText("" + homeNewsBean.getNEWS_TITLE());

                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }
                break;
            // The video cover loads into iv_img_video, the view that initView also registers for
            // taps in this layout.
            case TYPE_ITEM_ShiPin: // 视频

                holder.tv_title.setText("" + homeNewsBean.getNEWS_TITLE());

                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }

                holder.tv_time.setText(DateUtils.convertTimeToFormat(homeNewsBean.getNEWS_FB_DATE()));

                Glide.with(mContext).load(StringUtils.getImgUrl(homeNewsBean.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(10, 0, 0))
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img_video);
                break;
            // The large-video layout has no title view, so only source, time, view count and cover
            // are filled.
            case TYPE_ITEM_DShiPin: // 大图-视频
                if (null != homeNewsBean.getNEWS_SOURCE() && !homeNewsBean.getNEWS_SOURCE().equals("null")) {
                    holder.tv_from.setText("" + homeNewsBean.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setText("");
                }

                holder.tv_time.setText(DateUtils.convertTimeToFormat(homeNewsBean.getNEWS_FB_DATE()));

                // The count is shown only when it is positive. With 0 it stays hidden from the
                // reset above, and with a positive value it shows StringUtils.formatNum of the
                // number followed by "阅".
                if (homeNewsBean.getNEWS_VIEW() > 0) {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(homeNewsBean.getNEWS_VIEW()), false) + "阅");
                }

                // override(300,300) asks Glide for a 300 by 300 pixel decode instead of one sized
                // to the view.
                Glide.with(mContext).load(StringUtils.getImgUrl(homeNewsBean.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(10, 0, 0))
                        .override(300,300)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img_video);
                break;
        }
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Each layout fills only the fields it uses and leaves the rest null, so binding code may
         * touch only the fields set for its type.
         */
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;

        SymbolTextView tv_title;
        ImageView iv_baohua, iv_img_zt;
        XProportionImageView iv_img, iv_img1, iv_img2, iv_img3, iv_img_video;

        TextView tv_lable, tv_from, tv_time, tv_look_num, tv_play_num, tv_zan_num;
        ImageButton ib_open;

        MaxRecyclerView rv_zt_list;

        ImageView iv_line;

        /**
         * Looks up no views, so every field stays null.
         */
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Views are looked up once here, so binding does no findViewById work per row.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }

        /**
         * All click views use this holder as their listener, and onClick tells them apart by view
         * id. R.id.item_click is cast to RelativeLayout for the single-image, audio-picture and
         * large-video types and to LinearLayout for the others, so each cast must match the root
         * view type in that layout.
         */
        private void initView(View itemView, int viewType) {
            switch (viewType) {

                // In the topic layout only the topic image is clickable. The list and line views
                // are looked up, but nothing here binds them.
                case TYPE_ITEM_ZhuanTi: // 专题
                    iv_img_zt = (ImageView) itemView.findViewById(R.id.iv_img_zt);
                    iv_img_zt.setOnClickListener(this);

                    rv_zt_list = (MaxRecyclerView) itemView.findViewById(R.id.rv_zt_list);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    break;
                case TYPE_ITEM_PuTong: // 普通图
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    rel_item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);

                    break;
                case TYPE_ITEM_DuoTu: // 多图
                // Code 10 holders look up the same views as multi-image holders, in line with the
                // shared layout and binding.
                case 10: // 理政
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);

                    iv_img1 = (XProportionImageView) itemView.findViewById(R.id.iv_img1);
                    iv_img2 = (XProportionImageView) itemView.findViewById(R.id.iv_img2);
                    iv_img3 = (XProportionImageView) itemView.findViewById(R.id.iv_img3);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu: // 横图
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                // Besides the row and ib_open, the audio-picture image gets its own click
                // handling.
                case TYPE_ITEM_YinHua: // 音画
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);

                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);
                    iv_baohua = (ImageView) itemView.findViewById(R.id.iv_baohua);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    rel_item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);

                    iv_baohua.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen: // 文本
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;

                // The advert layout has no title, source or time views, so only the image, label,
                // open button and row click are set up.
                case TYPE_ITEM_GuangGao: // 广告
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                // Both the video cover and the whole row are clickable, and onClick reports which
                // one by view id.
                case TYPE_ITEM_ShiPin: // 视频
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);

                    iv_img_video = (XProportionImageView) itemView.findViewById(R.id.iv_img_video);

                    tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    ib_open = (ImageButton) itemView.findViewById(R.id.ib_open);

                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);

                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                // No title or open button is looked up here, which is why binding checks ib_open
                // for null.
                case TYPE_ITEM_DShiPin: // 大图-视频
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);

                    iv_img_video = (XProportionImageView) itemView.findViewById(R.id.iv_img_video);

                    rel_item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it reflects earlier inserts and
            // removals without rebinding.
            int position = getLayoutPosition();
            PersonAuditBean.RowsBean homeNewsBean = mDatas.getRows().get(position);
            // Each branch passes its own view id to ButtonUtils.isFastDoubleClick, which decides
            // whether the tap is dropped as a repeat.
            switch (v.getId()) {
                case R.id.item_click:
                    // Only this branch checks whether a listener has been set before calling it.
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            mClickListener.onClick(v, homeNewsBean, homeNewsBean.getNEWS_FROM(), position);
                        }
                    }
                    break;

                case R.id.iv_img_zt:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_zt)) {
                        mClickListener.onClick(v, homeNewsBean, homeNewsBean.getNEWS_FROM(), position);
                    }
                    break;

                case R.id.iv_baohua:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, homeNewsBean, homeNewsBean.getNEWS_FROM(), position);
                    }
                    break;

                case R.id.iv_img_video:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, homeNewsBean, homeNewsBean.getNEWS_FROM(), position);
                    }
                    break;

                case R.id.ib_open:
                    if (!ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(v, homeNewsBean, homeNewsBean.getNEWS_FROM(), position);
                    }
                    break;
            }
        }
    }

    /**
     * type is the row's raw NEWS_FROM code, not its view type, so a code 10 row reports 10 even
     * though it is laid out as type 3. The view lets the receiver tell which part of the row was
     * tapped.
     */
    public interface OnClickListener {
        void onClick(View view, PersonAuditBean.RowsBean news, int type, int pos);
    }
}
