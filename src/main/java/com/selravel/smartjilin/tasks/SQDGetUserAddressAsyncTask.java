/*
 * Parses a JSON string of user addresses on a background thread and binds the result to a refresh
 * list through SQDReceivingAddressAdapter. Both constructors call execute immediately, so building
 * the object starts the task. The five-argument form also supplies a button, which is shown as an
 * empty-state indicator when there is nothing to display.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDReceivingAddressAdapter;
import com.selravel.smartjilin.models.SQDGeUserAddressOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDGetUserAddressAsyncTask extends AsyncTask<Void, Void, String> {
	public String InterfaceUrlString;
	public WalkCloudsRefreshListView refreshListView;
	public String moduleName;
	public int page = 1;
	SQDGeUserAddressOneModel oneLayerModel;
	public Gson gson = new Gson();
	public Context mContext;
	RelativeLayout activity_title_layout_default_process;
	Button  layout_failure_Button;

	public SQDGetUserAddressAsyncTask(Context mContext,WalkCloudsRefreshListView refreshListView,String InterfaceUrlString) {

		this.InterfaceUrlString = InterfaceUrlString;
		this.refreshListView = refreshListView;
		this.mContext = mContext;		
		// AsyncTask.execute must be called on the UI thread, so these constructors must be called
		// there as well.
		execute();

	}

	public SQDGetUserAddressAsyncTask(Context mContext,WalkCloudsRefreshListView refreshListView,String InterfaceUrlString,RelativeLayout activity_title_layout_default_process,Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.refreshListView = refreshListView;
		this.mContext = mContext;		
		this.activity_title_layout_default_process = activity_title_layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		execute();

	}

	// 解析数据
	@Override
	protected String doInBackground(Void... params) {
		
		try {
			// InterfaceUrlString is parsed as JSON; a parse exception is swallowed and leaves
			// oneLayerModel null.
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDGeUserAddressOneModel.class);
		} catch (Exception e) {

		}
		return InterfaceUrlString;
	}

	// 展示解析后的数据
	@Override
	protected void onPostExecute(String result) {
		 
		if (layout_failure_Button != null) {
			// A null model or an empty data list shows the button with the add_none background
			// instead of binding the list.
			if (oneLayerModel == null || oneLayerModel.getData().size() == 0) {				
				layout_failure_Button.setVisibility(View.VISIBLE);
				layout_failure_Button.setBackgroundResource(R.drawable.add_none);
			} else {				
				layout_failure_Button.setVisibility(View.GONE);			
				refreshListView.setAdapter(new SQDReceivingAddressAdapter(mContext,oneLayerModel));
			}
		} else {
			
			// Without a button, the adapter is created even when parsing failed and oneLayerModel
			// is null.
			refreshListView.setAdapter(new SQDReceivingAddressAdapter(mContext,oneLayerModel));
		}
 
	}
}
