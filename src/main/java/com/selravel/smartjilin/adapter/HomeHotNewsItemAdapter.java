/*
 * Shows a news feed in a RecyclerView from the rows of one NewsBean, using one of nine row layouts
 * picked from each row's NEWS_FROM code. getItemViewType turns the code into a view type.
 * onCreateViewHolder inflates the layout for that type, ViewHolder.initView finds only the views
 * that layout has, and onBindViewHolder fills them, so holder fields not used by a type stay null.
 * Topic rows build a nested horizontal list from the row's own news, or for id 222 fetch short
 * videos over HTTP and fill a nested list when the reply comes. Taps on feed rows go to the one
 * OnClickListener set by the host, while taps inside nested lists open detail screens directly.
 * The adapter changes mDatas only in UpdateData, setData and removeData, and each of these posts
 * the matching change notification.
 */
package com.selravel.smartjilin.adapter;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.view.WebShortViedoActivity;
import com.selravel.smartjilin.view.WebViedoActivity;
import com.selravel.smartjilin.view.ZhuanTiNewsListActivity;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.xuexiang.xutil.common.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * The adapter holds no per-row state of its own: every bind reads the current row from mDatas.
 * Holders are reused across rows of the same type, so every visibility change made in a bind must
 * also be undone in the other branch.
 */
public class HomeHotNewsItemAdapter extends RecyclerView.Adapter<HomeHotNewsItemAdapter.ViewHolder> {
    /**
     * Values 1 to 9 match NEWS_FROM codes 1 to 9 one-to-one. getItemViewType also maps code 10 to
     * TYPE_ITEM_DuoTu, and it maps any code it does not know to TYPE_ITEM_PuTong.
     */
    public final static int TYPE_ITEM_PuTong = 1;
    public final static int TYPE_ITEM_HengTu = 2;
    public final static int TYPE_ITEM_DuoTu = 3;
    public final static int TYPE_ITEM_ZhuanTi = 4;
    public final static int TYPE_ITEM_YinHua = 5;
    public final static int TYPE_ITEM_WenBen = 6;
    public final static int TYPE_ITEM_GuangGao = 7;
    public final static int TYPE_ITEM_ShiPin = 8;
    public final static int TYPE_ITEM_DShiPin = 9; // 大图视频
    /**
     * This is set again on every onCreateViewHolder call from the parent's context, so it is null
     * until the first holder is created.
     */
    private LayoutInflater mInflater;
    /**
     * May be null, or may hold a null row list. getItemCount treats both cases as an empty feed.
     */
    private NewsBean mDatas;
    private Context mContext;
    private int numCol;
    /**
     * Replaced on every bind of a topic row, so it refers only to the nested adapter built most
     * recently.
     */
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;//新增 专题
    /**
     * Replaced each time a short-video request succeeds. It refers only to the latest nested list.
     */
    private HomeShortVideoItemAdapter mHomeShortVideoItemAdapter;
    /**
     * Only the item_click path checks this for null. The other tap paths call it directly, so a
     * listener must be set before those views can be tapped.
     */
    private OnClickListener mClickListener;
    private String TAG = "HomeHotNewsItemAdapter";

    /**
     * Datas may be null. The list then shows no rows until setData or UpdateData supplies some.
     */
    public HomeHotNewsItemAdapter(NewsBean Datas, Context Context, int numColum) {
        mDatas = Datas;
        mContext = Context;
        numCol = numColum;
    }

    /**
     * NEWS_FROM is the tapped row's own code, and position is the holder's layout position at the
     * time of the tap.
     */
    public interface OnClickListener {
        public void onClick(View view, NewsBean.RowsBean bean, int NEWS_FROM, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Appends to the list the adapter already holds and announces only the new range. For example,
     * 10 current rows plus 5 new ones gives an insert at index 10 with a count of 5. In the append
     * branch, Datas and its rows must be non-null.
     */
    public void UpdateData(NewsBean Datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int AddIndex = mDatas.getRows().size();
            mDatas.getRows().addAll(Datas.getRows());
            notifyItemRangeInserted(AddIndex, Datas.getRows().size());
        } else {
            // There is no current list to append to, so the new bean is adopted as a whole and the
            // full list is redrawn.
            mDatas = Datas;

            notifyDataSetChanged();
        }
    }

    //切换栏目的时候，清空数据，加载新栏目的数据
    public void setData(NewsBean Datas) {
        // Replaces the reference rather than copying the rows. Passing null empties the list.
        mDatas = Datas;

        notifyDataSetChanged();
    }

    //删除指定position中的数据项
    public void removeData(int position) {
        // position must be a valid index. The row is removed before notifyItemRemoved so that
        // later rows shift up by one in step with the notice.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the object the adapter holds. Changes made through it are not announced to the
     * RecyclerView.
     */
    public NewsBean getBean() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no bean or no row list, so the list shows empty instead of
        // throwing.
        int re = 0;
        if (mDatas != null && mDatas.getRows() != null) {
            re = mDatas.getRows().size();
        }
        return re;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads NEWS_FROM once per branch until one matches. For example, code 10 gives
        // TYPE_ITEM_DuoTu, and codes 0 or 11 fall through to TYPE_ITEM_PuTong. This needs mDatas
        // and its rows to be non-null.
        if (mDatas.getRows().get(position).getNEWS_FROM() == 1) { //1 普通（大、中、小图，无图等等）
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 2) { //展示普通单图
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 3) { //展示三张图普通文章
            return TYPE_ITEM_DuoTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 4) { //展示专题普通文章
            return TYPE_ITEM_ZhuanTi;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 5) { //展示豹花
            return TYPE_ITEM_YinHua;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 6) { //展示无图文章
            return TYPE_ITEM_WenBen;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 7) { //展示广告
            return TYPE_ITEM_GuangGao;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 8) { //展示视频
            return TYPE_ITEM_ShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 9) {
            return TYPE_ITEM_DShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 10) { //展示三张图普通文章
            return TYPE_ITEM_DuoTu;
        } else {
            return TYPE_ITEM_PuTong;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Takes the inflater from the parent so the rows use the RecyclerView's own context and
        // theme.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        View view;
        // This default layout is used for any view type the switch does not list.
        int layout = R.layout.item_n_dantu;
        switch (i) {
            case TYPE_ITEM_PuTong:  //普通展示
                layout = R.layout.item_n_dantu;
                break;
            case TYPE_ITEM_HengTu://普通小图
                layout = R.layout.item_n_hengtu;
                break;
            case TYPE_ITEM_DuoTu:   //多图
                layout = R.layout.item_n_duotu;
                break;
            case TYPE_ITEM_ZhuanTi: //专题
                layout = R.layout.item_n_zhuanti_v1;
                break;
            case TYPE_ITEM_YinHua:  //爆花
                layout = R.layout.item_n_baohua;
                break;
            case TYPE_ITEM_WenBen:  //文本
                layout = R.layout.item_n_wenben;
                break;
            case TYPE_ITEM_GuangGao:  //广告
                layout = R.layout.item_n_guanggao;
                break;
            case TYPE_ITEM_ShiPin:  //视频
                layout = R.layout.item_n_shipin;
                break;
            case TYPE_ITEM_DShiPin:  //大图视频
                layout = R.layout.item_n_l_dshipin;
                break;
            case 10:                //抽离发现底部
                layout = R.layout.item_n_duotu;
                break;
        }
        // attachToRoot is false because the RecyclerView adds the view to itself later. The parent
        // is still passed so that layout params are read from it.
        view = mInflater.inflate(layout, viewGroup, false);
        // The view type is passed on so that the holder looks up only the views this layout
        // contains.
        ViewHolder viewHolder = new ViewHolder(view, i);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Any exception thrown while binding is logged here. The rest of the bind is then skipped,
        // so the row keeps whatever a step had not yet overwritten.
        try {
            // Hidden on every bind. The field is null for the topic and large-video types, which
            // never look it up.
            if (viewHolder.ib_open != null) {
                viewHolder.ib_open.setVisibility(View.GONE);
            }

            if (viewHolder.itemView.getParent() != null) {
                ((ViewGroup) viewHolder.itemView.getParent()).removeView(viewHolder.itemView);
            }
            // Worked out again from the position. It matches the holder's type as long as the row
            // at i has kept its NEWS_FROM since the holder was created.
            int Type = getItemViewType(i);
            NewsBean.RowsBean data = mDatas.getRows().get(i);
            switch (Type) {
                case TYPE_ITEM_PuTong:  //普通展示
                    // Joining with "" means a null title shows as the text "null" instead of
                    // throwing.
                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());

                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    // A source that is null, empty or only spaces hides the view. Both branches
                    // set the visibility because reused holders keep the state of the last row
                    // they showed.
                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    // When NEWS_OUT_IS is 0 the view count is hidden. Any other value shows the
                    // count, formatted, followed by 阅.
                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }
                    // DiskCacheStrategy.ALL keeps both the downloaded image and the resized result
                    // on disk. thumbnail(0.2f) first shows a copy at 20 percent size while the
                    // full image loads.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置下载策略
                            .thumbnail(0.2f)
                            .into(viewHolder.iv_img);
                    break;
                case TYPE_ITEM_HengTu:   //普通小图
                    // Rows of this type come from code 2 only, so the time check below always
                    // hides tv_time here.
                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());

                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }

                    // Loads into a fixed 300 by 300 target with a half-size preview first.
                    // AUTOMATIC lets Glide decide what to keep on disk.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .override(300, 300) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_img);

                    break;
                // Code 10 rows also reach this case, because getItemViewType maps them to
                // TYPE_ITEM_DuoTu.
                case TYPE_ITEM_DuoTu:   //多图
                case 10:
                    //发现抽离底部
                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());
                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }

                    // NEWS_IMG is a comma-separated list; for example "a.jpg,b.jpg,c.jpg" gives
                    // three URLs. Images load only when there are exactly three parts. Any other
                    // count clears all three views. A null NEWS_IMG throws here and is caught at
                    // the end of the method.
                    String[] strs = data.getNEWS_IMG().split(",");
                    if (strs.length == 3) {
                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(strs[0]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .override(200, 200) // 图片批量显示调整图片大小
                                .thumbnail(0.5f) // 设置缩放比例
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                                .into(viewHolder.iv_img1);

                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(strs[1]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .override(200, 200) // 图片批量显示调整图片大小
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                                .thumbnail(0.5f) // 设置缩放比例
                                .into(viewHolder.iv_img2);

                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(strs[2]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .override(200, 200) // 图片批量显示调整图片大小
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                                .thumbnail(0.5f) // 设置缩放比例
                                .into(viewHolder.iv_img3);
                    } else {
                        // Clearing is needed because holders are reused. Without it, the images
                        // from the last row this holder showed would stay visible.
                        Glide.with(mContext).clear(viewHolder.iv_img1);
                        Glide.with(mContext).clear(viewHolder.iv_img2);
                        Glide.with(mContext).clear(viewHolder.iv_img3);
                    }

                    break;
                case TYPE_ITEM_ZhuanTi: //专题

                    // Id 222 swaps the topic block for the short-video block. Id 200 shows the
                    // "more" link and hides the short-video block. For other ids, both are
                    // hidden.
                    if (data.getSPECIAL_ID() == 222) {//短视频栏目
                        viewHolder.ll_zhuanti.setVisibility(View.GONE);
                        viewHolder.ll_short_video.setVisibility(View.VISIBLE);
                        // A new request is sent on every bind of this row. The nested list is
                        // filled only when the reply arrives, and it is hidden if the request
                        // fails.
                        httpHotShortVideo(viewHolder.ll_short_video, viewHolder.rv_short_video);
                    } else {
                        viewHolder.ll_zhuanti.setVisibility(View.VISIBLE);
                        if (data.getSPECIAL_ID() == 200) {
                            viewHolder.ll_short_video.setVisibility(View.GONE);
                            viewHolder.tv_move.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.ll_short_video.setVisibility(View.GONE);
                            viewHolder.tv_move.setVisibility(View.GONE);
                        }
                        viewHolder.tv_zt_title.setText("" + data.getSPECIAL_NAME());
                        // Builds a fresh nested adapter from the row's own topic news list on
                        // every bind. The topic id decides the nested list's mode and what a tap
                        // inside it opens.
                        getZhuanTi(viewHolder.rv_zt_list, data.SPECIAL_NEWS_LIST, data.getSPECIAL_ID());
                    }
                    break;
                case TYPE_ITEM_YinHua:  //豹花
                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());

                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }
                    // The main picture comes from NEWS_IMG. The second picture below comes from
                    // ADVERT_YH_PICTURE and goes into iv_baohua, which forwards its own taps.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .override(200, 200) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_img);

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getADVERT_YH_PICTURE()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .override(200, 200) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_baohua);
                    break;

                case TYPE_ITEM_WenBen:  //文本
                    // A text-only row: it sets title, time, source and view count, and loads no
                    // image.
                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());

                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }
                    break;

                case TYPE_ITEM_GuangGao:  //广告
                    // An ADVERT_IS of "0" shows the grey 活动 label, and any other non-null value
                    // shows the red 热点 label. A null value hides the label.
                    if (data.getADVERT_IS() != null) {
                        if (data.getADVERT_IS().equals("0")) {
                            viewHolder.tv_lable.setVisibility(View.VISIBLE);
                            viewHolder.tv_lable.setText("活动");
                            viewHolder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.line_b));
                            viewHolder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_default));
                        } else {
                            viewHolder.tv_lable.setVisibility(View.VISIBLE);
                            viewHolder.tv_lable.setText("热点");
                            viewHolder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                            viewHolder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_hot));
                        }
                    } else {
                        viewHolder.tv_lable.setVisibility(View.GONE);
                    }

                    // An ad row takes its picture from ADVERT_NEWS_PICTURE instead of NEWS_IMG. It
                    // sets no title, time or source, since its holder has none of those views.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getADVERT_NEWS_PICTURE()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .override(300, 300) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_img);
                    break;

                case TYPE_ITEM_ShiPin:  //视频

                    viewHolder.tv_title.setText("" + data.getNEWS_TITLE());

                    if (data.getNEWS_FROM() == 2) {
                        viewHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    }

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }

                    // The cover goes into iv_img_video, which is itself clickable, so a tap on the
                    // picture is forwarded as well as a tap on the row.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .override(300, 300) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_img_video);

                    break;

                case TYPE_ITEM_DShiPin:  //大图视频
                    // This type has no title view and no code 2 check, so the publish time is
                    // always set.
                    viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));

                    if (!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        viewHolder.tv_from.setVisibility(View.VISIBLE);
                        viewHolder.tv_from.setText(data.getNEWS_SOURCE());
                    } else {
                        viewHolder.tv_from.setVisibility(View.GONE);
                    }

                    if (data.getNEWS_OUT_IS() == 0) {
                        viewHolder.tv_look_num.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_look_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(data.getNEWS_VIEW() + "", false) + "阅");
                    }

                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .override(300, 300) // 图片批量显示调整图片大小
                            .thumbnail(0.5f) // 设置缩放比例
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 设置下载策略
                            .into(viewHolder.iv_img_video);

                    break;
            }
        } catch (Exception e) {
            // Logs only the exception message, under a tag that differs from the TAG field.
            MyLog.e("HomeNewsItemAdapter", "加载异常=" + e.getMessage());
        }
    }

    /**
     * Gives the anonymous listeners inside the holder and the HTTP callback the context passed to
     * the constructor.
     */
    private Context getMyContext() {
        return mContext;
    }


    /**
     * Which fields are set depends on the view type passed to the constructor. The holder is also
     * the click listener for the tappable views of its row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SymbolTextView tv_title; //标题
        TextView tv_time; //时间
        TextView tv_from; //来源
        TextView tv_look_num;//阅读
        XProportionImageView iv_img;//普通小图
        XProportionImageView iv_img1;//多图1
        XProportionImageView iv_img2;//多图2
        XProportionImageView iv_img3;//多图3
        ImageView iv_baohua;//爆花
        XProportionImageView iv_img_video;//视频图
        LinearLayout ll_item_click;//普通item
        RelativeLayout rel_item_click;//单独的item
        TextView tv_lable; //标签
        RelativeLayout rel_zt_title;//专题标题
        LinearLayout ll_zhuanti; //专题
        RecyclerView rv_zt_list; //专题列表
        TextView tv_zt_title; //专题标题
        //短视频
        LinearLayout ll_short_video; //短视频栏目
        RecyclerView rv_short_video;//短视频专题列表
        TextView tv_move; //短视频外显示更多
        TextView tv_all_video; //短视频更多栏目
        ImageButton ib_open;//删除/打开item
        ImageView iv_line;//分隔线

        /**
         * Leaves every view field null. Only the two-argument constructor looks views up.
         */
        public ViewHolder(View iv) {
            super(iv);
        }

        public ViewHolder(View iv, int type) {
            super(iv);
            initView(iv, type);
        }

        /**
         * The views are found once, here, and reused on every later bind. A view id missing from
         * the layout leaves its field null, and calling setOnClickListener on such a field throws
         * outside the bind's try block.
         */
        private void initView(View view, int type) {
            switch (type) {
                case TYPE_ITEM_PuTong:
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    // The same item_click id is a RelativeLayout in some layouts and a
                    // LinearLayout in others. The cast must therefore match the layout that was
                    // inflated for this type.
                    rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu: // 3张图
                case 10: // 发现抽离底部
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img1 = (XProportionImageView) view.findViewById(R.id.iv_img1);
                    iv_img2 = (XProportionImageView) view.findViewById(R.id.iv_img2);
                    iv_img3 = (XProportionImageView) view.findViewById(R.id.iv_img3);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_YinHua:
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    iv_baohua = view.findViewById(R.id.iv_baohua);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    // The burst image gets its own tap target, separate from the row's.
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen:
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                // Only the title bar forwards taps to the host here. Taps on the nested news items
                // are handled inside getZhuanTi.
                case TYPE_ITEM_ZhuanTi:
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    tv_zt_title = (TextView) view.findViewById(R.id.tv_zt_title);
                    tv_move = (TextView) view.findViewById(R.id.tv_move);
                    rv_zt_list = (RecyclerView) view.findViewById(R.id.rv_zt_list);
                    rel_zt_title = (RelativeLayout) view.findViewById(R.id.rel_zt_title);
                    rel_zt_title.setOnClickListener(this);

                    ll_zhuanti = (LinearLayout) view.findViewById(R.id.ll_zhuanti);

                    //短视频
                    ll_short_video = (LinearLayout) view.findViewById(R.id.ll_short_video);
                    rv_short_video = (RecyclerView) view.findViewById(R.id.rv_short_video);
                    tv_all_video = (TextView) view.findViewById(R.id.tv_all_video);
                    // Switches the host to tab index 1. The adapter's context must therefore be a
                    // TabHostActivity, or the cast throws.
                    tv_all_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((TabHostActivity) getMyContext()).setCurrentTab(1);
                        }
                    });
                    break;
                // Ad rows have no title, time, source or view-count views, and the bind for this
                // type does not touch them.
                case TYPE_ITEM_GuangGao:
                    iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin:
                    tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
                    iv_img_video = (XProportionImageView) view.findViewById(R.id.iv_img_video);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
                    // Both the cover image and the whole row forward taps. They reach the listener
                    // with different view ids.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                // The large-video layout looks up no title, label or ib_open. The bind for this
                // type uses only the views found here.
                case TYPE_ITEM_DShiPin:
                    tv_from = (TextView) view.findViewById(R.id.tv_from);
                    tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
                    iv_img_video = (XProportionImageView) view.findViewById(R.id.iv_img_video);
                    rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // The row is read at tap time by layout position, so the tap follows the row even
            // after inserts or removals before it. For example, a tap on the third visible row
            // reads index 2.
            NewsBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.item_click: //item行新增点击
                    // The id is passed to ButtonUtils.isFastDoubleClick, and the tap is forwarded
                    // only when that call returns false.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                case R.id.iv_img_video: //视频点击
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        // No null check is made here, so a listener must already be set.
                        mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                case R.id.ib_open:
                    if (!ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                case R.id.rel_zt_title: //专题
                    if (!ButtonUtils.isFastDoubleClick(R.id.rel_zt_title)) {
                        mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                case R.id.iv_baohua: //爆花
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(view, bean, bean.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
            }
        }
    }

    //////////////////////新增 专题//////////////////////
    private void getZhuanTi(RecyclerView rv, List<NewsBean.RowsBean.SPECIALNEWSLISTBean> mDatas, int ztID) {
        // The parameter mDatas shadows the field, so here it is the topic's news list and not the
        // feed. Id 200 gives the nested adapter mode 1, and every other id gives mode 0.
        mHomeNewsItemZhuanTiAdapter = new HomeNewsItemZhuanTiAdapter(mDatas, mContext, ztID == 200 ? 1 : 0);
        rv.setAdapter(mHomeNewsItemZhuanTiAdapter);

        // Stops the nested list from passing its scrolling on to an enclosing nested-scrolling
        // parent.
        rv.setNestedScrollingEnabled(false);

        rv.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        //单个的点击事件
        mHomeNewsItemZhuanTiAdapter.setOnClickListener(new HomeNewsItemZhuanTiAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean.SPECIALNEWSLISTBean bean) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.zt_item_click:
                        // Under topic 200, each item opens a topic list screen. special_id is read
                        // from the item's address and must parse as an int, because
                        // Integer.valueOf throws otherwise and nothing here catches it.
                        if (ztID == 200) {
                            MyLog.i(TAG, "全部专题右侧点击ID " + bean.getSPECIAL_ID());
                            MyLog.i(TAG, "全部专题右侧点击标题 " + bean.getSPECIAL_NAME());
                            bundle.putInt("special_id", Integer.valueOf(com.example.moduletools.utils.StringUtils.getValueByName(bean.getNEWS_ADDRESS_S(), "special_id")));
                            // The screen title is taken from NEWS_TITLE, not from the SPECIAL_NAME
                            // that is logged above.
                            bundle.putString("special_name", bean.getNEWS_TITLE());
                            // mContext must be an Activity for this cast. The same holds for every
                            // other launch in this file.
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiNewsListActivity.class,
                                    bundle, false);
                        } else {
                            MyLog.i(TAG, "点击专题:" + bean.getNEWS_TITLE());
                            // For any other topic, the item opens the web news page, with the
                            // address, id, title, image, summary and share and comment flags
                            // passed in the bundle.
                            bundle.putString("url", bean.getNEWS_ADDRESS_S());
                            bundle.putInt("NewsID", bean.getNEWS_ID());
                            bundle.putString("NewsTitle", bean.getNEWS_TITLE());
                            bundle.putString("NewsImg", bean.getNEWS_IMG());
                            bundle.putString("NewsSummary", bean.getNEWS_SUMMARY());
                            bundle.putInt("IsShare", bean.getNEWS_SHARE_IS());
                            bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());
                            bundle.putInt("CommentNum", bean.getNEWS_COMMENT_IS());
                            bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());
                            ActivityUtil.startActivity((Activity) mContext, WebNewsActivity.class,
                                    bundle, false);
                        }
                        break;
                }
            }
        });
    }

    //////////////////////短视频//////////////////////
    @SuppressLint("CheckResult")
    private void httpHotShortVideo(View v, RecyclerView rv) {
        // Asks for the first page of 20 videos. The callbacks write into the views captured here,
        // whatever row the holder is showing when the reply arrives.
        EasyHttp.get(URL.Api_News_GetVideoListFirst)
                .params("rows", "20")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(
                        new SimpleCallBack<NewsBean>() {
                            @Override
                            public void onError(ApiException e) {
                                // Logs the failure and hides the whole short-video block rather
                                // than showing an empty list.
                                LocalConfig.HttpLogErr(URL.Api_News_GetVideoListFirst, e.getCode(), e.getMessage());
                                v.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess(NewsBean newsBean) {
                                v.setVisibility(View.VISIBLE);
                                // Every successful reply builds a new nested adapter in mode 0 and
                                // sets it on the list, replacing any earlier one.
                                mHomeShortVideoItemAdapter = new HomeShortVideoItemAdapter(newsBean, mContext, 0);
                                rv.setAdapter(mHomeShortVideoItemAdapter);

                                rv.setNestedScrollingEnabled(false);

                                rv.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                                //单个的点击事件
                                mHomeShortVideoItemAdapter.setOnClickListener(new HomeShortVideoItemAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(View view, NewsBean.RowsBean bean,
                                                        int NEWS_FROM, int position) {
                                        Bundle bundle = new Bundle();
                                        switch (view.getId()) {
                                            case R.id.item_click: //直播列表， 视频列表
                                            case R.id.iv_img_video: //直播列表， 视频列表
                                                MyLog.i(TAG, "点击列表");
                                                bundle.putString("url", bean.getNEWS_ADDRESS_S());
                                                bundle.putInt("NewsID", bean.getNEWS_ID());
                                                bundle.putString("NewsTitle", bean.getNEWS_TITLE());
                                                bundle.putString("NewsImg", bean.getNEWS_IMG());
                                                bundle.putString("NewsSummary", bean.getNEWS_SUMMARY());
                                                bundle.putInt("IsShare", bean.getNEWS_SHARE_IS());
                                                bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());
                                                // Nothing opens unless the address is longer than 5
                                                // characters. NEWS_FROM then picks the screen: code
                                                // 8, for example, opens WebViedoActivity with this
                                                // bundle, and codes other than 7, 8 or 9 do nothing.
                                                if (bean.getNEWS_ADDRESS_S() != null && bean.getNEWS_ADDRESS_S().length() > 5) {
                                                    switch (bean.getNEWS_FROM()) {
                                                        case 7://通用详情页
                                                            MyLog.i(TAG, "打开通用详情页");
                                                            // Code 7 routes ADVERT_NEWS_URL, not the address
                                                            // checked above, with the share flag.
                                                            UrlRouter.handle(mContext, bean.getADVERT_NEWS_URL(), bean.getNEWS_SHARE_IS());
                                                            break;
                                                        case 8: //视频详情页
                                                            MyLog.i(TAG, "打开视频详情页");
                                                            ActivityUtil.startActivity((Activity) getMyContext(), WebViedoActivity.class,
                                                                    bundle, false);
                                                            break;
                                                        case 9: //短视频
                                                            MyLog.i(TAG, "打开短视频详情页");
                                                            ActivityUtil.startActivity((Activity) getMyContext(), WebShortViedoActivity.class,
                                                                    bundle, false);
                                                            break;
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                });
                            }
                        }) {
                });
    }
}
