/*
 * Shows the signed-in user's stored company, department and name as read-only text, with a
 * title-bar back action that closes the page. All values are read once in init from ProjectApp
 * user data; nothing is refreshed afterwards.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;

/**
 * 工作认证信息展示页
 */
public class PersonRZGZRZInfoActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_n_ssdw)
    TextView tv_n_ssdw;
    @BindView(R.id.tv_n_ssbm)
    TextView tv_n_ssbm;
    @BindView(R.id.tv_n_zsxm)
    TextView tv_n_zsxm;

    private static final String TAG = "TestActivity";


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_gzrz_info;
    }

    @Override
    public void init() {
        // Any exception thrown while wiring the title bar or filling the labels is printed and
        // swallowed, so the page may open with some labels left empty.
        try {
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    ActivityUtil.finishActivity(getAct());
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {

                }
            });

            //设置单位名称
            tv_n_ssdw.setText(ProjectApp.getInstance().getUserData().getMEMBER_COMPANY());
            //设置部门名称
            tv_n_ssbm.setText(ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT());
            //设置真实姓名
            tv_n_zsxm.setText(StringUtils.checkName(ProjectApp.getInstance().getUserData().getMEMBER_NAME()));

        } catch (Exception e) {
            e.printStackTrace();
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
