/*
 * Loads pages for a pull-to-refresh list whose content kind is chosen by the integer QDMA. A
 * pull-down calls onRefresh, which resets the page stored for QDMA in the application's page map
 * to 1 and builds that kind's URL. Reaching the last item calls onLastItemVisible, which adds one
 * to the stored page and builds the same kind of URL for the next page. Both paths pass the URL,
 * list view, progress layout and failure button to an SQDHttpUtils request method. They also set
 * the shared SQDConstant.AsyncTaskRefresh flag: false on refresh and true on load-more. The page
 * entry that onRefresh writes is the one load-more reads and increments.
 */
package com.selravel.smartjilin.listeners;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.SQDPostBarSubjectThreadActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新的监听和执行
 */
public class SQDListViewSetOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {
	SQDApplication app;
	private Context context;
	private WalkCloudsRefreshListView mlistView;
	private String TAG = "SQDListViewSet";
	/**
	 * Selects which URL each switch builds, and is the key for this list's page in the
	 * application's page map. The first constructor sets it; the second leaves it at 0 unless it
	 * is later assigned through this public field.
	 */
	public int QDMA = 0;
	/**
	 * Holds the last page number computed by load-more, which turnPage also writes. onRefresh does
	 * not reset it, because URLs are built from the page map, not from this field.
	 */
	public int page = 1;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;
	public List<String> getSubscribeList = new ArrayList<>();
	String strUrlString = "";
	/**
	 * Written by cases 2 and 3 of both switches and by case 0 of load-more. Case 4 declares a
	 * local variable with the same name, so it leaves this field alone.
	 */
	String url;

	/**
	 * Used when the list kind is known up front. It stores the views, caches the application
	 * object and limits the list to pull-down refresh. It then registers this object for both
	 * refresh and last-item events, so both paths share QDMA and the page map.
	 */
	public SQDListViewSetOnRefreshListener(Context context,
			WalkCloudsRefreshListView listView, int listmessage,
			RelativeLayout activity_title_layout_default_process,
			Button layout_failure_Button) {
		this.context = context;
		this.mlistView = listView;
		this.QDMA = listmessage;
		this.activity_title_layout_default_process = activity_title_layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		// The cast throws ClassCastException unless the application object is an SQDApplication.
		app = (SQDApplication) context.getApplicationContext();
		// Add an end-of-list listener
		this.mlistView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		// With only pull-down enabled, the next page comes from the last-item event rather than
		// from a pull-up gesture.
		this.mlistView.setOnLastItemVisibleListener(this);
		this.mlistView.setOnRefreshListener(this);

	}

	/**
	 * Leaves QDMA at 0 and does not set the list mode. Until QDMA is assigned, a refresh takes the
	 * home-page branch and reaching the last item requests nothing.
	 */
	public SQDListViewSetOnRefreshListener(Context context,
			WalkCloudsRefreshListView listView,
			RelativeLayout activity_title_layout_default_process,
			Button layout_failure_Button) {

		app = (SQDApplication) context.getApplicationContext();
		this.context = context;
		this.mlistView = listView;
		this.activity_title_layout_default_process = activity_title_layout_default_process;
		this.layout_failure_Button = layout_failure_Button;
		// Add an end-of-list listener
		this.mlistView.setOnLastItemVisibleListener(this);
		this.mlistView.setOnRefreshListener(this);

	}

	/**
	 * Restarts the list of kind QDMA from page 1 and sends its first request. The loading header
	 * gets the current abbreviated date and time as its last-updated label.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		String label = DateUtils.formatDateTime(context.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Reset before any URL is built, so every paged URL below carries page 1. The load-more
		// path then counts up from this entry.
		app.getPageHashMap().put(QDMA, 1);

		// Set false here and true in onLastItemVisible, so code that reads this shared static can
		// tell a refresh from a load-more.
		SQDConstant.AsyncTaskRefresh = false;

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		Log.i("wan_jilin", "onRefresh: 进入了刷新");
		switch (QDMA) {
		case 0:
			// The home feed URL carries OS type 1 and the app version instead of a page number. A
			// second request fetches the channel data alongside it.
			String versionStr = CommonUtils.getAppVersionName(context);
			String InterfaceUrlString = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl
					+ "?osType=1&version=" + versionStr;
			SQDHttpUtils.asynGet(context, InterfaceUrlString, 1, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			SQDHttpUtils.asyGetChannelData(context,
					SQDInterFaceConstant.NewsCategroyUrl);

			break;
		case 2:

			// 新闻24小时
			url = SQDInterFaceConstant.SQDHeadLineOneInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
					+ "&typeid=1";
			// The page is read back from the map rather than written in directly, so the same
			// concatenation also serves load-more, where the value has been incremented.
			Log.i(TAG, "新闻24小时接口：" + url);
			// The integer after the URL (2 here) uses the context-first asynGet signature. Cases 6
			// to 10 reuse the numbers 1 to 5 but pass them first, through the other overload, so
			// keep the overload when copying a branch.
			SQDHttpUtils.asynGet(context, url, 2, mlistView,activity_title_layout_default_process,layout_failure_Button);
			break;
		case 3:
			// 每日优惠
			url = SQDInterFaceConstant.SQDDailyBenefitOneInterface
					+ SQDInterFaceConstant.SQDDailyBenefitTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDDailyBenefitThreeInterface
					+"&squuid="+app.getSQDUUID(context);
			
			// The daily-offer URL adds the device UUID from the application rather than a login
			// token.
			SQDHttpUtils.asynGet(context, url, 3, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;

		case 4:
			// 贴吧列表
			// 判断用户是否登录
			String url;
					
			// Logged-in users get the second fixed segment and their token in the URL. Otherwise
			// the URL stops after the page and the UUID.
			if (app.getSQDLoginOneModel() != null) {
				url = SQDInterFaceConstant.SQDPostBarListOneInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDPostBarListTwoInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
			} else {
				url = SQDInterFaceConstant.SQDPostBarListOneInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))+"&squuid="+app.getSQDUUID(context);
			}
			// The saved post bar position is cleared before each list request, on refresh and on
			// load-more alike.
			app.setPostBarHomePagePosition(null);
			SQDHttpUtils.asynGet(context, url, 4, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;

		case 5:

			String InterfaceUrl;
			// 帖子评论
			if (app.getSQDLoginOneModel() != null) {
				// The thread id comes from the static SQDPostBarSubjectThreadActivity.ID, so that
				// field must hold the open thread before this list refreshes. The token segment is
				// added only when a login model exists.
				InterfaceUrl = SQDInterFaceConstant.SQDPostBarReplyListOneInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDPostBarReplyListTwoInterface
						+ SQDPostBarSubjectThreadActivity.ID
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
			} else {
				InterfaceUrl = SQDInterFaceConstant.SQDPostBarReplyListOneInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDPostBarReplyListTwoInterface
						+ SQDPostBarSubjectThreadActivity.ID
						+"&squuid="+app.getSQDUUID(context);
			}
			SQDHttpUtils.asynGet(context, InterfaceUrl, 5,
					mlistView, activity_title_layout_default_process,
					layout_failure_Button);
			break;
		// Cases 6, 7, 8 and 10 read the token without a null check, so they require a non-null
		// login model whenever they are reached.
		case 6:
			// 我的帖子
			String SQDInterfaceUrl = SQDInterFaceConstant.SQDMyPostInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
					+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
					+ app.getSQDLoginOneModel().getToken()
					+"&squuid="+app.getSQDUUID(context);
			SQDHttpUtils.asynGet( 1, context,
					SQDInterfaceUrl, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;
		case 7:
			// 新闻收藏数据
			String SQDCollectNewInterfaceUrl = SQDInterFaceConstant.SQDNewsCollectInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
					+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
					+ app.getSQDLoginOneModel().getToken()
					+"&squuid="+app.getSQDUUID(context);
			Log.i("wan", "收藏的上拉url" + SQDInterFaceConstant.SQDNewsCollectInterface);
			SQDHttpUtils.asynGet(2, context,
					SQDCollectNewInterfaceUrl, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;

		case 8:
			// 每日优惠收藏数据
			String SQDCollectDailyBenefitDetailsInterfaceUrl = SQDInterFaceConstant.SQDDailyBenefitCollectInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
					+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
					+ app.getSQDLoginOneModel().getToken()
					+"&squuid="+app.getSQDUUID(context);
			SQDHttpUtils.asynGet(3, context,
					SQDCollectDailyBenefitDetailsInterfaceUrl, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;
		case 9:
			// 发出的评论
			if (app.getSQDLoginOneModel() != null
					&& app.getSQDLoginOneModel().getToken() != null) {
				// Only this branch checks both the login model and its token. When either is null,
				// no request is sent.
				String SQDSendCommentInterfaceUrl = SQDInterFaceConstant.SQDSendCommentInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet( 4, context,
						SQDSendCommentInterfaceUrl, mlistView,
						activity_title_layout_default_process,
						layout_failure_Button);
			}
			break;

		case 10:
			// 收到的评论
			String SQDReceivedCommentInterfaceUrl = SQDInterFaceConstant.SQDReceivedCommentInterface
					+ SQDInterFaceConstant.SQDHeadLineTwoInterface
					+ String.valueOf(app.getPageHashMap().get(QDMA))
					+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
					+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
					+ app.getSQDLoginOneModel().getToken()+"&squuid="+app.getSQDUUID(context);
			SQDHttpUtils.asynGet( 5, context,
					SQDReceivedCommentInterfaceUrl, mlistView,
					activity_title_layout_default_process,
					layout_failure_Button);
			break;
		case 15:
			// Search URLs combine the stored keyword, the page, a fixed size of 15 under the
			// parameter name pagesieze, and the UUID.
			String SQDMainSearchTopNewInterfaceUrl = (SQDInterFaceConstant.SQDMainSearchTopNewsInterface
					+ "?q=" + app.getSearchKeyWord() + "&page=" + String.valueOf(app
					.getPageHashMap().get(QDMA))) + "&pagesieze=15&squuid="+app.getSQDUUID(context);
			SQDHttpUtils.asynGet(15, context,
					SQDMainSearchTopNewInterfaceUrl, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;

		case 16:
			String SQDMainSearchDayBenefitInterfaceUrl = SQDInterFaceConstant.SQDMainSearchdayBenefitInterface
					+ "?q="
					+ app.getSearchKeyWord()
					+ "&page="
					+ String.valueOf(app.getPageHashMap().get(QDMA))+ "&pagesieze=15&squuid="+app.getSQDUUID(context);
			SQDHttpUtils.asynGet(16, context,
					SQDMainSearchDayBenefitInterfaceUrl, mlistView,
					activity_title_layout_default_process, layout_failure_Button);
			break;
	
		// Any other QDMA, including 1, sends no request, but the page reset and the label update
		// above have already happened.
		default:
			break;

		}

	}

	/**
	 * Fetches the next page of kind QDMA when the list's last item comes into view. It reuses the
	 * URL shapes from onRefresh, with the page taken from the incremented map entry.
	 */
	@Override
	public void onLastItemVisible() {
		Log.i("zxl", "onLastItemVisible: -->onLastItemVisible");
		// Set true before the request, so code that reads the flag sees a load-more.
		SQDConstant.AsyncTaskRefresh = true;

		// Kind 0 does nothing when the last item appears.
		if (QDMA != 0) {
			// The map must already hold an entry for QDMA, normally the 1 put by onRefresh,
			// because the assignment unboxes it. The value is incremented and written back before any
			// URL is built. For example, 1 becomes 2, so the request below asks for page 2.
			page = app.getPageHashMap().get(QDMA);
			page = turnPage(page);
			app.getPageHashMap().put(QDMA, page);
			switch (QDMA) {

			case 0:
				url = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl;
				SQDHttpUtils.asynGet(context, url, 1, mlistView,
						activity_title_layout_default_process, layout_failure_Button);

				break;

			case 2:

				// Same URL as the refresh branch. Right after a refresh the map holds 2 at this
				// point, so this asks for page 2, and the next trigger asks for page 3.
				url = SQDInterFaceConstant.SQDHeadLineOneInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ "&typeid=1";

				SQDHttpUtils.asynGet(context, url, 2, mlistView,
						activity_title_layout_default_process, layout_failure_Button);
				break;

			case 3:
				// 每日优惠
				url = SQDInterFaceConstant.SQDDailyBenefitOneInterface
						+ SQDInterFaceConstant.SQDDailyBenefitTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDDailyBenefitThreeInterface
						+ "&squuid="+app.getSQDUUID(context);

				SQDHttpUtils.asynGet(context, url, 3, mlistView,
						activity_title_layout_default_process, layout_failure_Button);

				break;

			case 4:
				// 贴吧列表
				// 判断用户是否登录
				String url;
				// Same login split as on refresh. The local url declared above hides the field,
				// which keeps its previous value.
				if (app.getSQDLoginOneModel() != null) {
					url = SQDInterFaceConstant.SQDPostBarListOneInterface
							+ String.valueOf(app.getPageHashMap().get(QDMA))
							+ SQDInterFaceConstant.SQDPostBarListTwoInterface
							+ app.getSQDLoginOneModel().getToken()
							+ "&squuid="+app.getSQDUUID(context);
				} else {
					url = SQDInterFaceConstant.SQDPostBarListOneInterface
							+ String.valueOf(app.getPageHashMap().get(QDMA))
							+"&squuid="+app.getSQDUUID(context);
				}
				app.setPostBarHomePagePosition(null);
				SQDHttpUtils.asynGet(context, url, 4, mlistView,
						activity_title_layout_default_process, layout_failure_Button);
				break;

			case 5:
				// 贴子回复
				String InterfaceUrl;
				// Reads SQDPostBarSubjectThreadActivity.ID at this moment, so the next page
				// belongs to whichever thread that static holds when the last item appears.
				if (app.getSQDLoginOneModel() != null) {
					InterfaceUrl = SQDInterFaceConstant.SQDPostBarReplyListOneInterface
							+ String.valueOf(app.getPageHashMap().get(QDMA))
							+ SQDInterFaceConstant.SQDPostBarReplyListTwoInterface
							+ SQDPostBarSubjectThreadActivity.ID
							+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
							+ app.getSQDLoginOneModel().getToken()
							+"&squuid="+app.getSQDUUID(context);
				} else {
					InterfaceUrl = SQDInterFaceConstant.SQDPostBarReplyListOneInterface
							+ String.valueOf(app.getPageHashMap().get(QDMA))
							+ SQDInterFaceConstant.SQDPostBarReplyListTwoInterface
							+ SQDPostBarSubjectThreadActivity.ID
							+"&squuid="+app.getSQDUUID(context);
				}
				SQDHttpUtils.asynGet(context, InterfaceUrl, 5,
						mlistView, activity_title_layout_default_process,
						layout_failure_Button);
				break;

			// Like its refresh branch, this needs a non-null login model.
			case 6:
				// 我的帖子
				String SQDInterfaceUrl = SQDInterFaceConstant.SQDMyPostInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet(1,context,
						SQDInterfaceUrl, mlistView,
						activity_title_layout_default_process, layout_failure_Button);
				break;

			case 7:
				// 收藏数据
				String SQDCollectNewInterfaceUrl = SQDInterFaceConstant.SQDNewsCollectInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);

				SQDHttpUtils.asynGet(2,context,
						SQDCollectNewInterfaceUrl, mlistView,
						activity_title_layout_default_process, layout_failure_Button);
				break;

			case 8:
				// 每日优惠收藏数据
				String SQDCollectDailyBenefitDetailsInterfaceUrl = SQDInterFaceConstant.SQDDailyBenefitCollectInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet(3,context,
						SQDCollectDailyBenefitDetailsInterfaceUrl, mlistView,
						activity_title_layout_default_process, layout_failure_Button);
				break;
			// Checked like its refresh branch. Without a token, no request is sent, but the page
			// counter has still moved forward above.
			case 9:
				// 发出的评论
				if (app.getSQDLoginOneModel() != null
						&& app.getSQDLoginOneModel().getToken() != null) {
					String SQDSendCommentInterfaceUrl = SQDInterFaceConstant.SQDSendCommentInterface
							+ SQDInterFaceConstant.SQDHeadLineTwoInterface
							+ String.valueOf(app.getPageHashMap().get(QDMA))
							+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
							+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
							+ app.getSQDLoginOneModel().getToken()
							+"&squuid="+app.getSQDUUID(context);
					SQDHttpUtils.asynGet( 4, context,
							SQDSendCommentInterfaceUrl, mlistView,
							activity_title_layout_default_process,
							layout_failure_Button);
				}
				break;

			case 10:
				// 收到的评论
				String SQDReceivedCommentInterfaceUrl = SQDInterFaceConstant.SQDReceivedCommentInterface
						+ SQDInterFaceConstant.SQDHeadLineTwoInterface
						+ String.valueOf(app.getPageHashMap().get(QDMA))
						+ SQDInterFaceConstant.SQDHeadLinetThreeInterface
						+ SQDInterFaceConstant.SQDPostBarReplyListThreeInterface
						+ app.getSQDLoginOneModel().getToken()
						+"&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet( 5, context,
						SQDReceivedCommentInterfaceUrl, mlistView,
						activity_title_layout_default_process,
						layout_failure_Button);
				break;
			// Search paging continues under the current keyword. If the keyword changes without a
			// refresh, the page counter carries over.
			case 15:
				String SQDMainSearchTopNewInterfaceUrl = SQDInterFaceConstant.SQDMainSearchTopNewsInterface
						+ "?q=" + app.getSearchKeyWord() + "&page=" + String.valueOf(app
						.getPageHashMap().get(QDMA))+"&pagesieze=15&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet(15, context, SQDMainSearchTopNewInterfaceUrl, mlistView, activity_title_layout_default_process, layout_failure_Button);
				break;
			case 16:
				String SQDMainSearchDayBenefitInterfaceUrl = SQDInterFaceConstant.SQDMainSearchdayBenefitInterface
						+ "?q=" + app.getSearchKeyWord()
						+ "&page="
						+ String.valueOf(app.getPageHashMap().get(QDMA))+"&pagesieze=15&squuid="+app.getSQDUUID(context);
				SQDHttpUtils.asynGet(16, context, SQDMainSearchDayBenefitInterfaceUrl, mlistView, activity_title_layout_default_process, layout_failure_Button);
				break;
			// Unlisted kinds still have their page counter incremented above.
			default:

				break;

			}
		}
	}

	/**
	 * Returns listPage + 1 and also stores it in the page field; for example, 4 gives 5. There is
	 * no upper bound, so the count grows with each trigger.
	 */
	private int turnPage(int listPage) {

		page = listPage + 1;

		return page;

	}

}
