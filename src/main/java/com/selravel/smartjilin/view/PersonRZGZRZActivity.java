/*
 * Lets the user pick a company, then one of that company's departments, from wheel pickers,
 * confirm a name, and post all three for review. init wires the title bar, pre-fills the name and
 * requests the company list. When that list arrives, a click handler is installed on the company
 * row. Picking a company stores its id, resets the department label and requests that company's
 * departments, whose arrival installs the department row's handler. The response beans and the two
 * ids are shared between the callbacks, and submit validates the on-screen labels before posting.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonRZSSBMBean;
import com.selravel.smartjilin.model.PersonRZSSDWBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 工作认证页
 */
public class PersonRZGZRZActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_n_ssdw)
    TextView tv_n_ssdw;
    @BindView(R.id.tv_n_ssbm)
    TextView tv_n_ssbm;
    @BindView(R.id.et_n_zsxm)
    EditText et_n_zsxm;
    @BindView(R.id.rel_ssdw)
    RelativeLayout rel_ssdw;
    @BindView(R.id.rel_ssbm)
    RelativeLayout rel_ssbm;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private static final String TAG = "PersonRZGZRZActivity";

    /**
     * Latest company list response; the picker position is used as an index into its rows, so it
     * must be the same list the picker names were built from.
     */
    private PersonRZSSDWBean mRZSSDWBean;
    private PersonRZSSBMBean mRZSSBMBean;

    /**
     * Both ids stay 0 until the matching picker fires; Infocheck inspects the label text, not
     * these ids.
     */
    private int ssdw_id = 0;
    private int ssbm_id = 0;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_gzrz;
    }

    @Override
    public void init() {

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

        // A MEMBER_SFZ_CHECK of 2 locks the name field; any other value leaves it editable, and
        // both branches pre-fill the stored name.
        if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2) {
            et_n_zsxm.setText(ProjectApp.getInstance().getUserData().getMEMBER_NAME());
            et_n_zsxm.setEnabled(false);
        } else {
            et_n_zsxm.setText(ProjectApp.getInstance().getUserData().getMEMBER_NAME());
            et_n_zsxm.setEnabled(true);
        }


        // Departments are not requested here because that request needs company_id, which exists
        // only after a company pick.
        getSSDW();
    }

    private void getSSDW() {
        EasyHttp.get(URL.Api_MemberCompany_AppGetList)
                .execute(new CallBackProxy<BaseAPI<PersonRZSSDWBean>, PersonRZSSDWBean>(new SimpleCallBack<PersonRZSSDWBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_MemberCompany_AppGetList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(PersonRZSSDWBean personRZSSDWBean) {
                        mRZSSDWBean = personRZSSDWBean;

                        // With null rows no click handler is installed, so tapping the company row
                        // does nothing from this code and only the toast appears.
                        if (personRZSSDWBean.getRows() != null) {

                            rel_ssdw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Names are joined with a trailing comma and split back, e.g.
                                    // rows A and B give "A,B," and then ["A","B"], because split
                                    // drops trailing empty strings; array index therefore matches
                                    // row index.
                                    StringBuffer mString = new StringBuffer();
                                    for (PersonRZSSDWBean.RowsBean rowsBean : mRZSSDWBean.getRows()) {
                                        mString.append(rowsBean.getCOMPANY_NAME() + ",");
                                    }
                                    onPickerDW(getAct(), mString.toString().split(","));
                                }
                            });
                        } else {
                            Toast.makeText(getAct(), "暂无可选单位", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
    }

    private void getSSBM() {
        EasyHttp.get(URL.Api_MemberDepartment_AppGetList)
                .params("company_id", String.valueOf(ssdw_id))
                .execute(new CallBackProxy<BaseAPI<PersonRZSSBMBean>, PersonRZSSBMBean>(new SimpleCallBack<PersonRZSSBMBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_MemberDepartment_AppGetList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(PersonRZSSBMBean personRZSSBMBean) {

                        mRZSSBMBean = personRZSSBMBean;
                        // The rows are read at click time from mRZSSBMBean, so a later response
                        // replaces what the picker shows.
                        if (personRZSSBMBean.getRows() != null) {
                            rel_ssbm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StringBuffer mString = new StringBuffer();
                                    for (PersonRZSSBMBean.RowsBean rowsBean : mRZSSBMBean.getRows()) {
                                        mString.append(rowsBean.getDEPARTMENT_NAME() + ",");
                                    }
                                    onPickerBM(getAct(), mString.toString().split(","));
                                }
                            });
                        } else {
                            // Removes any handler left from a previous company, so departments
                            // from that company can no longer be picked.
                            rel_ssbm.setOnClickListener(null);
                            Toast.makeText(getAct(), "暂无可选单位", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // btn_ok is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.btn_ok:
                MyLog.i(TAG, "点击提交");
                if (Infocheck()) {
                    httpSubmit();
                }
                break;
        }
    }

    private boolean Infocheck() {

        // "请选择" is the placeholder written by onPickerDW, so it counts as nothing picked.
        if (tv_n_ssdw.getText().toString().isEmpty() || "请选择".equals(tv_n_ssdw.getText().toString())) {
            Toast.makeText(getCtx(), "请选择单位名称!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (tv_n_ssbm.getText().toString().isEmpty() || "请选择".equals(tv_n_ssbm.getText().toString())) {
            Toast.makeText(getCtx(), "请选择部门名称!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_n_zsxm.getText().toString().isEmpty()) {
            Toast.makeText(getCtx(), "请填写您的真实姓名", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Sends both ids alongside the displayed names; the ids come from the pickers, the names from
     * the labels.
     */
    private void httpSubmit() {

        MyLog.i(TAG, "所选单位id:" + ssdw_id);
        MyLog.i(TAG, "所选部门id:" + ssbm_id);
        EasyHttp.post(URL.Api_Member_MemberWorkCheck)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_COMPANY_ID", String.valueOf(ssdw_id))
                .params("MEMBER_COMPANY", tv_n_ssdw.getText().toString())
                .params("MEMBER_DEPARTMENT_ID", String.valueOf(ssbm_id))
                .params("MEMBER_DEPARTMENT", tv_n_ssbm.getText().toString())
                .params("MEMBER_NAME", et_n_zsxm.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_MemberWorkCheck, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean myInfoBean) {
                        // When isSuccess is false nothing is shown and the page stays open.
                        if (myInfoBean.isSuccess()) {
                            Toast.makeText(getCtx(), "工作认证信息已提交，等待审核", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        }
                    }
                }) {
                });
    }


    public void onPickerDW(Activity activity, String[] data) {
        OptionPicker picker = new OptionPicker(activity);

        picker.setData((Object[]) data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // position indexes mRZSSDWBean rows, matching the order of the names passed in
                // data.
                ssdw_id = mRZSSDWBean.getRows().get(position).getCOMPANY_ID();
                tv_n_ssdw.setText(mRZSSDWBean.getRows().get(position).getCOMPANY_NAME());
                // Resetting the label makes Infocheck reject submit until a department of the new
                // company is picked; ssbm_id keeps its old value until then.
                tv_n_ssbm.setText("请选择");
                getSSBM();
            }
        });
        // Seven items are visible on the wheel at once.
        picker.getWheelLayout().setVisibleItemCount(7);
        picker.show();
    }

    public void onPickerBM(Activity activity, String[] data) {
        OptionPicker picker = new OptionPicker(activity);

        picker.setData((Object[]) data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                ssbm_id = mRZSSBMBean.getRows().get(position).getDEPARTMENT_ID();
                tv_n_ssbm.setText(mRZSSBMBean.getRows().get(position).getDEPARTMENT_NAME());
            }
        });
        picker.getWheelLayout().setVisibleItemCount(7);
        // The wheel starts on position 2, the third department.
        picker.setDefaultPosition(2);
        picker.show();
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
