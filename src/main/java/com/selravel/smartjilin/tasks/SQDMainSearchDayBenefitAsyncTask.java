package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDMainSearchDayBenefitAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDMainSearchDayBenefitModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 搜索每日惠民: turns one page of products found by the main search into the result list. Started by reflection from SQDHttpUtils with this exact constructor; it runs as soon as it
 * is built. The first page creates the adapter (kept in SQDConstant.sqdMainSearchDayBenefitAdapter); later pages go
 * through SQDRefreshListAsyLogical, which replaces or appends the rows.
 */
public class SQDMainSearchDayBenefitAsyncTask extends AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public WalkCloudsRefreshListView refreshListView;
	public Gson gson = new Gson();
	SQDMainSearchDayBenefitModel oneLayerModel;
	Button layout_failure_Button;

	public SQDMainSearchDayBenefitAsyncTask(Context mContext,
			WalkCloudsRefreshListView refreshListView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;
		execute();
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDMainSearchDayBenefitModel.class);
		} catch (Exception e) {
			oneLayerModel = null;
		}
		return InterfaceUrlString;
	}

	@Override
	protected void onPostExecute(String result) {
		if (oneLayerModel == null) {
			refreshListView.onRefreshComplete();
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			return;
		}
		boolean empty = oneLayerModel.getData() == null || oneLayerModel.getData().isEmpty();
		if (SQDConstant.sqdMainSearchDayBenefitAdapter == null) {
			if (empty) {
				// Nothing on the first page: the empty-state picture is shown.
				layout_failure_Button.setVisibility(View.VISIBLE);
				layout_failure_Button.setBackgroundResource(R.drawable.search_none);
				refreshListView.onRefreshComplete();
				return;
			}
			layout_failure_Button.setVisibility(View.GONE);
			SQDConstant.sqdMainSearchDayBenefitAdapter = new SQDMainSearchDayBenefitAdapter(mContext, oneLayerModel);
			refreshListView.setAdapter(SQDConstant.sqdMainSearchDayBenefitAdapter);
			refreshListView.onRefreshComplete();
		} else {
			SQDRefreshListAsyLogical.DispalyListView(SQDConstant.sqdMainSearchDayBenefitAdapter,
					refreshListView, mContext, oneLayerModel);
		}
	}
}
