/*
 * A privacy-settings screen where tapping a row requests location, camera, photo or phone-call
 * permission, plus a recommendation switch that cannot stay on. init wires the title bar's back
 * button, each row's click to its own permission helper, and the switch's listener. Each helper
 * shows a toast only when every requested permission is granted; a denial gives no feedback. The
 * layout comes from getContentViewResId, and the matching _ViewBinding class fills the annotated
 * fields.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.widget.EasySwitchButton;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.xuexiang.xutil.tip.ToastUtils;

public class PersonSyetmeAgreementActivity extends BaseActivity {
    private static final String TAG = PersonSyetmeAgreementActivity.class.getSimpleName();

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rel_wz)
    RelativeLayout rel_wz;
    @BindView(R.id.rel_camera)
    RelativeLayout rel_camera;
    @BindView(R.id.rel_photo)
    RelativeLayout rel_photo;
    @BindView(R.id.rel_call)
    RelativeLayout rel_call;
    /**
     * This switch's listener forces it back off whenever it is turned on.
     */
    @BindView(R.id.esb_button_tj)
    EasySwitchButton esb_button_tj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title-bar button closes this screen through ActivityUtil, using the
                // current activity.
                ActivityUtil.finishActivity(getAct());
            }
            @Override
            public void onTitleClick(View view) {}
            @Override
            public void onRightClick(View view) {}
        });

        rel_wz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocations(v);
            }
        });
        rel_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCamera(v);
            }
        });
        rel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhoto(v);
            }
        });
        rel_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCall(v);
            }
        });

        esb_button_tj.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View view, boolean isOpened) {
                // Turning the switch on shows a toast saying personalised recommendation is not
                // ready yet and news is ordered by time. setStatus(false) then flips the switch
                // back, so it can only rest in the off state. Turning it off does nothing.
                if(isOpened){
                    Toast.makeText(getCtx(),"目前个性化推荐正在完善，无法开启，当前新闻全部按时间排序!",Toast.LENGTH_SHORT).show();
                    esb_button_tj.setStatus(false);
                }
            }
        });
    }

    /**
     * 获取位置信息权限
     */
    private void getLocations(View v) {
        // The false flag is passed to PermissionHelper.requestLocation unchanged. The callback's
        // second argument is ignored, so a partial or full denial ends silently.
        PermissionHelper.requestLocation(getAct(), false, (isAllGranted, permissionsDenied) -> {
            if (isAllGranted) {
                ToastUtils.toast("您已获得该权限，可以在相关功能使用了!");
            }
        });
    }

    /**
     * 获取摄像头权限
     */
    private void getCamera(View v) {
        // This follows the location pattern: a toast appears only when everything is granted, and
        // nothing happens otherwise.
        PermissionHelper.requestCameraOnly(getAct(), (isAllGranted, permissionsDenied) -> {
            if (isAllGranted) {
                ToastUtils.toast("您已获得该权限，可以在相关功能使用了!");
            }
        });
    }

    /**
     * 获取照片权限
     */
    private void getPhoto(View v) {
        // This has the same grant-only toast as the camera and location rows.
        PermissionHelper.requestPhotoOnly(getAct(), (isAllGranted, permissionsDenied) -> {
            if (isAllGranted) {
                ToastUtils.toast("您已获得该权限，可以在相关功能使用了!");
            }
        });
    }
    /**
     * 获取拨打电话权限
     */
    private void getCall(View v) {
        // This has the same grant-only toast; the v parameter of these helpers is never read.
        PermissionHelper.requestCallPhonePermission(getAct(), (isAllGranted, permissionsDenied) -> {
            if (isAllGranted) {
                ToastUtils.toast("您已获得该权限，可以在相关功能使用了!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        // This layout must contain every id bound for this class, or the binding constructor
        // throws when the screen opens.
        return R.layout.activity_person_sys_agr;
    }
}
