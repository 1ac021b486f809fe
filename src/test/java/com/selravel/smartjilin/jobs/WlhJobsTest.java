/*
 * Drives the 雾凇号 (WLH) screens: the main tab's recommended, ranking and matrix pages, account
 * pages, articles and the personal center's WLH lists. Expected values are mostly computed from
 * the shared Store through WlhQueries, and the stored results of the app's actions are read back
 * the same way. click waits until at least 1.1 s of wall time has passed since the previous tap
 * before clicking, so taps are not dropped by the lists' double-tap guard. signIn creates a member
 * through NewsQueries and saves it as the app's login, and post seeds server state directly.
 * rankingListShowsAdvert inserts its own advert row and removes it in finally, both while holding
 * the store's monitor.
 */
package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.view.PersonMainActivity;
import com.selravel.smartjilin.view.PersonWLHCollectActivity;
import com.selravel.smartjilin.view.PersonWLHDYActivity;
import com.selravel.smartjilin.view.PersonWLHZanActivity;
import com.selravel.smartjilin.view.WLHBDAllActivity;
import com.selravel.smartjilin.view.WLHJZInfoActivity;
import com.selravel.smartjilin.view.WLHPersonActivity;
import com.selravel.smartjilin.view.WebWLHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.NewsQueries;
import stubserver.Store;
import stubserver.WlhQueries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selravel.smartjilin.AppRunner.get;
import static com.selravel.smartjilin.AppRunner.post;
import static com.selravel.smartjilin.Screens.text;
import static com.selravel.smartjilin.Screens.ancestor;
import static com.selravel.smartjilin.Screens.touch;

/** Jobs 29–31 and 45: 雾凇号 (WLH) accounts: browse, account page and subscribe, read an article, my WLH lists. */
@RunWith(AppRunner.class)
public class WlhJobsTest {

    /**
     * Static so numbers stay unique across tests; the first signIn uses 13900950001.
     */
    private static final AtomicLong TELS = new AtomicLong(13900950000L);
    private final Screens screens = new Screens();
    private final Store store = AppRunner.SERVER.store();
    /**
     * Wall time of the previous tap; starts at 0, so the first click never waits.
     */
    private long lastTap;

    // ---------------------------------------------------------------- one test per job

    /** Job 29 (推荐): tab 4 opens on the recommended articles, which load a second page. */
    @Test
    public void browseRecommended() {
        wlhTab();
        RecyclerView list = (RecyclerView) ancestor(screens.findText("雾凇岛观赏指南：最佳时间与路线"), RecyclerView.class);
        // The first page holds 10 articles.
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(screens.findText("江城文旅"));
        // autoLoadMore starts loading the second page.
        assertTrue(((SmartRefreshLayout) ancestor(list, SmartRefreshLayout.class)).autoLoadMore());
        int all = WlhQueries.published(store);
        // The list should grow to at most 20: with 14 published articles it stops at 14, with 30
        // at 20.
        assertTrue(screens.runUntil(8000, () -> list.getAdapter().getItemCount() == Math.min(all, 20)));
    }

    /** Job 29 (榜单): the latest period's top three, the full ranking, and an earlier period from the picker. */
    @Test
    public void browseRankings() {
        Activity tabs = wlhTab();
        // Switches to the ranking page, the second tab.
        page(1);
        List<String> months = WlhQueries.months(store);
        // months is taken as newest first, so index 0 is the latest period.
        String latest = months.get(0);
        List<String> ranking = WlhQueries.ranking(store, latest);
        // The period label is the month without dashes followed by "期", so "YYYY-MM" shows as
        // "YYYYMM期".
        assertTrue(screens.runUntil(5000, () -> screens.findText(latest.replace("-", "") + "期") != null));
        // The gold, silver and bronze titles are the first three accounts of the latest ranking.
        assertEquals(ranking.get(0), text(tabs, R.id.tv_title_jinpai));
        assertEquals(ranking.get(1), text(tabs, R.id.tv_title_yinpai));
        assertEquals(ranking.get(2), text(tabs, R.id.tv_title_tongpai));
        assertNotNull(screens.findText("热文榜"));
        click(screens.findText("完整榜单 >"));
        Activity all = screens.next(WLHBDAllActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_list);
        // The full ranking shows at most 10 accounts.
        assertTrue(screens.runUntil(5000, () -> list.getAdapter().getItemCount() == Math.min(ranking.size(), 10)));
        assertEquals(latest.replace("-", ""), ((TitleBar) all.findViewById(R.id.titleBar)).getTitleView().getText().toString());
        click(screens.findText("往期"));
        assertTrue(screens.runUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(1);
        screens.tap("确定");
        List<String> earlier = WlhQueries.ranking(store, months.get(1));
        // Waits for both the new count and the earlier period's first account, so the list is not
        // the old one.
        assertTrue(screens.runUntil(5000, () -> list.getAdapter().getItemCount() == Math.min(earlier.size(), 10)
                && screens.findText(earlier.get(0)) != null));
        assertEquals(months.get(1).replace("-", ""), ((TitleBar) all.findViewById(R.id.titleBar)).getTitleView().getText().toString());
    }

    /** Job 29 (矩阵): the account categories; one lists its accounts, and an account opens. */
    @Test
    public void browseMatrix() {
        wlhTab();
        page(2);
        assertTrue(screens.runUntil(5000, () -> screens.findText("县区发布") != null && screens.findText("新闻媒体") != null));
        click(screens.findText("县区发布"));
        screens.next(WLHJZInfoActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("船营发布") != null && screens.findText("磐石发布") != null));
        click(screens.findText("魅力蛟河"));
        Activity account = screens.next(WLHPersonActivity.class);
        // The account page gets the account's id as an int extra.
        assertEquals(72, account.getIntent().getIntExtra("MEMBER_ID_WL", 0));
        assertTrue(screens.runUntil(5000, () -> screens.findText("蛟河市官方号，山水红叶之城的四季故事") != null));
    }

    /** Job 30: an account opens from the feed with its tabs and articles; subscribing follows the server. */
    @Test
    public void accountPageAndSubscribe() {
        int member = signIn();
        wlhTab();
        click(screens.findText("江城文旅"));
        Activity page = screens.next(WLHPersonActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("冰雪游") != null && screens.findText("简介") != null
                && screens.findText("北大湖滑雪季开板，新雪道抢先看") != null));
        // Baseline subscriber count, read before subscribing.
        int fans = Integer.parseInt(text(page, R.id.tv_dingyue_num));
        click(page.findViewById(R.id.bt_dy));
        // Waits for both the button text and the count to follow the server, e.g. 12 becomes "13".
        assertTrue(screens.runUntil(5000, () -> "取消订阅".equals(text(page, R.id.bt_dy))
                && String.valueOf(fans + 1).equals(text(page, R.id.tv_dingyue_num))));
        // The member's live subscription rows to account 74.
        assertEquals(1, WlhQueries.live(store, "subscribeWl", member, "MEMBER_ID_WL", 74));
        click(page.findViewById(R.id.bt_dy));
        assertTrue(screens.runUntil(5000, () -> "订阅".equals(text(page, R.id.bt_dy))));
        assertEquals(0, WlhQueries.live(store, "subscribeWl", member, "MEMBER_ID_WL", 74));
    }

    /** Job 31: an article opens from the feed; a member's favourite and like reach the server. */
    @Test
    public void readArticle() throws Exception {
        int member = signIn();
        wlhTab();
        click(screens.findText("清晨六点的韩屯：一组雾凇大片"));
        Activity a = screens.next(WebWLHActivity.class);
        String url = a.getIntent().getStringExtra("url");
        assertTrue(url.endsWith("wap/wlh/702.html"));
        // Fetches the article page itself and checks its title.
        assertTrue(get(url).contains("<title>清晨六点的韩屯：一组雾凇大片</title>"));
        a.findViewById(R.id.iv_soucang).performClick();
        touch(a.findViewById(R.id.iv_dianzan));
        // Favourite and like each leave exactly one live row for the member and article 702.
        assertTrue(screens.runUntil(5000, () -> WlhQueries.live(store, "collectWl", member, "NEWS_ID", 702) == 1
                && WlhQueries.live(store, "supportWl", member, "NEWS_ID", 702) == 1));
        // A second tap on the favourite removes it again.
        a.findViewById(R.id.iv_soucang).performClick();
        assertTrue(screens.runUntil(5000, () -> WlhQueries.live(store, "collectWl", member, "NEWS_ID", 702) == 0));
    }

    /** Job 45: the member's WLH favourites, likes and subscriptions, from the personal center, open their pages. */
    @Test
    public void myWlhLists() throws Exception {
        int member = signIn();
        // Seeds a favourite, a like and a subscription through the API before the personal center
        // loads.
        post("api/CoreCollectWl/Add", "MEMBER_ID=" + member + "&NEWS_ID=703");
        post("api/CoreSupportWl/Add", "MEMBER_ID=" + member + "&NEWS_ID=707");
        post("api/SubscribeWl/Add", "MEMBER_ID=" + member + "&MEMBER_ID_WL=78");
        screens.start(PersonMainActivity.class, new Intent());
        screens.run(1000);
        click(screens.findText("雾凇号收藏"));
        screens.next(PersonWLHCollectActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("松花江畔冬泳队：零下二十度的坚持") != null));
        click(screens.findText("松花江畔冬泳队：零下二十度的坚持"));
        assertTrue(screens.next(WebWLHActivity.class).getIntent().getStringExtra("url").endsWith("wap/wlh/703.html"));
        // Closes the article and the favourites list to get back to the personal center.
        back(2);
        click(screens.findText("雾凇号点赞"));
        screens.next(PersonWLHZanActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("雾凇岛夜景：灯光下的冰雪世界") != null));
        back(1);
        click(screens.findText("雾凇号订阅"));
        screens.next(PersonWLHDYActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("江城晚报") != null));
        click(screens.findText("江城晚报"));
        assertEquals(78, screens.next(WLHPersonActivity.class).getIntent().getIntExtra("MEMBER_ID_WL", 0));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A guest can't subscribe, favourite or like: the app says so and nothing is stored. */
    @Test
    public void guestRefused() {
        // An empty profile is saved, so the app has no member id and treats the user as a guest.
        ProjectApp.getInstance().saveUserData(new PersonBean());
        Activity page = account(74);
        click(page.findViewById(R.id.bt_dy));
        assertEquals("请登录账号后操作", ShadowToast.getTextOfLatestToast());
        Intent i = new Intent();
        i.putExtra("url", AppRunner.SERVER.root() + "wap/wlh/701.html");
        i.putExtra("NewsID", 701);
        Activity a = screens.start(WebWLHActivity.class, i);
        a.findViewById(R.id.iv_soucang).performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_dianzan).performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        // The refused subscribe leaves the button unchanged.
        assertEquals("订阅", text(page, R.id.bt_dy));
    }

    /** Subscribing again (e.g. from another device) is refused by the server, and its message shows. */
    @Test
    public void subscribeTwiceRefused() throws Exception {
        int member = signIn();
        Activity page = account(76);
        assertEquals("订阅", text(page, R.id.bt_dy));
        // Subscribes through the API after the page has shown "订阅", so the app's tap becomes the
        // second subscription.
        post("api/SubscribeWl/Add", "MEMBER_ID=" + member + "&MEMBER_ID_WL=76");
        click(page.findViewById(R.id.bt_dy));
        assertTrue(screens.runUntil(5000, () -> "您已订阅该雾凇号".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal leaves exactly one live subscription.
        assertEquals(1, WlhQueries.live(store, "subscribeWl", member, "MEMBER_ID_WL", 76));
    }

    /** County release accounts show no statistics row; the others do. */
    @Test
    public void countyAccountsHideCounts() {
        Activity county = account(71);
        assertTrue(screens.runUntil(5000, () -> "船营发布".equals(text(county, R.id.tv_title))));
        assertEquals(View.GONE, county.findViewById(R.id.ll_wlh_total).getVisibility());
        Activity city = account(75);
        assertTrue(screens.runUntil(5000, () -> city.findViewById(R.id.ll_wlh_total).getVisibility() == View.VISIBLE));
    }

    /** An advert row (NEWS_FROM 7) in the 榜单 hot list shows among the articles: creating its row (no tv_from) crashed the list. */
    @Test
    public void rankingListShowsAdvert() {
        // Gson's fromJson(String) parses leniently, so the unquoted keys and single-quoted values
        // are accepted.
        JsonObject ad = new Gson().fromJson("{NEWS_ID:790,MEMBER_ID_WL:74,NEWS_FROM:7,NEWS_TITLE:'冰雪节门票八折',NEWS_VIEW:1000,"
                + "NEWS_CHECK:2,DELETE_ZT:'0',NEWS_FB_DATE:" + Store.now() + ",ADVERT_NEWS_PICTURE:'{root}img/newswl_701.png',"
                + "ADVERT_NEWS_URL:'{root}wap/wlh/701.html'}", JsonObject.class);
        synchronized (store) { // read 1000 times: the fifth row of the hot list, after 秋游松花湖 (1200)
            store.insert("newsWl", ad);
        }
        // The finally block removes the advert, so later tests sharing the store do not see it.
        try {
            wlhTab();
            page(1);
            // The hot list is the rv_list inside the scroll view around the "热文榜" heading.
            RecyclerView list = ancestor(screens.findText("热文榜"), NestedScrollView.class).findViewById(R.id.rv_list);
            assertTrue(screens.runUntil(5000, () -> list.getAdapter().getItemCount() == 10));
            // Position 4 is the fifth row, the advert: it has a picture but no title view.
            View row = list.findViewHolderForAdapterPosition(4).itemView;
            assertTrue(row.isShown() && row.findViewById(R.id.iv_img) != null && row.findViewById(R.id.tv_title) == null);
            List<String> shown = Screens.texts(list);
            // Articles on both sides of the advert still show.
            assertTrue(shown.toString(), shown.contains("秋游松花湖：五条徒步路线推荐") && shown.contains("雪天出行提示：这些路段请绕行"));
        } finally {
            synchronized (store) {
                store.remove("newsWl", ad);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The app's main tabs on tab 4 雾凇号, its recommended list loaded. */
    private Activity wlhTab() {
        // The tab view needs half a second to lay out before its title can be tapped.
        Activity a = screens.start(TabHostActivity.class, new Intent());
        screens.run(500);
        click(screens.findText("雾凇号"));
        assertTrue(screens.runUntil(10000, () -> screens.findText("雾凇岛观赏指南：最佳时间与路线") != null));
        return a;
    }

    /** Taps the title of page n of the WLH tab (its SlidingTabLayout's n-th tab). */
    private void page(int n) {
        // Works while the recommended list's first title is still on screen.
        ViewPager pager = (ViewPager) ancestor(screens.findText("雾凇岛观赏指南：最佳时间与路线"), ViewPager.class);
        // The tab strip is the first child of the indicator beside the pager; its n-th child is
        // the n-th tab title.
        View strip = ((ViewGroup) ((View) pager.getParent()).findViewById(R.id.indicator)).getChildAt(0);
        click(((ViewGroup) strip).getChildAt(n));
        // Fails unless the tap actually moved the pager.
        assertEquals(n, pager.getCurrentItem());
    }

    private Activity account(int idWl) {
        Intent i = new Intent();
        i.putExtra("MEMBER_ID_WL", idWl);
        // Opens an account page directly by its id; the second wait lets it load.
        Activity a = screens.start(WLHPersonActivity.class, i);
        screens.run(1000);
        return a;
    }

    /** A new member signed in with the profile the server holds. */
    private int signIn() {
        // The phone number comes from TELS; the profile is returned as JSON with "{root}"
        // placeholders.
        String profile = NewsQueries.newMember(store, String.valueOf(TELS.incrementAndGet()), "pw123456", 2);
        // Replaces "{root}" so picture addresses in the saved login point at the server.
        PersonBean user = new Gson().fromJson(profile.replace("{root}", AppRunner.SERVER.root()), PersonBean.class);
        ProjectApp.getInstance().saveUserData(user);
        return user.getMEMBER_ID();
    }


    private void back(int screensBack) {
        for (int i = 0; i < screensBack; i++) {
            // Finishes the current screen and lets the looper bring the previous one back.
            screens.current().finish();
            screens.run(300);
        }
    }

    /**
     * Taps the view as a finger would: the nearest clickable view at or above it, at least a second
     * (of wall time, which the lists' double-tap guard reads) after the previous tap.
     */
    private void click(View v) {
        assertNotNull(v);
        // Walks up to the nearest clickable ancestor, as a finger's tap lands on it.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        // Time left until 1.1 s after the last tap: with lastTap at 10000 and now 10400 it sleeps
        // 700 ms; zero or less means no wait.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set so the runner still sees it.
                Thread.currentThread().interrupt();
            }
        }
        // Recorded after any sleep, so the next click waits from this tap.
        lastTap = System.currentTimeMillis();
        v.performClick();
        screens.run(300);
    }



    /**
     * Depth-first search from v for the first view of the given type, v itself included; null if
     * none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }



}
