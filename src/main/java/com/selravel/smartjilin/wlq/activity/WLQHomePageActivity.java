/*
 * Builds the app's home tab inside a pull-to-refresh layout. The tab holds a title bar with scan
 * and message buttons, a notice bar, an ad carousel, a service grid, a headline news list, a list
 * backed by mRMRBBean and a strip of recent footprints. onCreate creates the adapters through init
 * and then calls RefreshData, which starts the home-page request, binds the footprints and starts
 * the AR request. The home-page callback hands each section whose own result is "success" to its
 * bind method, and the STATE field tells that callback whether a pull gesture is waiting to have
 * its spinner stopped. The service grid is reordered from a click history that saveServiceToSp
 * writes as JSON to preferences and changeService reads back, while footprints round-trip between
 * the application's list and preferences through setUserData and bindMyZuJi.
 */
package com.selravel.smartjilin.wlq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDMoreServiceActivity;
import com.selravel.smartjilin.SQDMsgCenterActivity;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.models.ServiceCheckItem;
import com.selravel.smartjilin.models.ServiceCheckRoot;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.tasks.AddScoreForServiceTask;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.wlq.adapter.HomePageNewsAdapter;
import com.selravel.smartjilin.wlq.adapter.HomePageRMRBAdapter;
import com.selravel.smartjilin.wlq.adapter.HomePageServiceAdapter;
import com.selravel.smartjilin.ar.ARActivity;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.ARBean;
import com.selravel.smartjilin.wlq.model.HomePageBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.model.RMRBBean;
import com.selravel.smartjilin.wlq.model.WLQScrollViewPagerInit;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.example.moduletools.widget.MarqueeTextView;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.example.moduletools.widget.MaxRecyclerView;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwView.autoscrollviewpager.WalkCloudsViewPager;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fields tagged ViewInject are looked up by resource id and are used from init onward without null
 * checks, so every bind method assumes they are already set.
 */
public class WLQHomePageActivity extends SQDTabhostBaseActivity {

	private String TAG = WLQHomePageActivity.class.getSimpleName();

	/**
	 * Static, and reassigned from the application context in onCreate, in the home-page success
	 * callback and in onResume; it supplies the login model, the footprint list and the network
	 * flag map used below.
	 */
	public static SQDApplication app;

	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_saomiao)
	ImageView activity_title_layout_saomiao;
	@ViewInject(id = R.id.activity_title_layout_want_baoliao)
	ImageView activity_title_layout_want_baoliao;

	@ViewInject(id = R.id.listview_homepage_layout_notice_TextView)
	MarqueeTextView listview_homepage_layout_notice_TextView;
	@ViewInject(id = R.id.listview_homepage_layout_notice_RelativeLayout)
	RelativeLayout listview_homepage_layout_notice_RelativeLayout;

	@ViewInject(id = R.id.listview_viewpager_layout)
	LinearLayout listview_viewpager_layout;
	@ViewInject(id = R.id.listview_viewpager_include_viewpager_poster_pager)
	WalkCloudsViewPager listview_viewpager_include_viewpager_poster_pager;
	@ViewInject(id = R.id.listview_viewpager_include_viewpager_points)
	LinearLayout listview_viewpager_include_viewpager_points;
	@ViewInject(id = R.id.listview_viewpager_include_viewpager_title)
	TextView listview_viewpager_include_viewpager_title;
	@ViewInject(id = R.id.listview_viewpager_include_viewpager_count)
	TextView listview_viewpager_include_viewpager_count;

	HomePageServiceAdapter mHomePageServiceAdapter;

	@ViewInject(id = R.id.recycler_view_wdzj)
	MaxRecyclerView recycler_view_wdzj;

	@ViewInject(id = R.id.listview_subscribe_one_item_RelativeLayout)
	RelativeLayout listview_subscribe_one_item_RelativeLayout;
	@ViewInject(id = R.id.listview_subscribe_one_item_TextView)
	TextView listview_subscribe_one_item_TextView;

	@ViewInject(id = R.id.listview_homepage_layout_homepage_myfootprints_layout)
	RelativeLayout listview_homepage_layout_homepage_myfootprints_layout;
	@ViewInject(id = R.id.homepage_myfootprints_layout_imageview)
	ImageView homepage_myfootprints_layout_imageview;
	@ViewInject(id = R.id.homepage_myfootprints_layout_myfootprints_item)
	TextView homepage_myfootprints_layout_myfootprints_item;
	@ViewInject(id = R.id.homepage_myfootprints_layout_myfootprints_contentOne)
	TextView homepage_myfootprints_layout_myfootprints_contentOne;
	@ViewInject(id = R.id.homepage_myfootprints_layout_myfootprints_contentTwo)
	TextView homepage_myfootprints_layout_myfootprints_contentTwo;
	@ViewInject(id = R.id.homepage_myfootprints_layout_myfootprints_contentThree)
	TextView homepage_myfootprints_layout_myfootprints_contentThree;
	@ViewInject(id = R.id.homepage_myfootprints_layout_myfootprints_contentFour)
	TextView homepage_myfootprints_layout_myfootprints_contentFour;

	@ViewInject(id = R.id.activity_home_page_usertip)
	ImageView activity_home_page_usertip;

	// 本地新闻列表
	HomePageNewsAdapter mHomePageNewsAdapter;
	@ViewInject(id = R.id.listview_local_item_news_more)
	TextView listview_local_item_news_more;
	@ViewInject(id = R.id.listview_local_item_news_more_layout)
	RelativeLayout listview_local_item_news_more_layout;
	@ViewInject(id = R.id.recycler_view_news)
	MaxRecyclerView recycler_view_news;

	/////////////////////// 人民日报

	@ViewInject(id = R.id.rl_rmrb)
	RelativeLayout rl_rmrb;

	@ViewInject(id = R.id.tv_rmrb_title)
	TextView tv_rmrb_title;

	@ViewInject(id = R.id.recycler_view_rmrb)
	MaxRecyclerView recycler_view_rmrb;

	HomePageRMRBAdapter mHomePageRMRBAdapter;

	/////////////////////// 初始化相关
	private ARBean mARBean;
	/**
	 * Starts as an empty bean so init can build the grid adapter before any response arrives;
	 * bindService later passes the server's bean to setData.
	 */
	HomePageBean.ColumnBean mColumnBean = new HomePageBean.ColumnBean();
	// 头条新闻数据
	HomePageBean.HeadlineBean mHeadlineBean = new HomePageBean.HeadlineBean();
	// 人民日报数据
	RMRBBean mRMRBBean = new RMRBBean();

	/**
	 * One shared helper sends both the home-page request and the AR request; their callbacks
	 * arrive later, in no fixed order.
	 */
	private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
	private static FinalHttp finalHttp = new FinalHttp();
	private Gson mGson;

	protected String[] adViewPagerImageUrls;
	protected String[] adViewPagertitle;
	protected String[] viewPagertitle;
	protected String[] viewPagerLink;
	protected String[] adViewPagerLink;
	protected String[] adViewPagerThumbUrls;

	private Context mContext;
	private Activity mActivity;

	/**
	 * Values for STATE: 0 during the first load and when idle, 1 while a pull refresh waits for
	 * the home-page response to stop its spinner.
	 */
	private final int WHAT_DID_LOAD_DATA = 0;
	private final int WHAT_DID_REFRESH = 1;

	// 刷新类型
	public int STATE = 0;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage_layout_wlq);
		// Registers this activity with the shared activity manager as soon as its layout is set.
		SQDActivityManager.getInstance().addActivity(this);

		app = (SQDApplication) getApplicationContext();
		mActivity = this;
		mContext = this;
		mGson = new Gson();
		// The first load is not a pull refresh, so neither home-page callback will try to stop a
		// spinner on this pass.
		STATE = WHAT_DID_LOAD_DATA;

		// init must run before RefreshData, because the response callbacks call setData on
		// adapters that init creates.
		init();
		//--------------------------------
		// 数据初始化
		RefreshData();

		//---------------------------------
		//下拉刷新

		swipeRefreshLayout.setHeaderViewBackgroundColor(mContext
				.getResources().getColor(R.color.color_swipeLayout));
		// createHeaderView also fills the progressBar, textView and imageView fields that the
		// listener below changes, so it must run before any pull can fire.
		swipeRefreshLayout.setHeaderView(createHeaderView());
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

			@Override
			public void onRefresh() {
				textView.setText("正在刷新");
				imageView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				// Marks this load as a pull refresh. Only httpMainData's callbacks check the flag
				// and stop the spinner; the footprint and AR loads never end the refresh.
				STATE = WHAT_DID_REFRESH;
				RefreshData();
			}

			@Override
			public void onPullEnable(boolean enable) {
				// enable becomes true once the pull is far enough to trigger a refresh; the arrow
				// then turns 180 degrees and the text changes to the release prompt, and both flip
				// back if the user pulls back.
				textView.setText(enable ? "松开刷新" : "下拉刷新");
				imageView.setVisibility(View.VISIBLE);
				imageView.setRotation(enable ? 180 : 0);
			}

			@Override
			public void onPullDistance(int distance) {
			}
		});
	}

	public void init() {

		activity_title_layout_titlename.setText(getResources().getString(
				R.string.app_name));
		activity_title_layout_saomiao.setVisibility(View.VISIBLE);
		activity_title_layout_want_baoliao.setVisibility(View.VISIBLE);
		activity_title_layout_saomiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SQDActivityJumpLogical.doActivity(mContext, ARActivity.class);
			}
		});

		activity_title_layout_want_baoliao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A missing login model and an empty token get the same toast; the token is read
				// only after the model has been checked for null.
				if (null == app.getSQDLoginOneModel()) {
					Toast.makeText(mContext, "登陆后才能查看消息", Toast.LENGTH_SHORT).show();
				} else if (app.getSQDLoginOneModel().getToken().equals("")) {
					Toast.makeText(mContext, "登陆后才能查看消息", Toast.LENGTH_SHORT).show();
				} else {
					startActivity(new Intent(mContext, SQDMsgCenterActivity.class));
				}
			}
		});

		// 我的关注数据初始化
		mHomePageServiceAdapter = new HomePageServiceAdapter(mColumnBean, mContext, 0);
		recycler_view_wdzj.setAdapter(mHomePageServiceAdapter);
		// With nested scrolling off, this list does not scroll on its own and moves with the
		// page's outer scrolling layout instead.
		recycler_view_wdzj.setNestedScrollingEnabled(false);
		// Four columns: changeService caps the grid at eight entries, which fills two rows.
		recycler_view_wdzj.setLayoutManager(new FullyGridLayoutManager(mContext, 4));

		// 热点话题数据初始化
		mHomePageNewsAdapter = new HomePageNewsAdapter(mHeadlineBean, mContext);
		recycler_view_news.setAdapter(mHomePageNewsAdapter);
		recycler_view_news.setNestedScrollingEnabled(false);
		recycler_view_news.setLayoutManager(new FullyLinearLayoutManager(mContext));

		// 人民日报日期初始化
		mHomePageRMRBAdapter = new

				HomePageRMRBAdapter(mRMRBBean, mContext);
		recycler_view_rmrb.setAdapter(mHomePageRMRBAdapter);
		recycler_view_rmrb.setNestedScrollingEnabled(false);
		recycler_view_rmrb.setLayoutManager(new FullyLinearLayoutManager(mContext));
	}


	///////////////////////////////////// 数 据 获 取
	private void RefreshData() {
		// The two network loads run asynchronously, so the sections fill in whenever each response
		// lands, while the footprints are bound at once from memory or preferences.
		httpMainData();

		// 用户足迹
		bindMyZuJi();

		// AR
		httpARData();

	}


	//首页数据加载
	private void httpMainData() {

		// The installed version name goes into the query with osType=1, so the server can answer
		// per client version.
		String version = CommonUtils.getAppVersionName(this);

		MyLog.i(TAG, "新闻接口="
				+ SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl
				+ "?osType=1&version=" + version);

		httpHelper.get(
				SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl
						+ "?osType=1&version=" + version,

				new SpotsCallBack<HomePageBean>(mContext, false) {

					@Override
					public void onSuccess(Response response,
							HomePageBean homePageBean) {
						try {
							app = (SQDApplication) mContext
									.getApplicationContext();
							// Records "1" under this activity's key in the application's network
							// flag map once any successful response arrives.
							app.getAPPLinkNetworkValue().put(
									"WLQHomePageActivity", "1");
							// Each section is bound only when its own result is "success", so one
							// failing section does not keep the others from showing.
							if(homePageBean.getColumn().getResult().equals("success")){
								bindService(homePageBean.getColumn());
							}
							if(homePageBean.getNotice().getResult().equals("success")){
								bindNotice(homePageBean.getNotice());
							}
							if(homePageBean.getAd().getResult().equals("success")){
								bindSlide(homePageBean.getAd());
							}
							if(homePageBean.getHeadline().getResult().equals("success")){
								bindNews(homePageBean.getHeadline());
							}

							// Ends a pull refresh once the response is bound and resets STATE, so
							// the next load counts as idle again.
							if(STATE == WHAT_DID_REFRESH){
								STATE = WHAT_DID_LOAD_DATA;
								swipeRefreshLayout.setRefreshing(false);
							}

							// The activity-center and complaint beans are kept in RLocalData
							// static fields; nothing in this class reads them back.
							RLocalData.sHDCenterBean = homePageBean.getHdcenter();

							RLocalData.sComplaintBean = homePageBean.getComplaint();

						} catch (Exception e) {
							// Any exception while binding is logged, so a malformed section cannot
							// throw out of the network callback.
							MyLog.e(TAG, "首页数据获取异常" + e.getMessage());
						}
					}

					@Override
					public void onError(Response response, int code,
							Exception e) {
						MyLog.e(TAG, "body=" + e.getMessage());
						// A failed request also ends a pending pull refresh, so the spinner does
						// not stay on after an error.
						if(STATE == WHAT_DID_REFRESH){
							STATE = WHAT_DID_LOAD_DATA;
							swipeRefreshLayout.setRefreshing(false);
						}
					}
				});
	}

	/**
	 * Fills up to three footprint slots, taking them from the application's list when it has
	 * entries and otherwise restoring them from the "sqd_myponint_info" preferences.
	 */
	private void bindMyZuJi() {
		// 本地足迹
		SharedPreferences userInfo = mContext.getSharedPreferences(
				"sqd_myponint_info", Context.MODE_MULTI_PROCESS);
		// The newest footprint sits at the end of the list. With five entries, index 4 goes to
		// slot One, 3 to Two and 2 to Three, and indices 1 and 0 are not shown.
		if (app.getMyFootPrintList().size() != 0) {
			for (int i = app.getMyFootPrintList().size() - 1; i >= 0; i--) {
				if (i == app.getMyFootPrintList().size() - 1) {
					homepage_myfootprints_layout_myfootprints_contentOne
							.setText(app.getMyFootPrintList().get(i)
									.getColumnname());
					// Attaches a click handler to the slot by passing the listener's class name as
					// a string, together with the entry's url and column name.
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							homepage_myfootprints_layout_myfootprints_contentOne,
							mContext, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				} else if (i == app.getMyFootPrintList().size() - 2) {
					homepage_myfootprints_layout_myfootprints_contentTwo
							.setText(app.getMyFootPrintList().get(i)
									.getColumnname());
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							homepage_myfootprints_layout_myfootprints_contentTwo,
							mContext, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				} else if (i == app.getMyFootPrintList().size() - 3) {
					homepage_myfootprints_layout_myfootprints_contentThree
							.setText(app.getMyFootPrintList().get(i)
									.getColumnname());
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							homepage_myfootprints_layout_myfootprints_contentThree,
							mContext, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				}
			}
		} else {
			// Slot n is stored under keys n, nn and nnn for the name, type id and url, so slot 2
			// reads "2", "22" and "222"; a slot with an empty name is skipped.
			for (int i = 3; i > 0; i--) {
				if (i == 1) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						homepage_myfootprints_layout_myfootprints_contentOne
								.setText(userInfo.getString(String.valueOf(i),
										""));
						SQDServiceColumnModel serviceColumnOne = new SQDServiceColumnModel();
						serviceColumnOne.setColumnname(userInfo.getString(
								String.valueOf(i), ""));
						serviceColumnOne.setTypeid(userInfo.getString(
								String.valueOf(i) + String.valueOf(i), ""));
						serviceColumnOne.setUrl(userInfo.getString(String
								.valueOf(i) + String.valueOf(i)
								+ String.valueOf(i), ""));
						// Because the loop runs 3, 2, 1, the restored entries are appended in that
						// order and slot 1 ends up last, which is the position setUserData writes
						// back under key "1".
						app.getMyFootPrintList().add(serviceColumnOne);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								homepage_myfootprints_layout_myfootprints_contentOne,
								mContext, serviceColumnOne.getUrl(),
								serviceColumnOne.getColumnname());
					}
				}
				if (i == 2) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						homepage_myfootprints_layout_myfootprints_contentTwo
								.setText(userInfo.getString(String.valueOf(i),
										""));
						SQDServiceColumnModel serviceColumnTwo = new SQDServiceColumnModel();
						serviceColumnTwo.setColumnname(userInfo.getString(
								String.valueOf(i), ""));
						serviceColumnTwo.setTypeid(userInfo.getString(
								String.valueOf(i) + String.valueOf(i), ""));
						serviceColumnTwo.setUrl(userInfo.getString(String
								.valueOf(i) + String.valueOf(i)
								+ String.valueOf(i), ""));
						app.getMyFootPrintList().add(serviceColumnTwo);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								homepage_myfootprints_layout_myfootprints_contentTwo,
								mContext, serviceColumnTwo.getUrl(),
								serviceColumnTwo.getColumnname());
					}
				}
				if (i == 3) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						homepage_myfootprints_layout_myfootprints_contentThree
								.setText(userInfo.getString(String.valueOf(i),
										""));
						SQDServiceColumnModel serviceColumnThree = new SQDServiceColumnModel();
						serviceColumnThree.setColumnname(userInfo.getString(
								String.valueOf(i), ""));
						serviceColumnThree.setTypeid(userInfo.getString(
								String.valueOf(i) + String.valueOf(i), ""));
						serviceColumnThree.setUrl(userInfo.getString(String
								.valueOf(i) + String.valueOf(i)
								+ String.valueOf(i), ""));
						app.getMyFootPrintList().add(serviceColumnThree);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								homepage_myfootprints_layout_myfootprints_contentThree,
								mContext, serviceColumnThree.getUrl(),
								serviceColumnThree.getColumnname());
					}
				}
			}
		}
	}

	/**
	 * 综合服务绑定
	 *
	 * @param serviceBean
	 */
	private void bindService(HomePageBean.ColumnBean serviceBean){

		// 重组数据 替换我的服务
		List<HomePageBean.ColumnBean.ListsBean> newServices = changeService(serviceBean.getLists()
				, SQDConstant.sServiceAllModel);

		// The logged count already includes the entries inserted from the click history and the
		// trailing More entry.
		MyLog.i(TAG, "本地服务数据量=" + newServices.size());

		// The server's service list is replaced by the rebuilt one before it reaches the adapter.
		serviceBean.setLists(newServices);

		mHomePageServiceAdapter.setData(serviceBean);

		// 每个动作数据点击监听
		mHomePageServiceAdapter
				.setOnClickListener(new HomePageServiceAdapter.OnClickListener() {
					@Override
					public void onClick(View view,
										HomePageBean.ColumnBean.ListsBean listsBean) {
						// A score request goes out on every grid click, including clicks on More.
						addScoreForService();
						if (listsBean.getUrl().equals("smartqd://more")) {
							MyLog.i(TAG, "点击更多=" + listsBean.getUrl());
							Intent intent = new Intent(mContext,
									SQDMoreServiceActivity.class);
							mContext.startActivity(intent);
						} else {

							if (listsBean.getdifferent() != null && listsBean.getdifferent().equals("smartqd://JCTY")) {
								MyLog.i(TAG, "江城体育名称=" + listsBean.getColumnname());
								Intent intent = new Intent(mContext, NewsMainActivity.class);
								intent.putExtra("tiyu",listsBean.getColumnname());
								mContext.startActivity(intent);
							} else {
								MyLog.i(TAG, "打开服务webview");
								MyLog.i(TAG, "服务url=" + listsBean.getUrl());
								MyLog.i(TAG, "服务名称=" + listsBean.getColumnname());
								// The static share fields in SQDConstant are overwritten with this
								// service's icon, name and url before the web view opens.
								SQDConstant.ShareImageUrl = listsBean.getIcon();
								SQDConstant.ShareTitleString = listsBean.getColumnname();
								SQDConstant.ShareContent = listsBean.getColumnname();
								SQDConstant.ShareLinkUrl = listsBean.getUrl();
								MyLog.i(TAG, "SQDConstant.ShareImageUrl" + listsBean.getIcon());
								MyLog.i(TAG, "SQDConstant.ShareTitleString" + listsBean.getColumnname());
								MyLog.i(TAG, "SQDConstant.ShareContent" + listsBean.getColumnname());
								MyLog.i(TAG, "SQDConstant.ShareLinkUrl" + listsBean.getUrl());
								SQDActivityJumpLogical.startActivityIntent(
										(Activity) mContext, SQDWebViewServiceColumnActivity.class,
										listsBean.getUrl(), listsBean.getColumnname());
							}
						}
						// "999999" is the id changeService gives the More entry, so More is never
						// counted in the click history.
						if (!listsBean.getId().equals("999999")) {
							saveServiceToSp(listsBean.getId());
						}
					}
				});
	}

	/**
	 * 绑定公告
	 * @param noticeBean
	 */
	private void bindNotice(final HomePageBean.NoticeBean noticeBean){
		// Only the first notice is used. An empty list or an empty title
		// leaves the notice bar as it was.
		MyLog.i(TAG, "公告数据量=" + noticeBean.getLists().size());
		if (!noticeBean.getLists().isEmpty() && !noticeBean.getLists().get(0).getTitle()
				.equals("")) {
			listview_homepage_layout_notice_RelativeLayout
					.setVisibility(View.VISIBLE);
			listview_homepage_layout_notice_TextView.setText(noticeBean
					.getLists().get(0).getTitle());
			listview_homepage_layout_notice_RelativeLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The values are read from the first notice when the bar is clicked;
							// the image share field gets the notice url, and the page title is the
							// app name.
							SQDConstant.ShareImageUrl = noticeBean
									.getLists().get(0).getUrl();
							SQDConstant.ShareTitleString = noticeBean
									.getLists().get(0).getTitle();
							SQDConstant.ShareContent = noticeBean
									.getLists().get(0).getTitle();
							SQDConstant.ShareLinkUrl = noticeBean
									.getLists().get(0).getUrl();
							SQDActivityJumpLogical.startActivityIntent(
									(Activity) mContext,
									SQDWebViewServiceColumnActivity.class,
									noticeBean.getLists().get(0)
											.getUrl(), mContext
											.getResources().getString(
													R.string.app_name));
						}
					});
		}
	}

	/**
	 * 绑定轮播图
	 * @param adBean
	 */
	private void bindSlide(final HomePageBean.AdBean adBean){
		// The arrays hold at least seven slots, more when there are more ads. The real count is
		// passed separately so the pager knows how many slots are filled.
		MyLog.i(TAG, "轮播数据量=" + adBean.getLists().size());
		listview_viewpager_layout.setVisibility(View.VISIBLE);

		int slots = Math.max(7, adBean.getLists().size());
		adViewPagerImageUrls = new String[slots];
		adViewPagertitle = new String[slots];
		adViewPagerLink = new String[slots];

		// Only the first size slots are filled and any slots after them stay null. Three ads give
		// seven slots with indices 3 to 6 empty, and nine ads give nine full slots.
		for (int i = 0; i < adBean.getLists().size(); i++) {
			adViewPagerImageUrls[i] = adBean.getLists()
					.get(i).getPicurl();
			adViewPagerLink[i] = adBean.getLists().get(i)
					.getUrl();
			adViewPagertitle[i] = adBean.getLists().get(i)
					.getTitle();
		}
		if (adBean == null || adBean.getLists().size() <= 0) {
			listview_viewpager_include_viewpager_poster_pager
					.setVisibility(View.GONE);
		} else {
			// The real ad count goes to the pager beside the padded arrays, along with the
			// indicator, title and count views it updates.
			new WLQScrollViewPagerInit(
					mContext,
					listview_viewpager_include_viewpager_poster_pager,
					adViewPagerImageUrls,
					adViewPagertitle,
					adViewPagerLink,
					adBean.getLists().size(),
					listview_viewpager_include_viewpager_points,
					listview_viewpager_include_viewpager_title,
					listview_viewpager_include_viewpager_count, true, adBean);
			listview_viewpager_include_viewpager_poster_pager
					.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 绑定新闻列表
	 * @param headlineBean
	 */
	private void bindNews(final HomePageBean.HeadlineBean headlineBean){

		// Each call to bindNews replaces the adapter's data and installs a new click listener, so
		// a refresh rebinds both.
		mHomePageNewsAdapter.setData(headlineBean);
		mHomePageNewsAdapter
				.setOnClickListener(new HomePageNewsAdapter.OnClickListener() {
					@Override
					public void onClick(View view,
										HomePageBean.HeadlineBean.ListsBean listsBean) {

						MyLog.i(TAG, "当前新闻style=" + listsBean.getStyle());

						// Style "1" opens the picture web view, "12" opens the district screen
						// with the url as its "url" extra, and any other style falls to the
						// default branch.
						switch (listsBean.getStyle()) {

							// 图集
							case "1": {

								MyLog.i(TAG, "准备跳转图集");

								SQDConstant.ShareContent = listsBean.getDescription();
								SQDConstant.ShareImageUrl = listsBean.getPicurl();
								SQDConstant.ShareTitleString = listsBean.getTitle();
								SQDConstant.ShareLinkUrl = listsBean.getUrl();

								SQDActivityJumpLogical.startActivityIntent(
										(Activity) mContext, WLQPicWebViewActivity.class,
										listsBean.getUrl(),
										listsBean.getTitle());

								break;
							}

							// 专题
							case "12": {

								MyLog.i(TAG, "准备跳转专题");

								Intent goToDistrict = new Intent();
								goToDistrict.putExtra("url", listsBean.getUrl());
								goToDistrict.setClass(mContext, DistrictActivity.class);
								mContext.startActivity(goToDistrict);

								break;
							}

							default:{
								if(listsBean.getId().equals("smartqd://ad24")){
									MyLog.i(TAG,"准备跳转24小时广告");

									SQDConstant.ShareContent = listsBean.getDescription();
									SQDConstant.ShareImageUrl = listsBean.getPicurl();
									SQDConstant.ShareTitleString = listsBean.getTitle();
									SQDConstant.ShareLinkUrl = listsBean.getUrl();
									SQDActivityJumpLogical.startActivityIntent(
											(Activity) mContext, SQDWebViewServiceColumnActivity.class,
											listsBean.getUrl(), mContext
													.getResources().getString(
															R.string.app_name));
								}else {
									MyLog.i(TAG,"准备跳转24小时新闻内容");
									// Sets the application's home-page click flag to "1" before
									// the news view starts; the extra arguments "1" and "18" are
									// passed as they stand.
									app.setHomepage_listview_onClickMessageString("1");
									SQDActivityJumpLogical.startActivityIntent(
											mContext,
											SQDWebViewNewsStyleActivity.class, listsBean.getUrl(),
											listsBean.getId(), "1", "18");
									// In this branch the share fields are set after
									// startActivityIntent returns, not before it as in the other
									// branches.
									SQDConstant.ShareImageUrl = listsBean.getPicurl();
									SQDConstant.ShareTitleString = listsBean.getTitle();
									SQDConstant.ShareContent = listsBean.getDescription();
									SQDConstant.ShareLinkUrl = listsBean.getUrl();
								}

								break;
							}

						}
					}
				});

		// The section header shows the headline bean's name, and the fallback label replaces a
		// null or empty name.
		listview_subscribe_one_item_RelativeLayout.setVisibility(View.VISIBLE);
		listview_subscribe_one_item_TextView.setText(headlineBean.getName());
		if (headlineBean.getName() == null
				|| headlineBean.getName().equals("")) {
			listview_subscribe_one_item_TextView.setText("新闻24小时");
		}
		listview_homepage_layout_homepage_myfootprints_layout
				.setVisibility(View.VISIBLE);

		// The footer is shown with the "load more" label and opens the full news list.
		listview_local_item_news_more_layout.setVisibility(View.VISIBLE);
		listview_local_item_news_more.setText("加载更多");
		// 查看更多新闻
		listview_local_item_news_more_layout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SQDActivityJumpLogical.doActivity(mContext,
								NewsMainActivity.class);
					}
				});
	}

	/**
	 * Fetches AR data; errors are ignored, so a failed request leaves RLocalData.mARData as it
	 * was.
	 */
	private void httpARData() {
		httpHelper.get(SQDInterFaceConstant.ARData, new SpotsCallBack<ARBean>
				(mContext, false) {

			@Override
			public void onSuccess(Response response, ARBean arBean) {

				// The bean is kept in a field because Task_AR reads and updates it from its
				// background thread.
				mARBean = arBean;
				// Images are cached only when the response's status flag is true.
				if (arBean.isStatus()) {
					new Task_AR().execute();
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {

			}
		});
	}


	/**
	 * Downloads each AR row's preview image into the app's external cache and records the local
	 * path on the row before publishing the bean. The String parameters and result are not used.
	 */
	class Task_AR extends AsyncTask<String, Integer, String> {

		Context ctx;

		@Override
		protected void onPreExecute() {
			// The context is captured in onPreExecute, which runs on the main thread, before
			// doInBackground uses it to find the cache directory.
			ctx = mContext;
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

		}

		@Override
		protected String doInBackground(String... params) {

			for (int i = 0; i < mARBean.getRows().size(); i++) {
				// Rows with an empty video_pic are skipped and keep their local path unset.
				if (!mARBean.getRows().get(i).getVideo_pic().equals("")) {
					Bitmap bitmap = RLocalData.GetImageInputStream(mARBean.getRows().get(i).getVideo_pic());
					// Images are written under ARPIC in the external cache, named after the row's
					// title, and the returned path is stored on the row.
					String path = RLocalData.SavaImage(ctx.getExternalCacheDir() + "/ARPIC/", bitmap, mARBean.getRows().get(i).getTitle());
					mARBean.getRows().get(i).setVideo_pic_local(path);
				}
			}
			// The bean is published to the static field only after every download has finished, so
			// a reader never sees a half-filled list.
			RLocalData.mARData = null;
			RLocalData.mARData = mARBean;

			return "";
		}

	}

	// 重组数据 替换我的服务
	private List<HomePageBean.ColumnBean.ListsBean> changeService(List<HomePageBean.ColumnBean.ListsBean> newServices
			, SQDServiceAllModel serviceAllModel) {
		// Builds the grid: the first four server services stay fixed, frequently clicked services
		// from the catalog follow, and a More entry closes the list. For example, if the history
		// adds two services, the list grows to six and More is appended to make seven; if it adds
		// five, the list reaches nine, is cut to eight, and slot 7 becomes More. Without a history
		// or a catalog, More is simply appended.
		final HomePageBean.ColumnBean.ListsBean sqdHomePageColumn = new HomePageBean.ColumnBean.ListsBean();
		sqdHomePageColumn.setColumnname("更多");
		sqdHomePageColumn.setGroupurl("smartqd://more");
		sqdHomePageColumn.setTypeid("1001001");
		sqdHomePageColumn.setId("999999");
		sqdHomePageColumn.setIcon(SQDInterFaceConstant.imgRootUrl + "img/more.png");
		sqdHomePageColumn.setUrl("smartqd://more");

		// Reads the click history that saveServiceToSp writes as JSON under "service_checked".
		SPUtils serviceHis = new SPUtils("sp_service_his");
		String serviceHisStr = serviceHis.getString("service_checked","");
		Log.i("wan_sp", "主页中 serviceHisStr : "+ serviceHisStr);
		List<ServiceCheckItem> commonService = new ArrayList<>();//图片id和次数的对照表
		ArrayList<SQDServiceColumnModel> resultServices = new ArrayList<>();//最终替换的服务
		ArrayList<String> majorColumnIds = new ArrayList<>();//主要的4个的id
		// Reordering needs both a saved history and the catalog in SQDConstant.sServiceAllModel;
		// otherwise the else branch only appends More.
		if(!serviceHisStr.equals("")&&serviceAllModel!=null){
			Log.i("wan_sp", "主页中 serviceHisStr 和 sqdHomePageAllModel 都不为空 ");
			//解析
			ServiceCheckRoot serviceCheckRoot = mGson.fromJson(serviceHisStr, ServiceCheckRoot.class);
			Log.i("wan_sp", " serviceCheckRoot"+ serviceCheckRoot.toString());
			Log.i("wan_sp", " sqdHomePageAllModel"+serviceAllModel.getColumn().get(0).toString());
			//进而对比

			for(SQDServiceColumnModel serviceItem:serviceAllModel.getColumn().get(0)){
				// Each history entry whose id appears in the first catalog group is inserted at
				// the head, so before sorting the list runs in reverse catalog order.
				for(ServiceCheckItem oldItems:serviceCheckRoot.getCheckItems()){
					if(oldItems.getId().equals(serviceItem.getId())){
						commonService.add(0,oldItems);//头插入
					}
				}
			}
			Log.i("wan_sp", "commonService is "+commonService.toString());

			//进而对高频率常用图标进行排位

			Comparator<ServiceCheckItem> mItemComparator = new Comparator<ServiceCheckItem>() {

				@Override
				public int compare(ServiceCheckItem lhs, ServiceCheckItem rhs) {
					// Sorts by click count in descending order. Collections.sort is stable, so
					// services with equal counts keep their reverse catalog order.
					return  rhs.getTimes() -  lhs.getTimes();
				}
			};

			Collections.sort(commonService,mItemComparator);

			Log.i("wan_sp", "commonService排序之后是 is "+commonService.toString());

			//生成服务列表
			StringBuilder stringBuilder = new StringBuilder();
			// Assumes the server list has at least four entries; their ids mark the fixed services
			// that the history must not duplicate.
			for(int i = 0;i<4;i++){
				majorColumnIds.add(newServices.get(i).getId());
			}
			char[] majorids;
			majorids = stringBuilder.toString().toCharArray();
			Log.i("wan_sp", "majorColumnIds is "+majorColumnIds.toString());


			for(ServiceCheckItem checkItem:commonService){
				for(SQDServiceColumnModel columnTwoModel : serviceAllModel.getColumn().get(0)){
					// Keeps the sorted history order and takes only catalog services that are not
					// among the four fixed ids.
					if(checkItem.getId().equals(columnTwoModel.getId())&&!majorColumnIds.contains(columnTwoModel.getId())){
						resultServices.add(columnTwoModel);
					}
				}
			}

			Log.i("wan_sp", "resultServices is "+resultServices.toString());

			// Each history service is converted to the list bean and inserted from index 4 on,
			// pushing any remaining server services after it.
			for(int i = 0;i<resultServices.size();i++){
				HomePageBean.ColumnBean.ListsBean ctModel = new HomePageBean.ColumnBean.ListsBean();
				SQDServiceColumnModel scModel = resultServices.get(i);
				ctModel.setId(scModel.getId());
				ctModel.setColumnname(scModel.getColumnname());
				ctModel.setTypeid(scModel.getTypeid());
				ctModel.setUrl(scModel.getUrl());
				ctModel.setIcon(scModel.getIcon());
				newServices.add(i+4,ctModel);//第4个后面添加新的服务
			}
			Log.i("wan_sp", "newServices.size" + newServices.size());
			// A list of seven or fewer entries gets More appended; a longer one is cut to eight
			// entries, with the last replaced by More.
			if(newServices.size()<=7){
				newServices.add(sqdHomePageColumn);
				Log.i("wan_sp", "newServices.<=7" );
			}else {
				Log.i("wan_sp", "newServices>7 " );
				// subList is only a view on newServices, so it is copied into a new ArrayList
				// before slot 7 is replaced.
				List<HomePageBean.ColumnBean.ListsBean> columnTwoModelList = newServices.subList(0, 8);
				ArrayList<HomePageBean.ColumnBean.ListsBean> finalColumnTwoModel =
						new ArrayList<HomePageBean.ColumnBean.ListsBean>(columnTwoModelList);
				Log.i("wan_sp", "after newServices.subList" +finalColumnTwoModel.size());
				finalColumnTwoModel.set(7,sqdHomePageColumn);
				Log.i("wan_sp", "newServices"+finalColumnTwoModel.toString());
				newServices = finalColumnTwoModel;
			}

		}else{
			// Without a history or a catalog, the server list is kept as it came and More is
			// appended.
			newServices.add(sqdHomePageColumn);
			Log.i("wan_sp", "||newServices is "+newServices.size());

		}

		return newServices;

	}

	// 把点击的服务ID存入到SP中
	private void saveServiceToSp(String columnModelId){

		// Adds one click for the service id to the saved history and moves that entry to the front
		// of the list.
		MyLog.i(TAG, "保存到本地服务id= : " + columnModelId);

		SPUtils serviceHis = new SPUtils("sp_service_his");
		String serviceHisStr = serviceHis.getString("service_checked","");
		MyLog.i(TAG, "之前本地中存在的服务is= : " + serviceHisStr);

		ServiceCheckRoot serviceCheckRoot;
		// With no saved history, a new list is started holding this id with a count of one.
		if(serviceHisStr.equals("")){
			ServiceCheckItem serviceCheckItem = new ServiceCheckItem();
			serviceCheckItem.setId(columnModelId);
			serviceCheckItem.setTimes(1);

			List<ServiceCheckItem> items = new ArrayList<>();
			items.add(0,serviceCheckItem);

			serviceCheckRoot = new ServiceCheckRoot();
			serviceCheckRoot.setCheckItems(items);


		}else{
			//解析
			serviceCheckRoot = mGson.fromJson(serviceHisStr, ServiceCheckRoot.class);

			//更改
			int pos = 0;
			// pos ends at the last index whose id matches, and it stays 0 when nothing matches.
			for (int i = 0; i < serviceCheckRoot.getCheckItems().size(); i++) {
				if (serviceCheckRoot.getCheckItems().get(i).getId().equals(columnModelId)) {
					pos = i;
				}
			}

			// pos 0 can mean either that the id is already first or that it was not found, so the
			// first entry's id is checked to tell the two cases apart.
			if(pos == 0){
				//看看是不是第一个
				if (serviceCheckRoot.getCheckItems().get(0).getId().equals(columnModelId)) {

					int newTimes = serviceCheckRoot.getCheckItems().get(0).getTimes() + 1;
					serviceCheckRoot.getCheckItems().get(0).setTimes(newTimes);

				}else {
					//之前没有，直接插进去
					ServiceCheckItem serviceCheckItem = new ServiceCheckItem();
					serviceCheckItem.setId(columnModelId);
					serviceCheckItem.setTimes(1);
					serviceCheckRoot.getCheckItems().add(0,serviceCheckItem);
				}


			}else {

				// A match further down the list gets its count raised and is moved to the front.
				ServiceCheckItem serviceCheckItem = serviceCheckRoot.getCheckItems().get(pos);
				serviceCheckItem.setTimes(serviceCheckItem.getTimes()+1);
				serviceCheckRoot.getCheckItems().remove(pos);
				serviceCheckRoot.getCheckItems().add(0,serviceCheckItem);
			}


		}
		MyLog.i(TAG, "判断完成，准备写入sp中 : " + mGson.toJson(serviceCheckRoot));
		// The whole history is written back as JSON on every click.
		serviceHis.putString("service_checked",mGson.toJson(serviceCheckRoot));

	}

	// 服务得分
	private void addScoreForService() {
		// One score request is sent per call, with a callback that shows the server message when
		// it is non-empty.
		new AddScoreForServiceTask(mContext,
				new AddScoreForServiceTask.MyInterface() {
					@Override
					public void onsucess(SQDResultAndErrModel data) {
						if (data.getMessage() != null
								&& !"".equals(data.getMessage()))
							Toast.makeText(mContext, data.getMessage(),
									Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onfault(String code, String msg) {
					}
				}).excute();
	}

	/**
	 * These header views are filled by createHeaderView and changed by the pull listener set up in
	 * onCreate.
	 */
	private ProgressBar progressBar;
	private TextView textView;
	private ImageView imageView;

	@ViewInject(id = R.id.swipe_refresh)
	private SuperSwipeRefreshLayout swipeRefreshLayout;

	// 自定义头部
	private View createHeaderView() {

		// The header is inflated without a parent; the refresh layout attaches it through
		// setHeaderView.
		View headerView = LayoutInflater.from(swipeRefreshLayout.getContext())
				.inflate(R.layout.wlq_layout_head, null);
		progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
		textView = (TextView) headerView.findViewById(R.id.text_view);
		textView.setText("下拉刷新");
		imageView = (ImageView) headerView.findViewById(R.id.image_view);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.down_arrow);
		progressBar.setVisibility(View.GONE);
		return headerView;
	}

	/**
	 * Writes the footprint list to preferences, newest first. With three entries, index 2 is
	 * stored under "1", "11" and "111", and index 0 under "3", "33" and "333", the same keys
	 * bindMyZuJi reads.
	 */
	private void setUserData() {
		SharedPreferences userInfo = getSharedPreferences("sqd_myponint_info",
				Context.MODE_MULTI_PROCESS);
		userInfo.edit().clear();
		// Each key gets its own edit and commit; entries beyond the third are written as well, but
		// bindMyZuJi reads only keys 1 to 3.
		for (int i = app.getMyFootPrintList().size() - 1; i >= 0; i--) {
			userInfo.edit()
					.putString(
							String.valueOf(app.getMyFootPrintList().size() - i),
							app.getMyFootPrintList().get(i).getColumnname())
					.commit();
			userInfo.edit()
					.putString(
							String.valueOf(app.getMyFootPrintList().size() - i)
									+ String.valueOf(app.getMyFootPrintList()
											.size() - i),
							app.getMyFootPrintList().get(i).getTypeid())
					.commit();
			userInfo.edit()
					.putString(
							String.valueOf(app.getMyFootPrintList().size() - i)
									+ String.valueOf(app.getMyFootPrintList()
											.size() - i)
									+ String.valueOf(app.getMyFootPrintList()
											.size() - i),
							app.getMyFootPrintList().get(i).getUrl()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			app = (SQDApplication) getApplicationContext();
			setUserData();
			// Reloads all sections when the application's network flag map holds "0" under
			// "SQDHomePageActivity".
			if (app.getAPPLinkNetworkValue().get("SQDHomePageActivity")
					.equals("0")) {
				RefreshData();
			}
		} catch (Exception ex) {
			// Any exception here is printed, so onResume still finishes.
			ex.printStackTrace();
		}
	}

}
