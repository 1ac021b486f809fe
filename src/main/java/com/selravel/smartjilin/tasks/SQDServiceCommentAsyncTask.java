/*
 * Parses a JSON string into a SQDServiceAllModel on a background thread and, back on the UI
 * thread, shows it in the given ListView through a SQDFragmentServiceAdapter. The constructor
 * starts the task itself, so creating an instance is the only call needed.
 */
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

public class SQDServiceCommentAsyncTask extends AsyncTask<Void, Void, String>{
	public int page = 1;
	public String InterfaceUrlString;
	public Gson gson = new Gson();
	public ListView listView;
	public Context mContext;
	SQDServiceAllModel oneLayerModel;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	public String moduleName;
	String[] homePagelayoutLocationMessage;
	public SQDServiceCommentAsyncTask(Context mContext, ListView listView, String InterfaceUrlString, RelativeLayout layout_default_process, Button layout_failure_Button){
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.listView = listView;
		this.mContext = mContext;
		execute();
	}
	@Override
	protected String doInBackground(Void... params) {
		try {
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDServiceAllModel.class);
		} catch (JsonParseException e) {
			// A JsonParseException leaves the model null, which makes onPostExecute return without
			// touching the list; other exceptions are not caught here.
			oneLayerModel = null;
		}
			// The string is returned unchanged; onPostExecute reads the parsed model from the
			// field, not from result.
			return InterfaceUrlString;
	}
	
	
	@Override
	protected void onPostExecute(String result) {
			// A new adapter is set on every run that parsed a model and replaces the one the list held before.
			if (oneLayerModel == null) {
				return;
			}
			listView.setAdapter(new SQDFragmentServiceAdapter(mContext, oneLayerModel));
		
	}

}
