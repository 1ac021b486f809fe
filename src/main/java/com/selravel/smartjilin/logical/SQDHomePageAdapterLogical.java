/*
 * Picks, for one row position of the home page list, which of several sub-layouts inside a shared
 * row view is shown, and fills that sub-layout from the page model. All the work happens in the
 * constructor: it reads row offsets from the application object, chooses a branch from the
 * position and from whether the notice and ad sections reported "success" or "error", then calls
 * one display method that hides every other sub-layout and binds data. Rows 0 to 4 hold
 * footprints, buttons and the notice, ad and headline-title slots; after them come headline news,
 * a "more" row, a daily-benefit title, special items and a closing "more" row. Rows 3 and 4 write
 * noticePosition, and the news rows write displayNewsPosition, to the application, and later rows
 * read those values back, so the offsets are right only once the earlier rows have been rendered.
 * Each rendered position is also recorded in application maps, either with a row-type label or
 * with the model item it shows.
 */
package com.selravel.smartjilin.logical;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDHomePageHeadlineTwoModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.parameters.SQDHomePageAdapterParameters;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.views.SQDScrollViewPagerInit;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no long-lived state of its own; one instance is built per row bind and does its work in
 * the constructor.
 */
public class SQDHomePageAdapterLogical {

	/**
	 * Holder of every sub-layout view of the row; each display method toggles visibility on this
	 * same set.
	 */
	SQDHomePageAdapterParameters parameters;
	int position;
	/**
	 * Whole home page model: headline, notice, ad, column and special sections, each with a result
	 * string and a list.
	 */
	SQDHomePageAllModel oneLayerModel;
	Context contex;
	private static final String TAG = "HomeAdapterLogic_zxl";
	SQDApplication app;
	/**
	 * Count of top slots (notice, ad) that are absent: 0 when both succeed, 1 when one does, 2
	 * when both fail. It always equals 5 minus displayNewsPosition, which is what makes the news
	 * range bounds below line up.
	 */
	int noticePosition = 0;
	/**
	 * List position of headline index 0: 5, 4 or 3 depending on how many of notice and ad are
	 * present.
	 */
	int displayNewsPosition;
	/**
	 * List position of special index 0, derived from displayNewsPosition plus the headline count
	 * plus 2.
	 */
	int displaySpecialPosition;

	public SQDHomePageAdapterLogical(SQDHomePageAdapterParameters parameters,
			int position, SQDHomePageAllModel oneLayerModel, Context contex) {
		// Creating the object renders the row at once; callers need no further call after
		// construction.
		Log.i("wan_view", "SQDHomePageAdapterLogical has exec = " + position);
		this.parameters = parameters;
		this.position = position;
		this.oneLayerModel = oneLayerModel;
		this.contex = contex;
		SQDHomePageAdapterDisPlay();
	}

	private void SQDHomePageAdapterDisPlay() {
		// Hidden first because the row view may be recycled from a picture news row; only the
		// picture branch of the news layout shows it again.
		parameters.getRl_pic_root().setVisibility(View.GONE);
		app = (SQDApplication) contex.getApplicationContext();
		// Both offsets are read from the application as left by earlier rows, so rows after 4 rely
		// on rows 3 and 4 having already stored them.
		displayNewsPosition = app.getDisplayNewsPosition();
		noticePosition = app.getNoticePosition();
		Log.i("wan_view", "oneLayerModel=" + oneLayerModel.getHeadline().getName());
		Log.i("wan_view", "noticePosition=" + noticePosition);
		Log.i("wan_view", "position=" + position);
		if (position == 0) {
			// Each branch records a row-type label for this position in the application's position
			// map.
			app.getHomePagePositionHashMap().put(position, "我的足迹");
			DisPlayListview_homepage_layout_homepage_myfootprints_layout(parameters);
		} else if (position == 1) {
			// The separator mirrors the footprint row at position 0, which may just have filled
			// the footprint list from preferences.
			if (app.getMyFootPrintList().size() != 0) {
				parameters.getListview_subscribe_item_line().setVisibility(
						View.VISIBLE);
			} else {
				parameters.getListview_subscribe_item_line().setVisibility(
						View.GONE);
			}
			app.getHomePagePositionHashMap().put(position, "主页按钮");
			DisPlayListview_homepage_button_layout(parameters, oneLayerModel);
		} else if (position == 2) {// 有公告显示公告，否则有广告显示广告图片，都没有显示新闻标题
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			// A successful notice takes row 2 whatever the ad result is; the notice model is also
			// stored by position for later lookup.
			if (oneLayerModel.getNotice().getResult().equals("success")) {
				app.getHomePagePositionHashMap().put(position, "公告");
				DisPlayListview_homepage_notice_RelativeLayout(parameters,
						oneLayerModel);
				app.getHomePageNoticeHashMap().put(position,
						oneLayerModel.getNotice());
			} else if (oneLayerModel.getNotice().getResult().equals("error")
					&& oneLayerModel.getAd().getResult().equals("success")) {
				// The ad pager takes row 2 only when the notice is "error" and the ad is
				// "success"; any other pair, including two errors or a result that is neither
				// word, falls to the headline title row.
				app.getHomePagePositionHashMap().put(position, "广告");
				DisPlayListview_homepage_Listview_viewpager_layout(parameters,
						oneLayerModel);
			} else {
				app.getHomePagePositionHashMap().put(position, "新闻24小时标题");
				DisPlayListview_subscribe_news_item_RelativeLayout(parameters);
			}
		} else if (position == 3) {
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			// Row 3 by result pair: both present shows the ad (the notice took row 2); both absent
			// shows the first news row; exactly one present shows the headline title, since that
			// one section already used row 2.
			if (oneLayerModel.getAd().getResult().equals("success")
					&& oneLayerModel.getNotice().getResult().equals("success")) {
				app.getHomePagePositionHashMap().put(position, "广告");
				DisPlayListview_homepage_Listview_viewpager_layout(parameters,
						oneLayerModel);
			} else if (oneLayerModel.getAd().getResult().equals("error")
					&& oneLayerModel.getNotice().getResult().equals("error")) {
				// The news layout runs first because it sets displayNewsPosition (3 here), which
				// putNewsRowOrMore then reads, and because a "more" result must override the
				// visibilities the news layout set.
				DisPlayListview_subscribe_news_layout(parameters, oneLayerModel);
				putNewsRowOrMore(parameters, position);
				// Stored in the application so rows at position 5 and later compute their ranges
				// with two missing slots.
				noticePosition = 2;
				app.setNoticePosition(noticePosition);
			} else if (oneLayerModel.getAd().getResult().equals("success")
					&& oneLayerModel.getNotice().getResult().equals("error")) {
				app.getHomePagePositionHashMap().put(position, "新闻24小时标题");
				DisPlayListview_subscribe_news_item_RelativeLayout(parameters);
			} else if (oneLayerModel.getAd().getResult().equals("error")
					&& oneLayerModel.getNotice().getResult().equals("success")) {
				app.getHomePagePositionHashMap().put(position, "新闻24小时标题");
				DisPlayListview_subscribe_news_item_RelativeLayout(parameters);
			}
		} else if (position == 4) {
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			// With both present, rows 2, 3 and 4 are notice, ad and headline title, so news starts
			// at 5 and no slots are missing.
			if (oneLayerModel.getAd().getResult().equals("success")
					&& oneLayerModel.getNotice().getResult().equals("success")) {
				app.getHomePagePositionHashMap()
						.put(position, "新闻24小时标题");
				DisPlayListview_subscribe_news_item_RelativeLayout(parameters);
				noticePosition = 0;
				app.setNoticePosition(noticePosition);
			} else {
				// Otherwise row 4 is a news row: the second headline when both sections failed
				// (news from 3), or the first when exactly one succeeded (news from 4).
				DisPlayListview_subscribe_news_layout(parameters, oneLayerModel);
				putNewsRowOrMore(parameters, position);
				// Java binds && tighter than ||, so the second test is (stored value nonzero and
				// ad succeeded) or (stored value nonzero and notice succeeded). With exactly one
				// section present, one of the two branches stores 1. With both failed, row 3 has
				// already stored 2, and neither branch matches, so 2 is kept.
				if (app.getNoticePosition() == 0) {
					noticePosition = 1;
					app.setNoticePosition(noticePosition);
				} else if (app.getNoticePosition() != 0
						&& oneLayerModel.getAd().getResult().equals("success")
						|| app.getNoticePosition() != 0
						&& oneLayerModel.getNotice().getResult()
								.equals("success")) {
					noticePosition = 1;
					app.setNoticePosition(noticePosition);
				}
			}
		} else if (position >= 5
				&& position < oneLayerModel.getHeadline().getLists().size() + 5
						- noticePosition) {
			// News rows run from 5 up to headline size + 5 - noticePosition, exclusive. Example:
			// 10 headlines with both sections present gives rows 5..14 for headline indexes 0..9;
			// with both failed (noticePosition 2, news from 3) it gives rows 5..12 for indexes
			// 2..9, after rows 3 and 4 took indexes 0 and 1.
			Log.i("wan_view",
					">= 5 size=" + oneLayerModel.getHeadline().getLists().size());
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			app.getHomePagePositionHashMap().put(position, "新闻列表");
			DisPlayListview_subscribe_news_layout(parameters, oneLayerModel);
		} else if (position == oneLayerModel.getHeadline().getLists().size() + 5
				- noticePosition) {
			// The row just after the last headline; 15 or 13 in the two examples above.
			Log.i("wan_view",
					">position == size=" + oneLayerModel.getHeadline().getLists().size());
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			app.getHomePagePositionHashMap().put(position, "新闻列表更多");
			Listview_local_item_news_more_layout(parameters);
		} else if (position == oneLayerModel.getHeadline().getLists().size() + 5
				- noticePosition + 1) {
			// One row after the news "more" row comes the daily-benefit title: 16 when there are
			// 10 headlines and nothing is missing.
			Log.i("wan_view",
					">position1 == size=" + oneLayerModel.getHeadline().getLists()
							.size());
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			app.getHomePagePositionHashMap().put(position, "每日惠标题");
			Listview_subscribe_product_item_RelativeLayout(parameters);
		} else if (position >= oneLayerModel.getHeadline().getLists().size()
				+ 5 - noticePosition + 2
				&& position < oneLayerModel.getHeadline().getLists().size() + 5
						- noticePosition + 2
						+ oneLayerModel.getSpecial().getLists().size()) {
			// Special items fill the next special-size rows: with 10 headlines, nothing missing
			// and 4 specials, rows 17..20.
			Log.i("wan_view", ">position >=5 size=" + oneLayerModel.getHeadline().getLists().size());
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			app.getHomePagePositionHashMap().put(position, "每日惠布局");
			Listview_subscribe_product_RelativeLayout(parameters, oneLayerModel);
		} else if (position == oneLayerModel.getHeadline().getLists().size()
				+ 5 - noticePosition + 2
				+ oneLayerModel.getSpecial().getLists().size()) {
			// Closing "more" row right after the last special, 21 in that example. A position past
			// it matches no branch, so only the picture block and separator changes above apply.
			Log.i("wan_view", ">position ==5 size=" + oneLayerModel.getHeadline().getLists().size());
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			app.getHomePagePositionHashMap().put(position, "每日惠列表更多");
			Listview_local_item_news_more_layout(parameters);
		}
	}

	// 我的足迹
	private void DisPlayListview_homepage_layout_homepage_myfootprints_layout(
			SQDHomePageAdapterParameters parameters) {
		// getUserData dereferences app, so app must be set before the call.
		app = (SQDApplication) contex.getApplicationContext();
		// getUserData may add stored footprints to the application list, so the size check below
		// already sees them on the very first render.
		getUserData();
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		// Footprint row and separator are shown only when at least one footprint exists; otherwise
		// the whole row collapses.
		if (app.getMyFootPrintList().size() != 0) {
			parameters.getListview_subscribe_item_line().setVisibility(
					View.VISIBLE);
			parameters
					.getListview_homepage_layout_homepage_myfootprints_layout()
					.setVisibility(View.VISIBLE);
		} else {
			parameters.getListview_subscribe_item_line().setVisibility(
					View.GONE);
			parameters
					.getListview_homepage_layout_homepage_myfootprints_layout()
					.setVisibility(View.GONE);
		}
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);
	}

	// 主页按钮
	private void DisPlayListview_homepage_button_layout(
			SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.VISIBLE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);
		// Maps column entries by index onto eight fixed button slots. Entries from index 8 on are
		// ignored, and slots beyond the list size are not touched, so they keep whatever image and
		// text they already hold.
		for (int i = 0; i < oneLayerModel.getColumn().getLists().size(); i++) {
			if (i == 0) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_One_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_One_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 1) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Two_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Two_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 2) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Three_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Three_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 3) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Four_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Four_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 4) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Five_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Five_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 5) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Six_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Six_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 6) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Seven_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Seven_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			} else if (i == 7) {
				SQDConstant.finalBitmap.display(parameters
						.getListview_button_layout_Eight_ImageView(), oneLayerModel
						.getColumn().getLists().get(i).getIcon());
				parameters.getListview_button_layout_Eight_TextView().setText(
						oneLayerModel.getColumn().getLists().get(i)
								.getColumnname());
			}
		}
	}

	// 主页公告
	private void DisPlayListview_homepage_notice_RelativeLayout(
			SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.VISIBLE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);
		// Only the first notice item is shown, so the notice list needs at least one item when its
		// result is "success".
		parameters.getListview_homepage_layout_notice_TextView().setText(
				"公告:" + oneLayerModel.getNotice().getLists().get(0).getTitle());
		app = (SQDApplication) contex.getApplicationContext();
		// The same item's url is kept in the application's map under the "notice" key.
		app.getMap().put("notice",oneLayerModel.getNotice().getLists().get(0).getUrl());
	}

	// 焦点图
	private void DisPlayListview_homepage_Listview_viewpager_layout(
			SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);

		// At least seven slots, more when there are more ads, and the loop writes one slot per
		// ad. Slots past the ad count stay null; the pager is given the real count.
		int slots = Math.max(7, oneLayerModel.getAd().getLists().size());
		adViewPagerImageUrls = new String[slots];
		adViewPagertitle = new String[slots];
		adViewPagerLink = new String[slots];

		for (int i = 0; i < oneLayerModel.getAd().getLists().size(); i++) {
			adViewPagerImageUrls[i] = oneLayerModel.getAd().getLists().get(i)
					.getPicurl();
			adViewPagerLink[i] = oneLayerModel.getAd().getLists().get(i)
					.getUrl();
			adViewPagertitle[i] = oneLayerModel.getAd().getLists().get(i)
					.getTitle();
		}

		// The pager is built only when there is at least one ad; with an empty list the pager view
		// is hidden instead.
		if (oneLayerModel.getAd() != null && oneLayerModel.getAd().getLists().size() > 0) {
			// Receives the three arrays together with the real ad count, so trailing null slots
			// are not used as pages, plus the dot, title and count views of the included pager
			// layout and the ad model itself.
			new SQDScrollViewPagerInit(
					parameters.getContext(),
					parameters
							.getListview_viewpager_include_viewpager_poster_pager(),
					adViewPagerImageUrls, adViewPagertitle, adViewPagerLink,
					oneLayerModel.getAd().getLists().size(), parameters
							.getListview_viewpager_include_viewpager_points(),
					parameters
							.getListview_viewpager_include_viewpager_title(),
					parameters
							.getListview_viewpager_include_viewpager_count(),
					true, oneLayerModel.getAd());
			parameters.getListview_viewpager_include_viewpager_poster_pager()
					.setVisibility(View.VISIBLE);
		}else {
			
			parameters.getListview_viewpager_include_viewpager_poster_pager()
					.setVisibility(View.GONE);
		}

	}

	// 新闻24小时标题
	private void DisPlayListview_subscribe_news_item_RelativeLayout(
			SQDHomePageAdapterParameters parameters) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.VISIBLE);
		// The title text comes from SQDInterFaceConstant.headLineName, not from the model.
		parameters.getListview_subscribe_one_item_TextView().setText(
				SQDInterFaceConstant.headLineName);
		parameters.getListview_subscribe_one_item_refreshtime_TextView()
				.setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		Date curDate = new Date(System.currentTimeMillis());

		// The refresh-time view is made visible but is given no text.
		parameters.getListview_subscribe_one_item_refreshtime_TextView()
				.setText("");
	}

	// 新闻列表
	private void DisPlayListview_subscribe_news_layout(
			SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(
				View.VISIBLE);
		// Hidden here and re-shown below only for picture-style headlines.
		parameters.getRl_pic_root().setVisibility(View.GONE);

		// Offset by result pair: both "success" gives 5, exactly one "success" with the other
		// "error" gives 4, anything else gives 3. The value is stored in the application for the
		// special rows and putNewsRowOrMore.
		if (oneLayerModel.getNotice().getResult().equals("success")
				&& oneLayerModel.getAd().getResult().equals("success")) {
			displayNewsPosition = 5;
			app = (SQDApplication) contex.getApplicationContext();
			app.setDisplayNewsPosition(displayNewsPosition);
		} else if (oneLayerModel.getNotice().getResult().equals("error")
				&& oneLayerModel.getAd().getResult().equals("success")
				|| oneLayerModel.getNotice().getResult().equals("success")
				&& oneLayerModel.getAd().getResult().equals("error")) {
			displayNewsPosition = 4;
			app = (SQDApplication) contex.getApplicationContext();
			app.setDisplayNewsPosition(displayNewsPosition);
		} else {
			displayNewsPosition = 3;
			app = (SQDApplication) contex.getApplicationContext();
			app.setDisplayNewsPosition(displayNewsPosition);
		}

		// With zero or one headline nothing is bound here and the headline map is not updated;
		// putNewsRowOrMore still decides the row type for positions 3 and 4.
		if (oneLayerModel.getHeadline().getLists().size() > 1) {
			
			// The headline index is the position minus the offset: position 7 with both sections
			// present reads index 2.
			SQDHomePageHeadlineTwoModel newsList = oneLayerModel.getHeadline().getLists()
					.get(position - displayNewsPosition);
			// Style "1" switches to the picture-set block and hides the plain text row.
			if (newsList.getStyle().equals("1")) {
				// Any exception, such as fewer thumbnails than a layout needs, is caught and
				// printed; views changed before it keep their new state and the rest stay as they
				// were.
				try {
					parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);
					parameters.getRl_pic_root().setVisibility(View.VISIBLE);
					parameters.getTv_pics_title().setText(
							newsList.getTitle());
					parameters.getIv_headline_readed().setVisibility(View.GONE);
					parameters.getTv_date().setText(newsList.getCreatetime());
					parameters.getIv_kind().setBackgroundResource(
							R.drawable.icon_photos);
					parameters.getListview_subscribe_item_title().setVisibility(View.GONE);
					parameters.getRl_pics_three_root().setVisibility(View.GONE);
					parameters.getRl_pics_two_root().setVisibility(View.GONE);
					parameters.getRl_pics_four_root().setVisibility(View.GONE);
					// The atlas value picks the thumbnail block: "1" three images, "2" two, "3"
					// four. Any other value leaves all three blocks hidden.
					if(newsList.getAtlas().equals("1")){
						parameters.getRl_pics_three_root().setVisibility(View.VISIBLE);
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item3_pic01(),
								newsList.getImgthumb().get(0).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item3_pic02(),
								newsList.getImgthumb().get(1).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item3_pic03(),
								newsList.getImgthumb().get(2).getUrl());
						
					}
					if(newsList.getAtlas().equals("2")){
						parameters.getRl_pics_two_root().setVisibility(View.VISIBLE);
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item2_pic01(),
								newsList.getImgthumb().get(0).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item2_pic02(),
								newsList.getImgthumb().get(1).getUrl());
						
					}
					if(newsList.getAtlas().equals("3")){
						parameters.getRl_pics_four_root().setVisibility(View.VISIBLE);
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item4_pic01(),
								newsList.getImgthumb().get(0).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item4_pic02(),
								newsList.getImgthumb().get(1).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item4_pic03(),
								newsList.getImgthumb().get(2).getUrl());
						SQDConstant.finalBitmap.display(parameters.getIv_pic_item4_pic04(),
								newsList.getImgthumb().get(3).getUrl());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Non-picture styles use the plain row: title, description, time and one picture,
				// plus a type icon from DisplayNewsType.
				parameters.getRl_pic_root().setVisibility(View.GONE);
				parameters.getListview_subscribe_item_title().setVisibility(View.VISIBLE);
				parameters.getListview_local_item_news_times().setText(
						newsList.getCreatetime());

				parameters.getListview_subscribe_item_title().setText(
						newsList.getTitle());
				parameters.getListview_subscribe_item_desc_title().setText(
						newsList.getDescription());

				SQDConstant.finalBitmap.display(parameters.getListview_subscribe_item_img(),
						newsList.getPicurl());

				DisplayNewsType(parameters, oneLayerModel);
			}
			// The shown headline is stored by position in the application's headline map.
			app.getHomePageHeadLineHashMap().put(position,
					oneLayerModel.getHeadline().getLists().get(position - displayNewsPosition));
		}
	}

	/**
	 * Positions 3 and 4 hold a headline row, or the "more" row once the headlines are used up
	 * (an empty list, or one headline with news starting at 3).
	 */
	private void putNewsRowOrMore(SQDHomePageAdapterParameters parameters, int position) {
		// Example: both sections failed (offset 3) and one headline: position 3 gives 0 < 1, a
		// news row for index 0; position 4 gives 1 >= 1, the "more" row. With an empty list both
		// positions become "more".
		if (position - displayNewsPosition >= oneLayerModel.getHeadline().getLists().size()) {
			app.getHomePagePositionHashMap().put(position, "新闻列表更多");
			Listview_local_item_news_more_layout(parameters);
		} else {
			app.getHomePagePositionHashMap().put(position, "新闻列表");
			// The headline goes into the ID map, a different map from the headline map that the
			// news layout itself fills.
			app.getHomePageIDHashMap().put(position,
					oneLayerModel.getHeadline().getLists().get(position - displayNewsPosition));
		}
	}

	// 新闻列表更多
	private void Listview_local_item_news_more_layout(
			SQDHomePageAdapterParameters parameters) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		// Only the "more" sub-layout is left visible; every other block is hidden.
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.VISIBLE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);

	}

	// 每日惠标题
	private void Listview_subscribe_product_item_RelativeLayout(
			SQDHomePageAdapterParameters parameters) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.VISIBLE);
		// The daily-benefit title row uses a fixed label and, like the headline title, a visible
		// but empty refresh-time view.
		parameters.getListview_subscribe_one_item_TextView().setText("e生活");
		parameters.getListview_subscribe_one_item_refreshtime_TextView()
				.setVisibility(View.VISIBLE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		Date curDate = new Date(System.currentTimeMillis());

		parameters.getListview_subscribe_one_item_refreshtime_TextView()
				.setText("");
	}

	// 每日惠列表
	private void Listview_subscribe_product_RelativeLayout(
			SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		parameters.getListview_subscribe_item_daily_benefits_layout()
				.setVisibility(View.VISIBLE);
		parameters.getListview_local_item_news_daily_benefits_position_layout()
				.setVisibility(View.GONE);
		parameters.getListview_local_item_news_more_layout().setVisibility(
				View.GONE);
		parameters
				.getListview_homepage_layout_homepage_myfootprints_layout()
				.setVisibility(View.GONE);
		parameters.getListview_homepage_button_layout().setVisibility(
				View.GONE);
		parameters.getListview_homepage_layout_notice_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_viewpager_layout().setVisibility(View.GONE);
		parameters.getListview_subscribe_interval_item_LinearLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_one_item_RelativeLayout()
				.setVisibility(View.GONE);
		parameters.getListview_subscribe_item_layout().setVisibility(View.GONE);
		// The original price is drawn with a strike-through through the paint flags, while the
		// member price is shown beside it unchanged.
		parameters.getListview_subscribe_item_daily_benefits_desc_original_price()
				.getPaint()
				.setFlags(
						android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线

		displaySpecialPosition = displayNewsPosition
				+ oneLayerModel.getHeadline().getLists().size() + 2;
		app.getHomePageDailyBenefitHashMap().put(position,
				oneLayerModel.getSpecial().getLists().get(position - displaySpecialPosition));
		parameters.getListview_subscribe_item_daily_benefits_desc_original_price()
				.setText(
						oneLayerModel.getSpecial().getLists()
								.get(position - displaySpecialPosition)
								.getPrice());
		parameters.getListview_subscribe_item_daily_benefits_desc_preferential_price()
				.setText(
						oneLayerModel.getSpecial().getLists()
								.get(position - displaySpecialPosition)
								.getMemberprice());

		SQDConstant.finalBitmap.display(parameters.getListview_subscribe_item_daily_benefits_img(),
				oneLayerModel.getSpecial().getLists().get(position - displaySpecialPosition)
						.getPicurl());

		parameters.getListview_subscribe_item_daily_benefits_desc_title().setText(
				oneLayerModel.getSpecial().getLists().get(position - displaySpecialPosition).getDescription());
		
		// Titles longer than 11 characters are cut to their first 11 and followed by "...": a
		// 14-character title shows 11 characters plus the three dots.
		if(oneLayerModel.getSpecial().getLists().get(position - displaySpecialPosition).getTitle().length()>11){
			parameters.getListview_subscribe_item_daily_benefits_title().setText(
					oneLayerModel.getSpecial().getLists()
					.get(position - displaySpecialPosition).getTitle().subSequence(0, 11)+"...");
		}else{
			parameters.getListview_subscribe_item_daily_benefits_title().setText(
					oneLayerModel.getSpecial().getLists()
					.get(position - displaySpecialPosition).getTitle());
		}

		// The distance message is filled from the item's from field.
		parameters.getListview_subscribe_item_daily_benefits_distance_message().setText(
				oneLayerModel.getSpecial().getLists()
						.get(position - displaySpecialPosition).getFrom());
	}

	private void getUserData() {
		// Stored footprints use keys by slot number n: "n" holds the name, "nn" the type id and
		// "nnn" the url, for n from 1 to 3.
		SharedPreferences userInfo = contex.getSharedPreferences(
				"sqd_myponint_info", Context.MODE_MULTI_PROCESS);
		if (app.getMyFootPrintList().size() != 0) {
			// Walks from the end, but only the last three indexes match a branch: with 5 entries,
			// index 4 goes to slot One, 3 to Two and 2 to Three, and indexes 1 and 0 are skipped.
			for (int i = app.getMyFootPrintList().size() - 1; i >= 0; i--) {
				if (i == app.getMyFootPrintList().size() - 1) {
					parameters
							.getHomepage_myfootprints_layout_myfootprints_contentOne()
							.setText(
									app.getMyFootPrintList().get(i)
											.getColumnname());
					// Binds the click on the slot through a listener class given by name, passing
					// the entry's url and name.
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							parameters
									.getHomepage_myfootprints_layout_myfootprints_contentOne(),
							contex, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				} else if (i == app.getMyFootPrintList().size() - 2) {
					parameters
							.getHomepage_myfootprints_layout_myfootprints_contentTwo()
							.setText(
									app.getMyFootPrintList().get(i)
											.getColumnname());
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							parameters
									.getHomepage_myfootprints_layout_myfootprints_contentTwo(),
							contex, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				} else if (i == app.getMyFootPrintList().size() - 3) {
					parameters
							.getHomepage_myfootprints_layout_myfootprints_contentThree()
							.setText(
									app.getMyFootPrintList().get(i)
											.getColumnname());
					new SQDViewSetOnClickReflection(
							"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
							parameters
									.getHomepage_myfootprints_layout_myfootprints_contentThree(),
							contex, app.getMyFootPrintList().get(i).getUrl(),
							app.getMyFootPrintList().get(i).getColumnname());
				}
			}
		} else {
			// Fallback when the in-memory list is empty: slots are read in the order 3, 2, 1, and
			// a slot whose stored name is empty is left alone.
			for (int i = 3; i > 0; i--) {
				if (i == 1) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						parameters
								.getHomepage_myfootprints_layout_myfootprints_contentOne()
								.setText(userInfo.getString(String.valueOf(i),""));
						SQDServiceColumnModel serviceColumnModel = new SQDServiceColumnModel();
						serviceColumnModel.setColumnname(userInfo
								.getString(String.valueOf(i), ""));
						serviceColumnModel
								.setTypeid(userInfo.getString(String.valueOf(i)
										+ String.valueOf(i), ""));
						serviceColumnModel
								.setUrl(userInfo
										.getString(String.valueOf(i)
												+ String.valueOf(i)
												+ String.valueOf(i), ""));
						// Adding to the application list means later renders take the in-memory
						// branch. Because slots are added in the order 3, 2, 1, the entry for key
						// "1" ends up last, and that branch puts it back in slot One.
						app.getMyFootPrintList().add(serviceColumnModel);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								parameters
										.getHomepage_myfootprints_layout_myfootprints_contentOne(),
								contex, serviceColumnModel.getUrl(),
								serviceColumnModel.getColumnname());
					}
				}
				if (i == 2) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						parameters
								.getHomepage_myfootprints_layout_myfootprints_contentTwo()
								.setText(userInfo.getString(String.valueOf(i),""));
						SQDServiceColumnModel serviceColumnModel = new SQDServiceColumnModel();
						serviceColumnModel.setColumnname(userInfo
								.getString(String.valueOf(i), ""));
						serviceColumnModel
								.setTypeid(userInfo.getString(String.valueOf(i)
										+ String.valueOf(i), ""));
						serviceColumnModel
								.setUrl(userInfo
										.getString(String.valueOf(i)
												+ String.valueOf(i)
												+ String.valueOf(i), ""));
						app.getMyFootPrintList().add(serviceColumnModel);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								parameters
										.getHomepage_myfootprints_layout_myfootprints_contentTwo(),
								contex, serviceColumnModel.getUrl(),
								serviceColumnModel.getColumnname());
					}
				}
				if (i == 3) {
					if (!userInfo.getString(String.valueOf(i), "").equals("")) {
						parameters
								.getHomepage_myfootprints_layout_myfootprints_contentThree()
								.setText(userInfo.getString(String.valueOf(i),""));
						SQDServiceColumnModel serviceColumnModel = new SQDServiceColumnModel();
						serviceColumnModel.setColumnname(userInfo
								.getString(String.valueOf(i), ""));
						serviceColumnModel
								.setTypeid(userInfo.getString(String.valueOf(i)
										+ String.valueOf(i), ""));
						serviceColumnModel
								.setUrl(userInfo
										.getString(String.valueOf(i)
												+ String.valueOf(i)
												+ String.valueOf(i), ""));
						app.getMyFootPrintList().add(serviceColumnModel);
						new SQDViewSetOnClickReflection(
								"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
								parameters
										.getHomepage_myfootprints_layout_myfootprints_contentThree(),
								contex, serviceColumnModel.getUrl(),
								serviceColumnModel.getColumnname());
					}
				}
			}
		}
	}

	/**
	 * The three ad arrays are rebuilt on every ad-row render and handed to the pager initializer.
	 */
	protected String adViewPagerImageUrls[];
	private String adViewPagerDes[];
	protected String adViewPagerThumbUrls[];
	protected String adViewPagertitle[];
	protected String adViewPagerLink[];
	protected String viewPagerLink[];
	protected String viewPagertitle[];

	private void DisplayNewsType(SQDHomePageAdapterParameters parameters,
			SQDHomePageAllModel oneLayerModel) {
		// Picks the type icon from the headline's style code: "4" gives the video icon, "12" the
		// topic icon, and any unmatched code gets a plain white colour as background.
		Log.i("wan_view","DisplayNewsType has exec :"+(position - displayNewsPosition));
		if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("1")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_photos);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("12")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_topic);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("3")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.zhibo_icon);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("4")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_video);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("5")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_vote);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("6")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.shipin_icon);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("7")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_activity);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("8")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_research);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("9")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_exclusive);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("10")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_rights);
		} else if (oneLayerModel.getHeadline().getLists()
				.get(position - displayNewsPosition).getStyle().equals("11")) {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.drawable.icon_new);
		} else {
			parameters.getListview_local_item_news_type().setBackgroundResource(
					R.color.white);
		}
	}

}
