package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDMyCollectionAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDMyCollectionOneModel;
import com.qdxwView.swipelistview.SwipeListView;

/**
 * 我的收藏: turns the collection reply (news and products) into the swipe list. Started by
 * reflection from SQDHttpUtils with one of these exact constructors (the one ending in an int is
 * the reload after a delete); it runs as soon as it is built. The adapter is kept on the
 * application so a delete can refresh it.
 */
public class SQDMyCollectionAsynTask extends AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public SwipeListView listView;
	public Gson gson = new Gson();
	SQDMyCollectionOneModel oneLayerModel;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;

	public SQDMyCollectionAsynTask(Context mContext, SwipeListView listView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.listView = listView;
		this.mContext = mContext;
		execute();
	}

	/**
	 * The reload after deleting the collected item with this id.
	 */
	public SQDMyCollectionAsynTask(Context mContext, SwipeListView listView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button, int id) {
		this(mContext, listView, InterfaceUrlString, layout_default_process, layout_failure_Button);
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDMyCollectionOneModel.class);
		} catch (Exception e) {
			oneLayerModel = null;
		}
		return InterfaceUrlString;
	}

	@Override
	protected void onPostExecute(String result) {
		if (layout_default_process != null) {
			layout_default_process.setVisibility(View.GONE);
		}
		if (oneLayerModel == null) {
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			return;
		}
		SQDMyCollectionAdapter adapter = new SQDMyCollectionAdapter(mContext, oneLayerModel);
		SQDApplication app = (SQDApplication) mContext.getApplicationContext();
		app.setMyCollectionAdapter(adapter);
		listView.setAdapter(adapter);
		// Nothing collected: the empty-collection picture is shown.
		if (adapter.getCount() == 0 && layout_failure_Button != null) {
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.shoucang_none);
		} else if (layout_failure_Button != null) {
			layout_failure_Button.setVisibility(View.GONE);
		}
	}
}
