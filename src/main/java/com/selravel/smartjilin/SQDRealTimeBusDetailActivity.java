/*
 * Sets up the title bar, then hands the work to SQDRealTimeBusDetailAsyncTask in onCreate. The
 * task receives the horizontal station list, the route interface address, the loading layer and
 * the failure button. The screen keeps no reference to the task and has no resume or destroy
 * handling, so all station loading is left to it.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.tasks.SQDRealTimeBusDetailAsyncTask;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.WalkCloudsHorizontalListView;

/**
 * 实时公交详情: the stations of one bus line side by side. The bus lists pass the line as the
 * Serializable extra "RealBusModel", which this screen doesn't read; the stations are loaded by
 * SQDRealTimeBusDetailAsyncTask.
 */
public class SQDRealTimeBusDetailActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	WalkCloudsHorizontalListView activity_real_time_bus_detail_layout_stations;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_real_time_bus_detail_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_real_time_bus_detail_layout_stations = (WalkCloudsHorizontalListView) findViewById(R.id.activity_real_time_bus_detail_layout_stations);
		activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		// Same failure button id as the other list screens use.
		layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
		activity_title_layout_titlename.setText("实时公交");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new SQDActivityBackOnClickListener(this, null));

		// The task is created last, after every view it receives has been found.
		new SQDRealTimeBusDetailAsyncTask(this, activity_real_time_bus_detail_layout_stations,
				SQDInterFaceConstant.SQDRealBusGetRouteInterface, activity_title_layout_default_process,
				layout_failure_Button);
	}
}
