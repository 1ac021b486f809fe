/*
 * Shows one of two message-center lists, chosen by the "type" argument, with paged loading by pull
 * down and pull up. onCreateView reads the type and login token, takes the last update time from
 * the hosting SQDMsgCenterActivity, and calls getdata. getdata runs SQDGetMsgCenterListTask with
 * category, time, token, page size and page. A non-empty result either starts a new adapter or is
 * appended to the current one, and when it starts a new adapter its newest push time may be saved
 * as the read time. Pull down resets page and adapter; pull up asks for the next page.
 */
package com.selravel.smartjilin.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDMsgCenterActivity;
import com.selravel.smartjilin.adapters.SQDMsgCenterListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.MsgCenterData;
import com.selravel.smartjilin.tasks.SQDGetMsgCenterListTask;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

import java.util.ArrayList;

public class SQDMsgCenterFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	WalkCloudsRefreshListView msg_center_list;
	ImageView msg_center_list_tip_img;
	SQDMsgCenterListAdapter adapter;

	/**
	 * Page size and 1-based page sent with each request; page grows by one after each non-empty
	 * result and returns to 1 on pull down.
	 */
	int pagesize = 15;
	int page = 1;
	String token;
	int msgtype;
	/**
	 * Update time read from the activity before every request; it is sent to the task and given to
	 * each new adapter.
	 */
	int last_time;

	SQDMsgCenterActivity ac;

	/**
	 * Replaced by the list from the first successful page, then extended by later pages.
	 */
	ArrayList<MsgCenterData> datalist = new ArrayList<MsgCenterData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_msg_center_layout, null);
		msg_center_list_tip_img = (ImageView) view
				.findViewById(R.id.msg_center_list_tip_img);
		msg_center_list = (WalkCloudsRefreshListView) view
				.findViewById(R.id.msg_center_list);
		// Flips the list's mode: BOTH becomes PULL_FROM_START, and any other mode becomes BOTH.
		msg_center_list
				.setMode(msg_center_list.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START
						: PullToRefreshBase.Mode.BOTH);
		// Set a listener to be invoked when the list should be refreshed.
		msg_center_list.setOnRefreshListener(this);

		// This cast requires the fragment to be hosted by SQDMsgCenterActivity, which supplies
		// both update times.
		ac = (SQDMsgCenterActivity) getActivity();

		// Without arguments nothing loads and the list stays empty. Type 1 requests category "1"
		// with getUptTimeForSys(); type 2 requests category "2" with getUptTimeForUser(), and only
		// when a token exists; any other type loads nothing.
		if (getArguments() != null) {
			msgtype = getArguments().getInt("type");
			SQDApplication app = ((SQDApplication) getActivity()
					.getApplicationContext());
			if (app.getSQDLoginOneModel() == null) {
				// An empty token blocks every type 2 request, both here and in the two refresh
				// handlers.
				token = "";
			} else {
				token = app.getSQDLoginOneModel().getToken();
			}

			if (msgtype == 1) {
				last_time = ac.getUptTimeForSys();
				getdata("1");
			} else if (msgtype == 2) {
				if (!"".equals(token)) {
					last_time = ac.getUptTimeForUser();
					getdata("2");
				}
			}

		}
		return view;

	}


	/**
	 * Numbers are sent as strings; results come back through the MyInterface callbacks below,
	 * which update page, adapter and datalist.
	 */
	private void getdata(String category_id) {
		
		
		new SQDGetMsgCenterListTask(getActivity(),category_id, ""+last_time, token,
				""+pagesize, ""+page, new SQDGetMsgCenterListTask.MyInterface() {
					
					@Override
					public void onsucess(ArrayList<MsgCenterData> list) {
						
						// Ends the refresh indicator first, so it stops even when the page is
						// empty.
						msg_center_list.onRefreshComplete();
						
						
						// An empty page changes nothing: page is not advanced and the tip image
						// keeps its state.
						if(list.size()>0){
							page++;
							msg_center_list_tip_img.setVisibility(View.GONE);
							
							
							// The first item's push time is treated as the newest.
							String newtime = list.get(0).getPush_time();
							
							//保存最新的最新时间
							try {
								int newtime_int = Integer.parseInt(newtime);
								
								// Zero or negative times are never saved, and only a result that
								// starts the list (first page) is saved.
								if(newtime_int > 0 && adapter == null)
								{
									if(msgtype == 1){
										SharedPrefernecesUtil.setRecentTime_MsgCenter_systemMsg(getActivity(), newtime);
									}else if(msgtype == 2){
										SharedPrefernecesUtil.setRecentTime_MsgCenter_userMsg(getActivity(), newtime);
									}
									
									/*
									 * 取两个列表中最新的时间做为统计未读消息时使用的时间
									 */
									String t1 = SharedPrefernecesUtil.getRecentTime_MsgCenter_systemMsg( getActivity());
									String t2 = SharedPrefernecesUtil.getRecentTime_MsgCenter_userMsg( getActivity());
									
									// Example: with stored times "100" and "250" the read time
									// becomes "250"; with equal values t1 is saved. A non-numeric
									// stored time throws and goes to the catch.
									if(Integer.parseInt(t1) < Integer.parseInt(t2)){
										//保存到点读数里
										SharedPrefernecesUtil.setMsgCountData_MsgReadTime( getActivity(), t2);
										
									}else{
										//保存到点读数里
										SharedPrefernecesUtil.setMsgCountData_MsgReadTime( getActivity(), t1);
									}									
								}
							} catch (Exception e) {
								// A parse failure only skips saving times; the list update below
								// still runs.
								e.printStackTrace();
							}
							
							
							
							// adapter is null on the first load and after a pull down, so the list
							// is replaced; otherwise the new page is appended.
							if (adapter == null) {
								datalist = list;
								adapter = new SQDMsgCenterListAdapter(
										getActivity(), datalist, last_time);
								msg_center_list.setAdapter(adapter);
							} 
							else {
								datalist.addAll(list);
								adapter.notifyDataSetChanged();
							}
						}
						
					}
					
					@Override
					public void onfault(String errcode, String msg) {
						// Example: errcode "216" on page 1 shows nothing, but on page 3 it shows
						// msg as a toast; any other code except "0" always shows the toast.
						msg_center_list.onRefreshComplete();
						if ("0".equals(errcode)) { // 没有网络
							msg_center_list_tip_img.setVisibility(View.VISIBLE);
							msg_center_list_tip_img
									.setImageResource(R.drawable.wifi_none);
						}else if (!"216".equals(errcode) || page != 1) // 第一页返回216时不提示
						{
							Toast.makeText(getActivity(), msg,
									Toast.LENGTH_SHORT).show();
						}
					}
				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting page and adapter makes the next success replace the list and allows its newest
		// time to be saved.
		page = 1;
		adapter = null;

		if (msgtype == 1) {
			last_time = ac.getUptTimeForSys();
			getdata("1");
		} else if (msgtype == 2) {
			if (!"".equals(token)) {
				last_time = ac.getUptTimeForUser();
				getdata("2");
			}
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Keeps page as advanced by the last non-empty result, so the following page is fetched;
		// last_time is read again from the activity.
		if (msgtype == 1) {
			last_time = ac.getUptTimeForSys();
			getdata("1");
		} else if (msgtype == 2) {
			if (!"".equals(token)) {
				last_time = ac.getUptTimeForUser();
				getdata("2");
			}
		}

	}

}
