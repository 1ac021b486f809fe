/*
 * Shows a topic screen. It downloads a JSON feed from the URL passed in the launching intent and
 * parses it with Gson into a NewsRoot. The result fills a pull-to-refresh list whose optional
 * header is an auto-scrolling image pager of banner items. onCreate wires the views and initDatas
 * does the first load; later, pull-down reloads page 1 and pull-up requests the next page. The
 * fields root, pager, hasBanner and the adapters are shared between these callbacks and the item
 * click handler, which maps list positions back into root's item list and writes the clicked
 * item's data into the static SQDConstant share fields.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selravel.smartjilin.adapters.NewsListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.NewsRoot;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.views.CustomDurationScroller;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题界面
 */
public class DistrictActivity extends FragmentActivity {
    private static final String TAG = "DistrictActivity_zxl";
    TextView activity_title_layout_titlename;
    ImageView activity_title_layout_backimg;
    ImageView activity_title_layout_more_share;

    private View headerView;     //viewpaager的View
    SQDApplication app;
    PullToRefreshListView mPullToRefreshListView;

    FinalHttpEx finalHttp = new FinalHttpEx();
    private Gson gson = new Gson();
    private int per = 10;        //每页十条
    /**
     * Current page index appended as pageindex. Pull-down resets it to 1; pull-up advances it and
     * steps back when the next page is empty or fails.
     */
    private int pager = 1;       //页数
    private NewsListAdapter mAdapter;
    private String urlString = "";
    private int mSuccessPostion = 0;
    /**
     * Last parsed response. The click handler indexes its item list, so it must match what the
     * list adapter displays.
     */
    private NewsRoot root;
    /**
     * Set once a banner header has been added to the ListView. The click handler uses it to decide
     * whether one or two leading rows come before the first item.
     */
    private boolean hasBanner;

    private CirclePageIndicator mIndicator;
    private AutoScrollViewPager mViewPager;
    private RelativeLayout rl_avp_item;
    private TextView tv_vp_title;               //专题标题
    private MyViewPagerAdapter mViewPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_district_layout);
        RLocalData.setStatusBarColor(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The list stays hidden until a response contains items or banners, so a load with
        // neither, or a failed load, shows no empty list.
        mPullToRefreshListView.setVisibility(View.GONE);
        app = (SQDApplication) getApplicationContext();
        initView();
        initListViewHeader();
        if (getIntent() != null) {
            // An absent url extra yields an empty string, which is then requested as is and also
            // used as the base for paging URLs.
            urlString = getIntent().getExtras().getString("url", "");//拿到新闻的地址
        }
        initDatas(urlString);

        //下拉刷新和上拉加载的监听
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                new GetDataTaskDown().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new GetDataTaskUp().execute();
            }
        });

        //item的点击监听
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent goToDistrict = new Intent(DistrictActivity.this, DistrictActivity.class);
                // Positions count leading header rows. The code treats one row as always present
                // and a second when the banner header exists. With a banner, position 2 maps to
                // lists index 0 and positions 0 and 1 are ignored; without it, position 1 maps to
                // index 0.
                if (hasBanner && position < 2) {
                    return;
                }
                if (hasBanner) {
                    // Style "12" relaunches this same activity with the item's URL instead of
                    // opening an article, so topics can nest.
                    if ((root.getLists().get(position - 2).getStyle()).equals("12")) {
                        String url = root.getLists().get(position - 2).getUrl();
                        goToDistrict.putExtra("url", url);
                        startActivity(goToDistrict);
                    } else {
                        // The share fields are static and shared, so they are overwritten with
                        // this item's data before the article opens. onResume calls share() to put
                        // the topic's values back when the user returns.
                        SQDConstant.ShareImageUrl = root.getLists().get(position - 2).getPicurl();
                        SQDConstant.ShareTitleString = root.getLists().get(position - 2).getTitle();
                        SQDConstant.ShareContent = root.getLists().get(position - 2).getDescription();
                        SQDConstant.ShareLinkUrl = root.getLists().get(position - 2).getUrl();
                        SQDActivityJumpLogical.startActivityIntent(DistrictActivity.this, SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, root.getLists().get(position - 2).getId(), "1", "18");
                    }
                } else {
                    // Same mapping without a banner header: one leading row, so position 1 is
                    // lists index 0.
                    if ((root.getLists().get(position - 1).getStyle()).equals("12")) {
                        goToDistrict.putExtra("url", root.getLists().get(position - 1).getUrl());
                        startActivity(goToDistrict);
                    } else {
                        SQDConstant.ShareImageUrl = root.getLists().get(position - 1).getPicurl();
                        SQDConstant.ShareTitleString = root.getLists().get(position - 1).getTitle();
                        SQDConstant.ShareContent = root.getLists().get(position - 1).getDescription();
                        SQDConstant.ShareLinkUrl = root.getLists().get(position - 1).getUrl();
                        SQDActivityJumpLogical.startActivityIntent(DistrictActivity.this, SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, root.getLists().get(position - 1).getId(), "1", "18");
                    }
                }
            }
        });
    }

    /**
     * 初始化titleView
     */
    private void initView() {
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_title_layout_titlename.setText("专题");
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activity_title_layout_more_share = (ImageView) findViewById(R.id.activity_title_layout_more_share);
        // Kept hidden until share() finds a share block in the response.
        activity_title_layout_more_share.setVisibility(View.GONE);
        activity_title_layout_more_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SQDUmengShareLogical(DistrictActivity.this, 0);
            }
        });
    }

    /**
     * 初始化列表的头部
     */
    private void initListViewHeader() {
        // Inflated without a parent; the header is only attached to the list later by
        // setListViewHeader.
        headerView = LayoutInflater.from(this).inflate(R.layout.autoviewpager_layout, null);
        rl_avp_item = (RelativeLayout) headerView.findViewById(R.id.rl_avp_item);
        tv_vp_title = (TextView) rl_avp_item.findViewById(R.id.tv_vp_title);
        mViewPager = (AutoScrollViewPager) rl_avp_item.findViewById(R.id.vp_auto);
        mIndicator = (CirclePageIndicator) rl_avp_item.findViewById(R.id.indicator);
        mViewPager.setSlideBorderMode(1500);
        CustomDurationScroller scroller = new CustomDurationScroller(this);
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(mViewPager);
        mViewPager.setBorderAnimation(false);
        // Auto-advances to the next banner every 4000 milliseconds.
        mViewPager.setInterval(4000);
        mIndicator.setSnap(true);
        // Hidden until a response contains banner items.
        headerView.setVisibility(View.GONE);
        // Logs 0 here because the inflated view has not been measured or laid out yet.
        Log.i("wan_view", "headerView 的height是" + headerView.getHeight());
    }

    /**
     * 初始化数据
     */
    private void initDatas(String urlString) {
        Log.d(TAG, "initDatas: -->" + urlString);
        finalHttp.get(urlString, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                root = gson.fromJson(t, NewsRoot.class);
                // Called before the emptiness check, so the share button and share fields are set
                // even when the topic has no items.
                share();
                // Proceeds when either items or banners are present. If both are empty nothing
                // changes, and the list stays hidden as set in onCreate.
                if (root.getLists().size() > 0 || root.getLists().size() > 0 || root.getBannerLists().size() > 0) {
                    //当有列表数据 或者有滚动新闻的时候，listview显示出来
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    //显示自动滚动的viewPager
                    if (root.getBannerLists().size() > 0) {
                        // Fills the header and then adds it to the ListView; setListViewHeader
                        // also sets hasBanner for the click mapping.
                        setLvHeaderViewData(root.getBannerLists());
                        setListViewHeader();
                        // With banners but no items, an empty item list is installed and an
                        // adapter is set anyway, so the ListView has an adapter to show the banner
                        // header with.
                        if (root.getLists().size() == 0) {
                            Log.i("wan", "onSuccess:root.getLists().size is 0");
                            ArrayList<NewsItem> newsItems = new ArrayList<>();
                            root.setLists(newsItems);
                            mAdapter = new NewsListAdapter(DistrictActivity.this, root);
                            mPullToRefreshListView.setAdapter(mAdapter);
                        }
                    } else {
                        headerView.setVisibility(View.GONE);
                        Log.i("wan_view", "headerView.getHeight() is" + headerView.getHeight());
                    }
                    if (root.getLists().size() > 0) {
                        // The adapter is given the whole root, banners included, not only its item
                        // list.
                        mAdapter = new NewsListAdapter(DistrictActivity.this, root);
                        mPullToRefreshListView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A failed first load hides the list and shows the server message in a toast; no
                // retry is scheduled.
                mPullToRefreshListView.setVisibility(View.GONE);
                Toast.makeText(DistrictActivity.this, "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the response's share block into the static SQDConstant fields and reveals the share
     * button. With no response yet, or no share block, it changes nothing. ShareContent is filled
     * with the share title, the same value as ShareTitleString.
     */
    public void share() {
        if (root != null && root.getShare() != null) {
            activity_title_layout_more_share.setVisibility(View.VISIBLE);
            SQDConstant.ShareContent = root.getShare().getTitle();
            SQDConstant.ShareImageUrl = root.getShare().getPic();
            SQDConstant.ShareLinkUrl = root.getShare().getUrl();
            SQDConstant.ShareTitleString = root.getShare().getTitle();
        }
    }

    /**
     * 设置自动轮播的viewPager的数据
     *
     * @param mViewpagerData 数据
     */
    private void setLvHeaderViewData(List<NewsItem> mViewpagerData) {
        // Clears any negative top padding left by a pull-down that hid the header, so it takes its
        // full height again.
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
        // This adapter is replaced at once by initViewPagerAndIndicator with one built on
        // mViewpagerData. Both callers pass root's banner list, so the two hold the same items.
        mViewPagerAdapter = new MyViewPagerAdapter(root.getBannerLists(), this);
        mViewPager.setAdapter(mViewPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        //设置viewPager和indicator的数据
        initViewPagerAndIndicator(rl_avp_item, mViewPager, mIndicator, mViewpagerData);
        // Callers only reach here with a non-empty banner list, so item 0 exists; later titles
        // come from MyOnPageChangeListener.
        tv_vp_title.setText(mViewpagerData.get(0).getTitle());
    }

    /**
     * 设置列表的头部，
     */
    private void setListViewHeader() {
        // Each call adds another header view. Pull-down only calls this while mViewPagerAdapter is
        // still null, which means no banner header was set up before.
        hasBanner = true;
        ListView lv = mPullToRefreshListView.getRefreshableView();
        lv.addHeaderView(headerView);
    }

    /**
     * 初始化viewpager和indicator，
     *
     * @param mViewPager     viewpager
     * @param mIndicator     indicator
     * @param mViewpagerData viewPager的数据
     */
    private void initViewPagerAndIndicator(RelativeLayout rl_avp_item, AutoScrollViewPager mViewPager, CirclePageIndicator mIndicator, List<NewsItem> mViewpagerData) {
        headerView.setVisibility(View.VISIBLE);
        rl_avp_item.setVisibility(View.VISIBLE);
        // Always builds a fresh adapter rather than updating the old one, so each refresh rebinds
        // the pager to the given list.
        mViewPagerAdapter = new MyViewPagerAdapter(mViewpagerData, this);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Registered on the indicator rather than the pager, because CirclePageIndicator takes
        // over the pager's page-change listener and forwards events to this one.
        mIndicator.setOnPageChangeListener(new MyOnPageChangeListener(mViewpagerData, this, tv_vp_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the topic-level share values after returning from an article, whose launch
        // overwrote the shared fields with the item's own data.
        share();
    }

    /**
     * viewpager的适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private Context context;
        private List<NewsItem> mViewPagerData;
        private FinalBitmap finalBitmap;

        public MyViewPagerAdapter(List<NewsItem> mViewPagerData, Context context) {
            finalBitmap = FinalBitmap.create(context);
            this.mViewPagerData = mViewPagerData;
            this.context = context;
        }

        public List<NewsItem> getData() {
            return mViewPagerData;
        }

        /**
         * Replaces the list reference without notifying the pager; notifyHeaderView calls
         * notifyDataSetChanged afterwards.
         */
        public void setData(List<NewsItem> datas) {
            this.mViewPagerData = datas;
        }

        @Override
        public int getCount() {
            return mViewPagerData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            final NewsItem data = mViewPagerData.get(pos);
            RelativeLayout rl_content = new RelativeLayout(context);
            TextView tv_news_url = new TextView(context);
            tv_news_url.setText(data.getTitle());
            // This text view stays hidden; the visible banner title is tv_vp_title in the header.
            tv_news_url.setVisibility(View.GONE);
            rl_content.addView(tv_news_url);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            finalBitmap.display(imageView, data.getPicurl());
            rl_content.addView(imageView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            tv_news_url.setLayoutParams(layoutParams);
            container.addView(rl_content);
            Log.i("wan", "1tv里面的链接是" + tv_news_url.getText().toString());
            //给每个imageView添加点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQDConstant.ShareImageUrl = data.getPicurl();
                    SQDConstant.ShareTitleString = data.getTitle();
                    SQDConstant.ShareContent = data.getDescription();
                    SQDConstant.ShareLinkUrl = data.getUrl();
                    SQDActivityJumpLogical.startActivityIntent(DistrictActivity.this, SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, data.getId(), "1", "18");
                }
            });

            return rl_content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }

    /**
     * 页面改变的监听
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private List<NewsItem> mData;
        private Context mContext;
        private TextView tv_vp_title;

        public MyOnPageChangeListener(List<NewsItem> mData, Context mContext, TextView tv_vp_title) {
            this.mData = mData;
            this.mContext = mContext;
            this.tv_vp_title = tv_vp_title;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tv_vp_title.setText(mData.get(position).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 下拉刷新的异步任务
     */
    private class GetDataTaskDown extends AsyncTask<String, String, String> {
        /**
         * Reloads the whole feed from page 1. The response replaces root and the list adapter, and
         * updates or hides the banner header.
         */
        protected String doInBackground(String... params) {
            pager = 1;
            // The page parameter is appended with "&", so the base URL is expected to carry a
            // query already: a base ending in "?x" becomes "?x&pageindex=1".
            String pageUrl = urlString + "&pageindex=" + pager;        //请求URL
            Log.i("wan", "下拉刷新地址" + pageUrl);
            finalHttp.get(pageUrl, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    root = gson.fromJson(t, NewsRoot.class);
                    if (root.getLists().size() > 0 || root.getBannerLists().size() > 0 || root.getBannerLists().size() > 0) {
                        //当有列表数据 或者有滚动新闻的时候，listview显示出来
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                        //显示自动滚动的viewPager
                        if (root.getBannerLists().size() > 0) {
                            // A null pager adapter means no banner header was ever added, so it is
                            // added now. Otherwise the existing header is refreshed in place and
                            // no second header is added.
                            if (mViewPagerAdapter == null) {
                                setListViewHeader();
                                setLvHeaderViewData(root.getBannerLists());
                            } else {
                                notifyHeaderView(root.getBannerLists());
                            }
                        } else {
                            // Besides hiding it, a negative top padding equal to its laid-out
                            // height collapses the header. A height of 0 means it was never laid
                            // out, so the padding is skipped.
                            headerView.setVisibility(View.GONE);
                            if (headerView.getHeight() > 0) {
                                headerView.setPadding(0, -headerView.getHeight(), 0, 0);
                            }
                        }
                        if (root.getLists().size() > 0) {
                            mAdapter = new NewsListAdapter(DistrictActivity.this, root);
                            mPullToRefreshListView.setAdapter(mAdapter);
                        }
                    } else {
                        // With neither items nor banners, the list is hidden again, unlike the
                        // first load, which leaves it as it was.
                        mPullToRefreshListView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    mPullToRefreshListView.setVisibility(View.GONE);
                    Toast.makeText(DistrictActivity.this, "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
                }
            });
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // mAdapter can still be null if no load has produced items yet. onRefreshComplete ends
            // the pull indicator in either case.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 上拉刷新的异步任务
     */
    private class GetDataTaskUp extends AsyncTask<String, String, String> {
        /**
         * Advances the page before requesting it. The step back on empty or failed responses keeps
         * pager at the last page that returned items. Example: after page 1, a pull-up requests
         * pageindex=2; if it returns no items, pager goes back to 1 and the next pull-up asks for
         * page 2 again.
         */
        protected String doInBackground(String... params) {
            pager++;
            String pageUrl = urlString + "&pageindex=" + pager;
            finalHttp.get(pageUrl, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    Log.i("wan", "上拉刷新url -->" + urlString);
                    NewsRoot upDataRoot = gson.fromJson(t, NewsRoot.class);
                    if (upDataRoot.getLists() != null && upDataRoot.getLists().size() > 0) {
                        // root is taken from the adapter before the new page is handed over
                        // through setData, so the click handler indexes the adapter's own data.
                        root = mAdapter.getData();
                        mAdapter.setData(upDataRoot);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(DistrictActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        pager--;
                    }
                    // The list is made visible in every outcome, since a pull-up can only start
                    // from a list that is already shown.
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    pager--;
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    Toast.makeText(DistrictActivity.this, "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
                }
            });
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // No null check here: a pull-up relies on an earlier load having created mAdapter.
            mAdapter.notifyDataSetChanged();
            mPullToRefreshListView.onRefreshComplete();
        }

    }

    /**
     * 刷新headerView
     *
     * @param mViewpagerData 数据
     */
    public void notifyHeaderView(List<NewsItem> mViewpagerData) {
        // Shows the header and clears any negative padding a previous pull-down set.
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
        // An empty list leaves the old banners in place, though the header is still made visible
        // above.
        if (mViewpagerData.size() > 0) {
            // Empties the adapter's previous list before installing the new one.
            // initViewPagerAndIndicator then builds a new adapter and listener on the new list;
            // the header title is not reset here.
            mViewPagerAdapter.getData().clear();
            mViewPagerAdapter.setData(mViewpagerData);
            mViewPagerAdapter.notifyDataSetChanged();
            initViewPagerAndIndicator(rl_avp_item, mViewPager, mIndicator, mViewpagerData);
        }
    }
}
