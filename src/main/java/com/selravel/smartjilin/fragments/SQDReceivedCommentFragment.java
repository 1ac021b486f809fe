/*
 * Shows the user's received comments in a refreshable list, with a progress layout and a failure
 * button. onCreateView records the current page under key 10 in the application's page map and
 * builds the request URL from interface constants, the page, the login token and the device UUID.
 * It then attaches SQDListViewSetOnRefreshListener with the same key and starts the asynchronous
 * GET. It also hides the edit button held by the application whenever this page is visible, both
 * when the view is created and when visibility changes.
 */
package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

public class SQDReceivedCommentFragment extends Fragment {
	private static final String ARG_POSITION = "position";
	private int position;
	/**
	 * Page number put into the first request and into the page map; it starts at 1.
	 */
	public int pager = 1;
	WalkCloudsRefreshListView activity_receiving_address_layout_listview;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;
	SQDApplication app;

	public static SQDReceivedCommentFragment newInstance(int position) {
		SQDReceivedCommentFragment f = new SQDReceivedCommentFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collect_layout, null);
		// 设置参数
		app = (SQDApplication) getActivity().getApplicationContext();
		// setUserVisibleHint can run before app is set here, so the hide is repeated at view
		// creation to cover that case.
		if (getUserVisibleHint()) {
			app.getActivity_my_post_edit_button().setVisibility(View.GONE);
		}
		activity_receiving_address_layout_listview = (WalkCloudsRefreshListView) view.findViewById(R.id.activity_live_layout_refresh_list);
		layout_failure_Button = (Button) view.findViewById(R.id.activity_fragment_collect_layout_default_Button);
		activity_title_layout_default_process = (RelativeLayout) view.findViewById(R.id.activity_title_layout_default_process);

		// Key 10 must match the key given to the refresh listener below, which shares this page
		// entry.
		app.getPageHashMap().put(10, pager);
		// The token comes from the login model, so a login model must exist before this view is
		// created, or this line throws. The UUID is appended last after "&squuid=".
		String InterfaceUrlString = SQDInterFaceConstant.SQDReceivedCommentInterface
				+ SQDInterFaceConstant.SQDHeadLineTwoInterface + pager
				+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
				+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
				+ app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(getActivity());
		// Receives the list, key 10, the progress layout and the failure button, the same views
		// used by the request below.
		new SQDListViewSetOnRefreshListener(getActivity(), activity_receiving_address_layout_listview, 10,activity_title_layout_default_process,layout_failure_Button);
		// 开始请求数据
		SQDHttpUtils.asynGet(5, getActivity(), InterfaceUrlString,
				             activity_receiving_address_layout_listview,activity_title_layout_default_process,layout_failure_Button);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// app stays null until onCreateView runs, so a visibility change before that point does
		// nothing here.
		if (isVisibleToUser && app != null) {
			app.getActivity_my_post_edit_button().setVisibility(View.GONE);
		}
	}
}
