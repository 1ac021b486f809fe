/*
 * Shows the rows of a NewsBean in a RecyclerView and picks a row layout from each row's NEWS_FROM
 * code. getItemViewType turns that code into one of the TYPE_ITEM constants, onCreateViewHolder
 * inflates the layout for that type, and the ViewHolder looks up only the views that layout holds.
 * onBindViewHolder then fills those same views from the row. Taps on a row's click area and on
 * some images go through ViewHolder.onClick, which finds the row by its layout position and passes
 * it, with its NEWS_FROM, to the listener given to setOnClickListener. Topic rows also hold a
 * nested horizontal list whose item taps open WebNewsActivity directly, and every method reads and
 * changes the shared mDatas.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.SymbolTextView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

/**
 * Useful：辅新闻列表数据适配器
 */
public class ZhuanTiListNewsAdapter extends RecyclerView.Adapter<ZhuanTiListNewsAdapter.ViewHolder> {
    /**
     * 普通新闻
     */
    public final static int TYPE_ITEM_PuTong = 1;
    /**
     * 横图
     */
    public final static int TYPE_ITEM_HengTu = 2;
    /**
     * 多图
     */
    public final static int TYPE_ITEM_DuoTu = 3;
    /**
     * 专题
     */
    public final static int TYPE_ITEM_ZhuanTi = 4;
    /**
     * 银花包
     */
    public final static int TYPE_ITEM_YinHua = 5;
    /**
     * 文本
     */
    public final static int TYPE_ITEM_WenBen = 6;
    /**
     * 广告
     */
    public final static int TYPE_ITEM_GuangGao = 7;
    /**
     * 视频
     */
    public final static int TYPE_ITEM_ShiPin = 8;
    /**
     * Log tag, used when a topic item is tapped in getZhuanTi.
     */
    private String TAG = "ZhuanTiListNewsAdapter";
    /**
     * Holds the bound data; its row list is the adapter's item list, and UpdateData appends to
     * that same list in place.
     */
    private NewsBean mDatas;
    /**
     * Set again from the parent's context on each onCreateViewHolder call.
     */
    private LayoutInflater mInflater;
    /**
     * Used for Glide requests, colours and drawables, and cast to Activity when a topic item
     * starts WebNewsActivity, so for that path it has to be an Activity context.
     */
    private Context mContext;
    private OnClickListener mClickListener;
    private int numCol;//字体等级
    /**
     * Replaced each time a topic row is bound, so it holds only the nested adapter of the topic
     * row bound most recently.
     */
    private HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;//专题轮播适配器对象

    /**
     * The NewsBean is kept by reference, not copied. getItemCount calls mDatas.getRows() with no
     * null check on mDatas, so datas is expected to be non-null.
     */
    public ZhuanTiListNewsAdapter(NewsBean datas, Context context, int i) {
        mDatas = datas;
        mContext = context;
        numCol = i;
    }

    /**
     * ViewHolder.onClick passes row taps to this listener. Set it before rows can be tapped.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        mClickListener = mOnClickListener;
    }

    /**
     * 更新RV子条目所绑定的数据源
     */
    public void UpdateData(NewsBean newData) {
        // With no data or no row list yet, the new bean replaces the old one and the whole list is
        // redrawn. Otherwise the new rows go after the existing ones. For example, 10 current rows
        // plus 5 new ones gives notifyItemRangeInserted(10, 5), and the new rows sit at positions
        // 10 to 14.
        if (mDatas == null || mDatas.getRows() == null) {
            mDatas = newData;
            notifyDataSetChanged();
        } else {
            // Read before addAll, so it equals the index of the first appended row.
            int startPostion = mDatas.getRows().size();
            mDatas.getRows().addAll(newData.getRows());
            notifyItemRangeInserted(startPostion, newData.getRows().size());
        }
    }

    /**
     * 更新RV子条目所绑定的数据源
     */
    public void setData(NewsBean newData) {
        // Replaces the whole bean, unlike UpdateData, and redraws every row.
        mDatas = newData;
        notifyDataSetChanged();
    }

    /**
     * 移除子item
     *
     * @param position
     */
    public void removeData(int position) {
        // position must lie in 0..size-1, or List.remove throws. Calling notifyItemRemoved after
        // the removal lets the rows below move up by one with an animation, without rebinding
        // everything.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the row list, and 0 when that list is null.
        int itemCount = 0;
        if (mDatas.getRows() != null) {
            itemCount = mDatas.getRows().size();
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    /**
     * Codes 1 to 8 map to their own constants, 9 maps to the video type and 10 to the multi-image
     * type. Any other code falls back to the plain type. For example, NEWS_FROM 9 returns 8, so
     * that row uses item_n_shipin and the video binding.
     */
    @Override
    public int getItemViewType(int position) {
        //1普通新闻、2横图、3多图、4专题、5银花包、6文本、7广告、8视频；9按视频、10按多图显示
        if (mDatas.getRows().get(position).getNEWS_FROM() == 1) {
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
            return TYPE_ITEM_ShiPin;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 10) {
            return TYPE_ITEM_DuoTu;
        } else {
            return TYPE_ITEM_PuTong;
        }
    }

    /**
     * Inflates one layout per view type, and unknown types get the single-image layout. viewType
     * goes on to the ViewHolder so that it looks up the views this same layout holds.
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taking the inflater from the parent means the layouts use the parent's theme.
        mInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                view = mInflater.inflate(R.layout.item_n_dantu, parent, false);
                break;
            case TYPE_ITEM_HengTu:
                view = mInflater.inflate(R.layout.item_n_hengtu, parent, false);
                break;
            case TYPE_ITEM_DuoTu:
            case 10:
                view = mInflater.inflate(R.layout.item_n_duotu, parent, false);
                break;
            case TYPE_ITEM_WenBen:
                view = mInflater.inflate(R.layout.item_n_wenben, parent, false);
                break;
            case TYPE_ITEM_GuangGao:
                view = mInflater.inflate(R.layout.item_n_guanggao, parent, false);
                break;
            case TYPE_ITEM_YinHua:
                view = mInflater.inflate(R.layout.item_n_baohua, parent, false);
                break;
            case TYPE_ITEM_ZhuanTi:
                view = mInflater.inflate(R.layout.item_n_zhuanti, parent, false);
                break;
            case TYPE_ITEM_ShiPin:
            case 9:
                view = mInflater.inflate(R.layout.item_n_shipin, parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_n_dantu, parent, false);
                break;
        }
        return new ZhuanTiListNewsAdapter.ViewHolder(view, viewType);
    }

    /**
     * Works out the type again from the position, so the binding branch matches the layout the
     * holder was built for. The plain, wide, multi-image, silver-flower, text and video branches
     * share the same title, time, source and view-count steps, and differ in which images they
     * load.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        NewsBean.RowsBean newsRow = mDatas.getRows().get(position);
        switch (type) {
            case TYPE_ITEM_PuTong:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                // Source text shows only when it is not blank after trimming, and otherwise the
                // view collapses. Both branches set the visibility because holders are reused, and
                // a reused holder would otherwise keep the previous row's state.
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                // A NEWS_OUT_IS of 0 hides the read count. Any other value shows NEWS_VIEW
                // formatted by formatNum, followed by the "阅" suffix.
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                // Loads the single image with ImgUtils.newCorners(5, 0, 0). The wide, video, ad
                // and topic rows pass 10 as the first argument instead. thumbnail(0.5f) has Glide
                // load a half-size version first as a placeholder.
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getNEWS_IMG())).apply(ImgUtils.newCorners(5, 0, 0))
                        .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                break;
            case TYPE_ITEM_HengTu:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                // Same binding as the plain row, except for the larger first corner argument of
                // 10.
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getNEWS_IMG())).apply(ImgUtils.newCorners(10, 0, 0))
                        .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                break;
            case TYPE_ITEM_DuoTu:
            case 10:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                // NEWS_IMG holds image paths separated by commas. Only exactly three entries load:
                // "a,b,c" fills iv_img1 to iv_img3, while "a,b" splits into 2 and clears all
                // three. split needs a non-null NEWS_IMG.
                String news_img = newsRow.getNEWS_IMG();
                String[] imgarray = news_img.split(",");
                if (imgarray.length == 3) {
                    Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(imgarray[0])).apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img1);
                    Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(imgarray[1])).apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img2);
                    Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(imgarray[2])).apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img3);
                } else {
                    // Clearing cancels pending loads and removes images a reused holder may still
                    // show from an earlier three-image row.
                    Glide.with(mContext).clear(holder.iv_img1);
                    Glide.with(mContext).clear(holder.iv_img2);
                    Glide.with(mContext).clear(holder.iv_img3);
                }
                break;
            case TYPE_ITEM_YinHua:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getNEWS_IMG())).apply(ImgUtils.newCorners(5, 0, 0))
                        .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                // Silver-flower rows load a second picture, ADVERT_YH_PICTURE, into iv_baohua.
                // iv_baohua is also a click target.
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getADVERT_YH_PICTURE())).apply(ImgUtils.newCorners(5, 0, 0))
                        .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_baohua);
                break;
            // Text rows bind only the shared text fields and load no image.
            case TYPE_ITEM_WenBen:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                break;
            case TYPE_ITEM_GuangGao:
                // An ADVERT_IS of "0" shows the grey "活动" label, and any other non-null value
                // shows the red "热点" label. When it is null the label is hidden.
                if (newsRow.getADVERT_IS() != null) {
                    if (newsRow.getADVERT_IS().equals("0")) {
                        holder.tv_lable.setVisibility(View.VISIBLE);
                        holder.tv_lable.setText("活动");
                        holder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.line_b));
                        holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_default));
                    } else {
                        holder.tv_lable.setVisibility(View.VISIBLE);
                        holder.tv_lable.setText("热点");
                        holder.tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        holder.tv_lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_ad_hot));
                    }
                } else {
                    holder.tv_lable.setVisibility(View.GONE);
                }
                // Ad rows bind only the label and the picture. override(300, 300) makes Glide
                // decode the picture at 300 by 300 pixels, whatever the view's size.
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getADVERT_NEWS_PICTURE())).apply(ImgUtils.newCorners(10, 0, 0))
                        .override(300, 300).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img);
                break;
            case TYPE_ITEM_ShiPin:
            case 9:
                holder.tv_title.setText(newsRow.getNEWS_TITLE() + "");
                holder.tv_time.setText(DateUtils.convertTimeToFormat(newsRow.getNEWS_FB_DATE()));
                if (!StringUtils.isEmptyTrim(newsRow.getNEWS_SOURCE())) {
                    holder.tv_from.setVisibility(View.VISIBLE);
                    holder.tv_from.setText(newsRow.getNEWS_SOURCE());
                } else {
                    holder.tv_from.setVisibility(View.GONE);
                }
                if (newsRow.getNEWS_OUT_IS() == 0) {
                    holder.tv_look_num.setVisibility(View.GONE);
                } else {
                    holder.tv_look_num.setVisibility(View.VISIBLE);
                    holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(newsRow.getNEWS_VIEW()), false) + "阅");
                }
                // The video row's cover image goes into iv_img_video, which is also a click
                // target.
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getNEWS_IMG())).apply(ImgUtils.newCorners(10, 0, 0))
                        .thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img_video);
                break;
            // Topic rows show a header image, then hand the row's special-news list to a nested
            // horizontal list.
            case TYPE_ITEM_ZhuanTi:
                Glide.with(mContext).load(com.example.moduletools.utils.StringUtils.getImgUrl(newsRow.getNEWS_IMG()))
                        .apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.iv_img_zt);
                getZhuanTi(holder.rv_zt_list, newsRow.SPECIAL_NEWS_LIST);
                break;
            default:
                break;
        }
    }

    //多大图专题轮播
    private void getZhuanTi(MaxRecyclerView rv_zt_list, List<NewsBean.RowsBean.SPECIALNEWSLISTBean> SPECIAL_NEWS_LIST) {
        // A new nested adapter is built on every bind, so a reused topic holder shows the current
        // row's items and never the previous row's. Nested scrolling is turned off so the inner
        // horizontal list does not take part in the outer list's nested scrolling.
        mHomeNewsItemZhuanTiAdapter = new HomeNewsItemZhuanTiAdapter(SPECIAL_NEWS_LIST, mContext, 1);
        rv_zt_list.setAdapter(mHomeNewsItemZhuanTiAdapter);//设置适配器
        rv_zt_list.setNestedScrollingEnabled(false);
        rv_zt_list.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));//设置专题的样式
        // Taps inside the nested list are handled here and never reach mClickListener. Only a tap
        // whose view id is zt_item_click opens WebNewsActivity.
        mHomeNewsItemZhuanTiAdapter.setOnClickListener((new HomeNewsItemZhuanTiAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean.SPECIALNEWSLISTBean rowsBean) {
                if (view.getId() == R.id.zt_item_click) {
                    MyLog.i(TAG, "点击专题:" + rowsBean.getNEWS_TITLE());
                    // The bundle passes the tapped item's address, id, title, image, summary and
                    // share and comment flags to WebNewsActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", rowsBean.getNEWS_ADDRESS_S());
                    bundle.putInt("NewsID", rowsBean.getNEWS_ID());
                    bundle.putString("NewsTitle", rowsBean.getNEWS_TITLE());
                    bundle.putString("NewsImg", rowsBean.getNEWS_IMG());
                    bundle.putString("NewsSummary", rowsBean.getNEWS_SUMMARY());
                    bundle.putInt("IsShare", rowsBean.getNEWS_SHARE_IS());
                    bundle.putInt("IsComment", rowsBean.getNEWS_COMMENT_IS());
                    bundle.putInt("CommentNum", rowsBean.getNEWS_COMMENT_IS());
                    bundle.putInt("IsComment", rowsBean.getNEWS_COMMENT_IS());
                    // The cast to Activity throws ClassCastException if mContext is not an
                    // Activity.
                    ActivityUtil.startActivity((Activity) mContext, WebNewsActivity.class, bundle, false);
                }
            }
        }));
    }


    /**
     * Only the fields that exist in the layout for its viewType are set, and the rest stay null.
     * onBindViewHolder uses only the fields set for the same type.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SymbolTextView tv_title;
        TextView tv_from, tv_time, tv_look_num, tv_lable;
        ImageView iv_img, iv_img1, iv_img2, iv_img3, iv_line, iv_baohua, iv_img_video, iv_img_zt;
        ImageButton ib_open;
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;
        MaxRecyclerView rv_zt_list;

        /**
         * This constructor skips initView, so every view field stays null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(View inflate, int viewType) {
            super(inflate);
            initView(inflate, viewType);
        }

        /**
         * Most types register item_click and ib_open as click targets. The silver-flower type also
         * registers iv_baohua and the video type also registers iv_img_video. The topic type
         * registers only iv_img_zt.
         */
        private void initView(View view, int viewType) {
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    // In the single-image layout item_click is stored as a RelativeLayout.
                    // findViewById then casts to that type, and this throws if the layout's
                    // item_click is a different kind of view.
                    rel_item_click = view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    // In the wide-image layout item_click is stored as a LinearLayout.
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu:
                case 10:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img1 = view.findViewById(R.id.iv_img1);
                    iv_img2 = view.findViewById(R.id.iv_img2);
                    iv_img3 = view.findViewById(R.id.iv_img3);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    // The multi-image layout uses a LinearLayout click area and three separate
                    // image views, not iv_img.
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_YinHua:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    iv_baohua = view.findViewById(R.id.iv_baohua);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    // In the silver-flower layout item_click is a RelativeLayout, as in the
                    // single-image layout.
                    rel_item_click = view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen:
                    tv_title = view.findViewById(R.id.tv_title);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                // Ad rows look up no title, source, time or count views, because the ad binding
                // never touches them.
                case TYPE_ITEM_GuangGao:
                    iv_img = view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin:
                case 9:
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img_video = view.findViewById(R.id.iv_img_video);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                // Topic rows register no ib_open or item_click. The header image is their only tap
                // target here, and nested item taps are handled in getZhuanTi.
                case TYPE_ITEM_ZhuanTi:
                    iv_img_zt = view.findViewById(R.id.iv_img_zt);
                    iv_img_zt.setOnClickListener(this);
                    rv_zt_list = view.findViewById(R.id.rv_zt_list);
                    iv_line = view.findViewById(R.id.iv_line);
                    break;
                default:
                    break;
            }

        }

        /**
         * Every target passes the same three arguments, so the listener tells targets apart by
         * view.getId(). newsFrom is the raw NEWS_FROM code, so a row with code 9 passes 9, not the
         * view type 8.
         */
        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position the tapped row is drawn at. The row is fetched
            // before the switch, even for ids that no case handles.
            NewsBean.RowsBean rowsData = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null) {
                        // The debounce passes only the view id, so one key serves this control on
                        // every row.
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            mClickListener.onClick(v, rowsData, rowsData.getNEWS_FROM());
                        }
                    }
                    break;
                case R.id.ib_open:
                    if (!ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(v, rowsData, rowsData.getNEWS_FROM());
                    }
                    break;
                case R.id.iv_baohua:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, rowsData, rowsData.getNEWS_FROM());
                    }
                    break;
                case R.id.iv_img_zt:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_zt)) {
                        mClickListener.onClick(v, rowsData, rowsData.getNEWS_FROM());
                    }
                    break;
                case R.id.iv_img_video:
                    if (!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, rowsData, rowsData.getNEWS_FROM());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Callback for taps on a row or its controls. newsFrom carries the row's raw NEWS_FROM value.
     */
    public interface OnClickListener {
        public void onClick(View view, NewsBean.RowsBean rowsBean, int newsFrom);
    }

}
