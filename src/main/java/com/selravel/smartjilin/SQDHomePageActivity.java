/*
 * Builds the home tab: onCreate sets up the title bar, requests the home news with request code 1
 * and attaches refresh, item-click, search and scan handlers to the shared list layout. First-run
 * tips are chained through the same overlay image. The tips are showtipForTop8, then
 * showtipForTopNews on tap, each gated by a counter in the "tipcount" preferences so it appears
 * once. While a tip is shown, setTabHostBackView covers the tab bar and hides the cover again when
 * the last tip is dismissed. onResume saves the footprint list to preferences and either refreshes
 * the application-held adapter or, if there is none, repeats the news request.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDHomePageActivity extends SQDTabhostBaseActivity 
{
	private static final String TAG = "HomePageActivity_zxl";
	  private WalkCloudsRefreshListView refreshListView;
	  @ViewInject(id = R.id.activity_title_layout_default_process)
	  RelativeLayout activity_title_layout_default_process;
	  @ViewInject(id = R.id.activity_title_layout_titlename)
	   TextView activity_title_layout_titlename;
	  @ViewInject(id = R.id.activity_title_layout_backimg)
	  ImageView activity_title_layout_backimg;
	  @ViewInject(id = R.id.activity_title_layout_more_share)
	  ImageView activity_title_layout_more_share;
	  @ViewInject(id = R.id.activity_title_layout_search)
	  ImageView activity_title_layout_search;
	  @ViewInject(id = R.id.activity_title_layout_want_baoliao)
	  ImageView activity_title_layout_want_baoliao;
	  @ViewInject(id = R.id.activity_title_layout_saomiao)
	  ImageView activity_title_layout_saomiao;
	  @ViewInject(id = R.id.activity_home_page_usertip)
	  ImageView activity_home_page_usertip;
	 @ViewInject(id = R.id.activity_tip_panel)

	 RelativeLayout activity_tip_panel;

	 /**
	  * Neither tip flag is changed in the code shown; only their initial false is read.
	  */
	 private boolean isShowedTipForTopNews = false;

	  private boolean isShowedTipForMeiRiHui = false;

	  
      SQDApplication app;
      Button layout_failure_Button;
	  
	 @Override
	 protected void onCreate(Bundle savedInstanceState)
	 {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_homepage_layout);
	  SQDActivityManager.getInstance().addActivity(this);
	  app = (SQDApplication) getApplicationContext(); 
	  // The bitmap loader is stored in a shared constant so other screens can reuse one instance
	  // created from the application context.
	  SQDConstant.finalBitmap = FinalBitmap.create(getApplicationContext());
		String versionStr = CommonUtils.getAppVersionName(this);
		// Appends the OS type and the app version name, for example "?osType=1&version=2.0" when
		// the version name is "2.0".
		String InterfaceUrlString = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl +"?osType=1&version="+versionStr;
		layout_failure_Button = (Button)findViewById(R.id.activity_live_layout_default_Button);	  
		inflater = LayoutInflater.from(this);
		refreshListView = (WalkCloudsRefreshListView)findViewById(R.id.activity_live_layout_refresh_list);
		activity_title_layout_titlename.setText(getResources().getString(R.string.app_name));
		activity_title_layout_search.setVisibility(View.GONE);
		activity_title_layout_want_baoliao.setVisibility(View.VISIBLE);
		activity_title_layout_saomiao.setVisibility(View.VISIBLE);
		activity_title_layout_more_share.setVisibility(View.GONE);

		activity_title_layout_search.setBackgroundResource(R.drawable.navbar_search);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", activity_title_layout_search,SQDHomePageActivity.this);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", activity_title_layout_saomiao,SQDHomePageActivity.this);
		Log.d(TAG, "请求网络数据状态码：1-->" + InterfaceUrlString);
		//请求首页新闻
		SQDHttpUtils.asynGet(this,InterfaceUrlString, 1, refreshListView, activity_title_layout_default_process, layout_failure_Button);
		new SQDListViewSetOnRefreshListener(this,refreshListView , activity_title_layout_default_process, layout_failure_Button);
		new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", SQDHomePageActivity.this, refreshListView, 3);
		activity_title_layout_want_baoliao.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A login model with an empty token counts as logged out, so both cases show the
				// toast instead of opening the message center.
				if(app.getSQDLoginOneModel()==null|| app.getSQDLoginOneModel().getToken().equals(""))
				{
					 Toast.makeText(SQDHomePageActivity.this, "登陆后才能查看消息", Toast.LENGTH_SHORT).show();
				}else
				{
					SQDHomePageActivity.this.startActivity(new Intent(SQDHomePageActivity.this, SQDMsgCenterActivity.class));
				}
			}
		});
		refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				switch (scrollState)
				{
				// Only the idle state is checked, and only when the last visible row is the final
				// row of the list.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 判断滚动到底部
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

						if(!isShowedTipForMeiRiHui)
						{
						}
					}
					break;
				default:
					break;
				}
			}
		});
		// Starts the tip chain; on later launches the TOP_8_SERVICE counter is nonzero and nothing
		// is shown.
		showtipForTop8();
	  // Channel categories are fetched separately from the news request above.
	  SQDHttpUtils.asyGetChannelData(SQDHomePageActivity.this, SQDInterFaceConstant.NewsCategroyUrl);
	 }
	 private void showtipForMeiRiHui()
	 {

		 // MODE_PRIVATE (0) plus MODE_MULTI_PROCESS (4) combine the two flags; the same file and
		 // flags are used by every tip method.
		 SharedPreferences sp = getSharedPreferences("tipcount", SQDTabHostActivity.MODE_PRIVATE + SQDTabHostActivity.MODE_MULTI_PROCESS);
		 int count=sp.getInt("MEIRIHUI", 0);
		 if(count==0)
		 {
			 activity_tip_panel.setVisibility(View.VISIBLE);
			 activity_home_page_usertip.setOnClickListener(null);
			 activity_home_page_usertip.setOnClickListener(new View.OnClickListener()
			 {

				 @Override
				 public void onClick(View v)
				 {
					 activity_tip_panel.setVisibility(View.GONE);
					 setTabHostBackView(false);
				 }
			 });

			 // This tip is a 330dp-tall image pinned to the bottom of the panel, unlike the
			 // top-aligned tips.
			 int h = CommonUtils.dip2px(this, 330);
			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h );
			 lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			 activity_home_page_usertip.setLayoutParams(lp);
			 activity_home_page_usertip.setImageResource(R.drawable.user_tip_meirihui);
			 activity_home_page_usertip.setScaleType(ImageView.ScaleType.FIT_START);
			 count = count+1;
			 SharedPreferences.Editor editor = sp.edit();
			 editor.putInt("MEIRIHUI", count);
			 editor.commit();
			 setTabHostBackView(true);
		 }

	 }

	private void showtipForTop8(){
		SharedPreferences sp = getSharedPreferences("tipcount", SQDTabHostActivity.MODE_PRIVATE + SQDTabHostActivity.MODE_MULTI_PROCESS);
		int count=sp.getInt("TOP_8_SERVICE", 0);
		if(count==0){
			activity_tip_panel.setVisibility(View.VISIBLE);
			// Tapping this first tip advances to the top-news tip instead of closing the panel.
			activity_home_page_usertip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showtipForTopNews();
				}
			});

			activity_home_page_usertip.setImageResource(R.drawable.user_tip_top8_service);
			activity_home_page_usertip.setScaleType(ImageView.ScaleType.FIT_START);
			count = count+1;
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("TOP_8_SERVICE", count);
			editor.commit();
			// The tab bar is covered at the same time the tip panel appears, so the tip overlays
			// the whole screen.
			setTabHostBackView(true);
		}

	}

	private void showDialogWebView(){
		if(app.getSQDLoginOneModel()!=null){
			String token = app.getSQDLoginOneModel().getToken();
		}
	}
	/**
	  * 置顶新闻用户提示广告
	  */
	 private void showtipForTopNews()
	 {
		 SharedPreferences sp = getSharedPreferences("tipcount", SQDTabHostActivity.MODE_PRIVATE + SQDTabHostActivity.MODE_MULTI_PROCESS);
		 int count=sp.getInt("TOP_NEWS", 0);
		 if(count==0)
		 {
			 activity_tip_panel.setVisibility(View.VISIBLE);
			 activity_home_page_usertip.setOnClickListener(null);
			 activity_home_page_usertip.setOnClickListener(new View.OnClickListener()
			 {

				 @Override
				 public void onClick(View v)
				 {
					 activity_tip_panel.setVisibility(View.GONE);
					 setTabHostBackView(false);
					 Log.d(TAG, "被点击");
				 }
			 });

			 // The tip height is only recomputed when the adapter and its first-layer model exist;
			 // otherwise the image keeps its earlier layout params.
			 if(app!=null && null != app.getHomePageAdapter()){
				 Log.i("wan_tip","showtipForTopNews:  app != null && null != app.getHomePageAdapter()");
				 	SQDHomePageAllModel model = null;
					model = app.getHomePageAdapter().oneLayerModel;
					if(null !=model){
						Log.i("wan_tip", "showtipForTopNews:  null != model");
						//计算图片应该占几个px
						int h = 0;
						if(model.getAd().getLists() != null && model.getAd().getLists().size() > 0){
							//图片高度 = 屏幕高度/3.8
							Point point = new Point();
							// The compound assignment truncates, so a 1920px-high display adds
							// 1920/3.8 = 505.26, stored as 505.
							h += getWindowManager().getDefaultDisplay().getHeight()/3.8;
						}
						if(model.getColumn() != null && model.getColumn().getLists().size() > 0){
							h += CommonUtils.dip2px(this, 134);
						}
						if(model.getNotice() != null  && model.getNotice().getLists().size() > 0){
							h += CommonUtils.dip2px(this, 36);
						}
						// The fixed 50dp is always added on top of whichever sections are present,
						// so the tip ends below the header sections of the list.
						h+=CommonUtils.dip2px(this, 50);
						Log.i("wan_tip", "showtipForTopNews:  计算的height是"+h);
						activity_home_page_usertip.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,h));
					}
			 }
			 activity_home_page_usertip.setImageResource(R.drawable.user_tip_today_top);
			 // FIT_END puts the image's content at the bottom edge of the computed height, just
			 // above the news rows.
			 activity_home_page_usertip.setScaleType(ImageView.ScaleType.FIT_END);
			 count = count+1;
			 SharedPreferences.Editor editor = sp.edit();
			 editor.putInt("TOP_NEWS", count);
			 editor.commit();
			 setTabHostBackView(true);
		 }

	 }
	/**
	 * Passing true shows the back view in the tab host and false hides it; any exception, such as
	 * the tab host not existing yet, is printed and ignored.
	 */
	private void setTabHostBackView(boolean flag){
		try {
			View v = SQDTabHostActivity.tabactivity.findViewById(R.id.tabhost_backview);
			if(flag){
				v.setVisibility(View.VISIBLE);
			}else{
				v.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	 //往spf中实际存储的用户足迹数据
	 private void setUserData(){
		 // The footprint list is stored in reverse: the element at index i gets the number n =
		 // size - i, so with three items the last element is stored under "1" and the first under
		 // "3".
		 SharedPreferences userInfo = getSharedPreferences("sqd_myponint_info", SQDTabHostActivity.MODE_PRIVATE
				 + SQDTabHostActivity.MODE_MULTI_PROCESS);
		 userInfo.edit().clear();
		 for (int i = app.getMyFootPrintList().size() - 1; i >= 0; i--) {
			 // For each n, the column name goes under n, the type id under n written twice and the
			 // URL under n written three times; for n = 1 the keys are "1", "11" and "111".
			 userInfo.edit()
					 .putString(
							 String.valueOf(app.getMyFootPrintList().size() - i),
							 ((SQDServiceColumnModel) app.getMyFootPrintList().get(i)).getColumnname())
					 .commit();

			 userInfo.edit()
					 .putString(String.valueOf(app.getMyFootPrintList().size() - i)+String.valueOf(app.getMyFootPrintList().size() - i),
							 ((SQDServiceColumnModel) app.getMyFootPrintList().get(i)).getTypeid())
					 .commit();

			 userInfo.edit()
					 .putString(
							 String.valueOf(app.getMyFootPrintList().size() - i)+String.valueOf(app.getMyFootPrintList().size() - i)+String.valueOf(app.getMyFootPrintList().size() - i),
							 ((SQDServiceColumnModel) app.getMyFootPrintList().get(i)).getUrl())
					 .commit();
		 }
	 }
	 @Override
	 protected void onResume()
	 {
	  super.onResume();
	  try {
		app = (SQDApplication) getApplicationContext(); 	
		//保存用户足迹到本地
		setUserData();
		//判断是否在fragment中的adpater中点击过,未点击则更新adpater
		if(app.getHomepage_listview_onClickMessageString().equals("1")){
			app.setHomepage_listview_onClickMessageString("0");
		}else {
			if(app.getHomePageAdapter()!= null){
				app.getHomePageAdapter().notifyDataSetChanged();
			}else{
				//请求数据之前需要判断网络是否可用
				if(app.getAPPLinkNetworkValue().get("SQDHomePageActivity").equals("0")){
					String InterfaceUrlString = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl;
					SQDHttpUtils.asynGet(this,InterfaceUrlString, 1, refreshListView, activity_title_layout_default_process, layout_failure_Button);
					new SQDListViewSetOnRefreshListener(this,refreshListView , activity_title_layout_default_process, layout_failure_Button);
					new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", SQDHomePageActivity.this, refreshListView, 3);
				}

			}
		}
	  } catch (Exception e) {
		e.printStackTrace();
	  }
	 }
	 
	 private LinearLayout footView;
	 /**
	  * Assigned in onCreate from this activity.
	  */
	 private LayoutInflater inflater;
	
}
