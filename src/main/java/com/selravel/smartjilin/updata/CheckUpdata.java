package com.selravel.smartjilin.updata;

import android.app.Activity;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.update.UpdateBtnCallBack;
import com.example.moduletools.update.UpdateVersion;
import com.example.moduletools.update.VersionBean;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.model.BaseAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Update check of the legacy welcome screen, started once the permissions are granted. It asks the
 * same version service as the current welcome screen; when the server names a version, the update
 * dialog (UpdateVersion) offers it — a release marked mandatory leaves only "update" or "quit".
 * "Not now" just closes the dialog, the welcome screen goes on by itself.
 */
public class CheckUpdata {
    private static final String TAG = "CheckUpdata";
    private final Activity mActivity;

    public CheckUpdata(Activity activity) {
        mActivity = activity;
        check();
    }

    private void check() {
        EasyHttp.get(URL.Api_DmEdition_ExitUpdate)
                .params("edition_model", "android")
                .params("edition_inner_code", String.valueOf(AppUtil.getAppVersionCode(mActivity)))
                .execute(new CallBackProxy<BaseAPI<VersionBean>, VersionBean>(new SimpleCallBack<VersionBean>() {
                    @Override
                    public void onError(ApiException e) {
                        MyLog.e(TAG, "版本检查失败: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(VersionBean bean) {
                        if (bean == null || !bean.success || mActivity.isFinishing()) {
                            return;
                        }
                        new UpdateVersion(mActivity, bean).setUpdateBtnCallBack(new UpdateBtnCallBack() {
                            @Override
                            public void onCallBack() {
                                MyLog.i(TAG, "暂不更新");
                            }
                        });
                    }
                }) {
                });
    }
}
