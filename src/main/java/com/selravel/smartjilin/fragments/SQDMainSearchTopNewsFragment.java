/*
 * Shows the top-news results of a search as a pull-to-refresh list. onCreateView inflates the
 * shared collect layout, gives the list a white image as its empty view and hides the list at
 * first. It records page 1 under key 15 in the application page map and builds the first request
 * from the stored search keyword and device id. The same key 15 is passed to the refresh listener,
 * the asynchronous load and the reflective item-click setup. Each of these receives the list view,
 * and the refresh listener and load also get the progress layout and failure button.
 */
package com.selravel.smartjilin.fragments;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 搜索结果中的头条新闻列表
 */
public class SQDMainSearchTopNewsFragment extends Fragment {

	/**
	 * Starting page, stored in the application page map under key 15 before the first request.
	 */
	public int pager = 1;

	SQDApplication app;
	private static final String ARG_POSITION = "position";
	private int position;

	WalkCloudsRefreshListView activity_receiving_address_layout_listview;
	Button layout_failure_Button;
	RelativeLayout activity_title_layout_default_process;

	public static SQDMainSearchTopNewsFragment newInstance(int position) {
		SQDMainSearchTopNewsFragment f = new SQDMainSearchTopNewsFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires creation through newInstance; without arguments getArguments() returns null and
		// this line throws.
		position = getArguments().getInt(ARG_POSITION);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collect_layout, null);
		app = (SQDApplication) getActivity().getApplicationContext();

		activity_receiving_address_layout_listview = (WalkCloudsRefreshListView) view
				.findViewById(R.id.activity_live_layout_refresh_list);				
		// A white, centred ImageView with no image set, used as the list's empty view.
		ImageView emptview = new ImageView(getActivity());
		emptview.setBackgroundColor(Color.parseColor("#ffffff"));
		emptview.setScaleType(ImageView.ScaleType.CENTER);
		
		activity_receiving_address_layout_listview.setEmptyView(emptview);
		// The list starts hidden; nothing in this fragment makes it visible again.
		activity_receiving_address_layout_listview.setVisibility(View.GONE);
		layout_failure_Button = (Button) view
				.findViewById(R.id.activity_fragment_collect_layout_default_Button);

		activity_title_layout_default_process = (RelativeLayout) view
				.findViewById(R.id.activity_title_layout_default_process);

		app.getPageHashMap().put(15, pager);
		// For keyword K the query part is "?q=K&page=1&pagesieze=15&squuid=" plus the device id;
		// page is the literal 1 rather than the pager field.
		String InterfaceUrlString = SQDInterFaceConstant.SQDMainSearchTopNewsInterface
				+ "?q="
				+ app.getSearchKeyWord() + "&page=1&pagesieze=15&squuid=" + app.getSQDUUID(getActivity());

		// Only the constructor's work counts, since the new object is not stored; key 15 ties it
		// to the page map entry and the load below.
		new SQDListViewSetOnRefreshListener(getActivity(),
				activity_receiving_address_layout_listview, 15,
				activity_title_layout_default_process, layout_failure_Button);
		SQDHttpUtils.asynGet(15, getActivity(), InterfaceUrlString,
				activity_receiving_address_layout_listview,
				activity_title_layout_default_process, layout_failure_Button);

		new SQDListViewSetOnItemClickReflection(
				"com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", getActivity(),
				activity_receiving_address_layout_listview, 15);

		return view;
	}

}
