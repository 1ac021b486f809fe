package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDDailyBenefitAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDDailyBenefitOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDDailyBenefitAsyncTask  extends
AsyncTask<Void, Void, String>{
	
	public String InterfaceUrlString;
	public Context mContext;
	public String moduleName;
	public WalkCloudsRefreshListView refreshListView;
	public Gson gson=new Gson();
	SQDDailyBenefitOneModel oneLayerModel;
	String[] homePagelayoutLocationMessage;
     RelativeLayout layout_default_process ;
	 Button layout_failure_Button;
	 SQDDailyBenefitAdapter adapter;
	// 我已经启动了数据请求线程
	
    public SQDDailyBenefitAsyncTask(Context mContext,WalkCloudsRefreshListView refreshListView, String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button) {
    	this.InterfaceUrlString=InterfaceUrlString;
    	this.layout_default_process=layout_default_process;
    	this.layout_failure_Button=layout_failure_Button;
    	this.refreshListView=refreshListView;
    	this.mContext=mContext;
    	execute();
    	
	}

	protected String doInBackground(Void... params) {
		// 这里实现了Json的解析工作，将Json解析成我们需要的信息  
		// 将空字符串形式的lists替换为空数组
		InterfaceUrlString=InterfaceUrlString.replace("\"lists\":\"\"", "\"lists\":[]");
		try{
			oneLayerModel = gson.fromJson(
					InterfaceUrlString,
					SQDDailyBenefitOneModel.class);
		}catch (Exception e) {
		}
		
		      
		return InterfaceUrlString;
	}

	@Override
	protected void onPostExecute(String result) {
		// 我获得了doInBackground数据，以此来设定ListView的内容
		
		if(oneLayerModel!=null&&SQDConstant.SQDDailyBenefitAdapter==null&&
				oneLayerModel.getLists()!=null&&
				!oneLayerModel.getLists().toString().equals("[]"))
		{
			layout_failure_Button.setVisibility(View.GONE);
			adapter=new SQDDailyBenefitAdapter(mContext, oneLayerModel);
			SQDConstant.SQDDailyBenefitAdapter=adapter;
			refreshListView.setAdapter(SQDConstant.SQDDailyBenefitAdapter);
			
		}else if(oneLayerModel!=null&&SQDConstant.SQDDailyBenefitAdapter!=null&&
				oneLayerModel.getLists()!=null&&
				!oneLayerModel.getLists().toString().equals("[]"))
		{
			layout_failure_Button.setVisibility(View.GONE);
			
				SQDRefreshListAsyLogical.DispalyListView(SQDConstant.SQDDailyBenefitAdapter,refreshListView,mContext,oneLayerModel);
		}else if (oneLayerModel!=null&&oneLayerModel.getLists()!=null&&
				oneLayerModel.getLists().toString()!=null&&
				oneLayerModel.getLists().toString().equals("[]"))
		{
			 //如果动态并不存在放上这一屏幕
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.wifi_none);
			adapter=new SQDDailyBenefitAdapter(mContext, oneLayerModel);
			SQDConstant.SQDDailyBenefitAdapter=adapter;
		}
		else if(oneLayerModel!=null&&oneLayerModel.getLists()==null)
		{
			
			Toast.makeText(mContext, "没有数据了", Toast.LENGTH_SHORT).show();
		}else if(oneLayerModel==null)
		{
			layout_failure_Button.setVisibility(View.VISIBLE);
			layout_failure_Button.setBackgroundResource(R.drawable.wifi_none);
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
		}
		refreshListView.onRefreshComplete();
	}
	
}
