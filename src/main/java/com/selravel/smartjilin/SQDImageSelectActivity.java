/*
 * Fills a grid with the readable pictures from the media store and lets the user toggle them up to
 * a limit. imagePaths is loaded once in onCreate, before the adapter is set. selected drives both
 * the cell frames and the done button label. Each tap updates selected, then refreshes the button
 * and redraws the grid.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the device's gallery for a post: at most "haveImageNum" (the slots the post
 * has left). "完成" returns the chosen files as the String[] extra "images", in the order they
 * were picked; back returns nothing.
 */
public class SQDImageSelectActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	Button activity_image_select_layout_done_button;
	GridView activity_image_select_layout_gridview;
	/**
	 * Filled once by loadImages; a grid position indexes straight into it.
	 */
	private final ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Unpicking removes a path, and picking it again appends it at the end.
	 */
	private final ArrayList<String> selected = new ArrayList<String>();
	private int maxNum;
	private ImageAdapter adapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_image_select_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		// Without the extra, the limit is 9.
		maxNum = getIntent().getIntExtra("haveImageNum", 9);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_image_select_layout_done_button = (Button) findViewById(R.id.activity_image_select_layout_done_button);
		activity_image_select_layout_gridview = (GridView) findViewById(R.id.activity_image_select_layout_gridview);
		activity_title_layout_titlename.setText("选择图片");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		// Paths are loaded before the adapter is created, because getCount reads imagePaths
		// directly and nothing notifies the grid after loading.
		loadImages();
		adapter = new ImageAdapter();
		activity_image_select_layout_gridview.setAdapter(adapter);
		activity_image_select_layout_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = imagePaths.get(position);
				// A picked path is always unpicked, even at the limit; a new pick at the limit
				// only shows the toast. With maxNum 3 and three picked, tapping a fourth picture
				// leaves selected at 3 entries.
				if (selected.contains(path)) {
					selected.remove(path);
				} else if (selected.size() >= maxNum) {
					Toast.makeText(SQDImageSelectActivity.this, "最多只能选择" + maxNum + "张图片",
							Toast.LENGTH_SHORT).show();
				} else {
					selected.add(path);
				}
				updateDoneButton();
				adapter.notifyDataSetChanged();
			}
		});
		activity_image_select_layout_done_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("images", selected.toArray(new String[0]));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		updateDoneButton();
	}

	/**
	 * The pictures on the device, newest first.
	 */
	private void loadImages() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the grid empty.
		if (cursor == null) {
			return;
		}
		int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		while (cursor.moveToNext()) {
			String path = cursor.getString(column);
			// Rows with no path, or whose file is not on disk at load time, are skipped.
			if (path != null && new File(path).isFile()) {
				imagePaths.add(path);
			}
		}
		cursor.close();
	}

	private void updateDoneButton() {
		activity_image_select_layout_done_button.setText("完成(" + selected.size() + "/" + maxNum + ")");
		// Done stays disabled until at least one picture is picked. For example, 2 picked out of 9
		// reads "完成(2/9)".
		activity_image_select_layout_done_button.setEnabled(selected.size() > 0);
	}

	private class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return imagePaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			// Only a recycled ImageView is reused; anything else gets a new cell, sized and padded
			// as below.
			if (convertView instanceof ImageView) {
				imageView = (ImageView) convertView;
			} else {
				imageView = new ImageView(SQDImageSelectActivity.this);
				int size = CommonUtils.dip2px(SQDImageSelectActivity.this, 100);
				imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The 4 px padding lets the background colour show as a frame around the picture.
				imageView.setPadding(4, 4, 4, 4);
			}
			String path = imagePaths.get(position);
			// A picked picture gets a coloured frame.
			imageView.setBackgroundColor(selected.contains(path) ? Color.parseColor("#E53935") : Color.TRANSPARENT);
			Glide.with(SQDImageSelectActivity.this).load(new File(path)).into(imageView);
			return imageView;
		}
	}
}
