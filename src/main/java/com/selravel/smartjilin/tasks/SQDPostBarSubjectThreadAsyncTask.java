/*
 * Parses a JSON string into a SQDPostBarDetailsListOneModel for a post's detail list, copies its
 * share data into static SQDConstant fields and binds the list. Like the other list tasks, it
 * keeps one adapter in the static SQDConstant.SQDPostBarSubjectThreadAdapter. The first load with
 * a non-null list creates that adapter with the optional delete listener, and later loads reuse it
 * through SQDRefreshListAsyLogical.DispalyListView. Only the five-argument constructor starts the
 * task; the one taking a DeletePostBarItemListener leaves execute to the caller.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDPostBarSubjectThreadAdapter;
import com.selravel.smartjilin.callback.DeletePostBarItemListener;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDPostBarDetailsListOneModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 贴子文章详情
 * 
 */
public class SQDPostBarSubjectThreadAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public String InterfaceReturnString = "";
	public String moduleName;
	public Context mContext;
	public int page = 1;
	public Gson gson = new Gson();
	SQDPostBarSubjectThreadAdapter adapter;
	SQDPostBarDetailsListOneModel oneLayerModel;
	/**
	 * Passed to the adapter only when this task creates it. Once the static adapter exists, a
	 * listener given to a later task does not reach it.
	 */
	private DeletePostBarItemListener mListener;//自定义listener

	public WalkCloudsRefreshListView refreshListView;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;

	public SQDPostBarSubjectThreadAsyncTask(Context context,
			WalkCloudsRefreshListView refreshListView,
			String interfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = interfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = context;
		new SQDHttpUtils();
		execute();
	}

	/**
	 * Does not call execute, so the caller must start the task after construction, and only once.
	 */
	public SQDPostBarSubjectThreadAsyncTask(Context context,
			WalkCloudsRefreshListView refreshListView,
			String interfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button,
			DeletePostBarItemListener deletePostBarItemListener) {
		this.InterfaceUrlString = interfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = context;
		new SQDHttpUtils();
		this.mListener = deletePostBarItemListener;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {

			// Any exception is swallowed and leaves oneLayerModel null. onPostExecute then binds
			// nothing and shows no error message.
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDPostBarDetailsListOneModel.class);

		} catch (Exception e) {

		}
//使用gson将接口中的json转化成java对象，实现java和json的转化
		return InterfaceReturnString;
	}

	@Override
	protected void onPostExecute(String result) {
		// A null model or missing share data throws inside this block and is caught. The four
		// static share fields then keep whatever an earlier task stored there.
		try {
			SQDConstant.ShareImageUrl = oneLayerModel.getShareData().getIcon();
			SQDConstant.ShareContent = oneLayerModel.getShareData().getDesc();
			SQDConstant.ShareLinkUrl = oneLayerModel.getShareData().getLink();
			SQDConstant.ShareTitleString = oneLayerModel.getShareData()
					.getTitle();
		} catch (Exception e) {
		} 

		// Creating the adapter also needs getData and its getLists to be non-null. A model without
		// a list reaches the second branch only when an adapter is already cached; otherwise
		// nothing happens.
		if (oneLayerModel != null
				&& SQDConstant.SQDPostBarSubjectThreadAdapter == null//初始化是空的
				&& oneLayerModel.getData() != null
				&& oneLayerModel.getData().getLists() != null) {
			adapter = new SQDPostBarSubjectThreadAdapter(mContext,
					oneLayerModel, mListener);
			SQDConstant.SQDPostBarSubjectThreadAdapter = adapter;
			refreshListView
					.setAdapter(SQDConstant.SQDPostBarSubjectThreadAdapter);
		} else if (oneLayerModel != null
				&& SQDConstant.SQDPostBarSubjectThreadAdapter != null) {
			SQDRefreshListAsyLogical.DispalyListView(
					SQDConstant.SQDPostBarSubjectThreadAdapter,
					refreshListView, mContext, oneLayerModel);
		}
	}

}
