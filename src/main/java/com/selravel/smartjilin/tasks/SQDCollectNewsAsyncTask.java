package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.CollectNewsListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.CollectNewsRoot;
import com.selravel.smartjilin.models.SQDNewsCollectOneModel;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDCollectNewsAsyncTask extends AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public String moduleName;
	public WalkCloudsRefreshListView refreshListView;
	public Gson gson = new Gson();
	SQDNewsCollectOneModel oneLayerModel;
	String[] homePagelayoutLocationMessage;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	CollectNewsListAdapter mAdapter;
	CollectNewsRoot mRoot;
	SQDApplication app;

	// 我已经启动了数据请求线程

	public SQDCollectNewsAsyncTask(Context mContext,
			WalkCloudsRefreshListView refreshListView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {

		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;
		execute();

	}

	@Override
	protected String doInBackground(Void... params) {
		Log.i("zxl", "从收藏传入的数据是"+InterfaceUrlString);
		mRoot = GsonEx.fromJson(InterfaceUrlString, CollectNewsRoot.class);
		return InterfaceUrlString;

	}

	@Override
	protected void onPostExecute(String result) {
		// 我获得了doInBackground数据，以此来设定ListView的内容
		app = (SQDApplication) mContext.getApplicationContext();
		if (mRoot != null && SQDConstant.sCollectNewsListAdapter == null
				&& mRoot.getData() != null
				&& mRoot.getData().getNews() != null) {// 当适配器为空并且获取的数据不为空时 界面相应效果
			Log.i("zxl", "onPostExecute: 1");
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			layout_failure_Button.setVisibility(View.GONE);
			mAdapter = new CollectNewsListAdapter(mContext, mRoot);
			SQDConstant.sCollectNewsListAdapter = mAdapter;
			refreshListView.setAdapter(mAdapter);
			refreshListView.onRefreshComplete();
		} else if (mRoot != null
				&& SQDConstant.sCollectNewsListAdapter != null
				&& mRoot.getData() != null
				&& mRoot.getData().getNews() != null) {// 当适配器有值并且获取的数据不为空时
		      Log.i("zxl", "onPostExecute: 12");
			layout_failure_Button.setVisibility(View.GONE);
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			SQDRefreshListAsyLogical.DispalyListView(
					SQDConstant.sCollectNewsListAdapter, refreshListView,
					mContext, mRoot);
		}  else if (mRoot != null && "success".equals(mRoot.getResult())&&
				mRoot.getData()!=null&&
				mRoot.getData().getNews()==null
				) {// 动态请求为空数据时
			Log.i("zxl", "onPostExecute: 123");
			refreshListView.onRefreshComplete();
			Toast.makeText(mContext, "没有更多数据，请稍后再试", Toast.LENGTH_SHORT)
			.show();
		} else if (mRoot != null && mRoot.getData() == null){// 当首次登陆时没有数据
			Log.i("zxl", "onPostExecute: 1234");
			Log.i("wan_gone", "equals(\"[]\")" + this.getClass().getSimpleName());
			app.getActivity_my_post_edit_button()
					.setVisibility(View.GONE);
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.shoucang_none);
			refreshListView.onRefreshComplete();
			mAdapter = new CollectNewsListAdapter(mContext, mRoot);
			SQDConstant.sCollectNewsListAdapter = mAdapter;
		} else{// 网络异常或mRoot为空的情况
			Log.i("zxl", "onPostExecute: 12345");
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button
					.setBackgroundResource(R.drawable.wifi_none);
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT)
			.show();
			refreshListView.onRefreshComplete();
		}
	}
}
