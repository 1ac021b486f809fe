/*
 * Read-only screen that shows the logged-in member's reporter certificate number. The number is
 * taken from the app's stored user data and formatted by StringUtils.checkJZZ. The title bar's
 * left button closes the screen, and its other two handlers do nothing.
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
 *      @description 个人认证认证信息查看Activity
 */
public class PersonRZJZRZInfoActivity extends BaseActivity
{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_n_jzzh)
    TextView tv_n_jzzh;
    private static final String TAG = "PersonRZJZRZInfoActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init()
    {
        // Any exception while wiring the title bar or reading the user data is printed and
        // swallowed. The screen stays open, with the number field left unset if the failure came
        // first.
        try {
            titleBar.setOnTitleBarListener(new OnTitleBarListener()
            {
                @Override
                public void onLeftClick(View view)
                {
                    ActivityUtil.finishActivity(getAct());
                }

                @Override
                public void onTitleClick(View view)
                {

                }

                @Override
                public void onRightClick(View view)
                {

                }
            });
            // Uses the stored user data as it is at this moment, so the value is only refreshed
            // when init runs again.
            tv_n_jzzh.setText(StringUtils.checkJZZ(ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_NUM()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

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

    @Override
    public int getContentViewResId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_person_rz_jzrz_info;
    }
}
