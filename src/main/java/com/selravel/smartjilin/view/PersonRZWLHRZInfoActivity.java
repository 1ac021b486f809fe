/*
 * Shows the signed-in user's MEMBER_WL_* details read-only. The annotated fields are filled by
 * PersonRZWLHRZInfoActivity_ViewBinding, and init uses them to hook the title bar's left button to
 * closing the activity. init then copies five values from ProjectApp's user data into the text
 * views. Of those values, the name and two card-like values pass through StringUtils helpers
 * first.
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

public class PersonRZWLHRZInfoActivity extends BaseActivity {
  private static final String TAG = "TestActivity";
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.tv_n_wlhmc)
  TextView tv_n_wlhmc;
  @BindView(R.id.tv_n_ztmc)
  TextView tv_n_ztmc;
  @BindView(R.id.tv_n_yyzz)
  TextView tv_n_yyzz;
  @BindView(R.id.tv_n_frxm)
  TextView tv_n_frxm;
  @BindView(R.id.tv_n_frsfz)
  TextView tv_n_frsfz;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void init() {
    // If getUserData() returns null, the first getter call throws; the catch only prints it, so
    // the text views from that point on keep whatever the layout set.
    try {
      titleBar.setOnTitleBarListener(new OnTitleBarListener() {
        @Override
        public void onLeftClick(View view) {
          // The left button closes the screen through ActivityUtil; the title and right buttons do
          // nothing.
          ActivityUtil.finishActivity(getAct());
        }

        @Override
        public void onTitleClick(View view) {

        }

        @Override
        public void onRightClick(View view) {

        }
      });
      // The first two values are shown as stored; the next three go through checkCard or checkName
      // before display.
      tv_n_wlhmc.setText(ProjectApp.getInstance().getUserData().getMEMBER_WL_CODE());
      tv_n_ztmc.setText(ProjectApp.getInstance().getUserData().getMEMBER_WL_NAME());
      tv_n_yyzz.setText(StringUtils.checkCard(ProjectApp.getInstance().getUserData().getMEMBER_WL_YECODE()));
      tv_n_frxm.setText(StringUtils.checkName(ProjectApp.getInstance().getUserData().getMEMBER_WL_LEGAL()));
      tv_n_frsfz.setText(StringUtils.checkCard(ProjectApp.getInstance().getUserData().getMEMBER_WL_SFZ()));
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

  @Override
  public int getContentViewResId() {
    // The binding looks up ids in this layout, so every bound id must exist in it.
    return R.layout.activity_person_rz_wlhrz_info;
  }
}
