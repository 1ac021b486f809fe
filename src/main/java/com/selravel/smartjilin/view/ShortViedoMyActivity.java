/*
 * Shows the current member's short videos in a three-column grid with pull-to-refresh and
 * load-more paging, plus the member's avatar, name and three totals. Every list fetch goes through
 * httpList, and its result or error lands in bindList. The shared STATE and PAGE fields, set by
 * whatever started the request, decide whether that result replaces the list or is added to it.
 * The totals come from a separate request, httpTotale, sent next to each list request. Deleting a
 * video, refreshing and resuming each reset STATE and PAGE and fetch page 1 again.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ShortVideoMyAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ShortVideoBean;
import com.selravel.smartjilin.model.ShortVideoTotalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ShortViedoMyActivity extends BaseActivity {

    private static final String TAG = "ShortViedoMyActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private ShortVideoMyAdapter mShortVideoMyAdapter;
    @BindView(R.id.iv_top_tx)
    ImageView iv_top_tx;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dianzan_num)
    TextView tv_dianzan_num;
    @BindView(R.id.tv_soucang_num)
    TextView tv_soucang_num;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    /**
     * Page size sent as rows on every list request.
     */
    private int ROWS = 10;
    /**
     * One-based index of the last page requested. Load-more raises it before the request, and
     * bindList lowers it again when that page comes back empty.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * STATE tells bindList how to apply the next response. Load and refresh go through setData,
     * load-more goes through UpdateData.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    /**
     * Holds the avatar value last loaded into iv_top_tx, so init reloads the image only when the
     * member's avatar value has changed.
     */
    private String localheadimg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_short_video_my;
    }
    @Override
    public void init() {
        // Every init starts in the initial-load state, so the first response takes the setData
        // path.
        STATE = WHAT_DID_LOAD_DATA;
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }
            @Override
            public void onTitleClick(View v) {
            }
            @Override
            public void onRightClick(View v) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // Refresh restarts at page 1 and uses the same setData path as the first load.
                PAGE = 1;
                httpTotale();
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any refresh indicator still showing is stopped before the next page is
                // requested.
                refreshLayout.finishRefresh();
                // Example: with pages 1 and 2 shown, PAGE becomes 3 and page 3 is requested; if it
                // has no rows, bindList sets PAGE back to 2, so the next load-more asks for page 3
                // again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpTotale();
                httpList(ROWS, PAGE);
            }
        });
        // The avatar URL is built by StringUtils.getImgUrl and drawn as a circle. Skipping the
        // load when the value is unchanged avoids fetching the same image on every init.
        if (!localheadimg.equals(ProjectApp.getInstance().getUserData().getMEMBER_TX())){
            Glide.with(getCtx()).load(StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_top_tx);
            localheadimg = ProjectApp.getInstance().getUserData().getMEMBER_TX();
        }
        tv_name.setText(ProjectApp.getInstance().getUserData().getMEMBER_NAME());
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getAct(),ShortVideoSelectActivity.class,null,false);
            }
        });
        //绑定列表
        bindListLoad();
        //短视频汇总数据
        httpTotale();
        //短视频数据
        httpList(ROWS,1);
    }
    private void  bindListLoad(){
        // The adapter starts with an empty bean. Rows arrive later through setData or UpdateData.
        mShortVideoMyAdapter = new ShortVideoMyAdapter(new ShortVideoBean(),getCtx(),1);
        rv_list.setAdapter(mShortVideoMyAdapter);
        // With nested scrolling off, the list's scroll moves are not dispatched to
        // nested-scrolling parents.
        rv_list.setNestedScrollingEnabled(false);
        // Three columns in a vertical staggered grid, so items of different heights pack into the
        // columns.
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mShortVideoMyAdapter.setOnClickListener(new ShortVideoMyAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ShortVideoBean.RowsBean item) {
                Bundle params = new Bundle();
                // The adapter reports the tapped view together with its row; the view id tells
                // which part of the item was tapped.
                switch (view.getId()){
                    case R.id.item_click:
                        MyLog.i("ShortViedoMyActivity","点击详情");
                        // The detail screen receives the tapped row's address, id, title, image,
                        // summary and its share and comment flags under these keys.
                        params.putString("url",item.getNews_address_s());
                        params.putInt("NewsID",item.getNews_id());
                        params.putString("NewsTitle",item.getNews_title());
                        params.putString("NewsImg",item.getNews_img());
                        params.putString("NewsSummary",item.getNews_summary());
                        params.putInt("IsShare",item.getNews_share_is());
                        params.putInt("IsComment",item.getNews_comment_is());
                        ActivityUtil.startActivity(getAct(),WebShortViedoActivity.class,params,false);
                        break;
                    case R.id.iv_del:
                        // Deletion runs only after the user confirms. The id is turned into a
                        // string because httpDel sends it as a text parameter.
                        DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "确认要删除此条视频吗?", null, () -> {
                            //删除
                            httpDel(String.valueOf(item.getNews_id()));
                        });
                        break;
                }
            }
        });
    }
    private void bindList(ShortVideoBean info){
        try {
            switch (STATE){
                case WHAT_DID_LOAD_DATA:
                // Initial load and refresh share one path: stop the refresh indicator, clear the
                // no-more-data flag, then hand the page to setData.
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mShortVideoMyAdapter.setData(info);
                    break;
                case WHAT_DID_MORE:
                    // A page with rows is added through UpdateData; a null or empty rows list is
                    // treated as the end of the list.
                    if (info.getRows()!= null && info.getRows().size() > 0){
                        refreshLayout.finishLoadMore();
                        mShortVideoMyAdapter.UpdateData(info);
                    }else {
                        // Besides stepping PAGE back, this returns to the initial-load state and
                        // puts the footer in its no-more-data mode, which lasts until a load or
                        // refresh result calls resetNoMoreData.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }catch (Exception e){
            MyLog.i(TAG,"短视频bindList绑定失败:"+e.getMessage());
        }
    }
    //短视频数据
    private void httpList(int rows,int page){
        // Requests one page of the member's videos. CallBackProxy unwraps the BaseAPI envelope, so
        // SimpleCallBack receives the ShortVideoBean inside it. The empty braces at the end create
        // an anonymous subclass, so the generic types stay in its class signature.
        EasyHttp.get(URL.Api_News_AppGetVideoList)
                .params("rows",String.valueOf(rows))
                .params("page",String.valueOf(page))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<ShortVideoBean>, ShortVideoBean>(new SimpleCallBack<ShortVideoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppGetVideoList,e.getCode(),e.getMessage());
                        // On error an empty bean takes the same bindList path. On a first load or
                        // refresh, setData receives the empty bean; during load-more it counts as
                        // an empty page, so PAGE is stepped back and no-more-data is shown.
                        bindList(new ShortVideoBean());
                    }
                    @Override
                    public void onSuccess(ShortVideoBean item) {
                        bindList(item);
                    }
                }){});
    }
    //短视频汇总数据
    private void httpTotale(){
        // Fetches the member's totals and writes the three counters straight from the response. On
        // error the counters keep whatever they showed before.
        EasyHttp.get(URL.Api_News_AppGetVideoTotal)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<ShortVideoTotalBean>, ShortVideoTotalBean>(new SimpleCallBack<ShortVideoTotalBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppGetVideoTotal,e.getCode(),e.getMessage());
                    }
                    @Override
                    public void onSuccess(ShortVideoTotalBean item) {
                        tv_dianzan_num.setText(String.valueOf(item.getSupport_num()));
                        tv_soucang_num.setText(String.valueOf(item.getCollect_num()));
                        tv_look_num.setText(String.valueOf(item.getNews_num()));
                    }
                }){});
    }
    //删除
    private void httpDel(String news_id){
        // Deletes one video by id. On success the totals and page 1 are fetched again in the
        // initial-load state, so the list and counts reflect the deletion. If the server reports
        // no success, only a message is shown and the list is left as it is. Network errors are
        // only logged.
        EasyHttp.get(URL.Api_News_Delete)
                .params("news_id", news_id)
                .execute(new CallBackProxy<BaseAPI<MessageBean>,MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_Delete,e.getCode(),e.getMessage());
                    }
                    @Override
                    public void onSuccess(MessageBean item) {
                        if (item.isSuccess()){
                            Toast.makeText(getCtx(),"视频已删除",Toast.LENGTH_SHORT).show();
                            // STATE must be reset before httpList, because bindList reads it when
                            // the response arrives. Left at WHAT_DID_MORE, page 1 would go through
                            // UpdateData instead of setData.
                            STATE = WHAT_DID_LOAD_DATA;
                            PAGE = 1;
                            httpTotale();
                            httpList(ROWS,1);
                        }else {
                            Toast.makeText(getCtx(),"视频删除失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }){});
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Totals and page 1 are fetched again each time the screen resumes, so returning from
        // another screen shows current data. STATE and PAGE are reset to the initial load.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        httpTotale();
        httpList(ROWS,1);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
