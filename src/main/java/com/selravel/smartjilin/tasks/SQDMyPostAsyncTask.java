package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDMyPostAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDMyPostOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 我的帖子: turns one page of my posts into the post list. Started by reflection from SQDHttpUtils with this exact constructor; it runs as soon as it
 * is built. The first page creates the adapter (kept in SQDConstant.SQDMyPostdapter); later pages go
 * through SQDRefreshListAsyLogical, which replaces or appends the rows.
 */
public class SQDMyPostAsyncTask extends AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public WalkCloudsRefreshListView refreshListView;
	public Gson gson = new Gson();
	SQDMyPostOneModel oneLayerModel;
	Button layout_failure_Button;

	public SQDMyPostAsyncTask(Context mContext,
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
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDMyPostOneModel.class);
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
		boolean empty = oneLayerModel.getLists() == null || oneLayerModel.getLists().isEmpty();
		if (SQDConstant.SQDMyPostdapter == null) {
			if (empty) {
				// Nothing on the first page: the empty-state picture is shown.
				layout_failure_Button.setVisibility(View.VISIBLE);
				layout_failure_Button.setBackgroundResource(R.drawable.tiezi_none);
				refreshListView.onRefreshComplete();
				return;
			}
			layout_failure_Button.setVisibility(View.GONE);
			SQDConstant.SQDMyPostdapter = new SQDMyPostAdapter(mContext, oneLayerModel);
			refreshListView.setAdapter(SQDConstant.SQDMyPostdapter);
			refreshListView.onRefreshComplete();
		} else {
			SQDRefreshListAsyLogical.DispalyListView(SQDConstant.SQDMyPostdapter,
					refreshListView, mContext, oneLayerModel);
		}
	}
}
