/*
 * Shows a pull-to-refresh news list under a headline title. onCreate registers the activity and
 * stores the current pager in the application's page map under key 2. It then builds the list URL
 * from that pager and the device UUID, and starts an asynchronous fetch, also with key 2.
 * Pull-to-refresh, back-button and item-click handlers are attached to the same views, so the
 * number 2 ties the page map, the refresh listener and the fetch to this one list.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDHeadLineActivity extends SQDBaseActivity
{
	  /**
	   * Unlike the injected fields below, this list is looked up by id in onCreate, so it stays
	   * null until then.
	   */
	  WalkCloudsRefreshListView activity_receiving_address_layout_listview;
	  @ViewInject(id = R.id.activity_receiving_address_layout_newaddress_button)
	  Button activity_receiving_address_layout_newaddress_button;
	  @ViewInject(id = R.id.activity_title_layout_default_process)
	     RelativeLayout activity_title_layout_default_process;
	  @ViewInject(id = R.id.activity_title_layout_backimg)
	     ImageView activity_title_layout_backimg;
	   @ViewInject(id = R.id.activity_title_layout_more_share)
	  ImageView activity_title_layout_more_share;
	  @ViewInject(id = R.id.activity_user_layout_user_logined)
	  RelativeLayout activity_user_layout_user_logined;
	  @ViewInject(id = R.id.activity_title_layout_titlename)
	  TextView activity_title_layout_titlename;
	  
	  
	      SQDApplication app;
	      Button layout_failure_Button;
	 @Override
	 protected int getLayoutResId()
	 {
	  // This is the same layout the home page uses, so the list and failure-button ids found in
	  // onCreate come from it.
	  return R.layout.activity_homepage_layout;
	 }
	 @Override
	 protected void onCreate(Bundle savedInstanceState)
	 {
	  super.onCreate(savedInstanceState);
	  SQDActivityManager.getInstance().addActivity(this);
	  app = (SQDApplication) getApplicationContext(); 
	  activity_title_layout_titlename.setText(SQDInterFaceConstant.headLineName);
	  activity_title_layout_backimg.setVisibility(View.VISIBLE);
	  // Both views are fetched by hand after super.onCreate and must be set before the refresh
	  // listener and asynGet receive them.
	  layout_failure_Button = (Button)findViewById(R.id.activity_live_layout_default_Button);
	  activity_receiving_address_layout_listview = (WalkCloudsRefreshListView)findViewById(R.id.activity_live_layout_refresh_list);
	  
	  // Key 2 matches the key later handed to the refresh listener and to asynGet.
	  app.getPageHashMap().put(2, pager);
	  // The pager value is inserted between the second and third constant pieces; with pager 1 the
	  // URL ends in the third piece followed by "&squuid=<uuid>&typeid=1".
	  String InterfaceUrlString = SQDInterFaceConstant.SQDHeadLineOneInterface
	          + SQDInterFaceConstant.SQDHeadLineTwoInterface
	          + pager
	          + SQDInterFaceConstant.SQDHeadLinetThreeInterface
	          + "&squuid=" + app.getSQDUUID(this) + "&typeid=1";
	  Log.i("wan_jilin","新闻24小时请求路径" + InterfaceUrlString);
	  //listview的下拉刷新事件
	  new SQDListViewSetOnRefreshListener(this, activity_receiving_address_layout_listview, 2, activity_title_layout_default_process, layout_failure_Button);
	  new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", activity_title_layout_backimg, SQDHeadLineActivity.this);      
	  SQDHttpUtils.asynGet(this,InterfaceUrlString, 2, activity_receiving_address_layout_listview, activity_title_layout_default_process, layout_failure_Button);
	  // The item-click listener is attached by class name with selector 4, where the home page
	  // passes 3 for the same layout's list.
	  new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", SQDHeadLineActivity.this, activity_receiving_address_layout_listview, 4);
	 }	
	
}
