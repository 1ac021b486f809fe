/*
 * Robolectric tests that drive the app's personal-center screens end to end against the server's
 * `Store`, which the server answers from and the tests read and write directly. A test creates or
 * reuses a member with `signIn`, seeds rows with `insert` or `set`, and starts an activity through
 * `screens`. It then taps views and waits with `until`, which runs pending work for up to ten
 * seconds until a condition holds, and finally checks `Store` columns, screen texts or toasts.
 * State is shared: `store` lives across tests, `ProjectApp` holds one saved login, and
 * `LocalConfig` holds static flags, so each test uses its own phone numbers and row ids and
 * `settle` runs after each test. After changing a member's columns a test calls `refreshLogin`
 * before starting a screen, so the saved login carries the change.
 */
package com.selravel.smartjilin.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.obtelio.latticeedittext.LatticeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.umeng.share.YaoQingActivity;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.PersonAuditKhdActivity;
import com.selravel.smartjilin.view.PersonAuditMainActivity;
import com.selravel.smartjilin.view.PersonAuditWLHActivity;
import com.selravel.smartjilin.view.PersonIntegralActivity;
import com.selravel.smartjilin.view.PersonInvitationCodeActivity;
import com.selravel.smartjilin.view.PersonLookLogActivity;
import com.selravel.smartjilin.view.PersonMainActivity;
import com.selravel.smartjilin.view.PersonMsgActivity;
import com.selravel.smartjilin.view.PersonRZGZRZActivity;
import com.selravel.smartjilin.view.PersonRZGZRZInfoActivity;
import com.selravel.smartjilin.view.PersonSQRZMainActivity;
import com.selravel.smartjilin.view.PersonShareActivity;
import com.selravel.smartjilin.view.PersonCollectActivity;
import com.selravel.smartjilin.view.PersonSyetmeAgreementActivity;
import com.selravel.smartjilin.view.PersonSyetmeMainActivity;
import com.selravel.smartjilin.view.PersonTSJYActivity;
import com.selravel.smartjilin.view.PersonUserDelActivity;
import com.selravel.smartjilin.view.PersonUserMainActivity;
import com.selravel.smartjilin.view.PersonUserNickActivity;
import com.selravel.smartjilin.view.PersonUserPassActivity;
import com.selravel.smartjilin.view.PersonUserTelActivity;
import com.selravel.smartjilin.view.PersonYHFKActivity;
import com.selravel.smartjilin.view.ReporterAddActivity;
import com.selravel.smartjilin.view.ReporterMainActivity;
import com.selravel.smartjilin.view.TxRzIdentityAuthActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.view.WebAuditActivity;
import com.selravel.smartjilin.view.WelcomeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.Members;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selravel.smartjilin.AppRunner.get;
import static com.selravel.smartjilin.AppRunner.post;
import static com.selravel.smartjilin.Screens.text;

/**
 * Jobs 36–44, 46, 47: the personal center and what it opens, each from its screen with a
 * signed-in member and the backend stand-in behind it. Every test uses members and rows of its
 * own (phones 1390014xxxx).
 */
@RunWith(AppRunner.class)
public class PersonJobsTest {

    /**
     * Starts activities, taps views found by their text, runs pending work for a given number of
     * milliseconds, waits on conditions and reports the activity in front; every helper below goes
     * through it.
     */
    private final Screens screens = new Screens();
    /**
     * The same `Store` object the server reads and writes, so rows put here are what the app's
     * requests see. Every access below locks on it because the server touches it from its own
     * threads.
     */
    private final Store store = AppRunner.SERVER.store();

    /**
     * Lets the screens' last requests answer within their own test (a late profile answer would
     * otherwise sign the next test's member out and this one in); the invitation flag is the
     * welcome screen's setting, put back for the next test.
     */
    @After
    public void settle() {
        // Two seconds of pending work let the responses to this test's screens arrive now, so none
        // of them lands after the next test has saved its own login.
        screens.run(2000);
        // `WSRM_YQM` is static and `invitationCodeBindsListsAndShares` sets it to true; resetting
        // it keeps the invitation entry hidden for later tests.
        LocalConfig.WSRM_YQM = false;
    }

    // ---------------------------------------------------------------- one test per job

    /** Job 36: the hub shows the member and the unread dot, signs in once a day, logs out to the login page. */
    @Test
    public void personalCenterSignsInAndLogsOut() {
        // Creates the member with password `secret14` if the phone is new, then saves its profile
        // as the app's login.
        signIn("13900140036");
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        // The expected default nickname ends in the phone's last four digits (0036 here); the same
        // pattern shows for 0337 and 1041 below.
        until(() -> "用户0036".equals(text(main, R.id.tv_top_nick)));
        // `rightIconIs` compares the title bar's right icon pixel by pixel with the unread-message
        // picture, so this waits until the hub has learned of an unread message.
        until(() -> rightIconIs(main, R.mipmap.gerenzhongxin_xiaoxi_a));
        // Before the first sign-in the label shows the sign-in prompt, and that same text is what
        // the next tap looks for.
        assertEquals("签到赢积分", text(main, R.id.tv_top_jifen));

        // The tap goes by the visible text, so it hits whichever view shows that label at this
        // moment.
        screens.tap("签到赢积分");
        until(() -> "连续签到1天".equals(text(main, R.id.tv_top_jifen)));
        // One sign-in gives a count of 1 and 5 points; `pointsShowTotalLogAndMall` expects the
        // same 5 points and a +5 log entry.
        assertEquals("1", col("members", "MEMBER_TEL", "13900140036", "MEMBER_SIGN_COUNT"));
        assertEquals("5", col("members", "MEMBER_TEL", "13900140036", "MEMBER_INTEGRAL"));

        // Logging out asks for confirmation, so the confirm button is tapped by its text right
        // after.
        screens.tap("退出登录");
        screens.tap("确定");
        until(() -> screens.current() instanceof LoginActivity);
        // Logging out must clear the saved login as well as open the login screen.
        assertNull(ProjectApp.getInstance().getUserData());
    }

    /** Job 37: nickname, password and phone changes reach the server. */
    @Test
    public void accountChangesReachTheServer() {
        signIn("13900140037");
        Activity user = screens.start(PersonUserMainActivity.class, new Intent());
        // The phone label fills only once the screen has its profile; tapping earlier could act on
        // an empty form.
        until(() -> "13900140037".equals(text(user, R.id.tv_tel_nr)));

        // Each sub-form follows the same path: tap the row, wait with `opened`, type, submit, then
        // `back` waits for the form to finish and the profile screen to return.
        tap(user, R.id.rel_nick_set);
        Activity nick = opened(PersonUserNickActivity.class);
        type(nick, R.id.et_nick, "雾凇岛摄影师");
        tap(nick, R.id.btn_ok);
        back(user, nick);
        // The profile screen shows the new nickname only after the form has returned and the
        // screen has reloaded.
        until(() -> "雾凇岛摄影师".equals(text(user, R.id.tv_nc_nr)));

        tap(user, R.id.rel_pass_set);
        Activity pass = opened(PersonUserPassActivity.class);
        // The old password is `secret14`, the one `signIn` gives every member it creates.
        type(pass, R.id.et_pass, "secret14");
        type(pass, R.id.et_pass1, "newpass37");
        type(pass, R.id.et_pass2, "newpass37");
        tap(pass, R.id.btn_ok);
        back(user, pass);
        // The new password is checked by a direct server login request; the response must carry
        // code 1000.
        assertTrue(get("api/Member/CheckLogin?tel=13900140037&password=newpass37").contains("\"code\":1000"));

        tap(user, R.id.rel_tel_set);
        Activity tel = opened(PersonUserTelActivity.class);
        // The new phone must not belong to any other member, so it reuses this test's digits with
        // a 1 in place of the 0.
        type(tel, R.id.et_tel, "13900141037");
        // The code button makes the server store an SMS code for the new phone, which `smsCode`
        // then reads from the `smsLog` table.
        tap(tel, R.id.bt_time);
        type(tel, R.id.et_yzm, smsCode("13900141037"));
        tap(tel, R.id.btn_ok);
        back(user, tel);
        until(() -> "13900141037".equals(text(user, R.id.tv_tel_nr)));
        // The row is now found by the new phone and still holds the new nickname, which shows the
        // server changed the same member row instead of creating another.
        assertEquals("雾凇岛摄影师", col("members", "MEMBER_TEL", "13900141037", "MEMBER_NICKNAME"));
    }

    /** Job 37: a picture from the album is cropped, uploaded and becomes the avatar. */
    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        signIn("13900140137");
        // With the media permission granted, the album choice starts the picker at once instead of
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity user = screens.start(PersonUserMainActivity.class, new Intent());
        until(() -> "13900140137".equals(text(user, R.id.tv_tel_nr)));
        tap(user, R.id.rel_tx_set);
        // `rel_tx_set` opens a popup window, not an activity, so its album button is found among
        // the window roots by `popupView`.
        popupView(R.id.btn_photo).performClick();
        screens.run(300);
        // Robolectric records the intent the app started for a result; the assertion's message is
        // the actual action, to show what was started instead.
        ShadowActivity.IntentForResult pick = shadowOf(user).getNextStartedActivityForResult();
        assertTrue(pick.intent.getAction(), Intent.ACTION_CHOOSER.equals(pick.intent.getAction()));
        // Answers the chooser with a file `Uri` of the generated picture, as an album app would,
        // which takes the app on to cropping.
        shadowOf(user).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Must be the cropping screen the album result leads to before its view tree can be used.
        Activity clip = opened(evan.wang.ClipImageActivity.class);
        // Zoom in with two fingers, lift the first and drag the second 5 px: the picture moves 5 px.
        View image = ((android.view.ViewGroup) ((android.view.ViewGroup) clip.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Trace: pointer 0 goes down at x=60, pointer 1 at x=240 (180 px apart). The moves spread
        // them to 220 and then 280 px apart, so the picture zooms.
        touch(image, MotionEvent.ACTION_DOWN, 60, 200);
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 200, 240, 200);
        touch(image, MotionEvent.ACTION_MOVE, 40, 200, 260, 200);
        touch(image, MotionEvent.ACTION_MOVE, 20, 200, 300, 200);
        // A pointer-up action with no index shifted in lifts pointer index 0, the first finger,
        // leaving the second at x=300.
        touch(image, MotionEvent.ACTION_POINTER_UP, 20, 200, 300, 200);
        // Reads the horizontal translation of the image matrix before the one-finger move, so only
        // the drag's effect is measured.
        float x = transX(image);
        // The remaining finger moves from 300 to 305, a 5 px drag; the check that follows allows
        // 0.5 px either way.
        touch(image, MotionEvent.ACTION_MOVE, 305, 200);
        assertEquals(5f, transX(image) - x, 0.5f);
        screens.tap("确定");
        back(user, clip);
        // The stored avatar path starts with `upload/` in both the server row and the saved login,
        // so the upload finished and the profile was refreshed.
        until(() -> col("members", "MEMBER_TEL", "13900140137", "MEMBER_TX").startsWith("upload/"));
        until(() -> ProjectApp.getInstance().getUserData().getMEMBER_TX().startsWith("upload/"));
        // Fetching the stored path returns content, so the file itself reached the server and not
        // just its name.
        assertTrue(get(col("members", "MEMBER_TEL", "13900140137", "MEMBER_TX")).length() > 0);
    }

    /** Job 37: cancelling the account freezes it and restarts the app at its welcome screen. */
    @Test
    public void deletingTheAccountFreezesItAndRestarts() {
        signIn("13900140237");
        Activity user = screens.start(PersonUserMainActivity.class, new Intent());
        until(() -> "13900140237".equals(text(user, R.id.tv_tel_nr)));
        tap(user, R.id.rel_zx_set);
        Activity del = opened(PersonUserDelActivity.class);
        // The cancel screen must be opened with the agreement address `URL.url_xy_5` in its "url"
        // extra.
        assertEquals(URL.url_xy_5, del.getIntent().getStringExtra("url"));
        tap(del, R.id.btn_del);
        screens.tap("确定");
        until(() -> screens.current() instanceof WelcomeMainActivity);
        // The member row stays in place with status "2" instead of being removed, so `col` still
        // finds it by phone.
        assertEquals("2", col("members", "MEMBER_TEL", "13900140237", "MEMBER_STATUS"));
        assertNull(ProjectApp.getInstance().getUserData());
    }

    /** Job 38: the message center lists the member's messages and the unread dot goes. */
    @Test
    public void messageCenterListsMessages() {
        signIn("13900140038");
        // Taken from the stored row; the ids below are offset by it so each member's inserted rows
        // get ids of their own.
        int id = memberId("13900140038");
        // Message id 3800 plus the member id; the date is in seconds, as the server's rows keep
        // it.
        insert("memberMessages", "{\"MESSAGE_ID\":" + (3800 + id) + ",\"MEMBER_ID\":" + id + ",\"MESSAGE_TITLE\":\"您的积分即将过期\","
                + "\"MESSAGE_CONTENT\":\"请在月底前使用\",\"MESSAGE_DATE\":" + (System.currentTimeMillis() / 1000) + ","
                + "\"MESSAGE_TYPE\":1,\"MESSAGE_TYPE_NAME\":\"系统通知\",\"DELETE_ZT\":\"0\"}");
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        // Waits for both the unread icon and the nickname, so the hub has finished loading before
        // its right title button is clicked.
        until(() -> rightIconIs(main, R.mipmap.gerenzhongxin_xiaoxi_a) && !text(main, R.id.tv_top_nick).isEmpty());
        ((TitleBar) main.findViewById(R.id.titleBar)).getRightView().performClick();
        Activity msg = opened(PersonMsgActivity.class);
        // Both the inserted message and a second message that `signIn` did not insert must be
        // listed.
        until(() -> shows(msg, "您的积分即将过期") && shows(msg, "欢迎使用雾凇融媒"));
        assertTrue(shows(msg, "消息来源:系统通知"));
        // After the list has been shown, the server's unread check for this member answers
        // `"nowType":false`.
        assertTrue(get("api/CoreMessage/MessageIs?member_id=" + id).contains("\"nowType\":false"));
    }

    /** Job 39: history, shares and collections list the member's rows; deletions reach the server. */
    @Test
    public void historySharesAndCollections() {
        signIn("13900140039");
        int id = memberId("13900140039");
        // The three logs are added through the server's own API, so the rows get the columns and
        // flags the app expects.
        post("api/DmLookLog/Add", "MEMBER_ID=" + id + "&NEWS_ID=101");
        post("api/DmShareLog/Add", "MEMBER_ID=" + id + "&NEWS_ID=102");
        post("api/CoreCollect/Add", "MEMBER_ID=" + id + "&NEWS_ID=103");
        // Titles are read from the stored news rows 101 to 103, so the checks follow whatever
        // titles those rows hold.
        String t101 = col("news", "NEWS_ID", 101, "NEWS_TITLE");
        String t102 = col("news", "NEWS_ID", 102, "NEWS_TITLE");
        String t103 = col("news", "NEWS_ID", 103, "NEWS_TITLE");
        Activity main = screens.start(PersonMainActivity.class, new Intent());

        tap(main, R.id.ll_lljl);
        Activity look = opened(PersonLookLogActivity.class);
        until(() -> shows(look, t101));
        // Confirms the delete dialog; the list must drop the row and the server must mark it.
        deleteFirstRow(look);
        // The look-log row gets `DELETE_ZT` "1" instead of being removed; `col` takes the last row
        // for this member.
        until(() -> "1".equals(col("lookLog", "MEMBER_ID", id, "DELETE_ZT")) && !shows(look, t101));
        // Closes the history screen without waiting; the next tap goes straight to the hub's view,
        // which is still in memory.
        look.finish();

        tap(main, R.id.ll_wdfx);
        Activity share = opened(PersonShareActivity.class);
        until(() -> shows(share, t102));
        deleteFirstRow(share);
        until(() -> "1".equals(col("shareLog", "MEMBER_ID", id, "DELETE_ZT")) && !shows(share, t102));
        share.finish();

        tap(main, R.id.ll_wdsc);
        Activity collect = opened(PersonCollectActivity.class);
        until(() -> shows(collect, t103));
        deleteFirstRow(collect);
        // The collection is checked through the server's Info request, which must answer
        // `"nowType":false` for news 103 after the delete.
        until(() -> !shows(collect, t103) && get("api/CoreCollect/Info?MEMBER_ID=" + id + "&NEWS_ID=103").contains("\"nowType\":false"));
    }

    /** Job 40: the points page shows the total and the log; the mall opens. */
    @Test
    public void pointsShowTotalLogAndMall() {
        signIn("13900140040");
        get("api/Member/MemberSignIn?member_id=" + memberId("13900140040"));
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        until(() -> "连续签到1天".equals(text(main, R.id.tv_top_jifen)));
        tap(main, R.id.rel_jifen);
        Activity points = opened(PersonIntegralActivity.class);
        // The points page must show the total of 5, a sign-in entry and its +5 score.
        until(() -> "5".equals(text(points, R.id.tv_grjf)) && shows(points, "每日签到") && shows(points, "+5"));
        tap(points, R.id.rel_jfsc);
        Activity mall = opened(WebActivity.class);
        // The mall opens as a web screen whose "url" extra is `URL.Api_JFSC`.
        assertEquals(URL.Api_JFSC, mall.getIntent().getStringExtra("url"));
        // The server's mall page must contain the ticket item, so the address the app uses serves
        // real content.
        assertTrue(get("h5/jfsc.html").contains("雾凇岛门票"));
    }

    /** Job 40: back from the mall after loading page 2, the points log holds page 1 once (the stale load-more state doubled rows). */
    @Test
    public void pointsLogAfterMallHoldsPageOneOnce() {
        signIn("13900140140");
        int id = memberId("13900140140");
        // Dates of 1735000000 + i·60 make i=12 the newest, so page 1 holds entries 12 to 3 and
        // page 2 holds 2 and 1.
        for (int i = 1; i <= 12; i++) { // two pages of ten, the newest first
            // `nextId` gives each row an id unused in the table, so reruns against the same
            // `store` do not collide.
            insert("integralLog", "{\"INTEGRAL_LOG_ID\":" + store.nextId("integralLog", "INTEGRAL_LOG_ID") + ",\"MEMBER_ID\":" + id
                    + ",\"INTEGRAL_RULE_ID\":2,\"INTEGRAL_RULE_NAME\":\"阅读新闻" + i + "\",\"INTEGRAL_LOG_NR_ID\":\"" + (100 + i) + "\","
                    + "\"INTEGRAL_LOG_SCORES\":1,\"INTEGRAL_LOG_DATE\":" + (1735000000 + i * 60) + ",\"DELETE_ZT\":\"0\"}");
        }
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        until(() -> !text(main, R.id.tv_top_nick).isEmpty());
        tap(main, R.id.rel_jifen);
        Activity points = opened(PersonIntegralActivity.class);
        RecyclerView list = points.findViewById(R.id.rv_list);
        // The first request fills exactly one page of ten.
        until(() -> list.getAdapter().getItemCount() == 10);
        // `autoLoadMore` returns true when it starts a load; it has to start here for page 2 to
        // arrive.
        assertTrue(((SmartRefreshLayout) points.findViewById(R.id.refreshLayout)).autoLoadMore());
        // Page 2 adds the last 2 rows, for 12 in all.
        until(() -> list.getAdapter().getItemCount() == 12);
        tap(points, R.id.rel_jfsc);
        Activity mall = opened(WebActivity.class);
        mall.finish();
        // The points screen is in front again after the mall finished; returning makes it request
        // its list once more.
        back(points, mall);
        screens.run(1000); // the list's new request answers
        // Exactly 10 means the list was replaced by page 1; 20 or 22 would mean page 1 was
        // appended to rows already there.
        assertEquals("rows after the return (page 1 of ten)", 10, list.getAdapter().getItemCount());
    }

    /** Job 41: a friend binds the member's code; the member's list shows the friend and shares the code. */
    @Test
    public void invitationCodeBindsListsAndShares() {
        signIn("13900140041");
        // The first member's code is read from the store before the login switches to the friend.
        String code = col("members", "MEMBER_TEL", "13900140041", "MEMBER_INVITATIONCODE");
        // Signing in the friend replaces the saved login, so the screens below act as the friend.
        signIn("13900141041");
        Activity friendMain = screens.start(PersonMainActivity.class, new Intent());
        // Waits for the profile and the message state, so no late response changes the login after
        // the bind.
        until(() -> !text(friendMain, R.id.tv_top_nick).isEmpty() && rightIconIs(friendMain, R.mipmap.gerenzhongxin_xiaoxi_a));
        tap(friendMain, R.id.rel_bdyqm);
        Activity bind = opened(com.selravel.smartjilin.view.PersonInvitationCodeBindActivity.class);
        ((LatticeEditText) bind.findViewById(R.id.et_input)).setContent(code);
        tap(bind, R.id.btn_ok);
        // The success toast appears only after the server has answered the bind.
        until(() -> "您已成功绑定。".equals(ShadowToast.getTextOfLatestToast()));
        // The friend's row stores the code it bound as `MEMBER_INVITER`.
        assertEquals(code, col("members", "MEMBER_TEL", "13900141041", "MEMBER_INVITER"));
        bind.finish();
        friendMain.finish();
        // Lets the closed screens' last requests finish before the login switches back, so none of
        // them overwrites it.
        screens.run(300);

        signIn("13900140041");
        LocalConfig.WSRM_YQM = true; // the welcome screen sets it from Api_SYSTEM_YQM
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        // Waits for the entry to show and for the hub to copy the member's code into
        // `LocalConfig.INVITATION_CODE`.
        until(() -> main.findViewById(R.id.rel_yqm).isShown() && code.equals(LocalConfig.INVITATION_CODE));
        tap(main, R.id.rel_yqm);
        Activity mine = opened(PersonInvitationCodeActivity.class);
        // Exactly one invited friend is counted, and it shows under the friend's default nickname.
        until(() -> "已邀请好友:1人".equals(text(mine, R.id.tv_yqr_count)) && shows(mine, "用户1041"));
        // The member's own code screen shows the same code that was bound.
        assertEquals(code, ((LatticeEditText) mine.findViewById(R.id.my_code)).getContent());
        tap(mine, R.id.btn_share);
        Activity share = opened(YaoQingActivity.class);
        // The share screen shows the same code as the code screen.
        assertEquals(code, text(share, R.id.tv_code));
    }

    /** Job 42: a work certification is stored, the hub shows it under review, and once approved its info screen shows it. */
    @Test
    public void workCertificationIsStoredAndShown() {
        signIn("13900140042");
        set("members", "MEMBER_TEL", "13900140042", "MEMBER_SFZ_CHECK", 2);
        set("members", "MEMBER_TEL", "13900140042", "MEMBER_NAME", "周晓雪");
        refreshLogin("13900140042");
        Activity hub = screens.start(PersonSQRZMainActivity.class, new Intent());
        // Real-name shows as certified and work certification as not yet, which is what allows the
        // work form to open.
        until(() -> "已认证".equals(text(hub, R.id.tv_smrz_zt)) && "未认证".equals(text(hub, R.id.tv_gzrz_zt)));
        tap(hub, R.id.rel_gzrz_set);
        Activity work = opened(PersonRZGZRZActivity.class);
        // The form fills the real name from the saved login without asking the server.
        assertEquals("周晓雪", text(work, R.id.et_n_zsxm));
        // The tap is repeated until the picker shows the unit name, because the options come from
        // the server and may not have loaded at the first tap.
        until(() -> { tap(work, R.id.rel_ssdw); return screens.findText("江城日报社") != null; });
        screens.tap("确定");
        until(() -> "江城日报社".equals(text(work, R.id.tv_n_ssdw)));
        // The department options exist only after a unit is chosen; the same retry waits for them.
        until(() -> { tap(work, R.id.rel_ssbm); return screens.findText("社会新闻部") != null; });
        screens.tap("确定");
        until(() -> "社会新闻部".equals(text(work, R.id.tv_n_ssbm)));
        tap(work, R.id.btn_ok);
        back(hub, work);
        until(() -> "认证中".equals(text(hub, R.id.tv_gzrz_zt)));
        // Submitting sets `MEMBER_WORK_CHECK` to "1" and stores the chosen unit on the member row.
        assertEquals("1", col("members", "MEMBER_TEL", "13900140042", "MEMBER_WORK_CHECK"));
        assertEquals("江城日报社", col("members", "MEMBER_TEL", "13900140042", "MEMBER_COMPANY"));

        set("members", "MEMBER_TEL", "13900140042", "MEMBER_WORK_CHECK", 2); // the back office approves
        hub.finish();
        Activity again = screens.start(PersonSQRZMainActivity.class, new Intent());
        until(() -> "已认证".equals(text(again, R.id.tv_gzrz_zt)));
        tap(again, R.id.rel_gzrz_set);
        // Once approved, the work row opens the read-only info screen instead of the form.
        Activity info = opened(PersonRZGZRZInfoActivity.class);
        assertEquals("江城日报社", text(info, R.id.tv_n_ssdw));
        assertEquals("社会新闻部", text(info, R.id.tv_n_ssbm));
    }

    /** Job 42: a reporter certification uploads its photos and is stored under review. */
    @Test
    public void reporterCertificationUploadsPhotos() throws Exception {
        signIn("13900140242");
        set("members", "MEMBER_TEL", "13900140242", "MEMBER_SFZ_CHECK", 2);
        refreshLogin("13900140242");
        Activity hub = screens.start(PersonSQRZMainActivity.class, new Intent());
        until(() -> "未认证".equals(text(hub, R.id.tv_jzrz_zt)));
        tap(hub, R.id.rel_jzrz_set);
        Activity form = opened(com.selravel.smartjilin.view.PersonRZJZRZActivity.class);
        // The reporter card number is what the server stores as `MEMBER_REPORTER_NUM`.
        type(form, R.id.et_n_jzzh, "B22000654321");
        // the photo picker hands back the chosen file
        ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) form.findViewById(R.id.snpl_moment_add_photos))
                .setData(new java.util.ArrayList<>(java.util.Collections.singletonList(picture().getPath())));
        tap(form, R.id.btn_ok);
        // Waiting on the stored number shows the submit, photo upload included, reached the server
        // before the hub is checked.
        until(() -> "B22000654321".equals(col("members", "MEMBER_TEL", "13900140242", "MEMBER_REPORTER_NUM")));
        back(hub, form);
        until(() -> "认证中".equals(text(hub, R.id.tv_jzrz_zt)));
        String img = col("members", "MEMBER_TEL", "13900140242", "MEMBER_REPORTER_IMG");
        // The stored photo path starts with `upload/` and fetching it returns content.
        assertTrue(img, img.startsWith("upload/") && get(img).length() > 0);
    }

    /** Job 42: a WLH account certification uploads its three pictures from the album and is stored under review. */
    @Test
    public void wlhCertificationIsStored() throws Exception {
        signIn("13900140342");
        set("members", "MEMBER_TEL", "13900140342", "MEMBER_SFZ_CHECK", 2);
        refreshLogin("13900140342");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity hub = screens.start(PersonSQRZMainActivity.class, new Intent());
        until(() -> "未认证".equals(text(hub, R.id.tv_wlh_zt)));
        tap(hub, R.id.rel_wlh_set);
        Activity form = opened(com.selravel.smartjilin.view.PersonRZWLHRZActivity.class);
        // Count of stored upload files before any picture is chosen, to compare against at the
        // end.
        int before = uploads();
        for (int picture : new int[]{R.id.iv_yyzz, R.id.iv_sfz_zm, R.id.iv_sfz_fm}) {
            // Per-picture baseline, so each pass waits for exactly one new upload.
            int done = uploads();
            tap(form, picture);
            // Each picture view opens the same album popup, found again by `popupView` on every
            // pass.
            popupView(R.id.btn_photo).performClick();
            screens.run(300);
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            // The same generated picture answers all three picks; each one still counts as a
            // separate upload.
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
                // the upload's answer closes the progress dialog
            until(() -> uploads() == done + 1 && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }
        // Three picks made exactly three uploads, none skipped or doubled.
        assertEquals(before + 3, uploads());
        type(form, R.id.et_n_wlhmc, "丰满生活圈");
        type(form, R.id.et_n_ztmc, "丰满生活圈官方号");
        type(form, R.id.et_n_yyzz, "91220211MA1234567X");
        type(form, R.id.et_n_frxm, "郑海");
        type(form, R.id.et_n_frsfz, "110101199003074477");
        tap(form, R.id.btn_ok);
        // Submitting sets `MEMBER_WL_CHECK` to "1".
        until(() -> "1".equals(col("members", "MEMBER_TEL", "13900140342", "MEMBER_WL_CHECK")));
        // `MEMBER_WL_CODE` stores the account name typed in `et_n_wlhmc`.
        assertEquals("丰满生活圈", col("members", "MEMBER_TEL", "13900140342", "MEMBER_WL_CODE"));
        // The back-of-ID picture, the last one uploaded, is stored under `upload/`.
        assertTrue(col("members", "MEMBER_TEL", "13900140342", "MEMBER_WL_SFZF").startsWith("upload/"));
    }

    /** Job 43: a reporter answers a reader's stored question. */
    @Test
    public void reporterAnswersAQuestion() {
        signIn("13900140043");
        int id = memberId("13900140043");
        set("members", "MEMBER_ID", id, "MEMBER_REPORTER_CHECK", 2);
        set("members", "MEMBER_ID", id, "MEMBER_NAME", "陈记者");
        // Question id 4300 plus the member id, asked by member 1 of this reporter through
        // `MEMBER_ID_JZ`, with an empty answer so it counts as open.
        insert("reporterQuestions", "{\"QUESTION_ID\":" + (4300 + id) + ",\"MEMBER_ID\":1,\"MEMBER_ID_JZ\":" + id + ","
                + "\"QUESTION_NAME\":\"张明\",\"QUESTION_TEL\":\"13800000001\",\"QUESTION_CONTENT\":\"江南公园的冰灯什么时候开放？\","
                + "\"QUESTION_IMG\":\"\",\"QUESTION_DATE\":" + (System.currentTimeMillis() / 1000) + ",\"ANSWER_CONTENT\":\"\","
                + "\"ANSWER_IMG\":\"\",\"ANSWER_DATE\":\"\",\"SUPPORT_COUNT\":0,\"DELETE_ZT\":\"0\"}");
        refreshLogin("13900140043");
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        // The question entry shows only for members set up as reporters; tapping it before it
        // shows would do nothing.
        until(() -> main.findViewById(R.id.rel_wdtw).isShown());
        tap(main, R.id.rel_wdtw);
        Activity reporter = opened(ReporterMainActivity.class);
        until(() -> "陈记者".equals(text(reporter, R.id.tv_title)) && shows(reporter, "江南公园的冰灯什么时候开放？"));
        // The question count is 1, the inserted question alone.
        assertEquals("1", text(reporter, R.id.tv_tiwen_num));
        // `clickRow` waits more than a second of real time, because the list ignores quicker
        // repeated taps.
        clickRow(reporter, 0, R.id.item_click);
        Activity answer = opened(ReporterAddActivity.class);
        until(() -> "江南公园的冰灯什么时候开放？".equals(text(answer, R.id.tv_ms)));
        ((LinesEditView) answer.findViewById(R.id.et_n_nr)).setContentText("元旦当天开放，免费入园。");
        ((TitleBar) answer.findViewById(R.id.titleBar)).getRightView().performClick();
        back(reporter, answer);
        // The answer text reaches the stored question row.
        until(() -> "元旦当天开放，免费入园。".equals(col("reporterQuestions", "QUESTION_ID", 4300 + id, "ANSWER_CONTENT")));
        // The answered count becomes 1 and the question leaves the open list.
        until(() -> "1".equals(text(reporter, R.id.tv_jieda_num)) && !shows(reporter, "江南公园的冰灯什么时候开放？"));
    }

    /** Job 44: an editor clocks in, rejects one stored manuscript and approves another, both with remarks. */
    @Test
    public void auditorRejectsAndApprovesWithRemarks() {
        signIn("13900140044");
        int id = memberId("13900140044");
        set("members", "MEMBER_ID", id, "ROLE_ID", 4);
        set("members", "MEMBER_ID", id, "MEMBER_NAME", "吴编辑");
        refreshLogin("13900140044");
        // Ids 9440 and 9441 are inserted only if absent, because `store` keeps rows across tests.
        manuscript(9440, "审核测试：松花江冬捕节开幕");
        manuscript(9441, "审核测试：北大湖滑雪场新增雪道");
        Activity audit = screens.start(PersonAuditMainActivity.class, new Intent());
        // The on-duty label fills once the screen has its data.
        until(() -> !text(audit, R.id.tv_n_zb).isEmpty());
        screens.run(1500); // the screen's own clock-in state arrives before the user flips the switch
        // Flipping the switch asks for confirmation, tapped by its text on the next line.
        tap(audit, R.id.esb_button);
        screens.tap("确定");
        // Clocking in sets `MEMBER_ONLINE` to "1" and puts the editor's name in the on-duty label.
        until(() -> "1".equals(col("members", "MEMBER_ID", id, "MEMBER_ONLINE")) && text(audit, R.id.tv_n_zb).contains("吴编辑"));

        // Rejecting shows no dialog (null answer); approving asks a yes/no question before the
        // remark form.
        decide(audit, "审核测试：松花江冬捕节开幕", R.id.tv_tuihui, null, "导语与正文数据不一致，请核实。");
        // Each decision is checked by the manuscript's stored `NEWS_CHECK` value, which differs
        // between reject and approve.
        until(() -> "1151".equals(col("news", "NEWS_ID", 9440, "NEWS_CHECK")));
        // `col` returns the last examine row for the news id, which is the one this decision
        // added.
        assertEquals("导语与正文数据不一致，请核实。", col("examine", "NEWS_ID", 9440, "EXAMINE_BZ"));

        decide(audit, "审核测试：北大湖滑雪场新增雪道", R.id.tv_tongguo, "是", "图片清晰，同意送复审。");
        until(() -> "1250".equals(col("news", "NEWS_ID", 9441, "NEWS_CHECK")));
        assertEquals("图片清晰，同意送复审。", col("examine", "NEWS_ID", 9441, "EXAMINE_BZ"));
        // The examine row also records the deciding editor by the name set above.
        assertEquals("吴编辑", col("examine", "NEWS_ID", 9441, "EXAMINE_MAN"));
    }

    /** Job 46: a complaint and a feedback are stored. */
    @Test
    public void complaintAndFeedbackAreStored() {
        signIn("13900140046");
        int id = memberId("13900140046");
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        tap(main, R.id.rel_jianyi);
        Activity complaint = opened(PersonTSJYActivity.class);
        ((LinesEditView) complaint.findViewById(R.id.et_n_nr)).setContentText("小区门前的公交站牌被撞坏了，希望尽快修复。");
        tap(complaint, R.id.btn_ok);
        // The toast shows once the server has accepted the complaint.
        until(() -> "您的留言已提交至后台".equals(ShadowToast.getTextOfLatestToast()));
        // The complaint text is stored in the member's complaints row.
        assertEquals("小区门前的公交站牌被撞坏了，希望尽快修复。", col("complaints", "MEMBER_ID", id, "COMPLANIT_CONTENT"));
        // The complaint screen closes by itself after sending, so the hub is in front again.
        until(() -> screens.current() == main);

        tap(main, R.id.rel_fankui);
        Activity feedback = opened(PersonYHFKActivity.class);
        ((LinesEditView) feedback.findViewById(R.id.et_n_nr)).setContentText("视频播放时偶尔没有声音，希望优化。");
        tap(feedback, R.id.btn_ok);
        until(() -> "您的反馈已提交至后台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频播放时偶尔没有声音，希望优化。", col("feedback", "MEMBER_ID", id, "FEEDBACK_CONTENT"));
    }

    /** Job 47: settings show and clear the cache, check the version, open the agreements and the permission rows. */
    @Test
    public void settingsCacheVersionAgreementsPermissions() throws Exception {
        signIn("13900140047");
        // A 64 KiB file in the cache directory gives the cache size a known part.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "person47.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        Activity settings = screens.start(PersonSyetmeMainActivity.class, new Intent());
        String before = text(settings, R.id.tv_cache);
        // The size label must begin with 64 and end in KB, so the 65 536-byte file is counted in
        // what the screen shows.
        assertTrue(before, before.startsWith("64") && before.endsWith("KB"));
        tap(settings, R.id.rel_cache);
        // Right after the tap the label shows the clearing text; only later does it change back to
        // a size.
        assertEquals("正在清除...", text(settings, R.id.tv_cache));
        until(() -> !text(settings, R.id.tv_cache).equals("正在清除..."));
        // Clearing the cache deleted the file from the cache directory.
        assertFalse(cached.exists());

        // The version check must report that the installed version is the newest.
        tap(settings, R.id.rel_up);
        until(() -> "您当前的版本已经是最新版本了!".equals(ShadowToast.getTextOfLatestToast()));

        tap(settings, R.id.rel_yhxy);
        Activity agreement = opened(WebActivity.class);
        // The user agreement opens as a web screen whose "url" extra is `URL.url_xy_6`.
        assertEquals(URL.url_xy_6, agreement.getIntent().getStringExtra("url"));
        agreement.finish();
        until(() -> screens.current() == settings);

        // With the camera permission already granted, the privacy screen's camera row only reports
        // it instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(settings, R.id.rel_yssz);
        Activity privacy = opened(PersonSyetmeAgreementActivity.class);
        tap(privacy, R.id.rel_camera);
        until(() -> "您已获得该权限，可以在相关功能使用了!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A second sign-in the same day is refused: the count and the points stay. */
    @Test
    public void signInOncePerDay() {
        signIn("13900140136");
        Activity main = screens.start(PersonMainActivity.class, new Intent());
        until(() -> !text(main, R.id.tv_top_nick).isEmpty());
        screens.tap("签到赢积分");
        until(() -> "连续签到1天".equals(text(main, R.id.tv_top_jifen)));
        // The second tap goes to the same label, which now shows the day count.
        tap(main, R.id.tv_top_jifen);
        // Gives any sign-in request the tap started time to answer before the checks.
        screens.run(1500);
        // The count and the 5 points stay as after the first sign-in.
        assertEquals("连续签到1天", text(main, R.id.tv_top_jifen));
        assertEquals("5", col("members", "MEMBER_TEL", "13900140136", "MEMBER_INTEGRAL"));
        // A direct server request for the same day is refused with its own message.
        assertTrue(get("api/Member/MemberSignIn?member_id=" + memberId("13900140136")).contains("今天已经签到过了"));
    }

    /** The hub's entries follow the member's role: staff, reporter and work-certified members see theirs. */
    @Test
    public void hubEntriesFollowTheRole() {
        signIn("13900140236");
        Activity plain = screens.start(PersonMainActivity.class, new Intent());
        until(() -> !text(plain, R.id.tv_top_nick).isEmpty());
        // Extra time for entries that show only after the profile loads, so the hidden checks do
        // not pass too early.
        screens.run(800);
        assertFalse(plain.findViewById(R.id.rel_gaojian).isShown());
        assertFalse(plain.findViewById(R.id.rel_wdtw).isShown());
        assertFalse(plain.findViewById(R.id.rel_yqm).isShown());
        // Closes the plain member's hub so its late responses finish before the next member signs
        // in.
        plain.finish();

        signIn("13900140336");
        set("members", "MEMBER_TEL", "13900140336", "ROLE_ID", 5);
        set("members", "MEMBER_TEL", "13900140336", "MEMBER_REPORTER_CHECK", 2);
        set("members", "MEMBER_TEL", "13900140336", "MEMBER_WORK_CHECK", 2);
        Activity staff = screens.start(PersonMainActivity.class, new Intent());
        // Waits for the first role entry; the other two are then checked at once.
        until(() -> staff.findViewById(R.id.rel_gaojian).isShown());
        assertTrue(staff.findViewById(R.id.rel_wdtw).isShown());
        assertTrue(staff.findViewById(R.id.rel_yqm).isShown());
    }

    /** The app refuses a short nickname and mismatched passwords before asking the server. */
    @Test
    public void accountFormsRefuseBadInput() {
        signIn("13900140337");
        Activity nick = screens.start(PersonUserNickActivity.class, new Intent());
        // An empty nickname is the short input here.
        type(nick, R.id.et_nick, "");
        tap(nick, R.id.btn_ok);
        // The app refuses it itself with a toast; no request is sent.
        assertEquals("昵称不符合标准!", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(nick.isFinishing());
        // The stored nickname keeps its default value.
        assertEquals("用户0337", col("members", "MEMBER_TEL", "13900140337", "MEMBER_NICKNAME"));
        // The server, asked directly, also refuses an empty nickname.
        assertTrue(post("api/Member/ModifyMyInfo", "MEMBER_ID=" + memberId("13900140337") + "&MEMBER_NICKNAME=").contains("昵称不能为空"));

        Activity pass = screens.start(PersonUserPassActivity.class, new Intent());
        type(pass, R.id.et_pass, "secret14");
        type(pass, R.id.et_pass1, "newpass1");
        type(pass, R.id.et_pass2, "newpass2");
        // The two new passwords differ (`newpass1` and `newpass2`), so the app refuses before
        // asking the server.
        tap(pass, R.id.btn_ok);
        // The expected toast text comes from the string resource, so the check follows whatever
        // text it holds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_info_pass_value), ShadowToast.getTextOfLatestToast());
        // The server, asked directly with a wrong old password, refuses as well.
        assertTrue(post("api/Member/ChangePassword", "member_id=" + memberId("13900140337") + "&oldPassword=wrong&newPassword=newpass1").contains("原密码错误"));
    }

    /** Binding one's own or an unknown code shows the server's reason; a member binds once. */
    @Test
    public void invitationBindRefusals() {
        signIn("13900140141");
        // The member's own code, read from its stored row.
        String own = col("members", "MEMBER_TEL", "13900140141", "MEMBER_INVITATIONCODE");
        Activity bind = screens.start(com.selravel.smartjilin.view.PersonInvitationCodeBindActivity.class, new Intent());
        ((LatticeEditText) bind.findViewById(R.id.et_input)).setContent(own);
        tap(bind, R.id.btn_ok);
        // The server refuses a member's own code and the app shows its message.
        until(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        ((LatticeEditText) bind.findViewById(R.id.et_input)).setContent("ZZZZZ1");
        tap(bind, R.id.btn_ok);
        until(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The inviter column stays empty, so neither attempt bound anything.
        assertEquals("", col("members", "MEMBER_TEL", "13900140141", "MEMBER_INVITER"));
    }

    /** Without real-name certification the other rows refuse; the face check opens an order and reports the service missing. */
    @Test
    public void certificationsNeedRealName() {
        signIn("13900140142");
        Activity hub = screens.start(PersonSQRZMainActivity.class, new Intent());
        // Waits until the hub shows its statuses before the rows are tapped.
        until(() -> "未认证".equals(text(hub, R.id.tv_jzrz_zt)));
        // Without real-name certification the reporter row shows a toast and opens nothing.
        tap(hub, R.id.rel_jzrz_set);
        assertEquals("您需要先完成实名认证", ShadowToast.getTextOfLatestToast());
        // The account row refuses the same way with the same toast.
        tap(hub, R.id.rel_wlh_set);
        assertEquals("您需要先完成实名认证", ShadowToast.getTextOfLatestToast());

        tap(hub, R.id.rel_smrz_set);
        Activity face = opened(TxRzIdentityAuthActivity.class);
        type(face, R.id.tx_rz_et_name, "周晓雪");
        type(face, R.id.tx_rz_et_id_card, "110101199003074477");
        tap(face, R.id.tx_rz_btn_submit);
        // Submitting with the agreement box unchecked is refused by the app before any request.
        assertEquals("请先阅读《人脸识别授权协议》并勾我已阅读并同意", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) face.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(face, R.id.tx_rz_btn_submit);
        // With the box checked, the submit makes the server store a face-check order with an order
        // number for this member.
        until(() -> !col("faceOrders", "MEMBER_ID", memberId("13900140142"), "ORDER_NO").isEmpty());
        screens.run(500);
        // The face screen stays open after the order is stored.
        assertFalse(face.isFinishing());
        // The member's real-name status is still 0 on the server.
        assertTrue(get("api/Member/GetInfo?member_tel=13900140142").contains("\"MEMBER_SFZ_CHECK\":0"));
    }

    /** The manuscript branches need clocking in; staff without a level and members don't see them. */
    @Test
    public void auditNeedsClockInAndRole() {
        signIn("13900140144");
        set("members", "MEMBER_TEL", "13900140144", "ROLE_ID", 4);
        refreshLogin("13900140144");
        Activity audit = screens.start(PersonAuditMainActivity.class, new Intent());
        // For role 4 the manuscript entry is shown, but opening it needs clocking in.
        until(() -> audit.findViewById(R.id.rel_sh_khd).isShown());
        tap(audit, R.id.rel_sh_khd);
        // The entry refuses with a toast because the member has not clocked in.
        assertEquals("您还没有打卡上班", ShadowToast.getTextOfLatestToast());
        // The server refuses a decision from a member who has not clocked in with the same text,
        // whatever the app does.
        assertTrue(post("api/DmExamine/AddExamineMember", "NEWS_ID=901&NEWS_CHECK=1250&MEMBER_ID="
                + memberId("13900140144") + "&EXAMINE_MODEL=android").contains("您还没有打卡上班"));
        audit.finish();

        set("members", "MEMBER_TEL", "13900140144", "ROLE_ID", 7);
        refreshLogin("13900140144");
        Activity staff = screens.start(PersonAuditMainActivity.class, new Intent());
        // Lets the screen load before the entries are checked as hidden.
        screens.run(500);
        assertFalse(staff.findViewById(R.id.rel_sh_khd).isShown());
        assertFalse(staff.findViewById(R.id.rel_sh_wlh).isShown());
    }

    /** The manuscript list's second page comes in as rows inserted after the first ten. */
    @Test
    public void auditListLoadsMoreAsInsertedRows() {
        signIn("13900140244");
        set("members", "MEMBER_TEL", "13900140244", "ROLE_ID", 4);
        refreshLogin("13900140244");
        // Twelve manuscripts, ids 9450 to 9461, with titles numbered from 1, enough for two pages
        // of ten.
        for (int i = 0; i < 12; i++) {
            manuscript(9450 + i, "分页测试：第" + (i + 1) + "篇");
        }
        Activity list = screens.start(PersonAuditKhdActivity.class, new Intent());
        // The search limits the list to this test's manuscripts, whatever other tests stored.
        type(list, R.id.et_sousuo, "分页测试");
        tap(list, R.id.tv_sousuo);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        until(() -> rows.getAdapter().getItemCount() == 10);
        // Holds the start and count of the latest insert notification; -1 means none came.
        int[] inserted = {-1, -1};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // `autoLoadMore` must start the load of page 2.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
        until(() -> rows.getAdapter().getItemCount() == 12);
        // "10,2" means page 2 arrived as two rows inserted after the first ten, not as a refresh
        // of the whole list.
        assertEquals("inserted at 10, 2 rows", "10,2", inserted[0] + "," + inserted[1]);
    }

    /** An advert manuscript (NEWS_FROM 7) of a 雾凇号 shows in the editor's list beside an article
     *  and a multi-picture one without pictures. */
    @Test
    public void wlhAuditListShowsAdvert() {
        signIn("13900140245");
        set("members", "MEMBER_TEL", "13900140245", "ROLE_ID", 4);
        refreshLogin("13900140245");
        for (int i = 0; i < 3; i++) {
            // Inserts each row only if its id is absent, since `store` keeps rows across tests.
            if (col("newsWl", "NEWS_ID", 9470 + i, "NEWS_ID").isEmpty()) {
                // For i = 0, 1, 2, `NEWS_FROM` is 7, 1 and 3, and `NEWS_IMG` is empty, empty and
                // null.
                insert("newsWl", "{\"NEWS_ID\":" + (9470 + i) + ",\"MEMBER_ID_WL\":44,\"NEWS_TITLE\":\"广告审核测试" + i + "\",\"NEWS_FROM\":"
                        + new int[]{7, 1, 3}[i] + ",\"NEWS_IMG\":" + (i == 2 ? "null" : "\"\"") + ",\"ADVERT_NEWS_URL\":\"{root}img/newswl_951.png\",\"NEWS_CHECK\":\"1150\","
                        + "\"NEWS_FB_DATE\":" + (1735000000 + i) + ",\"NEWS_XG_DATE\":" + (1735000000 + i) + ",\"DELETE_ZT\":\"0\"}");
            }
        }
        Activity list = screens.start(PersonAuditWLHActivity.class, new Intent());
        type(list, R.id.et_sousuo, "广告审核测试");
        tap(list, R.id.tv_sousuo);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // All three rows must be laid out, including the one with no pictures (i = 2).
        until(() -> rows.getChildCount() == 3 && shows(list, "广告审核测试1") && shows(list, "广告审核测试2"));
    }

    /** A multi-picture manuscript without pictures or source shows in the list, and a row holder
     *  reused for it from a row with a source shows no source. */
    @Test
    public void auditListRowWithoutSourceOrPicturesShowsNone() {
        signIn("13900140247");
        set("members", "MEMBER_TEL", "13900140247", "ROLE_ID", 4);
        refreshLogin("13900140247");
        for (int i = 0; i < 2; i++) {
            // Two rows: i=0 has a source and i=1 has a null source; neither has pictures.
            if (col("news", "NEWS_ID", 9490 + i, "NEWS_ID").isEmpty()) {
                insert("news", "{\"NEWS_ID\":" + (9490 + i) + ",\"NEWS_TITLE\":\"来源审核测试" + i + "\",\"NEWS_FROM\":3,\"NEWS_IMG\":null,"
                        + "\"NEWS_SOURCE\":" + (i == 0 ? "\"江城日报\"" : "null") + ",\"NEWS_CHECK\":\"1150\","
                        + "\"NEWS_FB_DATE\":" + (1735000001 - i) + ",\"NEWS_XG_DATE\":" + (1735000001 - i) + ",\"DELETE_ZT\":\"0\"}");
            }
        }
        Activity list = screens.start(PersonAuditKhdActivity.class, new Intent());
        type(list, R.id.et_sousuo, "来源审核测试");
        tap(list, R.id.tv_sousuo);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Both rows show and one of them shows the source text.
        until(() -> rows.getChildCount() == 2 && shows(list, "江城日报"));
        RecyclerView.Adapter adapter = rows.getAdapter();
        // A separate holder of row 0's view type is created to bind it twice outside the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // Binding row 1 into the holder that just showed row 0's source reproduces a reused
        // holder.
        adapter.bindViewHolder(holder, 1);
        // The reused holder must show an empty source, not the earlier row's text.
        assertEquals("", ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_from)).getText().toString());
    }

    /** Complaints and feedback under ten characters are refused by the app and nothing is stored. */
    @Test
    public void feedbackTooShortIsRefused() {
        signIn("13900140146");
        Activity feedback = screens.start(PersonYHFKActivity.class, new Intent());
        ((LinesEditView) feedback.findViewById(R.id.et_n_nr)).setContentText("太卡了");
        tap(feedback, R.id.btn_ok);
        assertEquals("您输入的内容不符合规定，过短或有特殊符号", ShadowToast.getTextOfLatestToast());
        // Gives any request time to arrive, so an empty column below means nothing was stored.
        screens.run(500);
        assertEquals("", col("feedback", "MEMBER_ID", memberId("13900140146"), "FEEDBACK_CONTENT"));
    }

    // ---------------------------------------------------------------- helpers

    private void until(BooleanSupplier cond) {
        // `runUntil` runs pending work for up to 10000 ms; the failure message carries the latest
        // toast, which often explains a refusal.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), screens.runUntil(10000, cond));
    }

    private void tap(Activity a, int id) {
        // Clicks the view directly, then runs 200 ms of pending work so the screen can react
        // before the next step.
        a.findViewById(id).performClick();
        screens.run(200);
    }

    /**
     * Sets the text directly, without key events, so the screens' input filters and watchers see
     * only the final value.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    private static boolean shows(Activity a, String text) {
        // Looks for the text among the texts `Screens.texts` collects from the window's whole view
        // tree.
        return Screens.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The activity of this class the app has opened (now the current screen). */
    private <T extends Activity> Activity opened(Class<T> c) {
        // Waits until an activity of the given class is in front; `current` is read again to
        // return it.
        until(() -> c.isInstance(screens.current()));
        return screens.current();
    }

    /** Waits until the child screen has closed and the parent is in front again (with the child's result). */
    private void back(Activity parent, Activity child) {
        // Waits until the child is finishing and the parent is in front, then runs 300 ms more so
        // the parent can handle the result.
        until(() -> child.isFinishing() && screens.current() == parent);
        screens.run(300);
    }

    /** A view of the popup window showing now (the picture-source popup). */
    private static View popupView(int id) {
        try {
            // Popup windows are not part of an activity's view tree, so the root views
            // `WindowManagerGlobal` keeps in `mViews` are read by reflection.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<?> roots = (java.util.List<?>) f.get(global);
            // Searches from the newest root down and returns the first shown match, so the popup
            // that opened last wins.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = ((View) roots.get(i)).findViewById(id);
                if (v != null && v.isShown()) {
                    return v;
                }
            }
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test with its cause.
            throw new IllegalStateException(e);
        }
        // No root showed a view with this id, so no popup was open.
        throw new AssertionError("no popup shows that view");
    }

    private boolean rightIconIs(Activity a, int resId) {
        // The title bar's right view carries its icon as its left compound drawable, index 0.
        android.graphics.drawable.Drawable d = ((TitleBar) a.findViewById(R.id.titleBar)).getRightView().getCompoundDrawables()[0];
        Bitmap want = ((BitmapDrawable) a.getResources().getDrawable(resId, a.getTheme())).getBitmap();
        // `sameAs` compares size, format and pixels; a drawable that is not a bitmap never counts
        // as the wanted icon.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().sameAs(want);
    }

    /** Taps a view of a list row, a second after any earlier tap (the lists ignore quicker repeats, by the wall clock). */
    private void clickRow(Activity a, int position, int viewId) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waits until the row at this position is laid out, then runs 300 ms more so its views are
        // bound.
        until(() -> list.getChildCount() > position);
        screens.run(300);
        try {
            // Sleeps 1.1 s of real time; running pending work alone does not move the clock that
            // the lists check.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
        // Clicks the view inside the row's layout, such as the delete button or the row's click
        // area.
        list.getChildAt(position).findViewById(viewId).performClick();
        screens.run(200);
    }

    /** Taps the delete button of the first row and confirms. */
    private void deleteFirstRow(Activity a) {
        // `ib_open` is the delete button of the first row; the dialog it opens is confirmed next.
        clickRow(a, 0, R.id.ib_open);
        screens.tap("确定");
    }

    /** Opens the manuscript from the list (searched by its title) and decides with a remark. */
    private void decide(Activity audit, String title, int button, String dialogAnswer, String remark) {
        // Each decision starts from the audit screen, so the list is opened again every time.
        tap(audit, R.id.rel_sh_khd);
        Activity list = opened(PersonAuditKhdActivity.class);
        type(list, R.id.et_sousuo, title);
        tap(list, R.id.tv_sousuo);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Exactly one row means the search found only this manuscript, so row 0 is the right one.
        until(() -> rows.getChildCount() == 1 && shows(list, title));
        clickRow(list, 0, R.id.item_click);
        Activity web = opened(WebAuditActivity.class);
        // The decision buttons show only once the web audit screen has loaded the manuscript.
        until(() -> web.findViewById(button).isShown());
        tap(web, button);
        // Only some decisions ask a yes/no question, answered here by tapping the given text.
        if (dialogAnswer != null) {
            screens.tap(dialogAnswer);
        }
        // The remark form is recognised as any screen, other than the web and list screens, that
        // has an `et_n_nr` field.
        until(() -> screens.current() != web && screens.current() != list
                && screens.current().findViewById(R.id.et_n_nr) != null);
        Activity form = screens.current();
        ((LinesEditView) form.findViewById(R.id.et_n_nr)).setContentText(remark);
        tap(form, R.id.btn_ok);
        // The form finishes once its request is sent; the decision is then checked in the store by
        // the caller.
        until(form::isFinishing);
        // Closes the list so the audit screen is in front for the next decision.
        list.finish();
        until(() -> screens.current() == audit);
    }

    /** A client-news manuscript waiting for the first review. */
    private void manuscript(int newsId, String title) {
        // The insert is skipped when the id already exists, because `store` keeps rows across
        // tests and reruns.
        if (col("news", "NEWS_ID", newsId, "NEWS_ID").isEmpty()) {
            // The server's dates are in seconds, so milliseconds are divided by 1000.
            long now = System.currentTimeMillis() / 1000;
            // `NEWS_CHECK` "1150" is the state the auditor lists show, and `NEWS_FROM` 1 sets the
            // article type the rows use.
            insert("news", "{\"NEWS_ID\":" + newsId + ",\"NEWS_TITLE\":\"" + title + "\",\"NEWS_FROM\":1,\"NEWS_IMG\":\"\","
                    + "\"NEWS_ADDRESS_S\":\"{root}wap/news/" + newsId + ".html\",\"NEWS_SUMMARY\":\"" + title + "\",\"NEWS_SOURCE\":\"江城日报\","
                    + "\"NEWS_FB_DATE\":" + now + ",\"NEWS_XG_DATE\":" + now + ",\"NEWS_CHECK\":\"1150\",\"NEWS_SHOW_IS\":1,\"DELETE_ZT\":\"0\"}");
        }
    }

    /** Sends a touch event with one pointer per x, y pair. */
    private static void touch(View v, int action, float... xy) {
        // One pointer per x, y pair; an odd last value is ignored.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1, …, so pointer index and id match in every event sent.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both now, since the image handles each event from its
        // coordinates alone.
        long t = android.os.SystemClock.uptimeMillis();
        // Delivered straight to the view's touch handling, bypassing the window.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float transX(View image) {
        // The image matrix has nine values in row order; `MTRANS_X` picks the horizontal
        // translation.
        float[] m = new float[9];
        ((android.widget.ImageView) image).getImageMatrix().getValues(m);
        return m[android.graphics.Matrix.MTRANS_X];
    }

    /** A small picture in the app's files, as the album hands one over. */
    private static File picture() throws Exception {
        // A 120×120 picture of one solid colour is enough for the crop and upload steps.
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 120, 200));
        // Always the same file name, so each call overwrites the last picture.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album37.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** How many files the server has stored from uploads. */
    private int uploads() {
        // Files are stored in subfolders of `upload`; `listFiles` returns null when the folder
        // does not exist yet, which counts as zero.
        java.io.File[] days = store.files().resolve("upload").toFile().listFiles();
        int n = 0;
        for (java.io.File d : days == null ? new java.io.File[0] : days) {
            String[] f = d.list();
            // `list` returns null for a plain file, which then adds nothing.
            n += f == null ? 0 : f.length;
        }
        return n;
    }

    /** Waits for the code the server sent to the phone (the user reads it from the SMS). */
    private String smsCode(String tel) {
        // Waits until the server has logged a code for this phone, then runs 300 ms more before
        // reading it.
        until(() -> !col("smsLog", "SMS_TEL", tel, "SMS_CODE").isEmpty());
        screens.run(300);
        // `col` takes the last logged row, so a newer code for the same phone wins.
        return col("smsLog", "SMS_TEL", tel, "SMS_CODE");
    }

    /** A new member with this phone (password secret14), signed in as the app keeps a login. */
    private void signIn(String tel) {
        // The lock makes the existence check and the creation one step against the server's own
        // writes.
        synchronized (store) {
            if (Members.byTel(store, tel) == null) {
                Members.create(store, tel, "secret14");
            }
        }
        // A member created earlier, in this or another test, is signed in with its current stored
        // profile.
        refreshLogin(tel);
    }

    /** Stores the member's current profile as the logged-in user, as LocalConfig does after login. */
    private void refreshLogin(String tel) {
        // Asks the server for the profile, so the saved login matches the stored row, including
        // columns just changed with `set`.
        String json = get("api/Member/GetInfo?member_tel=" + tel);
        // Only the `data` object of the response is turned into a `PersonBean`; a response without
        // it throws.
        ProjectApp.getInstance().saveUserData(new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), PersonBean.class));
    }

    private int memberId(String tel) {
        // An unknown phone makes `col` return an empty string, and `parseInt` then throws.
        return Integer.parseInt(col("members", "MEMBER_TEL", tel, "MEMBER_ID"));
    }

    /** The last stored row whose column has this value, or null (callers hold the store's lock). */
    private JsonObject find(String table, String column, Object value) {
        // Every row is checked and the last match is kept, so the most recently stored row wins.
        JsonObject found = null;
        for (JsonObject r : store.rows(table)) {
            // Both sides are compared as strings, so the integer 101 matches a stored number or
            // string 101.
            if (String.valueOf(value).equals(Store.str(r, column))) {
                found = r;
            }
        }
        return found;
    }

    private String col(String table, String column, Object value, String wanted) {
        synchronized (store) {
            JsonObject r = find(table, column, value);
            // Returns an empty string when no row matches, so callers test for absence with
            // `isEmpty`.
            return r == null ? "" : Store.str(r, wanted);
        }
    }

    /** Sets a column of the stored row, as the back office would. */
    private void set(String table, String column, Object value, String setColumn, Object setValue) {
        synchronized (store) {
            JsonObject r = find(table, column, value);
            // Numbers are stored as JSON numbers and everything else as strings; reads through
            // `col` give strings either way.
            if (setValue instanceof Number) {
                // With no matching row, `r` is null and this throws, failing the test.
                r.addProperty(setColumn, (Number) setValue);
            } else {
                r.addProperty(setColumn, String.valueOf(setValue));
            }
        }
    }

    /** Adds a row (JSON text) to a table of the server. */
    private void insert(String table, String json) {
        synchronized (store) {
            // The text is parsed into an object and stored as it is, so ids and every column must
            // be given in the JSON.
            store.insert(table, JsonParser.parseString(json).getAsJsonObject());
        }
    }



}
