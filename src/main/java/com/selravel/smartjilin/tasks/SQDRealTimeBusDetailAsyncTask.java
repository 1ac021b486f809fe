/*
 * Holds a horizontal list view and two status views for the bus detail screen, and runs a task
 * with a single background step. The constructor starts it at once. doInBackground does no work
 * and returns the empty InterfaceReturnString. onPostExecute, on the UI thread, only replaces
 * oneLayerModel with a new SQDHomePageOneModel.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.models.SQDHomePageOneModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.views.WalkCloudsHorizontalListView;

/**
 * 实时公交详情异步任务
 * 
 */
public class SQDRealTimeBusDetailAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public String InterfaceReturnString = "";
	public String moduleName;
	public Context mContext;
	public int page = 1;
	public Gson gson = new Gson();

	SQDHomePageOneModel oneLayerModel;

	WalkCloudsHorizontalListView horizon_listview;
	// 公交上行和下行视图
	RelativeLayout layout_default_process;
	// 网络异常视图
	Button layout_failure_Button;

	// 加载失败视图

	public SQDRealTimeBusDetailAsyncTask(Context context,
			WalkCloudsHorizontalListView layout, String interfaceUrlString,
			RelativeLayout layout_default_process, Button layout_failure_Button) {
		this.InterfaceUrlString = interfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.horizon_listview = layout;
		this.mContext = context;
		new SQDHttpUtils();
		// Because execute runs in the constructor, each instance runs once; build a new task to
		// load again.
		execute();
	}

	@Override
	protected String doInBackground(Void... params) {

		return InterfaceReturnString;
	}

	@Override
	protected void onPostExecute(String result) {

		oneLayerModel = new SQDHomePageOneModel();
	}

}
