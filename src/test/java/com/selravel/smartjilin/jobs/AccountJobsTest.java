/*
 * Exercises the app's log-in, WeChat phone binding, registration and password-reset screens
 * against the stub server whose store AppRunner.SERVER exposes. Each test seeds members through
 * AccountQueries, starts a screen with Screens, types into fields and clicks buttons, then pumps
 * the main looper with run or runUntil until a screen, toast or stored value appears. Results are
 * checked on three sides: the activity on top, the latest toast and ProjectApp's saved user, plus
 * the server rows read back through AccountQueries. The send-code button must be clicked before
 * smsCode, which waits for the server to record a code and for the app to hold the same one.
 */
package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.model.SerializableMap;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.RegActivity;
import com.selravel.smartjilin.view.ResetPassActivity;
import com.selravel.smartjilin.view.WXPerfectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.AccountQueries;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selravel.smartjilin.AppRunner.post;

/** Jobs 32–35: log in, WeChat sign-up by binding a phone, register, reset password. */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /**
     * Starts activities and drives the main looper; every wait in these tests goes through its run
     * and runUntil.
     */
    private final Screens screens = new Screens();
    /**
     * The stub server's store; members are seeded into it and rows such as login counts, passwords
     * and SMS codes are read back from it.
     */
    private final Store store = AppRunner.SERVER.store();

    // ---------------------------------------------------------------- one test per job

    /** Job 32: from the home tab's "me" icon, the right password stores the profile and lands on the main tabs. */
    @Test
    public void logIn() {
        // The member must exist on the server before the form is sent, or the password check has
        // nothing to match.
        member("13900130032", "secret32");
        Activity tabs = screens.start(TabHostActivity.class, new Intent());
        screens.run(500);
        // The tabs are started with no saved user, so the "me" icon is expected to lead to the
        // login screen.
        tabs.findViewById(R.id.iv_wode).performClick();
        assertTrue(screens.runUntil(2000, () -> screens.current() instanceof LoginActivity));
        Activity login = screens.current();
        fillLogin(login, "13900130032", "secret32", true);
        login.findViewById(R.id.btn_ok).performClick();
        // The check against tabs requires a new TabHostActivity instance on top, not the one the
        // test started with.
        assertTrue(screens.runUntil(10000, () -> screens.current() instanceof TabHostActivity && screens.current() != tabs));
        assertTrue(login.isFinishing());
        PersonBean user = ProjectApp.getInstance().getUserData();
        assertEquals("13900130032", user.getMEMBER_TEL());
        // A count of exactly 1 shows that a single login request reached the server.
        assertEquals(1, loginCount("13900130032"));
        // 注册登录 points (rule 1) go to the member once
        assertTrue(screens.runUntil(5000, () -> number("13900130032", "MEMBER_INTEGRAL") > 0));
    }

    /** Job 33: a new WeChat user binds a phone with the SMS code, is signed up and logged in. */
    @Test
    public void weChatSignUpBindsPhone() {
        // The WeChat profile goes in a SerializableMap under the extra "map"; its openid and name
        // are checked later against the stored member.
        Map<String, String> wx = new HashMap<>();
        wx.put("openid", "oWx13job33");
        wx.put("unionid", "uWx13job33");
        wx.put("name", "雾凇微信用户");
        SerializableMap extra = new SerializableMap();
        extra.setStringMap(wx);
        Intent intent = new Intent().putExtra("map", extra);
        Activity a = screens.start(WXPerfectActivity.class, intent);
        type(a, R.id.et_tel, "13900130033");
        // Asks the server to send a code to the typed phone; smsCode below blocks until that code
        // is stored.
        a.findViewById(R.id.bt_time).performClick();
        type(a, R.id.et_yzm, smsCode("13900130033"));
        type(a, R.id.et_pass, "secret33");
        type(a, R.id.et_pass_qr, "secret33");
        ((CheckBox) a.findViewById(R.id.cb_txt)).setChecked(true);
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(screens.runUntil(10000, () -> screens.current() instanceof TabHostActivity));
        assertEquals("oWx13job33", ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID());
        // Looks the member up by openid, so this passes only if the WeChat identity and the phone
        // ended up in the same row.
        assertEquals("13900130033", AccountQueries.columnByOpenid(store, "oWx13job33", "MEMBER_TEL"));
        assertEquals("雾凇微信用户", column("13900130033", "MEMBER_NICKNAME"));
        assertTrue(AccountQueries.passwordIs(store, "13900130033", "secret33"));
    }

    /** Job 34: a new phone registers with the SMS code and the agreement ticked. */
    @Test
    public void register() {
        Activity reg = screens.start(RegActivity.class, new Intent());
        type(reg, R.id.et_tel, "13900130034");
        reg.findViewById(R.id.bt_time).performClick();
        String code = smsCode("13900130034");
        // The send button is expected to be disabled within 2 s after a code is sent.
        assertTrue(screens.runUntil(2000, () -> !((android.widget.Button) reg.findViewById(R.id.bt_time)).isEnabled()));
        fillReg(reg, code, "secret34", true);
        reg.findViewById(R.id.btn_ok).performClick();
        // A successful registration finishes the screen; the toast is read only after that.
        assertTrue(screens.runUntil(5000, reg::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountQueries.passwordIs(store, "13900130034", "secret34"));
    }

    /** Job 35: reset changes the password, so the old one fails and the new one logs in. */
    @Test
    public void resetPassword() {
        // Seeds the old password so the end of the test can show that it no longer works.
        member("13900130035", "oldpass35");
        Activity reset = screens.start(ResetPassActivity.class, new Intent());
        type(reset, R.id.et_tel, "13900130035");
        reset.findViewById(R.id.bt_time).performClick();
        type(reset, R.id.et_yzm, smsCode("13900130035"));
        type(reset, R.id.et_pass1, "newpass35");
        type(reset, R.id.et_pass2, "newpass35");
        // the code was sent to 35: it resets no other number typed in its place
        member("13900130135", "other135");
        // Replaces the phone after the code has been sent, so the number typed differs from the
        // one the code was sent to.
        type(reset, R.id.et_tel, "13900130135");
        reset.findViewById(R.id.btn_ok).performClick();
        // A fixed run instead of a wait: the refusal is seen only through the toast that follows.
        screens.run(1000);
        assertEquals("当前手机号与获取验证码手机号不符", ShadowToast.getTextOfLatestToast());
        // The second member's password must be unchanged after the refused attempt.
        assertTrue(AccountQueries.passwordIs(store, "13900130135", "other135"));
        // Switching back to the number the code was sent to lets the same code and new passwords
        // go through.
        type(reset, R.id.et_tel, "13900130035");
        reset.findViewById(R.id.btn_ok).performClick();
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof LoginActivity));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        Activity login = screens.current();
        // The reset sends the user to the login screen; the old password is tried there first and
        // must fail.
        fillLogin(login, "13900130035", "oldpass35", true);
        login.findViewById(R.id.btn_ok).performClick();
        assertTrue(screens.runUntil(5000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Only the password is retyped; the phone and the ticked agreement stay from the failed
        // try.
        type(login, R.id.et_pass, "newpass35");
        login.findViewById(R.id.btn_ok).performClick();
        assertTrue(screens.runUntil(10000, () -> screens.current() instanceof TabHostActivity));
        assertEquals("13900130035", ProjectApp.getInstance().getUserData().getMEMBER_TEL());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Empty phone, empty password and an unticked agreement are refused before any request. */
    @Test
    public void loginRefusesIncompleteForm() {
        // A member exists, so a zero login count below means no request was sent, not that the
        // phone was unknown.
        member("13900130036", "secret36");
        Activity login = screens.start(LoginActivity.class, new Intent());
        assertLoginRefused(login, "", "secret36", true, "请输入账号");
        assertLoginRefused(login, "13900130036", "", true, "请输入密码");
        assertLoginRefused(login, "13900130036", "secret36", false, "请阅读用户协议和隐私政策并勾选同意");
        // No login request reached the server for any of the three refused forms.
        assertEquals(0, loginCount("13900130036"));
        assertNull(ProjectApp.getInstance().getUserData());

        // WeChat sign-in needs the agreement too; with it, the sign-in service reports it is unavailable.
        login.findViewById(R.id.ll_wx_login).performClick();
        // WeChat sign-in is tried while the agreement is still unticked from the last refused
        // form.
        screens.run(300);
        assertEquals("请阅读用户协议和隐私政策并勾选同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_txt)).setChecked(true);
        login.findViewById(R.id.ll_wx_login).performClick();
        screens.run(500);
        // With the agreement ticked, the sign-in service answers with an error toast and the login
        // screen stays on top.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败："));
        assertTrue(screens.current() instanceof LoginActivity);
    }

    /** A failed WeChat sign-in takes the '登录中' dialog down (it stayed up forever). */
    @Test
    public void weChatSignInFailureClosesProgressDialog() {
        Activity tabs = screens.start(TabHostActivity.class, new Intent());
        screens.run(500);
        tabs.findViewById(R.id.iv_wode).performClick();
        assertTrue(screens.runUntil(2000, () -> screens.current() instanceof LoginActivity));
        Activity login = screens.current();
        ((CheckBox) login.findViewById(R.id.cb_txt)).setChecked(true);
        login.findViewById(R.id.ll_wx_login).performClick();
        // The dialog is captured at once, before the looper runs, so the later check sees the same
        // dialog object.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(screens.findText("登录中，请稍后"));
        // the sign-in service reports it is unavailable: the dialog goes with the error
        assertTrue(screens.runUntil(2000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败：")));
        // The toast may appear before the dialog is dismissed, so the looper runs a little longer
        // before checking.
        screens.run(500);
        assertFalse("the logging-in dialog stays up", progress.isShowing());
        assertNull(screens.findText("登录中，请稍后"));
    }

    /** A wrong password shows the server's message and stores nothing. */
    @Test
    public void loginWrongPasswordShowsServerMessage() {
        member("13900130037", "secret37");
        Activity login = screens.start(LoginActivity.class, new Intent());
        fillLogin(login, "13900130037", "wrong37", true);
        login.findViewById(R.id.btn_ok).performClick();
        // The toast text must come from the server's answer; the screen stays and no user is
        // saved.
        assertTrue(screens.runUntil(5000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screens.current() instanceof LoginActivity);
        assertNull(ProjectApp.getInstance().getUserData());
    }

    /** A registered number gets no SMS code; an unticked agreement is refused; the server refuses a taken phone. */
    @Test
    public void registerRefusals() throws Exception {
        member("13900130038", "secret38");
        Activity reg = screens.start(RegActivity.class, new Intent());
        type(reg, R.id.et_tel, "13900130038");
        reg.findViewById(R.id.bt_time).performClick();
        assertTrue(screens.runUntil(5000, () -> "此手机号已存在，请直接登录".equals(ShadowToast.getTextOfLatestToast())));
        // An empty code for the taken phone shows the server stored none.
        assertEquals("", AccountQueries.smsCode(store, "13900130038"));

        type(reg, R.id.et_tel, "13900130039");
        reg.findViewById(R.id.bt_time).performClick();
        fillReg(reg, smsCode("13900130039"), "secret39", false);
        reg.findViewById(R.id.btn_ok).performClick();
        screens.run(300);
        assertEquals("请阅读注册和使用协议并勾选同意", ShadowToast.getTextOfLatestToast());
        // The unticked agreement stops registration before the server creates the member.
        assertFalse(AccountQueries.exists(store, "13900130039"));

        // Posting straight to the registration endpoint skips the app's own checks, so this tests
        // the server's refusal of a taken phone.
        String answer = post("api/Member/Reg", "MEMBER_TEL=13900130038&MEMBER_PWD=another38");
        assertTrue(answer, answer.contains("\"code\":2000") && answer.contains("此手机号已存在"));
    }

    // ---------------------------------------------------------------- helpers

    private void member(String tel, String password) {
        AccountQueries.newMember(store, tel, password);
    }

    private String column(String tel, String column) {
        return AccountQueries.column(store, tel, column);
    }

    private int number(String tel, String column) {
        String n = column(tel, column);
        // An empty column counts as 0; any other value must be a whole number or parseInt throws.
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }

    /**
     * Reads the member's stored login count; a member with no logins reads as 0.
     */
    private int loginCount(String tel) {
        return number(tel, "MEMBER_LOGIN_COUNT");
    }

    /** Waits for the code the server sent to the phone (the user reads it from the SMS). */
    private String smsCode(String tel) {
        // A one-element array lets the lambda store the last code it read, because a lambda cannot
        // assign a local.
        String[] code = {""};
        screens.runUntil(5000, () -> !(code[0] = AccountQueries.smsCode(store, tel)).isEmpty());
        // Fails the test when no code is stored within 5 s.
        assertFalse("no SMS code for " + tel, code[0].isEmpty());
        // the app compares the typed code with the one its SMS answer brought
        screens.runUntil(5000, () -> code[0].equals(com.selravel.smartjilin.model.LocalConfig.BQ_SJ_YZM));
        return code[0];
    }

    /**
     * The view with this id must be an EditText; setText replaces its text, so it can also clear
     * or overwrite a field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The agreement is set to the given state rather than only ticked, so a later call can untick
     * it on the same screen.
     */
    private static void fillLogin(Activity a, String tel, String password, boolean agreed) {
        type(a, R.id.et_tel, tel);
        type(a, R.id.et_pass, password);
        ((CheckBox) a.findViewById(R.id.cb_txt)).setChecked(agreed);
    }

    /**
     * The same password goes into both password fields, so the confirmation always matches.
     */
    private static void fillReg(Activity a, String code, String password, boolean agreed) {
        type(a, R.id.et_yzm, code);
        type(a, R.id.et_pass, password);
        type(a, R.id.et_pass_qr, password);
        ((CheckBox) a.findViewById(R.id.cb_txt)).setChecked(agreed);
    }

    /**
     * All three fields are overwritten on each call, so earlier calls on the same screen do not
     * leak values into this one.
     */
    private void assertLoginRefused(Activity login, String tel, String password, boolean agreed, String toast) {
        fillLogin(login, tel, password, agreed);
        login.findViewById(R.id.btn_ok).performClick();
        // Gives the click 300 ms for its toast; a refusal that sends a request would need longer
        // and fail here.
        screens.run(300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

}
