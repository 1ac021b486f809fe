package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 邀请的好友: turns the reply of the invited-friends request into the list rows (one row per friend:
 * nickname, or the member id when there is none). Started by reflection from SQDHttpUtils with this
 * exact constructor; it runs as soon as it is built.
 */
public class SQDInvitedFriendsAsynTask extends AsyncTask<Void, Void, ArrayList<String>> {

	public String InterfaceUrlString;
	public Context mContext;
	public ListView listView;
	RelativeLayout layout_default_process;
	Button layout_failure_Button;

	public SQDInvitedFriendsAsynTask(Context mContext, ListView listView,
			String InterfaceUrlString, RelativeLayout layout_default_process,
			Button layout_failure_Button) {
		this.InterfaceUrlString = InterfaceUrlString;
		this.layout_default_process = layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		this.listView = listView;
		this.mContext = mContext;
		execute();
	}

	/**
	 * @return the rows, or null when the reply is not the expected JSON
	 */
	@Override
	protected ArrayList<String> doInBackground(Void... params) {
		try {
			JSONObject root = new JSONObject(InterfaceUrlString);
			JSONArray data = root.optJSONArray("data");
			ArrayList<String> rows = new ArrayList<String>();
			if (data != null) {
				for (int i = 0; i < data.length(); i++) {
					JSONObject friend = data.optJSONObject(i);
					if (friend == null) {
						continue;
					}
					String name = friend.optString("nickname", "");
					rows.add(name.length() > 0 ? name : friend.optString("userid", ""));
				}
			}
			return rows;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<String> rows) {
		layout_default_process.setVisibility(View.GONE);
		if (rows == null) {
			Toast.makeText(mContext, "网络数据异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			return;
		}
		// No friends yet: the empty-state button is shown instead of the list.
		layout_failure_Button.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setAdapter(new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_1, rows));
	}
}
