/*
 * Holds references to the views of one home-page list row, grouped by section: a poster pager with
 * its dots, title and count; a notice bar; an eight-slot button grid; a footprints block; one- to
 * four-picture news layouts; subscription rows; and a daily-offer block, plus a Context. No
 * constructor or initializer assigns a field, so each one starts null. A field is filled only by
 * its setter, or by code in the same package writing the package-private field directly. Getters
 * hand back whatever was stored, unchanged. The read-marker setter is the only method that does
 * more: it hides that view when it is stored, so it must be given a non-null view.
 */
package com.selravel.smartjilin.parameters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qdxwView.autoscrollviewpager.WalkCloudsViewPager;

/**
 * Beyond storing fields, the class has no behaviour of its own. With no equals or hashCode
 * override, two holders compare by identity. Nothing here synchronizes, so a field written on one
 * thread carries no visibility guarantee for a read on another thread.
 */
public class SQDHomePageAdapterParameters {
	//显示滚动条
	LinearLayout listview_viewpager_include_viewpager_points;
	//Viewpager业务处理
	WalkCloudsViewPager listview_viewpager_include_viewpager_poster_pager;
	/**
	 * Outer container of the poster section. The pager, dots, title and count fields around it
	 * belong to it only by naming; nothing in this class checks that they are its children.
	 */
	LinearLayout listview_viewpager_layout;
	//显示滚动图片标题
	TextView listview_viewpager_include_viewpager_title;
	//显示滚动图片个数
	TextView listview_viewpager_include_viewpager_count;
	//显示通知信息栏目
	RelativeLayout listview_homepage_layout_notice_RelativeLayout;
	//显示通知信息
	TextView listview_homepage_layout_notice_TextView;
	
	/**
	 * Type and time labels of a local news row. Their accessors sit just after the more-button
	 * field, apart from the other subscription accessors.
	 */
	TextView listview_local_item_news_type;
	TextView listview_local_item_news_times;
		
	

	//显示HomePageButtonLayout_1
	LinearLayout listview_homepage_button_layout;
	/**
	 * Image slots One to Eight pair with the text slots One to Eight below only by the number in
	 * the name. Each field is stored on its own, so setting image slot Three leaves text slot
	 * Three untouched.
	 */
	ImageView listview_button_layout_One_ImageView;
	ImageView listview_button_layout_Two_ImageView;
	ImageView listview_button_layout_Three_ImageView;
	ImageView listview_button_layout_Four_ImageView;
	
	ImageView listview_button_layout_Five_ImageView;
	ImageView listview_button_layout_Six_ImageView;
	ImageView listview_button_layout_Seven_ImageView;
	ImageView listview_button_layout_Eight_ImageView;
	/**
	 * Captions for slots One to Eight. A caption whose setter was never called stays null, even
	 * when its matching image slot is set.
	 */
	TextView listview_button_layout_One_TextView;
	TextView listview_button_layout_Two_TextView;
	TextView listview_button_layout_Three_TextView;
	TextView listview_button_layout_Four_TextView;
	TextView listview_button_layout_Five_TextView;
	TextView listview_button_layout_Six_TextView;
	TextView listview_button_layout_Seven_TextView;
	TextView listview_button_layout_Eight_TextView;
		
	//显示HomePageMyFootPrintsLayout
	RelativeLayout listview_homepage_layout_homepage_myfootprints_layout;
	/**
	 * Footprints block: one header text and four content texts. Each is set separately, and a
	 * content slot that is never set stays null.
	 */
	TextView homepage_myfootprints_layout_myfootprints_item;
	TextView homepage_myfootprints_layout_myfootprints_contentOne;
	TextView homepage_myfootprints_layout_myfootprints_contentTwo;
	TextView homepage_myfootprints_layout_myfootprints_contentThree;
	TextView homepage_myfootprints_layout_myfootprints_contentFour;
	

	// read marker, hidden as soon as it is set
	ImageView iv_headline_readed;

			// if pic count is one
	RelativeLayout rl_pic_root;
	// if pic count is greater than one
	RelativeLayout rl_pics_bottom;

	/**
	 * Root and header parts of the multi-picture news row: a LinearLayout root, a title, a kind
	 * icon and a date, each with its own accessor pair further down.
	 */
	LinearLayout  ll_pics_root;
	TextView tv_pics_title;
	ImageView iv_kind;
	TextView tv_date;

	/**
	 * The two-, three- and four-picture roots do not share image fields. The two-picture root has
	 * pic01 to pic02, the three-picture root pic01 to pic03, and the four-picture root pic01 to
	 * pic04, so 2 + 3 + 4 = 9 image views are held in all.
	 */
	RelativeLayout rl_pics_two_root;// two pic layout
	RelativeLayout rl_pics_three_root;// three pic layout
	RelativeLayout rl_pics_four_root;// four pic layout
	ImageView iv_pic_item2_pic01;// two pic layout
	ImageView iv_pic_item2_pic02;// two pic layout
	ImageView iv_pic_item3_pic01;// three pic layout
	ImageView iv_pic_item3_pic02;// three pic layout
	ImageView iv_pic_item3_pic03;// three pic layout
	ImageView iv_pic_item4_pic01;// four pic layout
	ImageView iv_pic_item4_pic02;// four pic layout
	ImageView iv_pic_item4_pic03;// four pic layout
	ImageView iv_pic_item4_pic04;// four pic layout

	
	
	// item title
	TextView  listview_subscribe_item_title;
	
	
	// desc title
	TextView listview_subscribe_item_desc_title;
	// real item layout 
	RelativeLayout  listview_subscribe_item_layout;
		// header icon
	ImageView listview_subscribe_item_img;
	
	/**
	 * Stored as given and returned as is. No method of this class reads it, so it travels with the
	 * views only for callers that need a Context next to them.
	 */
	Context context;
	
	//一个栏目时显示RelativeLayout
	RelativeLayout listview_subscribe_one_item_RelativeLayout;
	//一个栏目时显示ImageView
	ImageView listview_subscribe_one_item_ImageView;
	//一个栏目时显示TextView
	TextView listview_subscribe_one_item_TextView;
	//一个栏目时显示TextView  刷新时间
	TextView listview_subscribe_one_item_refreshtime_TextView;
	
	/**
	 * Stored and returned like the other views. Its accessors are placed just before the one-item
	 * subscription accessors, not next to this declaration.
	 */
	LinearLayout listview_subscribe_interval_item_LinearLayout;
	
	//每日优惠的栏目View
	// def relative layout
	RelativeLayout  listview_subscribe_item_daily_benefits_layout;
	//每日优惠图标
	ImageView listview_subscribe_item_daily_benefits_img;
	//每日优惠栏目名称（每日优惠）
	TextView listview_subscribe_item_daily_benefits_title;
	//每日优惠距离
	TextView listview_subscribe_item_daily_benefits_distance_message;
	//每日优惠当前dayTitle
	TextView listview_subscribe_item_daily_benefits_desc_title;
	//每日优惠当前优惠价格
	TextView listview_subscribe_item_daily_benefits_desc_preferential_price;
	//每日优惠当前原价格
	TextView listview_subscribe_item_daily_benefits_desc_original_price;
	//附近优惠
	RelativeLayout listview_local_item_news_daily_benefits_position_layout;
	/**
	 * Held as a TextView like the text fields around it. Its getter and setter open the accessor
	 * list below.
	 */
	TextView listview_subscribe_item_line;
	
	/**
	 * The accessors below do not follow the order of the field declarations. Each getter returns
	 * the stored reference, or null if its setter was never called. Each setter overwrites the
	 * field without checking the old or the new value.
	 */
	public TextView getListview_subscribe_item_line() {
		return listview_subscribe_item_line;
	}
	public void setListview_subscribe_item_line(TextView listview_subscribe_item_line) {
		this.listview_subscribe_item_line = listview_subscribe_item_line;
	}
	/**
	 * Daily-offer accessors cover seven views set independently: layout, icon, title, distance,
	 * day title, offer price and original price. Setting the layout does not fill any of the six
	 * child fields.
	 */
	public RelativeLayout getListview_subscribe_item_daily_benefits_layout() {
		return listview_subscribe_item_daily_benefits_layout;
	}
	public void setListview_subscribe_item_daily_benefits_layout(
			RelativeLayout listview_subscribe_item_daily_benefits_layout) {
		this.listview_subscribe_item_daily_benefits_layout = listview_subscribe_item_daily_benefits_layout;
	}
	/**
	 * Icon of the daily-offer block. It is a plain reference, so any image loading on it happens
	 * in the caller.
	 */
	public ImageView getListview_subscribe_item_daily_benefits_img() {
		return listview_subscribe_item_daily_benefits_img;
	}
	public void setListview_subscribe_item_daily_benefits_img(
			ImageView listview_subscribe_item_daily_benefits_img) {
		this.listview_subscribe_item_daily_benefits_img = listview_subscribe_item_daily_benefits_img;
	}
	public TextView getListview_subscribe_item_daily_benefits_title() {
		return listview_subscribe_item_daily_benefits_title;
	}
	public void setListview_subscribe_item_daily_benefits_title(
			TextView listview_subscribe_item_daily_benefits_title) {
		this.listview_subscribe_item_daily_benefits_title = listview_subscribe_item_daily_benefits_title;
	}
	/**
	 * The distance text view is returned as stored. This class formats no distance value into it.
	 */
	public TextView getListview_subscribe_item_daily_benefits_distance_message() {
		return listview_subscribe_item_daily_benefits_distance_message;
	}
	public void setListview_subscribe_item_daily_benefits_distance_message(
			TextView listview_subscribe_item_daily_benefits_distance_message) {
		this.listview_subscribe_item_daily_benefits_distance_message = listview_subscribe_item_daily_benefits_distance_message;
	}
	public TextView getListview_subscribe_item_daily_benefits_desc_title() {
		return listview_subscribe_item_daily_benefits_desc_title;
	}
	public void setListview_subscribe_item_daily_benefits_desc_title(
			TextView listview_subscribe_item_daily_benefits_desc_title) {
		this.listview_subscribe_item_daily_benefits_desc_title = listview_subscribe_item_daily_benefits_desc_title;
	}
	/**
	 * The offer price and the original price are two separate text views. Nothing here relates
	 * their contents, so any comparison or strike-through styling is done by the caller.
	 */
	public TextView getListview_subscribe_item_daily_benefits_desc_preferential_price() {
		return listview_subscribe_item_daily_benefits_desc_preferential_price;
	}
	public void setListview_subscribe_item_daily_benefits_desc_preferential_price(
			TextView listview_subscribe_item_daily_benefits_desc_preferential_price) {
		this.listview_subscribe_item_daily_benefits_desc_preferential_price = listview_subscribe_item_daily_benefits_desc_preferential_price;
	}
	public TextView getListview_subscribe_item_daily_benefits_desc_original_price() {
		return listview_subscribe_item_daily_benefits_desc_original_price;
	}
	public void setListview_subscribe_item_daily_benefits_desc_original_price(
			TextView listview_subscribe_item_daily_benefits_desc_original_price) {
		this.listview_subscribe_item_daily_benefits_desc_original_price = listview_subscribe_item_daily_benefits_desc_original_price;
	}
	/**
	 * Position layout of the nearby offers. It is kept in a field separate from the more-button
	 * layout whose accessors follow.
	 */
	public RelativeLayout getListview_local_item_news_daily_benefits_position_layout() {
		return listview_local_item_news_daily_benefits_position_layout;
	}
	public void setListview_local_item_news_daily_benefits_position_layout(
			RelativeLayout listview_local_item_news_daily_benefits_position_layout) {
		this.listview_local_item_news_daily_benefits_position_layout = listview_local_item_news_daily_benefits_position_layout;
	}
	/**
	 * Refresh-time text of the one-item row. Its accessors are split from the other one-item
	 * accessors, which come much further down.
	 */
	public TextView getListview_subscribe_one_item_refreshtime_TextView() {
		return listview_subscribe_one_item_refreshtime_TextView;
	}
	public void setListview_subscribe_one_item_refreshtime_TextView(
			TextView listview_subscribe_one_item_refreshtime_TextView) {
		this.listview_subscribe_one_item_refreshtime_TextView = listview_subscribe_one_item_refreshtime_TextView;
	}
	/**
	 * These accessors come before the field's declaration. Java allows this because a field is
	 * visible across the whole class body, whatever the order.
	 */
	public RelativeLayout getListview_local_item_news_more_layout() {
		return listview_local_item_news_more_layout;
	}
	public void setListview_local_item_news_more_layout(
			RelativeLayout listview_local_item_news_more_layout) {
		this.listview_local_item_news_more_layout = listview_local_item_news_more_layout;
	}
	//附近优惠出'更多'按钮点击事件
	RelativeLayout listview_local_item_news_more_layout;
	/**
	 * Accessors for the news type and time labels declared near the top. Like the rest, they store
	 * and return with no checks.
	 */
	public TextView getListview_local_item_news_type() {
		return listview_local_item_news_type;
	}
	public void setListview_local_item_news_type(
			TextView listview_local_item_news_type) {
		this.listview_local_item_news_type = listview_local_item_news_type;
	}
	public TextView getListview_local_item_news_times() {
		return listview_local_item_news_times;
	}
	public void setListview_local_item_news_times(
			TextView listview_local_item_news_times) {
		this.listview_local_item_news_times = listview_local_item_news_times;
	}
	/**
	 * setContext replaces any earlier Context. After setContext(null), getContext returns null.
	 */
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	/**
	 * Footprints root layout. Storing it here does not link it to the five footprint text fields
	 * that follow.
	 */
	public RelativeLayout getListview_homepage_layout_homepage_myfootprints_layout() {
		return listview_homepage_layout_homepage_myfootprints_layout;
	}
	public void setListview_homepage_layout_homepage_myfootprints_layout(
			RelativeLayout listview_homepage_layout_homepage_myfootprints_layout) {
		this.listview_homepage_layout_homepage_myfootprints_layout = listview_homepage_layout_homepage_myfootprints_layout;
	}
	/**
	 * Header text of the footprints block, distinct from the four numbered content texts below.
	 */
	public TextView getHomepage_myfootprints_layout_myfootprints_item() {
		return homepage_myfootprints_layout_myfootprints_item;
	}
	public void setHomepage_myfootprints_layout_myfootprints_item(
			TextView homepage_myfootprints_layout_myfootprints_item) {
		this.homepage_myfootprints_layout_myfootprints_item = homepage_myfootprints_layout_myfootprints_item;
	}
	/**
	 * Content slots One to Four each have their own pair. A maintainer adding a fifth slot needs a
	 * new field and a new getter and setter, since no array or list holds them.
	 */
	public TextView getHomepage_myfootprints_layout_myfootprints_contentOne() {
		return homepage_myfootprints_layout_myfootprints_contentOne;
	}
	public void setHomepage_myfootprints_layout_myfootprints_contentOne(
			TextView homepage_myfootprints_layout_myfootprints_contentOne) {
		this.homepage_myfootprints_layout_myfootprints_contentOne = homepage_myfootprints_layout_myfootprints_contentOne;
	}
	public TextView getHomepage_myfootprints_layout_myfootprints_contentTwo() {
		return homepage_myfootprints_layout_myfootprints_contentTwo;
	}
	public void setHomepage_myfootprints_layout_myfootprints_contentTwo(
			TextView homepage_myfootprints_layout_myfootprints_contentTwo) {
		this.homepage_myfootprints_layout_myfootprints_contentTwo = homepage_myfootprints_layout_myfootprints_contentTwo;
	}
	public TextView getHomepage_myfootprints_layout_myfootprints_contentThree() {
		return homepage_myfootprints_layout_myfootprints_contentThree;
	}
	public void setHomepage_myfootprints_layout_myfootprints_contentThree(
			TextView homepage_myfootprints_layout_myfootprints_contentThree) {
		this.homepage_myfootprints_layout_myfootprints_contentThree = homepage_myfootprints_layout_myfootprints_contentThree;
	}
	public TextView getHomepage_myfootprints_layout_myfootprints_contentFour() {
		return homepage_myfootprints_layout_myfootprints_contentFour;
	}
	public void setHomepage_myfootprints_layout_myfootprints_contentFour(
			TextView homepage_myfootprints_layout_myfootprints_contentFour) {
		this.homepage_myfootprints_layout_myfootprints_contentFour = homepage_myfootprints_layout_myfootprints_contentFour;
	}
	/**
	 * Container of the eight-slot button grid. Setting it does not assign any of the sixteen slot
	 * fields.
	 */
	public LinearLayout getListview_homepage_button_layout() {
		return listview_homepage_button_layout;
	}
	public void setListview_homepage_button_layout(
			LinearLayout listview_homepage_button_layout) {
		this.listview_homepage_button_layout = listview_homepage_button_layout;
	}
	/**
	 * Image slot pairs One to Eight follow, all the same shape. Slot numbers exist only in the
	 * names, so code that loops over slots must call each accessor by name.
	 */
	public ImageView getListview_button_layout_One_ImageView() {
		return listview_button_layout_One_ImageView;
	}
	public void setListview_button_layout_One_ImageView(
			ImageView listview_button_layout_One_ImageView) {
		this.listview_button_layout_One_ImageView = listview_button_layout_One_ImageView;
	}
	public ImageView getListview_button_layout_Two_ImageView() {
		return listview_button_layout_Two_ImageView;
	}
	public void setListview_button_layout_Two_ImageView(
			ImageView listview_button_layout_Two_ImageView) {
		this.listview_button_layout_Two_ImageView = listview_button_layout_Two_ImageView;
	}
	public ImageView getListview_button_layout_Three_ImageView() {
		return listview_button_layout_Three_ImageView;
	}
	public void setListview_button_layout_Three_ImageView(
			ImageView listview_button_layout_Three_ImageView) {
		this.listview_button_layout_Three_ImageView = listview_button_layout_Three_ImageView;
	}
	public ImageView getListview_button_layout_Four_ImageView() {
		return listview_button_layout_Four_ImageView;
	}
	public void setListview_button_layout_Four_ImageView(
			ImageView listview_button_layout_Four_ImageView) {
		this.listview_button_layout_Four_ImageView = listview_button_layout_Four_ImageView;
	}
	/**
	 * Slots Five to Eight repeat the pattern of One to Four. Nothing here fixes how many slots sit
	 * in a row.
	 */
	public ImageView getListview_button_layout_Five_ImageView() {
		return listview_button_layout_Five_ImageView;
	}
	public void setListview_button_layout_Five_ImageView(
			ImageView listview_button_layout_Five_ImageView) {
		this.listview_button_layout_Five_ImageView = listview_button_layout_Five_ImageView;
	}
	public ImageView getListview_button_layout_Six_ImageView() {
		return listview_button_layout_Six_ImageView;
	}
	public void setListview_button_layout_Six_ImageView(
			ImageView listview_button_layout_Six_ImageView) {
		this.listview_button_layout_Six_ImageView = listview_button_layout_Six_ImageView;
	}
	public ImageView getListview_button_layout_Seven_ImageView() {
		return listview_button_layout_Seven_ImageView;
	}
	public void setListview_button_layout_Seven_ImageView(
			ImageView listview_button_layout_Seven_ImageView) {
		this.listview_button_layout_Seven_ImageView = listview_button_layout_Seven_ImageView;
	}
	public ImageView getListview_button_layout_Eight_ImageView() {
		return listview_button_layout_Eight_ImageView;
	}
	public void setListview_button_layout_Eight_ImageView(
			ImageView listview_button_layout_Eight_ImageView) {
		this.listview_button_layout_Eight_ImageView = listview_button_layout_Eight_ImageView;
	}
	/**
	 * Text slot pairs One to Eight. They are declared separately from the image pairs above, so
	 * changing one slot means editing both groups.
	 */
	public TextView getListview_button_layout_One_TextView() {
		return listview_button_layout_One_TextView;
	}
	public void setListview_button_layout_One_TextView(
			TextView listview_button_layout_One_TextView) {
		this.listview_button_layout_One_TextView = listview_button_layout_One_TextView;
	}
	public TextView getListview_button_layout_Two_TextView() {
		return listview_button_layout_Two_TextView;
	}
	public void setListview_button_layout_Two_TextView(
			TextView listview_button_layout_Two_TextView) {
		this.listview_button_layout_Two_TextView = listview_button_layout_Two_TextView;
	}
	public TextView getListview_button_layout_Three_TextView() {
		return listview_button_layout_Three_TextView;
	}
	public void setListview_button_layout_Three_TextView(
			TextView listview_button_layout_Three_TextView) {
		this.listview_button_layout_Three_TextView = listview_button_layout_Three_TextView;
	}
	public TextView getListview_button_layout_Four_TextView() {
		return listview_button_layout_Four_TextView;
	}
	public void setListview_button_layout_Four_TextView(
			TextView listview_button_layout_Four_TextView) {
		this.listview_button_layout_Four_TextView = listview_button_layout_Four_TextView;
	}
	public TextView getListview_button_layout_Five_TextView() {
		return listview_button_layout_Five_TextView;
	}
	public void setListview_button_layout_Five_TextView(
			TextView listview_button_layout_Five_TextView) {
		this.listview_button_layout_Five_TextView = listview_button_layout_Five_TextView;
	}
	public TextView getListview_button_layout_Six_TextView() {
		return listview_button_layout_Six_TextView;
	}
	public void setListview_button_layout_Six_TextView(
			TextView listview_button_layout_Six_TextView) {
		this.listview_button_layout_Six_TextView = listview_button_layout_Six_TextView;
	}
	public TextView getListview_button_layout_Seven_TextView() {
		return listview_button_layout_Seven_TextView;
	}
	public void setListview_button_layout_Seven_TextView(
			TextView listview_button_layout_Seven_TextView) {
		this.listview_button_layout_Seven_TextView = listview_button_layout_Seven_TextView;
	}
	public TextView getListview_button_layout_Eight_TextView() {
		return listview_button_layout_Eight_TextView;
	}
	public void setListview_button_layout_Eight_TextView(
			TextView listview_button_layout_Eight_TextView) {
		this.listview_button_layout_Eight_TextView = listview_button_layout_Eight_TextView;
	}
	/**
	 * Notice bar container and its text view. Visibility of the bar is not touched here, so it is
	 * whatever the stored view already had.
	 */
	public RelativeLayout getListview_homepage_layout_notice_RelativeLayout() {
		return listview_homepage_layout_notice_RelativeLayout;
	}
	public void setListview_homepage_layout_notice_RelativeLayout(
			RelativeLayout listview_homepage_layout_notice_RelativeLayout) {
		this.listview_homepage_layout_notice_RelativeLayout = listview_homepage_layout_notice_RelativeLayout;
	}
	/**
	 * Notice text view, returned exactly as stored. This class neither sets nor reads its text.
	 */
	public TextView getListview_homepage_layout_notice_TextView() {
		return listview_homepage_layout_notice_TextView;
	}
	public void setListview_homepage_layout_notice_TextView(
			TextView listview_homepage_layout_notice_TextView) {
		this.listview_homepage_layout_notice_TextView = listview_homepage_layout_notice_TextView;
	}
	/**
	 * Poster section container. Like every other setter here, its setter only assigns the field.
	 */
	public LinearLayout getListview_viewpager_layout() {
		return listview_viewpager_layout;
	}
	public void setListview_viewpager_layout(LinearLayout listview_viewpager_layout) {
		this.listview_viewpager_layout = listview_viewpager_layout;
	}
	/**
	 * Returns the WalkCloudsViewPager itself. This class neither starts nor stops its scrolling,
	 * and it holds no adapter for it.
	 */
	public WalkCloudsViewPager getListview_viewpager_include_viewpager_poster_pager() {
		return listview_viewpager_include_viewpager_poster_pager;
	}
	public void setListview_viewpager_include_viewpager_poster_pager(
			WalkCloudsViewPager listview_viewpager_include_viewpager_poster_pager) {
		this.listview_viewpager_include_viewpager_poster_pager = listview_viewpager_include_viewpager_poster_pager;
	}
	/**
	 * Dot indicator container for the pager. Nothing here adds or removes dots or keeps their
	 * number in step with the pages.
	 */
	public LinearLayout getListview_viewpager_include_viewpager_points() {
		return listview_viewpager_include_viewpager_points;
	}
	public void setListview_viewpager_include_viewpager_points(
			LinearLayout listview_viewpager_include_viewpager_points) {
		this.listview_viewpager_include_viewpager_points = listview_viewpager_include_viewpager_points;
	}
	/**
	 * Poster title and count text views. This class keeps no page index, so updating them on page
	 * change is up to the caller.
	 */
	public TextView getListview_viewpager_include_viewpager_title() {
		return listview_viewpager_include_viewpager_title;
	}
	public void setListview_viewpager_include_viewpager_title(
			TextView listview_viewpager_include_viewpager_title) {
		this.listview_viewpager_include_viewpager_title = listview_viewpager_include_viewpager_title;
	}
	public TextView getListview_viewpager_include_viewpager_count() {
		return listview_viewpager_include_viewpager_count;
	}
	public void setListview_viewpager_include_viewpager_count(
			TextView listview_viewpager_include_viewpager_count) {
		this.listview_viewpager_include_viewpager_count = listview_viewpager_include_viewpager_count;
	}
	/**
	 * Accessors for the layout declared just before the daily-offer fields.
	 */
	public LinearLayout getListview_subscribe_interval_item_LinearLayout() {
		return listview_subscribe_interval_item_LinearLayout;
	}
	public void setListview_subscribe_interval_item_LinearLayout(
			LinearLayout listview_subscribe_interval_item_LinearLayout) {
		this.listview_subscribe_interval_item_LinearLayout = listview_subscribe_interval_item_LinearLayout;
	}
	/**
	 * One-item row accessors: layout, image and title text. The refresh-time accessor for the same
	 * row sits near the top of the list.
	 */
	public RelativeLayout getListview_subscribe_one_item_RelativeLayout() {
		return listview_subscribe_one_item_RelativeLayout;
	}
	public void setListview_subscribe_one_item_RelativeLayout(
			RelativeLayout listview_subscribe_one_item_RelativeLayout) {
		this.listview_subscribe_one_item_RelativeLayout = listview_subscribe_one_item_RelativeLayout;
	}
	public ImageView getListview_subscribe_one_item_ImageView() {
		return listview_subscribe_one_item_ImageView;
	}
	public void setListview_subscribe_one_item_ImageView(
			ImageView listview_subscribe_one_item_ImageView) {
		this.listview_subscribe_one_item_ImageView = listview_subscribe_one_item_ImageView;
	}
	public TextView getListview_subscribe_one_item_TextView() {
		return listview_subscribe_one_item_TextView;
	}
	public void setListview_subscribe_one_item_TextView(
			TextView listview_subscribe_one_item_TextView) {
		this.listview_subscribe_one_item_TextView = listview_subscribe_one_item_TextView;
	}
	/**
	 * Subscription row layout, header icon, item title and desc title. The four are set and read
	 * one by one, with no check that they come from the same row.
	 */
	public RelativeLayout getListview_subscribe_item_layout() {
		return listview_subscribe_item_layout;
	}
	public void setListview_subscribe_item_layout(
			RelativeLayout listview_subscribe_item_layout) {
		this.listview_subscribe_item_layout = listview_subscribe_item_layout;
	}
	public ImageView getListview_subscribe_item_img() {
		return listview_subscribe_item_img;
	}
	public void setListview_subscribe_item_img(ImageView listview_subscribe_item_img) {
		this.listview_subscribe_item_img = listview_subscribe_item_img;
	}
	public TextView getListview_subscribe_item_title() {
		return listview_subscribe_item_title;
	}
	public void setListview_subscribe_item_title(
			TextView listview_subscribe_item_title) {
		this.listview_subscribe_item_title = listview_subscribe_item_title;
	}
	public TextView getListview_subscribe_item_desc_title() {
		return listview_subscribe_item_desc_title;
	}
	public void setListview_subscribe_item_desc_title(
			TextView listview_subscribe_item_desc_title) {
		this.listview_subscribe_item_desc_title = listview_subscribe_item_desc_title;
	}
	/**
	 * Returns the marker view. It is hidden only at the moment setIv_headline_readed stores it, so
	 * any later visibility change made through this reference is returned as is.
	 */
	public ImageView getIv_headline_readed() {
		return iv_headline_readed;
	}
	/**
	 * Stores the marker, then at once calls setVisibility on it. Given null, the field becomes
	 * null and the following call throws a NullPointerException.
	 */
	public void setIv_headline_readed(ImageView iv_headline_readed) {
		this.iv_headline_readed = iv_headline_readed;
		// GONE rather than INVISIBLE, so the marker also gives up its layout space. To show it, a
		// caller sets visibility on the view from getIv_headline_readed after this setter has run.
		this.iv_headline_readed.setVisibility(View.GONE);
	}
	/**
	 * Layout used when a row has a single picture. It is held apart from the multi-picture roots
	 * below.
	 */
	public RelativeLayout getRl_pic_root() {
		return rl_pic_root;
	}
	public void setRl_pic_root(RelativeLayout rl_pic_root) {
		this.rl_pic_root = rl_pic_root;
	}
	/**
	 * Bottom layout of the multi-picture row. It is stored separately from its root and header
	 * views.
	 */
	public RelativeLayout getRl_pics_bottom() {
		return rl_pics_bottom;
	}
	public void setRl_pics_bottom(RelativeLayout rl_pics_bottom) {
		this.rl_pics_bottom = rl_pics_bottom;
	}
	/**
	 * Root, title, kind icon and date of the multi-picture row. Each has an independent pair, so
	 * setting the root does not fill the other three.
	 */
	public LinearLayout getLl_pics_root() {
		return ll_pics_root;
	}
	public void setLl_pics_root(LinearLayout ll_pics_root) {
		this.ll_pics_root = ll_pics_root;
	}
	public TextView getTv_pics_title() {
		return tv_pics_title;
	}
	public void setTv_pics_title(TextView tv_pics_title) {
		this.tv_pics_title = tv_pics_title;
	}
	public ImageView getIv_kind() {
		return iv_kind;
	}
	public void setIv_kind(ImageView iv_kind) {
		this.iv_kind = iv_kind;
	}
	public TextView getTv_date() {
		return tv_date;
	}
	public void setTv_date(TextView tv_date) {
		this.tv_date = tv_date;
	}
	/**
	 * Roots for two, three and four pictures. This class does not hide or show any of them;
	 * choosing which is visible for a given picture count is left to the caller.
	 */
	public RelativeLayout getRl_pics_two_root() {
		return rl_pics_two_root;
	}
	public void setRl_pics_two_root(RelativeLayout rl_pics_two_root) {
		this.rl_pics_two_root = rl_pics_two_root;
	}
	public RelativeLayout getRl_pics_three_root() {
		return rl_pics_three_root;
	}
	public void setRl_pics_three_root(RelativeLayout rl_pics_three_root) {
		this.rl_pics_three_root = rl_pics_three_root;
	}
	public RelativeLayout getRl_pics_four_root() {
		return rl_pics_four_root;
	}
	public void setRl_pics_four_root(RelativeLayout rl_pics_four_root) {
		this.rl_pics_four_root = rl_pics_four_root;
	}
	/**
	 * The two images of the two-picture layout. They are not the same fields as pic01 and pic02 of
	 * the three- or four-picture layouts.
	 */
	public ImageView getIv_pic_item2_pic01() {
		return iv_pic_item2_pic01;
	}
	public void setIv_pic_item2_pic01(ImageView iv_pic_item2_pic01) {
		this.iv_pic_item2_pic01 = iv_pic_item2_pic01;
	}
	public ImageView getIv_pic_item2_pic02() {
		return iv_pic_item2_pic02;
	}
	public void setIv_pic_item2_pic02(ImageView iv_pic_item2_pic02) {
		this.iv_pic_item2_pic02 = iv_pic_item2_pic02;
	}
	/**
	 * The three images of the three-picture layout, pic01 to pic03, each set independently.
	 */
	public ImageView getIv_pic_item3_pic01() {
		return iv_pic_item3_pic01;
	}
	public void setIv_pic_item3_pic01(ImageView iv_pic_item3_pic01) {
		this.iv_pic_item3_pic01 = iv_pic_item3_pic01;
	}
	public ImageView getIv_pic_item3_pic02() {
		return iv_pic_item3_pic02;
	}
	public void setIv_pic_item3_pic02(ImageView iv_pic_item3_pic02) {
		this.iv_pic_item3_pic02 = iv_pic_item3_pic02;
	}
	public ImageView getIv_pic_item3_pic03() {
		return iv_pic_item3_pic03;
	}
	public void setIv_pic_item3_pic03(ImageView iv_pic_item3_pic03) {
		this.iv_pic_item3_pic03 = iv_pic_item3_pic03;
	}
	/**
	 * The four images of the four-picture layout, pic01 to pic04. With these, all nine picture
	 * fields have an accessor pair.
	 */
	public ImageView getIv_pic_item4_pic01() {
		return iv_pic_item4_pic01;
	}
	public void setIv_pic_item4_pic01(ImageView iv_pic_item4_pic01) {
		this.iv_pic_item4_pic01 = iv_pic_item4_pic01;
	}
	public ImageView getIv_pic_item4_pic02() {
		return iv_pic_item4_pic02;
	}
	public void setIv_pic_item4_pic02(ImageView iv_pic_item4_pic02) {
		this.iv_pic_item4_pic02 = iv_pic_item4_pic02;
	}
	public ImageView getIv_pic_item4_pic03() {
		return iv_pic_item4_pic03;
	}
	public void setIv_pic_item4_pic03(ImageView iv_pic_item4_pic03) {
		this.iv_pic_item4_pic03 = iv_pic_item4_pic03;
	}
	/**
	 * Last accessor pair of the class. Like most of the others, it only stores and returns the
	 * reference.
	 */
	public ImageView getIv_pic_item4_pic04() {
		return iv_pic_item4_pic04;
	}
	public void setIv_pic_item4_pic04(ImageView iv_pic_item4_pic04) {
		this.iv_pic_item4_pic04 = iv_pic_item4_pic04;
	}
	
}
