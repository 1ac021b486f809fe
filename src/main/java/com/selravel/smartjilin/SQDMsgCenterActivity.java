/*
 * Shows two message lists in a ViewPager, both built from one fragment class and told apart by a
 * "type" argument of 1 or 2. Two tab labels switch pages, and an image cursor slides under the
 * selected tab. The order in onCreate matters: the cursor offset and image width are measured
 * during data setup and read when the page listener is built afterwards. Opening the second page
 * checks for a login token and, without one, shows a dialog that returns to the first page.
 */
package com.selravel.smartjilin;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.SQDViewPagerAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.dialogs.SimpleContentYesDialog;
import com.selravel.smartjilin.fragments.SQDMsgCenterFragment;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;

public class SQDMsgCenterActivity extends BaseActiviity{
	SQDViewPagerAdapter adapter;
	ViewPager activity_msg_center_viewpager;
	TextView msg_center_tab_one,msg_center_tab_two;
	ImageView msg_center_red_img_cursor,activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	/**
	 * Left margin in pixels that centers the cursor image under the first tab; it stays 0 until
	 * initcursorloc runs.
	 */
	private int offset = 0;
	private int tabindex = 0;
	private int curimgwidth = 0;
	SQDApplication app;
	
	/**
	 * Recent times for the two lists, parsed from stored strings in initdata and exposed through
	 * the getters below.
	 */
	private int uptTimeForSys = 0;
	private int uptTimeForUser = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (SQDApplication) getApplicationContext();
		initview();
		initdata();
		initlistener();
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_msg_center_layout;
	}
	
	private void initview() {
		activity_msg_center_viewpager=(ViewPager) findViewById(R.id.activity_msg_center_viewpager);
		msg_center_tab_one=(TextView) findViewById(R.id.msg_center_tab_one);
		msg_center_tab_two=(TextView) findViewById(R.id.msg_center_tab_two);
		msg_center_red_img_cursor = (ImageView) findViewById(R.id.msg_center_red_img_cursor);
		activity_title_layout_titlename=(TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_title_layout_backimg=(ImageView) findViewById(R.id.activity_title_layout_backimg);
	
	}
	
	public int getUptTimeForSys(){
		return uptTimeForSys;
	}
	
	public int getUptTimeForUser(){
		return uptTimeForUser;
	}
	
	/**
	 * The stored time strings must parse as integers, or Integer.parseInt throws and the activity
	 * fails to start. Tabs are added in order, so type 1 is page 0 and type 2 is page 1.
	 */
	private void initdata() {
		SharedPrefernecesUtil.setMsgCountData_MsgIsRead(this);
		activity_title_layout_titlename.setText("消息中心");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new SQDActivityBackOnClickListener(this, null));
		
		//获取时间
		uptTimeForSys = Integer.parseInt(SharedPrefernecesUtil.getRecentTime_MsgCenter_systemMsg(this));
		uptTimeForUser = Integer.parseInt(SharedPrefernecesUtil.getRecentTime_MsgCenter_userMsg(this));
		
		
		
		adapter=new SQDViewPagerAdapter(getSupportFragmentManager(), this, true);
		Bundle bundle1=new Bundle();
		bundle1.putInt("type",1);
		adapter.addTab(SQDMsgCenterFragment.class,bundle1);

		Bundle bundle2=new Bundle();
		bundle2.putInt("type",2);
		adapter.addTab(SQDMsgCenterFragment.class,bundle2);
		activity_msg_center_viewpager.setAdapter(adapter);
		initcursorloc();
	}
	
	private void showLoginDialog(){
		String token;
		// A missing login model counts as an empty token; only an empty token opens the dialog.
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		}else{
			token = app.getSQDLoginOneModel().getToken();
		}
		if ("".equals(token)) {
			final SimpleContentYesDialog dialog=new SimpleContentYesDialog(this, "提示：请先登陆", "确定");
			dialog.setClicklistener(new SimpleContentYesDialog.ClickListenerInterface() {
				
				@Override
				public void doYes() {
					// Moving back to page 0 fires onPageSelected again, which slides the cursor
					// back.
					activity_msg_center_viewpager.setCurrentItem(0);
					dialog.dismiss();
				}
			});
			
			dialog.show();
		}
	}
	
	private void initlistener() {
		activity_msg_center_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// This is evaluated once, when the listener is created, using values initcursorloc
			// already set. Example: a 1080 px screen and a 100 px image give offset 220, so offone
			// is 220 * 2 + 100 = 540, the distance between the two cursor spots.
			int offone=offset * 2 + curimgwidth;
			@Override
			public void onPageSelected(int arg0) {
				Animation animation = null;
				Log.i("wan_study", "offone: "+offone);
				switch (arg0) {
				case 0:
					animation = new TranslateAnimation(offone, 0, 0, 0);
					break;
				case 1:
					animation = new TranslateAnimation(0, offone, 0, 0);
					showLoginDialog();
					break;
				}
				// FillAfter keeps the cursor at the animation's end position instead of snapping
				// back.
				animation.setFillAfter(true);
				animation.setDuration(300);
				msg_center_red_img_cursor.startAnimation(animation);
				tabindex = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		msg_center_tab_one.setOnClickListener(new clicklistener(0));
		msg_center_tab_two.setOnClickListener(new clicklistener(1));
	}
	
	private void initcursorloc()
	{
		curimgwidth = ((BitmapFactory.decodeResource(getResources(),
				R.drawable.detail_line)).getWidth());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		// This centers the image within the left half of the screen: (1080 / 2 - 100) / 2 = 220.
		offset = (screenW / 2 - curimgwidth) / 2;
		Log.i("wan_study", "offset: "+offset+"screenW :"+screenW+"curimgwidth :"+curimgwidth);
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		msg_center_red_img_cursor.setImageMatrix(matrix);
	}
	
	/**
	 * Maps a tab label to its page index; changing the page lets the page listener move the cursor
	 * and run the login check.
	 */
	class clicklistener implements View.OnClickListener{
		int type = 0;
		public clicklistener(int type){
			this.type=type;
		}
		@Override
		public void onClick(View v) {
			activity_msg_center_viewpager.setCurrentItem(type);
		}
		
	}

}
