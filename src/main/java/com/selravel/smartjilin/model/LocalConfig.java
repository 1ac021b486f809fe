/*
 * Static fields and helpers shared by all screens: start-up switches, the city and area choice,
 * the last SMS code, the special-link test and the login state. Profile loads go through EasyHttp.
 * Each success saves the profile in ProjectApp and then calls the one registered
 * PersonDataCallBack, while failures only reach the log through HttpLogErr. Until an SMS reply
 * arrives, BQ_SJ and BQ_SJ_YZM keep the values from the previous request, or null before any
 * request.
 */
package com.selravel.smartjilin.model;

import android.content.Context;
import android.util.Log;

import com.example.moduleeasyhttp.URL;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.wlq.model.ARBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * 本地配置 (the app's shared run-time state): the switches read at start-up, the chosen city and
 * area, the SMS code last sent, and the helpers every screen uses for the login state, the user
 * profile and error logging.
 */
public class LocalConfig {

    private static final String TAG = "LocalConfig";

    //region 主页 (tabs, switches)
    /** 主页默认选项卡 */
    public static int TabNum = 0;
    /** 邀请码开关 (Api_SYSTEM_YQM) */
    public static boolean WSRM_YQM = false;
    /** AI助手开关 (Api_SYSTEM_AI) */
    public static boolean WSRM_AI = false;
    /** 电视开关 (Api_SYSTEM_TV) */
    public static boolean WSRM_TV = false;
    /** 本地版本高于服务器版本（审核版本），为true时隐藏电视、AI等入口 */
    public static boolean versionIs = false;
    /** 我的邀请码 (Api_invitationCode_Get) */
    public static String INVITATION_CODE = "";
    //endregion

    //region 城市区域 (news region filters)
    /** 本地城市名称，空为未选择 */
    public static String LocalCity = "";
    /** 本地城市ID，0为未定位 */
    public static int LocalCityID = 0;
    /** 本地区域ID，0为全部区域 */
    public static int LocalAreaID = 0;
    /** 区域列表 (Api_DmRegionArea_GetList) */
    public static CityAreaBean sAreaBean;
    /** 区域名称列表，与sAreaBean的rows一一对应 */
    public static ArrayList<String> areaList = new ArrayList<>();
    /** 社区ID */
    public static String region_id = "";
    //endregion

    //region AR
    public static boolean isOpenAR = false;
    /**
     * Has no initial value, so it reads null until assigned.
     */
    public static ARBean mARData;
    //endregion

    //region 短信验证码
    /** 测试开关：不为空时跳过手机号存在校验和手机号/验证码一致校验 */
    public static String TESTPRICE = "";
    /** 获取验证码的手机号 */
    public static String BQ_SJ;
    /** 服务器返回的验证码 */
    public static String BQ_SJ_YZM;
    /** 验证码场景：注册 */
    public static final String SMS_SCENARIO_REG = "reg";
    /** 验证码场景：找回密码 */
    public static final String SMS_SCENARIO_RESETPASS = "resetpass";
    /** 验证码场景：更换手机号 */
    public static final String SMS_SCENARIO_TEL = "tel";
    /** 验证码场景：微信登录补全信息 */
    public static final String SMS_SCENARIO_BQINFO = "bqinfo";
    //endregion

    //region 特殊链接
    /** 特殊链接处理开关：打开时特殊链接用系统浏览器打开 */
    public static boolean ENABLE_SPECIAL_URL_HANDLING = true;

    /**
     * 特殊链接：应用内网页打不开的链接，即非http(s)协议的链接（拨号、邮件、其他应用的协议）和安装包下载链接。
     */
    public static boolean isSpecialUrl(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim().toLowerCase();
        if (u.isEmpty()) {
            return false;
        }
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            return true;
        }
        int end = u.length();
        int q = u.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int h = u.indexOf('#');
        // Only a '#' that comes before the '?' moves the end; a '#' after it is already past the
        // cut.
        if (h >= 0 && h < end) {
            end = h;
        }
        return u.substring(0, end).endsWith(".apk");
    }
    //endregion

    //region 用户
    private static PersonDataCallBack personDataCallBack;

    /** 用户资料加载完成后的回调，每次加载成功都会调用最后设置的回调 */
    public static void setPersonDataCallBack(PersonDataCallBack callBack) {
        // There is a single slot: the newest callback replaces the old one, and passing null stops
        // the notice.
        personDataCallBack = callBack;
    }

    /** 是否登录：本地保存了用户资料 */
    public static boolean isLogin() {
        PersonBean user = ProjectApp.getInstance().getUserData();
        // A saved profile whose MEMBER_ID is 0 counts as signed out.
        return user != null && user.getMEMBER_ID() != 0;
    }

    /** 按手机号获取用户资料（手机号登录后） */
    public static void getPersonInfo(String tel) {
        EasyHttp.get(URL.Api_Member_GetInfo)
                .params("member_tel", tel)
                .execute(personCallBack(URL.Api_Member_GetInfo));
    }

    /** 按微信openid获取用户资料（微信登录后） */
    public static void getPersonInfoWX(String openid) {
        EasyHttp.get(URL.Api_Member_GetInfoWX)
                .params("openid", openid)
                .execute(personCallBack(URL.Api_Member_GetInfoWX));
    }

    /** 刷新当前登录用户的资料 */
    public static void getPersonInfo() {
        PersonBean user = ProjectApp.getInstance().getUserData();
        if (user == null || user.getMEMBER_ID() == 0) {
            Log.i(TAG, "未登录，不刷新用户资料");
            return;
        }
        // This refreshes by member_id instead of by phone number, but it shares the same callback,
        // so it saves and notifies the same way.
        EasyHttp.get(URL.Api_Member_GetInfo)
                .params("member_id", String.valueOf(user.getMEMBER_ID()))
                .execute(personCallBack(URL.Api_Member_GetInfo));
    }

    /**
     * The trailing {} makes an anonymous subclass, so the BaseAPI<PersonBean> and PersonBean type
     * arguments stay readable at run time through its generic superclass.
     */
    private static CallBackProxy<BaseAPI<PersonBean>, PersonBean> personCallBack(final String url) {
        return new CallBackProxy<BaseAPI<PersonBean>, PersonBean>(new SimpleCallBack<PersonBean>() {
            @Override
            public void onError(ApiException e) {
                // Errors are only logged; the saved profile stays as it was and no callback fires.
                HttpLogErr(url, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(PersonBean personBean) {
                //保存用户资料
                ProjectApp.getInstance().saveUserData(personBean);
                Log.i(TAG, "用户资料已更新:" + personBean.getMEMBER_ID());
                // Runs after saveUserData, so the callback reads the new profile from ProjectApp.
                if (personDataCallBack != null) {
                    personDataCallBack.onPersonDataCallBack();
                }
            }
        }) {
        };
    }

    /**
     * 获取短信验证码：服务器发送后返回验证码，保存手机号和验证码，提交时在本地比对。
     */
    public static void getYzmDate(final String tel, String scenario) {
        EasyHttp.post(URL.Api_Sms_Send)
                .params("tel", tel)
                .params("scenario", scenario)
                .execute(new CallBackProxy<BaseAPI<YzmBean>, YzmBean>(new SimpleCallBack<YzmBean>() {
                    @Override
                    public void onError(ApiException e) {
                        HttpLogErr(URL.Api_Sms_Send, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(YzmBean yzmBean) {
                        // Set only on success, so a failed send leaves the previous number and
                        // code in place.
                        BQ_SJ = tel;
                        BQ_SJ_YZM = yzmBean.getYzm();
                        Log.i(TAG, "验证码已发送:" + BQ_SJ);
                    }
                }) {
                });
    }

    /** 验证码接口返回的数据 */
    public static class YzmBean {
        public boolean success;
        public String tel;//接收验证码的手机号
        public String yzm;//验证码

        public boolean isSuccess() {
            return success;
        }

        public String getTel() {
            return tel;
        }

        public String getYzm() {
            return yzm;
        }
    }
    //endregion

    //region 错误日志
    /** 记录接口错误 */
    public static void HttpLogErr(String url, int code, String msg) {
        Log.e(TAG, "接口错误 " + url + " code=" + code + " msg=" + msg);
    }

    /** 记录接口错误（带页面） */
    public static void HttpLogErr(Context context, String url, int code, String msg) {
        // A null context drops the page prefix. Otherwise the simple class name and a space lead
        // the message, e.g. "LoginActivity 接口错误 <url> code=500 msg=...".
        String page = context == null ? "" : context.getClass().getSimpleName() + " ";
        Log.e(TAG, page + "接口错误 " + url + " code=" + code + " msg=" + msg);
    }
    //endregion
}
