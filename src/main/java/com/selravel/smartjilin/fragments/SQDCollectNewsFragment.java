/*
 * Shows the user's collected news as a pull-to-refresh list filled from the news collection
 * endpoint. onCreateView inflates the shared collect layout and publishes the list view through a
 * static field on SQDConstant. It stores the starting page under key 7 in the application page
 * map, then builds the first-page URL from the login token and device id. It then wires refresh
 * handling, starts an asynchronous load that receives the list, progress layout and failure
 * button, and attaches item clicks through a listener named by a class string.
 */
package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 资讯收藏fragment
 */
public class SQDCollectNewsFragment extends Fragment {

	/**
	 * Starting page number; it is written to the application page map under key 7 before the first
	 * URL is built from it.
	 */
	public int pager = 1;

	SQDApplication app;
	private static final String ARG_POSITION = "position";
	private int position;

	WalkCloudsRefreshListView activity_receiving_address_layout_listview;
	Button layout_failure_Button;
	RelativeLayout activity_title_layout_default_process;

	public static SQDCollectNewsFragment newInstance(int position) {
		SQDCollectNewsFragment f = new SQDCollectNewsFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires creation through newInstance: without arguments getArguments() returns null and
		// this line throws.
		position = getArguments().getInt(ARG_POSITION);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collect_layout, null);
		// The application context is cast to SQDApplication, which supplies the page map, login
		// model and device id used below.
		app = (SQDApplication) getActivity().getApplicationContext();

		activity_receiving_address_layout_listview = (WalkCloudsRefreshListView) view
				.findViewById(R.id.activity_live_layout_refresh_list);
		layout_failure_Button = (Button) view
				.findViewById(R.id.activity_fragment_collect_layout_default_Button);
		activity_title_layout_default_process = (RelativeLayout) view
				.findViewById(R.id.activity_title_layout_default_process);
		// Exposes this list view through a static field so other code can reach it; each new view
		// overwrites it.
		SQDConstant.SQDCollectNewsListView = activity_receiving_address_layout_listview;

		app.getPageHashMap().put(7, pager);
		// With pager at 1, the URL is the collect endpoint, a fixed segment, the number 1, two
		// more fixed segments, the login token, then "&squuid=" and the device id;
		// getSQDLoginOneModel() must be non-null here because its token is read directly.
		String InterfaceUrlString = SQDInterFaceConstant.SQDNewsCollectInterface
				+ SQDInterFaceConstant.SQDHeadLineTwoInterface
				+ pager
				+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
				+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
				+ app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(getActivity());
		Log.i("zxl", "InterfaceUrlString: -->" + InterfaceUrlString);

		// The new listener object is not stored, so only its constructor's work counts; it gets
		// the same list, progress layout and failure button as the load below, and the same key 7
		// as the page map entry.
		new SQDListViewSetOnRefreshListener(getActivity(),
				activity_receiving_address_layout_listview, 7,
				activity_title_layout_default_process, layout_failure_Button);
		SQDHttpUtils.asynGet(2, getActivity(), InterfaceUrlString,
				activity_receiving_address_layout_listview,
				activity_title_layout_default_process, layout_failure_Button);

		new SQDListViewSetOnItemClickReflection(
				"com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", getActivity(),
				activity_receiving_address_layout_listview, 8);

		return view;
	}

}
