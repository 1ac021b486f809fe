/*
 * Adapts a NewsRoot into ListView rows: plain news rows, three multi-picture layouts and one
 * auto-scrolling ad carousel. getCount decides whether the ad row exists and records that in
 * isHasAd. getView then either binds the carousel at position 2 or shifts the position back onto
 * the news list before bindDataToViewHolder picks a layout from the item's atlas value. Every row
 * type keeps its holder under its own view tag key, so a recycled view of another type is
 * re-inflated instead of reused. Clicks copy the item's title, description, picture and link into
 * the static SQDConstant share fields before starting the detail screen.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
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
import com.selravel.smartjilin.PicNewsActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.Ad;
import com.selravel.smartjilin.models.Imgthumb;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.NewsRoot;
import com.selravel.smartjilin.views.CustomDurationScroller;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表ListView适配器
 * 
 */
public class NewsListAdapterOld extends BaseAdapter
{
	/**
	 * Used for the log calls in getCount and bindDataToViewHolder.
	 */
	private static final String TAG = "NewsListAdapter_kvo";
	/**
	 * Each holder field keeps only the holder bound most recently; every getView call overwrites
	 * the one for its row type.
	 */
	public ViewHolder holder = null;
	public AdViewHolder adHolder = null;
	public TwoPicsVH mTwoPicsVH = null;
	public ThreePicsVH mThreePicsVH = null;
	public FourPicsVH mFourPicsVH = null;
	private ArrayList<NewsItem> mAdItems = new ArrayList<>();
	/**
	 * Set in getCount and read in getView, so the ad offset in getView follows the last count the
	 * list asked for.
	 */
	private boolean isHasAd = false;
	public NewsRoot root;
	public Context context;
	/**
	 * Static, so all adapter instances share one loader; each constructor replaces it and
	 * configures the new one.
	 */
	public static FinalBitmap finalBitmap;
	
	public NewsListAdapterOld(Context context, NewsRoot root)
	{
		this.context = context;
		this.root = root;
		// initFinalPic creates the loader again, so the instance built on this line is replaced
		// right away.
		finalBitmap = FinalBitmap.create(context);
		initFinalPic();
	}

	/**
	 * Configures the shared image loader with three loading threads and a disk cache in the app's
	 * files directory, capped at 60 * 1024 * 1024 = 62,914,560 bytes, with a placeholder shown
	 * while images load.
	 */
	public void initFinalPic() {
		finalBitmap = FinalBitmap.create(context);
		finalBitmap.configBitmapLoadThreadSize(3);
		finalBitmap.configDiskCachePath(
				context.getApplicationContext().getFilesDir().toString());
		finalBitmap.configDiskCacheSize(60 * 1024 * 1024);
		finalBitmap.configLoadingImage(R.drawable.icon_loading_def);
	}
	
	/**
	 * 获取Adapter的数据源
	 * */
	public NewsRoot getData()
	{
		// Returns the live object, so callers that change it change what the adapter shows.
		return root;
	}
	
	/**
	 * 设置Adapter的数据源
	 * */
	public void setData(NewsRoot root)
	{
		// Appends the new page's news to the current list instead of replacing it. The ad list of
		// the argument is not taken over, and notifyDataSetChanged is not called here.
		this.root.getLists().addAll(root.getLists());
	}


    /**
     * 适配器中的条目总数量，即newlist.size()的值
     * 默认情况下每个条目代表一条新闻
     * 如果包含广告，广告占一个条目，也就是+1
     */
	@Override
	public int getCount()
	{
		// The ad row adds one entry on top of the news list once the list holds at least two news
		// items. When there are no ads, a null ad list
		// is replaced with an empty one, so root.getAd() is non-null after the first call.
		int count = root.getLists().size();
        //若果包含广告填充广告界面
		if(root.getAd()!=null&&root.getAd().size()>0){
			//包含广告时条目数加一
			if(count>=2){
				// With ads and 5 news items, count becomes 6: rows 0 and 1 are news, row 2 is the
				// carousel, and rows 3 to 5 map back to news 2 to 4.
				isHasAd = true;
				count++;
			}
		}else {
			//没有广告时设置空的广告列表
			ArrayList<Ad> adItems = new ArrayList<>();
			// Lets later code such as MyViewPagerAdapter.getCount read the ad list without a null
			// check.
			root.setAd(adItems);
		}
		Log.i(TAG, "getCount: "+count);
		return count;
	}

	/**
	 * 获取Adapter的单个条目数据
	 * */
	@Override
	public Object getItem(int position)
	{
		// Indexes the news list with the row position as given, without the ad offset that getView
		// applies.
		return root.getLists().get(position).getTitle();
	}

	/**
	 * 获取Adapter条目ID
	 * */
	@Override
	public long getItemId(int position)
	{
		// Parses the item's id string with Long.valueOf, which throws NumberFormatException if the
		// id is not a decimal number.
		Long id = Long.valueOf(root.getLists().get(position).getId());
		return id;
	}

    /**
     *  位置2的条目显示广告
     *  广告之后的新闻条目在数据中的位置比传递的参数i小1
     */
	@Override
	public View getView(int i, View convertView, ViewGroup parent)
	{
		View v;
		// isHasAd is only true when ads exist and the list has at least two news items, so row 2
		// is reachable as an ad row.
		if(isHasAd) {
			if (i == 2) {
				// The instanceof check on tag_0 rejects recycled news rows, whose holders sit
				// under other tag keys, so they are not reused as the carousel.
				if (convertView != null && convertView.getTag(R.id.tag_0) instanceof AdViewHolder) {
					adHolder = (AdViewHolder) convertView.getTag(R.id.tag_0);
				} else {
					convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_ad_item_layout, null);
					adHolder = new AdViewHolder();
					adHolder.vp_ad = (AutoScrollViewPager) convertView.findViewById(R.id.vp_ad);
					convertView.setTag(R.id.tag_0, adHolder);
				}
				// The carousel is rebound every time row 2 is drawn, including when a recycled ad
				// view is reused.
				v = bindDataToAdViewHolder(convertView, adHolder);
			}else {
				// Rows after the ad take the news item one position earlier, for example row 4
				// reads news index 3. Rows 0 and 1 are used unchanged.
				if(i>2){
					i--;
				}
				v = bindDataToViewHolder(i, convertView);
			}
		}else {
			v = bindDataToViewHolder(i, convertView);
		}

		return v;
	}

	/**
	 * Starts auto-scrolling, sets cycling borders, a 500 ms page scroll and a 4000 ms interval,
	 * then attaches a new MyViewPagerAdapter built from root.getAd(). A new scroller and adapter
	 * are made on each call, and the passed view is returned unchanged.
	 */
	public View bindDataToAdViewHolder(View convertView,AdViewHolder adHolder){
		/** 设置广告栏 */
		adHolder.vp_ad.startAutoScroll();
		// 设置向左和向右模式都可以滑动
		adHolder.vp_ad.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
		//自定义ViewPager滑动速度
		CustomDurationScroller scroller = new CustomDurationScroller(context);
		// Scroll duration in milliseconds, handed to the pager through CustomDurationScroller.
		scroller.setScrollDuration(500);
		scroller.initViewPagerScroll(adHolder.vp_ad);
		// 设置自动滚动动画
		adHolder.vp_ad.setBorderAnimation(true);
		// 滑动间隔
		adHolder.vp_ad.setInterval(4000);
		// 绑定适配器
		MyViewPagerAdapter adAdapter = new MyViewPagerAdapter(root.getAd(),context);
		// set vp adapter
		adHolder.vp_ad.setAdapter(adAdapter);
		return convertView;
	}
	
	/**
	 * i must already be a news index, with the ad offset taken off by getView. The atlas value
	 * picks the layout: "0" plain news, "1" three pictures, "2" two pictures, "3" a two-by-two
	 * grid of four. The picture layouts read that many entries from getImgthumb() by index.
	 */
	public View bindDataToViewHolder(final int i, View convertView)
	{
		NewsItem mMadel = root.getLists().get(i);
		// A missing atlas value is stored back on the item as "0", so it is drawn as plain news
		// now and on later calls.
		if(mMadel.getAtlas()==null){
			mMadel.setAtlas("0");
		}
		if(mMadel.getAtlas().equals("0")){
			//非组图
			Log.d(TAG, " -->普通新闻");
			// A recycled view is reused only if its tag_1 holds a ViewHolder. Picture and ad rows
			// store their holders under tag_0 and tag_2 to tag_4, so they fail this check and a
			// fresh plain layout is inflated.
			if (convertView != null && convertView.getTag(R.id.tag_1) instanceof ViewHolder)
			{
				holder = (ViewHolder) convertView.getTag(R.id.tag_1);
			} else
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_item_layout, null);
				holder = new ViewHolder();
				holder.iv_newslist_pic 		= (ImageView) convertView.findViewById(R.id.iv_newslist_pic);
				holder.rl_root 				= (RelativeLayout) convertView.findViewById(R.id.rl_root);
				holder.tv_item_id			= (TextView) convertView.findViewById(R.id.tv_item_id);
				holder.iv_kind 				= (ImageView) convertView.findViewById(R.id.iv_kind);
				holder.rl_item_normal		= (RelativeLayout) convertView.findViewById(R.id.rl_item_normal);
				holder.tv_item_link			= (TextView) convertView.findViewById(R.id.tv_item_link);
				holder.iv_readed			= (ImageView) convertView.findViewById(R.id.iv_readed);
				holder.tv_content 			= (TextView) convertView.findViewById(R.id.tv_content);
				holder.tv_title 			= (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_readed 			= (TextView) convertView.findViewById(R.id.tv_readed);
				convertView.setTag(R.id.tag_1, holder);
			}
			holder.tv_title.setText(root.getLists().get(i).getTitle());
			holder.tv_content.setText(root.getLists().get(i).getDescription());
			// The read marker is always hidden. The tv_readed text view shows the creation time
			// instead.
			holder.iv_readed.setVisibility(View.GONE);
			holder.tv_readed.setText(root.getLists().get(i).getCreatetime());
			// An empty picture URL shows the launcher icon instead of going through the loader.
			if (root.getLists().get(i).getPicurl().equals(""))
			{
				holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
			} else
			{
				finalBitmap.display(holder.iv_newslist_pic, root.getLists().get(i).getPicurl());
			}
			// The listener captures i, the news index, and reads the item from root when tapped,
			// so it sees the list as it is at click time.
			holder.rl_root.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					//12：本地专区
					if(root.getLists().get(i).getStyle().equals("12")){
						// Style "12" opens DistrictActivity with only the item's URL as the "url"
						// extra. The share fields are not updated on this path.
						Intent goToDistrict = new Intent();
						goToDistrict.putExtra("url", root.getLists().get(i).getUrl());
						goToDistrict.setClass(context, DistrictActivity.class);
						context.startActivity(goToDistrict);
					}else{
						// Fills the static share fields first, because the web view screen started
						// next may read them from SQDConstant.
						SQDConstant.ShareImageUrl = root.getLists().get(i).getPicurl();
						SQDConstant.ShareTitleString = root.getLists().get(i).getTitle();
						SQDConstant.ShareContent = root.getLists().get(i).getDescription();
						SQDConstant.ShareLinkUrl = root.getLists().get(i).getUrl();
						SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, SQDConstant.ShareLinkUrl, root.getLists().get(i).getId(), "1", "18");
					}
				}
			});
			holder.tv_item_id.setText(root.getLists().get(i).getId());
			// Sets the category icon from the item's style. display resets the background first,
			// so an icon left on a recycled view does not carry over.
			display(holder.iv_kind,root.getLists().get(i).getStyle());
		}else if(mMadel.getAtlas().equals("1")){
			//一行显示3张图
			Log.d(TAG, "-->一行三张");
			// The three-picture layout is cached under tag_2 and needs at least three thumbnails;
			// get(2) throws IndexOutOfBoundsException when there are fewer.
			if (convertView != null && convertView.getTag(R.id.tag_2) instanceof ThreePicsVH)
			{
				mThreePicsVH = (ThreePicsVH) convertView.getTag(R.id.tag_2);
			} else
			{
				mThreePicsVH = new ThreePicsVH();
				convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_pic_item3_layout, null);
				mThreePicsVH.ll_pic_root = (RelativeLayout) convertView.findViewById(R.id.ll_pic_root);
				mThreePicsVH.tv_pic_title = (TextView) convertView.findViewById(R.id.tv_title);
				mThreePicsVH.iv_kind = (ImageView) convertView.findViewById(R.id.iv_kind);
				mThreePicsVH.iv_pic_item3_pic01 = (ImageView) convertView.findViewById(R.id.iv_pic_item3_pic01);
				mThreePicsVH.iv_pic_item3_pic02 = (ImageView) convertView.findViewById(R.id.iv_pic_item3_pic02);
				mThreePicsVH.iv_pic_item3_pic03 = (ImageView) convertView.findViewById(R.id.iv_pic_item3_pic03);
				mThreePicsVH.tv_readed = (TextView) convertView.findViewById(R.id.tv_readed);
				// The photo icon set at inflation is replaced on every bind by the display call
				// after the binding.
				mThreePicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);
				convertView.setTag(R.id.tag_2, mThreePicsVH);
			}
			mThreePicsVH.tv_pic_title.setText(mMadel.getTitle());
			mThreePicsVH.tv_readed.setText(mMadel.getCreatetime());
			finalBitmap.display(mThreePicsVH.iv_pic_item3_pic01, mMadel.getImgthumb().get(0).getUrl());
			finalBitmap.display(mThreePicsVH.iv_pic_item3_pic02, mMadel.getImgthumb().get(1).getUrl());
			finalBitmap.display(mThreePicsVH.iv_pic_item3_pic03, mMadel.getImgthumb().get(2).getUrl());
			// A new listener is attached on each bind, holding the item directly rather than its
			// index.
			mThreePicsVH.ll_pic_root.setOnClickListener(new MyPicsClickListener(context,mMadel));
			display(mThreePicsVH.iv_kind,root.getLists().get(i).getStyle());

		}else if(mMadel.getAtlas().equals("2")){
			//一行显示两张图
			Log.d(TAG, "-->一行两张");
			// The two-picture layout uses tag_3 and reads thumbnails 0 and 1.
			if (convertView != null && convertView.getTag(R.id.tag_3) instanceof TwoPicsVH)
			{
				mTwoPicsVH = (TwoPicsVH) convertView.getTag(R.id.tag_3);
			} else
			{
				mTwoPicsVH = new TwoPicsVH();
				convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_pic_item2_layout, null);
				mTwoPicsVH.ll_pic_root = (RelativeLayout) convertView.findViewById(R.id.ll_pic_root);
				mTwoPicsVH.tv_pic_title = (TextView) convertView.findViewById(R.id.tv_title);
				mTwoPicsVH.iv_kind = (ImageView) convertView.findViewById(R.id.iv_kind);
				mTwoPicsVH.iv_pic_item2_pic01 = (ImageView) convertView.findViewById(R.id.iv_pic_item2_pic01);
				mTwoPicsVH.iv_pic_item2_pic02 = (ImageView) convertView.findViewById(R.id.iv_pic_item2_pic02);
				mTwoPicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);
				mTwoPicsVH.tv_readed = (TextView) convertView.findViewById(R.id.tv_readed);
				convertView.setTag(R.id.tag_3, mTwoPicsVH);
			}
			mTwoPicsVH.tv_readed.setText(mMadel.getCreatetime());
			mTwoPicsVH.tv_pic_title.setText(mMadel.getTitle());
			finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic01, mMadel.getImgthumb().get(0).getUrl());
			finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic02, mMadel.getImgthumb().get(1).getUrl());
			mTwoPicsVH.ll_pic_root.setOnClickListener(new MyPicsClickListener(context,mMadel));
			display(mTwoPicsVH.iv_kind,root.getLists().get(i).getStyle());
		}else if(mMadel.getAtlas().equals("3")){
			//两行两列显示4张图
			Log.d(TAG, "-->两行两列四张");
			// The four-picture layout uses tag_4 and reads thumbnails 0 to 3, so the item needs at
			// least four thumbnails.
			if (convertView != null && convertView.getTag(R.id.tag_4) instanceof FourPicsVH)
			{
				mFourPicsVH = (FourPicsVH) convertView.getTag(R.id.tag_4);
			} else
			{
				mFourPicsVH = new FourPicsVH();
				convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_pic_item4_layout, null);
				mFourPicsVH.ll_pic_root = (RelativeLayout) convertView.findViewById(R.id.ll_pic_root);
				mFourPicsVH.tv_pic_title = (TextView) convertView.findViewById(R.id.tv_title);
				mFourPicsVH.iv_kind = (ImageView) convertView.findViewById(R.id.iv_kind);
				mFourPicsVH.iv_pic_item4_pic01 = (ImageView) convertView.findViewById(R.id.iv_pic_item4_pic01);
				mFourPicsVH.iv_pic_item4_pic02 = (ImageView) convertView.findViewById(R.id.iv_pic_item4_pic02);
				mFourPicsVH.iv_pic_item4_pic03 = (ImageView) convertView.findViewById(R.id.iv_pic_item4_pic03);
				mFourPicsVH.iv_pic_item4_pic04 = (ImageView) convertView.findViewById(R.id.iv_pic_item4_pic04);
				mFourPicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);
				mFourPicsVH.tv_readed = (TextView) convertView.findViewById(R.id.tv_readed);
				convertView.setTag(R.id.tag_4, mFourPicsVH);
			}
			mFourPicsVH.tv_readed.setText(mMadel.getCreatetime());
			mFourPicsVH.tv_pic_title.setText(mMadel.getTitle());
			finalBitmap.display(mFourPicsVH.iv_pic_item4_pic01, mMadel.getImgthumb().get(0).getUrl());
			finalBitmap.display(mFourPicsVH.iv_pic_item4_pic02, mMadel.getImgthumb().get(1).getUrl());
			finalBitmap.display(mFourPicsVH.iv_pic_item4_pic03, mMadel.getImgthumb().get(2).getUrl());
			finalBitmap.display(mFourPicsVH.iv_pic_item4_pic04, mMadel.getImgthumb().get(3).getUrl());
			mFourPicsVH.ll_pic_root.setOnClickListener(new MyPicsClickListener(context,mMadel));
			display(mFourPicsVH.iv_kind,root.getLists().get(i).getStyle());
		}
		
		// Returns the view that was reused or newly inflated for the chosen layout. For an atlas
		// value other than "0" to "3", the passed convertView comes back unchanged.
		return convertView;
	}

	/**
	 * 根据新闻类别，将对应的icon显示出来
	 * @param iv_kind
	 * @param style
	 */
	private void display(ImageView iv_kind, String style) {
        //设置默认条目图标
        iv_kind.setBackgroundResource(R.color.white);
		// Styles other than the listed ones keep the plain white background set just above. A null
		// style throws NullPointerException in the string switch.
		switch (style)
		{
		case "1"://图片新闻
			iv_kind.setBackgroundResource(R.drawable.icon_photos);
			break;
		case "4"://视频
			iv_kind.setBackgroundResource(R.drawable.icon_video);
			break;
		case "5"://投票
            iv_kind.setBackgroundResource(R.drawable.icon_vote);
            break;
		case "7"://活动
            iv_kind.setBackgroundResource(R.drawable.icon_activity);
            break;
		case "8"://调查
            iv_kind.setBackgroundResource(R.drawable.icon_research);
            break;
		case "9"://独家
            iv_kind.setBackgroundResource(R.drawable.icon_exclusive);
            break;
		case "10"://版权新闻
            iv_kind.setBackgroundResource(R.drawable.icon_rights);
            break;
		case "11"://原创新闻
            iv_kind.setBackgroundResource(R.drawable.icon_new);
            break;
		case "12"://本地专区
			iv_kind.setBackgroundResource(R.drawable.icon_topic);
		default:
            break;
        }
	}

    //两张图的ViewHolder
	class TwoPicsVH{
		/**
		 * Widgets of the two-picture row, cached under tag_3.
		 */
		TextView tv_pic_title;
		ImageView iv_pic_item2_pic01;
		ImageView iv_pic_item2_pic02;
		TextView tv_readed;
		ImageView iv_kind;
		RelativeLayout ll_pic_root;
	}

	//三张图的ViewHolder
	class ThreePicsVH{
		/**
		 * Widgets of the three-picture row, cached under tag_2.
		 */
		TextView tv_pic_title;
		ImageView iv_pic_item3_pic01;
		ImageView iv_pic_item3_pic02;
		ImageView iv_pic_item3_pic03;
		TextView tv_readed;
		ImageView iv_kind;
		RelativeLayout ll_pic_root;
	}

	//四张图的ViewHolder
	class FourPicsVH{
		/**
		 * Widgets of the four-picture row, cached under tag_4.
		 */
		TextView tv_pic_title;
		ImageView iv_pic_item4_pic01;
		ImageView iv_pic_item4_pic02;
		ImageView iv_pic_item4_pic03;
		ImageView iv_pic_item4_pic04;
		TextView tv_readed;
		ImageView iv_kind;
		RelativeLayout ll_pic_root;
	}

	/**
	 * Opens PicNewsActivity for a picture news item, passing its id as "pics_id" and filling the
	 * share fields before the activity starts.
	 */
	class MyPicsClickListener implements View.OnClickListener{

		NewsItem newsItem;
		Context mContext;
		public MyPicsClickListener(Context context, NewsItem mMadel) {
			this.newsItem = mMadel;
			mContext = context;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, PicNewsActivity.class);
			intent.putExtra("pics_id", newsItem.getId());
			SQDConstant.ShareContent = newsItem.getDescription();
			SQDConstant.ShareImageUrl = newsItem.getPicurl();
			SQDConstant.ShareTitleString = newsItem.getTitle();
			SQDConstant.ShareLinkUrl = newsItem.getUrl();
			mContext.startActivity(intent);
		}
	}

	class AdViewHolder
	{
		/**
		 * Only the pager is cached, because bindDataToAdViewHolder sets up everything else on each
		 * bind.
		 */
		AutoScrollViewPager vp_ad;
	}

	/**
	 * 新闻item的ViewHolder
	 * 
	 */
	class ViewHolder
	{
		/**
		 * Widgets of the plain news row, cached under tag_1.
		 */
		ImageView iv_newslist_pic;
		RelativeLayout rl_item_normal;
		RelativeLayout rl_root;
		TextView tv_item_id;
		TextView tv_item_link;
		TextView tv_title;
		TextView tv_content;
		TextView tv_readed;
		ImageView iv_readed;
		ImageView iv_kind;
	}

	/**
	 * 新闻图片ViewPager的适配器
	 * 
	 */
	class MyViewPagerAdapter extends PagerAdapter
	{
		/**
		 * The same list object as root.getAd(), so its size is the carousel's page count.
		 */
		private List<Ad> mViewPagerData;
		private Context context;
		/**
		 * A loader of its own, made with FinalBitmap.create and not given the cache settings of
		 * initFinalPic.
		 */
		private FinalBitmap finalBitmap;

		
		public MyViewPagerAdapter(List<Ad> mViewPagerData, Context context)
		{
			finalBitmap = FinalBitmap.create(context);
			this.mViewPagerData = mViewPagerData;
			this.context = context;
		}
		
		@Override
		public int getCount()
		{
			return mViewPagerData.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// instantiateItem returns the page layout itself as the key, so identity comparison is
			// enough here.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int pos)
		{
			// Each page is a RelativeLayout holding a hidden TextView with the ad title and an
			// ImageView stretched to fill the page with FIT_XY.
			Ad data = mViewPagerData.get(pos);
			RelativeLayout rl_content = new RelativeLayout(context);
			TextView tv_news_url = new TextView(context);
			tv_news_url.setText(data.getTitle());
			tv_news_url.setVisibility(View.GONE);
			rl_content.addView(tv_news_url);
			
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			finalBitmap.display(imageView, data.getPic_url());

			rl_content.addView(imageView);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(layoutParams);
			
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// Both children get full-size layout params. The text view stays hidden, so only the
			// image takes up space.
			tv_news_url.setLayoutParams(layoutParams);
			
			container.addView(rl_content);
			Log.i("mira", "6tv里面的链接是" + tv_news_url.getText().toString());
			//点击事件
			imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The ad is read again by pos when tapped. Its thumb, not pic_url, becomes the
					// share image, and the link opens in the service column web view tagged
					// "fromAd".
					SQDConstant.ShareImageUrl = mViewPagerData.get(pos).getThumb();
					SQDConstant.ShareTitleString = mViewPagerData.get(pos).getTitle();
					SQDConstant.ShareContent = mViewPagerData.get(pos).getDescription();
					SQDConstant.ShareLinkUrl = mViewPagerData.get(pos).getUrl();
					SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewServiceColumnActivity.class, SQDConstant.ShareLinkUrl,"fromAd");

				}
			});
			return rl_content;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removes exactly the layout returned by instantiateItem, which is the object the
			// pager passes back.
			container.removeView((View) object);
		}
	}

	
	/**
	 * ViewPager滑动页面切换监听器
	 * ViewPager广告逻辑处理，监听器
	 * */
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{
		/** 标题内容 */
		private List<NewsItem>	mData;
		/** 上下文 */
		private Context			mContext;
		/** 标题显示的TextView */
		private TextView		tv_vp_title;

		/**
		 * 构造方法
		 * 
		 * @param mData
		 *            ViewPager数据列表
		 * @param mContext
		 *            传入Adapter的上下文
		 * @param tv_vp_title
		 *            图片标题TextView
		 * */
		public MyOnPageChangeListener(List<NewsItem> mData, Context mContext, TextView tv_vp_title)
		{
			// Keeps references to the caller's list and title view. Nothing is copied.
			this.mData = mData;
			this.mContext = mContext;
			this.tv_vp_title = tv_vp_title;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		@Override
		public void onPageSelected(int position)
		{
			// Shows the title of the selected page's item; position must be within mData.
			tv_vp_title.setText(mData.get(position).getTitle());
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}
	}
}
