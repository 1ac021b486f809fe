/*
 * Parses integral-detail JSON on a background thread and binds it to a plain ListView through
 * SQDIntegralDetailAdapter. The constructor calls execute, so the task starts when it is created,
 * and each run ends by setting a new adapter on the list.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDIntegralDetailAdapter;
import com.selravel.smartjilin.models.SQDIntegralDetailOneModel;

public class SQDIntegralDetailAsyncTask extends AsyncTask<Void, Void, String> {
	String[] homePagelayoutLocationMessage;
	public String InterfaceUrlString;
	public ListView listView;
	public String moduleName;
	public int page = 1;
	SQDIntegralDetailOneModel oneLayerModel;
	public Gson gson = new Gson();
	public Context mContext;
	RelativeLayout layout_default_process;
	Button  layout_failure_Button;
	public SQDIntegralDetailAsyncTask(Context mContext,ListView listView,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		
		this.InterfaceUrlString=InterfaceUrlString;
		this.layout_default_process=layout_default_process;
		this.layout_failure_Button=layout_failure_Button;
		this.listView = listView;
		this.mContext=mContext;
		execute();
	}
	
	// 解析数据，失败时使用空的model
	@Override
	protected String doInBackground(Void... params) {
		try{
		oneLayerModel = gson.fromJson(InterfaceUrlString, SQDIntegralDetailOneModel.class);		
	
		}catch(Exception e){
			// A malformed string yields an empty model instead of null. Gson returns null without
			// throwing for an empty string, though, so the adapter can still receive null.
			oneLayerModel=new SQDIntegralDetailOneModel();
		}
		return InterfaceUrlString;
	}

	//展示解析后的数据
	@Override
	protected void onPostExecute(String result) {
		// Each run replaces the list's adapter rather than updating an existing one.
		listView.setAdapter(new SQDIntegralDetailAdapter(mContext,oneLayerModel));
	}
}
