/*
 * Shows a full-screen, swipeable gallery of the image URLs held by the application object, opening
 * at the index given in the Intent. The static adapter reaches activity state only through static
 * fields: the context, the application, the save button, the page label and the net image view.
 * onCreate fills these in order: it reads the extras, looks up the views and the application, then
 * builds the pager. Tapping a photo or the pager closes the screen; the back key finishes it and
 * the menu key is swallowed.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.HackyViewPager;
import com.selravel.smartjilin.views.NetImageView;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.tencent.stat.StatService;

import uk.co.senab.photoview.PhotoView;

public class SQDPicDetailActivity extends SQDBaseActivity {
	
	private static final String TAG = "PicDetailActivity_zxl";
	@ViewInject(id = R.id.tv_back_imageView)
	ImageView tv_back_imageView;
	static ImageView shareImageView;
	static ImageView downloadImageView;
	private static int current_page;
	private static NetImageView mNetImageView;
	private String json_str;
	private static String titlename;

	private static String imgUrl;
	private static String mSaveMessage;
	private static String error_tip;
	private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/SQD/";
	private static String mFileName;
	private static Bitmap mBitmap;
	ViewPager mViewPager;
	private static Context mContext;
	private static TextView pageIndex;
	private static ImageView tv_save_imageView;
	private static String post_tuji_position = "0";
	/**
	 * Set from the "postbar" extra; when true, instantiateItem rewrites each image URL before
	 * loading it.
	 */
	private static boolean isFromPostBar = false;

	static SQDApplication app;
	private AnimationDrawable animationDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		// Must run before initViewPager, which parses post_tuji_position to pick the first page.
		receiveParam();
		// Sets app and the save button, both of which the adapter reads as soon as it is attached.
		findViewById();
		initViewPager();
		SQDViewSetOnClickReflection sqdViewSetOnClickReflection = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", tv_back_imageView, SQDPicDetailActivity.this);

	}

	private void receiveParam() {
		Intent intent = getIntent();
		post_tuji_position = intent.getStringExtra("imagePosition");
		isFromPostBar = intent.getBooleanExtra("postbar", false);
		// A missing or empty extra falls back to the first image; any other non-numeric text makes
		// Integer.valueOf throw in initViewPager.
		if (post_tuji_position == null || "".equals(post_tuji_position)) {
			post_tuji_position = "0";
		}
	}

	private void findViewById() {
		mViewPager = (HackyViewPager) findViewById(R.id.vp_photo);
		tv_save_imageView = (ImageView) findViewById(R.id.tv_save_imageView);
		app = (SQDApplication) getApplication();


	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_pic_detail;
	}

	private void initViewPager() {
		mViewPager.setAdapter(new ViewPagerAdapter(this));

		// For example, "imagePosition" of "2" opens the third image.
		mViewPager.setCurrentItem(Integer.valueOf(post_tuji_position));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				post_tuji_position = String.valueOf(arg0);
				// Shows a 1-based index over the list size, so page 0 of 5 reads "1/5"; pageIndex
				// here is whichever label setPrimaryItem last pointed at.
				pageIndex.setText((arg0 + 1) + "/" + app.getWebViewImageUrlList().size());
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		mViewPager.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.v("SHANG", "CLICK");
				SQDPicDetailActivity.this.finish();
			}
		});

	}
	
	/**
	 * Being static, it holds no activity reference of its own; the constructor stores the context
	 * in the shared static mContext.
	 */
	static class ViewPagerAdapter extends PagerAdapter {
		public ViewPagerAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			// getCount and instantiateItem both read the list on the application object; an empty
			// list gives a pager with no pages.
			return app.getWebViewImageUrlList().size();
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_pic_detail_item, container, false);
			try {
				final PhotoView pv_photo = (PhotoView) view.findViewById(R.id.iv_pic_detail);
				final TextView tv_pic_desc = (TextView) view.findViewById(R.id.tv_pic_desc);
				// These two statics are overwritten by every inflated page, including the
				// off-screen neighbours the pager builds in advance.
				mNetImageView = (NetImageView) view.findViewById(R.id.niv_test);
				pageIndex = (TextView) view.findViewById(R.id.tv_page_index);

				tv_pic_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
				pageIndex.setText((position + 1) + "/" + app.getWebViewImageUrlList().size());
				String uri = app.getWebViewImageUrlList().get(position);
				Log.d(TAG, "uri: -->" + uri);
				if (isFromPostBar && uri != null) {
					// Keeps the path up to and including the last "/" and appends what follows the
					// last "_", so "a/b/s_x.jpg" becomes "a/b/x.jpg".
					String dir = uri.substring(0, uri.lastIndexOf("/") + 1);
					String next = uri.substring(uri.lastIndexOf("_") + 1);
					uri =  dir + next;
					Log.d(TAG, "uri: -->" + uri);
				}
		         
				SQDConstant.finalBitmap.display(pv_photo, uri);
				// A final copy is needed because uri is reassigned above and the anonymous
				// listener can only capture effectively final locals.
				final String finalUri = uri;
				// There is one shared save button. Each page keeps its save listener as the view's
				// tag, and setPrimaryItem gives the button the listener of the visible page.
				view.setTag(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.d(TAG, "imgUrl: -->" + finalUri);
						// Hands this page's own URL to the shared mNetImageView, which was set by
						// the most recently inflated page.
						mNetImageView.setImageUrl(finalUri,mContext);
					}
				});
				pv_photo.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						((Activity)mContext).finish();
					}
					
				});
				
				// Runs on every page inflation, after the display call for that page has already
				// been issued.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					SQDConstant.finalBitmap.configDiskCachePath(CommonUtils.getSDPath() + "qdqss_down_file");
				}
				container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;

		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			View page = (View) object;
			// Points the shared page label at the visible page's own label and gives the shared
			// save button the listener tagged on that page.
			pageIndex = (TextView) page.findViewById(R.id.tv_page_index);
			tv_save_imageView.setOnClickListener((View.OnClickListener) page.getTag());
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return view == object;
		}

	}


	/** 监听返回键，屏蔽菜单键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and the menu key is consumed by returning true; other keys get
		// the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			return super.onKeyDown(keyCode, event);

		}
		return true;

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the screen to StatService; the matching onPause call below closes the same
		// visit.
		StatService.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
