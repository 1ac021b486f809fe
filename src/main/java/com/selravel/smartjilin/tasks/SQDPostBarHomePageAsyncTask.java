/*
 * Turns a JSON string into a SQDPostBarListOneModel and shows it in a pull-to-refresh list. The
 * constructor stores the views and starts the task itself, so callers must not call execute again.
 * Parsing runs on the background thread and the result is applied on the UI thread. The list
 * adapter is held in the static SQDConstant.SQDPostBarHomePageAdapter and shared by every
 * instance. The first successful parse creates it, and later ones pass their model and that cached
 * adapter to SQDRefreshListAsyLogical.DispalyListView.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selravel.smartjilin.adapters.SQDPostBarHomePageAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDPostBarListOneModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 贴吧列表页面 SQDPostBarHomePageAdapter适配器
 *
 */
public class SQDPostBarHomePageAsyncTask extends
		AsyncTask<Void, Void, String> {

	/**
	 * Holds the JSON text that doInBackground parses directly, not an address to fetch from.
	 */
	public String InterfaceUrlString;
	public String InterfaceReturnString = "";
	public String moduleName;
	public Context mContext;
	public int page = 1;
	public Gson gson = new Gson();
	SQDPostBarHomePageAdapter adapter;//贴吧列表页面 SQDPostBarHomePageAdapter适配器
	SQDPostBarListOneModel oneLayerModel;
//解析数据的模型1
	
	public WalkCloudsRefreshListView refreshListView;//新的解析listview
	RelativeLayout layout_default_process;//网络异常
	Button layout_failure_Button;//加载失败

	public SQDPostBarHomePageAsyncTask(Context context,
			WalkCloudsRefreshListView refreshListView,
			String interfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {

		this.InterfaceUrlString = interfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = context;
		new SQDHttpUtils();
		// Because the task starts here, it runs as soon as it is built. AsyncTask throws
		// IllegalStateException if execute is called a second time on the same instance.
		execute();//下载
	}


	@Override
	protected String doInBackground(Void... params) {//doInBackground(Void ...
		// params) 中执行具体的后台线程任务，
		// 该方法将接受输入参数和返回计算结果。
		// 在执行过程中可以调用publishProgress((Progress)progress)来更新任务的进度。

		try {
			// Malformed JSON leaves the model null, which onPostExecute reports with a toast.
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDPostBarListOneModel.class);
		} catch (JsonParseException e) {
			oneLayerModel = null;
		}
//使用gson将接口中的json转化成java对象，实现java和json的转化
		return InterfaceReturnString;
	}

	/**
	 * The branch depends on whether parsing produced a model and whether the shared adapter exists
	 * yet. For example, a first load with valid JSON builds the adapter, a later refresh reuses
	 * it, and a null model only shows the network-error toast.
	 */
	@Override
	protected void onPostExecute(String result) {

		if (oneLayerModel != null
				&& SQDConstant.SQDPostBarHomePageAdapter == null) {
			adapter = new SQDPostBarHomePageAdapter(mContext, oneLayerModel);
			SQDConstant.SQDPostBarHomePageAdapter = adapter;
			refreshListView
					.setAdapter(SQDConstant.SQDPostBarHomePageAdapter);
		} else if (oneLayerModel != null
				&& SQDConstant.SQDPostBarHomePageAdapter != null) {
			SQDRefreshListAsyLogical.DispalyListView(
					SQDConstant.SQDPostBarHomePageAdapter,
					refreshListView, mContext, oneLayerModel);
		} else {
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
