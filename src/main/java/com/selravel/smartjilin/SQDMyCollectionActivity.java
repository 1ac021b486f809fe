/*
 * Shows the user's collected items in a two-page ViewPager, with news on the first page and
 * daily-benefit products on the second, and a tab indicator bound to the pager. An edit button
 * toggles between browsing and a delete action. That state is shared through flags and
 * selected-position lists held on the application object, and through static adapters in
 * SQDConstant. Pressing the button while editing removes the selected rows from both adapters'
 * models, starts asynchronous collection requests and clears the selections.
 */
package com.selravel.smartjilin;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDFragmentBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.fragments.SQDCollectDailyBenefitFragment;
import com.selravel.smartjilin.fragments.SQDCollectNewsFragment;
import com.selravel.smartjilin.fragments.SQDSelectCardFragment;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Collections;

public class SQDMyCollectionActivity extends SQDFragmentBaseActivity {
	SQDApplication app;
	ImageView activity_title_layout_backimg;
	TagPageIndicatorAdapter fragmentPagerAdapter;
	private ImageView activity_subscribe_layout_add_subscribe_image;
	TabPageIndicator vpi_content_title;
	private ViewPager activity_subscribe_layout_pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect_layout);
		SQDActivityManager.getInstance().addActivity(this);//添加到activity管理池中
		app = (SQDApplication) getApplication();
		initStatusBarColor();
		initView();
	}
	
	/**
	 * Lets the layout's root view fit system windows so content sits below the status bar. On API
	 * 19 and later it also makes the status bar translucent and tints it white.
	 */
	private void initStatusBarColor(){
		ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
		View parentView = contentFrameLayout.getChildAt(0);
		if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			parentView.setFitsSystemWindows(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			tintManager.setTintColor(Color.parseColor("#ffffff"));
		}

	}
	
	private void initView() {
		vpi_content_title = (TabPageIndicator) findViewById(R.id.vpi_content_title);
		activity_subscribe_layout_pager = (ViewPager) findViewById(R.id.activity_subscribe_layout_pager);
		// 初始化title
		((TextView) findViewById(R.id.activity_title_layout_titlename))
				.setText("我的收藏");
		final Button activity_my_post_edit_button = (Button) findViewById(R.id.activity_collect_edit_button);
		// The button is also stored on the application object. Its text serves as the mode flag:
		// "编辑" while browsing, "删除" while editing.
		app.setActivity_my_post_edit_button(activity_my_post_edit_button);
		ImageView activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_my_post_edit_button.setVisibility(View.VISIBLE);
		fragmentPagerAdapter = new TagPageIndicatorAdapter(
				getSupportFragmentManager(), this);
		activity_subscribe_layout_pager.setAdapter(fragmentPagerAdapter);
		// With only two pages, a limit of 14 keeps both fragments alive while swiping.
		activity_subscribe_layout_pager.setOffscreenPageLimit(14);
		vpi_content_title.setViewPager(activity_subscribe_layout_pager);

		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, this);

		activity_my_post_edit_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Entering edit mode sets both collect values to "1" and refreshes whichever
				// static adapters exist, skipping any that are null.
				if (activity_my_post_edit_button.getText().toString().equals("编辑")) {
					app.setNewsCollectValue("1");
					app.setProductCollectValue("1");
					activity_my_post_edit_button.setText("删除");
					if (SQDConstant.sCollectNewsListAdapter != null)
						SQDConstant.sCollectNewsListAdapter
								.notifyDataSetChanged();
					if (SQDConstant.SQDCollectDailyBenefitAdapter != null)
						SQDConstant.SQDCollectDailyBenefitAdapter
								.notifyDataSetChanged();
				} else {
					activity_my_post_edit_button.setText("编辑");
					app.setNewsCollectValue("0");
					app.setProductCollectValue("0");
					// Positions are sorted ascending, and each removal shifts later rows up by
					// one, so each index is reduced by the number already removed. Example:
					// selections [2, 5] remove index 2, then 5 - 1 = 4, the row that was at 5.
					// When 0 is selected it sorts first, where the counter is still 0, so that
					// branch gives the same index.
					int arrayCount = 0;
					Collections.sort(app.getSQDCollectNewsPositonArrayList());
					if (app.getSQDCollectNewsPositonArrayList().size() != 0) {
						for (int x = 0; x < app
								.getSQDCollectNewsPositonArrayList().size(); x++) {
							int position = app
									.getSQDCollectNewsPositonArrayList().get(x);
							if (position == 0) {
								SQDConstant.sCollectNewsListAdapter
										.getModel().getData()
										.getNews().remove(position);
								arrayCount++;
							} else {
								SQDConstant.sCollectNewsListAdapter
										.getModel().getData()
										.getNews()
										.remove(position - arrayCount);
								arrayCount++;
							}
						}
						// The request is started and the selection cleared only when something was
						// selected, so an empty selection sends no request.
						SQDHttpUtils.asynGetCollectNew(
								SQDMyCollectionActivity.this);
						app.getSQDCollectNewsPositonArrayList().clear();
					}
					// Uses the same shifted-index removal for the product list, with its own
					// counter.
					int productArrayCount = 0;
					Collections.sort(app.getSQDCollectProductPositonArrayList());
					if (app.getSQDCollectProductPositonArrayList().size() != 0) {
						for (int x = 0; x < app
								.getSQDCollectProductPositonArrayList().size(); x++) {
							int position = app
									.getSQDCollectProductPositonArrayList().get(
											x);
							if (position == 0) {
								SQDConstant.SQDCollectDailyBenefitAdapter
										.getModel().getData()
										.getProduct().remove(position);
								productArrayCount++;
							} else {
								SQDConstant.SQDCollectDailyBenefitAdapter
										.getModel().getData()
										.getProduct()
										.remove(position - productArrayCount);
								productArrayCount++;
							}
						}
						SQDHttpUtils.asynGetCollectProduct(
								SQDMyCollectionActivity.this);
						app.getSQDCollectProductPositonArrayList().clear();
					}

					// Each refresh is wrapped separately, so an exception in one, such as a null
					// adapter, is printed and does not stop the other.
					try {
						SQDConstant.SQDCollectDailyBenefitAdapter
								.notifyDataSetChanged();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					try {
						SQDConstant.sCollectNewsListAdapter
								.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 设置状态栏透明(api>=19)
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		// Sets or clears the translucent-status bit in the window's layout parameters. The change
		// applies once they are passed back through setAttributes.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	class TagPageIndicatorAdapter extends FragmentPagerAdapter {
		private String[] titles = { "资讯", "e生活" };
		private Context context;

		public TagPageIndicatorAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.context = context;
		}

		@Override
		public Fragment getItem(int position) {
			// Starts with a select-card fragment, but getCount is 2, so positions 0 and 1 always
			// replace it with the news and daily-benefit fragments.
			Fragment fragment = SQDSelectCardFragment.newInstance(position);
			if (position == 0)
				fragment = SQDCollectNewsFragment.newInstance(position);
			if (position == 1)
				fragment = SQDCollectDailyBenefitFragment.newInstance(position);
			return fragment;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The titles array drives both the page count and the tab labels, so the two stay in
			// step.
			return titles[position];
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as changed whenever this adapter is
			// notified, so pages are rebuilt rather than kept.
			return POSITION_NONE;
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Any exception from the jump check is printed and ignored, so restoration still
		// completes.
		try {
			SQDActivityJumpLogical.welcomeDoAcivity(SQDMyCollectionActivity.this, SQDWelcomeActivity.class);// 判断销毁时是否处于欢迎页
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
