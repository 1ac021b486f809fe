/*
 * Feeds a RecyclerView with news rows from one NewsBean, choosing one of nine item layouts for
 * each row from its NEWS_FROM code. getItemViewType maps each row to a type constant,
 * onCreateViewHolder inflates the matching layout, and the ViewHolder looks up only the views that
 * layout needs. onBindViewHolder then fills those views from the row and loads pictures through
 * Glide. Taps on rows and their controls go through ViewHolder.onClick to the one OnClickListener
 * set from outside, while topic rows get a nested horizontal list whose own taps start a
 * topic-list or web-news screen directly. mDatas is the shared state: UpdateData appends to it,
 * setData replaces it and removeData deletes from it, each followed by the matching RecyclerView
 * notification.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.DisplayUtils;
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
 * 功能描述：Item 显示adapter
 */
public class HomeNewsItemAdapter extends RecyclerView.Adapter<HomeNewsItemAdapter.ViewHolder> {
    /**
     * Tag for the MyLog calls in the topic click handler and in the large-video height logging;
     * the catch block in onBindViewHolder passes its own literal tag instead.
     */
    private String TAG="HomeNewsItemAdapter";//标记 输出信息是从那里来的标签
    /**
     * getItemCount calls mDatas.getRows() without checking mDatas, so a bean must be set before
     * the RecyclerView first asks for a count; every position-based lookup in this class reads
     * rows from here.
     */
    private NewsBean mDatas;//载体数据
    private Context mContext;
    /**
     * Set again from the parent's context on each onCreateViewHolder call, not in the constructor.
     */
    private LayoutInflater mInflater;//从xml文件实例化出view视图
    /**
     * Points at the nested adapter built by the most recent getZhuanTi call; each bind of a topic
     * row replaces it.
     */
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;//专题列表
//适配器
    private OnClickListener mClickListener;
    private int numCol;


    /**
     * Values 1 to 9 equal the NEWS_FROM codes that getItemViewType reads, so a row's code is also
     * its view type; code 10 shares the multi-image type 3.
     */
    public static final  int TYPE_ITEM_PuTong =1;   //普通
    public static final  int TYPE_ITEM_HengTu =2;  //横图
    public static final  int TYPE_ITEM_DuoTu =3;   //多图
    public static final  int TYPE_ITEM_ZhuanTi =4;  //专题
    public static final  int TYPE_ITEM_YinHua =5;   //宣传报花
    public static final  int TYPE_ITEM_WenBen =6;    //文本
    public static final  int TYPE_ITEM_GuangGao =7;    //广告
    public static final  int TYPE_ITEM_ShiPin =8;    //普通视频
    public static final  int TYPE_ITEM_DShiPin =9;    //大视频

    /**
     * ViewHolder.onClick reads the field at tap time, so a listener set after rows are bound still
     * receives their taps.
     */
    public void setOnClickListener(OnClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * 设置回调监听
     */
    public interface OnClickListener {
        /**
         * newsType carries the row's raw NEWS_FROM code, so a code-10 row arrives as 10 even
         * though it uses the multi-image layout; view is the tapped control, so the receiver can
         * tell row, image and open-button taps apart by its id.
         */
        void onClick(View view, NewsBean.RowsBean bean, int newsType, int position);
    }
    /**
     * 带参构造
     */
    public HomeNewsItemAdapter( NewsBean list,  Context context,int numCol) {
        // The bean is kept as the live row store, not copied; the context is used for Glide and
        // resources, and topic clicks cast it to Activity, so it must be an Activity.
        this.mDatas = list;
        this.mContext = context;
        this.numCol = numCol;

    }


    /**
     * Appends a page of rows. With no current bean or no row list it adopts the given bean and
     * redraws everything; otherwise it adds the new rows to the existing list in place and
     * announces only the inserted range.
     */
    public void UpdateData(NewsBean list){
        if (mDatas==null||mDatas.getRows()==null){
            mDatas = list;
            notifyDataSetChanged();
        }else {
            // Example: with 20 rows shown and 10 arriving, count is 20 and
            // notifyItemRangeInserted(20, 10) marks positions 20 to 29 as new; reading the size
            // after addAll would give 30, past the new range.
            int count = mDatas.getRows().size();//先记录增加前的长度
            // list and list.getRows() must be non-null here, since addAll and size are called on
            // them. The given rows are added to the current list, so mDatas keeps the same bean
            // object.
            mDatas.getRows().addAll( list.getRows());
            notifyItemRangeInserted(count,list.getRows().size());
        }
    }

    /**
     * Unlike UpdateData, this replaces the row store outright and redraws everything, which suits
     * a reload from the first page.
     */
    public void setData(NewsBean list){
            mDatas = list;
            notifyDataSetChanged();
    }

    /**
     * position must be a valid row index. Removing first means the count the RecyclerView reads
     * after notifyItemRemoved already reflects the removal.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

/**
     * 获取全部数据
 */
    public NewsBean getBean(){

    // Returns the live bean, not a copy; changes made through it are not announced to the
    // RecyclerView by any notify call.
    return this.mDatas;
        }



    @Override
    public int getItemCount() {
        // A bean whose row list is null counts as empty.
        if (mDatas.getRows() != null) {
            return mDatas.getRows().size();
        } else {
            return 0;
        }
    }

    /**
     * Codes 1 to 9 map to the constant of the same value, 10 maps to TYPE_ITEM_DuoTu, and any
     * other code, such as 0 or 11, falls back to TYPE_ITEM_PuTong. Example: a row with NEWS_FROM
     * 10 gets type 3, so it uses the item_n_duotu layout and the three-image binding.
     */
    @Override
    public int getItemViewType(int position) {

        //通过列表位置取得类型
        if (mDatas.getRows().get(position).getNEWS_FROM()== 1) {
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 2) {
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 3) {
            return TYPE_ITEM_DuoTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 4) {
            return TYPE_ITEM_ZhuanTi;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 5) {
            return TYPE_ITEM_YinHua;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 6) {
            return TYPE_ITEM_WenBen;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 7) {
            return TYPE_ITEM_GuangGao;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 8) {
            return TYPE_ITEM_ShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 9) {
            return TYPE_ITEM_DShiPin;
        } else  if(mDatas.getRows().get(position).getNEWS_FROM() ==10 ){
            return TYPE_ITEM_DuoTu;
        }else {
            return TYPE_ITEM_PuTong;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context lets the RecyclerView's theme apply to the item
        // views.
        mInflater = LayoutInflater.from(parent.getContext());
        // The same viewType also goes into the ViewHolder, because initView decides from it which
        // view ids to look up.
        switch (viewType){

            case TYPE_ITEM_PuTong:
                // attachToRoot is false because the RecyclerView attaches item views itself.
                return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false),viewType);
            case TYPE_ITEM_HengTu:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_hengtu, parent, false),viewType);
            case TYPE_ITEM_DuoTu:
            case 10 :
                return new ViewHolder(mInflater.inflate(R.layout.item_n_duotu, parent, false),viewType);
            case TYPE_ITEM_ZhuanTi:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_zhuanti, parent, false),viewType);
            case TYPE_ITEM_YinHua:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_baohua, parent, false),viewType);
            case TYPE_ITEM_WenBen:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_wenben, parent, false),viewType);
            case TYPE_ITEM_GuangGao:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_guanggao, parent, false),viewType);
            case TYPE_ITEM_ShiPin:
                return new ViewHolder(mInflater.inflate( R.layout.item_n_shipin,parent, false),viewType);
            case TYPE_ITEM_DShiPin:
                return new ViewHolder(mInflater.inflate( R.layout.item_n_dshipin,parent, false),viewType);
            default:
                return new ViewHolder(mInflater.inflate(R.layout.item_n_dantu, parent, false),viewType);
        }


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All binding runs inside this try. An exception from a bad row, such as a null NEWS_IMG
        // in the multi-image branch, is logged, and the rest of that holder's binding is skipped
        // instead of crashing the list.
        try{
            if(holder.itemView.getParent() != null) {
                ((ViewGroup)holder.itemView.getParent()).removeView(holder.itemView);
            }

            // The type is recomputed from the row, not taken from the holder. It must agree with
            // the type the holder was created with, since each branch touches only the views that
            // type's initView looked up.
            int mViewType = getItemViewType(position);
            final NewsBean.RowsBean item = mDatas.getRows().get(position);
            switch (mViewType){

                // Single-image and wide-image rows share the same fields and binding; only their
                // layouts differ.
                case TYPE_ITEM_PuTong: //普通新闻
                case TYPE_ITEM_HengTu:

                    holder.tv_title.setText(""+item.getNEWS_TITLE());

                    // The publish date is shown after DateUtils.convertTimeToFormat.
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    // The source is hidden when it is null, empty or only whitespace, and made
                    // visible otherwise. Both branches are needed because a recycled holder keeps
                    // the visibility left by the row it showed last.
                    if (!StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                //设置阅读数量
                if (item.getNEWS_OUT_IS()==0){
                    // A NEWS_OUT_IS of 0 hides the view count; any other value shows NEWS_VIEW run
                    // through formatNum, followed by 阅.
                    holder.tv_look_num.setVisibility(View.GONE);
                }else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"阅");
                }
                    // Loads the cover with the corners from ImgUtils.newCorners(10,0,0), decoded
                    // at 200 by 200, with a half-size thumbnail shown first. Glide cancels an
                    // earlier load into the same view, so a recycled image view does not end up
                    // with the previous row's picture.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(200,200)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    break;

                // Multi-image rows treat NEWS_IMG as a comma-separated list of image paths.
                case TYPE_ITEM_DuoTu://多图
            case 10:

                    holder.tv_title.setText(""+item.getNEWS_TITLE());
                    if (!StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                //设置阅读数量
                if (item.getNEWS_OUT_IS()==0){
                    holder.tv_look_num.setVisibility(View.GONE);
                }else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"阅");
                }
                
                
                // NEWS_IMG must be non-null here; a null value throws into the outer catch.
                // Example: "a.jpg,b.jpg,c.jpg" splits into three parts, which go to iv_img1,
                // iv_img2 and iv_img3 in order. With any other number of parts, none of the three
                // image views is loaded by this bind.
                String[] splitImgArray = item.getNEWS_IMG().split(",");

                //判断图片长度
                if (splitImgArray.length==3){
                    //第一张图
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(splitImgArray[0]))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(100,100)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img1);

                    //第二张图
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(splitImgArray[1]))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(100,100)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img2);

                    //第三张图
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(splitImgArray[2]))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(100,100)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img3);

                }


                    break;
                // Topic rows show SPECIAL_PICTURE as the header image and then rebuild the nested
                // list of topic articles.
                case TYPE_ITEM_ZhuanTi://专题

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getSPECIAL_PICTURE()))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(200,200)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img_zt);

                    // Passes the topic id on, so the nested click handler can tell the all-topics
                    // row (id 200) from an ordinary topic.
                    getZhuanTi(holder.rv_zt_list,item.SPECIAL_NEWS_LIST,item.getSPECIAL_ID());
                    break;

                // Banner rows bind like single-image rows and add a second picture,
                // ADVERT_YH_PICTURE, into iv_baohua; both images are decoded at 100 by 100.
                case TYPE_ITEM_YinHua://宣传报花
                holder.tv_title.setText(""+item.getNEWS_TITLE());

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    //设置阅读数量
                    if (item.getNEWS_OUT_IS()==0){
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"阅");
                    }

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(100,100)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getADVERT_YH_PICTURE()))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .override(100,100)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_baohua);
                    break;

                // Text rows bind title, time, source and view count but load no image, since
                // initView looks up no image view for this type.
                case TYPE_ITEM_WenBen://文本

                holder.tv_title.setText(""+item.getNEWS_TITLE());

                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    //设置阅读数量
                    if (item.getNEWS_OUT_IS()==0){
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"阅");
                    }

                    break;
                // ADVERT_IS "0" gives a 活动 label in R.color.line_b on news_ad_default; any other
                // non-null value gives 热点 in red on news_ad_hot. When ADVERT_IS is null the label
                // is not touched, so a recycled holder keeps the label from the row it showed
                // before.
                case TYPE_ITEM_GuangGao:
//                广告轮播图 ADVERT_NEWS_PICTURE

                    if (item.getADVERT_IS()!=null) {
                        if (item.getADVERT_IS().equals("0")){
                            //活动
                            holder.tv_lable.setVisibility(View.VISIBLE);
                            holder.tv_lable.setText("活动");
                            holder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.line_b));
                            holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_default));
                        }else {
                            //热点
                            holder.tv_lable.setVisibility(View.VISIBLE);
                            holder.tv_lable.setText("热点");
                            holder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                            holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_hot));
                        }
                    }
                // The ad picture is decoded at 300 by 300, larger than the other covers.
                Glide.with(mContext)
                        .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getADVERT_NEWS_PICTURE()))
                        .apply(ImgUtils.newCorners(10,0,0))
                        .override(300,300)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img);

                    break;
                // Short-video rows bind like single-image rows but put the cover into iv_img_video
                // with 8-unit corners; initView also makes that view a click target.
                case TYPE_ITEM_ShiPin:
                    holder.tv_title.setText(""+item.getNEWS_TITLE());


                    holder.tv_time.setText(DateUtils.convertTimeToFormat(item.getNEWS_FB_DATE()));
                    if (!StringUtils.isEmptyTrim(item.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(item.getNEWS_SOURCE());
                    } else {
                        holder.tv_from.setVisibility(View.GONE);
                    }

                    //设置阅读数量
                    if (item.getNEWS_OUT_IS()==0){
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"阅");
                    }

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(8,0,0))
                            .override(200,200)
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img_video);

                    break;
                // Large-video rows show play and like counts instead of source and time, and give
                // the cover a random height.
                case TYPE_ITEM_DShiPin:
                    holder.tv_title.setText(""+item.getNEWS_TITLE());

                    holder.tv_play_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_VIEW()), false)+"次播放");
                    holder.tv_zan_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(item.getNEWS_SUPPORT()), false)+"赞");
                    Glide.with(mContext)
                        .load(com.example.moduletools.utils.StringUtils.getImgUrl(item.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(10,0,0))
                        .override(200,200)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_img);


                    // The height is chosen again on every bind, so a row may come back with a
                    // different height when it scrolls into view again.
                    ViewGroup.LayoutParams lp=holder.iv_img.getLayoutParams();

                    // 随机取7~9倍作为图片高度
                    int num = (int)(Math.random() * 3 + 7);

                    // Math.random() lies in [0,1), so num is 7, 8 or 9. Example: if
                    // dip2px(mContext, 300) returns 900, num 8 gives 900 * 0.12 * 8 = 864 pixels.
                    lp.height= (int) (DisplayUtils.dip2px(mContext,300.0F)*0.12* num);

                    MyLog.i(this.TAG, "随机值：" +num );
                    MyLog.i(this.TAG, "高：" + DisplayUtils.dip2px(mContext,300.0F)*0.12* num);
                    // Width is forced to match the parent, so only the height varies.
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.iv_img.setLayoutParams(lp);
                    break;

            }
        }catch (Exception e){
            // Logs under a fixed tag and returns; the holder keeps whatever was set before the
            // exception.
            MyLog.e("HomeNewsItemAdapter", "加载异常=" + e.getMessage());
        }
    }

    /**
     * 专题
     */
    private void getZhuanTi(RecyclerView recyclerView, List<NewsBean.RowsBean.SPECIALNEWSLISTBean> list, int ZTid) {
        // A new nested adapter and layout manager are made on every bind of a topic row, replacing
        // whatever the recycled inner RecyclerView held.
        mHomeNewsItemZhuanTiAdapter = new HomeNewsItemZhuanTiAdapter(list, mContext,1);
        recyclerView.setAdapter(mHomeNewsItemZhuanTiAdapter);
        // Turns off nested scrolling, so the inner list takes no part in the outer list's
        // nested-scroll handling.
        recyclerView.setNestedScrollingEnabled(false);// 禁止滑动
        // Lays the topic articles out horizontally, in normal order.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested taps are handled here and not passed to mClickListener, so the outer listener
        // never sees taps on topic articles.
        mHomeNewsItemZhuanTiAdapter.setOnClickListener(new HomeNewsItemZhuanTiAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean.SPECIALNEWSLISTBean data) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Only taps reported with the zt_item_click id open a screen; other ids do
                    // nothing.
                    case R.id.zt_item_click: //整个item都可以点击

                        //判断当ID 为200  专题item跳转专题列表  为其他跳转专题新闻内容
                        if (ZTid==200){
                            MyLog.i(TAG, "全部专题右侧点击ID " + data.getSPECIAL_ID());
                            MyLog.i(TAG, "全部专题右侧点击标题 " + data.getSPECIAL_NAME());

                            // special_id is read out of NEWS_ADDRESS_S by getValueByName and
                            // parsed with Integer.valueOf, which throws NumberFormatException on a
                            // non-numeric value. This listener runs outside onBindViewHolder's
                            // try, so such an exception is not caught here.
                            bundle.putInt("special_id", Integer.valueOf(com.example.moduletools.utils.StringUtils.getValueByName(data.getNEWS_ADDRESS_S(),"special_id")));//专题id
                            bundle.putString("special_name", data.getNEWS_TITLE());


                            // mContext is cast to Activity, so the adapter must be built with an
                            // Activity context for topic taps to open anything.
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiNewsListActivity.class, bundle, false);
                        }else {
                            MyLog.i(TAG, "点击专题:" + data.getNEWS_TITLE());//标题
                            // Other topics open the article in WebNewsActivity, passing its
                            // address, id, title, image, summary and share and comment settings
                            // under these bundle keys.
                            bundle.putString("url", data.getNEWS_ADDRESS_S());//链接地址
                            bundle.putInt("NewsID", data.getNEWS_ID());//内容id //主要点赞和评论是用到
                            bundle.putString("NewsTitle", data.getNEWS_TITLE());//内容标题//主要点赞和评论和分享暂时用到
                            bundle.putString("NewsImg",  data.getNEWS_IMG());
                            bundle.putString("NewsSummary",  data.getNEWS_SUMMARY());
                            bundle.putInt("IsShare", data.getNEWS_SHARE_IS());//是否允许分享
                            bundle.putInt("IsComment", data.getNEWS_COMMENT_IS());//是否允许评论
                            bundle.putInt("CommentNum", data.getNEWS_COMMENT_IS());//评论数量
                            bundle.putInt("IsComment", data.getNEWS_COMMENT_IS());//是否允许评论
                            ActivityUtil.startActivity((Activity) mContext, WebNewsActivity.class, bundle, false);
                        }


                        break;
                }
            }
        });
    }

    //--------------------------------------------------------------------------------------------viewholder
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //标题
        SymbolTextView tv_title;
        XProportionImageView iv_img;//图片指定
        XProportionImageView iv_img_video;//视频图片

        TextView tv_lable;
        TextView tv_from;
        TextView tv_time;
        TextView tv_look_num;
        ImageButton ib_open;
        RecyclerView rv_zt_list;//专题视图列表
        ImageView iv_img_zt;//专题图片
        ImageView iv_baohua;//宣传报花图片
        TextView tv_play_num;//播放数量
        TextView tv_zan_num;//点赞数量
        ImageView iv_line;

        //多图
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;

        /**
         * item_click is a RelativeLayout in some layouts and a LinearLayout in others, so the
         * holder has a field for each, and initView fills the one that matches the layout.
         */
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;

        /**
         * Leaves every view field null; only the two-argument constructor looks views up, and
         * onCreateViewHolder always uses that one.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }


        /**
         * Looks up only the ids present in the layout for viewType, leaving the other fields null,
         * and makes this holder the click handler for that layout's tappable views. The bind
         * branch for the same type must touch only the fields set here.
         */
        private void initView(View itemView, int viewType) {
            switch (viewType){
                case TYPE_ITEM_PuTong://普通新闻
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click=itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu://横图

                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);

                    ll_item_click=itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu://多图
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
                    ll_item_click=itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);

                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ZhuanTi://专题

                    // Topic rows have no item_click root; the header image is their only outer
                    // click target, and getZhuanTi handles taps inside the nested list.
                    iv_img_zt=itemView.findViewById(R.id.iv_img_zt);
                    iv_img_zt.setOnClickListener(this);
                    rv_zt_list=itemView.findViewById(R.id.rv_zt_list);
                    break;
                case TYPE_ITEM_YinHua://宣传报花

                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    iv_baohua = itemView.findViewById(R.id.iv_baohua);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click=itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen://文本


                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click=itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_GuangGao://广告

                    // Ads have no title, source or time views, matching the ad bind branch, which
                    // touches only the image and the label.
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click=itemView.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin://普通视频

                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img_video = itemView.findViewById(R.id.iv_img_video);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_from = itemView.findViewById(R.id.tv_from);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    tv_look_num = itemView.findViewById(R.id.tv_look_num);
                    ib_open = itemView.findViewById(R.id.ib_open);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click=itemView.findViewById(R.id.item_click);

                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DShiPin://大视频类型

                    // Large-video rows register only the item_click root; there is no open button.
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_play_num = itemView.findViewById(R.id.tv_play_num);
                    tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click=itemView.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);

                    break;

            }


        }



        @Override
        public void onClick(View v) {


            // The row is looked up by getLayoutPosition at tap time, not captured at bind, so it
            // follows the position shifts made by removeData and UpdateData.
            final NewsBean.RowsBean item = mDatas.getRows().get(getLayoutPosition());
            // Every case calls the listener with the same arguments; the cases differ only in the
            // id they pass to ButtonUtils.isFastDoubleClick.
            switch (v.getId()) {
                case R.id.item_click://条目点击

                    // The tap reaches mClickListener only when one is set and isFastDoubleClick
                    // returns false for this id; the row's NEWS_FROM code is passed as newsType.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, item, item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;

                case R.id.iv_img_zt://专题点击

                    //不能连续点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img_zt)) {
                        mClickListener.onClick(v, item, item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;

                case R.id.iv_baohua://宣传报花点击

                    //不能连续点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, item, item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;

                // Seven of the nine row types register ib_open, so taps from most layouts can
                // arrive here.
                case R.id.ib_open://右侧打开图片点击
                    //不能连续点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(v, item, item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;

                // Only short-video rows register iv_img_video, so this case comes only from them.
                case R.id.iv_img_video://视频

                    //不能连续点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, item, item.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;


            }
        }
    }
}
