/*
 * A settings screen that shows the app version and cache size, with rows to clear caches, check
 * for updates, open three agreement pages in WebActivity and open the permission screen. The cache
 * and update rows first change a label, then post a delayed Runnable on a Handler kept in mHandler
 * and mRunnable, so the refresh or the real work follows the label change. The update check calls
 * getVersion, which sends an EasyHttp GET and keeps the subscription in disposable. onDestroy
 * removes the stored runnable.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.update.UpdateBtnCallBack;
import com.example.moduletools.update.UpdateVersion;
import com.example.moduletools.update.VersionBean;
import com.example.moduletools.utils.APKVersionCodeUtils;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.DataCleanManager;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.GlideCacheUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class PersonSyetmeMainActivity extends BaseActivity {
    private static final String TAG = PersonSyetmeMainActivity.class.getSimpleName();
    /**
     * This holds the subscription of the latest version-check request and is reassigned on each
     * check.
     */
    Disposable disposable;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rel_cache)
    RelativeLayout rel_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.rel_up)
    RelativeLayout rel_up;
    @BindView(R.id.iv_dd)
    ImageView iv_dd;

    @BindView(R.id.rel_yhxy)
    RelativeLayout rel_yhxy;
    @BindView(R.id.rel_syxy)
    RelativeLayout rel_syxy;
    @BindView(R.id.rel_ysxy)
    RelativeLayout rel_ysxy;
    @BindView(R.id.rel_yssz)
    RelativeLayout rel_yssz;

    /**
     * The cache and update rows share these two fields. Each click replaces both, so they hold the
     * most recently posted task, which onDestroy cancels.
     */
    Handler mHandler;
    Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }
            @Override
            public void onTitleClick(View view) {}
            @Override
            public void onRightClick(View view) {}
        });


        rel_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除图片磁盘缓存
                GlideCacheUtil.getInstance().clearImageDiskCache(getCtx());
                //清除图片所有缓存
                GlideCacheUtil.getInstance().clearImageAllCache(getCtx());
                //清除缓存
                DataCleanManager.clearAllCache(getCtx());

                // The label shows that clearing is in progress and an icon appears. After 2000 ms
                // the runnable removes the icon and shows the recomputed cache size; if reading
                // the size throws, the label keeps the in-progress text.
                tv_cache.setText("正在清除...");
                iv_dd.setImageResource(R.mipmap.icon_cache_dd);

                mHandler = new Handler();
                mRunnable = new Runnable() {
                    public void run() {
                        iv_dd.setImageResource(0);
                        try {
                            //设置缓存内容
                            tv_cache.setText( DataCleanManager.getTotalCacheSize(getCtx()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                mHandler.postDelayed(mRunnable, 2000);
            }
        });

        // The cache size is shown once when the screen opens. An exception only prints a stack
        // trace and leaves the label as laid out.
        try {
            //设置缓存内容
            tv_cache.setText(DataCleanManager.getTotalCacheSize(getCtx()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_version.setText(APKVersionCodeUtils.getVerName(getCtx()));

        rel_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label switches to a checking message. 1000 ms later it is reset and
                // getVersion starts the request, so the label is already back before any response
                // arrives.
                tv_up.setText("正在检测...");
                mHandler = new Handler();
                mRunnable = new Runnable() {
                    public void run() {
                        tv_up.setText("检测更新");
                        getVersion();
                    }
                };
                mHandler.postDelayed(mRunnable, 1000);
            }
        });

        rel_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each agreement row opens WebActivity with a "url" string and IsShare set to 1.
                // The three rows differ only in which URL constant they pass.
                Bundle b = new Bundle();
                b.putString("url", URL.url_xy_6);
                b.putInt("IsShare",1);
                ActivityUtil.startActivity(getAct(), WebActivity.class,b,false);
            }
        });
        rel_syxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("url", URL.url_xy_2);
                b.putInt("IsShare",1);
                ActivityUtil.startActivity(getAct(), WebActivity.class,b,false);
            }
        });
        rel_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("url", URL.url_xy_3);
                b.putInt("IsShare",1);
                ActivityUtil.startActivity(getAct(), WebActivity.class,b,false);
            }
        });
        rel_yssz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyLog.i(TAG,"点击隐私设置");
                // This opens the permission screen with request code 9001 and no extras.
                // onActivityResult here only delegates to the superclass, so the result is not
                // read.
                ActivityUtil.startActivityForResult(getAct(), PersonSyetmeAgreementActivity.class,9001,null,false);

            }
        });
    }

    //回调数据处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检测版本信息
     */
    private void getVersion() {
        // The request sends edition_model "android" and the installed version code as a string;
        // for example, version code 12 is sent as "12". The proxy is typed to read a BaseAPI
        // wrapper and hand its VersionBean to the callback.
        disposable = EasyHttp.get(URL.Api_DmEdition_ExitUpdate)
                .params("edition_model", "android")
                .params("edition_inner_code", String.valueOf(AppUtil.getAppVersionCode(getCtx())))
                .execute(new CallBackProxy<BaseAPI<VersionBean>, VersionBean>(new SimpleCallBack<VersionBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmEdition_ExitUpdate, e.getCode(), e.getMessage());
                        // Every error is logged through LocalConfig. Only code 2000 also shows the
                        // up-to-date toast; any other code gives the user no message.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), "您当前的版本已经是最新版本了!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onSuccess(VersionBean dataBean) {
                        // When success is true, UpdateVersion is constructed with the bean, and
                        // its cancel callback only logs. When success is false, the up-to-date
                        // toast is shown.
                        if (dataBean.success) {
                            new UpdateVersion(getCtx(), dataBean).setUpdateBtnCallBack(new UpdateBtnCallBack() {
                                @Override
                                public void onCallBack() {
                                    MyLog.i(TAG, "取消更新");
                                }
                            });
                        } else {
                            Toast.makeText(getCtx(), "您当前的版本已经是最新版本了!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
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
        // mHandler stays null until a cache or update row is clicked. Otherwise the stored
        // runnable is removed, so it does not run against views after destruction.
        if(mHandler!=null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_sys_main;
    }
}
