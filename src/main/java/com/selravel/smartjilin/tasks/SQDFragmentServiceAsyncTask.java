package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selravel.smartjilin.adapters.SQDFragmentServiceAdapter;
import com.selravel.smartjilin.models.SQDServiceAllModel;

public class SQDFragmentServiceAsyncTask extends
		AsyncTask<Void, Void, String> {

	public String InterfaceUrlString;
	public Context mContext;
	public String moduleName;
	public ListView listView;
	public Gson gson = new Gson();
	SQDServiceAllModel oneLayerModel;

	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	public int page = 1;
	public String InterfaceReturnString = "";
	

	public SQDFragmentServiceAsyncTask(Context mContext, ListView listView,
			String InterfaceUrlString,RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process=layout_default_process;
		this.layout_failure_Button=layout_failure_Button;
		this.listView = listView;
		
		
		this.mContext = mContext;
		execute();
	}

	@Override
	protected String doInBackground(Void... params) {
		//这里实现了Json的解析工作，将Json解析成我们需要的信息  

		      try {
		      oneLayerModel = gson.fromJson(
					InterfaceUrlString,
					SQDServiceAllModel.class);
		      } catch (JsonParseException e) {
		      	oneLayerModel = null;
		      }
		      
			      
		return InterfaceReturnString;
	}

	@Override
	protected void onPostExecute(String result) {
		// 我获得了doInBackground数据，以此来设定ListView的内容
		if (oneLayerModel == null) {
			return;
		}
		listView.setAdapter(new SQDFragmentServiceAdapter(mContext,
				oneLayerModel));
	}
}
