/*
 * Shows the signed-in user's own posts in a pull-to-refresh list and lets them delete several at
 * once. onCreate builds the list URL from the current page, the login token and the device id. It
 * hands that URL, the list and its progress and failure views to SQDHttpUtils.asynGet, and wires
 * refresh, item clicks and the back image through listener objects. The edit button switches
 * between a selection mode and a delete step. The chosen row positions live in a list on the
 * application object, and the rows live in the shared static adapter SQDConstant.SQDMyPostdapter;
 * onResume repeats the load once that adapter exists.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.SQDReceivingAddressAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 帖子模块	我的发帖
 */
public class SQDMyPostActivity extends SQDBaseActivity {

	@ViewInject(id = R.id.activity_my_post_edit_button)
	Button activity_my_post_edit_imageview;
	/**
	 * Has no ViewInject annotation; onCreate assigns it with findViewById after the base class has
	 * set the layout.
	 */
	WalkCloudsRefreshListView activity_my_post_layout_listview;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_default_process)
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;
	SQDReceivingAddressAdapter receivingAddressAdapter;
	SQDApplication app;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_my_post_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplication();
		activity_title_layout_titlename.setText("我的发帖");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		// Hidden at start; the same button is then given to the application object and to the
		// first load call below.
		activity_my_post_edit_imageview.setVisibility(View.GONE);
		
		app.setActivity_my_post_edit_imageview(activity_my_post_edit_imageview);

		activity_my_post_layout_listview = (WalkCloudsRefreshListView) findViewById(R.id.activity_my_post_layout_listview);
		layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);

		// Stores the current page under key 6, the same number the refresh listener below is built
		// with.
		app.getPageHashMap().put(6, pager);
		// The query joins the constant fragments around pager, then the login token and the squuid
		// parameter; getSQDLoginOneModel() must already return a model here or the getToken() call
		// throws.
		String InterfaceUrlString = SQDInterFaceConstant.SQDMyPostInterface + SQDInterFaceConstant.SQDHeadLineTwoInterface + pager + SQDInterFaceConstant.SQDHeadLinetThreeInterface
				+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface + app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(SQDMyPostActivity.this);
		SQDListViewSetOnRefreshListener sqdListViewSetOnRefreshListener = new SQDListViewSetOnRefreshListener(SQDMyPostActivity.this, activity_my_post_layout_listview, 6,
				activity_title_layout_default_process, layout_failure_Button);
		// The listener class is named by a string, so renaming that class must be matched in this
		// literal.
		SQDViewSetOnClickReflection sqdViewSetOnClickReflection = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDMyPostActivity.this);
		// This first load also receives the edit button, unlike the reload in onResume.
		SQDHttpUtils.asynGet(1, SQDMyPostActivity.this, InterfaceUrlString, activity_my_post_layout_listview, activity_title_layout_default_process, layout_failure_Button,
				activity_my_post_edit_imageview);
		// Item clicks go through the listener class named here; the value 12 is passed through
		// unchanged.
		SQDListViewSetOnItemClickReflection sqdListViewSetOnItemClickReflection = new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener",
				SQDMyPostActivity.this, activity_my_post_layout_listview, 12);
		SQDViewSetOnClickReflection sqdViewSetOnClickReflection2 = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDMyPostActivity.this);
		//编辑状态	
		activity_my_post_edit_imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The button's own text is the mode flag: "编辑" means the list is not yet in
				// selection mode.
				if (activity_my_post_edit_imageview.getText().toString().equals("编辑")) {
		    		//点击编辑按钮
		    		app.setMyPostSendValue("1");
		    		activity_my_post_edit_imageview.setText("删除");
		    		SQDConstant.SQDMyPostdapter.notifyDataSetChanged();
		    		
				}else {
					// 点击删除，编辑按钮
					activity_my_post_edit_imageview.setText("编辑");
					// Leaving selection mode sets the value back to "0" before the chosen rows are
					// removed.
					app.setMyPostSendValue("0");
		    		//删除选择元素或数据
		    		int total = 0;
		    		
		    		// With nothing chosen, only the redraw below runs and no request is made.
		    		if (app.getSQDMyPostDeletePositonArrayList().size() != 0) {
						// Removal assumes the positions are in ascending order: each earlier
						// removal shifts later rows down by one, so subtracting total (the count
						// removed so far) gives the current index. For example, chosen positions 1
						// and 3 remove index 1, then index 3 - 1 = 2. Position 0 can only come
						// first in that order, when total is still 0.
						for (int i = 0; i < app.getSQDMyPostDeletePositonArrayList().size(); i++) {
							int deletePositon = app.getSQDMyPostDeletePositonArrayList().get(i);
							if (deletePositon == 0) {
								SQDConstant.SQDMyPostdapter.getModel().getLists().remove(deletePositon);
								total++;
							}else {
								SQDConstant.SQDMyPostdapter.getModel().getLists().remove(deletePositon-total);
								total++;
							}							
						}
						// After the local removals one asynGet call is made with only this
						// activity, and then the shared position list is cleared so the next round
						// starts empty.
						SQDHttpUtils.asynGet(SQDMyPostActivity.this);
						app.getSQDMyPostDeletePositonArrayList().clear();
					}
		    		SQDConstant.SQDMyPostdapter.notifyDataSetChanged();
					
				}
			}
		});
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this reload happens on first opening too
		// whenever the shared adapter was already set earlier.
		if (SQDConstant.SQDMyPostdapter != null) {
			String InterfaceUrlString = SQDInterFaceConstant.SQDMyPostInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface + pager
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface + SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
					+ app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(SQDMyPostActivity.this);

			SQDListViewSetOnRefreshListener sqdListViewSetOnRefreshListener = new SQDListViewSetOnRefreshListener(SQDMyPostActivity.this, activity_my_post_layout_listview, 6,
					activity_title_layout_default_process, layout_failure_Button);
			SQDViewSetOnClickReflection sqdViewSetOnClickReflection = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_title_layout_backimg, SQDMyPostActivity.this);
			// Same request as in onCreate, but without the edit button.
			SQDHttpUtils.asynGet(1, SQDMyPostActivity.this, InterfaceUrlString, activity_my_post_layout_listview, activity_title_layout_default_process, layout_failure_Button);
			SQDListViewSetOnItemClickReflection sqdListViewSetOnItemClickReflection = new SQDListViewSetOnItemClickReflection(
					"com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", SQDMyPostActivity.this, activity_my_post_layout_listview, 12);
			SQDViewSetOnClickReflection sqdViewSetOnClickReflection2 = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_title_layout_backimg, SQDMyPostActivity.this);
		}
	}
}
