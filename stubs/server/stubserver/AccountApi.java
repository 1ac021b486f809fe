package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Signing in and out of an account, as LoginActivity, RegActivity, ResetPassActivity and
 * WXPerfectActivity call it: phone + password login, the phone-exists check, registration,
 * password reset, and the WeChat paths (is this openid known, log in by openid, sign up a WeChat
 * user by binding a phone). The profile and the SMS code are MemberInfoApi's.
 *
 * <p>Passwords come as the user typed them (the app hashes nothing) and are checked and stored
 * through {@link Members}. The SMS code is compared on the phone, so register, reset and
 * WeChat sign-up don't ask for it here. A successful login records MEMBER_LOGIN_DATE and
 * MEMBER_LOGIN_COUNT. Table used: {@code members}.</p>
 */
public class AccountApi implements Area {

    @Override
    public void register(Routes r) {
        r.api("Api_Member_CheckLogin", AccountApi::checkLogin);
        r.api("Api_Member_ExistTel", AccountApi::existTel);
        r.api("Api_Member_Reg", AccountApi::reg);
        r.api("Api_Member_ResetPwd", AccountApi::resetPwd);
        r.api("Api_Member_CheckOpenid", AccountApi::checkOpenid);
        r.api("Api_Member_CheckLoginWX", AccountApi::checkLoginWX);
        r.api("Api_Member_RegWX", AccountApi::regWX);
    }

    /** Params: tel, password (device, version unused). Data: the PersonBean; code 2000 with the reason. */
    static Reply checkLogin(Request req) {
        Store s = req.store();
        String tel = req.param("tel");
        String password = req.param("password");
        if (tel.isEmpty() || password.isEmpty()) {
            return Reply.fail("请输入账号和密码");
        }
        JsonObject m = Members.byTel(s, tel);
        if (m == null) {
            return Reply.fail("此手机号尚未注册");
        }
        if (!Members.active(m)) {
            return Reply.fail("该账号已注销");
        }
        if (!Members.checkPassword(m, password)) {
            return Reply.fail("密码错误");
        }
        loggedIn(m);
        return Reply.ok("登录成功", Members.profile(s, m));
    }

    /** Params: member_tel. Data: {success, exist = a member holds this phone}. */
    static Reply existTel(Request req) {
        String tel = req.param("member_tel");
        if (tel.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        return Reply.ok(Reply.flag("exist", Members.byTel(req.store(), tel) != null));
    }

    /** Params: MEMBER_TEL, MEMBER_PWD. Adds the member; code 2000 when the phone is taken. */
    static Reply reg(Request req) {
        Store s = req.store();
        String tel = req.param("MEMBER_TEL");
        String password = req.param("MEMBER_PWD");
        if (!Members.validTel(tel)) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (password.length() < 6) {
            return Reply.fail("密码必须大于5位");
        }
        if (Members.byTel(s, tel) != null) {
            return Reply.fail("此手机号已存在，请直接登录");
        }
        Members.create(s, tel, password);
        return Reply.ok("注册成功", done());
    }

    /** Params: member_tel, member_pwd (the new password). Data: {success}. */
    static Reply resetPwd(Request req) {
        Store s = req.store();
        String password = req.param("member_pwd");
        JsonObject m = Members.byTel(s, req.param("member_tel"));
        if (m == null) {
            return Reply.fail("无法查询到您的手机号码");
        }
        if (!Members.active(m)) {
            return Reply.fail("该账号已注销");
        }
        if (password.length() < 6) {
            return Reply.fail("密码必须大于5位");
        }
        Members.setPassword(m, password);
        return Reply.ok("密码重置成功", done());
    }

    /** Params: openid. Data: {success, exist = a member is bound to this WeChat account}. */
    static Reply checkOpenid(Request req) {
        String openid = req.param("openid");
        if (openid.isEmpty()) {
            return Reply.fail("未获取到微信授权信息");
        }
        return Reply.ok(Reply.flag("exist", Members.byOpenid(req.store(), openid) != null));
    }

    /** Params: openid, unionid (device, version unused). Data: {success}; code 2000 when not bound. */
    static Reply checkLoginWX(Request req) {
        JsonObject m = Members.byOpenid(req.store(), req.param("openid"));
        if (m == null) {
            return Reply.fail("该微信尚未绑定账号");
        }
        if (!Members.active(m)) {
            return Reply.fail("该账号已注销");
        }
        loggedIn(m);
        return Reply.ok("登录成功", done());
    }

    /**
     * JSON body: the WeChat profile as the sign-in SDK gives it (openid, unionid, name, iconurl,
     * gender …) plus MEMBER_TEL and MEMBER_PWD. A new phone becomes a new member bound to the
     * WeChat account; a registered phone not yet bound to WeChat is bound when the password is
     * its own. Data: {success}.
     */
    static Reply regWX(Request req) {
        Store s = req.store();
        String openid = req.param("openid");
        String tel = req.param("MEMBER_TEL");
        String password = req.param("MEMBER_PWD");
        if (openid.isEmpty()) {
            return Reply.fail("未获取到微信授权信息");
        }
        if (!Members.validTel(tel)) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (Members.byOpenid(s, openid) != null) {
            return Reply.fail("该微信已绑定账号，请直接登录");
        }
        JsonObject m = Members.byTel(s, tel);
        if (m != null) {
            if (!Members.active(m)) {
                return Reply.fail("该账号已注销");
            }
            if (!Store.str(m, "MEMBER_WX_OPENID").isEmpty()) {
                return Reply.fail("此手机号已绑定其他微信");
            }
            if (!Members.checkPassword(m, password)) {
                return Reply.fail("此手机号已注册，密码错误");
            }
        } else {
            if (password.length() < 6) {
                return Reply.fail("密码必须大于5位");
            }
            m = Members.create(s, tel, password);
            if (!req.param("name").isEmpty()) {
                m.addProperty("MEMBER_NICKNAME", req.param("name"));
            }
            if (!req.param("iconurl").isEmpty()) {
                m.addProperty("MEMBER_TX", req.param("iconurl"));
            }
            if (!req.param("gender").isEmpty()) {
                m.addProperty("MEMBER_XB_NAME", req.param("gender"));
            }
        }
        m.addProperty("MEMBER_WX_OPENID", openid);
        m.addProperty("MEMBER_WX_UNIONID", req.param("unionid"));
        m.addProperty("WX_INFO_JOSN", wxInfo(req));
        return Reply.ok("绑定成功", done());
    }

    /** The WeChat profile of the sign-up body, without the phone and password. */
    private static String wxInfo(Request req) {
        try {
            JsonObject info = JsonParser.parseString(req.bodyText()).getAsJsonObject();
            info.remove("MEMBER_TEL");
            info.remove("MEMBER_PWD");
            return info.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The action result for the app's MessageBean: {@code {"success":true}}. */
    private static JsonObject done() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static void loggedIn(JsonObject m) {
        m.addProperty("MEMBER_LOGIN_DATE", Store.now());
        m.addProperty("MEMBER_LOGIN_COUNT", Store.integer(m, "MEMBER_LOGIN_COUNT") + 1);
    }
}
