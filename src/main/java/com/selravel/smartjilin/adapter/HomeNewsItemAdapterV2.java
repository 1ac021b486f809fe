/*
 * Renders a mixed home news feed in a RecyclerView, picking one of several row layouts for each
 * item by its NEWS_FROM code. userCreateViewHolder inflates the layout for that code. The
 * ViewHolder constructor looks up only that layout's views and wires their clicks. setView then
 * fills those views from a NewsBean.RowsBean, loading images through Glide. When the diff base
 * adapter delivers a Bundle payload, userBindViewHolder updates only the changed text and image
 * fields instead of rebinding the row. Taps pass through a fast-double-click check and reach one
 * external OnClickListener with the row's item, its NEWS_FROM code and its layout position.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.diff.AllInstantData;
import com.selravel.smartjilin.model.NewsBean;
import com.wulaquan.modulediff.DiffBaseAdapter;

import java.util.List;

/**
 * Describe:新闻item
 */
public class HomeNewsItemAdapterV2 extends DiffBaseAdapter<NewsBean.RowsBean,HomeNewsItemAdapterV2.ViewHolder> {
    /**
     * Reassigned from the parent's context on every userCreateViewHolder call, so it is never read
     * before the first holder is created.
     */
    private LayoutInflater mInflater;
    /**
     * Context given to the constructor; setView and the payload bind use it for Glide requests and
     * for ContextCompat colors and drawables.
     */
    private Context mContext;
    /**
     * Set through setOnClickListener. The row-body branch of onClick checks it for null, but the
     * other branches call it directly, so it must be set before those views can be tapped.
     */
    private OnClickListener mClickListener;


    /**
     * View-type codes, compared directly against an item's NEWS_FROM. Each code picks a layout in
     * userCreateViewHolder and a branch in both the ViewHolder constructor and setView. Code 10
     * has no constant but takes the multi-image path everywhere.
     */
    public static final int TYPE_ITEM_PuTong = 1;//普通
    public static final int TYPE_ITEM_HengTu = 2;//横图
    public static final int TYPE_ITEM_DuoTu = 3;//多图
    public static final int TYPE_ITEM_ZhuanTi = 4;//专题
    public static final int TYPE_ITEM_YinHua = 5;//硬广
    public static final int TYPE_ITEM_WenBen = 6;//文本
    public static final int TYPE_ITEM_GuangGao = 7;//广告
    public static final int TYPE_ITEM_ShiPin = 8;//视频
    public static final int TYPE_ITEM_DShiPin = 9;//大视频

    /**
     * Receives the tapped view, the item at the tapped position, that item's NEWS_FROM code and
     * the layout position at the moment of the tap.
     */
    public interface OnClickListener {
        void onClick(View v, NewsBean.RowsBean rowBean,int type, int position);
    }

    /**
     * Same list reference passed to the constructor. getUserItemViewType and onClick read items
     * from it, while binding and getRealDataPositon read the base class's mList.
     */
    private List<NewsBean.RowsBean> mDatas;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Hands the list to DiffBaseAdapter and also keeps it here, so both references point at the
     * caller's list.
     */
    public HomeNewsItemAdapterV2(Context context, List<NewsBean.RowsBean> data) {
        super(context, data);
        this.mDatas = data;
        mContext = context;
    }

    @Override
    protected ViewHolder userCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time, so inflation uses the RecyclerView's own context.
        mInflater = LayoutInflater.from(parent.getContext());
        // Maps a type code to a layout. For example, viewType 10 falls through to the multi-image
        // case and inflates item_n_duotu, the same layout as type 3.
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false),viewType);
            case TYPE_ITEM_HengTu:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_hengtu, parent, false),viewType);
            case TYPE_ITEM_DuoTu:
            case 10:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_duotu, parent, false),viewType);
            case TYPE_ITEM_ZhuanTi:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_zhuanti_v1, parent, false),viewType);
            case TYPE_ITEM_YinHua:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_baohua, parent, false),viewType);
            case TYPE_ITEM_WenBen:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_wenben, parent, false),viewType);
            case TYPE_ITEM_GuangGao:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_guanggao, parent, false),viewType);
            case TYPE_ITEM_ShiPin:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_shipin, parent, false),viewType);
            case TYPE_ITEM_DShiPin:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_l_dshipin, parent, false),viewType);


            // An unknown code gets the single-image layout, but the ViewHolder constructor's
            // default branch binds no views and setView's default does nothing, so that row shows
            // the layout exactly as inflated.
            default:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false),viewType);
        }

    }



    /**
     * Holds views for one row type only; fields that type does not use stay null. It must be bound
     * with the same type it was built with, because setView dereferences the fields that type's
     * constructor branch assigned.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SymbolTextView tv_title;//标题
        XProportionImageView iv_img;//图片
        TextView tv_lable;//标签
        TextView tv_from;//来源
        TextView tv_time;//时间
        TextView tv_look_num;//阅读数量
        ImageButton ib_open;//打开
        RecyclerView rv_zt_list;
        TextView tv_zt_title;
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;
        ImageView iv_baohua;
        TextView tv_move;
        ImageView iv_line;
        RelativeLayout rel_zt_title;

        XProportionImageView iv_img_video;
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;
        TextView tv_zan_num;//点赞量
        TextView tv_play_num;//播放量

        public ViewHolder(View itemView,int type) {
            super(itemView);
            // Each branch looks up the ids that exist in the layout inflated for the same code.
            // Views registered with setOnClickListener(this) become click targets handled by
            // onClick below.
            switch (type) {
                case TYPE_ITEM_PuTong:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    // R.id.item_click is a RelativeLayout in some layouts and a LinearLayout in
                    // others, so two fields exist and each branch fills the one matching its
                    // layout.
                    rel_item_click = itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                case TYPE_ITEM_HengTu:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                // Type 3 and type 10 share a layout, so one branch binds the three image slots for
                // both.
                case TYPE_ITEM_DuoTu:
                case 10:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img1 = itemView.findViewById(R.id.iv_img1);
                    iv_img2 = itemView.findViewById(R.id.iv_img2);
                    iv_img3 = itemView.findViewById(R.id.iv_img3);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                // Only the topic header is clickable. rv_zt_list is found here, but nothing in
                // this class fills it.
                case TYPE_ITEM_ZhuanTi:
                    tv_zt_title = itemView.findViewById(R.id.tv_zt_title);
                    tv_move = itemView.findViewById(R.id.tv_move);
                    rv_zt_list = itemView.findViewById(R.id.rv_zt_list);
                    rel_zt_title = itemView.findViewById(R.id.rel_zt_title);
                    rel_zt_title.setOnClickListener(this);
                    break;

                // This row type has three click targets: the row body, the extra iv_baohua image
                // and the open button. All three reach the same listener.
                case TYPE_ITEM_YinHua:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    iv_baohua = itemView.findViewById(R.id.iv_baohua);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click = itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                case TYPE_ITEM_WenBen:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                // Ad rows bind no title, source or time views; setView fills only the label, the
                // open button and the image.
                case TYPE_ITEM_GuangGao:
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                // The video thumbnail itself is a click target, handled separately in onClick by
                // its iv_img_video id.
                case TYPE_ITEM_ShiPin:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img_video = itemView.findViewById(R.id.iv_img_video);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;

                // Large-video rows bind no title or open button; the whole row is the only click
                // target.
                case TYPE_ITEM_DShiPin:
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    iv_img_video =itemView.findViewById(R.id.iv_img_video);
                    rel_item_click = itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    break;
                default:
                    break;
            }
        }


        /**
         * Fills the views bound for this type. Titles are concatenated with "", so a null title
         * shows as the text "null" rather than throwing.
         */
        public void setView(int position, NewsBean.RowsBean item, int type) {
            switch (type) {
                case TYPE_ITEM_PuTong:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    // The publish date is passed through DateUtils.convertTimeToFormat before it
                    // is shown.
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    // The source line is hidden when the source is null, empty or only whitespace,
                    // and shown with the source text otherwise.
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    // A NEWS_OUT_IS of 0 hides the read count. Any other value shows NEWS_VIEW
                    // after StringUtils.formatNum, with "阅" appended.
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    // Glide first shows a thumbnail at 0.2 of full size, and DiskCacheStrategy.ALL
                    // caches both the source and the transformed image. No override is applied
                    // here, unlike the other image rows.
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getNEWS_IMG())).apply(ImgUtils.newCorners(5,0,0)).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into( iv_img);
                    break;

                // Text-only row: the same title, time, source and count handling as the other
                // rows, with no image load.
                case TYPE_ITEM_WenBen:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    break;

                case TYPE_ITEM_HengTu:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    // override(300, 300) makes Glide decode at that target size, thumbnail(0.5f)
                    // shows a half-size preview first, and AUTOMATIC leaves the disk-cache choice
                    // to Glide.
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getNEWS_IMG())).apply(ImgUtils.newCorners(10, 0, 0)).override(300, 300).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img);
                    break;

                case TYPE_ITEM_DuoTu:
                case 10:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    // NEWS_IMG holds comma-separated paths. For example, "a,b,c" splits into three
                    // parts and fills iv_img1 to iv_img3 in order. "a,b" splits into two, so
                    // nothing is loaded and the three views keep whatever this holder showed
                    // before.
                    String[] imgs = item.getNEWS_IMG().split(",");
                    if (imgs.length==3){
                        Glide.with(mContext).load(StringUtils.getImgUrl(imgs[0])).apply(ImgUtils.newCorners(5, 0, 0)).override(200, 200).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img1);
                        Glide.with(mContext).load(StringUtils.getImgUrl(imgs[1])).apply(ImgUtils.newCorners(5, 0, 0)).override(200, 200).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).thumbnail(0.5f).into(iv_img2);
                        Glide.with(mContext).load(StringUtils.getImgUrl(imgs[2])).apply(ImgUtils.newCorners(5, 0, 0)).override(200, 200).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).thumbnail(0.5f).into(iv_img3);
                    }

                    break;

                case TYPE_ITEM_ZhuanTi:
                    // A SPECIAL_ID of 200 shows tv_move. Nothing here sets it back to hidden, so
                    // visibility set during an earlier bind of this holder remains.
                    if (item.getSPECIAL_ID()==200){
                        tv_move.setVisibility(View.VISIBLE);
                    }
                    tv_zt_title.setText(item.getSPECIAL_NAME()+"");
                    break;


                case TYPE_ITEM_YinHua:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    // The main image comes from NEWS_IMG. The second request loads
                    // ADVERT_YH_PICTURE into iv_baohua, which is also wired as its own click
                    // target.
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getNEWS_IMG())).apply(ImgUtils.newCorners(5, 0, 0)).override(200, 200).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img);
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getADVERT_YH_PICTURE())).apply(ImgUtils.newCorners(5, 0, 0)).override(200, 200).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_baohua);
                    break;

                case TYPE_ITEM_GuangGao:
                    // A null ADVERT_IS leaves the label and open button as they were. "0" shows a
                    // "广告" label and the open button. Any other value shows a red "热点" label and
                    // hides the open button.
                    if (item.getADVERT_IS() != null) {
                        if (item.getADVERT_IS().equals("0")) {
                            tv_lable.setVisibility(View.VISIBLE);
                            tv_lable.setText("广告");
                            tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.line_b));
                            tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_default));
                            ib_open.setVisibility(View.VISIBLE);
                        } else {
                            //热点广告
                            tv_lable.setVisibility(View.VISIBLE);
                            tv_lable.setText("热点");
                            tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                            tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_hot));
                            ib_open.setVisibility(View.GONE);
                        }
                    }
                    // The ad image is always loaded, from ADVERT_NEWS_PICTURE rather than
                    // NEWS_IMG.
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getADVERT_NEWS_PICTURE())).apply(ImgUtils.newCorners(10, 0, 0)).override(300, 300).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img);
                    break;

                case TYPE_ITEM_ShiPin:
                    tv_title.setText(item.getNEWS_TITLE() + "");
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    // The thumbnail goes into iv_img_video, the view that acts as the video tap
                    // target.
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getNEWS_IMG())).apply(ImgUtils.newCorners(10, 0, 0)).override(300, 300).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img_video);
                    break;

                // No title is set because this row type binds no title view.
                case TYPE_ITEM_DShiPin:
                    tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!com.xuexiang.xutil.common.StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        tv_from.setVisibility(View.VISIBLE);
                        tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        tv_from.setVisibility(View.GONE);
                    }
                    if (item.getNEWS_OUT_IS()==0) {
                        tv_look_num.setVisibility(View.GONE);
                    }else {
                        tv_look_num.setVisibility(View.VISIBLE);
                        tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()),false)+"阅");
                    }
                    Glide.with(mContext).load(StringUtils.getImgUrl(item.getNEWS_IMG())).apply(ImgUtils.newCorners(10, 0, 0)).override(300, 300).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_img_video);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The item is fetched from mDatas by the holder's current layout position, then the
            // switch on the view id decides whether to dispatch. Every branch passes the same
            // arguments, so the listener tells the targets apart by v.getId().
            NewsBean.RowsBean item = mDatas.get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null) {
                        // The listener call is skipped whenever ButtonUtils.isFastDoubleClick
                        // returns true for this view id, and each clickable id is checked under
                        // its own key.
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            mClickListener.onClick(v, item,item.getNEWS_FROM(), getLayoutPosition());
                        }
                    }
                    break;
                // Topic header tap: the same gate and call as the row body, but without the null
                // check on the listener.
                case R.id.rel_zt_title:
                    if (!ButtonUtils.isFastDoubleClick(R.id.rel_zt_title)) {
                        mClickListener.onClick(v, item,item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                case R.id.ib_open:
                    if (!ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(v, item,item.getNEWS_FROM(),  getLayoutPosition());
                    }
                    break;
                case R.id.iv_baohua:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, item,item.getNEWS_FROM(),  getLayoutPosition());
                    }
                    break;

                case R.id.iv_img_video:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, item,item.getNEWS_FROM(),  getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void userBindViewHolder(ViewHolder holder, int position) {
        // Full bind. The item comes from the base class's mList, and the type is the view type
        // reported for this position.
        holder.setView(position, mList.get(position), getItemViewType(position));
    }

    @Override
    public void userBindViewHolder(ViewHolder holder, int position, List payload) {
        // Partial bind: only the first payload element is read, and it is cast to a Bundle of
        // changed fields keyed by AllInstantData constants. Each key present updates one view with
        // the stored string as is, with no date conversion or "阅" suffix added here, so the sender
        // must supply display-ready text.
        Bundle bundle = (Bundle) payload.get(0);
        if (bundle.containsKey(AllInstantData.DIFF_TITLE)) {
            holder.tv_title.setText(bundle.getString(AllInstantData.DIFF_TITLE));
        }
        if(bundle.containsKey(AllInstantData.DIFF_SOURCE)){
            holder.tv_from.setText(bundle.getString(AllInstantData.DIFF_SOURCE));

        }
        if(bundle.containsKey(AllInstantData.DIFF_VIEW)){
            holder.tv_look_num.setText(bundle.getString(AllInstantData.DIFF_VIEW));

        }
        if(bundle.containsKey(AllInstantData.DIFF_DATE)){
            holder.tv_time.setText(bundle.getString(AllInstantData.DIFF_DATE));

        }
        if(bundle.containsKey(AllInstantData.DIFF_IMG)){


            // A changed image always goes to iv_img, using the same corner option, 0.2 thumbnail
            // and ALL cache settings as the single-image row.
            Glide.with(mContext).load(StringUtils.getImgUrl(bundle.getString(AllInstantData.DIFF_IMG))).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img);

        }

    }

    @Override
    public int getUserItemViewType(int position) {
        // An item's NEWS_FROM is its view type, so rows with NEWS_FROM 2 get the horizontal-image
        // layout, for example.
        return mDatas.get(position).getNEWS_FROM();
    }

    @Override
    public int getRealDataPositon(NewsBean.RowsBean data) {
        // Linear scan of mList that returns the index of the first row whose NEWS_ID matches the
        // given item's.
        for(int i = 0;i<mList.size();i++){
            if(mList.get(i).getNEWS_ID() == data.getNEWS_ID()){
                return i;
            }
        }
        // Returns 0 when no row matches or the list is empty, so a caller cannot tell "not found"
        // apart from the first row.
        return 0;
    }
}
