/*
 * Lets the user move news channels between two grids, mine and the others, then reports the
 * result. Both lists are working copies. Each tap moves one entry to the end of the other list and
 * calls refresh, which marks the screen changed and redraws both grids. The back arrow and the
 * back key both end in saveAndFinish. It stores through ChannelManageWithSp and returns the chosen
 * list only when something moved.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.utils.ChannelManageWithSp;
import com.selravel.smartjilin.utils.SQDActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: the news channels shown as tabs ("我的频道") and the others ("更多频道"). A tap on one
 * of mine moves it to the others (one channel always stays), a tap on another adds it to mine.
 * Leaving saves both lists, marks the user's choice as changed (so a new server list is merged
 * with it) and returns the chosen channels as JSON in "now_channel" (RESULT_OK) to the news tabs.
 */
public class ChannelActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	GridView activity_channel_layout_user_gridview;
	GridView activity_channel_layout_other_gridview;
	private ChannelManageWithSp channelManage;
	private List<ChannelData> userChannels;
	private List<ChannelData> otherChannels;
	private ChannelAdapter userAdapter;
	private ChannelAdapter otherAdapter;
	/**
	 * Set by any tap; saveAndFinish uses it to decide whether anything is stored.
	 */
	private boolean changed = false;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_channel_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_channel_layout_user_gridview = (GridView) findViewById(R.id.activity_channel_layout_user_gridview);
		activity_channel_layout_other_gridview = (GridView) findViewById(R.id.activity_channel_layout_other_gridview);
		activity_title_layout_titlename.setText("频道管理");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndFinish();
			}
		});

		channelManage = ChannelManageWithSp.getManage(this);
		// These are copies, so taps change nothing stored until saveAndFinish.
		userChannels = new ArrayList<ChannelData>(channelManage.getUserChannel());
		otherChannels = new ArrayList<ChannelData>(channelManage.getOtherChannel());
		// With no stored channels of the user's own, mine start as the full list in
		// SQDConstant.AllNewsChannel. This alone does not set changed.
		if (userChannels.isEmpty() && SQDConstant.AllNewsChannel != null
				&& SQDConstant.AllNewsChannel.getData() != null) {
			userChannels.addAll(SQDConstant.AllNewsChannel.getData());
		}

		userAdapter = new ChannelAdapter(userChannels);
		otherAdapter = new ChannelAdapter(otherChannels);
		activity_channel_layout_user_gridview.setAdapter(userAdapter);
		activity_channel_layout_other_gridview.setAdapter(otherAdapter);
		activity_channel_layout_user_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Mine never drop below one entry; the tap is refused with a toast.
				if (userChannels.size() <= 1) {
					Toast.makeText(ChannelActivity.this, "至少保留一个频道", Toast.LENGTH_SHORT).show();
					return;
				}
				// The position indexes userChannels directly, because this grid's adapter wraps
				// that same list.
				otherChannels.add(userChannels.remove(position));
				refresh();
			}
		});
		activity_channel_layout_other_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				userChannels.add(otherChannels.remove(position));
				refresh();
			}
		});
	}

	private void refresh() {
		changed = true;
		userAdapter.notifyDataSetChanged();
		otherAdapter.notifyDataSetChanged();
	}

	private void saveAndFinish() {
		if (changed) {
			// Stores both lists and the "change" flag. The data extra holds a ChannelRoot with
			// result "success" and the user's channels, serialised by Gson.
			channelManage.saveUserChannel(userChannels);
			channelManage.saveOtherChannel(otherChannels);
			channelManage.saveChannelFlag("change");
			ChannelRoot root = new ChannelRoot();
			root.setResult("success");
			root.setData(userChannels);
			Intent data = new Intent();
			data.putExtra("now_channel", new Gson().toJson(root));
			setResult(RESULT_OK, data);
		} else {
			// With no tap, the caller gets RESULT_CANCELED and nothing is stored.
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back takes the same saving path. Returning true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Wraps a live list, so notifyDataSetChanged redraws it after each move. Each cell shows the
	 * channel's type name.
	 */
	private class ChannelAdapter extends BaseAdapter {
		private final List<ChannelData> channels;

		ChannelAdapter(List<ChannelData> channels) {
			this.channels = channels;
		}

		@Override
		public int getCount() {
			return channels.size();
		}

		@Override
		public Object getItem(int position) {
			return channels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_channel_layout, parent, false);
			item.setText(channels.get(position).getType_name());
			return item;
		}
	}
}
