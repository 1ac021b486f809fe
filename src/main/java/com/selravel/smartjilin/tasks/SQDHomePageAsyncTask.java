/*
 * Parses the home-page JSON in the background, rewrites its service column from the user's saved
 * service-usage history, and hands the model to SQDRefreshListAsyLogical.DispalyListView on the UI
 * thread. The constructor calls execute, so creating the task starts it. doInBackground parses the
 * JSON and passes the column list, together with the static SQDConstant.sServiceAllModel, to
 * changeService. It then stores the returned list back in the model and copies the headline name
 * into the static SQDInterFaceConstant.headLineName. A null model after parsing produces only a
 * network-error toast.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.selravel.smartjilin.adapters.SQDHomePageAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDHomePageColumnTwoModel;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.models.ServiceCheckItem;
import com.selravel.smartjilin.models.ServiceCheckRoot;
import com.qdxwView.listView.WalkCloudsRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SQDHomePageAsyncTask extends AsyncTask<Void, Void, String> {
	public String InterfaceUrlString;
	public WalkCloudsRefreshListView refreshListView;
	public String moduleName;
	public int page = 1;
	SQDHomePageAllModel oneLayerModel;
	public Gson gson = new Gson();
	public Context mContext;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;
	SQDHomePageAdapter adapter;
	String[] homePagelayoutLocationMessage;
	private static final String TAG = "HomePageAsync_zxl";
	Gson mGson = new Gson();


	public SQDHomePageAsyncTask(Context mContext,WalkCloudsRefreshListView refreshListView,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button) {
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
			// Every step in this block shares one catch, which logs the exception and swallows it.
			// Because oneLayerModel is assigned first, a later failure still leaves a parsed model
			// for onPostExecute, but the headline-name update is skipped.
			oneLayerModel = gson.fromJson(InterfaceUrlString, SQDHomePageAllModel.class);
			//处理主页上的"更多"服务的位置
			ArrayList<SQDHomePageColumnTwoModel> newColumn = changeService(oneLayerModel.getColumn().getLists(), SQDConstant.sServiceAllModel);
			//更新主页的服务列表
			oneLayerModel.getColumn().setLists(newColumn);
			Log.i("wan_sp", "主页中最后显示的服务数据集是 " + oneLayerModel.getColumn().getLists().toString());
			SQDInterFaceConstant.headLineName = oneLayerModel.getHeadline().getName();
		} catch (Exception e) {
			Log.i("HomePageAsync_zxl", "json 解析出现问题is:" + e.getMessage());
		}
		return InterfaceUrlString;
	}


	/**
	 * 根据常用服务的使用次数重新调整主页服务的排列，并加入"更多"
	 * @param newServices 主页服务列表
	 * @param serviceAllModel 全部服务
	 * @return 调整后的服务列表
	 */
	private ArrayList<SQDHomePageColumnTwoModel> changeService(
			ArrayList<SQDHomePageColumnTwoModel> newServices,
			SQDServiceAllModel serviceAllModel) {

		// The fixed "more" entry always ends the returned list, either appended or placed in the
		// eighth slot.
		SQDHomePageColumnTwoModel sqdHomePageColumn = new SQDHomePageColumnTwoModel();
		sqdHomePageColumn.setColumnname("更多");
		sqdHomePageColumn.setGroupurl("smartqd://more");
		sqdHomePageColumn.setTypeid("1001001");
		sqdHomePageColumn.setId("999999");
		sqdHomePageColumn.setIcon(SQDInterFaceConstant.imgRootUrl + "img/more.png");
		sqdHomePageColumn.setUrl("smartqd://more");
		//获取sp
		SPUtils serviceHis = new SPUtils("sp_service_his");
		// History is read from the "sp_service_his" preferences under the key "service_checked".
		// An empty value, like a null SQDConstant.sServiceAllModel, skips the reordering and just
		// appends "more".
		String serviceHisStr = serviceHis.getString("service_checked","");
		Log.i("wan_sp","主页中 serviceHisStr : " + serviceHisStr);
		List<ServiceCheckItem> commonService = new ArrayList<ServiceCheckItem>();
		ArrayList<SQDServiceColumnModel> resultServices = new ArrayList<SQDServiceColumnModel>();
		ArrayList<String> majorColumnIds = new ArrayList<String>();
		//如果全部服务或者sp值是空的，"更多"直接排在最后
		if (!(serviceHisStr.equals("")) && serviceAllModel !=null ){
			Log.i("wan_sp","主页中 serviceHisStr 和 sqdHomePageAllModel 都不为空 ");
			//解析sp数据为model
			ServiceCheckRoot serviceCheckRoot = mGson.fromJson(serviceHisStr, ServiceCheckRoot.class);
			Log.i("wan_sp", " serviceCheckRoot" + serviceCheckRoot.toString());
			Log.i("wan_sp", " sqdHomePageAllModel" + serviceAllModel.getColumn().get(0).toString());
			// Keeps only the history items whose id appears in the first group of all services.
			// Each match is inserted at index 0, so before sorting the list runs in reverse of
			// that group's order, and an id that matches two services is added twice.
			for(SQDServiceColumnModel serviceItem : serviceAllModel.getColumn().get(0)){
				for(ServiceCheckItem oldItem : serviceCheckRoot.getCheckItems()){
					if(oldItem.getId().equals(serviceItem.getId())) {
						commonService.add(0, oldItem);
					}
				}
			}
			Log.i("wan_sp","commonService is " + commonService.toString());
			//sort
			Comparator<ServiceCheckItem> mItemComparator = new Comparator<ServiceCheckItem>() {
				@Override
				public int compare(ServiceCheckItem lhs, ServiceCheckItem rhs) {
					// Sorts in descending order of times: for lhs 5 and rhs 2 the result is -3, so
					// the item used 5 times comes first. Collections.sort is stable, so items with
					// equal counts keep their prior order.
					return rhs.getTimes() - lhs.getTimes();//按次数从大到小排
				}
			};
			//用 Collections.sort()
			Collections.sort(commonService, mItemComparator);
			Log.i("wan_sp","commonService排序之后是 is " + commonService.toString());

			//记录主页前四个服务的id
			String majorColumnIdsStr = "";
			// Assumes the home page lists at least four services; their ids mark the fixed leading
			// slots, so history items never duplicate them.
			for (int i = 0; i < 4; i ++){
				majorColumnIds.add(newServices.get(i).getId());
			}
			char[] checkColumns = majorColumnIdsStr.toCharArray();
			Log.i("wan_sp", "majorColumnIds is " + majorColumnIds.toString());
			//进行添加至主页的服务的查询
			for (ServiceCheckItem checkItem : commonService){
				for (SQDServiceColumnModel columnTwoModel : serviceAllModel.getColumn().get(0)){
					// Walking commonService in sorted order keeps resultServices ordered by usage,
					// most-used first.
					if ((checkItem.getId().equals(columnTwoModel.getId())) && (!majorColumnIds.contains(columnTwoModel.getId()))){
						resultServices.add(columnTwoModel);
					}
				}
			}
			Log.i("wan_sp", "resultServices is " + resultServices.toString());
			//转化成result的格式
			for (int i = 0; i < resultServices.size(); i++){
				SQDHomePageColumnTwoModel ctModel = new SQDHomePageColumnTwoModel();
				SQDServiceColumnModel scModel = resultServices.get(i);
				ctModel.setId(scModel.getId());
				ctModel.setColumnname(scModel.getColumnname());
				ctModel.setTypeid(scModel.getTypeid());
				ctModel.setUrl(scModel.getUrl());
				ctModel.setIcon(scModel.getIcon());
				// Inserting at 4 + i places history services right after the four fixed ones and
				// before the remaining original entries; for [A,B,C,D,E] and results [X,Y] the
				// list becomes [A,B,C,D,X,Y,E].
				newServices.add(4 + i, ctModel);
			}
			Log.i("wan_sp", "newServices.size" + newServices.size());
			//判断更新后的长度是否大于7
			if (newServices.size() <= 7){
				newServices.add(sqdHomePageColumn);
				Log.i("wan_sp", "newServices.<=7");
			}else{
				Log.i("wan_sp", "newServices>7 ");
				// Longer lists are cut to eight entries and the eighth is overwritten by "more";
				// for nine entries, indexes 0 to 6 stay and index 7 becomes "more". Copying into a
				// new ArrayList detaches the result from newServices, because subList returns a
				// view.
				List<SQDHomePageColumnTwoModel> columnTwoModelList = newServices.subList(0,8);
				ArrayList<SQDHomePageColumnTwoModel> finalColumnTwoModel = new ArrayList<>(columnTwoModelList);
				Log.i("wan_sp", "after newServices.subList" + finalColumnTwoModel.size());
				finalColumnTwoModel.set(7, sqdHomePageColumn);
				Log.i("wan_sp", "newServices" + finalColumnTwoModel.toString());
				return finalColumnTwoModel;
			}
		}else{
			newServices.add(sqdHomePageColumn);
			Log.i("wan_sp", "||newServices is "+newServices.size());
		}
		return newServices;
	}

	// 展示解析后的数据
	@Override
	protected void onPostExecute(String result) {
		if (oneLayerModel != null) {

			// This check only guards the log line; the list is displayed whether or not headline
			// lists exist.
			if (oneLayerModel.getHeadline() != null && oneLayerModel.getHeadline().getLists() != null) {
				Log.i(TAG, "进入了oneLayerModel !=null:" + oneLayerModel.getHeadline().getLists().size());
			}
			SQDRefreshListAsyLogical.DispalyListView(
					adapter, refreshListView,
					mContext, oneLayerModel);
		} else {
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT)
			.show();
		}

	}
}
