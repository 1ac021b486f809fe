/*
 * Drives the app's video news, short-video, live-room, red-packet and reporter screens under
 * Robolectric through Screens, and checks both what the screens show and what the server's Store
 * records. Each test creates a fresh member with signUp, or with signIn, which also saves that
 * member as the app's login, then opens screens with tab or room and acts through press and click,
 * which run the looper for 300 ms after every tap. Waits for network answers and socket pushes go
 * through screens.runUntil with a time limit, while direct post calls test server rules the UI
 * never reaches. Tests that hold the store's monitor, or insert rows into it, change what every
 * later request sees.
 */
package com.selravel.smartjilin.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classichu.lineseditview.LinesEditView;
import com.google.gson.Gson;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.view.LiveInfoActivity;
import com.selravel.smartjilin.view.LiveOpenPlayActivity;
import com.selravel.smartjilin.view.LiveReportAddImgActivity;
import com.selravel.smartjilin.view.LiveReportAddTxtActivity;
import com.selravel.smartjilin.view.LiveReportAddVideoActivity;
import com.selravel.smartjilin.view.LiveReportModifyActivity;
import com.selravel.smartjilin.view.ShortVideoSelectActivity;
import com.selravel.smartjilin.view.ShortVideoUpActivity;
import com.selravel.smartjilin.view.ShortViedoMyActivity;
import com.selravel.smartjilin.view.WebShortViedoActivity;
import com.selravel.smartjilin.view.WebViedoActivity;
import com.selravel.smartjilin.widget.RedPocketWxBindDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wulaquan.modulewebsocket.service.WebSocketService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;
import stubserver.VideoLiveQueries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selravel.smartjilin.AppRunner.post;
import static com.selravel.smartjilin.Screens.text;

/**
 * Jobs 17–22: video news, short videos, uploading my short videos, the live list and a live room,
 * live red packets, reporters' live reports. The live room's socket runs for real against the
 * stand-in's WebSocket endpoint; the test plays the system's part of starting WebSocketService.
 */
@RunWith(AppRunner.class)
public class VideoLiveJobsTest {

    /**
     * Static because JUnit builds a new instance for each test, so phone numbers and clip file
     * names stay unique across all tests of the class: the first signUp gets "13900170001", the
     * next "13900170002".
     */
    private static final AtomicInteger TELS = new AtomicInteger();
    /**
     * The one Store behind AppRunner.SERVER, shared by every test; rows a test adds stay for later
     * tests unless it removes them.
     */
    private final Store store = AppRunner.SERVER.store();
    private final Application app = RuntimeEnvironment.getApplication();

    private final Screens screens = new Screens();

    /**
     * Runs after every test, even a failing one, so each test ends with its own Screens closed.
     */
    @After
    public void closeSocket() {
        screens.close();
    }

    // ---------------------------------------------------------------- one test per job

    /** Job 17: the video tab lists its types; a video news opens its detail page. */
    @Test
    public void videoNewsListOpensVideo() {
        // Opens the main tabs and switches to the video tab; the first video news title only shows
        // once the list has loaded from the server.
        tab("视频");
        assertTrue(screens.runUntil(5000, () -> screens.findText("航拍雾凇岛：十里长堤银装素裹") != null));
        for (String type : Arrays.asList("视频新闻", "直播", "短视频")) {
            assertNotNull(type, screens.findText(type));
        }
        press("航拍雾凇岛：十里长堤银装素裹");
        Activity detail = screens.next(WebViedoActivity.class);
        // The detail page gets its address as the "url" extra, built from the server root plus the
        // news page path.
        assertEquals(AppRunner.SERVER.root() + "wap/video/1001.html", detail.getIntent().getStringExtra("url"));
    }

    /** Turning the phone as the main tabs open, before the video types come in, rebuilds them without a crash. */
    @Test
    public void videoTypesAfterRotation() {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler android = main.getUncaughtExceptionHandler();
        // Exceptions thrown on the main looper while the tabs rebuild are collected here instead
        // of ending the run, so the assertion below can list them.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e)); // on a phone: the app dies
        Activity tabs;
        try {
            // Holding the store's monitor keeps the server from answering, so the tabs are started
            // and recreated before any video types arrive.
            synchronized (store) { // the stand-in answers once the test lets go of its store
                tabs = screens.start(TabHostActivity.class, new Intent());
                tabs.recreate();
            }
            screens.run(1000);
        } finally {
            // Restored in finally so later tests see the original handler even if starting the
            // tabs throws.
            main.setUncaughtExceptionHandler(android);
        }
        // Comparing the list's text means a failure prints every collected exception.
        assertEquals("[]", crashes.toString());
        // The current screen must be a new TabHostActivity, i.e. the one built by recreate, not
        // the first instance.
        assertTrue(screens.current() != tabs && screens.current() instanceof TabHostActivity);
        press("视频");
        assertTrue(screens.runUntil(5000, () -> screens.findText("航拍雾凇岛：十里长堤银装素裹") != null));
    }

    /** Job 18: the short-video page shows published short videos only; one opens. */
    @Test
    public void shortVideosOpen() {
        // The owner is only signed up, not signed in, so the app shows the list as a guest would.
        int owner = user(signUp("MEMBER_SFZ_CHECK", "2"));
        // The inserted row has the same NEWS_CHECK value that a freshly uploaded video gets in the
        // upload test, and a publish date after Store.now(), so the list must skip it by its check
        // state.
        VideoLiveQueries.insert(store, "news", "{\"NEWS_ID\":" + VideoLiveQueries.nextId(store, "news", "NEWS_ID")
                + ",\"NEWS_TITLE\":\"待审核的短视频\",\"NEWS_FROM\":9,\"NEWS_CHECK\":\"1150\",\"NEWS_SHOW_IS\":1,"
                + "\"MEMBER_ID\":" + owner + ",\"NEWS_FB_DATE\":" + (Store.now() + 60) + ",\"DELETE_ZT\":\"0\"}");
        tab("视频");
        press("短视频");
        assertTrue(screens.runUntil(5000, () -> screens.findText("江边的雾凇一分钟") != null));
        // The unreviewed title must be absent even though the real title is already on screen, so
        // the list has finished loading.
        assertEquals(null, screens.findText("待审核的短视频"));
        View row = screens.findText("江边的雾凇一分钟");
        // Walks up from the title to the row view that holds the like count, so both counts below
        // are read from this video's row.
        while (row.findViewById(R.id.tv_zan_num) == null) {
            row = (View) row.getParent();
        }
        assertEquals("540次播放", ((TextView) row.findViewById(R.id.tv_play_num)).getText().toString());
        // The like count shows "0赞" for this video, not some other column.
        assertEquals("0赞", ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString()); // NEWS_SUPPORT
        press("江边的雾凇一分钟");
        Activity detail = screens.next(WebShortViedoActivity.class);
        assertEquals(AppRunner.SERVER.root() + "wap/video/1012.html", detail.getIntent().getStringExtra("url"));
    }

    /** Job 19: a certified member picks a local video, uploads it with its cover and sees it in "my videos". */
    @Test
    public void uploadMyShortVideo() throws Exception {
        // Columns come as name, value pairs; MEMBER_CREATE_CHECK "2" is what lets the add button
        // open "my videos", which the certification test shows fails without it.
        int me = user(signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_CREATE_CHECK", "2", "MEMBER_NAME", "赵晴"));
        tab("视频");
        press("短视频");
        // Lets the short-video list load before the add button is tapped.
        screens.run(1000);
        click(R.id.iv_video_add);
        Activity mine = screens.next(ShortViedoMyActivity.class);
        // The count starts at "0" and must reach "1" once the upload is listed.
        assertEquals("0", text(mine, R.id.tv_look_num));
        press("上传短视频");
        Activity select = screens.next(ShortVideoSelectActivity.class);
        // The reset button is the pick button on this screen; pickVideo also grants storage
        // permissions and returns the chosen file.
        pickVideo(select, R.id.btn_reset);
        press("下一步");
        Activity up = screens.next(ShortVideoUpActivity.class);
        ((LinesEditView) up.findViewById(R.id.et_n_nr)).setContentText("松花江边的晨雾");
        ((EditText) up.findViewById(R.id.et_n_from)).setText("市民拍客");
        ((EditText) up.findViewById(R.id.et_n_zuozhe)).setText("赵晴");
        press("发布");
        // Upload of the file and cover may take several requests, hence the 15-second limit.
        assertTrue(screens.runUntil(15000, () -> screens.current() instanceof ShortViedoMyActivity
                && screens.findText("审核中") != null));
        assertEquals("发布完成，等待编辑审核", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.runUntil(3000, () -> "1".equals(text(mine, R.id.tv_look_num))));
        // Exactly one news row belongs to the member, so the upload was not stored twice.
        assertEquals(1, VideoLiveQueries.count(store, "news", "MEMBER_ID", String.valueOf(me)));
        String row = VideoLiveQueries.rows(store, "news", "MEMBER_ID", String.valueOf(me));
        assertTrue(row, row.contains("\"NEWS_TITLE\":\"松花江边的晨雾\"") && row.contains("\"NEWS_CHECK\":\"1150\""));
        // Pulls the NEWS_VIDEO_URL value out of the row's JSON; with no match replaceAll leaves
        // the whole row and the next check fails with it as message.
        String video = row.replaceAll(".*\"NEWS_VIDEO_URL\":\"([^\"]+)\".*", "$1");
        // The uploaded file must exist in the store under the path the row names.
        assertTrue(video, VideoLiveQueries.stored(store, video));
    }

    /**
     * Job 20: the live tab lists upcoming, live, pinned and past rooms; a room shows its info,
     * reports and goods, and a real-name member's comment and like reach the server.
     */
    @Test
    public void liveListAndRoom() {
        // Real-name check "2" is what lets the comment go through; the login-and-real-name test
        // shows the refusal without it.
        int me = user(signIn("MEMBER_SFZ_CHECK", "2"));
        tab("视频");
        press("直播");
        assertTrue(screens.runUntil(5000, () -> screens.findText("冬季交通安全宣传直播回放") != null));
        assertNotNull(screens.findText("冰雪美食节直播预告"));
        // The pinned list must hold at least two rooms.
        assertTrue(((RecyclerView) screens.current().findViewById(R.id.rv_top_list)).getAdapter().getItemCount() >= 2);
        press("2025吉林雾凇冰雪节开幕式直播");
        Activity room = screens.next(LiveInfoActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("记者在开幕式现场看到，主会场已聚集了数千名游客。") != null));
        assertNotNull(screens.findText("第二十九届吉林雾凇冰雪节开幕式现场直播，带你云赏雾凇。"));

        // The baseline comes from the store, so the button must show the server's count both
        // before and after.
        int comments = VideoLiveQueries.count(store, "directComments", "DIRECT_ID", "101");
        assertEquals(String.valueOf(comments), text(room, R.id.btn_pinglun));
        click(R.id.btn_pinglun);
        assertTrue(screens.runUntil(3000, () -> screens.findText("雾凇太美了，现场一定很冷吧！") != null));
        ((EditText) dialog().findViewById(R.id.et_n_nr)).setText("开幕式真热闹");
        press("发布");
        // The button must rise by one, e.g. 3 comments become "4".
        assertTrue(screens.runUntil(3000, () -> String.valueOf(comments + 1).equals(text(room, R.id.btn_pinglun))));
        String mine = VideoLiveQueries.rows(store, "directComments", "MEMBER_ID", String.valueOf(me));
        assertTrue(mine, mine.contains("开幕式真热闹"));

        int likes = VideoLiveQueries.count(store, "directSupports", "DIRECT_ID", "101");
        // The like baseline is read from the screen, while the store count is checked on its own
        // afterwards.
        String shown = text(room, R.id.btn_zan);
        click(R.id.btn_zan);
        assertTrue(screens.runUntil(3000, () -> String.valueOf(Integer.parseInt(shown) + 1).equals(text(room, R.id.btn_zan))));
        // Exactly one new like row reached the server for room 101.
        assertEquals(likes + 1, VideoLiveQueries.count(store, "directSupports", "DIRECT_ID", "101"));

        // The cart icon opens the room's goods list; each item shows as its name followed by a
        // colon.
        click(R.id.iv_car);
        assertTrue(screens.runUntil(3000, () -> screens.findText("雾凇岛大米 5kg:") != null));
    }

    /** Job 21: a red packet pushed through the room's socket opens for a signed-in member and shows its amount. */
    @Test
    public void redPacketOpens() throws Exception {
        // A bound WeChat openid keeps the bind dialog from showing, unlike in the WeChat rule
        // test.
        int me = user(signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_WX_OPENID", "oWxJob21"));
        room("102");
        // Sends a round of 3.00 split into 2 packets; the room hears of it only through its
        // socket.
        String round = post("admin/live/redpacket/send", "direct_id=102&amount=3.00&count=2&company_name=江城银行&blessing=新春快乐");
        // Pulls ACTIVITY_ID from the server's JSON answer so the grab row can be matched to this
        // round.
        String activity = round.replaceAll(".*\"ACTIVITY_ID\":\"([^\"]+)\".*", "$1");
        assertTrue(screens.runUntil(5000, () -> screens.findText("江城银行") != null));
        assertNotNull(screens.findText("新春快乐"));
        press("开");
        // The member's share is expected to be 1.50, half of 3.00 for 2 packets.
        assertTrue(screens.runUntil(5000, () -> screens.findText("1.50元") != null));
        assertEquals(1, VideoLiveQueries.count(store, "redPacketGrabs", "MEMBER_ID", String.valueOf(me)));
        assertEquals(activity, VideoLiveQueries.column(store, "redPacketGrabs", "MEMBER_ID", String.valueOf(me), "ACTIVITY_ID"));
        click(R.id.rp_close_button);
    }

    /** Job 22: a reporter posts a text report, edits it and deletes it; the room's timeline follows through the socket. */
    @Test
    public void reporterPostsEditsAndDeletes() {
        // Reporter check "2" is what shows the publish button; the reporters-only test shows it
        // hidden without it.
        int me = user(signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_REPORTER_CHECK", "2", "MEMBER_DEPARTMENT", "经济新闻部"));
        room("104");
        click(R.id.iv_fabu);
        press("文字报道");
        screens.next(LiveReportAddTxtActivity.class);
        ((LinesEditView) screens.current().findViewById(R.id.et_n_nr)).setContentText("热线现场：市民关心供暖问题");
        press("发布");
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof LiveInfoActivity
                && screens.findText("热线现场：市民关心供暖问题") != null));
        press("编辑");
        screens.next(LiveReportModifyActivity.class);
        ((LinesEditView) screens.current().findViewById(R.id.et_n_nr)).setContentText("热线现场：供暖问题已答复");
        press("保存");
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof LiveInfoActivity
                && screens.findText("热线现场：供暖问题已答复") != null));
        press("删除");
        // Confirms the delete dialog.
        press("确定");
        assertTrue(screens.runUntil(5000, () -> screens.findText("热线现场：供暖问题已答复") == null));
        // The count no longer includes the report.
        assertEquals(0, VideoLiveQueries.count(store, "directReports", "MEMBER_ID", String.valueOf(me)));
        // The table still holds one row with REPORT_ID for the member: splitting one row's JSON on
        // "REPORT_ID" gives 2 pieces, so 2 - 1 = 1, meaning the delete marks the row rather than
        // removing it.
        assertEquals(1, VideoLiveQueries.rows(store, "directReports", "MEMBER_ID", String.valueOf(me)).split("REPORT_ID").length - 1);
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A reporter's picture and video reports upload their files and show in the timeline. */
    @Test
    public void reporterPostsPictureAndVideo() throws Exception {
        int me = user(signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_REPORTER_CHECK", "2", "MEMBER_DEPARTMENT", "摄影部"));
        room("105");
        click(R.id.iv_fabu);
        press("图文报道");
        Activity img = screens.next(LiveReportAddImgActivity.class);
        ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) img.findViewById(R.id.snpl_moment_add_photos))
                .setData(new java.util.ArrayList<>(Arrays.asList(picture("frost.png"))));
        ((LinesEditView) img.findViewById(R.id.et_n_nr)).setContentText("颁奖现场的获奖作品");
        press("发布");
        assertTrue(screens.runUntil(10000, () -> screens.current() instanceof LiveInfoActivity
                && screens.findText("颁奖现场的获奖作品") != null));

        click(R.id.iv_fabu);
        press("视频报道");
        // The current screen is the video select screen opened by "视频报道".
        pickVideo(screens.current(), R.id.btn_reset);
        press("下一步");
        Activity video = screens.next(LiveReportAddVideoActivity.class);
        ((LinesEditView) video.findViewById(R.id.et_n_nr)).setContentText("获奖摄影师采访");
        press("发布");
        assertTrue(screens.runUntil(15000, () -> screens.current() instanceof LiveInfoActivity
                && screens.findText("获奖摄影师采访") != null));
        String rows = VideoLiveQueries.rows(store, "directReports", "MEMBER_ID", String.valueOf(me));
        // Both report types must be stored for the member, one per post.
        assertTrue(rows, rows.contains("\"REPORT_TYPE\":1") && rows.contains("\"REPORT_TYPE\":2"));
        // Takes the video report's upload path, which must start with "upload/" and end in ".mp4".
        String upload = rows.replaceAll(".*\"REPORT_VIDEO_ADDRESS\":\"(upload/[^\"]+\\.mp4)\".*", "$1");
        assertTrue(upload, VideoLiveQueries.stored(store, upload));
        click(R.id.iv_img_video); // the newest report, on top: the video
        Activity player = screens.next(LiveOpenPlayActivity.class);
        // The player gets the server root plus the stored upload path as its "video_url" extra.
        assertEquals(AppRunner.SERVER.root() + upload, player.getIntent().getStringExtra("video_url"));
    }

    /** Comments need a signed-in, real-name member, in the app and on the server. */
    @Test
    public void commentNeedsLoginAndRealName() throws Exception {
        // Signs the app out, so the first tap on comments meets the login check.
        ProjectApp.getInstance().clearUserData();
        room("101");
        click(R.id.btn_pinglun);
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        // No columns, so the member is signed in without real-name certification.
        int me = user(signIn());
        // A new room screen is opened after signing in so it reads the new login.
        room("101");
        click(R.id.btn_pinglun);
        assertEquals("根据相关法律，您的账号没有进行实名认证，无法发布评论", ShadowToast.getTextOfLatestToast());
        // Posting straight to the server, bypassing the app's own check, must still store nothing;
        // the test expects code 2000 in the answer.
        String answer = post("api/DirectComment/Add", "DIRECT_ID=101&MEMBER_ID=" + me + "&COMMENT_NR=hi");
        assertTrue(answer, answer.contains("\"code\":2000"));
        assertEquals(0, VideoLiveQueries.count(store, "directComments", "MEMBER_ID", String.valueOf(me)));
    }

    /** Without WeChat bound the red packet asks to bind first; a member grabs a round once, and an empty round is refused. */
    @Test
    public void redPacketNeedsWeChatAndOpensOnce() throws Exception {
        // Signed in without a WeChat openid, so the pushed round brings up the bind dialog.
        signIn();
        room("102");
        post("admin/live/redpacket/send", "direct_id=102&amount=0.02&count=1");
        assertTrue(screens.runUntil(5000, () -> ShadowDialog.getLatestDialog() instanceof RedPocketWxBindDialog));
        press("暂不绑定");
        assertEquals("绑定微信后才能领取红包", ShadowToast.getTextOfLatestToast());

        // A second round, used only for the direct API calls below.
        String round = post("admin/live/redpacket/send", "direct_id=102&amount=0.02&count=1");
        String activity = round.replaceAll(".*\"ACTIVITY_ID\":\"([^\"]+)\".*", "$1");
        // Two members with bound openids, only signed up; they open the round through the API.
        int a = user(signUp("MEMBER_WX_OPENID", "oWxRuleA"));
        int b = user(signUp("MEMBER_WX_OPENID", "oWxRuleB"));
        String open = "live_id=102&activity_id=" + activity + "&user_id=";
        // Member a takes the single packet and its whole 0.02.
        assertTrue(post("api/redPacket/Open", open + a + "&openid=oWxRuleA").contains("\"transfer_amount\":0.02"));
        assertTrue(post("api/redPacket/Open", open + a + "&openid=oWxRuleA").contains("您已经领取过该红包"));
        // With count 1 the round is now empty for b.
        assertTrue(post("api/redPacket/Open", open + b + "&openid=oWxRuleB").contains("红包已抢光"));
        // An openid that does not match b's is answered with the bind message, not the empty-round
        // one, even though the round is already empty.
        assertTrue(post("api/redPacket/Open", open + b + "&openid=oWxOther").contains("请先绑定微信"));
    }

    /** "My videos" needs real-name and creator certification; a member deletes an own video, not an editor's news. */
    @Test
    public void myVideosNeedCertificationAndDelete() throws Exception {
        // Real-name only, so the add button must refuse with the certification toast.
        signIn("MEMBER_SFZ_CHECK", "2");
        tab("视频");
        press("短视频");
        screens.run(1000);
        click(R.id.iv_video_add);
        assertEquals("请先进行实名认证和创作能力认证", ShadowToast.getTextOfLatestToast());

        // Signing in again replaces the saved login with a member certified for both.
        int me = user(signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_CREATE_CHECK", "2"));
        int id = VideoLiveQueries.nextId(store, "news", "NEWS_ID");
        // A video of this member with a review note, so "my videos" shows the note and a count of
        // one.
        VideoLiveQueries.insert(store, "news", "{\"NEWS_ID\":" + id + ",\"NEWS_TITLE\":\"我的雪景\",\"NEWS_FROM\":9,"
                + "\"NEWS_CHECK\":\"1151\",\"EXAMINE_BZ\":\"画面模糊\",\"NEWS_IMG\":\"{root}img/mine.png\",\"MEMBER_ID\":" + me
                + ",\"NEWS_FB_DATE\":" + Store.now() + ",\"DELETE_ZT\":\"0\"}");
        // Opened directly; the count "1" proves the list has loaded before deleting.
        Activity mine = screens.start(ShortViedoMyActivity.class, new Intent());
        assertTrue(screens.runUntil(3000, () -> screens.findText("画面模糊") != null && "1".equals(text(mine, R.id.tv_look_num))));
        click(R.id.iv_del);
        press("确定");
        assertTrue(screens.runUntil(3000, () -> "0".equals(text(mine, R.id.tv_look_num))));
        assertEquals("视频已删除", ShadowToast.getTextOfLatestToast());
        // The row stays in the store with DELETE_ZT set to "1".
        assertEquals("1", VideoLiveQueries.column(store, "news", "NEWS_ID", String.valueOf(id), "DELETE_ZT"));
        // The video news from the first test is not the member's, and the server is expected to
        // refuse its deletion.
        assertTrue(post("api/News/Delete", "news_id=1001").contains("无权删除该内容"));
    }

    /** Goods put on sale for a room reach the open room through the socket (zt 1001): its shop button shows. */
    @Test
    public void goodsArriveThroughSocket() throws Exception {
        signIn();
        Activity room = room("106");
        // The room has no goods yet, so the cart icon starts hidden.
        assertEquals(View.GONE, room.findViewById(R.id.iv_car).getVisibility());
        // Adds goods from the admin side while the room is open; only the socket push can show the
        // cart.
        post("admin/live/commodity/add", "direct_id=106&name=安全驾驶手册&price=12");
        assertTrue(screens.runUntil(5000, () -> room.findViewById(R.id.iv_car).getVisibility() == View.VISIBLE));
        click(R.id.iv_car);
        assertTrue(screens.runUntil(3000, () -> screens.findText("安全驾驶手册:") != null));
    }

    /** Turning the phone with the room's goods list open rebuilds the room and its goods dialog. */
    @Test
    public void goodsListSurvivesRotation() {
        signIn();
        Activity room = room("101");
        click(R.id.iv_car);
        assertTrue(screens.runUntil(3000, () -> screens.findText("雾凇岛大米 5kg:") != null));
        // Rebuilds the room with the goods dialog open.
        room.recreate();
        screens.run(1000);
        assertTrue(screens.current() != room && screens.current() instanceof LiveInfoActivity);
        // The latest dialog must be a goods dialog showing again after the rebuild.
        assertTrue(dialog().isShowing() && dialog().findViewById(R.id.rv_list) != null);
    }

    /** Turning the phone with a reporter's report choice open keeps the room's id for the report screen. */
    @Test
    public void reportChoiceSurvivesRotation() {
        signIn("MEMBER_SFZ_CHECK", "2", "MEMBER_REPORTER_CHECK", "2", "MEMBER_DEPARTMENT", "经济新闻部");
        Activity room = room("104");
        click(R.id.iv_fabu);
        // Rebuilds the room while the report choice is open; the choice pressed next belongs to
        // the rebuilt screen.
        room.recreate();
        screens.run(1000);
        press("文字报道");
        // The room id "104" must survive in the "directid" extra.
        assertEquals("104", screens.next(LiveReportAddTxtActivity.class).getIntent().getStringExtra("directid"));
    }

    /** Back in a live room whose player is fullscreen first leaves fullscreen; the room stays open until a second back. */
    @Test
    public void backLeavesFullscreenFirst() {
        // No sign-in is needed to play a room's video.
        Activity room = room("101");
        StandardGSYVideoPlayer player = room.findViewById(R.id.videoPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        player.getFullscreenButton().performClick();
        screens.run(300);
        assertTrue(player.isIfCurrentIsFullscreen());
        // The first back must only leave fullscreen.
        room.onBackPressed();
        screens.run(300);
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse("the first back closed the room", room.isFinishing());
        assertEquals(room, screens.current());
        // The second back finishes the room.
        room.onBackPressed();
        screens.run(300);
        assertTrue(room.isFinishing());
    }

    /** Only reporters get the publish button, and the server refuses reports from others. */
    @Test
    public void reportsOnlyByReporters() throws Exception {
        int me = user(signIn("MEMBER_SFZ_CHECK", "2"));
        Activity room = room("101");
        // An ordinary member without reporter status does not see the publish button.
        assertEquals(View.GONE, room.findViewById(R.id.iv_fabu).getVisibility());
        // The server is asked directly and must refuse and store nothing.
        String answer = post("api/DirectReport/Add", "MEMBER_ID=" + me + "&DIRECT_ID=101&REPORT_TYPE=3&REPORT_CONTENT=x");
        assertTrue(answer, answer.contains("您还不是认证记者"));
        assertEquals(0, VideoLiveQueries.count(store, "directReports", "MEMBER_ID", String.valueOf(me)));
    }

    // ---------------------------------------------------------------- helpers

    /** A new member with the given columns; its profile JSON. */
    private String signUp(String... columns) {
        // The phone number is "1390017" plus the counter padded to four digits; the columns go to
        // the store as given.
        return VideoLiveQueries.newMember(store, String.format("1390017%04d", TELS.incrementAndGet()), columns);
    }

    /** A new member with the given columns, signed in the way the app stores a login. */
    private String signIn(String... columns) {
        // The returned profile keeps "{root}"; only the copy saved as login has it replaced with
        // the server root, so its picture addresses point at the server.
        String profile = signUp(columns);
        ProjectApp.getInstance().saveUserData(new Gson().fromJson(profile.replace("{root}", AppRunner.SERVER.root()), PersonBean.class));
        return profile;
    }

    /**
     * Only MEMBER_ID is read, so the unreplaced "{root}" placeholders do not matter.
     */
    private static int user(String profile) {
        return new Gson().fromJson(profile, PersonBean.class).getMEMBER_ID();
    }

    /** The main tabs, switched to the tab with this title. */
    private void tab(String title) {
        screens.start(TabHostActivity.class, new Intent());
        // Gives the tabs time to lay out before the title is searched for.
        screens.run(500);
        press(title);
    }

    /** A live room. */
    private Activity room(String directId) {
        // The room id goes in as a String "directid" extra; the wait lets the room load its data
        // and open its socket.
        Activity a = screens.start(LiveInfoActivity.class, new Intent().putExtra("directid", directId));
        screens.run(1500);
        return a;
    }


    /** Taps the view showing this text the way a finger would: on the nearest clickable view around it. */
    private void press(String text) {
        // Fails with the missing text rather than a NullPointerException.
        View v = screens.findText(text);
        assertNotNull("no \"" + text + "\" on screen", v);
        // Stops at the root view, and then clicks it even if nothing on the way was clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        screens.run(300);
    }

    /**
     * Taps by id, preferring a showing dialog, so a dialog's field wins over a screen view with
     * the same id.
     */
    private void click(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed is ignored and the current screen is searched instead.
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) {
            v = screens.current().findViewById(id);
        }
        assertNotNull(v);
        v.performClick();
        screens.run(300);
    }

    /**
     * The most recent dialog, which may already be closed.
     */
    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }



    /**
     * The user grants storage access, taps the pick button and picks a local video from the
     * gallery: a small file whose size and first frame the device's media reader reports.
     */
    private void pickVideo(Activity a, int pickButton) throws Exception {
        // Without these permissions the pick screen would not open the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh file name per call, so metadata registered for one clip never applies to
        // another.
        File f = new File(app.getExternalFilesDir(null), "clip" + TELS.incrementAndGet() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 4096 bytes give the file a real, non-zero size.
            out.write(new byte[4096]);
        }
        String path = f.getAbsolutePath();
        // Each pair is a metadata key as text and its value: 8000 ms long, 720×1280, rotation 0,
        // 500000 bits per second, MP4.
        String[][] meta = {{"" + MediaMetadataRetriever.METADATA_KEY_DURATION, "8000"},
                {"" + MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720"},
                {"" + MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280"},
                {"" + MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0"},
                {"" + MediaMetadataRetriever.METADATA_KEY_BITRATE, "500000"},
                {"" + MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4"}};
        for (String[] m : meta) {
            // Registers the metadata under the file path, for code that reads the file by path.
            ShadowMediaMetadataRetriever.addMetadata(path, Integer.parseInt(m[0]), m[1]);
        }
        // A 72×128 first frame, the clip's 720×1280 shape at a tenth of the size, used as the
        // cover.
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF3F6E9E);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        for (String[] m : meta) {
            // Registers the same metadata under the file's Uri data source, for code that reads it
            // through the Uri.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(f)), Integer.parseInt(m[0]), m[1]);
        }
        a.findViewById(pickButton).performClick();
        // The pick button must start a chooser for a result; its reply below delivers the file.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser with RESULT_OK and the file's Uri as data, as the gallery would.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        screens.run(300);
    }

    /** A picture the user picks from the gallery. */
    private String picture(String name) throws Exception {
        // Writes a 64×48 PNG under the app's external files directory and returns its absolute
        // path, which the photo grid takes.
        File f = new File(app.getExternalFilesDir(null), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF2F8F83);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

}
