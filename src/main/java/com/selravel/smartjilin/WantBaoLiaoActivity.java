/*
 * Shows a tabbed page for writing a post, with one SQDWriteTopicActFragment per title. Each
 * fragment carries its tab position plus one as the string argument "typeId". The starting tab
 * comes from the "select_Index" extra. The pager's selection listener keeps selectedIndex current.
 * The title-bar submit button looks up the fragment whose typeId equals selectedIndex plus one and
 * asks it to submit. The adapter builds fragments on demand and also records them in a list.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.fragments.SQDWriteTopicActFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class WantBaoLiaoActivity extends BaseActiviity implements FragmentToActivityListener {

	private static final String TAG = "WantBaoLiaoActivity";
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	ImageView iv_channel;
	int typeId = 0;

	Button activity_writetopic_layout_submit_button;

	private ImageView iv_post_tip;//发帖提示图标
	private String clickId = "";

	SQDApplication app;
	TabPageIndicator vpi_content_title;
	ViewPager vp_content;
	private String content = "";
	TagPageIndicatorAdapter fragmentPagerAdapter;
	/**
	 * Taken when the field is initialised, which happens during construction, before onCreate.
	 */
	private FragmentManager fragmentManager = getSupportFragmentManager();
	private String[] titles = new String[]{"爆料", "生活SHOW", "畅言", "文明随手拍"};

	private FragmentToActivityListener mListener;
	private SQDWriteTopicActFragment selectedFragment;
	/**
	 * Zero-based tab index, so tab 0 maps to type id 1.
	 */
	private int selectedIndex=0; //默认选中fragment
	/**
	 * Filled by the adapter in the order fragments are created, not by tab position.
	 */
	private ArrayList<SQDWriteTopicActFragment> mTopicActFragments = new ArrayList<SQDWriteTopicActFragment>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(SQDApplication)getApplicationContext();
		// Without extras the first tab stays selected.
		if (getIntent().getExtras() != null) {
			selectedIndex=getIntent().getExtras().getInt("select_Index",0);
		}
		Log.i("wan_baoliao","selectTypeId is"+selectedIndex);
		initView();
		Log.i(TAG, "onCreate: have done");
		fragmentPagerAdapter = new TagPageIndicatorAdapter(getSupportFragmentManager(),this, titles);

		vp_content.setAdapter(fragmentPagerAdapter);
		// The limit 12 is above the four pages, so every page's fragment stays alive once built
		// and keeps its typed content.
		vp_content.setOffscreenPageLimit(12);
		vpi_content_title.setViewPager(vp_content);
		vpi_content_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				selectedIndex=position;
				// The guard avoids indexing an empty list before the adapter has produced any
				// fragment.
				if(mTopicActFragments.size()>0){
					selectedFragment=mTopicActFragments.get(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Set after setViewPager so the pager and the indicator both open on the requested tab.
		vpi_content_title.setCurrentItem(selectedIndex);
	}

	private void initView() {
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_writetopic_layout_submit_button = (Button) findViewById(R.id.activity_writetopic_layout_submit_button);
		activity_title_layout_titlename.setText("我要爆料");
		activity_writetopic_layout_submit_button.setVisibility(View.VISIBLE);
		activity_writetopic_layout_submit_button.setText("发帖");
		iv_post_tip = (ImageView) findViewById(R.id.iv_post_tip);
		iv_post_tip.setVisibility(View.GONE);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		vp_content = (ViewPager)findViewById(R.id.vp_content);
		vpi_content_title = (TabPageIndicator)findViewById(R.id.vpi_content_title);
		iv_channel=(ImageView)findViewById(R.id.iv_channel);
		activity_writetopic_layout_submit_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//参数typeId   从1开始的  所以加一
				selectedFragment=findFragment(selectedIndex);
				// findFragment returns null when no attached fragment matches, so this depends on
				// the current tab's fragment already being attached.
				selectedFragment.SubmitPostMessage(selectedIndex+1);
			}
		});
	}


	/**
	 * Searches the fragments attached to the support manager for the one whose "typeId" argument
	 * is position plus one.
	 */
	private SQDWriteTopicActFragment findFragment(int position) {
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			// For position 2 it looks for the string "3". Fragments without arguments or of
			// another class are skipped.
			if (f instanceof SQDWriteTopicActFragment && f.getArguments() != null
					&& ("" + (position + 1)).equals(f.getArguments().getString("typeId"))) {
				return (SQDWriteTopicActFragment) f;
			}
		}
		// Reached when no attached fragment has a matching type id.
		return null;
	}

	@Override
	protected int getLayoutResId() {

		return R.layout.want_baoliao_content_frame;
	}


	@Override
	public void onAttachFragment(Fragment fragment) {
		try {
			// A fragment that does not implement the listener throws ClassCastException here,
			// which leaves mListener null.
			this.mListener = (FragmentToActivityListener) fragment;
		} catch (Exception e) {
			this.mListener = null;
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void hasMessage(String clickId,int typeId) {
		Toast.makeText(this,"hasMessage from fragment",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void hasId(String clickId) {

	}

	/**
	 * Creates a new write-topic fragment per page. POSITION_NONE makes the pager treat every page
	 * as changed and rebuild it when the data set changes.
	 */
	class TagPageIndicatorAdapter extends FragmentStatePagerAdapter {


		private String[] titles;
		private Context context;

		public TagPageIndicatorAdapter(FragmentManager fm, Context context, String[] titles) {
			super(fm);
			this.titles = titles;
			this.context = context;
			Log.i("wan_baoliao","执行了TagPageIndicatorAdapter");
		}

		@Override
		public Fragment getItem(int position) {
			SQDWriteTopicActFragment itemFragment = new SQDWriteTopicActFragment();
			Bundle args = new Bundle();
			// Stores a one-based type id as a string, which findFragment later compares as a
			// string.
			args.putString("typeId",""+(position+1));
			itemFragment.setArguments(args);
			// Every call appends, so pages built again add further entries to the list.
			mTopicActFragments.add(itemFragment);
			// Points the selection at the first created fragment until a page change or the submit
			// button replaces it.
			selectedFragment=mTopicActFragments.get(0);
			Log.i("wan_baoliao","执行了getItem");
			return (Fragment)itemFragment;
		}

		@Override
		public int getCount() {
		// Returns the title count, four here, and 0 for an empty array.
		return	titles.length>0?titles.length:0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
