/*
 * Robolectric tests that walk the app's startup flow: privacy consent, update check, start image,
 * launch ad, first-run guide, the five-tab host and the server-chosen skin. Each test drives
 * activities through a Screens driver, advancing time with run and runUntil and reading its log of
 * what was started. The stub server's Store is shared by all tests, so each test edits it inside
 * synchronized(store) and undoes its edits in a finally block. App state lives in
 * SharedPreferences and in static flags, which the helpers at the end set before a launch so each
 * test starts from the state it needs.
 */
package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.agreement.SPUtil;
import com.example.moduletools.utils.AppUtil;
import com.example.moduletools.utils.PathUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.SkinConfig;
import com.selravel.smartjilin.view.MenuHomeFragment;
import com.selravel.smartjilin.view.MenuMessageBoardFragment;
import com.selravel.smartjilin.view.MenuServerFragmentV1;
import com.selravel.smartjilin.view.MenuVideoFragment;
import com.selravel.smartjilin.view.MenuWLHFragment;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.view.WelComeGuideActivity;
import com.selravel.smartjilin.view.WelcomeADActivity;
import com.selravel.smartjilin.view.WelcomeMainActivity;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selravel.smartjilin.AppRunner.get;

/** Jobs 1–6: launch with privacy consent, update check, launch ad, first-run guide, main tabs, skin. */
@RunWith(AppRunner.class)
public class StartJobsTest {

    /**
     * JUnit builds a new test object for every test method, so each test begins with its own
     * driver; later launches within a test use separate drivers from quiet() or new Screens().
     */
    private final Screens screens = new Screens();
    /**
     * The same Store object the stub server answers from, so rows added or flagged here change
     * what the app receives on its next request.
     */
    private final Store store = AppRunner.SERVER.store();
    private final Application app = RuntimeEnvironment.getApplication();

    // ---------------------------------------------------------------- one test per job

    /** Job 1: privacy dialog on a fresh install; agreeing stores it, starts the gated SDKs once, shows the start image. */
    @Test
    public void agreeToPrivacyThenStartImage() throws Exception {
        // Resets the per-process SDK flags so that UMConfigure.isInit() really starts false here,
        // even when earlier tests in this JVM already initialised it.
        freshProcess();
        JsonObject image = row("startup", "START_UP_ID", 1000, "START_UP_PIC_URL", "{root}img/start_job1.png",
                "START_UP_WEB_URL", "{root}wap/page/1.html", "START_UP_CLICK_IS", 1, "START_UP_SHORT", 0);
        // The finally block removes the inserted startup row even when an assertion fails, so
        // later tests get the server's default start image.
        try {
            Activity welcome = launch();
            assertNotNull(screens.findText("用户协议和隐私政策"));
            // The consent dialog hosts a WebView as the first child of video_fullView; the policy
            // URL shown there is checked, and then the page served at that URL is checked for the
            // policy title.
            ViewGroup page = ShadowDialog.getLatestDialog().findViewById(R.id.video_fullView);
            assertEquals(URL.url_xy_3, ((WebView) page.getChildAt(0)).getUrl());
            assertTrue(get(URL.url_xy_3).contains("隐私政策"));
            // The agree button carries a countdown label and is disabled while it runs; run(6000)
            // lets it reach zero so that the tap on plain 同意 succeeds.
            assertFalse(screens.findText("同意(6s)").isEnabled());     // read first: 6 s
            assertFalse(UMConfigure.isInit());                         // nothing gated before consent
            screens.run(6000);
            assertTrue(screens.tap("同意"));
            // Agreeing stores three values: the consent flag, the version code it applies to (read
            // back as a long), and the umeng "uminit" marker "1".
            assertEquals(true, SPUtil.get(app, "sp_privacy", false));
            assertEquals(AppUtil.getAppVersionCode(app), SPUtil.get(app, "sp_version_code", 0L));
            assertEquals("1", app.getSharedPreferences("umeng", 0).getString("uminit", ""));
            assertTrue(UMConfigure.isInit());

            ImageView ivqd = welcome.findViewById(R.id.ivqd);
            // The start image loads asynchronously, so this waits up to 4 s for ivqd to be shown
            // and to hold a drawable.
            assertTrue(screens.runUntil(4000, () -> ivqd.isShown() && ivqd.getDrawable() != null));
            assertNotNull(screens.findText("分享"));
            assertNotNull(screens.findText("跳过"));
            screens.run(2000);
            assertSame(welcome, screens.current());                    // shown 5 s
            // With no first_pref entry the flow continues from the ad to the guide, because this
            // is treated as a first run.
            assertTrue(screens.runUntil(4000, () -> screens.current() instanceof WelcomeADActivity));
            assertTrue(screens.runUntil(4000, () -> screens.current() instanceof WelComeGuideActivity));

            // the next start (consent kept) asks nothing and starts nothing again in this process
            setStatic(UMConfigure.class, "initialized", false);
            Screens again = quiet();
            // A quiet driver (print off) is used for the second launch, so the first driver's
            // current activity and log are left unchanged.
            again.start(WelcomeMainActivity.class, launcher());
            again.run(500);
            assertNull(again.findText("用户协议和隐私政策"));
            assertFalse(UMConfigure.isInit());
        } finally {
            drop("startup", image);
        }
    }

    /** Job 2: a newer android edition on the server brings the update dialog and downloads the APK; the same one doesn't. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        agreed();
        launch();
        assertTrue(screens.runUntil(8000, () -> screens.current() instanceof WelComeGuideActivity));
        // The server's own edition has the same inner code as the installed app, so no update
        // dialog appears in the log.
        assertFalse(screens.log().toString().contains("UpdateDialog"));          // server has versionCode 1 too

        // EDITION_INNER_CODE 2 is above the server's existing 1, which triggers the offer;
        // EDITION_LIMIT 1 makes it optional and shows 暂不更新, whereas the forced-update test uses 0.
        JsonObject edition = row("edition", "EDITION_ID", 1000, "EDITION_VERSION", "V1.1", "EDITION_MODEL", "android",
                "EDITION_PATH", "{root}files/app.apk", "EDITION_DESC", "<p>新增冰雪节专题</p>",
                "EDITION_INNER_CODE", 2, "EDITION_LIMIT", 1, "EDITION_TIME", 1733961600000L); // release time in ms
        try {
            Screens next = new Screens();
            next.start(WelcomeMainActivity.class, launcher());
            assertTrue(next.runUntil(3000, () -> next.findText("发现新版本") != null));
            assertNotNull(next.findText("新增冰雪节专题"));
            assertNotNull(next.findText("暂不更新"));
            // Grants the install-unknown-apps permission through the shadow package manager before
            // the update button is tapped.
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);   // installs from this app allowed
            assertTrue(next.tap("更新应用"));
            // The download is expected in the app's download folder under "jlwlq_" followed by the
            // row's EDITION_VERSION.
            File apk = new File(PathUtils.getDirDownload(app), "jlwlq_V1.1");
            byte[] served = Files.readAllBytes(store.stored("files/app.apk"));
            // Waits until the file has the served size; the byte comparison that follows then
            // catches a download whose content differs.
            assertTrue(next.runUntil(5000, () -> apk.length() == served.length));
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            // The final step is a VIEW intent for a fileprovider content URI with the APK MIME
            // type, matched against the driver's log text.
            assertTrue(next.runUntil(1000, () -> next.log().toString().contains("act=android.intent.action.VIEW"
                    + " dat=content://com.selravel.smartjilin.fileprovider/... typ=application/vnd.android.package-archive")));
        } finally {
            drop("edition", edition);
        }
    }

    /** Job 3: the launch ad shows for its time with 跳过; tapping it opens its page in WebActivity. */
    @Test
    public void launchAdShowsAndOpensItsPage() {
        agreed();
        // Marking the guide as seen makes the flow run welcome, then ad, then tabs.
        guideSeen();
        launch();
        assertTrue(screens.runUntil(4000, () -> screens.current() instanceof WelcomeADActivity));
        Activity ad = screens.current();
        ImageView image = ad.findViewById(R.id.ivqd);
        assertTrue(screens.runUntil(2000, () -> image.isShown() && image.getDrawable() != null));
        assertNotNull(screens.findText("跳过"));
        screens.run(1500);
        // Checked 1.5 s after the image appeared, which is inside the ad's 3 s.
        assertSame(ad, screens.current());                           // ADVERT_SHOW_TIME 3 s

        image.performClick();
        assertTrue(screens.runUntil(1000, () -> screens.current() instanceof WebActivity));
        // The tapped ad opens WebActivity with the advert row's page in the "url" extra.
        assertEquals(URL.root + "wap/page/2.html", screens.current().getIntent().getStringExtra("url"));
        screens.current().finish();
        screens.run(200);
        assertSame(ad, screens.current());                           // back on the ad, its timer stopped
        assertTrue(screens.tap("跳过"));
        assertTrue(screens.runUntil(1000, () -> screens.current() instanceof TabHostActivity));
    }

    /** Job 4: the first launch shows the server's guide pages and ends on the tabs; a later launch skips them. */
    @Test
    public void firstLaunchShowsGuideOnce() {
        agreed();
        launch();
        assertTrue(screens.runUntil(8000, () -> screens.current() instanceof WelComeGuideActivity));
        Activity guide = screens.current();
        // The pager and its adapter are set only after the guide pages arrive from the server, so
        // this polls for both.
        assertTrue(screens.runUntil(2000, () -> guide.findViewById(R.id.guidePagers) != null
                && ((ViewPager) guide.findViewById(R.id.guidePagers)).getAdapter() != null));
        ViewPager pager = guide.findViewById(R.id.guidePagers);
        assertEquals(3, pager.getAdapter().getCount());
        // There is one indicator dot per guide page, so three pages give three children.
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.viewPoints)).getChildCount());
        // The 立即体验 button is offered only on the last page; paging to index 2 makes it appear.
        assertNull(screens.findText("立即体验"));
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        screens.run(300);
        assertTrue(screens.tap("立即体验"));
        assertTrue(screens.runUntil(1000, () -> screens.current() instanceof TabHostActivity));
        // Leaving the guide writes isFirstIn as false; the default true proves that the value was
        // actually stored.
        assertFalse(app.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true));

        Screens later = quiet();
        later.start(WelcomeMainActivity.class, launcher());
        assertTrue(later.runUntil(8000, () -> later.current() instanceof TabHostActivity));
        // The later launch goes straight to the tabs, and its log never names the guide activity.
        assertFalse(later.log().toString().contains("WelComeGuideActivity"));
    }

    /** Job 5: five tabs, each opens its fragment (tab 2 with the raised icon); back twice exits. */
    @Test
    public void fiveTabsOpenTheirFragmentsAndBackTwiceExits() {
        // Started directly with an empty Intent, which bypasses the welcome, ad and guide steps.
        TabHostActivity tabs = (TabHostActivity) screens.start(TabHostActivity.class, new Intent());
        CommonTabLayout bar = tabs.findViewById(R.id.tl);
        ImageView middle = tabs.findViewById(R.id.iv_middle_icon);
        String[] titles = {"新闻", "视频", "市民留言板", "服务", "雾凇号"};
        Class<?>[] fragments = {MenuHomeFragment.class, MenuVideoFragment.class, MenuMessageBoardFragment.class,
                MenuServerFragmentV1.class, MenuWLHFragment.class};
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], bar.getTitleView(i).getText().toString());
            ((ViewGroup) bar.getChildAt(0)).getChildAt(i).performClick();        // the tab, as a finger taps it
            screens.run(1500);
            assertSame(tabs, screens.current());
            assertEquals(i, tabs.getCurrentTabIndex());
            assertEquals(fragments[i], shownFragment(tabs).getClass());
            // The raised middle icon shows its "_a" image only while tab 2 is selected and its
            // "_b" image on every other tab.
            assertEquals(i == 2 ? R.mipmap.menu_bottom_icon_message_a : R.mipmap.menu_bottom_icon_message_b,
                    shownResource(middle));
        }

        // The first back press only shows the toast and keeps the activity; a second press 200 ms
        // later finishes it and kills the process, which ShadowProcess records.
        tabs.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        screens.run(200);
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        screens.run(400);
        assertTrue(tabs.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Job 6: the server's skin (Api_SYSTEM_SKIN, here 8) recolours the tab bar and the home header. */
    @Test
    @Config(application = SkinApp.class)
    public void serverSkinIsApplied() {
        try {
            // Waits for the app to fetch the skin setting and store it in the static
            // SkinConfig.themesState.
            assertTrue(screens.runUntil(3000, () -> SkinConfig.themesState == 8));
            TabHostActivity tabs = (TabHostActivity) screens.start(TabHostActivity.class, new Intent());
            CommonTabLayout bar = tabs.findViewById(R.id.tl);
            assertEquals(app.getColor(R.color.menu_text_select_3_6), bar.getTitleView(0).getCurrentTextColor());
            assertEquals(app.getColor(R.color.menu_text_unselect_3_6), bar.getTitleView(1).getCurrentTextColor());
            assertEquals(R.mipmap.menu_bottom_icon_news_a_4, shownResource((ImageView) bar.getIconView(0)));
            screens.run(1000);
            // The home fragment builds its header after it is shown, hence the 1 s run before
            // reading the header's drawable.
            ImageView header = shownFragment(tabs).getView().findViewById(R.id.iv_home_top_img);
            assertEquals(R.drawable.skin8_bg, shownResource(header));
        } finally {
            // Restores the server row and the static skin state, because both outlive this test
            // and would recolour later ones.
            skin("0");
            SkinConfig.themesState = 0;
            SkinConfig.setMainThemes();
        }
    }

    /** ProjectApp as it starts while the server's skin row says 8 (the row is set before the app asks for it). */
    public static class SkinApp extends ProjectApp {
        @Override
        public void onCreate() {
            // Must come before super.onCreate(), because the app requests the skin row while it is
            // created.
            skin("8");
            super.onCreate();
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Declining closes the app and asks again next time; a new app version asks again even after consent. */
    @Test
    public void declineClosesTheAppAndConsentIsPerVersion() {
        // Without agreed() the consent dialog is shown.
        launch();
        assertTrue(screens.tap("不同意"));
        screens.run(200);
        // After declining, no activity is left.
        assertNull(screens.current());
        // The default true proves that the flag was stored as false, not merely left unset; uminit
        // stays empty, so no SDK marker was written.
        assertEquals(false, SPUtil.get(app, "sp_privacy", true));
        assertEquals("", app.getSharedPreferences("umeng", 0).getString("uminit", ""));

        Screens again = quiet();
        again.start(WelcomeMainActivity.class, launcher());
        again.run(300);
        assertNotNull(again.findText("用户协议和隐私政策"));

        SPUtil.put(app, "sp_privacy", true);
        // Consent is tied to the version code; for example, with the app at code 5 the stored 4 no
        // longer matches, so the dialog returns.
        SPUtil.put(app, "sp_version_code", AppUtil.getAppVersionCode(app) - 1);   // agreed under the old version
        Screens upgraded = quiet();
        upgraded.start(WelcomeMainActivity.class, launcher());
        upgraded.run(300);
        assertNotNull(upgraded.findText("用户协议和隐私政策"));
    }

    /** The server's default start image goes straight on; a forced update (EDITION_LIMIT 0) only offers 退出应用. */
    @Test
    public void defaultStartImageGoesOnAndForcedUpdateOnlyExits() {
        agreed();
        Activity welcome = launch();
        assertTrue(screens.runUntil(1500, () -> screens.current() instanceof WelcomeADActivity));
        // With no startup row of its own, the welcome screen finishes within 1.5 s and hands over
        // to the ad.
        assertTrue(welcome.isFinishing());
        assertTrue(screens.runUntil(4000, () -> screens.current() instanceof WelComeGuideActivity));

        // Inner code 3 is newer than any edition used before, and EDITION_LIMIT 0 makes the update
        // forced.
        JsonObject edition = row("edition", "EDITION_ID", 1001, "EDITION_VERSION", "V2.0", "EDITION_MODEL", "android",
                "EDITION_PATH", "{root}files/app.apk", "EDITION_DESC", "<p>必须更新</p>", "EDITION_INNER_CODE", 3,
                "EDITION_LIMIT", 0);
        try {
            Screens next = quiet();
            Activity second = next.start(WelcomeMainActivity.class, launcher());
            assertTrue(next.runUntil(3000, () -> next.findText("退出应用") != null));
            assertNull(next.findText("暂不更新"));
            assertTrue(next.tap("退出应用"));
            assertTrue(second.isFinishing());
        } finally {
            drop("edition", edition);
        }
    }

    /** Without a tap the ad goes on after ADVERT_SHOW_TIME; with no ad on the server the tabs come at once. */
    @Test
    public void adEndsByItselfAndNoAdSkipsIt() {
        agreed();
        guideSeen();
        launch();
        assertTrue(screens.runUntil(4000, () -> screens.current() instanceof WelcomeADActivity));
        // Without a tap the ad moves on to the tabs within 3.5 s of appearing.
        assertTrue(screens.runUntil(3500, () -> screens.current() instanceof TabHostActivity));

        JsonObject ad;
        synchronized (store) {
            ad = store.find("advert", "ADVERT_ID", 1);
            // Flags advert 1 as deleted, so the next ad request finds none; the finally block
            // flips it back to "0".
            ad.addProperty("DELETE_ZT", "1");
        }
        try {
            Screens next = quiet();
            // WelcomeADActivity is started directly to test only the no-ad path.
            next.start(WelcomeADActivity.class, new Intent());
            assertTrue(next.runUntil(1000, () -> next.current() instanceof TabHostActivity));
        } finally {
            synchronized (store) {
                ad.addProperty("DELETE_ZT", "0");
            }
        }
    }

    /** A first launch with no guide pages on the server ends on the tabs instead of an empty pager. */
    @Test
    public void firstLaunchWithNoGuidePagesEndsOnTabs() {
        agreed();
        List<JsonObject> pages;
        synchronized (store) {
            // Only rows that are live at this point are collected and flagged, so the finally
            // block restores exactly these and leaves rows that were already deleted untouched.
            pages = store.where("guide", Store::live);
            pages.forEach(p -> p.addProperty("DELETE_ZT", "1"));
        }
        try {
            launch();
            assertTrue(screens.runUntil(8000, () -> screens.current() instanceof TabHostActivity));
            // Even with no pages, the flow passes through the guide activity, which then moves on
            // and still clears isFirstIn.
            assertTrue(screens.log().toString().contains("WelComeGuideActivity"));   // by way of the guide
            assertFalse(app.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true));
        } finally {
            synchronized (store) {
                pages.forEach(p -> p.addProperty("DELETE_ZT", "0"));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private Activity launch() {
        return screens.start(WelcomeMainActivity.class, launcher());
    }

    /**
     * The same MAIN/LAUNCHER intent that a home-screen icon sends.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Screens quiet() {
        Screens s = new Screens();
        s.print = false;
        return s;
    }

    /** The privacy policy was agreed to for this version on an earlier start. */
    private void agreed() {
        // Writes the same three values that agreeing stores in job 1, so the consent dialog is
        // skipped.
        SPUtil.put(app, "sp_privacy", true);
        SPUtil.put(app, "sp_version_code", AppUtil.getAppVersionCode(app));
        app.getSharedPreferences("umeng", 0).edit().putString("uminit", "1").commit();
    }

    private void guideSeen() {
        app.getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
    }

    /**
     * A new process: the gated SDKs are started at most once per process (static flags), and the earlier tests
     * of this JVM already ran in this one.
     */
    private static void freshProcess() throws Exception {
        // The app's and UMConfigure's init flags are static, so they persist across tests unless
        // they are reset here.
        setStatic(ProjectApp.class, "sSDKInitialized", false);
        setStatic(UMConfigure.class, "initialized", false);
    }

    /**
     * getDeclaredField finds only fields declared on c itself; the null receiver works because the
     * field is static.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Adds a row to a server table (columns and values in pairs); {@link #drop} takes it out again. */
    private JsonObject row(String table, Object... kv) {
        JsonObject r = new JsonObject();
        // Reads kv as name/value pairs; Numbers stay numeric and everything else becomes a String,
        // e.g. ("EDITION_INNER_CODE", 2) gives 2 and ("EDITION_VERSION", "V1.1") gives "V1.1". An
        // odd-length kv fails at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) {
                r.addProperty((String) kv[i], (Number) kv[i + 1]);
            } else {
                r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        // DELETE_ZT "0" marks the row as live, like the rows that these tests flag and restore.
        r.addProperty("DELETE_ZT", "0");
        synchronized (store) {
            // The object returned by insert is the one that drop later passes to remove.
            return store.insert(table, r);
        }
    }

    private void drop(String table, JsonObject r) {
        synchronized (store) {
            store.remove(table, r);
        }
    }

    /**
     * Static and fetched from AppRunner.SERVER directly, so SkinApp.onCreate can call it before
     * any test object or store field exists.
     */
    private static void skin(String id) {
        Store s = AppRunner.SERVER.store();
        synchronized (s) {
            s.setting("SYSTEM_SKIN").addProperty("DIFFERENT_LBID", id);
        }
    }


    /**
     * Returns the first visible fragment in the manager's list, or null if none is visible, which
     * would make the callers' getClass() or getView() throw.
     */
    private static Fragment shownFragment(AppCompatActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        for (Fragment f : all) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static int shownResource(ImageView v) {
        // Asks Robolectric's drawable shadow for the resource id the drawable was built from, so
        // images can be compared by resource id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
