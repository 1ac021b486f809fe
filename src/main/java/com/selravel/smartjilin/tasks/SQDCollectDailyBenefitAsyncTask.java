/*
 * Parses a JSON string of collected daily-benefit items in the background, then updates a
 * pull-to-refresh list on the UI thread. The JSON arrives in InterfaceUrlString, which
 * doInBackground hands to Gson. A static adapter in SQDConstant is shared across instances. The
 * first load that has items creates that adapter; later loads refresh through
 * SQDRefreshListAsyLogical. The constructor starts the task, and an AsyncTask can run only once,
 * so each load needs a new instance.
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
import com.selravel.smartjilin.adapters.SQDCollectDailyBenefitAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDDailyBenefitDetailsCollectOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 功能：收藏内容异步
 */
public class SQDCollectDailyBenefitAsyncTask extends
		AsyncTask<Void, Void, String> {

	/**
	 * Each instance creates its own Gson.
	 */
	public Gson gson = new Gson();// 解析引用
	SQDDailyBenefitDetailsCollectOneModel oneLayerModel;
	SQDCollectDailyBenefitAdapter adapter;
	SQDApplication app;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	String[] homePagelayoutLocationMessage;
	public Context mContext;
	public String moduleName;
	public String InterfaceUrlString;
	public WalkCloudsRefreshListView refreshListView;

	// 创建构造方法 用来传递值
	public SQDCollectDailyBenefitAsyncTask(Context mContext,
			WalkCloudsRefreshListView refreshListView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;
		// Runs at the end of construction, so every field that doInBackground and onPostExecute
		// read must already be assigned.
		execute();
	}

	@Override
	protected String doInBackground(Void... arg0) {
		// Any parse exception leaves oneLayerModel null, which onPostExecute treats as the
		// network-error case.
		try {
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDDailyBenefitDetailsCollectOneModel.class);
		} catch (Exception e) {
		}
		return InterfaceUrlString;
	}

	@Override
	protected void onPostExecute(String result) {
		app = (SQDApplication) mContext.getApplicationContext();
		// Four cases follow. Items with no shared adapter create and attach one. Items with an
		// existing adapter refresh through it. An empty product list shows the empty-collection
		// background. A null model shows the network-error background and a toast.
		if (oneLayerModel != null
				&& SQDConstant.SQDCollectDailyBenefitAdapter == null
				&& !oneLayerModel.getData().getProduct().toString()
						.equals("[]")) {
			// The edit button held by SQDApplication is shown only when there are items.
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			adapter = new SQDCollectDailyBenefitAdapter(mContext, oneLayerModel);
			SQDConstant.SQDCollectDailyBenefitAdapter = adapter;
			refreshListView.setAdapter(SQDConstant.SQDCollectDailyBenefitAdapter);
			refreshListView.onRefreshComplete();
		} else if (oneLayerModel != null
				&& SQDConstant.SQDCollectDailyBenefitAdapter != null
				&& !oneLayerModel.getData().getProduct().toString()
						.equals("[]")) {
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			SQDRefreshListAsyLogical.DispalyListView(
					SQDConstant.SQDCollectDailyBenefitAdapter, refreshListView,
					mContext, oneLayerModel);
		} else if (oneLayerModel != null
				&& oneLayerModel.getData().getProduct().toString().equals("[]")) {
			layout_failure_Button.setVisibility(View.VISIBLE);
			// 异常显示处理
			layout_failure_Button
					.setBackgroundResource(R.drawable.shoucang_none);
			refreshListView.onRefreshComplete();
			// An adapter is stored even for empty data, so the next load that has items takes the
			// refresh branch rather than creating a new one.
			adapter = new SQDCollectDailyBenefitAdapter(mContext, oneLayerModel);
			SQDConstant.SQDCollectDailyBenefitAdapter = adapter;
		} else {
			layout_failure_Button.setVisibility(View.VISIBLE);
			// 异常显示处理
			layout_failure_Button.setBackgroundResource(R.drawable.wifi_none);
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
