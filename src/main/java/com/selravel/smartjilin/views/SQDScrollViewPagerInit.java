/*
 * Builds a looping poster carousel on a supplied WalkCloudsViewPager. The constructor copies up to
 * five image URLs and links into lists, draws one indicator dot per page into the given layout,
 * then sizes the pager from the screen width, attaches SQDPosterPagerAdapter and a custom-duration
 * scroller, and starts or stops auto-scroll. The call order init, initPoints, initPoster matters:
 * the lists and the dot count set by the first two steps feed the adapter and the page listener.
 * In ad mode the dots and title are hidden in favour of the count label, and the pager
 * auto-scrolls when it has more than one page; otherwise a page-change listener moves the
 * highlighted dot.
 */
package com.selravel.smartjilin.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDPosterPageChange;
import com.selravel.smartjilin.adapters.SQDPosterPagerAdapter;
import com.selravel.smartjilin.models.SQDHomePageADOneModel;
import com.qdxwView.autoscrollviewpager.WalkCloudsViewPager;

import java.util.LinkedList;
import java.util.List;

/**
 * 系统滚动图
 */
public class SQDScrollViewPagerInit {

    // 封装图片的集合
    private List<String> posterImage = null;
    /**
     * Parallel to posterImage: the link at position i belongs to the image at position i.
     */
    private List<String> posterLink = null;
    // 封装底部点的集合
    private List<ImageView> points = new LinkedList<ImageView>();
    /**
     * Equals num when num is 1 to 5; for any other num it stays 0, so no dots are drawn and the
     * pager starts at item 0.
     */
    private int count = 0;// 底部点的数目
    // 图片切换间隔（毫秒）
    private int interval = 4000;
    /**
     * Stays 0 here, so the first dot starts highlighted; the same value is handed to
     * SQDPosterPageChange.
     */
    private int index = 0;
    private String[] textTitleSet = new String[7];
    private String[] viewPagerLink = new String[7];
    FrameLayout.LayoutParams params;
    public Context context;
    private WalkCloudsViewPager mPosterPager;
    private LinearLayout pointsLayout;
    private int num;
    private TextView titleText;
    public static TextView listview_viewpager_count;
    private ImageLoader imageLoader;
    TextView Img_count;

    /**
     * Left false by the first constructor, which selects the non-ad layout.
     */
    private boolean adViewpager;
    //广告位对象
    private SQDHomePageADOneModel adOneModel;

    /**
     * Non-ad carousel: adOneModel stays null when it is passed to the adapter. The arrays must
     * hold at least num entries, or init throws ArrayIndexOutOfBoundsException.
     */
    public SQDScrollViewPagerInit(Context context, WalkCloudsViewPager mPosterPager, String posterImg[], String[] textTitleSet, String viewPagerLink[], int num, LinearLayout pointsLayout, TextView titleText, TextView listview_viewpager_count) {
        this.context = context;
        this.mPosterPager = mPosterPager;
        this.pointsLayout = pointsLayout;
        this.num = num;
        this.titleText = titleText;
        this.listview_viewpager_count = listview_viewpager_count;
        this.textTitleSet = textTitleSet;
        this.viewPagerLink = viewPagerLink;
        init(textTitleSet, posterImg, viewPagerLink);
        initPoints();
        initPoster();
    }

    /**
     * Ad carousel: it behaves like the other constructor but also stores the ad flag and the ad
     * model before the three init steps run.
     */
    public SQDScrollViewPagerInit(Context context, WalkCloudsViewPager mPosterPager, String posterImg[], String[] textTitleSet, String viewPagerLink[], int num, LinearLayout pointsLayout, TextView titleText, TextView listview_viewpager_count, boolean adViewpager,SQDHomePageADOneModel adOneModel) {
        this.context = context;
        this.mPosterPager = mPosterPager;
        this.pointsLayout = pointsLayout;
        this.num = num;
        this.titleText = titleText;
        this.listview_viewpager_count = listview_viewpager_count;
        this.textTitleSet = textTitleSet;
        this.viewPagerLink = viewPagerLink;
        pointsLayout.removeAllViews();
        this.adOneModel = adOneModel;
        this.adViewpager=adViewpager;
        init(textTitleSet, posterImg, viewPagerLink);
        initPoints();
        initPoster();
    }

    // 初始化一些数据
    private void init(String textTitleSet[], String posterImg[], String viewPagerLink[]) {
        posterImage = new LinkedList<String>();
        posterLink = new LinkedList<String>();

        // num picks how many leading entries are copied. For example, num 3 copies indexes 0, 1
        // and 2 of both arrays. Any num outside 1 to 5 leaves both lists empty.
        if (num == 1) {

            posterImage.add(posterImg[0]);
            posterLink.add(viewPagerLink[0]);

        }
        if (num == 2) {

            posterImage.add(posterImg[0]);
            posterImage.add(posterImg[1]);

            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);

        } else if (num == 3) {

            posterImage.add(posterImg[0]);
            posterImage.add(posterImg[1]);
            posterImage.add(posterImg[2]);

            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);

        } else if (num == 4) {
            posterImage.add(posterImg[0]);
            posterImage.add(posterImg[1]);
            posterImage.add(posterImg[2]);
            posterImage.add(posterImg[3]);

            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);
            posterLink.add(viewPagerLink[3]);
        } else if (num == 5) {
            posterImage.add(posterImg[0]);
            posterImage.add(posterImg[1]);
            posterImage.add(posterImg[2]);
            posterImage.add(posterImg[3]);
            posterImage.add(posterImg[4]);

            posterLink.add(viewPagerLink[0]);
            posterLink.add(viewPagerLink[1]);
            posterLink.add(viewPagerLink[2]);
            posterLink.add(viewPagerLink[3]);
            posterLink.add(viewPagerLink[4]);
        }
    }

    // 初始化底部的点
    private void initPoints() {
        // Clearing first keeps a rebuilt carousel on the same layout from stacking a second row of
        // dots.
        pointsLayout.removeAllViews();
        // 底部点的尺寸和边距
        LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(20, 20);

        // Pixel margins: 14 left, 15 top, 8 right and 15 bottom around each 20 by 20 dot.
        lpt.setMargins(14, 15, 8, 15);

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
            // With index 0, this matches only i 0, so that dot gets the highlighted drawable. In
            // ad mode the current dot gets no drawable, because the whole dot row is hidden and
            // the count label is shown instead.
            if (i == index % count) {

                if(adViewpager){
                    titleText.setVisibility(View.GONE);
                    pointsLayout.setVisibility(View.GONE);
                    listview_viewpager_count.setVisibility(View.VISIBLE);
                }else{
                    titleText.setVisibility(View.GONE);
                    pointsLayout.setVisibility(View.VISIBLE);
                    listview_viewpager_count.setVisibility(View.GONE);
                    point.setBackgroundResource(R.drawable.feature_point_cured);
                    if (titleText != null) {
                        // In non-ad mode the title takes the first entry of textTitleSet, although
                        // the view itself is set to GONE.
                        titleText.setText(textTitleSet[i]);

                    }
                }
            } else {
                point.setBackgroundResource(R.drawable.feature_point_uncur);
            }
            point.setLayoutParams(lpt);
            point.setAdjustViewBounds(true);
            points.add(point);
            pointsLayout.addView(point);

        }
    }

    // 初始化图片轮播
    private void initPoster() {
        if(adViewpager){
            // The context must be an Activity or this cast throws. With a 1080 px wide screen, the
            // ad pager is 360 px tall; the non-ad pager below is 1080 / 1.1 = 981 px tall after
            // the int cast.
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,getScreen((Activity) context).widthPixels / 3);
        }else{
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int) (getScreen((Activity) context).widthPixels / 1.1));
        }
        mPosterPager.setLayoutParams(params);
        // count is passed so the adapter can map the large item positions back onto the real
        // posters.
        mPosterPager.setAdapter(new SQDPosterPagerAdapter(context, posterImage, posterLink, count, imageLoader, textTitleSet, adOneModel));

        com.qdxwView.autoscrollviewpager.CustomDurationScroller scroller = new com.qdxwView.autoscrollviewpager.CustomDurationScroller(context);

        // Installs the custom-duration scroller on the pager before the first item is selected.
        scroller.initViewPagerScroll(mPosterPager);

        // 设置ViewPager的初始界面为第count*40项，
        // 左边和右边都留有足够的页，这样就可以保证俩边都能滑动了
        mPosterPager.setCurrentItem(count * 40);
        // interval is 4000 ms between automatic page changes.
        mPosterPager.setInterval(interval);

        // 非广告轮播时监听页面切换，更新底部的点和标题
        if(!adViewpager){
           // The listener gets the same points list that initPoints filled, so it can change which
           // dot is highlighted.
           mPosterPager.setOnPageChangeListener(new SQDPosterPageChange(points, count, index, titleText, textTitleSet));
            }


        mPosterPager.setSlideBorderMode(1500);
        // 仅广告轮播且多于一张时自动切换图片
        if (adViewpager && count > 1) {
            mPosterPager.startAutoScroll();
        } else {
            mPosterPager.stopAutoScroll();
        }
    }

    // 获得屏幕信息
    public DisplayMetrics getScreen(Activity activity) {
        // Filled from the Activity window's default display; widthPixels is in physical pixels.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
