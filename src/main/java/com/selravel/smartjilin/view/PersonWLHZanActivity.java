/*
 * Shows the signed-in member's list from the GetMyList endpoint in a pull-to-refresh list, ten
 * rows per request. init wires the title bar, the refresh and load-more listeners and the adapter,
 * then asks for page 1. Every request goes through httpList, whose callback passes the parsed
 * bean, or an empty bean on error, to bindList. Each caller sets the shared fields PAGE and STATE
 * before calling httpList, because bindList reads STATE when the response arrives to choose
 * between replacing the adapter's data and appending to it. Coming back from any screen opened
 * with request code 9001 reloads page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.PersonWLHCollectAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CollectWLHBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/*
* 我的点赞*/
public class PersonWLHZanActivity extends BaseActivity {
    private static final String TAG = "PersonWLHZanActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private PersonWLHCollectAdapter mPersonWLHCollectAdapter;

    /**
     * Page size, sent as the rows parameter on every request and never changed here.
     */
    private int ROWS = 10;
    /**
     * Page of the latest request. Refresh and a return with 9001 reset it to 1, load-more adds 1,
     * and an empty load-more response takes that 1 back off, so the next load-more asks for the
     * same page again.
     */
    public int PAGE = 1;
    /**
     * The three STATE values. Load-data and refresh share one branch in bindList, so they differ
     * only in which caller set them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Tells bindList which request the next response answers: first load and refresh go to
     * setData, load-more goes to UpdateData.
     */
    public int STATE = WHAT_DID_LOAD_DATA;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        // The first response takes the first-load branch in bindList.
        STATE = WHAT_DID_LOAD_DATA;

        titleBar.setTitle("雾凇号-我的点赞");
        // Only the left button acts, closing this screen; title and right clicks are ignored.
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

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // STATE and PAGE are set before the request, so bindList treats the response as a
                // refresh and replaces the list rather than appending to it.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);

            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends any pull-to-refresh animation before the load-more request starts.
                refreshLayout.finishRefresh();
                //记录页数
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });


        // The adapter has to exist before the first response, because bindList calls setData on
        // it.
        bindListLoad();
        // Passes a literal 1, which matches the starting value of PAGE.
        httpList(ROWS, 1);
    }

    private void bindListLoad() {
        //适配滑动
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts from an empty CollectWLHBean, so the list shows nothing until the
        // first response is bound.
        mPersonWLHCollectAdapter = new PersonWLHCollectAdapter(new CollectWLHBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonWLHCollectAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        // With nested scrolling off, the RecyclerView does not pass its scrolling to a
        // nested-scrolling parent.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);

        //监听点击
        mPersonWLHCollectAdapter.setOnClickListener(new PersonWLHCollectAdapter.OnClickListener() {
            @Override
            public void onClick(View item, CollectWLHBean.RowsBean rowsBean, int position) {
                //准备参数
                Bundle bundle = new Bundle();
                // Every click target gets the same url, NewsID and NewsSummary extras. The member
                // branch adds MEMBER_ID_WL on top of these.
                bundle.putString("url", rowsBean.getNews_address_s());
                bundle.putInt("NewsID", rowsBean.getNews_id());
                bundle.putString("NewsSummary", rowsBean.getNews_summary());
                // The whole item and the video image both open WebWLHActivity, and the avatar and
                // source name open WLHPersonActivity. All of them use request code 9001, so coming
                // back reloads this list. Clicks on any other view id do nothing.
                switch (item.getId()) {
                    case R.id.item_click://item点击进入详情
                        ActivityUtil.startActivityForResult(getAct(), WebWLHActivity.class, 9001, bundle, false);
                        break;
                    case R.id.iv_img_video:
                        MyLog.i(TAG, "点击视频");
                        ActivityUtil.startActivityForResult(getAct(), WebWLHActivity.class, 9001, bundle, false);
                        break;
                    case R.id.iv_tx:
                    case R.id.tv_from:
                        MyLog.i(TAG, "进入雾凇号主页");
                        bundle.putInt("MEMBER_ID_WL", rowsBean.getMember_id_wl());
                        ActivityUtil.startActivityForResult(getAct(), WLHPersonActivity.class, 9001, bundle, false);
                        break;
                }
            }
        });
    }


    /*
     * 获取列表
     * */
    private void httpList(final int ROWS, final int PAGE) {
        // Inside this method ROWS and PAGE are the parameters, not the fields of the same names.
        // The member_id comes from the user data held by ProjectApp.
        EasyHttp.get(URL.Api_CoreSupportWl_GetMyList)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<CollectWLHBean>, CollectWLHBean>(new SimpleCallBack<CollectWLHBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // On failure an empty bean is bound. A failed first load or refresh
                        // therefore clears the list, and a failed load-more goes down the no-rows
                        // path: PAGE is stepped back and the footer shows no more data.
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportWl_GetMyList, e.getCode(), e.getMessage());
                        bindList(new CollectWLHBean());
                    }

                    @Override
                    public void onSuccess(CollectWLHBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    //绑定列表
    private void bindList(CollectWLHBean response) {
        try {
            // Example: a load-more for page 3 that returns rows appends them. If rows are null or
            // empty, PAGE goes back to 2, STATE becomes the first-load value and the footer is
            // marked as having no more data.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        // Clearing the no-more-data flag on every first load or refresh lets
                        // load-more run again after an earlier end of list.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mPersonWLHCollectAdapter.setData(response);
                    break;
                case WHAT_DID_MORE:
                    if (response.getRows() == null || response.getRows().size() <= 0) {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();//没有数据返回
                        break;
                    }
                    refreshLayout.finishLoadMore();
                    mPersonWLHCollectAdapter.UpdateData(response);
                    break;
            }
        } catch (Exception E) {
            MyLog.i(TAG, "bindList绑定失败:" + E.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a screen opened with 9001 reloads the list from page 1 as a
        // refresh.
        if (requestCode == 9001) {
            STATE = WHAT_DID_REFRESH;
            PAGE = 1;
            httpList(ROWS, PAGE);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_wlh_collect;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
