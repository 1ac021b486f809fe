package com.selravel.smartjilin.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.route.BusRouteResult;
import com.selravel.smartjilin.application.SQDApplication;

/**
 * Tap on one bus transfer route of the three route lists (type 0 fastest, 2 fewest changes, 3
 * least walking): the route becomes the one the map shows (SQDApplication.buspathToMap), taken
 * from the result of that list's search.
 */
public class SQDbuspathlistOnItemClickListener implements AdapterView.OnItemClickListener {
	int type;
	Activity activity;

	public SQDbuspathlistOnItemClickListener(int type, Activity activity) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SQDApplication app = (SQDApplication) activity.getApplicationContext();
		BusRouteResult result;
		switch (type) {
		case 2:
			result = app.buspathsLessStopResult;
			break;
		case 3:
			result = app.buspathsLessWalkResult;
			break;
		default:
			result = app.buspathsDefaultResult;
			break;
		}
		if (result == null || result.getPaths() == null || position >= result.getPaths().size()) {
			return;
		}
		app.buspathToMap = result.getPaths().get(position);
	}
}
