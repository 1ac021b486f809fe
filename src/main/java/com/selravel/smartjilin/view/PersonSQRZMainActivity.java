/*
 * Shows the signed-in member's five verification statuses on one screen and decides what a tap on
 * each row does. init wires the back button and asks LocalConfig for person data; the
 * PersonDataCallBack then reads the result from ProjectApp's user data. If the data is missing or
 * the member id is 0, the user is sent to LoginActivity; otherwise initRZ fetches again and the
 * five init methods each map one check code to a label, a colour and a click listener. Rejected
 * rows open dialogBH, whose confirm relaunches the matching form. Every launch uses request code
 * 9001, which onActivityResult turns into a full reload through init.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.LocalConfig;

public class PersonSQRZMainActivity extends BaseActivity {
    /**
     * Log tag; it is used only by the log call in onActivityResult.
     */
    private static final String TAG = "PersonSQRZActivity";

    /**
     * Bound by PersonSQRZMainActivity_ViewBinding. Each rel_* field is a tappable row and each
     * tv_*_zt field is that row's status label. These fields are null until binding runs and again
     * after unbind, so the init methods must only run while the activity is bound.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rel_smrz_set)
    RelativeLayout rel_smrz_set;
    @BindView(R.id.tv_smrz_zt)
    TextView tv_smrz_zt;
    @BindView(R.id.rel_gzrz_set)
    RelativeLayout rel_gzrz_set;
    @BindView(R.id.tv_gzrz_zt)
    TextView tv_gzrz_zt;
    @BindView(R.id.rel_cznlzm_set)
    RelativeLayout rel_cznlzm_set;
    @BindView(R.id.tv_cznlzm_zt)
    TextView tv_cznlzm_zt;
    @BindView(R.id.rel_jzrz_set)
    RelativeLayout rel_jzrz_set;
    @BindView(R.id.tv_jzrz_zt)
    TextView tv_jzrz_zt;
    @BindView(R.id.rel_wlh_set)
    RelativeLayout rel_wlh_set;
    @BindView(R.id.tv_wlh_zt)
    TextView tv_wlh_zt;

    /**
     * Adds nothing beyond the superclass; the rows are filled in by init, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_main;
    }

    @Override
    public void init() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left (back) button acts; title and right clicks are ignored.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        LocalConfig.getPersonInfo();
        // The callback decides between logging in again and building the rows once the person data
        // has arrived.
        LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
            @Override
            public void onPersonDataCallBack() {
                // A null user object or a MEMBER_ID of 0 is treated as an invalid session, and no
                // row is built in that case.
                if (ProjectApp.getInstance().getUserData() == null || ProjectApp.getInstance().getUserData().getMEMBER_ID() == 0) {
                    Toast.makeText(getCtx(), "您的账号纯在异常，请重新登录", Toast.LENGTH_SHORT).show();
                    ActivityUtil.startActivity(getAct(), LoginActivity.class, null, true);
                } else {
                    // The valid-session check runs first, which lets the init methods call
                    // getUserData() without their own null checks.
                    initRZ();
                }
            }
        });
    }

    private void initRZ() {
        // A second fetch with a second callback: the rows are only rendered after this response,
        // so one visit to the screen makes two getPersonInfo calls, the second issued from inside
        // the first callback.
        LocalConfig.getPersonInfo();
        LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
            @Override
            public void onPersonDataCallBack() {
                // The call order does not matter: the three rows that depend on identity status
                // read MEMBER_SFZ_CHECK straight from the user data, not from another row's label.
                initSMRZ();
                initGZRZ();
                initJZRZ();
                initCZNLRZ();
                initWLHRZ();
            }
        });
    }

    /**
     * Maps MEMBER_SFZ_CHECK to the first row. For example, code 3 gives "已驳回" in red, and a tap
     * opens dialogBH(1, MEMBER_SFZ_REJECT). Any value other than 1, 2 or 3, such as 0, falls to
     * default.
     */
    private void initSMRZ() {
        switch (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK()) {
            //1：认证中、2：已认证、3：已驳回、其他：未认证
            case 1:
                tv_smrz_zt.setText("认证中");
                // Red marks both in-review and rejected states, lime marks verified, and line_b
                // marks not started; the other four rows use the same scheme.
                tv_smrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_smrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "信息正在审核中", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                tv_smrz_zt.setText("已认证");
                tv_smrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.lime));
                rel_smrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A verified row opens the read-only info screen. Code 9001 makes the
                        // return trigger a reload.
                        ActivityUtil.startActivityForResult(getAct(), PersonRZSMRZInfoActivity.class, 9001, null, false);
                    }
                });
                break;
            case 3:
                tv_smrz_zt.setText("已驳回");
                tv_smrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_smrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBH(1, ProjectApp.getInstance().getUserData().getMEMBER_SFZ_REJECT());
                    }
                });
                break;
            default:
                tv_smrz_zt.setText("未认证");
                tv_smrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.line_b));
                rel_smrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A not-started row opens the same form that dialogBH case 1 opens on
                        // "重新认证".
                        ActivityUtil.startActivityForResult(getAct(), TxRzIdentityAuthActivity.class, 9001, null, false);
                    }
                });
                break;
        }
    }

    /**
     * Same mapping as initSMRZ but for MEMBER_WORK_CHECK. Its not-started path needs no identity
     * check, unlike the last three rows.
     */
    private void initGZRZ() {
        switch (ProjectApp.getInstance().getUserData().getMEMBER_WORK_CHECK()) {
            //1：认证中、2：已认证、3：已驳回、其他：未认证
            case 1:
                tv_gzrz_zt.setText("认证中");
                tv_gzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_gzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "信息正在审核中", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                tv_gzrz_zt.setText("已认证");
                tv_gzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.lime));
                rel_gzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivityForResult(getAct(), PersonRZGZRZInfoActivity.class, 9001, null, false);
                    }
                });
                break;
            case 3:
                tv_gzrz_zt.setText("已驳回");
                tv_gzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_gzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 2 selects PersonRZGZRZActivity inside dialogBH.
                        dialogBH(2, ProjectApp.getInstance().getUserData().getMEMBER_WORK_REJECT());
                    }
                });
                break;
            default:
                tv_gzrz_zt.setText("未认证");
                tv_gzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.line_b));
                rel_gzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivityForResult(getAct(), PersonRZGZRZActivity.class, 9001, null, false);
                    }
                });
                break;
        }
    }

    /**
     * Same mapping for MEMBER_REPORTER_CHECK, except that starting a new submission requires the
     * identity check to be complete.
     */
    private void initJZRZ() {
        switch (ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK()) {
            //1：认证中、2：已认证、3：已驳回、其他：未认证
            case 1:
                tv_jzrz_zt.setText("认证中");
                tv_jzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_jzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "信息正在审核中", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                tv_jzrz_zt.setText("已认证");
                tv_jzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.lime));
                rel_jzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivityForResult(getAct(), PersonRZJZRZInfoActivity.class, 9001, null, false);
                    }
                });
                break;
            case 3:
                tv_jzrz_zt.setText("已驳回");
                tv_jzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_jzrz_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBH(3, ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_REJECT());
                    }
                });
                break;
            default:
                tv_jzrz_zt.setText("未认证");
                tv_jzrz_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.line_b));
                // Only an SFZ code of exactly 2 unlocks the form. For example, SFZ = 1 (still in
                // review) with REPORTER = 0 shows "未认证", and a tap only shows the "complete
                // identity verification first" toast.
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2) {
                    rel_jzrz_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivityForResult(getAct(), PersonRZJZRZActivity.class, 9001, null, false);
                        }
                    });
                } else {
                    rel_jzrz_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getAct(), "您需要先完成实名认证", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Same mapping for MEMBER_CREATE_CHECK. Unlike the other rows, the verified state has no info
     * screen; a tap just shows a toast.
     */
    private void initCZNLRZ() {
        switch (ProjectApp.getInstance().getUserData().getMEMBER_CREATE_CHECK()) {
            //1：认证中、2：已认证、3：已驳回、其他：未认证
            case 1:
                tv_cznlzm_zt.setText("认证中");
                tv_cznlzm_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_cznlzm_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "信息正在审核中", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                tv_cznlzm_zt.setText("已认证");
                tv_cznlzm_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.lime));
                rel_cznlzm_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "您已通过认证", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 3:
                tv_cznlzm_zt.setText("已驳回");
                tv_cznlzm_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_cznlzm_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBH(4, ProjectApp.getInstance().getUserData().getMEMBER_CREATE_REJECT());
                    }
                });
                break;
            default:
                tv_cznlzm_zt.setText("未认证");
                tv_cznlzm_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.line_b));
                // Same identity gate as initJZRZ: the submit form opens only when MEMBER_SFZ_CHECK
                // is 2.
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2) {
                    rel_cznlzm_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivityForResult(getAct(), PersonRZCZNLRZActivity.class, 9001, null, false);
                        }
                    });
                } else {
                    rel_cznlzm_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getAct(), "您需要先完成实名认证", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Same mapping for MEMBER_WL_CHECK, again gating new submissions on MEMBER_SFZ_CHECK being 2.
     */
    private void initWLHRZ() {
        switch (ProjectApp.getInstance().getUserData().getMEMBER_WL_CHECK()) {
            //1：认证中、2：已认证、3：已驳回、其他：未认证
            case 1:
                tv_wlh_zt.setText("认证中");
                tv_wlh_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_wlh_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getAct(), "信息正在审核中", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                tv_wlh_zt.setText("已认证");
                tv_wlh_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.lime));
                rel_wlh_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivityForResult(getAct(), PersonRZWLHRZInfoActivity.class, 9001, null, false);
                    }
                });
                break;
            case 3:
                tv_wlh_zt.setText("已驳回");
                tv_wlh_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.red));
                rel_wlh_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 5 selects PersonRZWLHRZActivity inside dialogBH.
                        dialogBH(5, ProjectApp.getInstance().getUserData().getMEMBER_WL_REJECT());
                    }
                });
                break;
            default:
                tv_wlh_zt.setText("未认证");
                tv_wlh_zt.setTextColor(ContextCompat.getColor(getCtx(), R.color.line_b));
                // The rejected path above (case 3) skips this gate, so resubmitting after a
                // rejection does not re-check identity status.
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2) {
                    rel_wlh_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivityForResult(getAct(), PersonRZWLHRZActivity.class, 9001, null, false);
                        }
                    });
                } else {
                    rel_wlh_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getAct(), "您需要先完成实名认证", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows the rejection text con as a confirm dialog. i picks the form to reopen and must match
     * the numbers the init methods pass: 1 SFZ, 2 WORK, 3 REPORTER, 4 CREATE, 5 WL. The cancel
     * action is null, so cancelling only closes the dialog.
     */
    public void dialogBH(int i, String con) {
        DialogHelper.showConfirm(
                getAct(),
                "提示",
                con,
                "取消",
                "重新认证",
                null,
                () -> {
                    // An i outside 1–5 matches no case, so confirming does nothing.
                    switch (i) {
                        case 1:
                            ActivityUtil.startActivityForResult(getAct(), TxRzIdentityAuthActivity.class, 9001, null, false);
                            break;
                        case 2:
                            ActivityUtil.startActivityForResult(getAct(), PersonRZGZRZActivity.class, 9001, null, false);
                            break;
                        case 3:
                            ActivityUtil.startActivityForResult(getAct(), PersonRZJZRZActivity.class, 9001, null, false);
                            break;
                        case 4:
                            ActivityUtil.startActivityForResult(getAct(), PersonRZCZNLRZActivity.class, 9001, null, false);
                            break;
                        case 5:
                            ActivityUtil.startActivityForResult(getAct(), PersonRZWLHRZActivity.class, 9001, null, false);
                            break;
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.e(TAG, "接收页面回调：" + requestCode);

        if (requestCode == 9001) {
            // Re-fetches the person data and rebuilds all five rows. Each setOnClickListener call
            // replaces the row's previous listener, so taps always follow the latest status.
            init();
        }
    }

    /**
     * These lifecycle overrides add nothing beyond calling the superclass.
     */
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
