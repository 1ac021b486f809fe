/*
 * Binds a SQDRealTimeBusSearchAdapter to the bus search ListView once a background step finishes.
 * The constructor starts the task, and doInBackground does no work and returns the empty
 * InterfaceReturnString. On the UI thread, onPostExecute sets oneLayerModel to a new
 * SQDHomePageOneModel and attaches a fresh adapter built from the context alone.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDRealTimeBusSearchAdapter;
import com.selravel.smartjilin.models.SQDHomePageOneModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * 实时公交下方搜索列表数据
 * 
 */
public class SQDRealTimeBusSearchAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public String InterfaceReturnString = "";
	public String moduleName;
	public Context mContext;
	public int page = 1;
	public Gson gson = new Gson();

	SQDHomePageOneModel oneLayerModel;

	public ListView listView;
	// 线路列表
	RelativeLayout layout_default_process;
	// 网络异常视图
	Button layout_failure_Button;

	// 加载失败视图

	public SQDRealTimeBusSearchAsyncTask(Context context, ListView layout,
			String interfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = interfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.listView = layout;
		this.mContext = context;
		new SQDHttpUtils();
		execute();
	}

	@Override
	protected String doInBackground(Void... params) {

		return InterfaceReturnString;
	}

	@Override
	protected void onPostExecute(String result) {
		oneLayerModel = new SQDHomePageOneModel();
		// Each run replaces the list's adapter with a new one; unlike the other list tasks here,
		// no adapter is cached in SQDConstant.
		listView.setAdapter(new SQDRealTimeBusSearchAdapter(mContext));

	}

}
