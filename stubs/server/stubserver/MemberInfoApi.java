package stubserver;

import com.google.gson.JsonObject;

/**
 * Member basics the app's {@code LocalConfig} calls: the profile (by phone, by member id, by
 * WeChat openid) and the SMS code. The SMS code is not sent anywhere: it is recorded in the
 * {@code smsLog} table and handed back in the answer, because the app compares the typed code
 * with it on the phone ({@code LocalConfig.BQ_SJ_YZM}).
 */
public class MemberInfoApi implements Area {

    /** SMS scenarios as LocalConfig.SMS_SCENARIO_* send them. */
    static final String SMS_REG = "reg";
    static final String SMS_RESETPASS = "resetpass";
    static final String SMS_TEL = "tel";
    static final String SMS_BQINFO = "bqinfo";

    @Override
    public void register(Routes r) {
        r.api("Api_Member_GetInfo", MemberInfoApi::info);
        r.api("Api_Member_GetInfoWX", MemberInfoApi::infoWX);
        r.api("Api_Sms_Send", MemberInfoApi::sms);
    }

    /** Params: member_id, or member_tel (tel). Data: the PersonBean. */
    static Reply info(Request req) {
        Store s = req.store();
        JsonObject m;
        if (!req.param("member_id").isEmpty()) {
            m = Members.byId(s, req.intParam("member_id", 0));
        } else {
            m = Members.byTel(s, req.anyParam("member_tel", "tel"));
        }
        return profileReply(s, m);
    }

    /** Params: openid. Data: the PersonBean of the member bound to that WeChat account. */
    static Reply infoWX(Request req) {
        return profileReply(req.store(), Members.byOpenid(req.store(), req.param("openid")));
    }

    private static Reply profileReply(Store s, JsonObject m) {
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        if (!Members.active(m)) {
            return Reply.fail("该账号已注销");
        }
        return Reply.ok(Members.profile(s, m));
    }

    /** Params: tel, scenario. Data: {success, tel, yzm}. */
    static Reply sms(Request req) {
        Store s = req.store();
        String tel = req.anyParam("tel", "member_tel");
        String scenario = req.param("scenario");
        if (!Members.validTel(tel)) {
            return Reply.fail("请输入正确的手机号码");
        }
        JsonObject m = Members.byTel(s, tel);
        if ((SMS_REG.equals(scenario) || SMS_TEL.equals(scenario)) && m != null) {
            return Reply.fail("此手机号已存在");
        }
        if (SMS_RESETPASS.equals(scenario) && m == null) {
            return Reply.fail("此手机号尚未注册");
        }
        String code = Members.issueSmsCode(s, tel, scenario);
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("tel", tel);
        data.addProperty("yzm", code);
        return Reply.ok("验证码已发送", data);
    }
}
