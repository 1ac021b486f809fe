/*
 * Parses a JSON string of comment data into a SQDMyCommentOneModel off the UI thread, then shows
 * it in the refresh list on the UI thread. The adapter lives in the static
 * SQDConstant.SQDSendCommentAdapter, so the first load with data creates and attaches it, and
 * later loads pass the new model to SQDRefreshListAsyLogical. The edit button held by
 * SQDApplication is shown or hidden to match whether any data came back.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDSendCommentAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDMyCommentOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDSendCommentAsyncTask extends AsyncTask<Void, Void, String>{
	public String InterfaceUrlString;
	public Gson gson = new Gson();
	public Context mContext;
	SQDMyCommentOneModel oneLayerModel;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	public String moduleName;
	public WalkCloudsRefreshListView refreshListView;
	String[] homePagelayoutLocationMessage;
	SQDApplication app;
	SQDSendCommentAdapter adapter;
	public SQDSendCommentAsyncTask(Context mContext, WalkCloudsRefreshListView refreshListView, String InterfaceUrlString, RelativeLayout layout_default_process, Button layout_failure_Button){
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.refreshListView = refreshListView;
		this.mContext = mContext;
		// Construction starts the task at once, so an instance must be built on the UI thread as
		// AsyncTask requires, and each instance runs only once.
		execute();
	}
	@Override
	protected String doInBackground(Void... params) {
		try {
			// No request is made here; the passed string is parsed as the JSON body, and if
			// parsing throws, oneLayerModel stays null and onPostExecute shows the network toast.
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDMyCommentOneModel.class);
            
			if(oneLayerModel.getData().size() == 0){
				app.getActivity_my_post_edit_button().setVisibility(View.GONE);
			}else{
				app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {
		}
		return InterfaceUrlString;
	}
	
	@Override
	protected void onPostExecute(String result) {
		//解析数据结束 赋值
		
		app = (SQDApplication) mContext.getApplicationContext();
		// With data and no shared adapter yet, this creates one, stores it in the static slot so
		// later tasks reuse it, attaches it and ends the refresh state.
		if(oneLayerModel != null&&SQDConstant.SQDSendCommentAdapter==null&& oneLayerModel.getData().size() != 0){
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
		    adapter = new SQDSendCommentAdapter(mContext, oneLayerModel);
		    SQDConstant.SQDSendCommentAdapter = adapter;
		    refreshListView.setAdapter(SQDConstant.SQDSendCommentAdapter);	    
		    refreshListView.onRefreshComplete();
		}else if(oneLayerModel != null && SQDConstant.SQDSendCommentAdapter!=null&&oneLayerModel.getData().size() != 0){
			// When the shared adapter already exists, the new model goes to
			// SQDRefreshListAsyLogical with that adapter instead of replacing it.
			app.getActivity_my_post_edit_button().setVisibility(View.VISIBLE);
			   //外部调用静态方法
	        SQDRefreshListAsyLogical.DispalyListView(SQDConstant.SQDSendCommentAdapter, refreshListView, mContext, oneLayerModel);        
		}else if(oneLayerModel != null && oneLayerModel.getData().size() == 0){
			// On an empty result the failure button shows the no-comments image, and an adapter is
			// stored in the static slot without being attached, so a later load with data takes
			// the branch above.
			app.getActivity_my_post_edit_button().setVisibility(View.GONE);
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.pinglun_none);
			refreshListView.onRefreshComplete();
			adapter = new SQDSendCommentAdapter(mContext, oneLayerModel);
		    SQDConstant.SQDSendCommentAdapter = adapter;
		}else{
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
		}
	}

}
