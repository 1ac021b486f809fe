/*
 * Shows keyword search results for posts as a list that grows page by page, and opens a post's
 * thread when a row is tapped. updatedata starts a search by resetting the cursor and page counter
 * and running the shared task. onLastItemVisible asks for the next page with the same arguments.
 * The task callback raises pagenum before handing the reply to uptlist, so uptlist sees 2 for the
 * first page and values above 2 for later pages. The callback then records the last item id in
 * preid for the next request, while uptlist replaces or extends datalist and the adapter.
 */
package com.selravel.smartjilin.fragments;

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
import com.selravel.smartjilin.SQDPostBarSubjectThreadActivity;
import com.selravel.smartjilin.adapters.SQDPostSearchResPostAdapter;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.tasks.GetPostBarListTask;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

public class SQDPostSearchResPostFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener {
	WalkCloudsRefreshListView fragment_post_search_res_post_list;
	ImageView fragment_post_search_res_post_tip_img;

	/**
	 * Created anew for each first page and reused by later pages through notifyDataSetChanged.
	 */
	SQDPostSearchResPostAdapter adapter = null;
	GetPostBarResultModel datalist;
	GetPostBarListTask task;
	/**
	 * Id of the last post received, sent with each request as the cursor and reset to empty by
	 * updatedata.
	 */
	String preid = "";
	/**
	 * Page the next request asks for; it starts at 1 and rises by one on every successful reply,
	 * empty replies included.
	 */
	int pagenum = 1;
	int pagesize = 15;
	String keyword;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The task is built once here, but both callbacks use the list view, so updatedata must
		// only be called after onCreateView has run.
		task = new GetPostBarListTask(getActivity(),
				new GetPostBarListTask.PostbarlistInterface() {

					@Override
					public void onsucess(GetPostBarResultModel data) {
						// Incrementing before uptlist is what lets uptlist tell the first page (2)
						// from later ones (3 and up).
						pagenum = pagenum + 1;
						fragment_post_search_res_post_list.onRefreshComplete();
						uptlist(data);
						if (data.getData() != null
								&& data.getData().size() > 0) {
							preid = data.getData().get(data.getData().size() - 1)
									.getId();
						}
					}

					@Override
					public void onfault(String code, String msg) {
						fragment_post_search_res_post_list.onRefreshComplete();
						// An error on the first request stays silent; once a page has arrived, the
						// message is shown.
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
				R.layout.fragment_post_search_res_post_list, null);
		fragment_post_search_res_post_list = (WalkCloudsRefreshListView) rootview
				.findViewById(R.id.fragment_post_search_res_post_list);
		// Pull gestures are switched off, so more pages load only through onLastItemVisible.
		fragment_post_search_res_post_list.setMode(PullToRefreshBase.Mode.DISABLED);
		fragment_post_search_res_post_list.setOnItemClickListener(this);
		fragment_post_search_res_post_list.setOnRefreshListener(this);
		fragment_post_search_res_post_list.setOnLastItemVisibleListener(this);

		fragment_post_search_res_post_tip_img = (ImageView) rootview
				.findViewById(R.id.fragment_post_search_res_post_tip_img);
		return rootview;
	}

	public void updatedata(String keyword) {
		this.keyword = keyword;
		preid = "";
		pagenum = 1;
		task.excute(preid, pagenum, pagesize, "", 4, keyword);
	}

	private void uptlist(GetPostBarResultModel data) {
		if (data == null || data.getData() == null
				|| data.getData().size() == 0) {
			// Above 2 means an earlier page already arrived, so an empty reply marks the end of
			// results and the end-of-list toast appears. On the first page, an empty reply instead
			// clears old results and hides the list.
			if (pagenum > 2) {
				Toast.makeText(getActivity(), "已经没有了", Toast.LENGTH_SHORT)
						.show();
			} else if (datalist != null && datalist.getData() != null
					&& datalist.getData().size() > 0) {
				datalist.getData().clear();
				fragment_post_search_res_post_list.setVisibility(View.GONE);
			}
		} else {
			fragment_post_search_res_post_tip_img.setVisibility(View.GONE);
			fragment_post_search_res_post_list.setVisibility(View.VISIBLE);

			// Example: a new search runs with pagenum 1 and a reply of 15 posts raises it to 2, so
			// the reply model becomes datalist and a fresh adapter is set. The next reply raises
			// it to 3, and its posts are appended to the same list.
			if (2 == pagenum) {
				datalist = data;
				adapter = new SQDPostSearchResPostAdapter(getActivity(),
						datalist, keyword);
				fragment_post_search_res_post_list.setAdapter(adapter);
			} else if (pagenum > 2) {
				if (datalist != null) {
					datalist.getData().addAll(data.getData());
				} else {
					datalist = data;
				}

				adapter.notifyDataSetChanged();
			}

			if (datalist != null && datalist.getData() != null
					&& datalist.getData().size() == 0) {
			}
		}
	}

	@Override
	public void onLastItemVisible() {
		// Passes the current cursor and page, which change only when a reply succeeds.
		task.excute(preid, pagenum, pagesize, "", 4, keyword);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Only ends the refresh indicator; no data is fetched on pull-down.
		fragment_post_search_res_post_list.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		task.excute(preid, pagenum, pagesize, "", 4, keyword);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are cast to PostBarListItemModel, and the post id goes to the jump helper along
		// with the thread activity class.
		PostBarListItemModel item = (PostBarListItemModel) parent
				.getItemAtPosition(position);
		if (item != null) {
			SQDActivityJumpLogical.startActivityIntent(getActivity(),
					SQDPostBarSubjectThreadActivity.class, item.getId());
		}
	}
}
