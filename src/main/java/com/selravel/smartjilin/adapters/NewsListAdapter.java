/*
 * Supplies a ListView with news rows built from a NewsRoot. init flattens the news items into one
 * list and, when an ad list is present, inserts that list as a single extra entry that renders as
 * an auto-scrolling banner. getView picks a layout from the entry type and, for news items, from
 * the atlas value: a plain text-and-image row, or a row of two, three or four pictures. A recycled
 * view is reused only when its tag under that layout's own key holds the matching holder. Images
 * load through one static FinalBitmap, and clicks copy the item's share fields into static
 * SQDConstant fields before starting an activity.
 */
package com.selravel.smartjilin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.Ad;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.NewsRoot;
import com.selravel.smartjilin.views.CustomDurationScroller;
import com.selravel.smartjilin.wlq.activity.WLQPicWebViewActivity;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	private static final String TAG = "NewsListAdapter_zxl";

	public Context context;
	public NewsRoot root;
	/**
	 * Static, so every adapter instance shares one loader, and the most recently constructed
	 * adapter's configuration applies to all of them.
	 */
	public static FinalBitmap finalBitmap;

	/**
	 * These holders are reassigned on every getView call and only point at the row being bound at
	 * that moment, so they hold no per-position state.
	 */
	public ViewHolder holder = null;
	public AdViewHolder adHolder = null;
	public TwoPicsVH mTwoPicsVH = null;
	public ThreePicsVH mThreePicsVH = null;
	public FourPicsVH mFourPicsVH = null;
	// 全部
	// news_listview_item_layout
	// 广告居第3个
	// news_listview_ad_item_layout
	// 图集
	// 2张news_listview_pic_item2_layout
	// 3张news_listview_pic_item3_layout
	// 4张news_listview_pic_item4_layout

	private ArrayList<Object> mItemsList = new ArrayList<Object>();
	/**
	 * Records whether init inserted the ad entry into mItemsList.
	 */
	private boolean isHasAd = false;

	/**
	 * The order matters: context must be set before init, because init uses it to configure the
	 * image loader.
	 */
	public NewsListAdapter(Context context, NewsRoot root) {
		this.context = context;
		this.root = root;
		finalBitmap = FinalBitmap.create(context);
		init();
	}

	/**
	 * The ad list becomes one element at index min(2, size). With 10 news items it lands at index
	 * 2, giving 11 entries. With 1 item it goes to index 1, after it, and with an empty list it
	 * becomes the only entry. The static loader is then recreated and configured: 3 load threads,
	 * a disk cache in the app's files directory, and 60 * 1024 * 1024 = 62,914,560 bytes of cache.
	 */
	public void init() {
		if (root != null && root.getLists() != null) {
			mItemsList.addAll(root.getLists());
			if (root.getAd() != null) {
				mItemsList.add(Math.min(2, mItemsList.size()), root.getAd());
				isHasAd = true;
			}
		}
		finalBitmap = FinalBitmap.create(context);
		finalBitmap.configBitmapLoadThreadSize(3);
		finalBitmap.configDiskCachePath(context.getApplicationContext()
				.getFilesDir().toString());
		finalBitmap.configDiskCacheSize(60 * 1024 * 1024);
		finalBitmap.configLoadingImage(R.drawable.icon_loading_def);
	}

	public NewsRoot getData() {
		return root;
	}

	/**
	 * Appends a further page of news. It needs root, its list and newRoot's list to be non-null.
	 * New items go after any ad entry, so the ad keeps its index from init.
	 */
	public void setData(NewsRoot newRoot) {
		root.getLists().addAll(newRoot.getLists());
		mItemsList.addAll(newRoot.getLists());
	}

	/**
	 * The count includes the ad entry when one exists, so it can be one more than the number of
	 * news items.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (mItemsList != null) {
			count = mItemsList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return mItemsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Any entry that is not a NewsItem can only be the ad list, because init is the only place
	 * that adds something else. No view-type count is declared, so convertView may come from any
	 * layout. The instanceof check on tag_0 decides whether it can be reused or whether the ad
	 * layout must be inflated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (mItemsList.get(position) instanceof NewsItem) {
			view = bindDataToViewHolder(position, convertView);
		} else {
			if (convertView != null
					&& (convertView.getTag(R.id.tag_0) instanceof AdViewHolder)) {
				adHolder = (AdViewHolder) convertView.getTag(R.id.tag_0);
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.news_listview_ad_item_layout, null);
				adHolder = new AdViewHolder();
				adHolder.vp_ad = (AutoScrollViewPager) convertView
						.findViewById(R.id.vp_ad);
				convertView.setTag(R.id.tag_0, adHolder);
			}
			view = bindDataToAdViewHolder(convertView, adHolder);
		}
		return view;
	}

	/**
	 * Each bind creates a new scroller and a new pager adapter, so a recycled ad row is rebuilt
	 * from root.getAd(). Pages slide over 500 ms and advance every 4000 ms, and the cycle border
	 * mode wraps from the last page back to the first.
	 */
	private View bindDataToAdViewHolder(View convertView, AdViewHolder adHolder) {
		adHolder.vp_ad.startAutoScroll();
		adHolder.vp_ad.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
		CustomDurationScroller scroller = new CustomDurationScroller(context);
		scroller.setScrollDuration(500);
		scroller.initViewPagerScroll(adHolder.vp_ad);
		adHolder.vp_ad.setBorderAnimation(true);
		adHolder.vp_ad.setInterval(4000);
		MyViewPagerAdapter adAdapter = new MyViewPagerAdapter(root.getAd(),
				context);
		adHolder.vp_ad.setAdapter(adAdapter);
		return convertView;
	}

	/**
	 * Each branch returns convertView after it may have been replaced by a newly inflated layout,
	 * so the caller always gets the view that was bound.
	 */
	private View bindDataToViewHolder(int position, View convertView) {
		final NewsItem newsItem = (NewsItem) mItemsList.get(position);
		// A Java switch on a null String throws NullPointerException, so a missing atlas is stored
		// back on the item as "0" before the switch below.
		if (newsItem.getAtlas() == null) {
			newsItem.setAtlas("0");
		}
		Log.i("newsItem", "Atlas=" + newsItem.getAtlas());
		Log.i("newsItem", "Count=" + newsItem.getCount());
		Log.i("newsItem", "Createtime=" + newsItem.getCreatetime());
		Log.i("newsItem", "Description=" + newsItem.getDescription());
		Log.i("newsItem", "Id=" + newsItem.getId());
		Log.i("newsItem", "Picurl=" + newsItem.getPicurl());
		Log.i("newsItem", "Style=" + newsItem.getStyle());
		Log.i("newsItem", "Title=" + newsItem.getTitle());
		Log.i("newsItem", "Url=" + newsItem.getUrl());
		Log.i("newsItem", "Imgthumb=" + newsItem.getImgthumb());

		String atlas = newsItem.getAtlas();
		// 0普通新闻1 一行三张
		// 2 一行两张
		// 3 两行两列（共四张）
		int index = 0;
		// Any atlas value other than "0" to "3" leaves index at 0, so the row is shown as
		// ordinary news.
		switch (atlas) {
		case "0": // 普通新闻
			index = 0;
			break;
		case "1":// 一行三张
			index = 1;
			break;
		case "2": // 一行两张
			index = 2;
			break;
		case "3":// 两行两列（共四张）
			index = 3;
			break;
		}

		// Each layout keeps its holder under a different tag key: tag_1 plain, tag_2 three
		// pictures, tag_3 two, tag_4 four. A view recycled from another layout fails the check and
		// a fresh one is inflated.
		switch (index) {
		case 0: // 普通新闻无需展示批量图片
			Log.d("NewsListAdapter_zxl", " -->普通新闻");
			// Style "12" uses a different layout, so reuse also needs the cached holder's
			// isZhuanti flag to equal this item's style test. A plain view is not reused for a
			// style-12 item, and the reverse holds too.
			if (convertView != null
					&& (convertView.getTag(R.id.tag_1) instanceof ViewHolder)
					&& ((ViewHolder) convertView.getTag(R.id.tag_1)).isZhuanti == newsItem
							.getStyle().equals("12")) {
				holder = (ViewHolder) convertView.getTag(R.id.tag_1);
			} else {
				if (newsItem.getStyle().equals("12")) { // 当style=12时展示这里
					convertView = LayoutInflater.from(context).inflate(
							R.layout.news_listview_item_layout_zhuanti_y,
							null);
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.news_listview_item_layout, null);
				}
				holder = new ViewHolder();
				holder.isZhuanti = newsItem.getStyle().equals("12");
				holder.iv_newslist_pic = (ImageView) convertView
						.findViewById(R.id.iv_newslist_pic);
				holder.rl_root = (RelativeLayout) convertView
						.findViewById(R.id.rl_root);
				holder.tv_item_id = (TextView) convertView
						.findViewById(R.id.tv_item_id);
				holder.iv_kind = (ImageView) convertView
						.findViewById(R.id.iv_kind);
				holder.rl_item_normal = (RelativeLayout) convertView
						.findViewById(R.id.rl_item_normal);
				holder.tv_item_link = (TextView) convertView
						.findViewById(R.id.tv_item_link);
				holder.iv_readed = (ImageView) convertView
						.findViewById(R.id.iv_readed);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_content);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.tv_readed = (TextView) convertView
						.findViewById(R.id.tv_readed);
				convertView.setTag(R.id.tag_1, holder);
			}

			holder.tv_title.setText(newsItem.getTitle());
			holder.tv_content.setText(newsItem.getDescription());

			holder.iv_readed.setVisibility(View.GONE);

			holder.tv_readed.setText(newsItem.getCreatetime());

			// An empty picture URL shows the launcher icon instead of starting a load. getPicurl
			// must not return null here, or equals throws.
			if (newsItem.getPicurl().equals("")) {
				holder.iv_newslist_pic
						.setImageResource(R.drawable.ic_launcher);
			} else {
				finalBitmap.display(holder.iv_newslist_pic,
						newsItem.getPicurl());
			}

			holder.rl_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Style "12" opens DistrictActivity with only the URL as an extra. Other
					// styles first fill the static share fields and then start the news web view
					// with the URL and the item id.
					if (newsItem.getStyle().equals("12")) {
						Intent goToDistrict = new Intent();
						goToDistrict.putExtra("url", newsItem.getUrl());
						goToDistrict.setClass(context, DistrictActivity.class);
						context.startActivity(goToDistrict);
					} else {
						SQDConstant.ShareImageUrl = newsItem.getPicurl();
						SQDConstant.ShareTitleString = newsItem.getTitle();
						SQDConstant.ShareContent = newsItem.getDescription();
						SQDConstant.ShareLinkUrl = newsItem.getUrl();

						SQDActivityJumpLogical.startActivityIntent(context,
								SQDWebViewNewsStyleActivity.class,
								SQDConstant.ShareLinkUrl, newsItem.getId(), "1",
								"18");
					}
				}
			});

			holder.tv_item_id.setText(newsItem.getId());

			// display runs last, so the kind icon always reflects the item's style, whatever
			// background an earlier bind left on a reused view.
			display(holder.iv_kind, newsItem.getStyle());
			break;
		case 1: // 一行三张

			Log.d("NewsListAdapter_zxl", "-->一行三张");

			if (convertView != null
					&& (convertView.getTag(R.id.tag_2) instanceof ThreePicsVH)) {
				mThreePicsVH = (ThreePicsVH) convertView.getTag(R.id.tag_2);
			} else {
				mThreePicsVH = new ThreePicsVH();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.news_listview_pic_item3_layout, null);
				mThreePicsVH.ll_pic_root = (RelativeLayout) convertView
						.findViewById(R.id.ll_pic_root);
				mThreePicsVH.tv_pic_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				mThreePicsVH.iv_kind = (ImageView) convertView
						.findViewById(R.id.iv_kind);

				mThreePicsVH.iv_pic_item3_pic01 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item3_pic01);
				mThreePicsVH.iv_pic_item3_pic02 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item3_pic02);
				mThreePicsVH.iv_pic_item3_pic03 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item3_pic03);
				mThreePicsVH.tv_readed = (TextView) convertView
						.findViewById(R.id.tv_readed);

				mThreePicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);

				convertView.setTag(R.id.tag_2, mThreePicsVH);
			}

			mThreePicsVH.tv_pic_title.setText(newsItem.getTitle());
			mThreePicsVH.tv_readed.setText(newsItem.getCreatetime());

			// The thumbnail list must hold at least three entries. With only two, pic01 and pic02
			// are requested, then get(2) throws IndexOutOfBoundsException. The exception is caught
			// and logged, so getView still returns the row.
			try {
				finalBitmap.display(mThreePicsVH.iv_pic_item3_pic01, newsItem
						.getImgthumb().get(0).getUrl());
				finalBitmap.display(mThreePicsVH.iv_pic_item3_pic02, newsItem
						.getImgthumb().get(1).getUrl());
				finalBitmap.display(mThreePicsVH.iv_pic_item3_pic03, newsItem
						.getImgthumb().get(2).getUrl());
			} catch (Exception e) {
				Log.e(TAG, "一行三张图集记载失败", e);
				e.printStackTrace();
			}

			// A new listener per bind captures the current item, so a recycled row opens the item
			// it now shows.
			mThreePicsVH.ll_pic_root
					.setOnClickListener(new MyPicsClickListener(context,
							newsItem));

			display(mThreePicsVH.iv_kind, newsItem.getStyle());
			break;
		case 2: // 一行两张
			Log.d("NewsListAdapter_zxl", "-->一行两张");

			if (convertView != null
					&& (convertView.getTag(R.id.tag_3) instanceof TwoPicsVH)) {
				mTwoPicsVH = (TwoPicsVH) convertView.getTag(R.id.tag_3);
			} else {
				mTwoPicsVH = new TwoPicsVH();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.news_listview_pic_item2_layout, null);
				mTwoPicsVH.ll_pic_root = (RelativeLayout) convertView
						.findViewById(R.id.ll_pic_root);
				mTwoPicsVH.tv_pic_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				mTwoPicsVH.iv_kind = (ImageView) convertView
						.findViewById(R.id.iv_kind);
				mTwoPicsVH.iv_pic_item2_pic01 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item2_pic01);
				mTwoPicsVH.iv_pic_item2_pic02 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item2_pic02);

				mTwoPicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);

				mTwoPicsVH.tv_readed = (TextView) convertView
						.findViewById(R.id.tv_readed);

				convertView.setTag(R.id.tag_3, mTwoPicsVH);
			}

			mTwoPicsVH.tv_readed.setText(newsItem.getCreatetime());

			mTwoPicsVH.tv_pic_title.setText(newsItem.getTitle());
			// Needs two thumbnails. A shorter or null list is caught here like in the
			// three-picture row, and only the images before the failing index are requested.
			try {
				finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic01, newsItem
						.getImgthumb().get(0).getUrl());
				finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic02, newsItem
						.getImgthumb().get(1).getUrl());
			} catch (Exception e) {
				Log.e(TAG, "一行两张图集记载失败", e);
				e.printStackTrace();
			}

			mTwoPicsVH.ll_pic_root
					.setOnClickListener(new MyPicsClickListener(context,
							newsItem));

			display(mTwoPicsVH.iv_kind, newsItem.getStyle());
			break;
		case 3: // 四张图集
			Log.d("NewsListAdapter_zxl", "-->两行两列四张");

			if (convertView != null
					&& (convertView.getTag(R.id.tag_4) instanceof FourPicsVH)) {
				mFourPicsVH = (FourPicsVH) convertView.getTag(R.id.tag_4);
			} else {
				mFourPicsVH = new FourPicsVH();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.news_listview_pic_item4_layout, null);
				mFourPicsVH.ll_pic_root = (RelativeLayout) convertView
						.findViewById(R.id.ll_pic_root);
				mFourPicsVH.tv_pic_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				mFourPicsVH.iv_kind = (ImageView) convertView
						.findViewById(R.id.iv_kind);
				mFourPicsVH.iv_pic_item4_pic01 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item4_pic01);
				mFourPicsVH.iv_pic_item4_pic02 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item4_pic02);
				mFourPicsVH.iv_pic_item4_pic03 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item4_pic03);
				mFourPicsVH.iv_pic_item4_pic04 = (ImageView) convertView
						.findViewById(R.id.iv_pic_item4_pic04);
				mFourPicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);

				mFourPicsVH.tv_readed = (TextView) convertView
						.findViewById(R.id.tv_readed);

				convertView.setTag(R.id.tag_4, mFourPicsVH);
			}

			mFourPicsVH.tv_readed.setText(newsItem.getCreatetime());

			mFourPicsVH.tv_pic_title.setText(newsItem.getTitle());
			// Needs four thumbnails. With three, pic01 to pic03 load and get(3) throws, which is
			// caught and logged.
			try {
				finalBitmap.display(mFourPicsVH.iv_pic_item4_pic01, newsItem
						.getImgthumb().get(0).getUrl());
				finalBitmap.display(mFourPicsVH.iv_pic_item4_pic02, newsItem
						.getImgthumb().get(1).getUrl());
				finalBitmap.display(mFourPicsVH.iv_pic_item4_pic03, newsItem
						.getImgthumb().get(2).getUrl());
				finalBitmap.display(mFourPicsVH.iv_pic_item4_pic04, newsItem
						.getImgthumb().get(3).getUrl());
			} catch (Exception e) {
				Log.e(TAG, "两行两列四张图集记载失败", e);
				e.printStackTrace();
			}

			mFourPicsVH.ll_pic_root
					.setOnClickListener(new MyPicsClickListener(context,
							newsItem));

			display(mFourPicsVH.iv_kind, newsItem.getStyle());
			break;
		}
		return convertView;
	}

	/**
	 * Clears the background to white first, so styles with no case, such as "2", "3" or "6", end
	 * with a white icon area rather than the previous item's icon. A null style throws, because
	 * this is a switch on a String.
	 */
	private // 根据style显示不同的图标
	void display(ImageView iv_kind, String style) {
		iv_kind.setBackgroundResource(R.color.white);
		switch (style) {
		case "1":
			// 图集
			iv_kind.setBackgroundResource(R.drawable.icon_photos);
			break;
		case "4":
			// 视频
			iv_kind.setBackgroundResource(R.drawable.icon_video);
			break;
		case "5":
			// 投票
			iv_kind.setBackgroundResource(R.drawable.icon_vote);
			break;
		case "7":
			// 活动
			iv_kind.setBackgroundResource(R.drawable.icon_activity);
			break;
		case "8":
			// 调研
			iv_kind.setBackgroundResource(R.drawable.icon_research);
			break;
		case "9":
			// 独家
			iv_kind.setBackgroundResource(R.drawable.icon_exclusive);
			break;
		case "10":
			// 维权
			iv_kind.setBackgroundResource(R.drawable.icon_rights);
			break;
		case "11":
			iv_kind.setBackgroundResource(R.drawable.icon_new);
			break;
		case "12":
			// 专题
			iv_kind.setBackgroundResource(R.drawable.icon_topic);
			break;
		default:
			break;
		}
	}

	/**
	 * The stored context is cast to Activity on click, so this adapter must be created with an
	 * Activity context, or clicking a picture row throws ClassCastException.
	 */
	private class MyPicsClickListener implements View.OnClickListener {
		NewsItem newsItem;
		Context mContext;

		public MyPicsClickListener(Context context, NewsItem newsItem) {
			this.newsItem = newsItem;
			mContext = context;
		}

		@Override
		public void onClick(View v) {
			SQDConstant.ShareContent = newsItem.getDescription();
			SQDConstant.ShareImageUrl = newsItem.getPicurl();
			SQDConstant.ShareTitleString = newsItem.getTitle();
			SQDConstant.ShareLinkUrl = newsItem.getUrl();
			SQDActivityJumpLogical
					.startActivityIntent(((Activity) mContext),
							WLQPicWebViewActivity.class, newsItem.getUrl(),
							newsItem.getTitle());
		}
	}

	/**
	 * Holder for the two-by-two picture layout, cached under tag_4.
	 */
	class FourPicsVH {
		RelativeLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		ImageView iv_pic_item4_pic01;
		ImageView iv_pic_item4_pic02;
		ImageView iv_pic_item4_pic03;
		ImageView iv_pic_item4_pic04;
		TextView tv_readed;
	}

	/**
	 * Holder for the one-row three-picture layout, cached under tag_2.
	 */
	class ThreePicsVH {
		RelativeLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		ImageView iv_pic_item3_pic01;
		ImageView iv_pic_item3_pic02;
		ImageView iv_pic_item3_pic03;
		TextView tv_readed;
	}

	/**
	 * Holder for the one-row two-picture layout, cached under tag_3.
	 */
	class TwoPicsVH {
		RelativeLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		ImageView iv_pic_item2_pic01;
		ImageView iv_pic_item2_pic02;
		TextView tv_readed;
	}

	/**
	 * Holder for the ad banner row, cached under tag_0.
	 */
	class AdViewHolder {
		AutoScrollViewPager vp_ad;
	}

	/**
	 * Holder for both plain-row layouts, cached under tag_1.
	 */
	class ViewHolder {
		RelativeLayout rl_root;
		RelativeLayout rl_item_normal;
		ImageView iv_kind;
		ImageView iv_newslist_pic;
		TextView tv_title; // 新闻标题
		TextView tv_content; // 新闻描述
		TextView tv_item_id;
		TextView tv_item_link;
		ImageView iv_readed; // 是否已读
		TextView tv_readed; // 创建时间
		/**
		 * True when the holder was built from the style-12 layout. getView compares it against the
		 * item's style before reusing the view.
		 */
		boolean isZhuanti;
	}

	/**
	 * Pages one Ad per position. Each page is built from code rather than inflated and is returned
	 * as its own key object.
	 */
	class MyViewPagerAdapter extends PagerAdapter {
		private FinalBitmap finalBitmap;
		private List<Ad> mViewPagerData;
		private Context context;

		/**
		 * The list must be non-null, because getCount calls size on it. getView only reaches this
		 * class for an entry that init inserted when root.getAd() was non-null.
		 */
		public MyViewPagerAdapter(List<Ad> mViewPagerData, Context context) {
			finalBitmap = FinalBitmap.create(context);
			this.mViewPagerData = mViewPagerData;
			this.context = context;
		}

		@Override
		public int getCount() {
			return mViewPagerData.size();
		}

		/**
		 * Identity comparison is correct because instantiateItem returns the page view itself as
		 * the key.
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int pos) {
			final Ad data = mViewPagerData.get(pos);
			RelativeLayout rl_content = new RelativeLayout(context);

			TextView tv_news_url = new TextView(context);
			tv_news_url.setText(data.getTitle());
			tv_news_url.setVisibility(View.GONE);
			rl_content.addView(tv_news_url);

			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			finalBitmap.display(imageView, data.getPic_url());
			rl_content.addView(imageView);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(layoutParams);
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			tv_news_url.setLayoutParams(layoutParams);

			container.addView(rl_content);
			Log.i("wan", "4tv里面的链接是" + tv_news_url.getText().toString());
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Reads the ad again by the captured position when clicked. The share image
					// comes from getThumb, while the banner displays getPic_url.
					SQDConstant.ShareImageUrl = mViewPagerData.get(pos).getThumb();
					SQDConstant.ShareTitleString = mViewPagerData.get(pos).getTitle();
					SQDConstant.ShareContent = mViewPagerData.get(pos).getDescription();
					SQDConstant.ShareLinkUrl = mViewPagerData.get(pos).getUrl();

					SQDActivityJumpLogical.startActivityIntent(context,
							SQDWebViewServiceColumnActivity.class,
							SQDConstant.ShareLinkUrl, "fromAd");
				}
			});

			return rl_content;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

}
