/*
 * Pushes the result of one asynchronous list load into a pull-to-refresh list. A caller passes the
 * adapter already shown, the list view, a context and the parsed model (null when nothing was
 * loaded), and the overload picked by adapter type decides from the model and the shared
 * SQDConstant.AsyncTaskRefresh flag whether to replace the rows, append them or just re-attach the
 * adapter. Replace and append branches write into the list the adapter's own model already holds,
 * so the adapter keeps its reference and only needs notifyDataSetChanged. Each overload runs on
 * the caller's thread with no locking around the static flag.
 */
package com.selravel.smartjilin.logical;

import android.content.Context;
import android.util.Log;

import com.selravel.smartjilin.adapters.CollectNewsListAdapter;
import com.selravel.smartjilin.adapters.SQDCollectDailyBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDCollectNewsAdapter;
import com.selravel.smartjilin.adapters.SQDDailyBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDHeadLineAdapter;
import com.selravel.smartjilin.adapters.SQDHomePageAdapter;
import com.selravel.smartjilin.adapters.SQDMainSearchDayBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDMainSearchTopNewsAdapter;
import com.selravel.smartjilin.adapters.SQDMyPostAdapter;
import com.selravel.smartjilin.adapters.SQDPostBarHomePageAdapter;
import com.selravel.smartjilin.adapters.SQDPostBarSubjectThreadAdapter;
import com.selravel.smartjilin.adapters.SQDRealTimeBusCollectionAdapter;
import com.selravel.smartjilin.adapters.SQDReceivedCommentAdapter;
import com.selravel.smartjilin.adapters.SQDSendCommentAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.BusListModel;
import com.selravel.smartjilin.models.CollectNewsRoot;
import com.selravel.smartjilin.models.SQDDailyBenefitDetailsCollectOneModel;
import com.selravel.smartjilin.models.SQDDailyBenefitOneModel;
import com.selravel.smartjilin.models.SQDHeadlineOneModel;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDMainSearchDayBenefitModel;
import com.selravel.smartjilin.models.SQDMainSearchTopNewsModel;
import com.selravel.smartjilin.models.SQDMyCommentOneModel;
import com.selravel.smartjilin.models.SQDMyPostOneModel;
import com.selravel.smartjilin.models.SQDNewsCollectOneModel;
import com.selravel.smartjilin.models.SQDPostBarDetailsListOneModel;
import com.selravel.smartjilin.models.SQDPostBarListOneModel;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * Display helpers for pull-to-refresh lists, with one overload per adapter type. Each overload
 * reads the shared SQDConstant.AsyncTaskRefresh flag. When it is false, the model's rows replace
 * the adapter's rows. When it is true, the model's rows are appended after the rows already shown
 * (the home page, which is not paged, is replaced either way).
 * The branches that finish a load stop the refresh indicator and set the flag back to false, so
 * the next call defaults to replace.
 */
public class SQDRefreshListAsyLogical {
    /**
     * Log tag read only by the home page overload's entry log line.
     */
    private static final String TAG = "wan_jilin";
    /**
     * Static handle to the application object, set on every home page call and read there to
     * register the first home page adapter; no other overload uses it.
     */
    static SQDApplication app;



    //首页汇总数据

    public static void DispalyListView(SQDHomePageAdapter mAdapter,
                                       WalkCloudsRefreshListView refreshListView, Context mContext, SQDHomePageAllModel informationOneModel){
        Log.i(TAG,"进入了DispalyListView: SQDConstant.AsyncTaskRefresh  is"+SQDConstant.AsyncTaskRefresh);
        // The cast needs the application context to be an SQDApplication; any other Application
        // subclass makes this throw ClassCastException before anything is shown.
        app = (SQDApplication) mContext.getApplicationContext();
        // The home page request carries no page, so a loaded model replaces the list in append
        // mode too, rather than being dropped.
        if (informationOneModel != null)
        {
            // The adapter passed in is dropped when a model arrives, and a fresh adapter is built
            // around the whole model, so nothing from an earlier load carries over.
            mAdapter = new SQDHomePageAdapter(mContext, informationOneModel);
            // Only the first adapter ever built is stored on the application; later loads build
            // and attach new adapters, but the stored one stays the first.
            if(app.getHomePageAdapter()==null)
            {
                app.setHomePageAdapter(mAdapter);
            }
            refreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        // Runs for both outcomes: with a model it attaches the new adapter, and with a null model
        // it re-attaches the passed one while leaving the indicator and flag unchanged. If that
        // passed adapter is null, the notify call throws and the catch stops the indicator and
        // clears the flag.
        try {
            mAdapter.notifyDataSetChanged();
            refreshListView.setAdapter(mAdapter);
        }catch (Exception ex)
        {
            refreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
    }

    /**
     * Post bar home page list. The rows live in the adapter model's data list, and the append
     * branch checks the model's errcode.
     */
    public static void DispalyListView(SQDPostBarHomePageAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDPostBarListOneModel informationOneModel){
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            // Clearing and refilling the existing list, rather than swapping in the incoming list,
            // keeps the adapter bound to the same list object.
            mAdapter.getModel().getData().clear();
            mAdapter.getModel().getData().addAll(informationOneModel.getData());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);

            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // A page whose errcode is "101" is not appended, but the indicator still stops and the
            // flag is cleared. For example, with 10 rows shown, a 10-row page with any other
            // errcode leaves 20 rows, while errcode "101" leaves the 10.
            if (!informationOneModel.getErrcode().equals("101"))
            {
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            // Reached only with a null model: the adapter is notified and re-attached, but the
            // indicator keeps spinning and the flag stays as it was unless one of these calls
            // throws.
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //公交车线路集合
    public static void DispalyListView(SQDRealTimeBusCollectionAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, BusListModel informationOneModel){
        // Bus line list. It follows the same replace, append and fallback steps as the post bar
        // list, on the BusListModel data list, with the same "101" errcode guard.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getData().clear();
            mAdapter.getModel().getData().addAll(informationOneModel.getData());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);

            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            if (!informationOneModel.getErrcode().equals("101"))
            {
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //发现的  我的回帖--------------------------------------------
    public static void DispalyListView(SQDMyPostAdapter mAdapter, WalkCloudsRefreshListView RefreshListView, Context mContext, SQDMyPostOneModel informationOneModel){
        // Reply list. Its replace branch, unlike the others, checks the incoming lists for null
        // before copying.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getLists().clear();
            // With null incoming lists the shown list is left empty and not notified here, yet
            // setAdapter below still re-attaches it, so the view shows no rows.
            if(informationOneModel.getLists()!=null) {
                mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // The append branch has no null check: it relies on the errcode guard and on getLists
            // returning a list.
            if (!informationOneModel.getErrcode().equals("101"))
            {
                mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    /**
     * Subject thread list. It has no fallback branch, so a null model changes nothing and the
     * refresh indicator is left running.
     */
    public static void DispalyListView(SQDPostBarSubjectThreadAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDPostBarDetailsListOneModel informationOneModel){
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            if(informationOneModel!=null) {
                // Replace sets the whole data object on the adapter's model instead of copying
                // rows, so later appends go into the lists of the object set here.
                mAdapter.getPostBarDetailsListOneModel().setData(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
                RefreshListView.onRefreshComplete();
                RefreshListView.setAdapter(mAdapter);
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // Append is decided by row count instead of an error code. For example, a page with 0
            // lists rows adds nothing but still stops the indicator, while 5 rows on top of 20
            // leaves 25.
            if (informationOneModel.getData().getLists().size() > 0)
            {
                mAdapter.getPostBarDetailsListOneModel().getData().getLists().addAll(informationOneModel.getData().getLists());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
    }



    //日常优惠
    public static void DispalyListView(SQDDailyBenefitAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDDailyBenefitOneModel informationOneModel){
        // Daily benefit list. The rows live in the model's lists, and the append guard compares
        // getResult with "error".
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getLists().clear();
            mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // A page whose result is "error" is dropped in append mode; the indicator still stops
            // and the flag is still cleared.
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //收藏优惠
    public static void DispalyListView(SQDCollectDailyBenefitAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDDailyBenefitDetailsCollectOneModel informationOneModel){
        // Collected benefit list. Rows sit two levels down, in data then product, on both the
        // adapter's model and the incoming model.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getData().getProduct().clear();
            mAdapter.getModel().getData().getProduct().addAll(informationOneModel.getData().getProduct());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // An "error" result skips the append but still ends the load, so a failed next page
            // does not keep the indicator spinning.
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getData().getProduct().addAll(informationOneModel.getData().getProduct());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //搜索优惠---------------------------------------------------
    public static void DispalyListView(SQDMainSearchDayBenefitAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDMainSearchDayBenefitModel informationOneModel){
        // Search result list for benefits. It uses the same replace and append steps on the data
        // list, with the "error" result guard.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getData().clear();
            mAdapter.getModel().getData().addAll(informationOneModel.getData());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }
    //收藏新闻
    public static void DispalyListView(SQDCollectNewsAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDNewsCollectOneModel informationOneModel){
        // Collected news list for SQDCollectNewsAdapter. The target is the news list directly on
        // the adapter's model, while the source is the incoming model's data then news list.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getNews().clear();
            mAdapter.getModel().getNews().addAll(informationOneModel.getData().getNews());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getNews().addAll(informationOneModel.getData().getNews());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //收藏新闻
    public static void DispalyListView(CollectNewsListAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, CollectNewsRoot newsRoot){
        // Collected news list for CollectNewsListAdapter. Here both the adapter's model and the
        // incoming root hold the rows at data then news; the log lines only mark which branch ran.
        if (newsRoot != null && !SQDConstant.AsyncTaskRefresh)
        {
            Log.i("collect_news", "DispalyListView: newsRoot != null && SQDConstant.AsyncTaskRefresh == false");
            mAdapter.getModel().getData().getNews().clear();
            mAdapter.getModel().getData().getNews().addAll(newsRoot.getData().getNews());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (newsRoot != null && SQDConstant.AsyncTaskRefresh)
        {
            // With an "error" result the news list is left as it was, but the indicator and flag
            // are still reset.
            if (!newsRoot.getResult().equals("error"))
            {
                Log.i("collect_news", "DispalyListView: 添加新数据");
                mAdapter.getModel().getData().getNews().addAll(newsRoot.getData().getNews());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }
    //发出的评论
    public static void DispalyListView(SQDSendCommentAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDMyCommentOneModel informationOneModel){
        // Sent comment list. It is built on the same model type as the received comment list below
        // and follows identical steps on its data list.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getData().clear();
            mAdapter.getModel().getData().addAll(informationOneModel.getData());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    //搜索头条新闻--------------------------------------------------------
    public static void DispalyListView(SQDMainSearchTopNewsAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDMainSearchTopNewsModel informationOneModel){
        // Top news search list. The whole body sits in one try, so an exception in any branch
        // stops the indicator and clears the flag.
        try {
            if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh) {
                mAdapter.getModel().getData().clear();
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
                RefreshListView.onRefreshComplete();
                RefreshListView.setAdapter(mAdapter);
                SQDConstant.AsyncTaskRefresh = false;
            } else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh) {
                if (!informationOneModel.getResult().equals("error")) {
                    mAdapter.getModel().getData().addAll(informationOneModel.getData());
                    mAdapter.notifyDataSetChanged();
                }
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
            // Runs after either branch and also for a null model, so the append branch re-attaches
            // the adapter as well. With a null model, the indicator keeps spinning unless this
            // throws.
            mAdapter.notifyDataSetChanged();
            RefreshListView.setAdapter(mAdapter);
        }catch (Exception ex)
        {
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }

    }

    //收到的评论
    public static void DispalyListView(SQDReceivedCommentAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDMyCommentOneModel informationOneModel){
        // Received comment list. It uses the same steps and "error" guard as the sent comment
        // list, but with its own adapter.
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getData().clear();
            mAdapter.getModel().getData().addAll(informationOneModel.getData());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getData().addAll(informationOneModel.getData());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }

    /**
     * Headline list. The rows live in the model's lists, and it uses the same replace, append and
     * fallback steps with the "error" result guard as the daily benefit list.
     */
    public static void DispalyListView(SQDHeadLineAdapter mAdapter,
                                       WalkCloudsRefreshListView RefreshListView, Context mContext, SQDHeadlineOneModel informationOneModel){
        if (informationOneModel != null && !SQDConstant.AsyncTaskRefresh)
        {
            mAdapter.getModel().getLists().clear();
            mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
            mAdapter.notifyDataSetChanged();
            RefreshListView.onRefreshComplete();
            RefreshListView.setAdapter(mAdapter);
            SQDConstant.AsyncTaskRefresh = false;
        }
        else if (informationOneModel != null && SQDConstant.AsyncTaskRefresh)
        {
            // An "error" result leaves the shown headlines unchanged in append mode, while the
            // indicator stops and the flag returns to false, so the next call replaces.
            if (!informationOneModel.getResult().equals("error"))
            {
                mAdapter.getModel().getLists().addAll(informationOneModel.getLists());
                mAdapter.notifyDataSetChanged();
            }
            RefreshListView.onRefreshComplete();
            SQDConstant.AsyncTaskRefresh = false;
        }
        else
        {
            try {
                mAdapter.notifyDataSetChanged();
                RefreshListView.setAdapter(mAdapter);
            }catch (Exception ex)
            {
                RefreshListView.onRefreshComplete();
                SQDConstant.AsyncTaskRefresh = false;
            }
        }
    }
}
