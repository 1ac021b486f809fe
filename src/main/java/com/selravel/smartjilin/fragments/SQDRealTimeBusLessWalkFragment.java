/*
 * Builds, in code, a full-size frame that holds a bus route list with an overlay view from
 * dialog_process_layout stacked on top, then runs SQDRealbusTransferGetBusPathsTask to fill that
 * list. The value 3 is passed both to the task and to the list's click listener, so the two must
 * change together.
 */
package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.listeners.SQDbuspathlistOnItemClickListener;
import com.selravel.smartjilin.tasks.SQDRealbusTransferGetBusPathsTask;

public class SQDRealTimeBusLessWalkFragment extends Fragment {
	private static final String ARG_POSITION = "position";

	private int position;

	ListView buspathList;
	SQDApplication app;

	/**
	 * Stores position in the arguments bundle so the framework restores it when the fragment is
	 * recreated.
	 */
	public static SQDRealTimeBusLessWalkFragment newInstance(int position) {
		SQDRealTimeBusLessWalkFragment f = new SQDRealTimeBusLessWalkFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
		// The cast only succeeds when the app's Application class is SQDApplication.
		app = (SQDApplication) getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		FrameLayout fl = new FrameLayout(getActivity());
		fl.setLayoutParams(params);
		// Converts 8 dp to pixels, truncated by the cast; at density 2.0 this gives 16, and at 1.5
		// it gives 12.
		int margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
						.getDisplayMetrics());
		params.setMargins(margin, margin, margin, margin);

		buspathList = new ListView(getActivity());
		// The params already carry the margins here, so the list is inset 8 dp from each edge of
		// the frame.
		buspathList.setLayoutParams(params);
		buspathList.setDividerHeight(1);
		buspathList.setDivider(getResources().getDrawable(
				R.color.list_divider));
		fl.addView(buspathList);

		LinearLayout process = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_process_layout, null);
		// Being the later child of the frame, the overlay is drawn on top of the list.
		fl.addView(process);

		SQDRealbusTransferGetBusPathsTask task = new SQDRealbusTransferGetBusPathsTask(
				getActivity(), buspathList, app, process);
		// The task receives the list, the application and the overlay view, and is started with
		// the value 3.
		task.dotask(3);
		buspathList.setOnItemClickListener(new SQDbuspathlistOnItemClickListener(
				3, getActivity()));
		return fl;
	}
}
