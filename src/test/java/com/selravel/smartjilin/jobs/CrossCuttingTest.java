package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.umeng.push.MfrMessageActivity;
import com.selravel.smartjilin.umeng.push.PushNewsActivity;
import com.selravel.smartjilin.umeng.share.HaiBaoActivity;
import com.selravel.smartjilin.view.LiveInfoActivity;
import com.selravel.smartjilin.view.ServiceCenterActivity;
import com.selravel.smartjilin.view.WLHPersonActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.view.WelcomeMainActivity;
import com.selravel.smartjilin.view.ZhuanTiNewsListActivity;
import com.selravel.smartjilin.widget.UrlRouter;
import com.selravel.smartjilin.widget.timereporter.StateManager;
import com.selravel.smartjilin.widget.timereporter.TimeReporter;
import com.selravel.smartjilin.widget.timereporter.TimeReporterConfig;
import com.selravel.smartjilin.widget.timereporter.TimeReporterLogger;
import com.umeng.message.PushAgent;
import com.wulaquan.modulewebsocket.service.WebSocketService;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.NewsQueries;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share, poster, push opening news, app shortcuts, usage-time reporter, activity:// routes. */
@RunWith(AppRunner.class)
@Config(shadows = CrossCuttingTest.PageWebView.class)
public class CrossCuttingTest {

    private static final AtomicLong TELS = new AtomicLong(13900815000L);
    private static final String PUSH = "com.selravel.smartjilin.umeng.push.PushNewsActivity";
    private final Screens screens = new Screens();
    private final Store store = AppRunner.SERVER.store();
    private final String root = AppRunner.SERVER.root();

    // ---------------------------------------------------------------- one test per job

    /** Share: the article's panel lists the platforms; a platform answers "unavailable"; a share logs and earns points. */
    @Test
    public void shareArticle() {
        int member = signIn();
        AlertDialog board = openSharePanel(article());
        assertEquals("[微信, 微信朋友圈, QQ, QQ空间, 新浪微博, 分享海报]", items(board));
        shadowOf(board).clickOnItem(0);
        UMShareListener listener = queuedShareListener();
        screens.run(300);
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("shareLog", member, "NEWS_ID", 110));
        // where WeChat is installed it reports the share done to the same listener
        listener.onResult(SHARE_MEDIA.WEIXIN);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.runUntil(5000, () -> count("shareLog", member, "NEWS_ID", 110) == 1
                && count("integralLog", member, "INTEGRAL_RULE_ID", 11) == 1));
    }

    /** Poster: the panel's poster entry shows the article's cover, title and a QR code of its link. */
    @Test
    public void poster() throws Exception {
        AlertDialog board = openSharePanel(article());
        shadowOf(board).clickOnItem(5);
        Activity p = screens.next(HaiBaoActivity.class);
        assertEquals("市人民医院开通夜间门诊", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(root + "wap/news/110.html", decodeQr(((ImageView) p.findViewById(R.id.iv_ercode))));
        assertTrue(screens.runUntil(5000, () -> ((ImageView) p.findViewById(R.id.iv_news_img)).getDrawable() != null));
        p.findViewById(R.id.ll_wechat).performClick();
        screens.run(300);
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    /** Push: a vendor-channel message opens its page while the tabs run, else the launcher with ispush first. */
    @Test
    public void pushOpensNews() throws Exception {
        String news = root + "wap/news/110.html";
        String body = "{\"body\":{\"title\":\"市人民医院开通夜间门诊\",\"text\":\"夜间门诊开到22点\",\"after_open\":\"go_activity\","
                + "\"activity\":\"" + PUSH + "\"},\"extra\":{\"news\":\"" + news + "\"}}";
        runningTasks(TabHostActivity.class);
        screens.start(MfrMessageActivity.class, new Intent().putExtra("body", body));
        assertEquals(news, page(screens.next(PushNewsActivity.class)).getUrl());
        assertTrue(screens.tap("分享"));
        assertEquals("分享到", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        runningTasks(MfrMessageActivity.class);
        Context ctx = RuntimeEnvironment.getApplication(); // consent given: the start sequence would run
        com.example.moduletools.agreement.SPUtil.put(ctx, "sp_privacy", true);
        com.example.moduletools.agreement.SPUtil.put(ctx, "sp_version_code", com.example.moduletools.utils.AppUtil.getAppVersionCode(ctx));
        int mark = screens.log().size();
        screens.start(MfrMessageActivity.class, new Intent().putExtra("body", body));
        Activity p = screens.next(PushNewsActivity.class);
        // the launcher, started with ispush and the message's activity, has handed on to it
        assertTrue(String.join("\n", screens.log().subList(mark, screens.log().size())).contains("== WelcomeMainActivity"));
        assertEquals(1, p.getIntent().getIntExtra("ispush", 0));
        assertEquals(news, page(p).getUrl());
        assertTrue(screens.runUntil(3000, () -> screens.findText("市人民医院开通夜间门诊") != null));
        screens.run(3000);
        assertSame(p, screens.current()); // no ad or guide over the pushed page

        // the in-app channel: the click handler UmApp sets when the consent starts the push SDK
        screens.current().finish();
        screens.run(300);
        ProjectApp.getInstance().umengInit();
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject(body)));
        assertEquals(news, page(screens.next(PushNewsActivity.class)).getUrl());
    }

    /** Shortcuts: three are registered at start; each opens its target from the main tabs. */
    @Test
    public void appShortcuts() {
        Context app = RuntimeEnvironment.getApplication();
        List<ShortcutInfo> all = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Map<String, Intent> byLabel = new TreeMap<>();
        for (ShortcutInfo s : all) {
            byLabel.put(String.valueOf(s.getShortLabel()), s.getIntent());
        }
        assertEquals("[市民留言板, 找厕所, 查公交]", byLabel.keySet().toString());

        TabHostActivity tabs = (TabHostActivity) screens.start(TabHostActivity.class, byLabel.get("市民留言板"));
        assertTrue(screens.runUntil(3000, () -> tabs.getCurrentTabIndex() == 2 && screens.findText("我要留言") != null));
        // the tabs run single-task: the next shortcuts arrive as new intents
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tabs, byLabel.get("查公交"));
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").startsWith("https://h5.pandabus.cn/jilin/"));
        screens.current().finish();
        screens.run(300);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tabs, byLabel.get("找厕所"));
        screens.run(500);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** Usage-time reporter: nothing before the consent; with it the start report and the next ones run mocked. */
    @Test
    public void usageReporter() throws InterruptedException {
        freshProcess();
        screens.start(WelcomeMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        screens.run(6500);
        assertEquals(-1, nextInterval());
        assertTrue(screens.tap("同意"));
        assertTrue(TimeReporterConfig.MOCK_MODE);
        TimeReporterLogger.setLogEnabled(true); // the app turns its log off; read it here
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int interval = nextInterval();
        assertTrue(String.valueOf(interval), interval >= TimeReporterConfig.MIN_INTERVAL && interval <= TimeReporterConfig.MAX_INTERVAL);
        assertTrue(logged("模拟上报成功"));
        // the reporter reads the wall clock: its 5 s guard against repeated reports passes for real
        Thread.sleep(5100);
        ShadowLooper.idleMainLooper(interval + 1, TimeUnit.SECONDS);
        assertTrue(logged("模拟模式激活 | 类型:常规上报"));
    }

    /** activity:// routes open the member page, topic list, live room and service centre with their data. */
    @Test
    public void activityRoutes() {
        Activity host = screens.start(TabHostActivity.class, new Intent());
        route(host, "activity://wlh?id=74", WLHPersonActivity.class, "江城文旅");
        route(host, "activity://special?id=1&name=冰雪季", ZhuanTiNewsListActivity.class, "冰雪季｜市民免费滑冰场开放");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                Robolectric.buildService(WebSocketService.class).create().get().onBind(null));
        route(host, "activity://live?id=101", LiveInfoActivity.class, "2025吉林雾凇冰雪节开幕式直播");
        route(host, "activity://96696", ServiceCenterActivity.class, "96696一站式服务");
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A push without its activity and a route without its id open nothing; a guest's share is not logged. */
    @Test
    public void refusals() {
        runningTasks(TabHostActivity.class);
        screens.start(MfrMessageActivity.class, new Intent().putExtra("body", "{\"body\":{\"title\":\"无目标\"}}"));
        screens.run(300);
        assertNull(screens.current());

        Activity a = article();
        UrlRouter.handle(a, "activity://wlh", 0);
        screens.run(300);
        assertTrue(screens.current() == a);
        int logs = store.where("shareLog", r -> Store.integer(r, "NEWS_ID") == 110).size();
        shadowOf(openSharePanel(a)).clickOnItem(0);
        UMShareListener listener = queuedShareListener();
        screens.run(300);
        listener.onResult(SHARE_MEDIA.WEIXIN);
        screens.run(1000);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals(logs, store.where("shareLog", r -> Store.integer(r, "NEWS_ID") == 110).size());
    }

    /** Usage-time reporter: after a stall of over 180 s the auto-save counts again, and what it counts survives a kill. */
    @Test
    public void usageAfterStall() throws InterruptedException {
        StateManager state = new StateManager(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setField(state, "lastAutoSaveTime", System.currentTimeMillis() / 1000 - 300);
        state.saveUnsentDuration(); // the stall itself counts nothing
        Thread.sleep(1100);
        state.saveUnsentDuration();
        assertTrue(state.getUnsentDuration() > 0);
        StateManager next = new StateManager(RuntimeEnvironment.getApplication());
        next.handleCrashRecovery();
        assertEquals(state.getUnsentDuration(), next.getUnsentDuration());
    }

    // ---------------------------------------------------------------- helpers

    /** The article screen as a feed row opens it, once its page has loaded. */
    private Activity article() {
        Intent i = new Intent();
        i.putExtra("url", root + "wap/news/110.html");
        i.putExtra("NewsID", 110);
        i.putExtra("NewsImg", root + "img/news_110.png");
        Activity a = screens.start(WebNewsActivity.class, i);
        screens.run(500);
        return a;
    }

    private AlertDialog openSharePanel(Activity article) {
        article.findViewById(R.id.iv_share).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(board);
        assertEquals("分享到", String.valueOf(shadowOf(board).getTitle()));
        return board;
    }

    private static String items(AlertDialog d) {
        List<String> out = new ArrayList<>();
        for (CharSequence c : shadowOf(d).getItems()) {
            out.add(String.valueOf(c));
        }
        return out.toString();
    }

    /** The code's own listener that the share stand-in has been handed, while its answer is still queued. */
    private static UMShareListener queuedShareListener() {
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (Message m = head; m != null; m = ReflectionHelpers.getField(m, "next")) {
            Runnable r = m.getCallback();
            if (r != null && r.getClass().getName().startsWith(ShareAction.class.getName() + "$")) {
                return ReflectionHelpers.getField(r, "val$listener");
            }
        }
        throw new AssertionError("no share queued");
    }

    private static String decodeQr(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        return new MultiFormatReader().decode(bits, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Android's recent tasks as MfrMessageActivity asks for them: one task with this base activity. */
    private static void runningTasks(Class<? extends Activity> base) {
        Context app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo t = new android.app.ActivityManager.RunningTaskInfo();
        t.baseActivity = new android.content.ComponentName(app, base);
        t.topActivity = t.baseActivity;
        t.numActivities = 1;
        ShadowActivityManager am = shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setTasks(Collections.singletonList(t));
    }

    /** The web view a web screen puts in its video_fullView. */
    private static com.tencent.smtt.sdk.WebView page(Activity a) {
        return (com.tencent.smtt.sdk.WebView) ((ViewGroup) a.findViewById(R.id.video_fullView)).getChildAt(0);
    }

    private void route(Activity host, String url, Class<? extends Activity> screen, String shows) {
        UrlRouter.handle(host, url, 0);
        screens.next(screen);
        assertTrue(url, screens.runUntil(6000, () -> screens.findText(shows) != null));
        screens.current().finish();
        screens.run(300);
    }

    /** A new process: the once-per-process guards of the privacy SDKs and the reporter start unset. */
    private static void freshProcess() {
        ReflectionHelpers.setStaticField(ProjectApp.class, "sSDKInitialized", false);
        for (String f : new String[]{"stateManager", "networkClient", "scheduler"}) {
            ReflectionHelpers.setStaticField(TimeReporter.class, f, null);
        }
        ReflectionHelpers.setStaticField(TimeReporter.class, "lastReportTime", 0L);
        ReflectionHelpers.setStaticField(TimeReporter.class, "isAppStartReportInProgress", false);
        ReflectionHelpers.setStaticField(TimeReporter.class, "isSystemInitialized", false);
        ReflectionHelpers.setStaticField(TimeReporter.class, "currentProcessName", "");
    }

    /** The reporter's saved interval until its next report (seconds), -1 before any report. */
    private static int nextInterval() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE)
                .getInt("next_interval", -1);
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("NetworkClient")) {
            if (l.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private int signIn() {
        String profile = NewsQueries.newMember(store, String.valueOf(TELS.incrementAndGet()), "pw123456", 2);
        PersonBean user = new Gson().fromJson(profile.replace("{root}", root), PersonBean.class);
        ProjectApp.getInstance().saveUserData(user);
        return user.getMEMBER_ID();
    }

    private int count(String table, int member, String column, Object value) {
        return NewsQueries.count(store, table, member, column, String.valueOf(value));
    }


    /**
     * Robolectric's WebView loads nothing; this one plays the engine for the stand-in's pages: a load finishes
     * (page started/finished reach the client) with the page's {@code <title>}, and a {@code javascript:} URL
     * runs inside the page instead of replacing it (no script is run here).
     */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        @RealObject
        private WebView real;
        private String title;

        @Implementation
        protected void loadUrl(String url) {
            loadUrl(url, null);
        }

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            if (url.startsWith("javascript:")) {
                return;
            }
            super.loadUrl(url, headers);
            title = titleOf(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient c = getWebViewClient();
                if (c != null) {
                    c.onPageStarted(real, url, null);
                    c.onPageFinished(real, url);
                }
            });
        }

        @Implementation
        protected String getTitle() {
            return title != null ? title : getUrl();
        }

        private static String titleOf(String url) {
            if (!url.startsWith(AppRunner.SERVER.root())) {
                return null;
            }
            try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(s.useDelimiter("\\A").next());
                return m.find() ? m.group(1) : null;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
