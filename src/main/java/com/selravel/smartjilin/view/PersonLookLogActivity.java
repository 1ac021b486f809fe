/*
 * Shows the member's browsing history as a paged list under the title "历史记录". Pages of ROWS items
 * are fetched with the member id and bound to a PersonCollectAdapter. Pull-to-refresh resets PAGE
 * to 1 and load-more increments it, and STATE records which of the two started the request so that
 * bindList either replaces the list or appends to it. Tapping a row opens a web screen chosen by
 * the item's NEWS_FROM value. The delete button asks for confirmation, deletes the record on the
 * server and then removes the row, and the iv_baohua view opens the item's ADVERT_YH_URL.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.PersonCollectAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CollectBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

public class PersonLookLogActivity extends BaseActivity {
  private static final String TAG = "PersonLookLogActivity";

  @BindView(R.id.titleBar)      TitleBar titleBar;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_list)       MaxRecyclerView  rv_list;

  private FullyLinearLayoutManager mFullyLinearLayoutManager;
  private PersonCollectAdapter mPersonCollectAdapter;

  /**
   * Sent as "rows" with every page request.
   */
  private int ROWS = 10;
  /**
   * Page numbers start at 1. The value goes up only on load-more and is rolled back when that page
   * comes back empty.
   */
  public  int PAGE = 1;
  private final int WHAT_DID_LOAD_DATA = 0;
  private final int WHAT_DID_REFRESH = 1;
  private final int WHAT_DID_MORE = 2;
  /**
   * Tells bindList how to apply the next response. 0 or 1 goes through setData; 2 goes through
   * UpdateData.
   */
  public  int STATE = WHAT_DID_LOAD_DATA;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_person_collect;
  }

  @Override
  public void init() {
    titleBar.setTitle("历史记录");
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {
        ActivityUtil.finishActivity(getAct());
      }
      @Override
      public void onTitleClick(View v) {}
      @Override
      public void onRightClick(View v) {}
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page and replaces the current rows.
        STATE = WHAT_DID_REFRESH;
        PAGE = 1;
        httpList(ROWS, PAGE);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Ends any refresh still in progress before moving on to the next page.
        refreshlayout.finishRefresh();
        PAGE++;
        STATE = WHAT_DID_MORE;
        httpList(ROWS, PAGE);
      }
    });
    // The adapter has to exist before the first response reaches bindList, so it is set up before
    // the first request. STATE is still 0 here, so that response replaces the list.
    bindListLoad();
    httpList(ROWS, PAGE);
  }


  private void bindListLoad() {
    mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
    // The adapter starts with an empty CollectBean until the first page arrives.
    mPersonCollectAdapter = new PersonCollectAdapter(new CollectBean(), getCtx(),1);
    rv_list.setAdapter(mPersonCollectAdapter);
    rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
    //禁止内容滑动，适用嵌套RecyclerView
    rv_list.setNestedScrollingEnabled(false);
    rv_list.setLayoutManager(mFullyLinearLayoutManager);

    // One listener serves all of a row's clickable views and branches on the id of the view that
    // was tapped.
    mPersonCollectAdapter.setOnClickListener(new PersonCollectAdapter.OnClickListener() {
      @Override
      public void onClick(View v, CollectBean.RowsBean bean, int id, int position) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
          case R.id.item_click:
            // 新闻列表点击
            MyLog.i(TAG, "点击列表");
            // 数据处理
            bundle.putString("url",         bean.getNEWS_ADDRESS_S());
            bundle.putInt("NewsID",         bean.getNEWS_ID());
            bundle.putString("NewsTitle",   bean.getNEWS_TITLE());
            bundle.putString("NewsImg",     bean.getNEWS_IMG());
            bundle.putString("NewsSummary", bean.getNEWS_SUMMARY());
            bundle.putInt("IsShare",        bean.getNEWS_SHARE_IS());
            bundle.putInt("IsComment",      bean.getNEWS_COMMENT_IS());

            // Only addresses longer than 5 characters open a page; null or shorter ones do
            // nothing. NEWS_FROM values not listed below, such as 4 or 7, also do nothing. For
            // example, NEWS_FROM 8 with a full url opens WebViedoActivity, and 10 opens
            // WebActivity.
            if (bean.getNEWS_ADDRESS_S() != null && bean.getNEWS_ADDRESS_S().length() > 5) {
              switch (bean.getNEWS_FROM()) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                  // 新闻详情页
                  MyLog.i(TAG, "打开新闻详情页");
                  bundle.putString("url", bean.getNEWS_ADDRESS_S());
                  ActivityUtil.startActivity(getAct(), WebNewsActivity.class, bundle, false);
                  break;
                case 8:
                  // 视频详情页
                  MyLog.i(TAG, "打开视频详情页");
                  bundle.putString("url", bean.getNEWS_ADDRESS_S());
                  ActivityUtil.startActivity(getAct(), WebViedoActivity.class, bundle, false);
                  break;
                case 9:
                  // 短视频详情页
                  MyLog.i(TAG, "打开短视频详情页");
                  bundle.putString("url", bean.getNEWS_ADDRESS_S());
                  ActivityUtil.startActivity(getAct(), WebShortViedoActivity.class, bundle, false);
                  break;
                case 10:
                  // 图集页
                  MyLog.i(TAG, "打开图集详情页");
                  bundle.putString("url", bean.getNEWS_ADDRESS_S());
                  ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                  break;
              }
            }
            break;
          case R.id.ib_open:
            // The record is deleted only after the user confirms. The lambda captures the row's
            // LOOK_ID and the position it had when it was tapped.
            DialogHelper.showConfirm(
                    getAct(),
                    getCtx().getResources().getString(R.string.dialog_warning),
                    "确认要删除此文的浏览记录吗?",
                    null,
                    () -> httpLookDel(bean.getLOOK_ID(), position)
            );
            break;
          case R.id.iv_baohua:
            MyLog.i(TAG, "点击报花");
            MyLog.i(TAG, "打开普通详情页");
            bundle.putString("url", bean.getADVERT_YH_URL());
            ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            break;
        }

      }
    });
  }

  /**
   * Deletes one history record by its id. On success the row is removed at the position passed in,
   * which is the position captured at click time.
   */
  private void httpLookDel(int id, int position) {
    GetRequest delete = EasyHttp.get(URL.Api_DmLookLog_Delete)
            .params("id", String.valueOf(id));
    delete.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

      @Override
      public void onError(ApiException e) {
        LocalConfig.HttpLogErr(URL.Api_DmLookLog_Delete, e.getCode(), e.getMessage());
        // Only error code 2000 shows its message to the user; other codes are only logged.
        if (e.getCode() == 2000){
          Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
      @Override
      public void onSuccess(MessageBean response) {
        mPersonCollectAdapter.removeData(position);
      }
    }) {
    });
  }

  /**
   * Requests one page of history for the current member. Both outcomes go through bindList, which
   * reads STATE to decide how the result is applied.
   */
  private void httpList(int rows, int page) {
    GetRequest getMyCollectList = EasyHttp.get(URL.Api_DmLookLog_AppGetDmLookLog)
            .params("rows", String.valueOf(rows))
            .params("page", String.valueOf(page))
            .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
    getMyCollectList.execute(new CallBackProxy<BaseAPI<CollectBean>, CollectBean>(new SimpleCallBack<CollectBean>() {
      @Override
      public void onError(ApiException e) {
        LocalConfig.HttpLogErr(URL.Api_News_AppList, e.getCode(), e.getMessage());
        // On failure an empty CollectBean goes through the same STATE handling as a real reply, so
        // the refresh or load-more indicator is still finished.
        bindList(new CollectBean());
      }

      @Override
      public void onSuccess(CollectBean t) {
        bindList(t);
      }
    }) {
    });
  }

  private void bindList(CollectBean t) {
    try {
      switch (STATE) {
        case WHAT_DID_LOAD_DATA:
        case WHAT_DID_REFRESH:
          // The view may already have been nulled by unbind if the reply arrives after the screen
          // has been torn down.
          if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
          }
          // The first page and refreshes go through setData; later pages go through UpdateData.
          mPersonCollectAdapter.setData(t);
          break;
        case WHAT_DID_MORE:
          // An empty page ends paging. For example, if load-more asks for page 3 and gets no rows,
          // PAGE goes back to 2 and "no more data" is set, so a later load-more would ask for page
          // 3 again.
          if (t.getRows() != null && t.getRows().size() > 0) {
            refreshLayout.finishLoadMore();
            mPersonCollectAdapter.UpdateData(t);
          } else {
            STATE = WHAT_DID_LOAD_DATA;
            PAGE--;
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
          break;
      }
    }catch (Exception e){
      // Any failure while binding, such as a null reply, is only logged, so the indicators may
      // keep showing.
      MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
    }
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
