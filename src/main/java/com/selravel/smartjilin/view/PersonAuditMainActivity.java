/*
 * Drives the audit home screen: a clock-in switch, two audit entry rows shown only to roles 4, 5
 * and 6, and a text listing members on duty. init wires the title bar, entries and switch, then
 * asks the server for the member's online flag and the on-duty list. The entries open the KHD or
 * WLH audit screens only while the switch reads on. Flipping the switch asks for confirmation:
 * cancel puts the switch back, confirm sends the new flag through setOnlineZt. On success that
 * refreshes person data, and when that refresh calls back the on-duty list is reloaded. The switch
 * status is the shared state: server replies, dialog cancels and failed requests all set it, and
 * the entry gates read it.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.EasySwitchButton;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonBeanS;
import com.xuexiang.xutil.common.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PersonAuditMainActivity extends BaseActivity {
    private static final String TAG = "PersonAuditMainActivity";
    /**
     * Filled in by PersonAuditMainActivity_ViewBinding, and nulled by its unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rel_sh_khd)
    RelativeLayout rel_sh_khd;
    @BindView(R.id.rel_sh_wlh)
    RelativeLayout rel_sh_wlh;
    @BindView(R.id.esb_button)
    EasySwitchButton esb_button;
    @BindView(R.id.tv_n_zb)
    TextView tv_n_zb;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Uses the bound view fields and the logged-in user's data, so both must be available before
     * this runs.
     */
    @Override
    public void init() {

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
        //只有角色 4、5、6 才显示审核入口
        int role_ID = ProjectApp.getInstance().getUserData().getROLE_ID();
        if (role_ID==4||role_ID==5||role_ID==6) {
            rel_sh_khd.setVisibility(View.VISIBLE);
            rel_sh_wlh.setVisibility(View.VISIBLE);
        }else {
            rel_sh_khd.setVisibility(View.GONE);
            rel_sh_wlh.setVisibility(View.GONE);
        }

        rel_sh_khd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate reads only the switch's current status, which may have been set from
                // the server, by a dialog cancel or by a failed update.
                if(esb_button.getStatus()){
                    ActivityUtil.startActivity(getAct(), PersonAuditKhdActivity.class, null, false);
                }else {
                    Toast.makeText(getCtx(),"您还没有打卡上班",Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_sh_wlh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(esb_button.getStatus()){
                    ActivityUtil.startActivity(getAct(), PersonAuditWLHActivity.class, null, false);
                }else {
                    Toast.makeText(getCtx(),"您还没有打卡上班",Toast.LENGTH_SHORT).show();
                }
            }
        });

        esb_button.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View button, boolean isOpen) {
                if (isOpen){
                    // Callbacks follow the button labels: the first pairs with cancel and puts the
                    // switch back to off, the second pairs with ok and sends "1" for on duty.
                    DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "确定要进行上班打卡吗?", getCtx().getResources().getString(R.string.dialog_cancel), getCtx().getResources().getString(R.string.dialog_ok), () -> {
                        esb_button.setStatus(false);

                    }, () -> {
                        setOnlineZt("1");
                    });
                }else{
                    // Same as the clock-in case with values reversed: cancel puts the switch back
                    // on, ok sends "0".
                    DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "确定要进行下班打卡吗?", getCtx().getResources().getString(R.string.dialog_cancel), getCtx().getResources().getString(R.string.dialog_ok), () -> {
                        esb_button.setStatus(true);

                    }, () -> {
                        setOnlineZt("0");

                    });
                }
            }
        });

        // Both requests are sent one after the other without waiting, so their replies may come
        // back in either order.
        getOnlineZt();
        getOnlineList();
    }

    /**
     * Reads the member's online flag. Only 1 and 0 move the switch; any other value leaves it as
     * it is, and errors are only logged.
     */
    private void getOnlineZt(){
        EasyHttp.get(URL.Api_Member_GetOnlineZt)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Member_GetOnlineZt, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bm) {

                        if(bm.getMEMBER_ONLINE()==1){
                            esb_button.setStatus(true);
                        }
                        if(bm.getMEMBER_ONLINE()==0){
                            esb_button.setStatus(false);
                        }

                    }
                }) {
                });
    }


    /**
     * MEMBER_ONLINE is "1" to clock in and "0" to clock out; the error path uses it to put the
     * switch back.
     */
    private void setOnlineZt(final String MEMBER_ONLINE){
        EasyHttp.get(URL.Api_Member_ModifyOnline)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("member_online",MEMBER_ONLINE)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Member_ModifyOnline, e.getCode(), e.getMessage());
                        // Only code 2000 shows its message to the user; other errors are only
                        // logged. The switch goes back to its position before the user's choice.
                        esb_button.setStatus(!"1".equals(MEMBER_ONLINE));
                        if (e.getCode()==2000) {
                            Toast.makeText(getCtx(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean t) {

                        MyLog.i(TAG,"签到上下班成功");
                        // The on-duty list is not reloaded here; it reloads only when LocalConfig
                        // invokes the callback registered next.
                        LocalConfig.getPersonInfo();
                        LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                            @Override
                            public void onPersonDataCallBack() {
                                getOnlineList();
                            }
                        });

                    }

                }) {
                });
    }

    /**
     * Fetches the members currently online and writes their names into tv_n_zb, replacing the text
     * each time.
     */
    private void getOnlineList(){
        EasyHttp.get(URL.Api_Member_GetOnlineList)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<PersonBeanS>, PersonBeanS>(new SimpleCallBack<PersonBeanS>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Member_GetOnlineList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(PersonBeanS beans) {

                        StringBuffer name_zb = new StringBuffer();
                        for(int i = 0;i<beans.getRows().size();i++){
                            try {
                                // Named members get a trailing space but the placeholder does not:
                                // rows "X", empty, "Y" give "X 未实名Y ". A row that throws while
                                // being read also adds the placeholder, and the loop goes on.
                                if(StringUtils.isEmpty(beans.getRows().get(i).getMEMBER_NAME())){
                                    name_zb.append("未实名");
                                }else {
                                    name_zb.append(beans.getRows().get(i).getMEMBER_NAME()+" ");
                                }
                            }catch (Exception e){
                                name_zb.append("未实名");
                            }
                        }
                        tv_n_zb.setText(name_zb.toString());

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
    }

    /**
     * The layout must contain every id bound in PersonAuditMainActivity_ViewBinding, or binding
     * throws.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_main;
    }
}
