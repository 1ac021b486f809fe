/*
 * Personal-center screen that, for a logged-in user, asks for the new-message flag and the person
 * info, then fills the header and role-dependent entries from ProjectApp's user data. It does this
 * in a LocalConfig callback, half a second after the data is reported. Without a login it opens
 * LoginActivity instead. Nearly every navigation from here, and the login redirects, use request
 * code 9001, and onActivityResult reruns init() for that code. So returning from login or one of
 * those sub-pages re-checks the login state and refreshes the screen. localheadimg is the only
 * state kept between refreshes.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.MessageYQMBean;
import com.selravel.smartjilin.model.PersonUserSignBean;
import com.selravel.smartjilin.umeng.UmInitConfig;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 个人中心首页
 */
public class PersonMainActivity extends BaseActivity {

    /**
     * Log tag passed to every MyLog call in this activity.
     */
    private static final String TAG = "PersonMainActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_top_tx)
    ImageView iv_top_tx;
    @BindView(R.id.tv_top_nick)
    TextView tv_top_nick;
    @BindView(R.id.tv_top_jifen)
    TextView tv_top_jifen;
    @BindView(R.id.rel_wdtw)
    RelativeLayout rel_wdtw;
    @BindView(R.id.iv_wdtw_line)
    ImageView iv_wdtw_line;
    @BindView(R.id.rel_renzheng)
    RelativeLayout rel_renzheng;
    @BindView(R.id.rel_bdyqm)
    RelativeLayout rel_bdyqm;
    @BindView(R.id.rel_jifen)
    RelativeLayout rel_jifen;

    @BindView(R.id.rel_wlhsc)
    RelativeLayout rel_wlhsc;
    @BindView(R.id.rel_wlhdz)
    RelativeLayout rel_wlhdz;
    @BindView(R.id.rel_wlhdy)
    RelativeLayout rel_wlhdy;

    @BindView(R.id.rel_caipu)
    RelativeLayout rel_caipu;
    @BindView(R.id.rel_gaojian)
    RelativeLayout rel_gaojian;

    @BindView(R.id.rel_yqm)
    RelativeLayout rel_yqm;
    @BindView(R.id.rel_jianyi)
    RelativeLayout rel_jianyi;
    @BindView(R.id.rel_fankui)
    RelativeLayout rel_fankui;
    @BindView(R.id.rel_shezhi)
    RelativeLayout rel_shezhi;
    @BindView(R.id.rel_qqbind)
    RelativeLayout rel_qqbind;

    @BindView(R.id.ll_lljl)
    LinearLayout ll_lljl;
    @BindView(R.id.ll_wdsc)
    LinearLayout ll_wdsc;
    @BindView(R.id.ll_wdfx)
    LinearLayout ll_wdfx;
    @BindView(R.id.ll_yhgl)
    LinearLayout ll_yhgl;

    @BindView(R.id.btn_reg)
    Button btn_out;

    /**
     * MEMBER_TX value last handed to Glide for iv_top_tx; initData compares against it so an
     * unchanged avatar is not reloaded on every refresh.
     */
    private String localheadimg = "";

    @Override
    public int getContentViewResId() {
        // Layout whose view ids the @BindView fields and the @OnClick list refer to.
        return R.layout.activity_person_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists; ImmersionBar sets the status bar to a
        // non-dark font with the arguments as given.
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).init();
    }

    @Override
    public void init() {
        // Runs again from onActivityResult for request 9001, so every call re-checks the login
        // state and starts fresh requests.
        if (LocalConfig.isLogin()) {

            // The message-flag request only touches the title bar icon and runs independently of
            // the person-data refresh below.
            httpIsNewMsg();
            LocalConfig.getPersonInfo();
            // initData is reached only through this callback, so header text and role entries stay
            // unfilled until LocalConfig reports person data.
            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                @Override
                public void onPersonDataCallBack() {
                    // Waits 500 ms before refreshing; if the activity is finishing or destroyed by
                    // then, the run returns without touching any views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //这里去执行刷新数据的方法
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }else {
                                initData();
                            }
                        }}, 500);
                }
            });

        } else {
            // Uses request code 9001 so that coming back from LoginActivity triggers init() again
            // through onActivityResult.
            ActivityUtil.startActivityForResult(getAct(), LoginActivity.class, 9001, null, true);
        }
    }

    /**
     * Reads every value from ProjectApp's current user data on each call, and may run many times
     * over the activity's life. For that reason most entries are set explicitly to VISIBLE or GONE
     * rather than relying on their previous state.
     */
    private void initData() {
        // 初始化标题栏按钮点击监听
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // 左侧按钮被点击了
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
                // 标题栏被点击了

            }

            // Opens the message screen with startActivity rather than startActivityForResult, so
            // coming back from it does not rerun init().
            @Override
            public void onRightClick(View v) {
                // 右侧按钮被点击了
                ActivityUtil.startActivity(getAct(), PersonMsgActivity.class, null, false);
            }
        });

        //头像地址
        MyLog.i(TAG, "头像地址:" + StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX()));
        //昵称
        MyLog.i(TAG, "昵称:" + ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());

        // Example: if two callbacks report the same MEMBER_TX, the second skips the Glide load,
        // and only a changed value reloads the image.
        if (!localheadimg.equals(ProjectApp.getInstance().getUserData().getMEMBER_TX())) {
            // StringUtils.getImgUrl turns the stored MEMBER_TX into the address Glide loads, and
            // ImgUtils.newCircular supplies the circular display options.
            Glide.with(getCtx()).load(StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_top_tx);
            localheadimg = ProjectApp.getInstance().getUserData().getMEMBER_TX();
        }
        tv_top_nick.setText(ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        // A MEMBER_SIGN_DATE_NOW of 0 shows the sign-in prompt; any other value shows the streak,
        // e.g. MEMBER_SIGN_COUNT 5 gives "连续签到5天".
        if (ProjectApp.getInstance().getUserData().getMEMBER_SIGN_DATE_NOW() == 0) {
            tv_top_jifen.setText("签到赢积分");
        } else
            tv_top_jifen.setText("连续签到" + ProjectApp.getInstance().getUserData().getMEMBER_SIGN_COUNT() + "天");

        MyLog.i(TAG, "记者身份：");
        // 记者身份审核通过时显示“我的提问”入口
        if (ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK() == 2) {
            rel_wdtw.setVisibility(View.VISIBLE);
            iv_wdtw_line.setVisibility(View.VISIBLE);
        }

        // 审核角色（ROLE_ID 4~7）显示稿件审核入口
        MyLog.i(TAG, "审核身份：" + ProjectApp.getInstance().getUserData().getROLE_ID());
        // Each of the four role ids 4, 5, 6 and 7 shows rel_gaojian; any other value, e.g. 8,
        // hides it.
        if(ProjectApp.getInstance().getUserData().getROLE_ID() == 4
                || ProjectApp.getInstance().getUserData().getROLE_ID() == 5
                || ProjectApp.getInstance().getUserData().getROLE_ID() == 6
                || ProjectApp.getInstance().getUserData().getROLE_ID() == 7){
            rel_gaojian.setVisibility(View.VISIBLE);
        }else {
            rel_gaojian.setVisibility(View.GONE);
        }

        // 厂商角色（ROLE_ID 18~20）显示菜谱入口，各自打开对应页面
        if(ProjectApp.getInstance().getUserData().getROLE_ID() == 18 ||
                ProjectApp.getInstance().getUserData().getROLE_ID() == 19 ||
                ProjectApp.getInstance().getUserData().getROLE_ID() == 20){

            // The entry is made visible here, and its click listener is set below rather than
            // through the @OnClick list.
            rel_caipu.setVisibility(View.VISIBLE);
            // The outer condition admits only 18, 19 and 20, and the switch has a case for each of
            // them, so url is always replaced before use.
            String url = "";

            switch (ProjectApp.getInstance().getUserData().getROLE_ID()){
                case 18:
                    url =  "http://new.portal.example/wap/H5Upload/qiaotou.html?share=0";
                    break;
                case 19:
                    url =  "http://new.portal.example/wap/H5Upload/chufang.html?share=0";
                    break;
                case 20:
                    url =  "http://new.portal.example/wap/H5Upload/jiangnan.html?share=0";
                    break;
            }

            // Copied into a local that is never reassigned so the anonymous listener can capture
            // it; url itself is assigned more than once and cannot be captured.
            String finalUrl = url;
            rel_caipu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The page address is passed under the key "url", together with an IsShare
                    // value of 1, to WebActivity.
                    bundle.putString("url", finalUrl);
                    bundle.putInt("IsShare", 1);
                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                }
            });

        }else {
            rel_caipu.setVisibility(View.GONE);
        }

        // Either condition is enough: the LocalConfig.WSRM_YQM flag alone, or a MEMBER_WORK_CHECK
        // of 2, shows rel_yqm.
        if (LocalConfig.WSRM_YQM || ProjectApp.getInstance().getUserData().getMEMBER_WORK_CHECK() == 2) {
            rel_yqm.setVisibility(View.VISIBLE);
        } else
            rel_yqm.setVisibility(View.GONE);

        // Requested on every refresh; the result goes to LocalConfig.INVITATION_CODE and does not
        // change any view on this screen.
        getYqm();
    }

    /**
     * Single click handler for the ids listed; rel_caipu is absent because its listener is set in
     * initData, and the title bar buttons go through its own listener.
     */
    @OnClick({R.id.tv_top_jifen, R.id.rel_bdyqm, R.id.rel_yqm, R.id.rel_jifen, R.id.rel_renzheng,
            R.id.rel_wdtw, R.id.rel_gaojian, R.id.rel_wlhsc, R.id.rel_wlhdz, R.id.rel_wlhdy,
            R.id.rel_jianyi, R.id.rel_fankui, R.id.rel_shezhi,
            R.id.ll_lljl, R.id.ll_wdsc, R.id.ll_wdfx, R.id.ll_yhgl,
            R.id.btn_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_jifen:
                //积分签到
                MyLog.i(TAG, "点击积分签到");
                // Signs in through IntegralUtil and updates the streak label on success.
                UserSign();
                break;
            case R.id.rel_bdyqm:
                //绑定邀请码
                MyLog.i(TAG, "点击绑定邀请码");
                ActivityUtil.startActivityForResult(getAct(), PersonInvitationCodeBindActivity.class, 9001, null, false);
                break;
            case R.id.rel_yqm:
                //邀请码
                MyLog.i(TAG, "点击邀请码");
                ActivityUtil.startActivityForResult(getAct(), PersonInvitationCodeActivity.class, 9001, null, false);
                break;
            case R.id.rel_jifen:
                //积分管理
                MyLog.i(TAG, "点击积分管理");
                ActivityUtil.startActivityForResult(getAct(), PersonIntegralActivity.class, 9001, null, false);
                break;
            case R.id.rel_renzheng:
                //申请认证
                MyLog.i(TAG, "点击申请认证");
                ActivityUtil.startActivityForResult(getAct(), PersonSQRZMainActivity.class, 9001, null, false);
                break;


            case R.id.rel_wdtw:
                //记者 -- 我的提问
                MyLog.i(TAG, "点击记者我的提问");
                // Passes the current MEMBER_ID as a string under "member_id_jz".
                Bundle bundle = new Bundle();
                bundle.putString("member_id_jz", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
                ActivityUtil.startActivityForResult(getAct(), ReporterMainActivity.class, 9001, bundle, false);
                break;
            case R.id.rel_gaojian:
                //稿件审核
                MyLog.i(TAG, "点击稿件审核");
                ActivityUtil.startActivityForResult(getAct(), PersonAuditMainActivity.class, 9001, null, false);
                break;
            case R.id.rel_wlhsc:
                //雾凇号 -- 收藏
                MyLog.i(TAG, "点击雾凇号收藏");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHCollectActivity.class, 9001, null, false);
                break;
            case R.id.rel_wlhdz:
                //雾凇号 -- 点赞
                MyLog.i(TAG, "点击雾凇号点赞");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHZanActivity.class, 9001, null, false);
                break;
            case R.id.rel_wlhdy:
                //雾凇号 -- 订阅
                MyLog.i(TAG, "点击雾凇号订阅");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHDYActivity.class, 9001, null, false);
                break;
            case R.id.rel_jianyi:
                //投诉建议
                MyLog.i(TAG, "点击联系我们");
                ActivityUtil.startActivityForResult(getAct(), PersonTSJYActivity.class, 9001, null, false);
                break;
            case R.id.rel_fankui:
                //用户反馈
                MyLog.i(TAG, "点击用户反馈");
                ActivityUtil.startActivityForResult(getAct(), PersonYHFKActivity.class, 9001, null, false);
                break;
            case R.id.rel_shezhi:
                //系统设置
                MyLog.i(TAG, "点击系统设置");
                ActivityUtil.startActivityForResult(getAct(), PersonSyetmeMainActivity.class, 9001, null, false);
                break;


            case R.id.ll_lljl:
                //浏览记录
                MyLog.i(TAG, "点击浏览记录");
                ActivityUtil.startActivityForResult(getAct(), PersonLookLogActivity.class, 9001, null, false);
                break;
            case R.id.ll_wdsc:
                //我的收藏
                MyLog.i(TAG, "点击我的收藏");
                ActivityUtil.startActivityForResult(getAct(), PersonCollectActivity.class, 9001, null, false);
                break;
            case R.id.ll_wdfx:
                //我的分享
                MyLog.i(TAG, "点击我的分享");
                ActivityUtil.startActivityForResult(getAct(), PersonShareActivity.class, 9001, null, false);
                break;
            case R.id.ll_yhgl:
                //用户管理
                MyLog.i(TAG, "点击用户管理");
                ActivityUtil.startActivityForResult(getAct(), PersonUserMainActivity.class, 9001, null, false);
                break;


            case R.id.btn_reg:
                //退出账号
                MyLog.i(TAG, "点击退出账号");
                // The lambda runs when the confirm button is pressed. It removes the push alias,
                // then clears the stored user data. Last, it opens LoginActivity with request
                // 9001, so on return init() finds the login state anew.
                DialogHelper.showConfirm(getAct(), "退出确认", "确认要退出当前账号吗？", null, () -> {
                    //友盟解绑
                    UmInitConfig umInitConfig = new UmInitConfig();
                    umInitConfig.deleteAlias();

                    //清除APP存储的账号信息
                    ProjectApp.getInstance().clearUserData();
                    ActivityUtil.startActivityForResult(getAct(), LoginActivity.class, 9001, null, true);
                });
                break;
        }
    }

    /**
     * 用户签到
     */
    private void UserSign() {
        // Only the success callback is overridden; the label takes the streak count from the
        // returned PersonUserSignBean.
        IntegralUtil.doSignIn(new IntegralUtil.SignInCallback() {
            @Override
            public void onSignInSuccess(PersonUserSignBean result) {
                tv_top_jifen.setText("连续签到" + result.getMember_sign_count() + "天");
            }
        });
    }

    //判断是否有新消息
    private void httpIsNewMsg() {
        // GET with the member id; CallBackProxy unwraps the BaseAPI<MessageBean> envelope and
        // hands the inner MessageBean to the SimpleCallBack. The trailing empty braces make an
        // anonymous subclass, so the generic type arguments stay readable at runtime.
        EasyHttp.get(URL.Api_CoreMessage_MessageIs)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the icon is left as it was, and the error is only logged
                        // through LocalConfig with the endpoint and code.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_CoreMessage_MessageIs, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean objt) {
                        //有新消息
                        if (objt.isNowType()) {
                            MyLog.i(TAG, "有新消息");
                            // isNowType() picks between the two message icons:
                            // gerenzhongxin_xiaoxi_a when true, gerenzhongxin_xiaoxi when false.
                            titleBar.setRightIcon(R.mipmap.gerenzhongxin_xiaoxi_a);
                        } else {
                            MyLog.i(TAG, "无新消息");
                            titleBar.setRightIcon(R.mipmap.gerenzhongxin_xiaoxi);
                        }
                    }
                }) {
                });
    }

    //获取邀请码
    private void getYqm(){
        // Receives the raw response as a String and parses it with Gson here instead of through a
        // typed proxy callback.
        EasyHttp.get(URL.Api_invitationCode_Get)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_invitationCode_Get, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String objt) {
                        try {
                            Gson gson = new Gson();
                            MessageYQMBean messageYQMBean = gson.fromJson(objt, MessageYQMBean.class);
                            // Only a response code of "1000" with non-null data updates
                            // LocalConfig.INVITATION_CODE. Any other code, a null result or a
                            // JsonSyntaxException leaves the previous value in place.
                            if (messageYQMBean != null && "1000".equals(messageYQMBean.getCode())) {
                                if (messageYQMBean.getData() != null) {
                                    LocalConfig.INVITATION_CODE = messageYQMBean.getData().getInvitation_code();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // 解析失败时忽略
                        }
                    }

                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 is handled; that covers the login redirects and the sub-pages
        // opened with startActivityForResult, so returning from any of them reruns init().
        switch (requestCode) {
            case 9001:
                //从登录页或子页面返回后重新初始化
                init();
                break;
        }
    }

    /**
     * These lifecycle overrides only delegate to super; returning to the screen refreshes only
     * through onActivityResult and not on resume.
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
