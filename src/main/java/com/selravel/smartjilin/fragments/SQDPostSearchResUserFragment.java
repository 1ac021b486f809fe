/*
 * Shows keyword search results for users as a paged list and opens a user's post list when a row
 * is tapped. updatedata resets the page counter and runs the shared member task with the keyword,
 * page and size as strings. onLastItemVisible requests the next page the same way. On success, the
 * callback raises pagenum before calling uptlist, which replaces the list and adapter for the
 * first page (pagenum 2) and appends for later ones. On failure, the callback may clear the
 * results shown. The list view, datalist and adapter are state shared by these paths.
 */
package com.selravel.smartjilin.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDUserPostListActivity;
import com.selravel.smartjilin.adapters.SQDPostSearchResUserAdapter;
import com.selravel.smartjilin.models.GetMemberListResultModel;
import com.selravel.smartjilin.models.UserInfoModel;
import com.selravel.smartjilin.tasks.SQDGetMemberListTask;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

import java.util.ArrayList;

public class SQDPostSearchResUserFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener {
	WalkCloudsRefreshListView fragment_post_search_res_user_list;
	ImageView fragment_post_search_res_user_tip_img;

	SQDPostSearchResUserAdapter adapter = null;
	/**
	 * Holds the reply's own list after the first page; later pages are added into it and shown
	 * through the same adapter.
	 */
	ArrayList<UserInfoModel> datalist;
	SQDGetMemberListTask task;
	String preid = "";
	/**
	 * Starts at 1, is reset by updatedata, and grows by one on every successful reply, so it names
	 * the page the next request asks for.
	 */
	int pagenum = 1;
	int pagesize = 15;
	String keyword = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both callbacks use the list view, so updatedata must only be called after onCreateView
		// has run.
		task = new SQDGetMemberListTask(getActivity(),
				new SQDGetMemberListTask.MemberInterface() {

					@Override
					public void onsucess(GetMemberListResultModel data) {
						// Raised before uptlist, so uptlist sees 2 on the first page of a search.
						pagenum = pagenum + 1;
						fragment_post_search_res_user_list.onRefreshComplete();
						uptlist(data.getData());
						if (data.getData() != null
								&& data.getData().size() > 0) {
							preid = data.getData().get(data.getData().size() - 1)
									.getUserid();
						}
					}

					@Override
					public void onfault(String code, String msg) {
						fragment_post_search_res_user_list.onRefreshComplete();
						// Only a failed first-page request with code "216" clears old results and
						// hides the list, so the users from the previous keyword are no longer
						// shown.
						if (pagenum == 1 && "216".equals(code)) {
							if (datalist != null && datalist.size() > 0) {
								datalist.clear();
								fragment_post_search_res_user_list.setVisibility(View.GONE);
							}
						}

						// Failure messages surface only once at least one page has arrived.
						if (pagenum > 1) {
							Toast.makeText(getActivity(), msg,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(
				R.layout.fragment_post_search_res_user_list, null);
		fragment_post_search_res_user_list = (WalkCloudsRefreshListView) rootview
				.findViewById(R.id.fragment_post_search_res_user_list);
		// Pull gestures are off, so paging happens through onLastItemVisible alone.
		fragment_post_search_res_user_list.setMode(PullToRefreshBase.Mode.DISABLED);
		fragment_post_search_res_user_list.setOnItemClickListener(this);
		fragment_post_search_res_user_list.setOnRefreshListener(this);
		fragment_post_search_res_user_list.setOnLastItemVisibleListener(this);

		fragment_post_search_res_user_tip_img = (ImageView) rootview
				.findViewById(R.id.fragment_post_search_res_user_tip_img);
		return rootview;
	}

	private void uptlist(ArrayList<UserInfoModel> list) {
		if (list == null || list.size() == 0) {
			// Above 2 means earlier pages exist, so an empty reply shows the end-of-list toast and
			// keeps what is shown. On the first page, it clears old results and hides the list
			// instead.
			if (pagenum > 2) {
				Toast.makeText(getActivity(), "已经没有了", Toast.LENGTH_SHORT)
						.show();
			} else if (datalist != null && datalist.size() > 0) {
				datalist.clear();
				fragment_post_search_res_user_list.setVisibility(View.GONE);
			}
		} else {
			fragment_post_search_res_user_list.setVisibility(View.VISIBLE);
			fragment_post_search_res_user_tip_img.setVisibility(View.GONE);

			// Example: a search with pagenum 1 returns 15 users, so pagenum becomes 2 and the list
			// is replaced with a fresh adapter carrying the keyword. The next reply makes it 3,
			// and its users are appended.
			if (2 == pagenum) {
				datalist = list;
				adapter = new SQDPostSearchResUserAdapter(getActivity(),
						datalist,keyword);
				fragment_post_search_res_user_list.setAdapter(adapter);
			} else if (pagenum > 2) {
				if (datalist != null) {
					datalist.addAll(list);
				} else {
					datalist = list;
				}

				adapter.notifyDataSetChanged();
			}
		}
	}

	public void updatedata(String keyword) {
		this.keyword = keyword;
		pagenum = 1;
		// Page and size go to the task as strings, for example "1" and "15".
		task.excute(keyword, "" + pagenum, "" + pagesize);
	}

	@Override
	public void onLastItemVisible() {
		task.excute(keyword, "" + pagenum, "" + pagesize);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment_post_search_res_user_list.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Ends the refresh indicator without loading anything.
		fragment_post_search_res_user_list.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped; only rows from 1 on open a user's post list.
		if (position > 0) {
			UserInfoModel mo = (UserInfoModel) parent
					.getItemAtPosition(position);
			if (mo != null) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						SQDUserPostListActivity.class);
				// The chosen user's id reaches SQDUserPostListActivity under the "userid" extra.
				intent.putExtra("userid", mo.getUserid());
				getActivity().startActivity(intent);
			}
		}
	}
}
