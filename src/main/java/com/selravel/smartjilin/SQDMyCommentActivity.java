/*
 * Lists comments related to the user in a pull-to-refresh list, loaded page by page through an
 * asynchronous task, 15 items per request. The task is created once in initdata and re-run by both
 * refresh gestures. page holds the next page to request and advances only after a non-empty
 * result. Pulling down resets the page and drops the adapter so the next result rebuilds the list;
 * pulling up appends to it.
 */
package com.selravel.smartjilin;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.adapters.SQDAboutMeBulletinListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDFragmentBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDAboutMeBulletinDataModel;
import com.selravel.smartjilin.models.SQDAboutMeBulletinResultModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.tasks.GetAboutMeBulletinResultTask;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;

public class SQDMyCommentActivity extends SQDFragmentBaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{

	SQDAboutMeBulletinListAdapter adapter=null;
	WalkCloudsRefreshListView about_me_list;
	SQDApplication app;
	/**
	 * Example: after the first non-empty result page becomes 2, so the next pull up requests page
	 * "2" with size "15".
	 */
	int pagesize=15;
	int page=1;
	GetAboutMeBulletinResultTask task;
	ArrayList<SQDAboutMeBulletinDataModel> adapterlist;
	ImageView about_me_list_tip_img;
	ImageView activity_title_layout_backimg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_comment_layout);
		ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
		View parentView = contentFrameLayout.getChildAt(0);
		if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			parentView.setFitsSystemWindows(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			tintManager.setTintColor(Color.parseColor("#ffffff"));
		}
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplication();
		((TextView) findViewById(R.id.activity_title_layout_titlename)).setText("与我相关");
		ImageView activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);	
		about_me_list = (WalkCloudsRefreshListView) findViewById(R.id.about_me_list);
		// Flips the mode set by the layout: BOTH becomes pull-from-start only, and any other mode
		// becomes BOTH.
		about_me_list.setMode(about_me_list.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START
				: PullToRefreshBase.Mode.BOTH);	
		about_me_list.setOnRefreshListener(this);
		
		about_me_list_tip_img = ( ImageView ) findViewById(R.id.about_me_list_tip_img);

		
		initdata();

		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, this);
	}
	
	private void initdata(){
		SharedPrefernecesUtil.setMsgCountData_CommentIsRead(this);
		task=new GetAboutMeBulletinResultTask(this, new GetAboutMeBulletinResultTask.MyInterface() {
			
			@Override
			public void onsucess(SQDAboutMeBulletinResultModel data) {
				about_me_list.onRefreshComplete();

				// A null or empty data list means there are no rows. On page 1 a placeholder image
				// is shown; on later pages a toast says there is nothing more.
				if(data.getData()!=null&&data.getData().size()>0){
					page++;
					about_me_list_tip_img.setVisibility(View.GONE);
					
					// A null adapter means the first page since opening or since a pull down. Only
					// then is a new adapter built and the result's time saved. adapterlist is the
					// same list object given to the adapter, so later pages are appended to it
					// before notifying.
					if(adapter==null){
						adapterlist=data.getData();
						adapter=new SQDAboutMeBulletinListAdapter(SQDMyCommentActivity.this, data.getData());
						about_me_list.setAdapter(adapter);
						SharedPrefernecesUtil.setMsgCountData_AboutmeReadTime(SQDMyCommentActivity.this, data.getTime());
					}else{
						adapterlist.addAll(data.getData());
						adapter.notifyDataSetChanged();
					}
					
				}else{
					if(page==1){
						about_me_list_tip_img.setVisibility(View.VISIBLE);
						about_me_list_tip_img.setBackgroundResource(R.drawable.user_prompt);
					}else{
						Toast.makeText(SQDMyCommentActivity.this, "没有更多消息，请稍后刷新", Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onfault(String errcode, String msg) {
				// The refresh indicator is closed on failure as well, so the list leaves its
				// refreshing state.
				about_me_list.onRefreshComplete();
				Toast.makeText(SQDMyCommentActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
		task.excute(""+page, ""+pagesize);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed here, and menu does nothing. Every other key goes to the
		// superclass.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Resets the send-comment value to "0" and refreshes the static adapter, if one
			// exists, before closing.
			app.setSendCommentValue("0");
			if (SQDConstant.SQDSendCommentAdapter != null)
				SQDConstant.SQDSendCommentAdapter.notifyDataSetChanged();
			SQDMyCommentActivity.this.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Exceptions from the jump check are swallowed without logging, so restoration still
		// completes.
		try {
			SQDActivityJumpLogical.welcomeDoAcivity(SQDMyCommentActivity.this,
					SQDWelcomeActivity.class);// 判断销毁时是否处于欢迎页
		} catch (Exception e) {
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting page and adapter makes the next success build a new adapter on a fresh list
		// instead of appending to the old rows.
		page=1;
		adapter=null;
		task.excute(""+page, ""+pagesize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		task.excute(""+page, ""+pagesize);
	}
	
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		// Uses the same toggle as the collection screen: set or clear translucent status, then
		// write the attributes back.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
