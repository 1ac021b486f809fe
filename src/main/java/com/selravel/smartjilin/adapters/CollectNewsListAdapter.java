/*
 * Backs a ListView of collected news items held in a CollectNewsRoot, and picks one of four row
 * layouts for each item from its atlas value: "0" is a text row with one picture, "1" has three
 * pictures, "2" has two and "3" has four. getView hands every row to bindDataToViewHolder, which
 * reuses a recycled row only when that row carries the matching holder type under the layout's own
 * tag id, and otherwise inflates a new row and caches a new holder. Images load through one static
 * FinalBitmap that the constructor configures. Row taps copy the item's share data into static
 * SQDConstant fields and then start a web view activity, so those fields hold the last tapped
 * item's values until something else writes them. setData appends pages, and the list only redraws
 * after the caller runs notifyDataSetChanged.
 */
package com.selravel.smartjilin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.Ad;
import com.selravel.smartjilin.models.CollectNewsRoot;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.wlq.activity.WLQPicWebViewActivity;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class CollectNewsListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to reach the application object and to start activities.
     * MyPicsClickListener casts it to Activity, so picture rows need an Activity context to be
     * tapped.
     */
    public Context context;
    /**
     * The live model that every count and bind reads. A null news list means no data yet, and
     * getCount then reports zero rows.
     */
    public CollectNewsRoot root;
    /**
     * This holder and the three below are overwritten on every bind, so each one points only at
     * the most recently bound row of its layout. Click listeners capture the item, not these
     * fields.
     */
    public ViewHolder holder = null;
    public TwoPicsVH mTwoPicsVH = null;
    public ThreePicsVH mThreePicsVH = null;
    public FourPicsVH mFourPicsVH = null;
    /**
     * Static, so it is shared by every instance of this adapter; each new adapter replaces it, and
     * older adapters then load through the newest configuration.
     */
    public static FinalBitmap finalBitmap;
    /**
     * Reassigned from the context on each bind before the collect setting is read.
     */
    SQDApplication app;
    private String TAG = "news_list";

    public CollectNewsListAdapter(
            Context context, CollectNewsRoot root) {
        this.context = context;
        this.root = root;

        // initFinalPic creates the loader again right after this, and the configured instance it
        // stores is the one kept.
        finalBitmap = FinalBitmap.create(context);
        initFinalPic();
    }



    /**
     * Sets up the shared loader with three load threads, a disk cache in the app's files directory
     * and a loading placeholder. The cache limit is 1024 * 1024 * 60 = 62,914,560 bytes, which is
     * 60 MiB.
     */
    public void initFinalPic() {
        finalBitmap = FinalBitmap.create(context);
        finalBitmap.configBitmapLoadThreadSize(3);
        finalBitmap.configDiskCachePath(context.getApplicationContext()
                .getFilesDir().toString());
        finalBitmap.configDiskCacheSize(1024 * 1024 * 60);
        finalBitmap.configLoadingImage(R.drawable.icon_loading_def);
    }

    /**
     * Returns the live model, not a copy, so changes made through it show in the list after
     * notifyDataSetChanged; getModel returns the same object.
     */
    public CollectNewsRoot getData() {
        return root;
    }

    /**
     * Appends the new page's items to the current list instead of replacing it, or takes the new
     * page as the data when there is no current list yet. Duplicates are not
     * filtered. The list view only shows the change after the caller runs notifyDataSetChanged.
     */
    public void setData(CollectNewsRoot newRoot) {
        // root.getData() must be non-null here; only the news list inside it may be null.
        if (root.getData().getNews() == null) {
            root = newRoot;
            return;
        }
        // Mutates root's own list in place. newRoot must carry a non-null news list, because
        // addAll throws NullPointerException on a null collection.
        root.getData().getNews().addAll(newRoot.getData().getNews());
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null list is counted as zero rows, so the adapter shows nothing until the first page
        // arrives.
        if (root.getData().getNews() != null)
            count = root.getData().getNews().size();


        Log.i(TAG, "getCount: "+count);
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the NewsBean at that index; a position at or past getCount throws
        // IndexOutOfBoundsException.
        return root.getData().getNews().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not news ids. Appending a page leaves the positions of earlier
        // items unchanged.
        return position;
    }

    public CollectNewsRoot getModel() {
        return root;
    }


    private ArrayList<NewsItem> mAdItems = new ArrayList<NewsItem>();
    private boolean isHasAd = false;

    /**
     * Pages through a list of Ad banners. Each page is a RelativeLayout holding a hidden TextView
     * with the ad title and a full-size image, and tapping the image fills the share fields and
     * opens SQDWebViewServiceColumnActivity with the tag "fromAd".
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private FinalBitmap finalBitmap;
        private List<Ad> mViewPagerData;
        private Context context;

        public MyViewPagerAdapter(List<Ad> mViewPagerData, Context context) {
            super();
            // Its own FinalBitmap, separate from the adapter's static loader and without the
            // thread, cache or placeholder settings.
            finalBitmap = FinalBitmap.create(context);
            this.mViewPagerData = mViewPagerData;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mViewPagerData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity is enough because instantiateItem returns the page view itself as the page
            // key.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // pos is final so the click listener can use it; at click time the listener reads
            // mViewPagerData.get(pos) again, so it sees whatever entry sits at that index then.
            final Ad data = mViewPagerData.get(pos);
            RelativeLayout rl_content = new RelativeLayout(context);
            TextView tv_news_url = new TextView(context);
            tv_news_url.setText(data.getTitle());
            // The title view is never shown; it only carries the title inside the page.
            tv_news_url.setVisibility(View.GONE);
            rl_content.addView(tv_news_url);

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            finalBitmap.display(imageView, data.getPic_url());
            rl_content.addView(imageView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tv_news_url.setLayoutParams(layoutParams);
            // The page must be added to the container here, because the pager expects
            // instantiateItem to attach the view it returns.
            container.addView(rl_content);

            Log.i("wan", "5tv里面的链接是" + tv_news_url.getText().toString());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQDConstant.ShareImageUrl = mViewPagerData.get(pos).getThumb();
                    SQDConstant.ShareTitleString = mViewPagerData.get(pos).getTitle();
                    SQDConstant.ShareContent = mViewPagerData.get(pos).getDescription();
                    SQDConstant.ShareLinkUrl = mViewPagerData.get(pos).getUrl();
                    SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewServiceColumnActivity.class,
                            SQDConstant.ShareLinkUrl, "fromAd");
                }
            });

            return rl_content;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View)object);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every row type goes through one method; whether a view is reused is decided by the tags
        // it carries, not by view types.
        return bindDataToViewHolder(position, convertView);

    }

    private View bindDataToViewHolder(final int position, View convertView) {
        // Final so the click listeners created below capture this exact item.
        final CollectNewsRoot.DataBean.NewsBean newsItem = root.getData().getNews().get(position);
        // Writes "0" into the model itself, so an item with no atlas is shown, now and on later
        // binds, as a plain text row.
        if (newsItem.getAtlas()==null) {
            newsItem.setAtlas("0");
        }

        // An atlas value other than "0" to "3" matches no branch, and convertView is returned as
        // passed in, which is null when there is no row to recycle.
        if (newsItem.getAtlas().equals("0")) {

            // Each layout stores its holder under its own key (tag_1 to tag_4). A recycled
            // three-picture row handed to an atlas "0" item has nothing under tag_1, so the
            // instanceof test fails and a fresh text row is inflated.
            if (convertView != null
                    && convertView.getTag(R.id.tag_1) instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag(R.id.tag_1);
            } else {
                // Inflating with a null parent means the row's root layout_* attributes are not
                // applied against the list.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.news_listview_item_layout, null);
                holder = new ViewHolder();
                holder.iv_newslist_pic = (ImageView) convertView
                        .findViewById(R.id.iv_newslist_pic);
                holder.rl_root = (RelativeLayout) convertView
                        .findViewById(R.id.rl_root);
                holder.tv_item_id = (TextView) convertView
                        .findViewById(R.id.tv_item_id);
                holder.iv_kind = (ImageView) convertView
                        .findViewById(R.id.iv_kind);

                holder.rl_item_normal = (RelativeLayout) convertView
                        .findViewById(R.id.rl_item_normal);
                holder.tv_item_link = (TextView) convertView
                        .findViewById(R.id.tv_item_link);

                holder.iv_readed = (ImageView) convertView
                        .findViewById(R.id.iv_readed);
                holder.tv_content = (TextView) convertView
                        .findViewById(R.id.tv_content);
                holder.tv_title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                holder.tv_readed = (TextView) convertView
                        .findViewById(R.id.tv_readed);
                holder.listview_collect_new_layout_select_ImageView=(ImageView)convertView
                        .findViewById(R.id.listview_collect_new_layout_select_ImageView);
                convertView.setTag(R.id.tag_1, holder);
            }
            holder.tv_title.setText(newsItem.getTitle());
            holder.tv_content.setText(newsItem.getDescription());
            holder.tv_item_id.setText(newsItem.getId());
            // The read marker is always hidden in the text layout, and tv_readed shows the
            // creation time instead of a count.
            holder.iv_readed.setVisibility(View.GONE);
            holder.tv_readed.setText(newsItem.getCreatetime());
            // getPicurl must be non-null for this equals call. An empty URL shows the launcher
            // icon rather than leaving a recycled row's old picture in place.
            if (newsItem.getPicurl().equals("")) {
                holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
            } else {
                finalBitmap.display(holder.iv_newslist_pic,
                        newsItem.getPicurl());
            }
            // A new listener replaces the old one on each bind, so a recycled row always opens the
            // item it currently shows.
            holder.rl_root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Style "12" opens DistrictActivity with the item URL as the "url" extra.
                    // Every other style fills the share fields first and then opens the news web
                    // view.
                    if (newsItem.getStyle().equals("12")) {
                        Intent goToDistrict = new Intent();
                        goToDistrict.putExtra("url", newsItem.getUrl());
                        goToDistrict.setClass(context,
                                DistrictActivity.class);
                        context.startActivity(goToDistrict);
                    } else {
                        SQDConstant.ShareImageUrl = newsItem.getPicurl();
                        SQDConstant.ShareTitleString = newsItem.getTitle();
                        SQDConstant.ShareContent = newsItem.getDescription();
                        SQDConstant.ShareLinkUrl = newsItem.getUrl();

                        // The id is read through position at click time rather than from newsItem;
                        // both give the same item as long as the list is only appended to.
                        SQDActivityJumpLogical.startActivityIntent(context,
                                SQDWebViewNewsStyleActivity.class,SQDConstant.ShareLinkUrl,
                                root.getData().getNews().get(position).getId(),"1","18");
                    }
                }
            });

            // Shows the small kind icon that matches the item's style.
            display(holder.iv_kind, newsItem.getStyle());

            // A collect value of "1" shows the selection icon and "0" hides it; any other value
            // leaves the visibility a recycled row already had.
            app=(SQDApplication)context.getApplicationContext();
            if (app.getNewsCollectValue().equals("1")){
                holder.listview_collect_new_layout_select_ImageView.setVisibility(View.VISIBLE);
            }else if (app.getNewsCollectValue().equals("0")){
                holder.listview_collect_new_layout_select_ImageView.setVisibility(View.GONE);
            }
            // The instance is not stored anywhere, so only what its constructor does with the
            // view, context, news id and position has any effect.
            SQDViewSetOnClickReflection callOnclick=new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.listview_collect_new_layout_select_ImageView,this.context,newsItem.getId(),position);

        } else if (newsItem.getAtlas().equals("1")) {

            if (convertView != null
                    && convertView.getTag(R.id.tag_2) instanceof ThreePicsVH) {
                mThreePicsVH = (ThreePicsVH) convertView.getTag(R.id.tag_2);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.news_listview_pic_item3_layout, null);
                mThreePicsVH = new ThreePicsVH();
                mThreePicsVH.ll_pic_root = (RelativeLayout) convertView
                        .findViewById(R.id.ll_pic_root);
                mThreePicsVH.tv_pic_title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                mThreePicsVH.iv_kind = (ImageView) convertView
                        .findViewById(R.id.iv_kind);
                mThreePicsVH.iv_readed = (ImageView) convertView
                        .findViewById(R.id.iv_readed);
                mThreePicsVH.iv_pic_item3_pic01 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item3_pic01);
                mThreePicsVH.iv_pic_item3_pic02 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item3_pic02);
                mThreePicsVH.iv_pic_item3_pic03 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item3_pic03);
                mThreePicsVH.tv_readed = (TextView) convertView
                        .findViewById(R.id.tv_readed);

                mThreePicsVH.listview_collect_new_layout_select_ImageView=(ImageView)convertView
                        .findViewById(R.id.listview_collect_new_layout_select_ImageView);
                convertView.setTag(R.id.tag_2, mThreePicsVH);
            }

            // Sets the kind icon the same way as the text row.
            display(mThreePicsVH.iv_kind, newsItem.getStyle());

            mThreePicsVH.tv_pic_title.setText(newsItem.getTitle());

            // A null count hides both the count text and its icon.
            if (newsItem.getCount()!=null) {
                mThreePicsVH.tv_readed.setText(newsItem.getCount());
            }else {
                mThreePicsVH.tv_readed.setVisibility(View.GONE);
                mThreePicsVH.iv_readed.setVisibility(View.GONE);
            }

                // imgthumb must hold at least three entries; with fewer, get throws
                // IndexOutOfBoundsException.
                finalBitmap.display(mThreePicsVH.iv_pic_item3_pic01,
                        newsItem.getImgthumb().get(0).getUrl());
                finalBitmap.display(mThreePicsVH.iv_pic_item3_pic02,
                        newsItem.getImgthumb().get(1).getUrl());
                finalBitmap.display(mThreePicsVH.iv_pic_item3_pic03,
                        newsItem.getImgthumb().get(2).getUrl());

            // Tapping anywhere on the picture row opens the picture web view for this item.
            mThreePicsVH.ll_pic_root
                    .setOnClickListener(new MyPicsClickListener(context,
                            newsItem));

            // Same collect-mode rule as the text row: "1" shows the selection icon and "0" hides
            // it.
            app=(SQDApplication)context.getApplicationContext();
            if (app.getNewsCollectValue().equals("1")){
                mThreePicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.VISIBLE);
            }else if (app.getNewsCollectValue().equals("0")){
                mThreePicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.GONE);
            }
            // Same unstored reflection call as in the text row, here bound to the three-picture
            // row's selection icon.
            SQDViewSetOnClickReflection callOnclick=new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    mThreePicsVH.listview_collect_new_layout_select_ImageView,this.context,newsItem.getId(),position);

        } else if (newsItem.getAtlas().equals("2")) {
            // Two-picture rows keep their holder under tag_3, so they are reused only for other
            // atlas "2" items.
            if (convertView != null
                    && convertView.getTag(R.id.tag_3) instanceof TwoPicsVH) {
                mTwoPicsVH = (TwoPicsVH) convertView.getTag(R.id.tag_3);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.news_listview_pic_item2_layout, null);
                mTwoPicsVH = new TwoPicsVH();
                mTwoPicsVH.ll_pic_root = (RelativeLayout) convertView
                        .findViewById(R.id.ll_pic_root);
                mTwoPicsVH.tv_pic_title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                mTwoPicsVH.iv_kind = (ImageView) convertView
                        .findViewById(R.id.iv_kind);
                mTwoPicsVH.iv_readed = (ImageView) convertView
                        .findViewById(R.id.iv_readed);
                mTwoPicsVH.iv_pic_item2_pic01 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item2_pic01);
                mTwoPicsVH.iv_pic_item2_pic02 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item2_pic02);
                mTwoPicsVH.tv_readed = (TextView) convertView
                        .findViewById(R.id.tv_readed);

                mTwoPicsVH.listview_collect_new_layout_select_ImageView=(ImageView)convertView
                        .findViewById(R.id.listview_collect_new_layout_select_ImageView);
                convertView.setTag(R.id.tag_3, mTwoPicsVH);
            }

            display(mTwoPicsVH.iv_kind, newsItem.getStyle());


            mTwoPicsVH.tv_pic_title.setText(newsItem.getTitle());
            if (newsItem.getCount()!=null) {
                mTwoPicsVH.tv_readed.setText(newsItem.getCount());
            }else {
                mTwoPicsVH.tv_readed.setVisibility(View.GONE);
                mTwoPicsVH.iv_readed.setVisibility(View.GONE);
            }

                // imgthumb must hold at least two entries here.
                finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic01,
                        newsItem.getImgthumb().get(0).getUrl());
                finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic02,
                        newsItem.getImgthumb().get(1).getUrl());

            mTwoPicsVH.ll_pic_root.setOnClickListener(new MyPicsClickListener(
                    context, newsItem));

            // Same collect-mode rule as the other layouts.
            app=(SQDApplication)context.getApplicationContext();
            if (app.getNewsCollectValue().equals("1")){
                mTwoPicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.VISIBLE);
            }else if (app.getNewsCollectValue().equals("0")){
                mTwoPicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.GONE);
            }
            SQDViewSetOnClickReflection callOnclick=new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    mTwoPicsVH.listview_collect_new_layout_select_ImageView,this.context,newsItem.getId(),position);

        } else if (newsItem.getAtlas().equals("3")) {
            // Four-picture rows keep their holder under tag_4.
            if (convertView != null
                    && convertView.getTag(R.id.tag_4) instanceof FourPicsVH) {
                mFourPicsVH = (FourPicsVH) convertView.getTag(R.id.tag_4);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.news_listview_pic_item4_layout, null);
                mFourPicsVH = new FourPicsVH();
                mFourPicsVH.ll_pic_root = (RelativeLayout) convertView
                        .findViewById(R.id.ll_pic_root);
                mFourPicsVH.tv_pic_title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                mFourPicsVH.iv_kind = (ImageView) convertView
                        .findViewById(R.id.iv_kind);
                mFourPicsVH.iv_readed = (ImageView) convertView
                        .findViewById(R.id.iv_readed);
                mFourPicsVH.iv_pic_item4_pic01 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item4_pic01);
                mFourPicsVH.iv_pic_item4_pic02 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item4_pic02);
                mFourPicsVH.iv_pic_item4_pic03 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item4_pic03);
                mFourPicsVH.iv_pic_item4_pic04 = (ImageView) convertView
                        .findViewById(R.id.iv_pic_item4_pic04);
                mFourPicsVH.tv_readed = (TextView) convertView
                        .findViewById(R.id.tv_readed);


                mFourPicsVH.listview_collect_new_layout_select_ImageView=(ImageView)convertView
                        .findViewById(R.id.listview_collect_new_layout_select_ImageView);
                convertView.setTag(R.id.tag_4, mFourPicsVH);
            }

            display(mFourPicsVH.iv_kind, newsItem.getStyle());

            if (newsItem.getCount()!=null) {
                mFourPicsVH.tv_readed.setText(newsItem.getCount());
            }else {
                mFourPicsVH.tv_readed.setVisibility(View.GONE);
                mFourPicsVH.iv_readed.setVisibility(View.GONE);
            }

            mFourPicsVH.tv_pic_title.setText(newsItem.getTitle());
                // imgthumb must hold at least four entries here; get(3) is the last one read.
                finalBitmap.display(mFourPicsVH.iv_pic_item4_pic01,
                        newsItem.getImgthumb().get(0).getUrl());
                finalBitmap.display(mFourPicsVH.iv_pic_item4_pic02,
                        newsItem.getImgthumb().get(1).getUrl());
                finalBitmap.display(mFourPicsVH.iv_pic_item4_pic03,
                        newsItem.getImgthumb().get(2).getUrl());
                finalBitmap.display(mFourPicsVH.iv_pic_item4_pic04,
                        newsItem.getImgthumb().get(3).getUrl());

            mFourPicsVH.ll_pic_root.setOnClickListener(new MyPicsClickListener(
                    context, newsItem));

            // Same collect-mode rule as the other layouts.
            app=(SQDApplication)context.getApplicationContext();
            if (app.getNewsCollectValue().equals("1")){
                mFourPicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.VISIBLE);
            }else if (app.getNewsCollectValue().equals("0")){
                mFourPicsVH.listview_collect_new_layout_select_ImageView.setVisibility(View.GONE);
            }
            SQDViewSetOnClickReflection callOnclick=new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    mFourPicsVH.listview_collect_new_layout_select_ImageView,this.context,newsItem.getId(),position);

        }
        // Returns the recycled or newly inflated row that was bound above.
        return convertView;
    }

    /**
     * Caches the view lookups of the text layout; it is stored under tag_1 so a later bind can
     * skip findViewById.
     */
    class ViewHolder {
        ImageView iv_newslist_pic; // 新闻图片

        RelativeLayout rl_root; // 一整个新闻条目
        TextView tv_item_id; // 新闻ID
        ImageView iv_kind; // 新闻种类的小图标

        RelativeLayout rl_item_normal; // 这个新闻条目
        TextView tv_item_link;
        ImageView iv_readed; // 是否已读 图标
        TextView tv_content; // 新闻摘要
        TextView tv_title;
        TextView tv_readed;
        ImageView listview_collect_new_layout_select_ImageView;
    }

    /**
     * Views of the two-picture layout, stored under tag_3.
     */
    class TwoPicsVH {
        RelativeLayout ll_pic_root;
        TextView tv_pic_title;
        ImageView iv_kind;
        ImageView iv_pic_item2_pic01;
        ImageView iv_pic_item2_pic02;
        ImageView iv_readed;

        TextView tv_readed;
        ImageView listview_collect_new_layout_select_ImageView;
    }

    /**
     * Views of the three-picture layout, stored under tag_2.
     */
    class ThreePicsVH {
        RelativeLayout ll_pic_root;
        TextView tv_pic_title;
        ImageView iv_kind;
        ImageView iv_pic_item3_pic01;
        ImageView iv_pic_item3_pic02;
        ImageView iv_pic_item3_pic03;
        ImageView iv_readed;

        TextView tv_readed;

        ImageView listview_collect_new_layout_select_ImageView;
    }

    /**
     * Views of the four-picture layout, stored under tag_4.
     */
    class FourPicsVH {
        RelativeLayout ll_pic_root;
        TextView tv_pic_title;
        ImageView iv_kind;
        ImageView iv_pic_item4_pic01;
        ImageView iv_pic_item4_pic02;
        ImageView iv_pic_item4_pic03;
        ImageView iv_pic_item4_pic04;
        ImageView iv_readed;

        TextView tv_readed;
        ImageView listview_collect_new_layout_select_ImageView;
    }


    /**
     * Click handler shared by the three picture layouts. It keeps the item it was built with, so a
     * tap always refers to that item even after the row is rebound with a new listener.
     */
    class MyPicsClickListener implements View.OnClickListener {
        CollectNewsRoot.DataBean.NewsBean newsItem;
        Context mContext;

        public MyPicsClickListener(Context context, CollectNewsRoot.DataBean.NewsBean newsItem) {
            this.newsItem = newsItem;
            this.mContext = context;
        }

        @Override
        public void onClick(View v) {

            SQDConstant.ShareContent = newsItem.getDescription();
            SQDConstant.ShareImageUrl = newsItem.getPicurl();
            SQDConstant.ShareTitleString = newsItem.getTitle();
            SQDConstant.ShareLinkUrl = newsItem.getUrl();
            // The context must be an Activity, or this cast throws ClassCastException. The item's
            // URL and title go to WLQPicWebViewActivity.
            SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                    WLQPicWebViewActivity.class, newsItem.getUrl(),
                    newsItem.getTitle());
        }

    }

    /**
     * Maps a style code to a kind icon. For example, "4" gives the video icon, while "6", "2" or
     * any unlisted code hides the view. style must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    private void display(ImageView iv_kind, String style) {

        // Clears the background first, so a recycled row never keeps the previous item's icon
        // under a new style.
        iv_kind.setBackgroundResource(R.color.white);
        switch (style) {
            case "1":
                iv_kind.setBackgroundResource(R.drawable.icon_photos);
                break;
            case "4":
                iv_kind.setBackgroundResource(R.drawable.icon_video);
                break;
            case "5":
                iv_kind.setBackgroundResource(R.drawable.icon_vote);
                break;
            case "7":
                iv_kind.setBackgroundResource(R.drawable.icon_activity);
                break;
            case "8":
                iv_kind.setBackgroundResource(R.drawable.icon_research);
                break;
            case "9":
                iv_kind.setBackgroundResource(R.drawable.icon_exclusive);
                break;
            case "10":
                iv_kind.setBackgroundResource(R.drawable.icon_rights);
                break;
            case "11":
                iv_kind.setBackgroundResource(R.drawable.icon_new);
                break;
            case "12":
                iv_kind.setBackgroundResource(R.drawable.icon_topic);
                break;

            // Unlisted styles hide the icon instead of leaving the white background showing.
            default:
                iv_kind.setVisibility(View.GONE);
                break;
        }
    }
}
