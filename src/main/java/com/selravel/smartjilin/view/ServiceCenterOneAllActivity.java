/*
 * Shows every first-level service category in a four-column grid, and when one is tapped it
 * records a view count on the server before opening the second-level screen for it. init wires the
 * title bar's back button, builds the empty grid adapter in bindListLoad and then calls httpList,
 * whose success callback fills that same adapter. A tap hands the category id and name to
 * httpOneNum. Only when that count request succeeds does it put both values into a Bundle and
 * start ServiceCenterTwoActivity; a failed count is logged and the user stays here.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterOneAllAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ServiceCenterOneBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class ServiceCenterOneAllActivity extends BaseActivity {
    private static final String TAG = "ServiceCenterOneAllActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    /**
     * Created in bindListLoad and filled later by httpList's success callback, so it stays null
     * until bindListLoad has run.
     */
    private ServiceCenterOneAllAdapter mHomeServiceCenterOneAllAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_server_one_all;
    }

    @Override
    public void init() {
        // Only the left button does anything: it closes this screen through ActivityUtil. Title
        // and right clicks are left empty.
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
        // Order matters: httpList's callback calls setData on the adapter that bindListLoad
        // creates, so the adapter must exist before any response can arrive.
        bindListLoad();
        httpList();
    }

    /**
     * 加载网格
     */
    private void bindListLoad()
    {
        //对象
        mHomeServiceCenterOneAllAdapter = new ServiceCenterOneAllAdapter(new ServiceCenterOneBean(), getCtx(), 1);
        // The adapter is built around an empty ServiceCenterOneBean, so the grid can be attached
        // before any data exists.
        rv_list.setAdapter(mHomeServiceCenterOneAllAdapter);
        rv_list.setLayoutManager(new FullyGridLayoutManager(getCtx(), 4));
        //item点击
        mHomeServiceCenterOneAllAdapter.setOnClickListener(new ServiceCenterOneAllAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterOneBean.RowsBean model, int postion) {
                MyLog.i(TAG, "点击服务" + postion);
                // The numeric id is turned into a String because both the request parameter and
                // the later Bundle take strings.
                httpOneNum(String.valueOf(model.getSERVICE_LEVEL1_ID()),model.getSERVICE_LEVEL1_NAME());
            }
        });
    }

    /**
     * 请求网格数据
     */
    private void httpList()
    {
        // Asks for page 1 with 1000 rows, so the whole category list comes back in one response
        // and no paging is set up on this screen.
        EasyHttp.get(URL.Api_ServiceLevel1_AppGetList)
                .params("rows", "1000")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<ServiceCenterOneBean>, ServiceCenterOneBean>(new SimpleCallBack<ServiceCenterOneBean>() {
                    // On failure the grid keeps whatever it held, and only the error code and
                    // message are logged.
                    @Override
                    public void onError(ApiException e)
                    {
                        LocalConfig.HttpLogErr(URL.Api_ServiceLevel1_AppGetList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ServiceCenterOneBean result)
                    {
                        //赋值
                        mHomeServiceCenterOneAllAdapter.setData(result);
                    }
                }) {
                });
    }

    /**
     * 点击服务请求
     */
    public void httpOneNum(String service_id,String service_name)
    {
        HashMap<String, String> hashMap = new HashMap<>();
        // The server reads the category id under the key service_level1_id.
        hashMap.put("service_level1_id", service_id);

        EasyHttp.get(URL.Api_ServiceLevel1_AddViewNum)
                .params(hashMap)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        // Unlike httpList, this logs through the overload that also takes the
                        // context; no navigation follows a failure.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_ServiceLevel1_AddViewNum, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean result)
                    {
                        MyLog.i(TAG, "增加一级分类点击计数" + result.isSuccess());
                        // The keys serviceLevel1Id and serviceLevel1Name are the ones
                        // ServiceCenterTwoActivity.init reads back from the intent extras.
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceLevel1Id", service_id);
                        bundle.putString("serviceLevel1Name", service_name);
                        ActivityUtil.startActivity(getAct(), ServiceCenterTwoActivity.class, bundle, false);
                    }
                }) {
                });
    }

    /**
     * This and the other lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
