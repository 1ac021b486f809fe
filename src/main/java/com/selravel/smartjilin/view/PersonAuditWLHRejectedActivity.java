/*
 * Shows a paged list of rejected-audit records for the news item named by the NewsID extra. init
 * wires the title bar, pull-to-refresh and load-more, picks a check code from the user's role,
 * binds the adapter and then requests page 1. httpList sends a GET with rows, page, news id and
 * check code, and both its success and error paths end in bindList. bindList reads the shared
 * STATE field, set just before each request, to decide whether the response replaces the adapter's
 * data or is appended to it. A tapped photo grid opens a preview once camera permission is
 * granted.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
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

public class PersonAuditWLHRejectedActivity extends BaseActivity implements
        BGANinePhotoLayout.Delegate{

    private static final String TAG = "PersonAuditWLHRejectedActivity";
    /**
     * Adapter created once in bindListLoad with an empty bean, then filled by bindList through
     * setData (replace) or UpdateData (append).
     */
    private PersonAuditWLHRejectedItem mPersonAuditWLHRejectedItem;
    /**
     * Photo layout of the last tap, kept so the permission callback in photoPreviewWrapper can
     * read its items and clicked position.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private String NewsID;
    /**
     * Check code chosen from the user's role in init and sent as news_check on every page request.
     */
    private String search_news_check;
    //请求code
    private static final int PRC_PHOTO_PREVIEW = 1;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private int ROWS = 10;//每页显示的条数
    /**
     * Page to request next. Load-more raises it before the request and bindList lowers it again
     * when that page comes back empty, so it stays on the last page that had rows: if page 3 is
     * empty, PAGE returns to 2 and the next load-more asks for 3 again.
     */
    public int PAGE = 1;//页码

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Written by the refresh and load-more listeners just before httpList and read by bindList
     * when the answer arrives, which is how one response path tells the three cases apart.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_rejected_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        MyLog.i(TAG,"当前账号审核身份"+ProjectApp.getInstance().getUserData().getMEMBER_GROUP_ID());

        // The list is scoped to this extra, which is sent as news_id with every request.
        NewsID = getIntent().getExtras().getString("NewsID");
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
                // A refresh always restarts from page 1 so the adapter's data is rebuilt from the
                // top.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any running refresh indicator is closed before the page is advanced and the next
                // page requested.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // Role IDs 4, 5 and 6 each map to a fixed check code; any other role falls to the default
        // branch.
        switch (ProjectApp.getInstance().getUserData().getROLE_ID()){
            case 4:
                search_news_check = "1151";
                break;
            case 5:
                search_news_check = "1251";
                break;
            case 6:
                search_news_check = "1351";
                break;
            default:
                search_news_check = "";
                break;
        }
        // The adapter must exist before the first request; otherwise setData in bindList would
        // throw and the catch there would only log it.
        bindListLoad();
        // STATE still holds its initial WHAT_DID_LOAD_DATA here, so this first page replaces the
        // empty placeholder bean.
        httpList(ROWS,1);
    }

    private void bindListLoad(){
        // Starts from an empty bean so the list can be shown before any data arrives.
        mPersonAuditWLHRejectedItem = new PersonAuditWLHRejectedItem(new PersonAuditRejectedBean(),getCtx(), 1);
        rv_list.setAdapter(mPersonAuditWLHRejectedItem);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2,
                ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        //layoutManager的设置
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
    }

    /**
     * 请求
     * @param Row 每页显示条数
     *@param Page 当前页数
     */
    private void httpList(int Row,int Page){
        EasyHttp.get(URL.Api_DmExamineWl_GetList)
                .params("rows", String.valueOf(Row))
                .params("page", String.valueOf(Page))
                .params("news_id", String.valueOf(NewsID))
                .params("news_check", search_news_check)
                .execute(new CallBackProxy
                        <BaseAPI<PersonAuditRejectedBean>, PersonAuditRejectedBean>(new SimpleCallBack<PersonAuditRejectedBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An empty bean is still passed on so the refresh or load-more indicator
                        // gets closed; in the load-more state its missing rows roll PAGE back and
                        // mark the list as having no more data.
                        LocalConfig.HttpLogErr(URL.Api_DmExamineWl_GetList,e.getCode(),e.getMessage());
                        bindList(new PersonAuditRejectedBean());
                    }

                    @Override
                    public void onSuccess(PersonAuditRejectedBean t) {
                        bindList(t);
                    }
                }) {
                });
    }

    /**
     * 数据填充
     */
    private void bindList(PersonAuditRejectedBean mPersonAuditRejectedBean) {
        try {
            // States 0 and 1 (first load, refresh) go through setData. State 2 (load more) goes
            // through UpdateData only when rows came back.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//重新开始加载更多新数据
                    }
                    mPersonAuditWLHRejectedItem.setData(mPersonAuditRejectedBean);
                    break;
                case WHAT_DID_MORE:
                    // A null or empty row list means the requested page is past the end.
                    if (mPersonAuditRejectedBean.getRows() != null && mPersonAuditRejectedBean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonAuditWLHRejectedItem.UpdateData(mPersonAuditRejectedBean);
                    } else {
                        // Resetting STATE means a later response that arrives without a new
                        // listener call is treated as a replacing load, not an append.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }catch (Exception e){
            // Any exception while binding is only logged, so the screen stays as it was.
            MyLog.i(TAG, "bindList绑定失败:"+e.getMessage());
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
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The layout is stored before the permission request because the grant callback runs later
        // and reads it from the field.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper(view);
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
    }



    private void photoPreviewWrapper(View view) {
        // No layout has been tapped yet, so there is nothing to preview.
        if (mCurrentClickNpl == null) {
            return;
        }
        // The preview opens only after the permission is granted; on denial nothing happens.
        PermissionHelper.requestCamera(getAct(), (isGranted, deniedPermissions) -> {
            if (isGranted) {
                // Images saved from the preview screen go to this folder under external storage.
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                        .saveImgDir(downloadDir); // 保存图片的目录

                // One item opens a single-photo preview; more than one opens the whole list at the
                // tapped index, e.g. tapping the third of five starts at position 2.
                if (mCurrentClickNpl.getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
                } else if (mCurrentClickNpl.getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData()) // 当前预览的图片路径集合
                            .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
                }
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }

}
