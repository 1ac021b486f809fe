/*
 * Shows a paged list of rejected audit records for one news item and lets the user preview photos
 * attached to them. init reads the NewsID extra and the user's role, wires the title bar and the
 * pull-to-refresh and load-more listeners, builds the adapter, then fetches page 1. httpList sends
 * the request, and bindList decides from STATE whether to replace the list, append to it or stop
 * paging. STATE and PAGE are shared by the listeners, the error callback and bindList, so each
 * listener sets them before it calls httpList. Photo taps reported through the nine-photo delegate
 * callback open a preview once the camera permission is granted.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonAuditRejectedBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

/**
 * 类描述： 驳回列表信息
 */
public class PersonAuditKhdRejectedActivity extends BaseActivity implements
        BGANinePhotoLayout.Delegate{

    private static final String TAG = "PersonAuditKhdRejectedActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    /**
     * ROWS is the page size sent as "rows". PAGE is the 1-based page number; load-more raises it,
     * and a failed or empty load-more steps it back so the next attempt asks for the same page
     * again.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    /**
     * STATE records which kind of request is in flight, so bindList and onError know whether to
     * replace or append rows and which indicator to stop.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    private PersonAuditKhdRejectedItem mPersonAuditKhdRejectedItem;

    /**
     * NewsID comes from the "NewsID" extra and is sent as news_id; search_news_check is chosen
     * from the user's role in init and sent as news_check.
     */
    private String NewsID;
    private String search_news_check;

    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * Holds the photo layout tapped last, because the permission callback runs later and must know
     * which images to preview.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        MyLog.i(TAG, "当前账号审核身份" + ProjectApp.getInstance().getUserData().getMEMBER_GROUP_ID());

        //获取值
        NewsID = getIntent().getExtras().getString("NewsID");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // A refresh restarts from page 1, and the state makes bindList replace the whole
                // list instead of appending to it.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Any running refresh is ended first; PAGE is raised before the request, so it
                // asks for the next page, for example 1 becomes 2.
                refresh.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // Role 4 and role 5 each map to one fixed news_check value; every other role sends an
        // empty news_check.
        int role_id = ProjectApp.getInstance().getUserData().getROLE_ID();
        switch (role_id){
            case 4:
                search_news_check = "1251";
                break;
            case 5:
                search_news_check = "1351";
                break;
            default:
                search_news_check = "";
                break;
        }

        // The adapter must exist before the first response arrives, because bindList writes into
        // it. The first call passes page 1 directly while STATE is still WHAT_DID_LOAD_DATA, so
        // its result replaces the empty bean.
        bindListLoad();
        httpList(ROWS, 1);
    }


    /**
     * 初始化列表
     */
    private void bindListLoad() {
        // The adapter starts with an empty bean, so the list shows nothing until the first
        // response is bound.
        mPersonAuditKhdRejectedItem = new PersonAuditKhdRejectedItem(new PersonAuditRejectedBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonAuditKhdRejectedItem);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2,
                ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
    }

    /**
     * 列表获取 http
     */
    private void httpList(int rows, int page) {

        // A GET request with all four values sent as strings; String.valueOf turns a null NewsID
        // into the text "null". The proxy unwraps the BaseAPI envelope, so the callbacks receive
        // the PersonAuditRejectedBean itself.
        EasyHttp.get(URL.Api_DmExamine_GetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("news_id", String.valueOf(NewsID))
                .params("news_check", search_news_check)
                .execute(new CallBackProxy<BaseAPI<PersonAuditRejectedBean>, PersonAuditRejectedBean>(new SimpleCallBack<PersonAuditRejectedBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmExamine_GetList, e.getCode(), e.getMessage());
                        // A failed request stops the refresh or load-more indicator but keeps the
                        // shown list and leaves paging enabled.
                        if (STATE == WHAT_DID_MORE) {
                            // Undoing the increment keeps PAGE on the last page that loaded, for
                            // example a failed request for page 3 leaves PAGE at 2, so the next
                            // load-more asks for page 3 again.
                            PAGE--;
                            refreshLayout.finishLoadMore(false);
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(PersonAuditRejectedBean bean) {
                        // How the bean is used depends on STATE, which bindList reads.
                        bindList(bean);
                    }
                }) {
                });
    }

    /**
     * 列表绑定
     */
    private void bindList(PersonAuditRejectedBean bean) {
        try {
            // The load and refresh states share one branch: stop the refresh indicator, re-enable
            // load-more, then pass the bean to setData. Only WHAT_DID_MORE pages go through
            // UpdateData.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mPersonAuditKhdRejectedItem.setData(bean);
                    break;
                case WHAT_DID_MORE:
                    // A null or empty rows list on load-more means there are no more pages: PAGE
                    // steps back, for example from 4 to 3, STATE returns to WHAT_DID_LOAD_DATA,
                    // and the footer shows no-more-data until a refresh calls resetNoMoreData.
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonAuditKhdRejectedItem.UpdateData(bean);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Any exception while binding, such as one from a null bean, is caught and only
            // logged, so the activity keeps running.
            MyLog.i(TAG, "bindList绑定失败:" + ex.getMessage());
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_rejected_list;
    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The tapped layout is stored before the permission request, because the permission
        // callback reads it.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper(view);
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
    }

    private void photoPreviewWrapper(View v) {
        if (mCurrentClickNpl == null) {
            return;
        }
        // The preview opens only when the callback reports the permission as granted (b is true);
        // images saved from the preview go to BGAPhotoPickerDownload under external storage.
        PermissionHelper.requestCamera(getAct(),(b,s)->{
                    if (b) { // 图片浏览功能
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                        .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

                // A single image is previewed on its own; a larger set is passed whole and opens
                // at the tapped image's index.
                if (mCurrentClickNpl.getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
                } else if (mCurrentClickNpl.getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                            .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
                }
                startActivity(photoPreviewIntentBuilder.build());
                }
        });
    }


}
