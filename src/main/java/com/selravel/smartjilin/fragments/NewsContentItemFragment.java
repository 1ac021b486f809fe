/*
 * Shows one news category as a pull-to-refresh list with an optional auto-scrolling banner header.
 * onCreateView reads the category id from the arguments, prepares the hidden banner header and
 * fetches page 1. Gson parses each JSON reply into root, which feeds both the list adapter and the
 * banner pager. Pull-down resets to page 1 and rebuilds the list and banner; pull-up asks for the
 * next page and hands it to the existing adapter. root, pager, urlString, mAdapter and
 * mViewPagerAdapter are shared by every request callback, and mAdapter is only set after a load
 * that returned content.
 */
package com.selravel.smartjilin.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.adapters.NewsListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.NewsRoot;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.views.CustomDurationScroller;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsContentItemFragment  extends Fragment implements FragmentToActivityListener {
    private static final String TAG = "NewsContentItemF_zxl";
    /**
     * One HTTP client is reused for the first load and for both refresh directions.
     */
    FinalHttpEx finalHttp = new FinalHttpEx();
    private static Gson gson = new Gson();
    // pull list listview
    PullToRefreshListView mPullToRefreshListView;
    private NewsListAdapter mAdapter;
    // activity获取的categoryId
    private String categoryId = "";
    /**
     * Page size, sent as pagesize in every request.
     */
    private int per = 10;
    /**
     * 1-based index of the last page requested. Pull-down resets it to 1, and pull-up raises it,
     * then lowers it again when the page is empty or fails.
     */
    private int pager = 1;

    /**
     * The first load always asks for page 1 with 10 items, and onCreateView appends the category
     * id. For category "5" this gives ...Articlelists?pageindex=1&pagesize=10&typeid=5. The
     * refresh tasks overwrite this field with URLs built from pager.
     */
    private String urlString = SQDInterFaceConstant.NewsUrl + "Articlelists?pageindex=" + 1 + "&pagesize=" + per + "&typeid=";
    /**
     * Latest parsed reply. Its banner list feeds the header pager, and the whole object is given
     * to NewsListAdapter.
     */
    private NewsRoot root;
    SQDApplication app ;
    private int currentPos = 0;
    private ArrayList<NewsItem> adList = new ArrayList<>();


    private View headerView;
    private RelativeLayout rl_avp_item;
    private TextView tv_vp_title;
    private AutoScrollViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private MyViewPagerAdapter mViewPagerAdapter;
    private boolean hasBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_item_content_frame, null);
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // The list stays hidden until a reply carries list items or banners.
        mPullToRefreshListView.setVisibility(View.GONE);

        // The fragment must be created with an arguments bundle that holds a "category" string;
        // without arguments this line throws.
        categoryId = this.getArguments().getString("category");
        Log.i("wan", "传入的categoryId 是" + categoryId);
        // Assumes the application object is an SQDApplication; the cast fails otherwise.
        app = (SQDApplication)getActivity().getApplicationContext();
        // The header must exist before initDatas runs, because its success callback fills and
        // shows it.
        initListViewHeader();

        initDatas(urlString + categoryId);
        // Each pull starts a new task: pull-down reloads page 1 from scratch and pull-up fetches
        // the next page. Each task's onPostExecute calls onRefreshComplete to end the refresh
        // state.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                new GetDataTaskDown().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                new GetDataTaskUp().execute();

            }
        });

        return view;
    }

    private void initListViewHeader() {
        // The header is inflated once and reused; it is only added to the ListView when banners
        // arrive.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.autoviewpager_layout, null);
        rl_avp_item = (RelativeLayout) headerView.findViewById(R.id.rl_avp_item);
        tv_vp_title = (TextView) rl_avp_item.findViewById(R.id.tv_vp_title);
        mViewPager = (AutoScrollViewPager) rl_avp_item.findViewById(R.id.vp_auto);
        mIndicator = (CirclePageIndicator) rl_avp_item.findViewById(R.id.indicator);
        //开始自动滚动，并设置borderMode 到达边界响应模式
        mViewPager.startAutoScroll();
        mViewPager.setSlideBorderMode(1500);


        // Replaces the pager's scroller so that a page change animates over a duration of 500
        // instead of the default.
        CustomDurationScroller scroller = new CustomDurationScroller(getActivity());
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(mViewPager);

        //AutoScrollViewPager Border动画
        mViewPager.setBorderAnimation(false);
        //时间间隔
        mViewPager.setInterval(4000);

        // With snap on, the indicator dot jumps to a page once it is selected instead of following
        // the drag.
        mIndicator.setSnap(true);


        // Hidden until setLvHeaderViewData shows it. The height logged next is 0 because the
        // header has not been laid out yet.
        headerView.setVisibility(View.GONE);
        Log.i("wan_view", "headerView 的height是" + headerView.getHeight());
    }


    /**
     * Initial load. It shows the list when the lists or banners are non-empty, attaches the banner
     * header when there are banners, and installs a NewsListAdapter over root. When both are empty
     * nothing changes and the list stays hidden; on failure the list is hidden and a toast shows
     * the server message.
     */
    private void initDatas(String urlString) {
        Log.i(TAG, "urlString: -->" + urlString);
        finalHttp.get(urlString, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                root = gson.fromJson(t, NewsRoot.class);
                if (root.getLists().size() > 0 || root.getLists().size() > 0 || root.getBannerLists().size() > 0) {
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    if (root.getBannerLists().size() > 0) {
                        // The pager data is filled before the header is added to the ListView.
                        setLvHeaderViewData(root.getBannerLists());
                        setListViewHeader();
                        // With banners but no articles, lists is replaced by an empty ArrayList.
                        // The adapter still gets a list, and only the header shows.
                        if (root.getLists().size() == 0) {
                            Log.i("wan", "onSuccess:root.getLists().size is 0");
                            ArrayList<NewsItem> data1 = new ArrayList<>();
                            root.setLists(data1);
                            mAdapter = new NewsListAdapter(getActivity(), root);
                            mPullToRefreshListView.setAdapter(mAdapter);
                        }

                    } else {
                        // No banners: on this path the header was never added to the list, and it
                        // stays hidden.
                        headerView.setVisibility(View.GONE);
                        Log.i("wan_view", "headerView.getHeight() is" + headerView.getHeight());
                    }
                    if (root.getLists().size() > 0) {
                        mAdapter = new NewsListAdapter(getActivity(), root);
                        mPullToRefreshListView.setAdapter(mAdapter);
                    }
                    // mAdapter is assigned here whenever the reply had any content; a reply with
                    // none leaves it null.
                    mAdapter = new NewsListAdapter(getActivity(), root);
                    mPullToRefreshListView.setAdapter(mAdapter);

                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                mPullToRefreshListView.setVisibility(View.GONE);
                Toast.makeText(app, "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Shows the header and binds the banner items to the pager. The list must not be empty, since
     * the first title is read at index 0; both callers check size > 0 first.
     */
    private void setLvHeaderViewData(final List<NewsItem> mViewpagerData) {
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
        /*
         *设置加入头_viewpager适配器
         * */
        mViewPagerAdapter = new MyViewPagerAdapter(root.getBannerLists(), getActivity());
        mViewPager.setAdapter(mViewPagerAdapter);
        // The indicator is bound to the pager before initViewPagerAndIndicator sets its page
        // listener.
        mIndicator.setViewPager(mViewPager);
        initViewPagerAndIndicator(rl_avp_item, mViewPager, mIndicator, mViewpagerData);
        // The title starts on the first banner, and MyOnPageChangeListener updates it as pages
        // change.
        tv_vp_title.setText(mViewpagerData.get(0).getTitle());
    }
    /*
     * 设置listView的HeaderView
     * */
    private void setListViewHeader() {
        hasBanner = true;
        ListView lv = mPullToRefreshListView.getRefreshableView();
        // Adding the header twice would show two banners. GetDataTaskDown only calls this while
        // mViewPagerAdapter is null, which holds only if no banners were loaded before.
        lv.addHeaderView(headerView);
    }
    /*
     *
     * 初始化viewpager的适配器
     *
     * */
    private void initViewPagerAndIndicator(RelativeLayout rl_avp_item, AutoScrollViewPager mViewPager, CirclePageIndicator mIndicator, List<NewsItem> mViewpagerData) {
        headerView.setVisibility(View.VISIBLE);
        rl_avp_item.setVisibility(View.VISIBLE);
        // A fresh adapter and a page listener built over the same list keep the page index and the
        // title index aligned.
        mViewPagerAdapter = new MyViewPagerAdapter(mViewpagerData, getActivity());
        mViewPager.setAdapter(mViewPagerAdapter);
        // The listener is set on the indicator, which forwards page changes from the pager it is
        // bound to.
        mIndicator.setOnPageChangeListener(new MyOnPageChangeListener(mViewpagerData, getActivity(), tv_vp_title));
    }
    /**
     * Refreshes an existing banner header with new items. An empty list only makes the header
     * visible again and keeps the old pages.
     */
    public void notifyHeaderView(List<NewsItem> mViewpagerData) {
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
        if (mViewpagerData.size() > 0) {
            // Clears the list the adapter held, which is the previous reply's banner list, before
            // switching it to the new one.
            mViewPagerAdapter.getData().clear();
            mViewPagerAdapter.setData(mViewpagerData);
            mViewPagerAdapter.notifyDataSetChanged();
            initViewPagerAndIndicator(rl_avp_item, mViewPager, mIndicator, mViewpagerData);
        }
    }

    //======================viewPager adapter=============================
    class MyViewPagerAdapter extends PagerAdapter {
        private List<NewsItem> mViewPagerData;
        private FinalBitmap finalBitmap;
        private Context context;

        public MyViewPagerAdapter(List<NewsItem> mViewPagerData, Context context) {
            finalBitmap = FinalBitmap.create(context);
            this.mViewPagerData = mViewPagerData;
            this.context = context;
        }

        public List<NewsItem> getData() {
            return mViewPagerData;
        }

        public void setData(List<NewsItem> datas) {
            mViewPagerData = datas;
        }

        @Override
        public int getCount() {
            return mViewPagerData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {

            // Each page is a RelativeLayout holding a hidden title TextView and a full-size image
            // that FinalBitmap loads from the item's picurl.
            final NewsItem data = mViewPagerData.get(pos);
            RelativeLayout rl_content = new RelativeLayout(context);
            TextView tv_news_url = new TextView(context);
            tv_news_url.setText(data.getTitle());
            tv_news_url.setVisibility(View.GONE);
            rl_content.addView(tv_news_url);
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches the picture to fill the banner whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            finalBitmap.display(imageView, data.getPicurl());
            rl_content.addView(imageView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tv_news_url.setLayoutParams(layoutParams);

            // The page has to be added to the container before it is returned; destroyItem removes
            // the same view again.
            container.addView(rl_content);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped banner's picture, title, description and link in static
                    // SQDConstant fields, then opens SQDWebViewNewsStyleActivity with that link
                    // and the item id. A later tap overwrites these fields.
                    SQDConstant.ShareImageUrl = data.getPicurl();
                    SQDConstant.ShareTitleString = data.getTitle();
                    SQDConstant.ShareContent = data.getDescription();
                    SQDConstant.ShareLinkUrl = data.getUrl();
                    SQDActivityJumpLogical.startActivityIntent(getActivity(), SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, data.getId(), "1", "18");
                }
            });
            return rl_content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    //======================viewPager listener=============================
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private TextView tv_vp_title;
        private List<NewsItem> mData;
        private Context mContext;

        public MyOnPageChangeListener(List<NewsItem> mData, Context mContext, TextView tv_vp_title) {
            this.mData = mData;
            this.mContext = mContext;
            this.tv_vp_title = tv_vp_title;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // arg0 is the selected page index. It matches mData because the adapter was built from
            // the same list.
            tv_vp_title.setText(mData.get(arg0).getTitle());
        }
    }


    //=======================下拉刷新一次============================
    private class GetDataTaskDown extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Pull-down always restarts from page 1, giving
            // pagesize=10&pageindex=1&typeid=<category>, so the next pull-up asks for page 2.
            pager = 1;
            urlString = SQDInterFaceConstant.NewsUrl + "Articlelists?pagesize=" + per + "&pageindex=" + pager + "&typeid=" + categoryId;
            Log.i("wan", "下拉刷新地址"+urlString);
            finalHttp.get(urlString, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    root = gson.fromJson(t, NewsRoot.class);
                    if (root.getLists().size() > 0 || root.getLists().size() > 0 || root.getBannerLists().size() > 0) {
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                        if (root.getBannerLists().size() > 0) {
                            // A null pager adapter means no banners have been shown yet, so the
                            // header is added to the list once and then filled. Otherwise the
                            // existing pager gets the new items.
                            if (mViewPagerAdapter == null) {
                                setListViewHeader();
                                setLvHeaderViewData(root.getBannerLists());
                            } else {
                                notifyHeaderView(root.getBannerLists());
                            }
                            if (root.getLists().size() == 0) {
                                Log.i("wan", "onSuccess:root.getLists().size is 0");
                                ArrayList<NewsItem> data1 = new ArrayList<>();
                                root.setLists(data1);
                                mAdapter = new NewsListAdapter(getActivity(), root);
                                mPullToRefreshListView.setAdapter(mAdapter);
                            }

                        } else {
                            headerView.setVisibility(View.GONE);
                            // Once added, the header stays in the ListView, so hiding it is backed
                            // by a negative top padding equal to its height. A height of 0 means
                            // it was never laid out, and the padding is skipped.
                            if (headerView.getHeight() > 0) {
                                headerView.setPadding(0, -headerView.getHeight(), 0, 0);
                            }
                        }

                        // With articles present, a new adapter over the new root replaces the old
                        // one, and the list then shows only this reply.
                        if (root.getLists().size() > 0) {
                            mAdapter = new NewsListAdapter(getActivity(), root);
                            mPullToRefreshListView.setAdapter(mAdapter);
                        }
                    } else {
                        // Neither articles nor banners: the whole list is hidden.
                        mPullToRefreshListView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    mPullToRefreshListView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
                }
            });

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Ends the refresh state. It uses mAdapter, which is only set after a load that had
            // content.
            mAdapter.notifyDataSetChanged();
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    //=======================上拉刷新一次============================
    private class GetDataTaskUp extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Example: after the first load pager is 1, so the first pull-up requests pageindex=2
            // with pagesize=10.
            pager++;
            urlString = SQDInterFaceConstant.NewsUrl + "Articlelists?pagesize=" + per + "&pageindex=" + pager + "&typeid=" + categoryId;
            finalHttp.get(urlString, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    Log.i("wan", "上拉刷新url is" + urlString);
                    NewsRoot upDataRoot = gson.fromJson(t, NewsRoot.class);
                    if (upDataRoot.getLists().size() > 0) {
                        // root now refers to the adapter's model from before this page, and the
                        // new page is passed to the adapter's setData.
                        root = mAdapter.getData();
                        mAdapter.setData(upDataRoot);

                        mAdapter.notifyDataSetChanged();
                    }
                    else{
                        // An empty page undoes the increment, so pulling up again requests the
                        // same index. For example, pager goes from 3 back to 2, and the next pull
                        // asks for 3 again.
                        pager--;
                        Toast.makeText(app,"没有更多数据啦~",Toast.LENGTH_SHORT).show();
                    }
                    // The list is shown whatever the page held.
                    mPullToRefreshListView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // A failed page request keeps the pages already shown and lowers pager, so
                    // the next pull-up asks for the same page again.
                    pager--;
                    Toast.makeText(getActivity(), "网络连接错误" + strMsg, Toast.LENGTH_SHORT).show();
                }
            });

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            mAdapter.notifyDataSetChanged();
            mPullToRefreshListView.onRefreshComplete();
        }
    }



    /**
     *
     * 回调
     *
     */


    private FragmentToActivityListener mlListener;

    @Override
    public void onAttach(Activity activity) {
        // 获取宿主activity作为回调；若activity未实现FragmentToActivityListener接口，此处会抛出异常

        mlListener = (FragmentToActivityListener) getActivity();
        if(mlListener == null){
            Log.i("wan", "fragment中mlListener是空");
        }else{
            Log.i("wan", "fragment中mlListener不是空");

        }
        super.onAttach(activity);
    }




    @Override
    public void hasMessage(String msg , int typeId) {
        Log.i("wan", "fragment中msg是--" + msg);

        // Removes the list item at mSuccessPostion, which starts at 0 and is not reassigned in
        // this class. This needs mAdapter to be set and the list to hold at least one item.
        mAdapter.getData().getLists().remove(mSuccessPostion);
        mAdapter.notifyDataSetChanged();
    }

    private int mSuccessPostion = 0;

    @Override
    public void hasId(String newsId) {

    }
}
