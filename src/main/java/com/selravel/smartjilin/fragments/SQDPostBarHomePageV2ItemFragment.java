/*
 * Shows the posts of one typeId in a pull-to-refresh list and pages through them with form posts
 * to a single list endpoint. onCreateView builds the views and fires the first load through
 * initDatas. After that, a pull-down runs GetDataTaskDown, which restarts at page 1, and a pull-up
 * runs GetDataTaskUp, which asks for the next page. All three requests share typeId, pagenum,
 * pagesize, preid, userid and keyword, and each successful page with items stores the id of its
 * last item in preid for the next pull-up. The first load and every pull-down replace the shared
 * adapter field, while a pull-up hands its result to the existing adapter.
 */
package com.selravel.smartjilin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDTabHostActivity;
import com.selravel.smartjilin.adapters.SQDPostBarListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDErrorConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.tasks.GetPostBarListTask;
import com.selravel.smartjilin.utils.DialogUtil;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.pulltorefresh.lib.PullToRefreshBase;

public class SQDPostBarHomePageV2ItemFragment extends Fragment {
    /**
     * Set in onCreate to the host activity; showtipForMessageEdit uses it to open the preferences.
     */
    private Context mContext;
    GetPostBarResultModel datalist = null;
    /**
     * Id of the last item in the most recently received page, and empty until a page with items
     * arrives. The first load and pull-up send it as preid when it is not empty, while pull-down
     * always leaves it out.
     */
    String preid = "";
    /**
     * Page number of the latest request. It starts at 1 and pull-down sets it back to 1. Pull-up
     * adds 1 before sending and takes the 1 back when the server answers "0" or the request fails,
     * so after page 3 a pull-up sends 4, and a failed one leaves 3.
     */
    int pagenum = 1;
    /**
     * Sent with every request as the text "15".
     */
    int pagesize = 15;

    /**
     * Default sent as typeid; onCreate replaces it with the "typeId" argument whenever arguments
     * are present.
     */
    private String typeId = "1";
    /**
     * userid and keyword are added to a request only when they are non-null and non-empty, so with
     * these empty defaults they are left out.
     */
    String userid = "";
    String token = "";
    String squuid = "";
    String keyword = "";
    ImageView activity_tieba_usertip;

    GetPostBarListTask task;
    public SQDPostBarListAdapter adapter;
    SQDApplication app;
    private DialogUtil mDialogUtil;
    /**
     * Set by the first load's onStart and dismissed in its onSuccess and onFailure; the pull tasks
     * show no dialog.
     */
    private Dialog defProgressDialog;
    FinalHttpEx finalhttp;

    private String TAG="V2ItemFragment_zxl";

    /**
     * One endpoint serves the first load and both pull directions; only the parameters differ.
     */
    private String urlString = SQDInterFaceConstant.SQDgetNormalPostListPage;

    /**
     * Runs before onCreateView, so the HTTP helper, typeId and the dialog helper are ready when
     * the first load starts there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finalhttp=new FinalHttpEx();
        Bundle bundle = getArguments();
        mContext=getActivity();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
        }
        // The cast requires the application object to be an SQDApplication; any other type throws
        // ClassCastException here.
        app = (SQDApplication) getActivity().getApplicationContext();
        this.mDialogUtil = DialogUtil.getInstance();

    }

    /**
     * The views must be looked up before initDatas runs, because its callbacks write to the
     * refresh list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_post_bar_item_v2_layout, null);
        initview(contentView);
        initDatas(urlString);
        return contentView;
    }
    /**
     * Sends the first-page request and, on a result of "1", installs a new adapter built from the
     * response. It takes the URL as a parameter, so a caller can rerun it against another
     * endpoint. With the default field values only typeid, pagenum=1 and pagesize=15 go out.
     */
    public  void initDatas(String urlString) {
        AjaxParams params = new AjaxParams();
        if (preid != null && !"".equals(preid)) {
            params.put("preid", preid);
        }
        params.put("typeid", "" + typeId);
        params.put("pagenum", "" + pagenum);
        params.put("pagesize", "" + pagesize);
        if (userid != null && !"".equals(userid)) {
            params.put("userid", userid);
        }
        if (keyword != null && !"".equals(keyword)) {
            params.put("keyword", keyword);
        }
        finalhttp.postEx(getActivity(), urlString, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                // The dialog is kept in a field so that onSuccess and onFailure, which run later,
                // can dismiss it.
                defProgressDialog = mDialogUtil
                        .showDefProgressDialog(getActivity(), "正在请求数据，请稍后");
                super.onStart();
            }

            @Override
            public void onSuccess(String t) {
                // Dismissed before parsing so the dialog closes even when the body cannot be
                // parsed or yields no result.
                defProgressDialog.dismiss();
                GetPostBarResultModel result = null;
                try {
                    result = GsonEx.fromJson(t, GetPostBarResultModel.class);
                    // A null result ends the callback here without any message.
                    if (result == null) {
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A body that does not parse as GetPostBarResultModel only shows the
                    // parse-error toast; the list and preid stay as they were.
                    Toast.makeText(getActivity(), "解析错误", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }


                // "1" is the success code and "0" the error code; any other value falls through
                // and shows no message.
                if ("1".equals(result.getResult())) {

                    activity_post_bar_homepage_layout_refresh_list.onRefreshComplete();

                    // A new adapter replaces any earlier one, so the list is rebuilt from this
                    // response alone.
                    adapter = new SQDPostBarListAdapter(getActivity(), result);

                    activity_post_bar_homepage_layout_refresh_list.setAdapter(adapter);
                    if (result.getData() != null && result.getData().size() > 0) {
                        // The id of the last element becomes preid; with a full page of 15 items
                        // that is the item at index 14. A null or empty data list leaves preid
                        // unchanged.
                        PostBarListItemModel tmp = result.getData().get(
                                result.getData().size() - 1);
                        preid = tmp.getId();
                    }
                } else if ("0".equals(result.getResult())) {
                    // Error code 216 means there is no more data and gets its own toast. Other
                    // codes are turned into text through SQDErrorConstant, and a missing code
                    // shows "unknown error".
                    if (result.getErrcode() != null) {
                        //216没有更多数据
                        if (result.getErrcode().equals("216")) {
                            Toast.makeText(getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                    getActivity(),
                                    "错误"
                                            + SQDErrorConstant.getErrorString(result
                                            .getErrcode()), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "未知错误", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                super.onSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                defProgressDialog.dismiss();
                Log.i(TAG,"onFailure:"+strMsg);
                super.onFailure(t, errorNo, strMsg);
                Toast.makeText(getActivity(),
                        "请求失败,请检查网络设置", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }


    /**
     * Assigned in initview. The request callbacks and both pull tasks use it, so it must be set
     * before any request is sent.
     */
    WalkCloudsRefreshListView activity_post_bar_homepage_layout_refresh_list;
    RelativeLayout activity_tieba_tip_panel;
    RelativeLayout activity_title_layout_default_process;
    Button layout_failure_Button;

    /**
     * With Mode.BOTH the list can be pulled from either end: pull-down starts GetDataTaskDown and
     * pull-up starts GetDataTaskUp. A new task object is made for each gesture because an
     * AsyncTask instance can be executed only once.
     */
    private void initview(View contentView) {
        activity_tieba_tip_panel = (RelativeLayout) contentView
                .findViewById(R.id.activity_tieba_tip_panel);
        activity_tieba_usertip = (ImageView) contentView
                .findViewById(R.id.activity_tieba_usertip);
        activity_post_bar_homepage_layout_refresh_list = (WalkCloudsRefreshListView) contentView
                .findViewById(R.id.activity_post_bar_homepage_layout_refresh_list);
        activity_post_bar_homepage_layout_refresh_list
                .setMode(PullToRefreshBase.Mode.BOTH);
        activity_post_bar_homepage_layout_refresh_list.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                        new GetDataTaskDown().execute();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                        new GetDataTaskUp().execute();
                    }
                });
        activity_title_layout_default_process = (RelativeLayout) contentView
                .findViewById(R.id.activity_title_layout_default_process);
        layout_failure_Button = (Button) contentView
                .findViewById(R.id.activity_live_layout_default_Button);


    }

    /**
     * Shows the edit-message tip only while the POST_EDIT count in the "tipcount" preferences is
     * 0. The count is raised to 1 and committed as soon as the tip appears, so later calls do
     * nothing. Tapping the tip hides the panel and the tab host's back view again.
     */
    private void showtipForMessageEdit() {
        SharedPreferences sp = mContext.getSharedPreferences("tipcount",
                Context.MODE_MULTI_PROCESS);
        int count = sp.getInt("POST_EDIT", 0);
        if (count == 0) {
            activity_tieba_tip_panel.setVisibility(View.VISIBLE);
            activity_tieba_usertip.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    activity_tieba_tip_panel.setVisibility(View.GONE);
                    setTabHostBackView(false);
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Full-size layout parameters aligned to the parent bottom, together with FIT_END,
            // keep the tip image at the bottom of the panel.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            activity_tieba_usertip.setLayoutParams(lp);
            activity_tieba_usertip.setImageResource(R.drawable.user_tip_editmessage);

            activity_tieba_usertip.setScaleType(ImageView.ScaleType.FIT_END);
            count++;
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("POST_EDIT", count);
            // commit writes synchronously, so the new count is stored before the back view is
            // shown.
            editor.commit();
            setTabHostBackView(true);
        }
    }

    /**
     * Toggles the back view of the tab host activity, reached through the static
     * SQDTabHostActivity.tabactivity. Any exception, such as a null activity or a missing view, is
     * printed and ignored, and the visibility is then left unchanged.
     */
    private void setTabHostBackView(boolean visible) {
        try {
            View v = ((View) (SQDTabHostActivity.tabactivity
                    .findViewById(R.id.tabhost_backview)));
            if (visible) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     */
    public void onPullDownToRefresh() {
        // Public entry points that start the same tasks as the list's own pull gestures, so the
        // hosting screen can trigger a refresh or fetch the next page itself.
        new GetDataTaskDown().execute();
    }

    /**
     * 上拉刷新
     */
    public void onPullUpToRefresh() {

        new GetDataTaskUp().execute();
    }


    // 下拉刷新的 网络请求，得到 网络数据返回后 刷新界面
    private class GetDataTaskDown extends AsyncTask<String, String, String> {
        /**
         * Runs on a background thread and only sends the request. The response is handled in the
         * callback below, not in onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            // After this reset, the next pull-up asks for page 2.
            pagenum = 1;//刷新后恢复第一页

            // preid is left out here, so the request asks for the first page no matter how far the
            // list had been paged. preid is overwritten only when this response contains items.
            AjaxParams upParams = new AjaxParams();
            upParams.put("typeid", "" + typeId);
            upParams.put("pagenum", "" + pagenum);
            upParams.put("pagesize", "" + pagesize);
            if (userid != null && !"".equals(userid)) {
                upParams.put("userid", userid);
            }
            if (keyword != null && !"".equals(keyword)) {
                upParams.put("keyword", keyword);
            }
            Log.i(TAG,"doInBackground: 下拉刷新url"+upParams.toString());
            finalhttp.postEx(getActivity(), urlString, upParams, new AjaxCallBack<String>() {

                @Override
                public void onSuccess(String t) {
                    GetPostBarResultModel result = null;
                    try {
                        result = GsonEx.fromJson(t, GetPostBarResultModel.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "解析错误", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    // Here a null result is reported as no more data, and the list keeps its
                    // current adapter.
                    if (result == null) {
                        Toast.makeText(getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT)
                                .show();
                    } else if ("1".equals(result.getResult())) {
                        // The old adapter is discarded along with whatever pull-ups had handed to
                        // it, and the list restarts from this response.
                        adapter = new SQDPostBarListAdapter(getActivity(), result);
                        activity_post_bar_homepage_layout_refresh_list.setAdapter(adapter);
                        if (result.getData() != null && result.getData().size() > 0) {
                            PostBarListItemModel tmp = result.getData().get(result.getData().size() - 1);
                            preid = tmp.getId();
                        }
                    } else if ("0".equals(result.getResult())) {
                        if (result.getErrcode() != null) {
                            //216没有更多数据
                            if (result.getErrcode().equals("216")) {
                                Toast.makeText(getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        "错误"
                                                + SQDErrorConstant.getErrorString(result
                                                .getErrcode()), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "未知错误", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    Log.i(TAG, "onFailure:" + strMsg);
                    super.onFailure(t, errorNo, strMsg);
                    activity_post_bar_homepage_layout_refresh_list.onRefreshComplete();
                    Toast.makeText(getActivity(), "请求失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                }
            });

            return "";
        }

        /**
         * Runs on the UI thread once doInBackground has returned from postEx. It refreshes
         * whichever adapter is current and stops the pull indicator.
         */
        @Override
        protected void onPostExecute(String result) {
            // the first load may have failed and left no adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Call onRefreshComplete when the list has been refreshed.
            activity_post_bar_homepage_layout_refresh_list.onRefreshComplete();
        }
    }

    // 上拉刷新的 网络请求，得到 网络数据返回后 刷新界面
    private class GetDataTaskUp extends AsyncTask<String, String, String> {

        /**
         * The page number is advanced before sending. At page 2 a pull-up sends 3, and the "0"
         * branch or onFailure puts it back to 2.
         */
        @Override
        protected String doInBackground(String... params) {

            pagenum = pagenum + 1;

            AjaxParams upParams = new AjaxParams();
            // preid is the last id from the most recent page, from either the first load, a
            // pull-down or an earlier pull-up.
            if (preid != null && !"".equals(preid)) {
                upParams.put("preid", preid);
            }
            upParams.put("typeid", "" + typeId);
            upParams.put("pagenum", "" + pagenum);
            upParams.put("pagesize", "" + pagesize);
            if (userid != null && !"".equals(userid)) {
                upParams.put("userid", userid);
            }
            if (keyword != null && !"".equals(keyword)) {
                upParams.put("keyword", keyword);
            }
            Log.i(TAG,"上拉刷新url"+upParams.toString());
            finalhttp.postEx(getActivity(), urlString, upParams, new AjaxCallBack<String>() {

                @Override
                public void onSuccess(String t) {
                    Log.i(TAG,"上拉返回数据"+t);
                    GetPostBarResultModel result = null;
                    try {
                        result = GsonEx.fromJson(t, GetPostBarResultModel.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "解析错误", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    if (result == null) {
                        Toast.makeText(getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT)
                                .show();
                    } else if ("1".equals(result.getResult())) {
                        // Pull-up reuses the adapter built by the first load or the last pull-down
                        // and only hands it the new result. If none was built yet, it builds one.
                        if (adapter == null) {
                            adapter = new SQDPostBarListAdapter(getActivity(), result);
                            activity_post_bar_homepage_layout_refresh_list.setAdapter(adapter);
                        } else {
                            adapter.setData(result);
                        }
                        adapter.notifyDataSetChanged();
                        // preid moves to the last id of this page so the following pull-up
                        // continues after it; an empty page keeps the old preid.
                        if (result.getData() != null && result.getData().size() > 0) {
                            PostBarListItemModel tmp = result.getData().get(result.getData().size() - 1);
                            preid = tmp.getId();
                        }
                    } else if ("0".equals(result.getResult())) {
                        // Undoes the increment made before sending, so the next pull-up asks for
                        // the same page again. After page 2, a pull-up sends 3, a 216 answer puts
                        // pagenum back to 2, and the next pull-up sends 3 again.
                        pagenum = pagenum - 1;
                        if (result.getErrcode() != null) {
                            //216没有更多数据
                            if (result.getErrcode().equals("216")) {
                                Toast.makeText(getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Toast.makeText(
                                        getActivity(),
                                        "错误"
                                                + SQDErrorConstant.getErrorString(result
                                                .getErrcode()), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "未知错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    Log.i(TAG, "onFailure:" + strMsg);
                    super.onFailure(t, errorNo, strMsg);
                    // Same rollback as for an error answer, so a network failure does not skip a
                    // page.
                    pagenum = pagenum - 1;
                    activity_post_bar_homepage_layout_refresh_list.onRefreshComplete();
                    Toast.makeText(getActivity(), "请求失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                }
            });

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // the first load may have failed and left no adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Call onRefreshComplete when the list has been refreshed.
            activity_post_bar_homepage_layout_refresh_list.onRefreshComplete();
        }
    }


}
