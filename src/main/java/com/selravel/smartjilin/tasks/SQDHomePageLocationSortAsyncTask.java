/*
 * Reuses SQDHomePageAsyncTask's constructor, which starts the task, but replaces both callbacks.
 * doInBackground splits the comma-separated InterfaceUrlString into a list stored on
 * SQDApplication, and onPostExecute does nothing. Because these overrides are what run, no
 * home-page JSON is parsed, no list is shown and no error toast appears.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.application.SQDApplication;
import com.qdxwView.listView.WalkCloudsRefreshListView;

import java.util.ArrayList;

public class SQDHomePageLocationSortAsyncTask extends SQDHomePageAsyncTask {
	public SQDHomePageLocationSortAsyncTask(Context mContext,
                                            WalkCloudsRefreshListView refreshListView,
                                            String InterfaceUrlString, RelativeLayout layout_default_process,
                                            Button layout_failure_Button) {
		// 父类构造方法中已经调用了execute()
		super(mContext, refreshListView, InterfaceUrlString,
				layout_default_process, layout_failure_Button);
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;
	}
	// 拆分并保存主页布局位置信息
	@Override
	protected String doInBackground(Void... arg0) {
		// String.split drops trailing empty strings, so "a,b,," yields [a, b], while "a,,b" keeps
		// the empty middle entry.
		homePagelayoutLocationMessage = InterfaceUrlString.split(",");
		// mContext must have an SQDApplication as its application context.
		SQDApplication application = (SQDApplication) mContext.getApplicationContext();
		ArrayList<String> homepageLocationMesshomepage = new ArrayList<String>();
		for(int i = 0;i < homePagelayoutLocationMessage.length;i++){
			homepageLocationMesshomepage.add(homePagelayoutLocationMessage[i]);
		}
		application.setHomepageLocationMesshomepage(homepageLocationMesshomepage);
		return null;
	}

	// 只保存位置信息，不展示列表，也不提示网络异常
	@Override
	protected void onPostExecute(String result) {
	}

}
