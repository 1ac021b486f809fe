/*
 * Feeds a ListView with news rows from one NewsRoot and, when the root carries ads and holds at
 * least two news rows, puts one auto-scrolling ad banner at list position 2. getCount decides
 * whether that banner slot exists and sets isHasAd. getItem, getItemId and getView then read the
 * flag and shift every position after 2 back by one to index the news list. getView inflates
 * either the banner layout or the news layout, and reuses a recycled view only when the holder in
 * its tag matches the kind of row needed. Clicks on news rows and banner pages write the item's
 * sharing fields into static SQDConstant fields and then start another screen.
 */
package com.selravel.smartjilin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.Ad;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.NewsRoot;
import com.selravel.smartjilin.views.CustomDurationScroller;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapterForSpecial extends BaseAdapter {


    /**
     * root is the only data source. setData appends into its list, so the adapter keeps working on
     * the same NewsRoot instance.
     */
    public NewsRoot root;
    public Context context;
    /**
     * holder and adHolder hold only the most recently created holder; each getView call that
     * creates or reads a holder overwrites them.
     */
    public ViewHolder holder = null;
    public AdViewHolder adHolder=null;

    private String TAG="news_list";
private ArrayList<NewsItem> mAdItems= new ArrayList<NewsItem>();

    /**
     * Set only by getCount. Once it is true, no code here sets it back to false.
     */
    private boolean isHasAd=false;


    /**
     * Static, so it is shared by every instance of this adapter; each construction replaces it
     * with a newly configured loader.
     */
    public static  FinalBitmap finalBitmap;
    public NewsListAdapterForSpecial(Context context, NewsRoot newsItem) {
        this.context = context;
        this.root = newsItem;
        finalBitmap=FinalBitmap.create(context);
        initFinalPic();


    }
    /**
     * Runs 3 load threads and keeps a disk cache in the app's files directory, capped at
     * 60*1024*1024 = 62,914,560 bytes. The launcher icon is shown while an image loads.
     */
    public void initFinalPic() {
        finalBitmap = FinalBitmap.create(context);
        finalBitmap.configBitmapLoadThreadSize(3);
        finalBitmap.configDiskCachePath(context.getFilesDir().toString());
        finalBitmap.configDiskCacheSize(60*1024*1024);
        finalBitmap.configLoadingImage(R.drawable.ic_launcher);
    }

    public NewsRoot getData() {

        return root;
    }

    /**
     * Appends newRoot's news items to the existing list. newRoot's ad list is not copied.
     */
    public void setData(NewsRoot newRoot) {
        this.root.getLists().addAll(newRoot.getLists());
    }

    @Override
    public int getCount() {
        int adCount;
        int otherCount =root.getLists().size();
        // Example: with 5 news items and ads, the count is 6. Row 2 is the banner, row 3 maps to
        // news index 2 and row 5 to index 4. With 1 news item and ads, the count is 1 and no
        // banner is shown.
        if(root.getAd()!=null&&root.getAd().size()>0) {
            // The banner sits at row 2, so it is only shown once there are at least two news rows.
            adCount=otherCount>=2?1:0;
            isHasAd=true;
        }else {
            // Replaces a null or empty ad list with an empty one, so the root.getAd().size()
            // checks in getView never see null.
            root.setAd(new ArrayList<Ad>());
            adCount=0;
        }
        Log.i(TAG, "getCount: "+(adCount +otherCount));
        return  adCount +otherCount;
    }

    @Override
    public Object getItem(int position) {

            // The banner slot returns the whole ad list; every other row returns the title string
            // of its news item, not the NewsItem.
            if (isHasAd&&position==2) {
                return root.getAd();
            }
            return root.getLists().get(isHasAd&&position>2?position-1:position).getTitle();

    }

    @Override
    public long getItemId(int position) {
        if (isHasAd&&position==2) {
            return position;
        }
        // News ids are strings parsed with Long.valueOf. The banner slot uses its own position, 2,
        // as its id.
        return Long.valueOf(root.getLists().get(isHasAd&&position>2?position-1:position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // currentPos ends up as the index into root.getLists(). It differs from position only for
        // rows after the banner.
        int currentPos =position;
        if (convertView == null) {
            Log.i(TAG, "getView: convertView==null"+"position："+position+"currentPos :"+currentPos);
            // The banner layout is used only for row 2, and only when the ad list is non-empty.
            if (position == 2&&root.getAd().size()>0) {
                Log.i(TAG, "getView: convertView==null&&position == 2"+"position："+position+"currentPos :"+currentPos);
                convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_ad_item_layout, null);
                adHolder= new AdViewHolder();
                bindDataToAdViewHolder(convertView, adHolder);
                convertView.setTag(adHolder);


            } else {
                // 广告占第2位，之后的新闻下标前移一位
                if (isHasAd) {
                    if (position > 2) {
                        currentPos =position-1;
                    } else {
                        currentPos =position;
                    }
                } else {
                    currentPos =position;
                }
                Log.i(TAG, "getView: convertView==null&&!position == 2"+"position："+position+"currentPos :"+currentPos);
                convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_item_layout, null);
                holder= new ViewHolder();
                convertView.setTag(holder);
                bindDataToViewHolder(currentPos, convertView, holder);





            }
        } else {
            // Recycled views need the same row-to-index mapping as freshly inflated ones.
            if (isHasAd) {
                if (position > 2) {
                    currentPos =position-1;
                } else {
                    currentPos =position;
                }
            } else {
                currentPos =position;
            }
            // The tag shows which layout the recycled view holds. A news layout cannot host the
            // banner, so row 2 gets a freshly inflated ad view instead.
            if(convertView.getTag() instanceof ViewHolder) {
                Log.i(TAG, "getView: convertView!=null  && convertView.getTag() instanceof ViewHolder"+" position："+position+"currentPos :"+currentPos);
                if (position == 2&&root.getAd().size()>0) {

                    convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_ad_item_layout, null);
                    adHolder= new AdViewHolder();
                    bindDataToAdViewHolder(convertView, adHolder);
                    convertView.setTag(adHolder);


                } else {

                    Log.i(TAG, "getView: convertView!=null  && convertView.getTag() instanceof ViewHolder && postion>2的判断之后"+" position："+position+"currentPos :"+currentPos);
               holder = (ViewHolder) convertView.getTag();
                bindDataToViewHolder(currentPos,convertView,holder);
                }

            }else {
                    // This branch holds a recycled banner view. It is reused only for row 2; any
                    // other row needs a new news layout, because the banner layout has none of the
                    // news fields.
                    if (position == 2&&root.getAd().size()>0 ) {
                        Log.i(TAG, "getView: convertView!=null  && convertView.getTag() instanceof adViewHolder"+" position："+position+"currentPos :"+currentPos);
                        adHolder = (AdViewHolder) convertView.getTag();
                        bindDataToAdViewHolder(convertView, adHolder);



                    } else {
                        convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_item_layout, null);
                        holder= new ViewHolder();
                        convertView.setTag(holder);
                        bindDataToViewHolder(currentPos, convertView, holder);




                    }

            }
        }
        return convertView;
    }
    /*广告*/
    public  void bindDataToAdViewHolder(View convertView,AdViewHolder holder){

            // Starts auto-scroll in cycle mode, with a custom scroller set to 500 ms slides. Each
            // bind builds a new MyViewPagerAdapter over root.getAd(), so the pages always reflect
            // the current ad list.
            holder.vp_ad =(AutoScrollViewPager)convertView.findViewById(R.id.vp_ad);

        holder.vp_ad.startAutoScroll();
        holder.vp_ad.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
        CustomDurationScroller scroller = new CustomDurationScroller(context);

        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(holder.vp_ad);
        holder.vp_ad.setBorderAnimation(true);
        //广告的滚动间隔4000=4s

            holder.vp_ad.setInterval(4000);
        MyViewPagerAdapter adAdapter=new MyViewPagerAdapter(root.getAd(),context);
            holder.vp_ad.setAdapter(adAdapter);



        // Stores the holder on the view again, so a later getView can recognise this view as a
        // banner by its tag.
        convertView.setTag(holder);
    };
    /**
     * position is already the index into the news list, not the ListView row. It is final because
     * the click listener captures it.
     */
    public  void bindDataToViewHolder(final int position, View convertView, ViewHolder holder){

        holder.iv_newslist_pic = (ImageView) convertView.findViewById(R.id.iv_newslist_pic);
        holder.rl_root = (RelativeLayout)convertView.findViewById(R.id.rl_root);

        holder.tv_item_id = (TextView) convertView.findViewById(R.id.tv_item_id);
        holder.rl_item_normal = (RelativeLayout) convertView.findViewById(R.id.rl_item_normal);
        holder.tv_item_link = (TextView) convertView.findViewById(R.id.tv_item_link);
        holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tv_readed = (TextView) convertView.findViewById(R.id.tv_readed);


        holder.tv_title.setText(root.getLists().get(position).getTitle());

        holder.tv_content.setText(root.getLists().get(position).getDescription());

        // The creation time is written into tv_readed, but the view stays hidden.
        holder.tv_readed.setVisibility(View.GONE);
        holder.tv_readed.setText(root.getLists().get(position).getCreatetime());
        // An empty picture URL shows the launcher icon and skips the network load.
        if (root.getLists().get(position).getPicurl().equals("")) {
            holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
        } else {

            finalBitmap.display(holder.iv_newslist_pic, root.getLists().get(position).getPicurl());
        }

// The listener looks the item up by index only when clicked. It therefore reads whatever item sits
// at that index in root's list at that moment.
holder.rl_root.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Items whose style string is "12" open DistrictActivity with the item URL as the "url"
        // extra; all other styles open the news web view.
        if (root.getLists().get(position).getStyle().equals("12")){
            Log.i("AdapterForSpecial","跳转专题:"+root.getLists().get(position).getStyle());
            //如果存在专题跳转；

            Intent intent = new Intent();
            intent.putExtra("url", root.getLists().get(position).getUrl());
            intent.setClass(context, DistrictActivity.class);
            context.startActivity(intent);
        }else {
            Log.i("AdapterForSpecial","正常跳转:"+root.getLists().get(position).getStyle());
            //正常跳转到新闻详页面
            SQDConstant.ShareImageUrl=root.getLists().get(position).getPicurl();
            SQDConstant.ShareTitleString=root.getLists().get(position).getTitle();
            SQDConstant.ShareContent=root.getLists().get(position).getDescription();
            SQDConstant.ShareLinkUrl=root.getLists().get(position).getUrl();

            SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, root.getLists().get(position).getId(), "1", "18");
        }
    }
});
        // tv_item_id receives the news id as text, the same value getItemId parses.
        holder.tv_item_id.setText(root.getLists().get(position).getId());
    };
    class AdViewHolder{
        AutoScrollViewPager vp_ad;
    }

    class ViewHolder {
        TextView tv_title, tv_content, tv_item_id, tv_item_link,tv_readed;
        RelativeLayout rl_item_normal,rl_root;
        ImageView iv_newslist_pic;


    }

    /**
     * viewPager事件监听处理类
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * mData is indexed by the selected page, so it must hold at least as many items as the
         * pager has pages.
         */
        private List<NewsItem> mData;
        private Context mContext;
        private TextView tv_vp_title;

        public MyOnPageChangeListener(List<NewsItem> mData, Context context, TextView tv_vp_title) {
            this.mData = mData;
            mContext = context;
            this.tv_vp_title = tv_vp_title;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Replaces the caption with the title of the newly selected page.
            tv_vp_title.setText(mData.get(position).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * viewPager适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private List<Ad> mViewPagerData;
        private Context context;
        /**
         * This adapter has its own FinalBitmap with default settings, not the configured static
         * loader of the outer class.
         */
        private FinalBitmap finalBitmap;

        public MyViewPagerAdapter(List<Ad> lists2, Context context) {
            finalBitmap = FinalBitmap.create(context);
            mViewPagerData = lists2;
            this.context = context;
        }

        public int getCount() {
            return mViewPagerData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so a page matches its key by identity.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // Each page is a RelativeLayout holding a hidden TextView with the ad title and a
            // full-size image stretched with FIT_XY.
            final Ad data = mViewPagerData.get(pos);

            RelativeLayout rl_content = new RelativeLayout(context);
            TextView tv_news_url = new TextView(context);
            tv_news_url.setText(data.getTitle());
            tv_news_url.setVisibility(View.GONE);
            rl_content.addView(tv_news_url);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The page shows getPic_url, while a click shares getThumb as the image.
            finalBitmap.display(imageView, data.getPic_url());

            rl_content.addView(imageView);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp1);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            tv_news_url.setLayoutParams(lp1);
            container.addView(rl_content);

            Log.i("wan", "2tv里面的链接是" + tv_news_url.getText().toString());
            // The listener captures pos and reads the ad again at click time.
            imageView.setOnClickListener(new View.OnClickListener() {
                /**
                 * 跳转到广告链接中
                 */
                @Override
                public void onClick(View arg0) {

                    SQDConstant.ShareImageUrl=mViewPagerData.get(pos).getThumb();
                    SQDConstant.ShareTitleString=mViewPagerData.get(pos).getTitle();
                    SQDConstant.ShareContent=mViewPagerData.get(pos).getDescription();
                    SQDConstant.ShareLinkUrl=mViewPagerData.get(pos).getUrl();

                    // context is cast to Activity here, so this adapter must be built with an
                    // Activity; any other Context throws ClassCastException on click.
                    SQDActivityJumpLogical.startActivityIntent((Activity) context, SQDWebViewServiceColumnActivity.class, SQDConstant.ShareLinkUrl, "fromAd");

                }
            });
            return rl_content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the RelativeLayout page that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
    

}
