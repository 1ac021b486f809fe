/*
 * Parses headline JSON in the background and shows it in a refresh list. One adapter, held in the
 * static SQDConstant.SQDHeaDLineadapter, is reused across task instances. The first successful run
 * creates that adapter and sets it on the list; later runs pass it with the new model to
 * SQDRefreshListAsyLogical.DispalyListView. A parse failure leaves the model null and only shows a
 * network-error toast.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDHeadLineAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDHeadlineOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDHeadLineAsyncTask extends AsyncTask<Void, Void, String> {
	public String InterfaceUrlString;
	public WalkCloudsRefreshListView refreshListView;
	public String moduleName;
	SQDHeadlineOneModel oneLayerModel;
	public Gson gson = new Gson();
	public Context mContext;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	SQDHeadLineAdapter adapter;
	String[] homePagelayoutLocationMessage;

	public SQDHeadLineAsyncTask(Context mContext,WalkCloudsRefreshListView refreshListView,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;

		execute();
	}
	// 解析数据
	@Override
	protected String doInBackground(Void... params) {
		try {
			// Any exception is swallowed; onPostExecute treats the resulting null model as a
			// network problem.
			oneLayerModel = gson.fromJson(InterfaceUrlString,
					SQDHeadlineOneModel.class);

		} catch (Exception e) {
		}		
		return InterfaceUrlString;
	}

	// 展示解析后的数据
	@Override
	protected void onPostExecute(String result) {
		if (oneLayerModel != null) {
			// The static adapter outlives this task, so the next run builds a fresh adapter only
			// if SQDConstant.SQDHeaDLineadapter has been cleared elsewhere.
			if (SQDConstant.SQDHeaDLineadapter == null) {
				adapter = new SQDHeadLineAdapter(mContext, oneLayerModel);
				SQDConstant.SQDHeaDLineadapter = adapter;
				
				refreshListView.setAdapter(SQDConstant.SQDHeaDLineadapter);
			} else {
				SQDRefreshListAsyLogical.DispalyListView(
						SQDConstant.SQDHeaDLineadapter, refreshListView,
						mContext, oneLayerModel);
			}
		} else {
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT)
					.show();
		}

	}
}
