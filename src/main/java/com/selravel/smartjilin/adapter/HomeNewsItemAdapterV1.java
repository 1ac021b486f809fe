/*
 * Shows the rows of a NewsBean as a RecyclerView feed in which each row's NEWS_FROM value picks
 * one of nine layouts, and the value 10 reuses the three-image layout. getItemViewType maps a row
 * to a type. onCreateViewHolder inflates the matching layout, and ViewHolder looks up only that
 * layout's views. onBindViewHolder then fills those views with text and Glide image loads. Topic
 * rows build a nested horizontal list through getZhuanTi, and its item clicks open either a topic
 * list screen or a web page. Other clicks go to the one listener set through setOnClickListener,
 * while setData replaces the backing bean and UpdateData appends rows to it.
 */
package com.selravel.smartjilin.adapter;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.view.ZhuanTiNewsListActivity;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

/**
 * 新闻列表
 */
public class HomeNewsItemAdapterV1 extends RecyclerView.Adapter<HomeNewsItemAdapterV1.ViewHolder> {
    /**
     * Used by the log lines in the topic click handler; the bind error log passes its own literal
     * tag.
     */
    private String TAG="HomeNewsItemAdapter";
    /**
     * The backing bean, held by reference. Its row list is indexed directly by adapter position,
     * and UpdateData appends into the list that getRows returns. The count, type and bind paths
     * all read this field, so it must not be null once the RecyclerView asks for items.
     */
    private NewsBean mDatas;
    /**
     * Used for Glide requests, colors and drawables. It is also cast to Activity when a topic item
     * is clicked, so it must be an Activity for those clicks to start a screen.
     */
    private Context mContext;
    /**
     * Reassigned from the parent's context on every onCreateViewHolder call, not set in the
     * constructor.
     */
    private LayoutInflater mInflater;
    private int numCol;
    /**
     * Replaced by a new nested adapter each time a topic row is bound, so it refers only to the
     * most recently bound topic row's list.
     */
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;

    /**
     * Each type constant equals the NEWS_FROM value it stands for. getItemViewType therefore
     * returns 1 to 9 unchanged and only folds 10 and unknown values into other types.
     */
    public static final int TYPE_ITEM_PuTong  = 0x01;  //1  普通 单图
    public static final int TYPE_ITEM_HengTu  = 0x02;  //2  横图
    public static final int TYPE_ITEM_DuoTu = 0x03;  //3  三图
    public static final int TYPE_ITEM_ZhuanTi   = 0x04;   //4  专题
    public static final int TYPE_ITEM_YinHua   = 0x05;   //5  银华 单图
    public static final int TYPE_ITEM_WenBen   = 0x06;   //6  普通 文本
    public static final int TYPE_ITEM_GuangGao   = 0x07;   //7  广告
    public static final int TYPE_ITEM_ShiPin   = 0x08;   //8  视频
    public static final int TYPE_ITEM_DShiPin   = 0x09;   //9  大图视频  和单图不一样
    //10 === 3

    public HomeNewsItemAdapterV1(NewsBean  data, Context context,int numCol) {
        // The caller's bean is kept by reference, so changing its rows outside this adapter needs
        // a matching notify call before the list shows it.
        this.mDatas = data;
        this.mContext = context;
        this.numCol=numCol;
    }

    /**
     * 设置 Item 点击事件
     */
    public void setOnClickListener(OnClickListener listener) {
        // One listener serves every row type; calling this again replaces the previous listener.
        mClickListener = listener;
    }
    private OnClickListener mClickListener;


    /**
     * 刷新数据
     *
     * @param data 列表数据
     */
    public void UpdateData(NewsBean data) {

        // When rows already exist, the new rows are appended and only the inserted range is
        // announced. For example, with 20 rows shown and a page of 10 arriving, addAll runs and
        // then notifyItemRangeInserted(20, 10), so positions 20 to 29 are bound and rows 0 to 19
        // are kept. On this path data and its rows must be non-null, because their size is read.
        if (this.mDatas != null && this.mDatas.getRows() != null) {

            // The count is taken before addAll so that it marks the first inserted position.
            int count = this.mDatas.getRows().size();
            this.mDatas.getRows().addAll(data.getRows());
            this.notifyItemRangeInserted(count, data.getRows().size());

        } else {
            // With no current list, the incoming bean becomes the backing data and the whole list
            // is redrawn. data must be non-null here, because getItemCount reads mDatas.getRows()
            // next.
            this.mDatas = data;
            this.notifyDataSetChanged();
        }

    }

    /**
     * 刷新数据
     *
     * @param data 列表数据
     */
    public void setData(NewsBean data) {
        // Replaces the whole list and rebinds every visible row, where UpdateData appends instead.
        this.mDatas = data;
        this.notifyDataSetChanged();
    }
    public void removeData(int index) {
        // index is an adapter position. The row leaves the list before notifyItemRemoved, so the
        // count the RecyclerView reads afterwards already matches. An index out of range throws
        // from the list.
        mDatas.getRows().remove(index);
        notifyItemRemoved(index);
    }

    public NewsBean getBean() {
        // Returns the live backing bean, including any rows added by UpdateData.
        return mDatas;
    }


    @Override
    public int getItemCount() {
        // A bean whose rows are null counts as an empty list.
        if (mDatas.getRows()!=null){
            return mDatas.getRows().size();
        }else{
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each branch reads the row's NEWS_FROM again, and the values 1 to 9 map to the constant
        // of the same number. For example, NEWS_FROM 7 returns TYPE_ITEM_GuangGao (7), 10 returns
        // TYPE_ITEM_DuoTu (3), and 0 or 12 falls through to TYPE_ITEM_PuTong (1).
        if (mDatas.getRows().get(position).getNEWS_FROM() == 1){
            return TYPE_ITEM_PuTong;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 2){
            return TYPE_ITEM_HengTu;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 3){
            return TYPE_ITEM_DuoTu;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 4){
            return TYPE_ITEM_ZhuanTi;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 5){
            return TYPE_ITEM_YinHua;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 6){
            return TYPE_ITEM_WenBen;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 7){
            return TYPE_ITEM_GuangGao;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 8){
            return TYPE_ITEM_ShiPin;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 9){
            return TYPE_ITEM_DShiPin;
        }else  if (mDatas.getRows().get(position).getNEWS_FROM() == 10){
            return TYPE_ITEM_DuoTu;// 10===3
        }else {
            // Unknown values get the single-image type, so the returned type always lies in 1 to
            // 9.
            return TYPE_ITEM_PuTong;

        }

    }

    @Override
    public HomeNewsItemAdapterV1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params,
        // while the RecyclerView attaches the view itself.
        mInflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // Each case inflates the layout for its type and passes viewType on, because
        // ViewHolder.initView uses it to decide which views are looked up and which get click
        // handlers.
        switch (viewType) {
            case TYPE_ITEM_PuTong: //1  普通 单图
                view = mInflater.inflate(R.layout.item_n_dantu, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_HengTu: //2  横图
                view = mInflater.inflate(R.layout.item_n_hengtu, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_DuoTu: //3  三图
            // The value 10 shares the three-image layout with type 3.
            case 10:
                view = mInflater.inflate(R.layout.item_n_duotu, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_ZhuanTi: // 专题
                view = mInflater.inflate(R.layout.item_n_zhuanti_v1, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_YinHua: // 银华
                view = mInflater.inflate(R.layout.item_n_baohua, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_WenBen: // 普通 文本
                view = mInflater.inflate(R.layout.item_n_wenben, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_GuangGao: // 广告
                view = mInflater.inflate(R.layout.item_n_guanggao, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_ShiPin: // 视频
                view = mInflater.inflate(R.layout.item_n_shipin, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
            case TYPE_ITEM_DShiPin:  //大视频
                view = mInflater.inflate(R.layout.item_n_l_dshipin, parent, false);
                return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);

        }
        // 其他类型按单图处理
        view = mInflater.inflate(R.layout.item_n_dantu, parent, false);
        // A viewType with no case above gets the single-image layout but keeps its own value, so
        // initView matches no case and every view field of the holder stays null.
        return new HomeNewsItemAdapterV1.ViewHolder(view,viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull HomeNewsItemAdapterV1.ViewHolder holder, int position) {
        // Everything below, including getRows().get(position) and all Glide calls, runs inside one
        // try, so an exception from any row type ends up in the catch at the bottom.
        try {
            // The expand button is hidden at the start of every bind, and no case below shows it
            // again. The null check covers the topic and large-video layouts, whose holders never
            // look this button up.
            if (holder.ib_open!=null){
                holder.ib_open.setVisibility(View.GONE);
            }
            if (holder.itemView.getParent() != null) {
                ((ViewGroup)holder.itemView.getParent()).removeView(holder.itemView);
            }
            // The type is recomputed from the row. The holder was created from getItemViewType for
            // the same row, so the case chosen here matches the views that initView looked up.
            int type = getItemViewType(position);
            NewsBean.RowsBean  bean=mDatas.getRows().get(position);
            switch (type) {
                // Single-image rows load NEWS_IMG into iv_img with a thumbnail at 0.2 of the
                // target size shown first. They use DiskCacheStrategy.ALL, which keeps both the
                // downloaded data and the transformed image on disk.
                case TYPE_ITEM_PuTong://1  普通 单图
                    // Appending an empty string turns a null title into the text "null" instead of
                    // passing null to setText.
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    // The source label shows only when NEWS_SOURCE has non-blank text. Otherwise
                    // it is hidden, so a recycled view never keeps an earlier row's source.
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    // NEWS_OUT_IS 0 hides the read count. Any other value shows NEWS_VIEW, turned
                    // into a string and passed through formatNum, followed by the "阅" suffix.
                    if (bean.getNEWS_OUT_IS() == 0) {  //阅读量
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText( com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }
                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5,0,0))
                            .thumbnail(0.2f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.iv_img);
                    break;
                case TYPE_ITEM_HengTu ://2  横图
                    // Binds the same text fields as the single-image case. The image differs: it
                    // requests a 300x300 resource through override, shows a half-size thumbnail
                    // first and uses AUTOMATIC disk caching instead of ALL.
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText( com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }
                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10,0,0)).override(300, 300)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    break;
                // Video rows bind like the wide-image rows, but the cover goes into iv_img_video,
                // which initView also registers as a click target.
                case TYPE_ITEM_ShiPin://8  视频
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText( com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }

                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10,0,0)).override(300, 300)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img_video);
                    break;
                // Large-video rows set no title, because initView does not look up tv_title for
                // this layout. Time, source, read count and cover bind as in the video case.
                case TYPE_ITEM_DShiPin://9  大视频
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }

                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10,0,0)).override(300, 300)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img_video);
                    break;

                case TYPE_ITEM_DuoTu: //3  三图
                case 10:
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText( com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }

                    // NEWS_IMG holds several image paths separated by commas. The images load only
                    // when the split gives exactly three parts: "a.jpg,b.jpg,c.jpg" fills iv_img1
                    // to iv_img3. Two or four parts load nothing and the three views are cleared.
                    // A null NEWS_IMG throws here, and the catch in this method logs it.
                    String [] pics=bean.getNEWS_IMG().split(",");
                    if (pics.length==3){
                        //圆角
                        Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(pics[0]))
                                .apply(ImgUtils.newCorners(5,0,0)).override(200, 200)
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img1);
                        //圆角
                        Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(pics[1]))
                                .apply(ImgUtils.newCorners(5,0,0)).override(200, 200)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .thumbnail(0.5f)
                                .into(holder.iv_img2);
                        //圆角
                        Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(pics[2]))
                                .apply(ImgUtils.newCorners(5,0,0)).override(200, 200)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .thumbnail(0.5f)
                                .into(holder.iv_img3);

                    } else {
                        // Clearing cancels any pending load and drops the pictures that a recycled
                        // holder still shows from an earlier row.
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }

                    break;
                case TYPE_ITEM_ZhuanTi://   //专题
                    // Topic rows branch on SPECIAL_ID. For example, 200 shows the "all" link and
                    // builds a nested list whose items open the topic list screen. 57 builds the
                    // nested list with items that open web pages. 222 sets only the title, and
                    // only when the installed version code is above 112; with 112 or lower nothing
                    // in the row is bound.
                    if (bean.getSPECIAL_ID()!= 222 ) {
                        if (bean.getSPECIAL_ID()== 200) {
                            holder.tv_move.setVisibility(View.VISIBLE);
                        }
                        holder.tv_zt_title.setText(bean.getSPECIAL_NAME() + "");
                        // Each bind builds a fresh nested adapter and layout manager from this
                        // row's SPECIAL_NEWS_LIST.
                        getZhuanTi(holder.rv_zt_list,bean.SPECIAL_NEWS_LIST,bean.getSPECIAL_ID());
                    } else if (bean.getSPECIAL_ID()== 222 &&   AppUtil.getAppVersionCode(mContext) > 112) {
                        // No nested list is set for ID 222, so rv_zt_list keeps whatever adapter
                        // an earlier bind of this holder gave it.
                        holder.tv_zt_title.setText(bean.getSPECIAL_NAME() + "");
                    }

                    break;
                // YinHua rows bind like single-image rows with a 200x200 override. They then load
                // ADVERT_YH_PICTURE into iv_baohua, which initView makes clickable.
                case TYPE_ITEM_YinHua://   //银华 普通 单图
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }

                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5,0,0)).override(200, 200)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);

                    //广告图
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getADVERT_YH_PICTURE()))
                            .apply(ImgUtils.newCorners(5,0,0)).override(200, 200)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_baohua);

                    break;
                // Text rows set the same text fields as the image rows and load no image.
                case TYPE_ITEM_WenBen://   //普通 文本
                    holder.tv_title.setText(bean.getNEWS_TITLE()+"");

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNEWS_FB_DATE()));// 时间
                    if (!StringUtils.isEmptyTrim(bean.getNEWS_SOURCE())) { //来源
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    if (bean.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(bean.getNEWS_VIEW()+"", false) +"阅");
                    }
                    break;
                case TYPE_ITEM_GuangGao://   //广告
                    // If ADVERT_IS is "0", the label reads "活动" in the default style. Any other
                    // non-null value shows "热点" in red with the hot background. A null value
                    // hides the label.
                    if (bean.getADVERT_IS() != null) {
                        // The check is a string comparison, so only the exact text "0" gives the
                        // "活动" label; "00" or " 0" show "热点".
                        if (bean.getADVERT_IS().equals("0")) {
                            holder.tv_lable.setVisibility(View.VISIBLE);
                            holder.tv_lable.setText("活动");
                            holder.tv_lable.setTextColor(ContextCompat.getColor(mContext,R.color.line_b ));
                            holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext,R.drawable.news_ad_default));
                        } else {
                            holder.tv_lable.setVisibility(View.VISIBLE);
                            holder.tv_lable.setText("热点");
                            holder.tv_lable.setTextColor(ContextCompat.getColor(mContext,R.color.red ));
                            holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext,R.drawable.news_ad_hot));
                        }
                    } else {
                        // Hiding the label on null stops a recycled label from showing an earlier
                        // row's text.
                        holder.tv_lable.setVisibility(View.GONE);
                    }

                    //圆角
                    Glide.with(mContext).load( com.example.moduletools.utils.StringUtils.getImgUrl(bean.getADVERT_NEWS_PICTURE()))
                            .apply(ImgUtils.newCorners(10,0,0)).override(300, 300)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);

                    break;
            }
        }catch (Exception e){
            // Only the message is logged and nothing is rethrown. A failed row stays on screen
            // partly bound: with a null NEWS_IMG on a three-image row, the title and time are new
            // but the pictures are whatever the holder showed before.
            MyLog.e("HomeNewsItemAdapter", "加载异常=" + e.getMessage());
        }
    }

    /**
     * 加载专题列表
     * @param ztID 专题ID
     */
    private void getZhuanTi(RecyclerView rv_zt_list, List<NewsBean.RowsBean.SPECIALNEWSLISTBean> rows, int ztID) {
        // IsMore is 1 only for topic ID 200 and 0 for every other ID, and the nested adapter
        // receives it. For example, ID 200 passes 1 and ID 57 passes 0.
        int  IsMore=0;
        //1  全部专题 0 普通跳转到H5页面
        if (ztID == 200){
             IsMore=1;
        }
        // The adapter is created per bind, so the click handler below captures the ztID of this
        // row.
        mHomeNewsItemZhuanTiAdapter = new HomeNewsItemZhuanTiAdapter(rows,mContext,IsMore);
        rv_zt_list.setAdapter(mHomeNewsItemZhuanTiAdapter);
        // Nested scrolling is turned off so the inner horizontal list takes no part in nested
        // scrolling with the outer feed. FullyLinearLayoutManager lays the items out horizontally
        // without reversing them.
        rv_zt_list.setNestedScrollingEnabled(false);
        rv_zt_list.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mHomeNewsItemZhuanTiAdapter.setOnClickListener(new HomeNewsItemZhuanTiAdapter.OnClickListener() {
            @Override
            public void onClick(View v, NewsBean.RowsBean.SPECIALNEWSLISTBean bean) {
                // Only clicks on the zt_item_click view start a screen; any other view id falls to
                // the default branch.
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.zt_item_click:
                        if (ztID == 200) { //全部专题
                            MyLog.i(TAG, "全部专题右侧点击ID "+bean.getSPECIAL_ID());
                            MyLog.i(TAG, "全部专题右侧点击标题 "+bean.getSPECIAL_NAME());
                            // The topic id is read by name from the item's NEWS_ADDRESS_S and
                            // parsed with Integer.valueOf. That throws NumberFormatException when
                            // the value is not an integer string, and this runs in the click
                            // callback, outside the catch in onBindViewHolder.
                            bundle.putInt("special_id", Integer.valueOf(com.example.moduletools.utils.StringUtils.getValueByName(bean.getNEWS_ADDRESS_S(),"special_id")));
                            bundle.putString("special_name",bean.getNEWS_TITLE());
                            // mContext is cast to Activity here. A Context that is not an Activity
                            // throws ClassCastException.
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiNewsListActivity.class, bundle,false);
                        }else {
                            MyLog.i(TAG, "点击专题:" + bean.getNEWS_TITLE()); //跳转到 网页
                            // Other topics pass the item's address as the page url. The web screen
                            // also receives the item's id, title, image, summary and its share and
                            // comment flags.
                            bundle.putString("url", bean.getNEWS_ADDRESS_S());//直传url
                            bundle.putInt("NewsID", bean.getNEWS_ID());
                            bundle.putString("NewsTitle", bean.getNEWS_TITLE());
                            bundle.putString("NewsImg", bean.getNEWS_IMG());
                            bundle.putString("NewsSummary", bean.getNEWS_SUMMARY());
                            bundle.putInt("IsShare", bean.getNEWS_SHARE_IS());
                            bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());
                            bundle.putInt("CommentNum", bean.getNEWS_COMMENT_IS());
                            bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());
                            ActivityUtil.startActivity((Activity) mContext, WebNewsActivity.class, bundle,false);
                        }

                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Declares fields for every layout, but initView fills only those of its viewType and the rest
     * stay null. Binding code may therefore touch only the fields that its type's case in initView
     * set. The holder is itself the click listener for every view it registers.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout rel_item_click ,rel_zt_title;
        LinearLayout ll_item_click,ll_zhuanti,ll_short_video;
        ImageView iv_baohua, iv_line;
        ImageButton ib_open ;
        SymbolTextView tv_title;
        XProportionImageView iv_img, iv_img1, iv_img2, iv_img3,iv_img_video;
        TextView tv_time, tv_look_num, tv_zan_num, tv_from, tv_lable, tv_play_num, tv_move;
        TextView tv_zt_title ,tv_all_video;
        RecyclerView rv_short_video ,rv_zt_list;

        /**
         * Leaves every view field null and registers no clicks; onCreateViewHolder always uses the
         * two-argument constructor.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // The view lookups run once per holder, and onBindViewHolder reuses these references
            // on every rebind.
            initView(itemView, viewType);
        }

        /**
         * For example, TYPE_ITEM_GuangGao finds only iv_img, tv_lable, ib_open, iv_line and the
         * click container. These are exactly the fields that the ad case of onBindViewHolder
         * touches.
         */
        private void initView(View itemView, int viewType) {
            switch (viewType) {
                case TYPE_ITEM_PuTong://   //1  普通 单图
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    // R.id.item_click is a RelativeLayout in the single-image, YinHua and
                    // large-video layouts and a LinearLayout in the others, which is why two
                    // fields exist for it.
                    rel_item_click = itemView.findViewById(R.id.item_click);//item事件

                    rel_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu ://2  横图
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);//item事件

                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);

                    break;
                case TYPE_ITEM_DuoTu: // 3  三图
                case 10:
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    iv_img1 = itemView.findViewById(R.id.iv_img1);
                    iv_img2 = itemView.findViewById(R.id.iv_img2);
                    iv_img3 = itemView.findViewById(R.id.iv_img3);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);//item事件

                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);

                    break;
                case TYPE_ITEM_ZhuanTi://   //专题
                    tv_zt_title = itemView.findViewById(R.id.tv_zt_title);
                    tv_move = itemView.findViewById(R.id.tv_move);// 全部
                    rv_zt_list = itemView.findViewById(R.id.rv_zt_list);// 全部专题

                    rel_zt_title = itemView.findViewById(R.id.rel_zt_title);
                    // The topic header is the only click target this layout registers. Taps on
                    // nested items go through the nested adapter's listener set in getZhuanTi.
                    rel_zt_title.setOnClickListener(this);

                    ll_zhuanti = itemView.findViewById(R.id.ll_zhuanti);// 全部专题
                    ll_short_video = itemView.findViewById(R.id.ll_short_video);// 短视频
                    rv_short_video = itemView.findViewById(R.id.rv_short_video);// 短视频
                    tv_zt_title = itemView.findViewById(R.id.tv_zt_title);

                    break;
                case TYPE_ITEM_YinHua://  //银华 普通 单图
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    iv_baohua = itemView.findViewById(R.id.iv_baohua);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click = itemView.findViewById(R.id.item_click);//item事件

                    rel_item_click.setOnClickListener(this);
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);

                    break;
                case TYPE_ITEM_WenBen://   //普通 文本
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);//item事件

                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_GuangGao://   //广告
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);//item事件

                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin://   //视频
                    tv_title =  itemView.findViewById(R.id.tv_title);
                    iv_img_video = itemView.findViewById(R.id.iv_img_video);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);//item事件

                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                // The large-video layout registers only its row container for clicks and has no
                // expand button.
                case TYPE_ITEM_DShiPin:   // 大视频
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    iv_img_video = itemView.findViewById(R.id.iv_img_video);
                    rel_item_click = itemView.findViewById(R.id.item_click);//item事件

                    rel_item_click.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The row is looked up at click time by layout position. After an insert or removal
            // since binding, this gives the row that now sits at that position.
            NewsBean.RowsBean  bean=mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {

                // Row taps are dropped when no listener is set, or when
                // ButtonUtils.isFastDoubleClick reports a repeat for this view id.
                case R.id.item_click:// item 点击事件
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            // The type argument is the row's raw NEWS_FROM, not the view type. A
                            // row with NEWS_FROM 10 reports 10 even though it shows the
                            // three-image layout.
                            mClickListener.onClick(v, bean, bean.getNEWS_FROM(),getLayoutPosition());
                        }
                    }
                    break;
                // This branch and the ones after it call mClickListener with no null check, so a
                // listener must be set before these views can be tapped.
                case R.id.rel_zt_title: //专题 更多
                    if (!ButtonUtils.isFastDoubleClick(R.id.rel_zt_title)) {
                        mClickListener.onClick(v, bean, bean.getNEWS_FROM(),getLayoutPosition());
                    }
                    break;
                case R.id.iv_img_video://视频
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, bean, bean.getNEWS_FROM(),getLayoutPosition());
                    }
                    break;
                case R.id.iv_baohua://银华
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, bean, bean.getNEWS_FROM(),getLayoutPosition());
                    }
                    break;
                // The expand button goes to the same listener with the same arguments.
                // onBindViewHolder hides it on every bind, so it cannot be tapped while hidden.
                case R.id.ib_open ://更多
                    if (!ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        //扩展
                        mClickListener.onClick(v, bean, bean.getNEWS_FROM(),getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 自定义 Item 点击事件
     */
    public interface OnClickListener {

        /**
         * item、view 的点击事件
         *
         * @param Bean 数据
         * @param type 类别
         * @param position 位置
         */
        void onClick(View v, NewsBean.RowsBean Bean, int type,int position);

    }

}
