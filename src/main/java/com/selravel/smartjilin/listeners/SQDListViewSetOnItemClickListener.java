/*
 * Routes item clicks from several kinds of list widgets to the matching screen or action. One
 * integer code, fixed when the listener is built, picks the branch in onItemClick. Each
 * constructor stores the context and the widget, then registers this object as that widget's item
 * click listener, so building the object is enough to wire it up. Most branches read the clicked
 * row, either from the adapter through getItemAtPosition or from collections held by the
 * application object. They then fill the static share fields on SQDConstant and open a screen
 * through SQDActivityJumpLogical or a direct Intent. Code 3 hands off to a private method that
 * chooses by the row type recorded for each home page position.
 */
package com.selravel.smartjilin.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.PicNewsActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDAboutActivity;
import com.selravel.smartjilin.SQDDailyBenefitActivity;
import com.selravel.smartjilin.SQDDailyBenefitDetailsActivtiy;
import com.selravel.smartjilin.SQDFeedBackActivity;
import com.selravel.smartjilin.SQDPostBarSubjectThreadActivity;
import com.selravel.smartjilin.SQDRealTimeBusDetailActivity;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.NewsItem;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.models.RealBusModel;
import com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel;
import com.selravel.smartjilin.parameters.SQDHomePageAdapterParameters;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.swipelistview.SwipeListView;

/**
 * Holds one context and only the widget its constructor received; the other widget fields stay
 * null. listMessageCode defaults to 0, which matches no case in onItemClick, so a listener built
 * without a code does nothing on click.
 */
public class SQDListViewSetOnItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 　设置列表控件的Click监听，ListView的List，refreshListView，swipeListView
     *
     * 　　　　关键：根据　listMessageCode 进行逻辑分层
     */

    // 全局的Context
    private Context context;
    // 全局的ListView控件
    ListView listView;
    // 全局的ListView控件
    private WalkCloudsRefreshListView refreshListView;
    // 全局可拉动的ListView控件
    SwipeListView swipeListView;

    //  Log标签
    private String TAG = "列表的点击事件类";

    // 监听的业务代号，决定点击后执行的逻辑
    private int listMessageCode = 0;
    // 监听的附加字符串
    private String listMessageString = "";

    // 软件中的全局类
    SQDApplication app;
    // 首页适配器的参数类
    SQDHomePageAdapterParameters parameters;
    // View控件
    View view;
    // 图片控件
    ImageView imageView;

    /**
     * listView监听
     *
     * @param context              全局上下文
     * @param listView             listView控件
     * @param imageView            图片控件
     */
    public SQDListViewSetOnItemClickListener(Context context, ListView listView, ImageView imageView) {
        // This overload never sets listMessageCode, so clicks on this ListView reach the default
        // branch and are ignored.
        this.context = context;
        this.listView = listView;
        this.imageView = imageView;
        // Registration happens in the constructor, so the listener is live once created; a later
        // setOnItemClickListener on the same widget would replace it.
        listView.setOnItemClickListener(this);
    }

    /**
     * Refresh lists carry a header row, which is why the branches that read application
     * collections index them with position - 1: clicking row 1 reads entry 0.
     */
    public SQDListViewSetOnItemClickListener(Context context, WalkCloudsRefreshListView refreshListView, int listMessageCode) {
        this.context = context;
        this.refreshListView = refreshListView;
        this.listMessageCode = listMessageCode;
        refreshListView.setOnItemClickListener(this);
    }

    /**
     * Only this overload stores view, and code 7 calls requestFocus on it, so a listener for code
     * 7 has to be built with this constructor.
     */
    public SQDListViewSetOnItemClickListener(Context context, WalkCloudsRefreshListView refreshListView, int listMessageCode, View view) {
        this.context = context;
        this.refreshListView = refreshListView;
        this.listMessageCode = listMessageCode;
        this.view = view;
        refreshListView.setOnItemClickListener(this);
    }

    /**
     * 构造函数list
     */
    public SQDListViewSetOnItemClickListener(Context context, ListView listView, int listMessageCode) {
        this.context = context;
        this.listView = listView;
        this.listMessageCode = listMessageCode;
        listView.setOnItemClickListener(this);
    }

    /**
     * @param listMessageCode 监听的业务代号码
     */
    public SQDListViewSetOnItemClickListener(Context context, ListView listView, int listMessageCode , String listMessageString) {
        // Same as the three-argument ListView constructor, but it also keeps an extra string
        // alongside the code.
        this.context = context;
        this.listView = listView;
        this.listMessageCode = listMessageCode;
        this.listMessageString = listMessageString;
        listView.setOnItemClickListener(this);
    }

    /**
     * 构造函数swipeListView
     */
    public SQDListViewSetOnItemClickListener(Context context, SwipeListView swipeListView, int listMessageCode) {
        // Swipe lists get the same dispatch; the code alone decides what a click does, whatever
        // the widget type.
        this.context = context;
        this.swipeListView = swipeListView;
        this.listMessageCode = listMessageCode;
        swipeListView.setOnItemClickListener(this);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    @SuppressLint("NewApi")
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        // Each case reads its row data in its own way, so the code must match how the list was
        // filled. Codes 13, 14 and 0 have no case and fall to default.
        switch (listMessageCode) {
            case 1:
                // Code 1 serves the settings list, whose rows are plain strings; the clicked item
                // must be a non-null String or the cast and equals call fail.
                Log.d("click", "通用点击触发了");

                /**
                 * 设置列表的点击项
                 */
                final String ID = (String) arg0.getItemAtPosition(position);

                // The row text is compared in turn with the four entries of SQDListSetUpItem; a
                // string matching none of them leaves the click without effect.
                if (ID.equals(SQDConstant.SQDListSetUpItem[0])) {
                    // 第一项点击不做处理

				}else if (ID.equals(SQDConstant.SQDListSetUpItem[1])) {
					/**
					 * 清除缓存的Toast
					 *
					 * 做法：
					 * 1.清除所有的缓存
					 * 2.缓存大小TextView置为0B
					 * 3.弹出提示框
					 */
					// 1.
					SQDConstant.finalBitmap.clearDiskCache();
					// 2.
					SQDConstant.SQDBufferTextView
							.setText("0B");
					// 3.
					Toast.makeText(context, "清除缓存成功", Toast.LENGTH_SHORT).show();
				} else if (ID.equals(SQDConstant.SQDListSetUpItem[2])) {
					/**
					 * 跳转界面到关于我们
					 */
					SQDActivityJumpLogical.doActivity(context, SQDAboutActivity.class);

				} else if (ID.equals(SQDConstant.SQDListSetUpItem[3])) {
					/**
					 * 跳转界面到意见反馈
					 */
					SQDActivityJumpLogical.doActivity(context, SQDFeedBackActivity.class);
				}
                // Clearing the cache resets the cache size label and confirms with a toast;
                // entries 2 and 3 open the about and feedback screens.
                break;
            case 2:
                // 公交详情页面
                Log.d("click", "点击公交详情页");
                // No row data is passed, so every row opens the same bus detail screen.
                SQDActivityJumpLogical.doActivity(context, SQDRealTimeBusDetailActivity.class);
                break;
            case 3:
                // 主页的listView监听
                Log.d("click", "点击主页列表详情页");
                // Subtracting one skips the list header. Clicking row 3, for example, looks up
                // home page entry 2 in every collection the private method reads.
                SQDActivityJumpLogicalMethod(position - 1);
                break;
            case 4: // 今日头条的列表点击
                Log.d("click", "点击今日头条详情页");
                // The application object is fetched on every click and cast, so the context's
                // application must be SQDApplication.
                app = (SQDApplication) context.getApplicationContext();
                /********** 准备分享数据 作为分享Intent的数据源 **********/
                SQDConstant.ShareImageUrl = app.getHeadLineIDHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getHeadLineIDHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getHeadLineIDHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getHeadLineIDHashMap().get(position - 1).getUrl();
                /********** APP内WebView链接方式 **********/
                SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, app.getHeadLineIDHashMap().get(position - 1).getUrl(), app.getHeadLineIDHashMap().get(position - 1).getID(), "1", "18");
                break;
            case 5: // 每日惠列表点击
                Log.d("click", "点击5");
                app = (SQDApplication) context.getApplicationContext();
                /********** 准备分享数据 作为分享Intent的数据源 *********/
                SQDConstant.ShareImageUrl = app.getDailyBenefitIDHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getDailyBenefitIDHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getDailyBenefitIDHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getDailyBenefitIDHashMap().get(position - 1).getUrl();
                // Opens the benefit detail screen with the same url plus a different pair of fixed
                // strings than news uses.
                SQDActivityJumpLogical.startActivityIntent(context, SQDDailyBenefitDetailsActivtiy.class, app.getDailyBenefitIDHashMap().get(position - 1).getUrl(), app.getDailyBenefitIDHashMap().get(position - 1).getId(), "2", "20");
                break;
            case 6: // 帖子列表详情
                Log.d("click", "点击6");
                app = (SQDApplication) context.getApplicationContext();
                // The adapter item must be a String holding the post id; getItemAtPosition already
                // accounts for the header, so no offset is applied here.
                String itemId = (String) arg0.getItemAtPosition(position);
                // The clicked index is stored with the header subtracted and as a string; clicking
                // row 4 stores "3".
                app.setPostBarHomePagePosition(String.valueOf(position -1));// 记录当前点击帖子的位置
                SQDActivityJumpLogical.startActivityIntent(context, SQDPostBarSubjectThreadActivity.class, itemId);
                break;
            case 7:
                /**
                 * 帖子子评论的点击
                 */
                Log.d("click", "点击7");
                app = (SQDApplication) context.getApplicationContext();
                // Position 0 is the header, so clicks on it skip the whole branch.
                if (position>=1) {// 列表有头部控件，所以position要大于等于1
                    // Replies are started only while the mask TextView is GONE; while it is
                    // showing, clicks on comments do nothing.
                    if (app.getActivity_post_bar_subject_thread_layout_top_mask_TextView().getVisibility() == View.GONE) {
                        // The adapter item must be the comment model; the cast fails for any other
                        // type.
                        SQDPostBarDetailsListThreeModel postBarDetailsListThreeModel = (SQDPostBarDetailsListThreeModel) arg0.getItemAtPosition(position);
                        app = (SQDApplication) context.getApplicationContext();
                        // 保存被点击的评论，方便回复相应楼层
                        app.setSQDPostBarDetailsListThreeModel(postBarDetailsListThreeModel);
                        // Focus moves to the stored view first, so the soft keyboard toggled next
                        // attaches to it.
                        view.requestFocus();
                        view.requestFocusFromTouch();
                        view.hasOnClickListeners();
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, so a click while it is already
                        // shown hides it instead of showing it.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
            case 8:
                Log.d("click", "点击8");// 新闻收藏列表详情
                app = (SQDApplication) context.getApplicationContext();
                // Code 8 repeats the headline flow for the collected news collection but passes
                // only one fixed string after the ID.
                SQDConstant.ShareImageUrl = app.getNewsIDCollectHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getNewsIDCollectHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getNewsIDCollectHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getNewsIDCollectHashMap().get(position - 1).getUrl();
                SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, app.getNewsIDCollectHashMap().get(position - 1).getUrl(), app.getNewsIDCollectHashMap().get(position - 1).getID(), "1");
                break;
            case 9:
                Log.d("click", "点击9");
                app = (SQDApplication) context.getApplicationContext();
                /********** 准备分享数据 作为分享Intent的数据源 **********/
                SQDConstant.ShareImageUrl = app.getDailyBenefitIDCollectHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getDailyBenefitIDCollectHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getDailyBenefitIDCollectHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getDailyBenefitIDCollectHashMap().get(position - 1).getUrl();
                SQDActivityJumpLogical.startActivityIntent(context, SQDDailyBenefitDetailsActivtiy.class, app.getDailyBenefitIDCollectHashMap().get(position - 1).getUrl(), app.getDailyBenefitIDCollectHashMap().get(position - 1).getId(), "2");
                break;
            case 10:
                /**
                 * 实时公交列表点击跳转详情
                 */
                Log.d("click", "点击10");
                app = (SQDApplication) context.getApplicationContext();
                // 获取点击后的数据源模型数据
                RealBusModel realBusModel = (RealBusModel) arg0.getItemAtPosition(position);
                // 封装到包
                Bundle data = new Bundle();
                data.putSerializable("RealBusModel", realBusModel);
                // 点击后跳转界面
                Intent intent1 = new Intent(context, SQDRealTimeBusDetailActivity.class);
                intent1.putExtras(data);
                context.startActivity(intent1);
                break;
            case 11:
                /**
                 * 实时公交首页点击周边公交列表逻辑跳转CODE
                 */
                Log.d("click", "点击11");
                app = (SQDApplication) context.getApplicationContext();
                // Code 11 serves the nearby bus list with the same key and target screen as code
                // 10, so either list opens the same detail view.
                RealBusModel RealTimeBusSurroundListModel = (RealBusModel) arg0.getItemAtPosition(position);
                Bundle RealTimeBusSurroundListBundle = new Bundle();
                RealTimeBusSurroundListBundle.putSerializable("RealBusModel", RealTimeBusSurroundListModel);
                Intent RealTimeBusSurroundListIntent = new Intent(context, SQDRealTimeBusDetailActivity.class);
                RealTimeBusSurroundListIntent.putExtras(RealTimeBusSurroundListBundle);
                context.startActivity(RealTimeBusSurroundListIntent);
                break;
            case 12:
                // 点击帖子跳转帖子详情
                Log.d("click", "点击12");
                // Unlike code 6, this opens the thread without recording the clicked position in
                // the application object.
                String postId = (String) arg0.getItemAtPosition(position);
                SQDActivityJumpLogical.startActivityIntent(context, SQDPostBarSubjectThreadActivity.class, postId);
                break;
            case 15:
                // app首页的搜索逻辑
                Log.d("click", "点击15");
                app = (SQDApplication) context.getApplicationContext();
                /********** 准备分享数据 作为分享Intent的数据源 *************/
                SQDConstant.ShareImageUrl = app.getMainSearchTopNewsHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getMainSearchTopNewsHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getMainSearchTopNewsHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getMainSearchTopNewsHashMap().get(position - 1).getUrl();
                SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, app.getMainSearchTopNewsHashMap().get(position - 1).getUrl(), app.getMainSearchTopNewsHashMap().get(position - 1).getId(), "1");
                break;
            case 16:
                // app首页的搜索逻辑
                Log.d("click", "点击16");
                app = (SQDApplication) context.getApplicationContext();
                /********** 准备分享数据 作为分享Intent的数据源 **********/
                SQDConstant.ShareImageUrl = app.getMainSearchDayBenefitHashMap().get(position - 1).getPicurl();
                SQDConstant.ShareTitleString = app.getMainSearchDayBenefitHashMap().get(position - 1).getTitle();
                SQDConstant.ShareContent = app.getMainSearchDayBenefitHashMap().get(position - 1).getDescription();
                SQDConstant.ShareLinkUrl = app.getMainSearchDayBenefitHashMap().get(position - 1).getUrl();
                SQDActivityJumpLogical.startActivityIntent(context, SQDDailyBenefitDetailsActivtiy.class, app.getMainSearchDayBenefitHashMap().get(position - 1).getUrl(), app.getMainSearchDayBenefitHashMap().get(position - 1).getId(), "2");
                break;
            case 17:
                // 帖子列表点击跳转详情帖子
                Log.d("click", "点击17");
                // The header at position 0 and any row whose adapter item is null are both
                // ignored.
                if (position>0){
                    app = (SQDApplication) context.getApplicationContext();
                    PostBarListItemModel postBarListItemModel = (PostBarListItemModel) arg0.getItemAtPosition(position);
                    if (postBarListItemModel!=null){
                        // Recorded with the header subtracted, matching code 6, before the thread
                        // screen opens with the model's id.
                        app.setPostBarHomePagePosition(String.valueOf(position -1));// 记录当前点击帖子的位置
                        SQDActivityJumpLogical.startActivityIntent(context, SQDPostBarSubjectThreadActivity.class, postBarListItemModel.getId());
                    }
                }
                break;
            default:
                break;
        }
    }

    // 首页联动的监听方法
    private void SQDActivityJumpLogicalMethod(int position) {
        // Each home page position has a type string. The method compares it with fixed labels and
        // then reads the collection for that type at the same index, so every collection must be
        // filled for the positions it serves. The type must be non-null or the first equals call
        // fails.
        app = (SQDApplication) context.getApplicationContext();
        if (app.getHomePagePositionHashMap().get(position).equals("公告")) {
            Log.i(TAG, app.getHomePagePositionHashMap().get(position));
            /********** 准备分享数据 作为分享Intent的数据源 **********/
            SQDConstant.ShareImageUrl = app.getHomePageNoticeHashMap().get(position).getLists().get(0).getUrl();
            SQDConstant.ShareTitleString = app.getHomePageNoticeHashMap().get(position).getLists().get(0).getTitle();
            SQDConstant.ShareContent = app.getHomePageNoticeHashMap().get(position).getLists().get(0).getTitle();
            SQDConstant.ShareLinkUrl = app.getHomePageNoticeHashMap().get(position).getLists().get(0).getUrl();
            // The context is cast to Activity here, so this path needs an activity context, not
            // the application.
            SQDActivityJumpLogical.startActivityIntent((Activity) context, SQDWebViewServiceColumnActivity.class, app.getHomePageNoticeHashMap().get(position).getLists().get(0).getUrl(), context.getResources().getString(R.string.app_name));
        } else if (app.getHomePagePositionHashMap().get(position).equals("广告")) {
            // TODO 广告的监听
        } else if (app.getHomePagePositionHashMap().get(position).equals("新闻列表")) {
            // 如果id为广告位的id的话直接跳转层服务类的webView并且执行分享逻辑
            if (app.getHomePageHeadLineHashMap().get(position).getId().equals("smartqd://ad24")) {
                /********** 准备分享数据 作为分享Intent的数据源 **********/
                SQDConstant.ShareContent = app.getHomePageHeadLineHashMap().get(position).getDescription();
                SQDConstant.ShareImageUrl = app.getHomePageHeadLineHashMap().get(position).getPicurl();
                SQDConstant.ShareTitleString = app.getHomePageHeadLineHashMap().get(position).getTitle();
                SQDConstant.ShareLinkUrl = app.getHomePageHeadLineHashMap().get(position).getUrl();
                SQDActivityJumpLogical.startActivityIntent((Activity) context, SQDWebViewServiceColumnActivity.class, app.getHomePageHeadLineHashMap().get(position).getUrl(), context.getResources().getString(R.string.app_name));
            } else {

                // Non-ad headlines branch on style. Style "12" opens the district screen with only
                // the url and sets no share fields. Style "1" opens the picture news screen. Any
                // other style opens the news web view.
                if (app.getHomePageHeadLineHashMap().get(position).getStyle().equals("12")) {
                    //点击列表中间区条，点击区域详情
                    Intent intent = new Intent();
                    intent.putExtra("url", app.getHomePageHeadLineHashMap().get(position).getUrl());
                    intent.setClass(context, DistrictActivity.class);
                    context.startActivity(intent);
                } else if (app.getHomePageHeadLineHashMap().get(position).getStyle().equals("1")){
                    //点击组图跳转
                    Intent intent = new Intent(context, PicNewsActivity.class);
                    // The picture screen receives the headline's ID under "pics_id", the same key
                    // MyPicsClickListener uses.
                    intent.putExtra("pics_id", app.getHomePageHeadLineHashMap().get(position).getID());
                    /*准备分享数据 作为分享Intent的数据源*/
                    SQDConstant.ShareContent = app.getHomePageHeadLineHashMap().get(position).getDescription();
                    SQDConstant.ShareImageUrl = app.getHomePageHeadLineHashMap().get(position).getPicurl();
                    SQDConstant.ShareTitleString = app.getHomePageHeadLineHashMap().get(position).getTitle();
                    SQDConstant.ShareLinkUrl = app.getHomePageHeadLineHashMap().get(position).getUrl();
                    context.startActivity(intent);
                }else {
                    // The flag is set before the screen starts. The share fields below are written
                    // after startActivityIntent, but the new screen is created later on the main
                    // thread, so they are already in place when it runs.
                    app.setHomepage_listview_onClickMessageString("1");
                    // 点击首页 LiseView 监听列表事件执行 跳转 Activity
                    SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewNewsStyleActivity.class, app.getHomePageHeadLineHashMap().get(position).getUrl(), app.getHomePageIDHashMap().get(position).getID(), "1", "18");
                    /*准备分享数据 作为分享Intent的数据源*/
                    SQDConstant.ShareImageUrl = app.getHomePageHeadLineHashMap().get(position).getPicurl();
                    SQDConstant.ShareTitleString = app.getHomePageHeadLineHashMap().get(position).getTitle();
                    SQDConstant.ShareContent = app.getHomePageHeadLineHashMap().get(position).getDescription();
                    SQDConstant.ShareLinkUrl = app.getHomePageHeadLineHashMap().get(position).getUrl();
                }
            }
        } else if (app.getHomePagePositionHashMap().get(position).equals("新闻列表更多")) {
            // Tapping the "more" row for news opens the full news list with no data passed.
            SQDActivityJumpLogical.doActivity(context, NewsMainActivity.class);
        } else if (app.getHomePagePositionHashMap().get(position).equals("每日惠布局")) {
            /********** 准备分享数据 作为分享Intent的数据源 **********/
            app.setHomepage_listview_onClickMessageString("1");
            // Same order as the news case: start the benefit detail screen, then fill the share
            // fields from the same entry.
            SQDActivityJumpLogical.startActivityIntent(context, SQDDailyBenefitDetailsActivtiy.class, app.getHomePageDailyBenefitHashMap().get(position).getUrl(), app.getHomePageDailyBenefitHashMap().get(position).getId(), "2", "20");
            SQDConstant.ShareImageUrl = app.getHomePageDailyBenefitHashMap().get(position).getPicurl();
            SQDConstant.ShareTitleString = app.getHomePageDailyBenefitHashMap().get(position).getTitle();
            SQDConstant.ShareContent = app.getHomePageDailyBenefitHashMap().get(position).getDescription();
            SQDConstant.ShareLinkUrl = app.getHomePageDailyBenefitHashMap().get(position).getUrl();
        } else if (app.getHomePagePositionHashMap().get(position).equals("每日惠列表更多")) {
            // The benefits "more" row opens the benefit list screen.
            SQDActivityJumpLogical.doActivity(context, SQDDailyBenefitActivity.class);
        }
    }

    /*
     * 用于给组图设置监听跳转到组图界面
     */
    class MyPicsClickListener implements View.OnClickListener {
        /**
         * Holds one news item and a context; a click opens the picture news screen for that item,
         * matching the style "1" branch above.
         */
        NewsItem newsItem;
        Context mContext;

        public MyPicsClickListener(Context context, NewsItem item) {
            newsItem = item;
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, PicNewsActivity.class);
            // The share fields are set before startActivity so the opened screen shares this item
            // rather than the last one clicked.
            intent.putExtra("pics_id", newsItem.getId());
            /*准备分享数据 作为分享Intent的数据源*/
            SQDConstant.ShareContent = newsItem.getDescription();
            SQDConstant.ShareImageUrl = newsItem.getPicurl();
            SQDConstant.ShareTitleString = newsItem.getTitle();
            SQDConstant.ShareLinkUrl = newsItem.getUrl();
            mContext.startActivity(intent);
        }
    }



}
