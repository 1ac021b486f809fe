/*
 * Binds headline news items from a one-layer model to list rows using two row layouts: most items
 * get the subscribe-style row, while the item whose ID is "16354" gets a two-picture row. getView
 * inflates or recycles a row, stores the matching holder in the shared holder or mTwoPicsVH field,
 * and then BindDataWithView fills that holder from the model's list at the same position. Binding
 * reads those shared fields rather than the tag object it is passed, so each bind must follow the
 * holder assignment in getView. Every bound default row is also recorded in an application-wide
 * map keyed by its position.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDHeadlineOneModel;
import com.selravel.smartjilin.models.SQDHomePageHeadlineTwoModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;

public class SQDHeadLineAdapter extends BaseAdapter {
	/**
	 * Holder of the default row that getView most recently created or recycled. BindDataWithView
	 * reads it right afterwards, so it only describes the row of the current getView call.
	 */
	public ViewHolder holder = null;
	
	/**
	 * In the list view, different item style divide into 3 groups,
	 * which use view holder TwoPicsVH、ThreePicsVH and FourPicsVH separately
	 */
	public TwoPicsVH mTwoPicsVH;
	public ThreePicsVH mThreePicsVH;
	public FourPicsVH mFourPicsVH;
	
	public Context context;
	/**
	 * Source of every row: getCount, getItemViewType and the binding methods all index getLists()
	 * by position. The one-argument constructor leaves it null, so that instance has no rows to
	 * supply until the field is set.
	 */
	public SQDHeadlineOneModel oneLayerModel;
	public String fragmentName;
	public int count = 0;
	
	public SQDHeadLineAdapter(Context context) {
		this.context = context;
	}

	public SQDHeadLineAdapter(Context context, SQDHeadlineOneModel oneLayerModel) {
		this.context = context;
		this.oneLayerModel = oneLayerModel;
		Log.i("wan_adapter", "is SQDHeadLineAdapter");
	}
	
	public SQDHeadLineAdapter(Context context, SQDHeadlineOneModel oneLayerModel, String fragmentName) {
		this.context = context;
		this.oneLayerModel = oneLayerModel;
		this.fragmentName = fragmentName;
	}
	
	public SQDHeadlineOneModel getModel(){
		return oneLayerModel;
	}
	
	@Override
	public int getCount() {
		// The row count is the size of the model's list.
		int count = oneLayerModel.getLists().size();
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the item's ID string, not the item object.
		return oneLayerModel.getLists().get(position).getID();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports ID 0, so rows can't be told apart by this value.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types match the 0 and 1 returned below. The ListView then only hands back a recycled
		// view inflated for the same type, so the tag check in getView finds the right holder
		// class.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: an item with ID "16354" is type 1 and gets the two-picture row; an item with
		// any other ID, such as "100", is type 0.
		return oneLayerModel.getLists().get(position).getID().equals("16354") ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("wan_adapter", "getView");
		if (convertView == null) {
			// Uses the same ID test as getItemViewType, so the inflated layout always agrees with
			// the type reported for this position.
			if(!oneLayerModel.getLists().get(position).getID().equals("16354")) {
				convertView = LayoutInflater.from(context).inflate(R.layout.listview_subscribe_item, null);
				holder = new ViewHolder();
				// The holder is attached before its views are looked up; initDefHolder fills this
				// same object through the holder field.
				convertView.setTag(holder);
				initDefHolder(convertView);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_pic_item2_layout, null);
				mTwoPicsVH = new TwoPicsVH();
				convertView.setTag(mTwoPicsVH);
				initTwoPicsHolder(convertView);
			}
						
		} else {
			// The tag's class tells which layout this recycled row was inflated from. Any tag that
			// isn't a ViewHolder is taken to be a TwoPicsVH.
			if(convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				mTwoPicsVH = (TwoPicsVH) convertView.getTag();
			}
			
		}
		// The tag is passed only so its type can be tested; the fields set just above supply the
		// actual views.
		BindDataWithView(position, context, convertView.getTag());

		return convertView;
	}

	/**
	 * Looks up the two-picture row's views into mTwoPicsVH. The kind icon is set once here because
	 * every row of this type shows icon_photos; ll_pic_root is not looked up and stays null.
	 */
	private void initTwoPicsHolder(View convertView) {
		mTwoPicsVH.tv_pic_title = (TextView)convertView.findViewById(R.id.tv_title);
		mTwoPicsVH.iv_pic_item2_pic01 = (ImageView)convertView.findViewById(R.id.iv_pic_item2_pic01);
		mTwoPicsVH.iv_pic_item2_pic02 = (ImageView)convertView.findViewById(R.id.iv_pic_item2_pic02);
		mTwoPicsVH.iv_kind = (ImageView)convertView.findViewById(R.id.iv_kind);
		mTwoPicsVH.iv_kind.setBackgroundResource(R.drawable.icon_photos);
		mTwoPicsVH.tv_readed = (TextView)convertView.findViewById(R.id.tv_date);		
	}
	
	/**
	 * Fills the item views of the given position, depending on the holder type
	 */
	private void BindDataWithView(int position, Context context,  Object obj) {
		// Default rows hide the interval strip and the column button and show the news item
		// layout, so a recycled row never keeps one of those other looks.
		if(obj instanceof ViewHolder) {
			Log.i("wan_adapter", "isViewHolder");
			holder.listview_subscribe_interval_item_LinearLayout.setVisibility(View.GONE);
			holder.listview_subscribe_one_item_RelativeLayout.setVisibility(View.GONE);
			holder.listview_subscribe_item_layout.setVisibility(View.VISIBLE);
				
			// Stores the bound item under its position, replacing any entry already held for that
			// position; this runs on every bind, including rebinding a recycled row.
			SQDHttpUtils.app.getHeadLineIDHashMap().put(position, oneLayerModel.getLists().get(position));
	            
			SQDConstant.finalBitmap.display(holder.listview_subscribe_item_img, oneLayerModel.getLists().get(position).getPicurl());
			holder.listview_subscribe_item_title.setText(oneLayerModel.getLists().get(position).getTitle());
			holder.listview_subscribe_item_desc_title.setText(oneLayerModel.getLists().get(position).getDescription());
			// Concatenating with an empty string turns the creation time into text whatever its
			// type.
			holder.listview_local_item_news_times.setText(""+oneLayerModel.getLists().get(position).getCreatetime());
	
			// The "more" button stays hidden for every headline row.
			holder.listview_local_item_news_more_layout.setVisibility(View.GONE);
			DisplayNewsType(position, holder.listview_local_item_news_type);
		} else if(obj instanceof TwoPicsVH) {
			Log.i("wan_adapter", "is TwoPicsVH");
			// Both pictures load fixed image addresses rather than fields of the item; only the
			// title and the time come from the model.
			SQDConstant.finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic01, "https://a-ssl.duitang.com/uploads/item/201602/24/20160224133640_HRKj2.jpeg");
			SQDConstant.finalBitmap.display(mTwoPicsVH.iv_pic_item2_pic02, "https://a-ssl.duitang.com/uploads/item/201511/21/20151121012843_rQwcU.thumb.700_0.jpeg");
			mTwoPicsVH.tv_pic_title.setText(oneLayerModel.getLists().get(position).getTitle());
			mTwoPicsVH.tv_readed.setText(oneLayerModel.getLists().get(position).getCreatetime());
		}
	}

	/**
	 * Finds the default row's views into holder. Several ViewHolder fields, such as the
	 * daily-benefits views and the refresh time, are not looked up here and stay null.
	 */
	private void initDefHolder(View convertView) {
		Log.i("wan_adapter", "is initDefHolder");
		holder.listview_subscribe_interval_item_LinearLayout = (LinearLayout) convertView.findViewById(R.id.listview_subscribe_interval_item_LinearLayout);
		holder.listview_subscribe_one_item_RelativeLayout = (RelativeLayout) convertView.findViewById(R.id.listview_subscribe_one_item_RelativeLayout);
		holder.listview_subscribe_one_item_ImageView = (ImageView) convertView.findViewById(R.id.listview_subscribe_one_item_ImageView);
		holder.listview_subscribe_one_item_TextView = (TextView) convertView.findViewById(R.id.listview_subscribe_one_item_TextView);
		
		holder.listview_subscribe_item_layout = (RelativeLayout) convertView.findViewById(R.id.listview_subscribe_item_layout);
		holder.listview_subscribe_item_img = (ImageView) convertView.findViewById(R.id.listview_subscribe_item_img);
		holder.listview_subscribe_item_title = (TextView) convertView.findViewById(R.id.listview_subscribe_item_title);
		holder.listview_subscribe_item_desc_title = (TextView) convertView.findViewById(R.id.listview_subscribe_item_desc_title);
		holder.listview_local_item_news_type = (TextView) convertView.findViewById(R.id.listview_local_item_news_type);
		holder.listview_local_item_news_times = (TextView) convertView.findViewById(R.id.listview_local_item_news_times);
		holder.listview_local_item_news_more_layout = (RelativeLayout) convertView.findViewById(R.id.listview_local_item_news_more_layout);

	}
	
	/**
	 * Shows the news type icon matching the item's style
	 */
	private void DisplayNewsType(int position, TextView listview_local_item_news_type) {
		// Styles 1, 2, 3, 7 and 9 each get their own icon, while 4, 5, 6, 8, 10 and 11 all use
		// shipin_icon; for example, both "5" and "10" show shipin_icon. Any other style, including
		// an empty one, leaves the background unchanged, so a recycled row keeps the icon of the
		// item it showed before.
		if(oneLayerModel.getLists().get(position).getStyle().equals("1")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.tupian_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("2")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.zhuanti_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("3")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.zhibo_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("4")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("5")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("6")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("7")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.tuiguang_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("8")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("9")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.dujia_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("10")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} else if(oneLayerModel.getLists().get(position).getStyle().equals("11")) {
			listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
		} 
	}
	
	/**
	 *	2 Pictures view holder 
	 */
	class TwoPicsVH {
		LinearLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		TextView tv_readed;
		ImageView iv_pic_item2_pic01;
		ImageView iv_pic_item2_pic02;
	}

	/**
	 *	3 Pictures view holder 
	 */
	class ThreePicsVH {
		LinearLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		TextView tv_readed;
		ImageView iv_pic_item3_pic01;
		ImageView iv_pic_item3_pic02;
		ImageView iv_pic_item3_pic03;
	}
	
	/**
	 *	4 Pictures view holder 
	 */
	class FourPicsVH {
		LinearLayout ll_pic_root;
		TextView tv_pic_title;
		ImageView iv_kind;
		TextView tv_readed;
		ImageView iv_pic_item4_pic01;
		ImageView iv_pic_item4_pic02;
		ImageView iv_pic_item4_pic03;
		ImageView iv_pic_item4_pic04;
	}	
	
	/**
	 * Views of the default row. initDefHolder fills only the news-item, interval and column-button
	 * views, and BindDataWithView uses just the news-item and interval ones.
	 */
	class ViewHolder {
		TextView listview_subscribe_item_title;
		ImageView listview_subscribe_item_img;
		TextView listview_subscribe_item_desc_title;
		RelativeLayout listview_subscribe_item_layout;
		TextView listview_local_item_news_type;// 地市新闻头条列表-新闻类型
		RelativeLayout listview_subscribe_one_item_RelativeLayout;// 订阅--栏目按钮
		ImageView listview_subscribe_one_item_ImageView;// 订阅--栏目按钮-加号图片
		TextView listview_subscribe_one_item_TextView;// 订阅--栏目按钮-订阅栏目
		RelativeLayout listview_subscribe_item_daily_benefits_layout;// 订阅-每日优惠布局
		ImageView listview_subscribe_item_daily_benefits_img;// 订阅-每日优惠-图片
		TextView listview_subscribe_item_daily_benefits_title;// 订阅-每日优惠-标题
		TextView listview_subscribe_item_daily_benefits_desc_title;// 订阅-每日优惠-描述
		TextView listview_subscribe_item_daily_benefits_desc_original_price;// 订阅-每日优惠-原价
		TextView listview_subscribe_item_daily_benefits_desc_preferential_price;// 订阅-每日优惠-优惠价
		TextView listview_subscribe_item_daily_benefits_distance_message;// 订阅-每日优惠-距离
		TextView listview_local_item_news_times;// 地市新闻头条列表-时间
		RelativeLayout listview_local_item_news_more_layout;//地市新闻头条列表-更多描述按钮
		TextView listview_subscribe_one_item_refreshtime_TextView;// 订阅--栏目按钮-刷新时间
		LinearLayout listview_subscribe_interval_item_LinearLayout;
		RelativeLayout listview_local_item_news_daily_benefits_position_layout;// 订阅-每日优惠,"位置"布局
	}
}
