/*
 * Binds a bean of local news rows plus an ad list to a RecyclerView, giving each row one of six
 * layouts chosen from the item's atlas and style strings. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, ViewHolder.initView looks up only that layout's
 * views, and onBindViewHolder fills them with title, date, thumbnails and a style badge. The row
 * bound at position 1 also hosts an ad banner; isBannerShow and bannerHolder, changed by setData,
 * UpdateData and binding, decide when that banner is rebuilt. Taps on a row's root layout go
 * through ViewHolder.onClick to the listener given to setOnClickListener.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.NewsLocalBean;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.wlq.widget.GlideImageLoader;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.selravel.smartjilin.wlq.widget.Banner;
import com.selravel.smartjilin.wlq.widget.Transformer;
import com.selravel.smartjilin.wlq.widget.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewsLocalListAdapter extends RecyclerView.Adapter<NewsLocalListAdapter.ViewHolder> {
    private String TAG = "NewHomeNewsAdapter";

    /**
     * Bean shared by every method here: its lists give the rows and its ad list feeds the banner.
     * It must be non-null, since getItemCount calls getLists on it without a check.
     */
    private NewsLocalBean mDatas;
    private LayoutInflater mInflater;
    /**
     * Used as the Glide context for every image load, and cast to Activity when a banner page is
     * tapped, so it must be an Activity.
     */
    private Context mContext;
    private OnClickListener mClickListener;
    public static FinalBitmap finalBitmap;

    /**
     * False means the banner at position 1 is built on the next bind there; true means a holder
     * equal to bannerHolder keeps the banner it already shows.
     */
    private boolean isBannerShow = false;
    /**
     * Holder that last set up the banner at position 1; cleared when that holder is rebound to
     * another position.
     */
    private ViewHolder bannerHolder;

    /**
     * Stores the bean and context only; layouts are inflated later, in onCreateViewHolder.
     */
    public NewsLocalListAdapter(NewsLocalBean datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * A null listener is allowed: ViewHolder.onClick checks for null and then ignores taps.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Appends to the list already held rather than replacing it. Both the current and the incoming
     * lists must be non-null. Setting isBannerShow stops the banner from being set up again on the
     * next bind of the holder that already shows it.
     */
    public void UpdateData(NewsLocalBean datas) {
        for (int i = 0; i < datas.getLists().size(); i++) {
            this.mDatas.getLists().add(datas.getLists().get(i));
        }
        this.isBannerShow = true;
        // Rebinds every visible row, so position 1 is bound again, but the banner there stays as
        // it is because isBannerShow is now true.
        this.notifyDataSetChanged();
    }


    /**
     * Replaces the whole bean, ad list included, and clears isBannerShow so the next bind of
     * position 1 builds the banner from the new ads. The new bean must be non-null for
     * getItemCount.
     */
    public void setData(NewsLocalBean datas) {

        this.mDatas = null;
        this.mDatas = datas;
        this.isBannerShow = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but a null bean is not guarded.
        return (null != mDatas.getLists()) ? mDatas.getLists().size() : 0;
    }

    /**
     * The six values getItemViewType returns; onCreateViewHolder, onBindViewHolder and initView
     * all switch on them, so a new type needs a case in each.
     */
    public static final int TYPE_ITEM_PuTong = 0;
    public static final int TYPE_ITEM_ZhuanTi = 1;
    public static final int TYPE_ITEM_TuJi1 = 2;
    public static final int TYPE_ITEM_TuJi2 = 3;
    public static final int TYPE_ITEM_TuJi3 = 4;
    public static final int TYPE_ITEM_24AD = 5;

    //设定ITEM类型
    @Override
    public int getItemViewType(int position) {
        // Writes "0" back into the bean when atlas is null or empty, so later reads of that item,
        // in this method or elsewhere, see "0".
        if (mDatas.getLists().get(position).getAtlas() == null || mDatas.getLists().get(position).getAtlas().equals("")) {
            mDatas.getLists().get(position).setAtlas("0");
        }
        // Atlas "0" picks by style, which must then be non-null: "12" gives TYPE_ITEM_ZhuanTi (1),
        // "101" gives TYPE_ITEM_24AD (5), and anything else, "100" included, gives
        // TYPE_ITEM_PuTong (0). Atlas "1", "2" and "3" give 2, 3 and 4; any other atlas gives 0.
        // Example: atlas "" becomes "0", and with style "101" the row is type 5.
        return mDatas.getLists().get(position).getAtlas().equals("0")
                ? (mDatas.getLists().get(position).getStyle().equals("12")
                ? TYPE_ITEM_ZhuanTi
                : (mDatas.getLists().get(position).getStyle().equals("100")
                ? TYPE_ITEM_PuTong
                : (mDatas.getLists().get(position).getStyle().equals("101")
                ? TYPE_ITEM_24AD
                : TYPE_ITEM_PuTong))) :
                (mDatas.getLists().get(position).getAtlas().equals("1")
                        ? TYPE_ITEM_TuJi1
                        : (mDatas.getLists().get(position).getAtlas().equals("2")
                        ? TYPE_ITEM_TuJi2
                        : (mDatas.getLists().get(position).getAtlas().equals("3")
                        ? TYPE_ITEM_TuJi3
                        : TYPE_ITEM_PuTong)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each call, not from mContext.
        mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, parent, false), viewType);
                break;
            case TYPE_ITEM_ZhuanTi:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_zhuanti_y, parent, false), viewType);
                break;
            case TYPE_ITEM_24AD:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_24ad, parent, false), viewType);
                break;
            case TYPE_ITEM_TuJi1:
                // TYPE_ITEM_TuJi1 uses the three-image layout, TuJi2 below the two-image one and
                // TuJi3 the four-image one, matching the thumbnail counts onBindViewHolder loads.
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item3_layout, parent, false), viewType);
                break;
            case TYPE_ITEM_TuJi2:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item2_layout, parent, false), viewType);
                break;
            case TYPE_ITEM_TuJi3:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item4_layout, parent, false), viewType);
                break;
            // getItemViewType only returns the six constants above, so this fallback to the plain
            // layout is not reached from it.
            default:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, parent, false), viewType);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Any exception while binding lands in the outer catch, which only logs it; the row stays
        // partly filled and the banner step below is skipped for that bind.
        try {
            NewsLocalBean.ListsBean item = mDatas.getLists().get(position);
            // The type is worked out again from the item, so the switch fills the same fields that
            // initView looked up for that type.
            int viewType = getItemViewType(position);
            switch (viewType) {


                case TYPE_ITEM_ZhuanTi:
                case TYPE_ITEM_PuTong:

                    holder.tv_title.setText(item.getTitle());
                    holder.tv_content.setText(item.getDescription());
                    holder.iv_readed.setVisibility(View.GONE);
                    // Keeps the first ten characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes
                    // "yyyy-MM-dd". A shorter string throws, and the outer catch then skips the
                    // rest of this bind.
                    holder.tv_readed.setText(item.getCreatetime().substring(0, 10));
                    // An empty URL shows the launcher icon; a null URL throws here and is caught
                    // by the outer catch.
                    if (item.getPicurl().equals("")) {
                        holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                    } else {
                        new GlideImageLoader().displayImage(mContext, item.getPicurl(), holder.iv_newslist_pic);
                    }
                    holder.tv_item_id.setText(item.getId());
                    // Badge is set from style, so a ZhuanTi row with style "12" gets the topic
                    // icon.
                    display(holder.iv_kind, item.getStyle());
                    break;
                case TYPE_ITEM_24AD:
                    // Ad rows only load an image. A failure here is caught locally, so the banner
                    // step at the end still runs.
                    try {
                        MyLog.i(TAG, "listsBean.getPicurl()=" + item.getPicurl());
                        if (item.getPicurl().equals("")) {
                            holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                        } else {
                            new GlideImageLoader().displayImage(mContext, item.getPicurl(), holder.iv_newslist_pic);
                        }
                    } catch (Exception e) {
                        MyLog.e(TAG, "新闻广告加载失败=" + e.getMessage());
                    }
                    break;
                case TYPE_ITEM_TuJi1: {
                    holder.tv_pic_title.setText(item.getTitle());
                    holder.tv_readed.setText(item.getCreatetime().substring(0, 10));
                    try {
                        // Needs at least three thumbnails: with two, get(2) throws, the first two
                        // images stay loaded, the badge call is skipped and the error is logged.
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(0).getUrl(), holder.iv_pic_item3_pic01);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(1).getUrl(), holder.iv_pic_item3_pic02);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(2).getUrl(), holder.iv_pic_item3_pic03);

                        display(holder.iv_kind, item.getStyle());
                    } catch (Exception e) {
                        MyLog.e(TAG, "一行三张图集记载失败=" + e.getMessage());
                    }
                    break;
                }
                case TYPE_ITEM_TuJi2: {
                    holder.tv_readed.setText(item.getCreatetime().substring(0, 10));
                    holder.tv_pic_title.setText(item.getTitle());
                    try {
                        // Needs at least two thumbnails; if one is missing, the badge call below
                        // it is skipped.
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(0).getUrl(), holder.iv_pic_item2_pic01);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(1).getUrl(), holder.iv_pic_item2_pic02);
                        display(holder.iv_kind, item.getStyle());
                    } catch (Exception e) {
                        MyLog.e(TAG, "一行两张图集记载失败=" + e.getMessage());
                    }
                    break;
                }
                case TYPE_ITEM_TuJi3: {
                    holder.tv_readed.setText(item.getCreatetime().substring(0, 10));
                    holder.tv_pic_title.setText(item.getTitle());
                    try {
                        // Needs at least four thumbnails; a missing one stops the loads at that
                        // index.
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(0).getUrl(), holder.iv_pic_item4_pic01);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(1).getUrl(), holder.iv_pic_item4_pic02);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(2).getUrl(), holder.iv_pic_item4_pic03);
                        new GlideImageLoader().displayImage(mContext, item.getImgthumb().get(3).getUrl(), holder.iv_pic_item4_pic04);
                        display(holder.iv_kind, item.getStyle());
                    } catch (Exception e) {
                        MyLog.e(TAG, "两行两列四张图集记载失败=" + e.getMessage());
                    }
                    // Runs after the catch, so the badge is set even when a thumbnail lookup above
                    // threw.
                    display(holder.iv_kind, item.getStyle());
                    break;
                }

            }
            // Only the holder bound at position 1 gets the banner, and only while isBannerShow is
            // false or the holder is not the one already showing it. After UpdateData appends a
            // page, rebinding position 1 with the same holder leaves the banner as it was.
            if (position == 1 && (!isBannerShow || holder != bannerHolder)) {
                bannerHolder = holder;
                if (mDatas.getAd() != null) {
                    // A non-null but empty ad list leaves the banner's visibility as this holder
                    // last had it.
                    if (mDatas.getAd().size() > 0) {
                        MyLog.i(TAG, "幻灯加载" + mDatas.getAd().size());
                        holder.banner.setVisibility(View.VISIBLE);
                        // Built in the same loop, so page i of the banner shows the image and
                        // title of ad i, and OnBannerClick uses that same index.
                        List<String> strimg = new ArrayList<>();
                        List<String> strtitle = new ArrayList<>();
                        for (NewsLocalBean.AdBean bannerData : mDatas.getAd()) {
                            strimg.add(bannerData.getPic_url());
                            strtitle.add(bannerData.getTitle());
                        }
                        //设置banner样式
                        holder.banner.setBannerStyle(0)
                                //设置图片加载器
                                .setImageLoader(new GlideImageLoader())
                                //设置轮播图的标题集合
                                .setBannerTitles(strtitle)
                                //设置图片集合
                                .setImages(strimg)
                                //设置banner动画效果
                                .setBannerAnimation(Transformer.DepthPage)
                                //设置指示器位置（当banner模式中有指示器时）
                                .setIndicatorGravity(0)
                                .setScaleType(6)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // Here position is the banner page index, not the adapter
                                        // position. The ad's url and title are written to
                                        // SQDConstant's static share fields, replacing those of
                                        // any earlier click.
                                        SQDConstant.ShareImageUrl = mDatas.getAd().get(position).getUrl();
                                        SQDConstant.ShareTitleString = mDatas.getAd().get(position).getTitle();
                                        SQDConstant.ShareContent = mDatas.getAd().get(position).getTitle();
                                        SQDConstant.ShareLinkUrl = mDatas.getAd().get(position).getUrl();
                                        // The Activity cast happens at tap time, outside
                                        // onBindViewHolder's try, so a context that is not an
                                        // Activity throws uncaught here.
                                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext
                                                , SQDWebViewServiceColumnActivity.class
                                                , mDatas.getAd().get(position).getUrl()
                                                , mDatas.getAd().get(position).getTitle());

                                    }
                                })
                                //banner设置方法全部调用完毕时最后调用，启动轮播图。
                                .start();
                    }
                } else {
                    holder.banner.setVisibility(View.GONE);
                }
            } else if (position != 1) {
                holder.banner.setVisibility(View.GONE);
                if (holder == bannerHolder) {
                    bannerHolder = null;
                }
            }
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    /**
     * Maps a style code to a badge drawable, e.g. "7" gives icon_activity and "4" gives
     * icon_video. A null style throws from the switch; in onBindViewHolder that is caught by the
     * outer catch.
     */
    private void display(ImageView iv_kind, String style) {
        // Reset first so a recycled view does not keep the previous row's badge; a style with no
        // case, such as "100", stays white.
        iv_kind.setBackgroundResource(R.color.white);
        switch (style) {
            case "1":
                iv_kind.setBackgroundResource(R.drawable.icon_photos);
                break;
            case "7":
                iv_kind.setBackgroundResource(R.drawable.icon_activity);
                break;
            case "9":
                iv_kind.setBackgroundResource(R.drawable.icon_exclusive);
                break;
            case "12":
                iv_kind.setBackgroundResource(R.drawable.icon_topic);
                break;
            case "5":
                iv_kind.setBackgroundResource(R.drawable.icon_vote);
                break;
            case "10":
                iv_kind.setBackgroundResource(R.drawable.icon_rights);
                break;
            case "4":
                iv_kind.setBackgroundResource(R.drawable.icon_video);
                break;
            case "11":
                iv_kind.setBackgroundResource(R.drawable.icon_new);
                break;
            case "8":
                iv_kind.setBackgroundResource(R.drawable.icon_research);
                break;
        }
    }

    /**
     * Callback for row taps, given the tapped view and the item at the holder's current layout
     * position.
     */
    public interface OnClickListener {
        void onClick(View v, NewsLocalBean.ListsBean item);

    }

    /**
     * Holds the view references for a single layout; only the fields its view type uses are set,
     * the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rl_root;
        RelativeLayout rl_item_normal;
        RelativeLayout ll_pic_root;
        ImageView iv_newslist_pic;
        TextView tv_title;
        TextView tv_content;
        TextView tv_readed;
        TextView tv_pic_title;
        TextView tv_item_id;
        TextView tv_item_link;
        ImageView iv_readed;
        ImageView iv_kind;

        //文章3图
        ImageView iv_pic_item3_pic01;
        ImageView iv_pic_item3_pic02;
        ImageView iv_pic_item3_pic03;

        //文章2图
        ImageView iv_pic_item2_pic01;
        ImageView iv_pic_item2_pic02;

        //文章4图
        ImageView iv_pic_item4_pic01;
        ImageView iv_pic_item4_pic02;
        ImageView iv_pic_item4_pic03;
        ImageView iv_pic_item4_pic04;

        private Banner banner;

        /**
         * Only calls super and looks up no child views, so onBindViewHolder would find every field
         * null for a holder built this way.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.initView(itemView, viewType);

        }

        /**
         * Every layout type looks up banner, so whichever row type lands at position 1 can host
         * the banner.
         */
        private void initView(View itemView, int viewType) {
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    // Plain, ZhuanTi and ad rows listen on rl_root, picture rows on ll_pic_root;
                    // onClick tells them apart by view id.
                    rl_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
                case TYPE_ITEM_ZhuanTi: {
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    rl_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
                }
                case TYPE_ITEM_24AD: {
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    rl_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
                }
                case TYPE_ITEM_TuJi1:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    // Picture layouts reuse the R.id.tv_title id, but the view is kept in
                    // tv_pic_title, which is the field onBindViewHolder sets for these types.
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item3_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic01);
                    iv_pic_item3_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic02);
                    iv_pic_item3_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic03);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
                case TYPE_ITEM_TuJi2:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item2_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic01);
                    iv_pic_item2_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic02);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
                case TYPE_ITEM_TuJi3:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item4_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic01);
                    iv_pic_item4_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic02);
                    iv_pic_item4_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic03);
                    iv_pic_item4_pic04 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic04);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    banner = (Banner) itemView.findViewById(R.id.banner);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Reads the item at the holder's current layout position, so a tap after appended data
            // still gets the row on screen.
            NewsLocalBean.ListsBean listsBean = mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rl_root: {
                    if (null != mClickListener) {
                        // The double-tap guard is keyed by the view id, so it is shared by every
                        // row with the same root id.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rl_root)) {
                            mClickListener.onClick(v, listsBean);
                        }
                    }
                }
                break;
                // Same dispatch as rl_root above, for the picture layouts; taps on other views
                // with this holder as listener are ignored.
                case R.id.ll_pic_root: {
                    if (null != mClickListener) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_pic_root)) {
                            mClickListener.onClick(v, listsBean);
                        }
                    }
                }
                break;

            }
        }
    }
}
