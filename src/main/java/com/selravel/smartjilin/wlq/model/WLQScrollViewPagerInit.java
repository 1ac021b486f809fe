/*
 * Sets up an image banner on a WalkCloudsViewPager. It copies the first num image URLs and links
 * into lists, builds num dot indicators, sizes the pager from the screen width, gives it an
 * adapter and sets a starting position. Each constructor runs init, initPoints and initPoster in
 * that order, because initPoster uses the count and the points list that initPoints fills. Ad mode
 * hides the dots and title in favour of the counter view, makes the pager shorter and enables
 * auto-scroll. The counter view sits in a static field, so each new instance replaces it for every
 * instance.
 */
package com.selravel.smartjilin.wlq.model;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDPosterPageChange;
import com.selravel.smartjilin.wlq.adapter.WLQPosterPagerAdapter;
import com.qdxwView.autoscrollviewpager.CustomDurationScroller;
import com.qdxwView.autoscrollviewpager.WalkCloudsViewPager;

import java.util.LinkedList;
import java.util.List;

public class WLQScrollViewPagerInit {



    public Context context;

    private ImageLoader imageLoader;
    private WalkCloudsViewPager mPosterPager;
    private LinearLayout pointsLayout;
    /**
     * Static and overwritten by every constructor, so all instances refer to the counter view
     * passed most recently.
     */
    public static TextView listview_viewpager_count;

    /**
     * viewPager广告数据初始化
     */
    private List<String> posterImage = null;
    private List<String> posterLink = null;

    /**
     * 小圆点位置
     */
    private List<ImageView> points = new LinkedList<ImageView>();

    /**
     * 图片数目
     */
    private int count = 0;

    /**
     * 图片自动切换间隔
     */
    private int interval = 4000;
    /**
     * Never reassigned in this class, so it stays 0 and the first dot is the one marked selected.
     */
    private int index = 0;
    TextView Img_count;

    FrameLayout.LayoutParams params;
    private String[] textTitleSet = new String[7];

    private String[] viewPagerLink = new String[7];

    private TextView titleText;

    /**
     * Number of banner items to use. Only 1 to 5 are handled; any other value leaves the lists
     * empty and count at 0.
     */
    private int num;


    /**
     * False unless the second constructor passes true, so the first constructor always builds the
     * dotted, titled form.
     */
    private boolean adViewpager;
    private HomePageBean.AdBean mAdBean;

    /**
     * Each array must hold at least num entries, or the copies in init throw
     * ArrayIndexOutOfBoundsException.
     */
    public WLQScrollViewPagerInit(Context context, WalkCloudsViewPager hListView, String[] profit_report_viewPagerImage,
                                  String[] textTitleSet, String[] viewPagerLink, int num,
                                  LinearLayout pointsLayout, TextView titleText, TextView listview_viewpager_count) {
        this.context = context;
        this.mPosterPager = hListView;
        this.pointsLayout = pointsLayout;
        this.num = num;
        this.titleText = titleText;
        WLQScrollViewPagerInit.listview_viewpager_count = listview_viewpager_count;
        this.textTitleSet = textTitleSet;
        this.viewPagerLink = viewPagerLink;

        init(textTitleSet, profit_report_viewPagerImage, viewPagerLink);
        initPoints();
        initPoster();
    }

    public WLQScrollViewPagerInit(Context context, WalkCloudsViewPager hListView, String[] profit_report_viewPagerImage,
                                  String[] textTitleSet, String[] viewPagerLink, int num,
                                  LinearLayout pointsLayout, TextView titleText, TextView listview_viewpager_count,
                                  boolean adViewpager, HomePageBean.AdBean ad) {
        this.context = context;
        this.mPosterPager = hListView;
        this.pointsLayout = pointsLayout;
        this.num = num;
        this.titleText = titleText;
        WLQScrollViewPagerInit.listview_viewpager_count = listview_viewpager_count;
        this.textTitleSet = textTitleSet;
        this.viewPagerLink = viewPagerLink;
        pointsLayout.removeAllViews();
        this.mAdBean = ad;

        this.adViewpager = adViewpager;

        init(textTitleSet, profit_report_viewPagerImage, viewPagerLink);
        initPoints();
        initPoster();
    }

    /**
     * 初始化头图片
     */
    private void init(String[] textTitleSet, String[] profit_report_viewPagerImage, String[] viewPagerLink) {
        posterImage = new LinkedList<String>();
        posterLink = new LinkedList<String>();
        // The num == 1 case sits in its own if, outside the else-if chain, but that chain covers
        // only 2 to 5. So for 1 to 5 exactly one branch runs.
        if (num == 1) {
            posterImage.add(profit_report_viewPagerImage[0]);
            posterLink.add(viewPagerLink[0]);
        }

        if (num == 2) {
            posterImage.add(profit_report_viewPagerImage[0]);
            posterImage.add(profit_report_viewPagerImage[1]);
            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
        } else if (num == 3) {
            posterImage.add(profit_report_viewPagerImage[0]);
            posterImage.add(profit_report_viewPagerImage[1]);
            posterImage.add(profit_report_viewPagerImage[2]);
            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);
        } else if (num == 4) {
            posterImage.add(profit_report_viewPagerImage[0]);
            posterImage.add(profit_report_viewPagerImage[1]);
            posterImage.add(profit_report_viewPagerImage[2]);
            posterImage.add(profit_report_viewPagerImage[3]);
            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);
            posterLink.add(viewPagerLink[3]);
        } else if (num == 5) {
            posterImage.add(profit_report_viewPagerImage[0]);
            posterImage.add(profit_report_viewPagerImage[1]);
            posterImage.add(profit_report_viewPagerImage[2]);
            posterImage.add(profit_report_viewPagerImage[3]);
            posterImage.add(profit_report_viewPagerImage[4]);
            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);
            posterLink.add(viewPagerLink[3]);
            posterLink.add(viewPagerLink[4]);
        }

    }


    /**
     * 初始化Points
     */
    private void initPoints() {
        pointsLayout.removeAllViews();
        // Sizes are raw pixels, not density-scaled: each dot is 20 by 20 px, with margins of 14
        // left, 15 top, 8 right and 15 bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(14, 15, 8, 15);

        // count equals num for 1 to 5 and stays 0 otherwise. With 0 the loop never runs, so index
        // % count is never evaluated and no division by zero occurs.
        if (num == 1) {
            count = 1;
        } else if (num == 2) {
            count = 2;
        } else if (num == 3) {
            count = 3;
        } else if (num == 4) {
            count = 4;
        } else if (num == 5) {
            count = 5;
        }
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(context);
            // With index 0 this selects i == 0. For example, with three items the first dot gets
            // the selected drawable and titleText shows textTitleSet[0].
            if (i == index % count) {

                // In ad mode the selected dot gets no drawable, but the whole dot row is hidden
                // and the counter is shown instead.
                if (adViewpager) {
                    titleText.setVisibility(View.GONE);
                    pointsLayout.setVisibility(View.GONE);
                    listview_viewpager_count.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                    pointsLayout.setVisibility(View.VISIBLE);
                    listview_viewpager_count.setVisibility(View.GONE);
                    point.setBackgroundResource(R.drawable.feature_point_cured);

                    //标题的变化
                    if (titleText != null) {
                        titleText.setText(textTitleSet[i]);
                    }
                }

            } else {
                point.setBackgroundResource(R.drawable.feature_point_uncur);
            }
            point.setLayoutParams(layoutParams);
            point.setAdjustViewBounds(true);
            points.add(point);
            pointsLayout.addView(point);
        }
    }

    /**
     * 初始化组件参数
     */
    private void initPoster() {
        if (adViewpager) {
            // Pager height is a third of the screen width in ad mode, otherwise the width divided
            // by 1.1. On a 1080 px wide screen that gives 360 px, or (int) 981.8 = 981 px. The
            // context must be an Activity for this cast to succeed.
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreen((Activity) context).widthPixels / 3));
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreen((Activity) context).widthPixels / 1.1));
        }

        mPosterPager.setLayoutParams(params);
        WLQPosterPagerAdapter adapter;

        // Gets the lists and count built above. With count 0 both lists are empty as well.
        adapter = new WLQPosterPagerAdapter(context, posterImage, posterLink, count, imageLoader, textTitleSet, mAdBean);


        mPosterPager.setAdapter(adapter);
        /* * 设置滑动速度 */
        CustomDurationScroller scroller = new CustomDurationScroller(context);
        scroller.initViewPagerScroll(mPosterPager);

        // count * 40 is a multiple of count, for example 3 * 40 = 120. The start position is
        // therefore 0 modulo count and lines up with the first dot; with count 0 it is position 0.
        mPosterPager.setCurrentItem(count * 40);//设置最开始的图片位置，为了实现无限轮播
        mPosterPager.setInterval(interval);
        if (!adViewpager) {
            // The listener gets the same points list and a copy of index, so it works on the dot
            // views built in initPoints. Ad mode attaches no listener.
            mPosterPager.setOnPageChangeListener(new SQDPosterPageChange(points, count, index, titleText, textTitleSet));
        }
        mPosterPager.setSlideBorderMode(1500);
        // Auto-scroll runs only for ad banners with more than one image. Every non-ad banner, and
        // any one-item ad banner, is stopped.
        if (this.adViewpager && count > 1) {
            mPosterPager.startAutoScroll();// 开始自动切换广告
        } else {

            mPosterPager.stopAutoScroll();//停止循环播放
        }

    }


    /**
     * 获取屏幕参数
     *
     */
    public DisplayMetrics getScreen(Activity mActivity) {
        // Fills a new DisplayMetrics from the activity's default display on every call;
        // widthPixels is in physical pixels.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
