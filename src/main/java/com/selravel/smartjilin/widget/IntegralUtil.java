/*
 * Sends the member's points requests to the server and shows the server's message as a toast.
 * doSignIn issues a GET with the member id. It toasts the result, starts a profile refresh and
 * then calls the optional SignInCallback. Every other public method wraps addIntegral with a fixed
 * rule id, and addIntegral posts member id, business object id and rule id. Both requests read the
 * member id from ProjectApp's current user data, and failures reach only LocalConfig.HttpLogErr.
 */
package com.selravel.smartjilin.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.moduleeasyhttp.URL;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.PersonUserSignBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

/**
 * 积分系统工具类
 * 用于处理用户积分相关操作，包括签到、添加积分等
 */
public class IntegralUtil {

    /**
     * 用户签到
     * @param callback 签到成功后的回调
     */
    public static void doSignIn(SignInCallback callback){
        int memberId = ProjectApp.getInstance().getUserData().getMEMBER_ID();
        // The member id travels in the query string, e.g. member 1001 gives the sign-in URL
        // followed by ?member_id=1001.
        String url = URL.Api_Member_MemberSignIn + "?member_id=" + memberId;
        // The empty {} after the proxy makes an anonymous subclass, which keeps
        // BaseAPI<PersonUserSignBean> in its generic signature for reflection; the proxy passes
        // only the inner bean to the SimpleCallBack.
        EasyHttp.get(url).execute(new CallBackProxy<BaseAPI<PersonUserSignBean>, PersonUserSignBean>(new SimpleCallBack<PersonUserSignBean>() {
            @Override
            public void onError(ApiException e) {
                // Failures are only logged and the SignInCallback is not invoked, so callers hear
                // only about success.
                LocalConfig.HttpLogErr(URL.Api_Member_MemberSignIn, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(PersonUserSignBean signBean) {
                // On success the toast, the profile refresh and the caller's callback run in this
                // order, and the callback runs only if one was passed.
                Toast.makeText(ProjectApp.getInstance(), signBean.getIntegral_rule_msg(), Toast.LENGTH_SHORT).show();
                // 签到成功后刷新用户信息，更新积分
                refreshUserInfo();
                if (callback != null) {
                    callback.onSignInSuccess(signBean);
                }
            }
        }){});
    }
    
    /**
     * 刷新用户信息以更新积分
     */
    private static void refreshUserInfo() {
        // Starts a reload of the person info; the empty callback set next means nothing here uses
        // the reloaded data.
        LocalConfig.getPersonInfo();
        // 这里只是触发数据刷新，回调不做处理
        LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
            @Override
            public void onPersonDataCallBack() {
            }
        });
    }

    /**
     * 签到回调接口
     */
    public interface SignInCallback {
        void onSignInSuccess(PersonUserSignBean signBean);
    }
    
    // ===================== 积分系统接口方法 =====================
    
    /**
     * 注册成功获得积分
     */
    public static void addRegisterIntegral() {
        // Each wrapper passes a fixed rule id to addIntegral, with fatherId 0 when no business
        // object is involved and the caller's id otherwise.
        addIntegral(0, 1);
    }
    
    /**
     * 绑定平台获得积分
     */
    public static void addBindPlatformIntegral() {
        addIntegral(0, 2);
    }
    
    /**
     * 内容完善获得积分
     */
    public static void addCompleteProfileIntegral() {
        addIntegral(0, 3);
    }
    
    /**
     * 使用服务获得积分
     * @param fatherId 服务事项ID
     */
    public static void addServiceUsageIntegral(int fatherId) {
        addIntegral(fatherId, 6);
    }
    
    /**
     * 阅读新闻/文章获得积分
     * @param fatherId 文章ID
     */
    public static void addNewsReadIntegral(int fatherId) {
        addIntegral(fatherId, 7);
    }
    
    /**
     * 分享文章获得积分
     * @param fatherId 文章ID
     */
    public static void addShareArticleIntegral(int fatherId) {
        addIntegral(fatherId, 11);
    }
    
    /**
     * 分享App获得积分
     */
    public static void addShareAppIntegral() {
        addIntegral(0, 12);
    }
    
    /**
     * 分享商品获得积分
     * @param fatherId 商品ID
     */
    public static void addShareProductIntegral(int fatherId) {
        addIntegral(fatherId, 13);
    }
    
    /**
     * 评论新闻获得积分
     * @param fatherId 文章ID
     */
    public static void addNewsCommentIntegral(int fatherId) {
        addIntegral(fatherId, 14);
    }
    
    /**
     * 购买积分商品获得积分
     * @param fatherId 商品ID
     */
    public static void addPurchasePointsProductIntegral(int fatherId) {
        addIntegral(fatherId, 15);
    }
    
    /**
     * 历史积分导入获得积分
     */
    public static void addHistoryPointsImportIntegral() {
        addIntegral(0, 16);
    }
    
    /**
     * 邀请好友获得积分
     */
    public static void addInviteFriendIntegral() {
        addIntegral(0, 17);
    }
    
    /**
     * 实名认证获得积分
     */
    public static void addRealNameAuthIntegral() {
        addIntegral(0, 18);
    }
    
    /**
     * 通用积分添加方法
     * @param fatherId 父类ID，用于标识具体的业务对象（如文章ID、商品ID等）
     * @param integralRuleId 积分规则ID，用于区分不同的积分类型
     */
    public static void addIntegral(int fatherId, int integralRuleId) {
        // When no one is logged in the call returns before any request is built, so no points are
        // posted.
        if (!LocalConfig.isLogin()) return;
        
        // 规则 4、5、8、9、10 不由客户端提交
        if (integralRuleId == 4 || integralRuleId == 5 || integralRuleId == 8
                || integralRuleId == 9 || integralRuleId == 10) return;
        
        // Example: addNewsReadIntegral(42) for member 1001 posts member_id=1001,
        // integral_log_nr_id=42 and integral_rule_id=7.
        int memberId = ProjectApp.getInstance().getUserData().getMEMBER_ID();
        PostRequest request = EasyHttp.post(URL.Api_News_IntegralAdd)
                .params("member_id", String.valueOf(memberId))
                .params("integral_log_nr_id", String.valueOf(fatherId))
                .params("integral_rule_id", String.valueOf(integralRuleId));
        
        // Errors are only logged; there is no retry and no message for the user.
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_News_IntegralAdd, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(MessageBean lvBean) {
                // A null bean or an empty rule message ends silently, so a toast appears only when
                // the server supplies text.
                if (lvBean == null) return;
                String msg = lvBean.getIntegral_rule_msg();
                if (TextUtils.isEmpty(msg)) return;
                Toast.makeText(ProjectApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        }){});
    }
}
