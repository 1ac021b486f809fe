package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonUserSignBean;
import com.selravel.smartjilin.umeng.UmInitConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PersonMainActivity2025117 extends BaseActivity {
    private final static String TAG = "PersonMainActivity";


    @BindView(R.id.tv_top_nick) TextView tv_top_nick;
    @BindView(R.id.iv_top_tx) ImageView iv_top_tx;
    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.tv_top_jifen) TextView tv_top_jifen;
    @BindView(R.id.iv_wdtw_line) ImageView iv_wdtw_line;

    @BindView(R.id.rel_wdtw) RelativeLayout rel_wdtw;
    @BindView(R.id.rel_gaojian) RelativeLayout rel_gaojian;
    @BindView(R.id.rel_jifen) RelativeLayout rel_jifen;
    @BindView(R.id.rel_renzheng) RelativeLayout rel_renzheng;
    @BindView(R.id.rel_wlhdy) RelativeLayout rel_wlhdy;
    @BindView(R.id.rel_wlhdz) RelativeLayout rel_wlhdz;
    @BindView(R.id.rel_wlhsc) RelativeLayout rel_wlhsc;
    @BindView(R.id.rel_jianyi) RelativeLayout rel_jianyi;
    @BindView(R.id.rel_fankui) RelativeLayout rel_fankui;
    @BindView(R.id.rel_shezhi) RelativeLayout rel_shezhi;
    @BindView(R.id.rel_qqbind) RelativeLayout rel_qqbind;
    @BindView(R.id.btn_reg) Button btn_out;
    @BindView(R.id.ll_wdfx) LinearLayout ll_wdfx;
    @BindView(R.id.ll_wdsc) LinearLayout ll_wdsc;
    @BindView(R.id.ll_lljl) LinearLayout ll_lljl;
    @BindView(R.id.ll_yhgl) LinearLayout ll_yhgl;

    private String localheadimg="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f) .init();
    }

    @Override
    public void init() {
        if (titleBar==null){
            ActivityUtil.startActivityForResult(getAct(), TabHostActivity.class,9001, null, true);
            return;
        }
        if (LocalConfig.isLogin()) {
            httpIsNewMsg();//是否有未读消息
            LocalConfig.getPersonInfo();//数据拉取
            LocalConfig.setPersonDataCallBack(new PersonDataCallBack(){
                @Override
                public void onPersonDataCallBack() {
                    try {
                        if (!LocalConfig.isLogin()){
                            Toast.makeText(getCtx(),"您的账号纯在异常，请重新登录", Toast.LENGTH_SHORT).show();
                            ActivityUtil.startActivityForResult(getAct(), LoginActivity.class,9001, null, true);
                        }else {
                            initData();
                        }
                    }catch (Exception m){
                        ActivityUtil.startActivityForResult(getAct(), LoginActivity.class,9001, null, true);
                    }
                }
            });
        }else {
            ActivityUtil.startActivityForResult(getAct(), LoginActivity.class,9001, null, true);
        }
    }

    private void initData(){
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
                ActivityUtil.startActivity(getAct(), PersonMsgActivity.class, null, false);
            }
        });
        MyLog.i(TAG,"头像地址:"+ StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX()));
        MyLog.i(TAG,"昵称:"+ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        if (!localheadimg.equals(ProjectApp.getInstance().getUserData().getMEMBER_TX())) {
            Glide.with(getCtx()).load(StringUtils.getImgUrl(ProjectApp.getInstance().getUserData().getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_top_tx);
            localheadimg = ProjectApp.getInstance().getUserData().getMEMBER_TX();
        }
        tv_top_nick.setText(ProjectApp.getInstance().getUserData().getMEMBER_NICKNAME());
        if (ProjectApp.getInstance().getUserData().getMEMBER_SIGN_DATE_NOW()==0) {
            tv_top_jifen.setText("签到赢积分");
        }else {
            tv_top_jifen.setText("连续签到" + ProjectApp.getInstance().getUserData().getMEMBER_SIGN_COUNT() + "天");
        }

        MyLog.i(TAG , "记者身份：");
        if (ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK()==2){
            rel_wdtw.setVisibility(View.VISIBLE);
            iv_wdtw_line.setVisibility(View.VISIBLE);
        }

        MyLog.i(TAG , "审核身份："+ProjectApp.getInstance().getUserData().getROLE_ID());
        int roleid= ProjectApp.getInstance().getUserData().getROLE_ID();
        if (roleid == 4||roleid==5||roleid==6||roleid==7){//审核员
            rel_gaojian.setVisibility(View.VISIBLE);
        }else {
            rel_gaojian.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.tv_top_jifen,R.id.btn_reg,R.id.ll_lljl,R.id.ll_wdfx,R.id.ll_wdsc,
            R.id.rel_gaojian,R.id.rel_wlhdy,R.id.rel_wlhdz,R.id.rel_wlhsc,R.id.rel_wdtw,
            R.id.rel_jianyi,R.id.rel_fankui,R.id.rel_shezhi,R.id.ll_yhgl,R.id.rel_renzheng,R.id.rel_jifen
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_jifen:
                MyLog.i(TAG,"点击积分签到");
                UserSign();
                break;
            case R.id.btn_reg://退出账号
                MyLog.i(TAG,"点击退出账号");
                DialogHelper.showConfirm(getAct(),getCtx().getResources().getString(R.string.dialog_warning)
                        ,getCtx().getResources().getString(R.string.dialog_msg_tc),null,
                        () -> {
                            new UmInitConfig().deleteAlias();
                            ProjectApp.getInstance().clearUserData();
                            ActivityUtil.startActivityForResult(getAct(), LoginActivity.class,9001, null, true);
                        });
                break;
            case R.id.ll_lljl://浏览记录
                MyLog.i(TAG,"点击浏览记录");
                ActivityUtil.startActivityForResult(getAct(), PersonLookLogActivity.class,9001, null, false);
                break;
            case R.id.ll_wdfx://我的分享
                MyLog.i(TAG,"点击我的分享");
                ActivityUtil.startActivityForResult(getAct(), PersonShareActivity.class,9001, null, false);
                break;
            case R.id.ll_wdsc://我的收藏
                MyLog.i(TAG,"点击我的收藏");
                ActivityUtil.startActivityForResult(getAct(), PersonCollectActivity.class,9001, null, false);
                break;
            case R.id.rel_wdtw://记者我的提问

                MyLog.i(TAG,"点击记者我的提问");
                Bundle bundle3 = new Bundle();
                bundle3.putString("member_id_jz",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
                ActivityUtil.startActivityForResult(getAct(), ReporterMainActivity.class,9001, bundle3, false);
                break;
            case R.id.rel_gaojian://稿件审核
                MyLog.i(TAG,"点击稿件审核");
                ActivityUtil.startActivityForResult(getAct(), PersonAuditMainActivity.class,9001, null, false);
                break;
            case R.id.rel_renzheng://申请认证
                MyLog.i(TAG,"点击申请认证");
                ActivityUtil.startActivityForResult(getAct(), PersonSQRZMainActivity.class,9001, null, false);
                break;
            case R.id.rel_wlhdy://雾凇号订阅
                MyLog.i(TAG,"点击雾凇号订阅");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHDYActivity.class,9001, null, false);
                break;
            case R.id.rel_wlhdz://雾凇号点赞
                MyLog.i(TAG,"点击雾凇号点赞");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHZanActivity.class,9001, null, false);
                break;
            case R.id.rel_wlhsc://雾凇号收藏
                MyLog.i(TAG,"点击雾凇号收藏");
                ActivityUtil.startActivityForResult(getAct(), PersonWLHCollectActivity.class,9001, null, false);
                break;
            case R.id.rel_jianyi://联系我们
                MyLog.i(TAG,"点击联系我们");
                ActivityUtil.startActivityForResult(getAct(), PersonTSJYActivity.class,9001, null, false);
                break;
            case R.id.rel_fankui://用户反馈
                MyLog.i(TAG,"点击用户反馈");
                ActivityUtil.startActivityForResult(getAct(), PersonYHFKActivity.class,9001, null, false);
                break;
            case R.id.rel_shezhi://系统设置
                MyLog.i(TAG,"点击系统设置");
                ActivityUtil.startActivityForResult(getAct(), PersonSyetmeMainActivity.class,9001, null, false);
                break;
            case R.id.rel_jifen://积分管理
                MyLog.i(TAG,"点击积分管理");
                ActivityUtil.startActivityForResult(getAct(), PersonIntegralActivity.class,9001, null, false);
                break;
            case R.id.ll_yhgl://用户管理
                MyLog.i(TAG,"点击用户管理");
                ActivityUtil.startActivityForResult(getAct(), PersonUserMainActivity.class,9001, null, false);
                break;
        }
    }
    private void UserSign() {
        EasyHttp.get(URL.Api_Member_MemberSignIn+"?member_id="+ProjectApp.getInstance().getUserData().getMEMBER_ID())
                .execute(new CallBackProxy<BaseAPI<PersonUserSignBean>, PersonUserSignBean>(
                        new SimpleCallBack<PersonUserSignBean>() {
                            @Override
                            public void onError(ApiException e) {
                                LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_MemberSignIn,e.getCode(),e.getMessage());
                            }
                            @Override
                            public void onSuccess(PersonUserSignBean s) {
                                Toast.makeText(getCtx(),s.getIntegral_rule_msg(), Toast.LENGTH_SHORT).show();
                                tv_top_jifen.setText("连续签到"+s.getMember_sign_count()+"天");
                                LocalConfig.getPersonInfo();
                                LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                                    @Override
                                    public void onPersonDataCallBack() {

                                    }
                                });
                            }
                        }) {
                });
    }
    private void httpIsNewMsg() {
        EasyHttp.get(URL.Api_CoreMessage_MessageIs)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_CoreMessage_MessageIs,e.getCode(),e.getMessage());
                    }
                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isNowType()){
                            MyLog.i(TAG,"有新消息");
                            titleBar.setRightIcon(R.mipmap.gerenzhongxin_xiaoxi_a);
                        }else {
                            MyLog.i(TAG,"无新消息");
                            titleBar.setRightIcon(R.mipmap.gerenzhongxin_xiaoxi);
                        }
                    }
                }) {
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            init();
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
        return R.layout.activity_person_main;
    }


}
