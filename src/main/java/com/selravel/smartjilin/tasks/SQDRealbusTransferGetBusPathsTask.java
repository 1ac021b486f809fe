/*
 * Asks the AMap RouteSearch service for transit routes between two points held on the application
 * object and lists the returned paths. The constructor registers this object as the route
 * listener. dotask starts an asynchronous bus query and remembers its strategy type.
 * onBusRouteSearched later shows the paths and stores the result on the application by type, or
 * shows an error toast. The progress layout is hidden after every bus callback.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDRealBusTransferPathsAdapter;
import com.selravel.smartjilin.application.SQDApplication;

import java.util.ArrayList;

/**
 * 实时换乘获取不同公交换乘路线
 * 
 */
public class SQDRealbusTransferGetBusPathsTask implements
		RouteSearch.OnRouteSearchListener {

	private RouteSearch routeSearch;
	Context context;
	ListView listview;
	LinearLayout process;
	SQDApplication app;
	private int type;
	LayoutInflater inflater;

	/**
	 * 对接数据与listview
	 * 
	 * @param context
	 * @param listview
	 * @param app
	 * @param process
	 */
	public SQDRealbusTransferGetBusPathsTask(Context context,
			ListView listview, SQDApplication app, LinearLayout process) {

		this.context = context;
		this.listview = listview;
		this.app = app;
		this.process = process;
		routeSearch = new RouteSearch(context);
		routeSearch.setRouteSearchListener(this);

	}

	/**
	 * app.realbus_poi_start and app.realbus_poi_end must both be set before this is called, since
	 * their points are read here.
	 */
	public void dotask(int type) {
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(app.realbus_poi_start
				.getLatLonPoint(), app.realbus_poi_end.getLatLonPoint());
		RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, type,
				"0532", 0);// 第二个参数表示公交查询策略，第三个参数表示公交查询城市区号。
		routeSearch.calculateBusRouteAsyn(query);
		// The stored type is read when the callback arrives. If dotask is called again before the
		// earlier result returns, that result is filed under the newer type.
		this.type = type;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
		// Non-zero codes map to toasts: 27 to error_network, 32 to error_key, and any other code
		// to error_other with the code appended.
		if (rCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {

				SQDRealBusTransferPathsAdapter adapter = new SQDRealBusTransferPathsAdapter(
						context, (ArrayList) result.getPaths());
				// For example, type 0 is kept in buspathsDefaultResult, 2 in
				// buspathsLessStopResult and 3 in buspathsLessWalkResult. Any other type, such as
				// 1, is still shown but not stored.
				switch (type) {
				case 0:
					app.buspathsDefaultResult = result;
					break;
				case 2:
					app.buspathsLessStopResult = result;
					break;
				case 3:
					app.buspathsLessWalkResult = result;
					break;
				default:
					break;
				}
				listview.setAdapter(adapter);
			} else {
				// A success code with a null or empty path list shows the no_result message and
				// leaves the current adapter in place.
				Toast.makeText(context, context.getString(R.string.no_result),
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			Toast.makeText(context, context.getString(R.string.error_network),
					Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			Toast.makeText(context, context.getString(R.string.error_key),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context,
					context.getString(R.string.error_other) + rCode,
					Toast.LENGTH_SHORT).show();
		}
		process.setVisibility(View.GONE);
	}

	/**
	 * Required by the listener interface; this class issues only bus queries.
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

	}

	@Override
	public void onRideRouteSearched(com.amap.api.services.route.RideRouteResult result, int rCode) {
	}

}
