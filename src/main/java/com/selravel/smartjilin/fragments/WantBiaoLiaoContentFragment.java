/*
 * Places a tab strip over a ViewPager with four pages, one per title; each page is a
 * SQDWriteTopicActFragment whose "typeId" argument is its position plus one. selectTypeId records
 * the selected page as its zero-based position, so the first tab is "0" here but "1" in its page's
 * arguments. hasMessage shows a fixed toast and ignores both of its arguments.
 */
package com.selravel.smartjilin.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 我要爆料内容frag
 */
public class WantBiaoLiaoContentFragment extends Fragment implements FragmentToActivityListener {
	ViewPager vp_content;// 选项内容
	TabPageIndicator vpi_content_title;
	ImageView iv_channel;

	TagPageIndicatorAdapter fragmentPagerAdapter;
	
	
    private Gson gson;
	
	private String[] titles = {"爆料","生活SHOW","召集令","易物区"};
	/**
	 * Holds the selected tab's zero-based index as a string; it starts at the first tab.
	 */
	String selectTypeId = "0";//(0)爆料(1)生活SHOW(2)召集令(3)易物区
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.want_baoliao_content_frame, null);
		initView(view);//初始化View

		// Uses this fragment's child manager rather than the activity's fragment manager.
		fragmentPagerAdapter = new TagPageIndicatorAdapter(getChildFragmentManager(),getActivity(),titles);
		vp_content.setAdapter(fragmentPagerAdapter);
		// A limit of 4 is at least the page count, so all four pages stay created while the user
		// swipes.
		vp_content.setOffscreenPageLimit(4);
		vpi_content_title.setViewPager(vp_content);
		vpi_content_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				selectTypeId = (arg0)+"";
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		return view;
	}


	private void initView(View view) {
		vp_content = (ViewPager) view.findViewById(R.id.vp_content);
		vpi_content_title = (TabPageIndicator) view.findViewById(R.id.vpi_content_title);
		iv_channel = (ImageView) view.findViewById(R.id.iv_channel);
	}

	class TagPageIndicatorAdapter extends FragmentPagerAdapter {
		private String[] titles;
		private Context context;
		public TagPageIndicatorAdapter(FragmentManager fm, Context context,
				String[] titles) {
			super(fm);
			this.titles = titles;
			this.context = context;
		}
		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter reuses a page fragment it already holds, so this creates a new
			// fragment only when a position has none. For example, tab 0 gets typeId "1" and tab 3
			// gets "4".
			SQDWriteTopicActFragment itemFragment = new SQDWriteTopicActFragment();
			Bundle args = new Bundle();
			args.putString("typeId", ((position+1) + ""));
			itemFragment.setArguments(args);
			return itemFragment;
		}
		@Override
		public int getCount() {
			// This always equals titles.length, because an array length is never negative.
			return titles.length > 0 ? titles.length : 0;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// position must be below getCount, or the array access throws.
			return titles[position];
		}
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager re-instantiate every page on notifyDataSetChanged
			// instead of keeping their positions.
			return POSITION_NONE;
		}
	}
	
	
	/******************************************* 接口 *********************************************/
	 /**
     * Fragment --> Activity
     */
    @Override
    public void hasMessage(String msg ,int typeId) {

		Toast.makeText(getActivity(), "hasMessage from activity", Toast.LENGTH_SHORT).show();
    }


	@Override
	public void hasId(String newsId) {
		
	}   
}
