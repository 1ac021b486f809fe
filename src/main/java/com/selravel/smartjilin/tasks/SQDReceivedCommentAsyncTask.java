/*
 * Parses a JSON string into a SQDMyCommentOneModel of received comments and shows them in a
 * pull-to-refresh list. The constructor starts the task and parsing runs in the background. On the
 * UI thread, onPostExecute picks a branch by whether a model exists, whether its data list is
 * empty, and whether the static SQDConstant.SQDReceivedCommentAdapter is already set. That static
 * adapter is created by the first non-empty load and reused for later ones through
 * SQDRefreshListAsyLogical.DispalyListView.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDReceivedCommentAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDMyCommentOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 收到的评论异步请求
 * 
 */
public class SQDReceivedCommentAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public String moduleName;
	public Context mContext;
	public Gson gson = new Gson();

	SQDReceivedCommentAdapter adapter;
	SQDMyCommentOneModel oneLayerModel;
	String[] homePagelayoutLocationMessage;

	public WalkCloudsRefreshListView refreshListView;//新的解析listview
	RelativeLayout layout_default_process; // 正在加载......
	Button layout_failure_Button; // 请求失败或者评论为空

	/**
	 * 初始化Task，传入5个参数
	 * @param context
	 * @param message_list
	 * @param InterfaceUrlString
	 * @param layout_default_process_one
	 * @param layout_failure_Button
	 */
	public SQDReceivedCommentAsyncTask(Context context,
			WalkCloudsRefreshListView message_list,
			String InterfaceUrlString,
			RelativeLayout layout_default_process_one,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process_one;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = message_list;
		this.mContext = context;
		execute();
	}

	/**
	 * 执行后台线程队列，将服务器获取的json数据转化成实体类，用于列表数据接口展示
	 * @param params
	 * @return
	 */
	@Override
	protected String doInBackground(Void... params) {
		try {
			// Any exception leaves the model null, which onPostExecute reports with the
			// network-error toast.
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDMyCommentOneModel.class);
		} catch (Exception e) {

		}
		return InterfaceUrlString;
	}

	@Override
	protected void onPostExecute(String result) {

		// The size checks call getData on any non-null model, so a parsed model must carry a data
		// list. For example, a model with three items and no cached adapter creates one. With an
		// adapter cached, the same model goes to DispalyListView, and with zero items the empty
		// image is shown.
		if (oneLayerModel != null
				&& SQDConstant.SQDReceivedCommentAdapter == null
				&& oneLayerModel.getData().size() != 0) {
			adapter = new SQDReceivedCommentAdapter(mContext, oneLayerModel);
			SQDConstant.SQDReceivedCommentAdapter = adapter;
			refreshListView
					.setAdapter(SQDConstant.SQDReceivedCommentAdapter);
			refreshListView.onRefreshComplete();

		} else if (oneLayerModel != null
				&& SQDConstant.SQDReceivedCommentAdapter != null
				&& oneLayerModel.getData().size() != 0) {
			SQDRefreshListAsyLogical.DispalyListView(
					SQDConstant.SQDReceivedCommentAdapter,
					refreshListView, mContext, oneLayerModel);

		} else if (oneLayerModel != null
				&& oneLayerModel.getData().size() == 0) {

			// An empty list shows the failure button as the pinglun_none image and ends the
			// refresh state, leaving any cached adapter in place.
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.pinglun_none);
			refreshListView.onRefreshComplete();

		} else {

			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！",
					Toast.LENGTH_SHORT).show();
			
		}
	}

}
