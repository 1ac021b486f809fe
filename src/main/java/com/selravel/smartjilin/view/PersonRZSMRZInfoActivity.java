/*
 * Shows the logged-in user's stored real name and ID number, each passed through
 * StringUtils.checkName or checkCard before display, with a back arrow that finishes the screen.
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

public class PersonRZSMRZInfoActivity extends BaseActivity {
    private static final String TAG ="PersonRZSMRZInfoActivity" ;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    //真实姓名
    @BindView(R.id.tv_n_zsxm)
    TextView tv_n_zsxm;
    //身份证号
    @BindView(R.id.tv_n_sfzh)
    TextView tv_n_sfzh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Any exception while setting the listener or reading user data is printed and not
        // rethrown. The screen still opens, and whatever text was not set stays as the layout left
        // it.
        try {
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    ActivityUtil.finishActivity(getAct());
                }

                @Override
                public void onTitleClick(View view) {

                }

                @Override
                public void onRightClick(View view) {

                }
            });

            // Both values come from ProjectApp's current user data at init time, so later changes
            // to that data are not shown until the screen is opened again.
            tv_n_zsxm.setText(StringUtils.checkName(ProjectApp.getInstance().getUserData().getMEMBER_NAME()));
            tv_n_sfzh.setText(StringUtils.checkCard(ProjectApp.getInstance().getUserData().getMEMBER_SFZ()));


        }catch (Exception e){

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


    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_smrz_info;
    }
}
