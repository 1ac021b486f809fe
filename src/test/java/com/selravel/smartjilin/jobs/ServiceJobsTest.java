/*
 * Drives the city-services, service-center and wish-order screens under Robolectric against a stub
 * server. Each test signs in a member where one is needed and starts an activity through Screens.
 * It then taps rows or clicks controls and lets the app's clock run, and asserts both on the texts
 * shown and on rows read back from the server's Store. UI helpers locate and tap views, move back
 * and fill forms. Data helpers copy server tables into Gson objects and look up single fields.
 * Server rows outlast a single action, so checks compare counts taken before and after, or match
 * on a unique title.
 */
package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.classichu.lineseditview.LinesEditView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.view.MenuServerFragmentV1;
import com.selravel.smartjilin.view.ServerALLActivity;
import com.selravel.smartjilin.view.ServiceCenterActivity;
import com.selravel.smartjilin.view.ServiceCenterNursingActivity;
import com.selravel.smartjilin.view.ServiceCenterOneAllActivity;
import com.selravel.smartjilin.view.ServiceCenterTwoActivity;
import com.selravel.smartjilin.view.ServiceCenterWishAddActivity;
import com.selravel.smartjilin.view.ServiceCenterWishClaimActivity;
import com.selravel.smartjilin.view.ServiceCenterWishInfoActivity;
import com.selravel.smartjilin.view.ServiceCenterWishOrderActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selravel.smartjilin.AppRunner.post;

/** Jobs 26–28: city services, the one-stop service center (96696), wish orders. */
@RunWith(AppRunner.class)
public class ServiceJobsTest {

    private final Screens screens = new Screens();
    /**
     * The stub server's data; table() reads it while holding this object's monitor.
     */
    private final Store store = AppRunner.SERVER.store();

    // ---------------------------------------------------------------- one test per job

    /** Job 26: the services tab shows banner and lists; a service opens its page, logged and pointed; "all" groups them. */
    @Test
    public void browseAndOpenCityServices() {
        // Each test registers its own phone number, so log rows can be counted by this member's
        // MEMBER_ID alone.
        int member = signIn("13900110026");
        View tab = servicesTab();
        Banner banner = tab.findViewById(R.id.banner);
        assertTrue(screens.runUntil(5000, () -> banner.getRealCount() == 2));
        List<String> seen = Screens.texts(tab);
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("社保查询", "户籍办理", "更多", "公交查询", "96696服务")));
        RecyclerView medical = tab.findViewById(R.id.recycler_yl);
        assertEquals(3, medical.getAdapter().getItemCount());
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // Calls the refresh listener by reflection, as a pull-down would; the next check expects
        // the reload to leave three rows rather than add another three.
        ReflectionHelpers.<OnRefreshListener>getField(refresh, "mRefreshListener").onRefresh(refresh); // a pull down
        screens.run(2000);
        assertEquals(3, medical.getAdapter().getItemCount());

        assertTrue(tapRow("社保查询"));
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof WebActivity));
        assertTrue(screens.current().getIntent().getStringExtra("url").endsWith("/wap/page/4.html"));
        // Exactly one row each is required, so an open that is logged twice fails as well as one
        // that is never logged.
        assertTrue(screens.runUntil(5000, () -> count("serviceLog", member, "SERVICE_ID", "1") == 1
                && count("integralLog", member, "INTEGRAL_RULE_ID", "6") == 1));

        back();
        assertTrue(screens.tap("全部服务 >"));
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServerALLActivity && shows("婚姻登记")));
        assertTrue(shows("政务服务") && shows("医疗健康"));
        RecyclerView all = screens.current().findViewById(R.id.recycler_view);
        // The list binds only rows near the visible area, so the last groups' texts can be found
        // only after scrolling to the end.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        assertTrue(screens.runUntil(1000, () -> shows("生活服务") && shows("天气预报")));
    }

    /** Job 27: the stored activity://96696 service opens the center; categories, guides, level-2 and elder-care pages list. */
    @Test
    public void serviceCenterFrom96696Link() {
        servicesTab();
        assertTrue(tapRow("96696服务"));
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServiceCenterActivity
                && shows("社会保障") && shows("96696便民热线服务范围")));
        Activity center = screens.current();
        assertTrue(shows("全部服务") && !shows("文化旅游"));
        // The elder-care entry becomes visible only after the center's data arrives, so the test
        // polls rather than checking once.
        assertTrue(screens.runUntil(3000, () -> center.findViewById(R.id.rel_wxy).getVisibility() == View.VISIBLE));

        // The hit count is read first, so the later check is relative to hits added by earlier
        // runs; -1 means no such category row.
        int hits = level1Hits("1");
        assertTrue(tapRow("社会保障"));
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServiceCenterTwoActivity
                && shows("社保卡办理") && shows("2025年度城乡居民养老保险开始缴费")));
        assertTrue(shows("社会保障") && !shows("医保报销"));
        assertEquals(hits + 1, level1Hits("1"));
        pause(); // the lists drop a second tap on a row within a second
        assertTrue(tapRow("社保卡办理"));
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof WebActivity));
        // Two backs close the web page and then the level-2 page, returning to the center.
        back();
        back();
        pause();
        assertTrue(tapRow("全部服务"));
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServiceCenterOneAllActivity && shows("文化旅游")));
        back();
        center.findViewById(R.id.iv_nursing).performClick();
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServiceCenterNursingActivity
                && shows("船营区社会福利中心") && shows("养老机构冬季消防安全检查全面启动")));
    }

    /** Job 28: a wish is submitted, listed as unclaimed, found by search, claimed and moved to claimed. */
    @Test
    public void wishSubmittedSearchedAndClaimed() {
        int member = signIn("13900110028");
        // The suffix keeps the title distinct between runs: a nanoTime ending in 12345 gives
        // "给社区送春联12345", which wishField then matches.
        String title = "给社区送春联" + System.nanoTime() % 100000;
        Activity center = screens.start(ServiceCenterActivity.class, new Intent());
        screens.run(1500);
        center.findViewById(R.id.iv_wish_add).performClick();
        // The add form must have started before current() returns it.
        screens.run(300);
        Activity add = screens.current();
        fillWish(add, title, "独居老人", "希望有人写春联", "北京路社区", "0432-62009999");
        add.findViewById(R.id.btn_ok).performClick();
        // A successful submit finishes the form; a refusal would leave it open and time out here.
        assertTrue(screens.runUntil(5000, add::isFinishing));
        assertEquals("您的心愿已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // Status 1100 is what a fresh wish carries; after the claim below the test expects 1200.
        assertEquals("1100", wishField(title, "WISH_ORDER_ZT"));
        assertEquals(String.valueOf(member), wishField(title, "MEMBER_ID"));

        screens.run(300);
        center.findViewById(R.id.iv_wish_list).performClick();
        assertTrue(screens.runUntil(5000, () -> screens.current() instanceof ServiceCenterWishOrderActivity
                && tabTexts(0).contains(title)));
        assertTrue(tabTexts(0).contains("为独居老人添置一件羽绒服"));
        // The unclaimed tab's fragment view holds the search box and the list.
        View open = tab(0).getView();
        ((EditText) open.findViewById(R.id.et_search)).setText(title);
        open.findViewById(R.id.bt_search).performClick();
        // Waiting for the seeded wish to disappear shows that the search has filtered the list,
        // not just reloaded it.
        assertTrue(screens.runUntil(5000, () -> !tabTexts(0).contains("为独居老人添置一件羽绒服")));
        assertTrue(tabTexts(0).contains(title));

        ((RecyclerView) open.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof ServiceCenterWishInfoActivity && shows("未认领")));
        assertTrue(screens.tap("我要认领"));
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof ServiceCenterWishClaimActivity));
        Activity claim = screens.current();
        ((EditText) claim.findViewById(R.id.et_n_name)).setText("刘洋");
        ((EditText) claim.findViewById(R.id.et_n_tel)).setText("13900110028");
        claim.findViewById(R.id.btn_ok).performClick();
        assertTrue(screens.runUntil(5000, claim::isFinishing));
        assertEquals("信息已提交，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("1200", wishField(title, "WISH_ORDER_ZT"));
        assertEquals("刘洋", wishField(title, "WISH_ORDER_NAME_CLAIM"));
        back();
        // the lists reload on the app's LOCAL_96696_WISH broadcast
        assertTrue(screens.runUntil(5000, () -> tabTexts(1).contains(title) && !tabTexts(0).contains(title)));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A wish or a claim with a required field empty is refused before anything is sent. */
    @Test
    public void emptyRequiredFieldsAreRefused() {
        signIn("13900110029");
        int wishes = wishCount();
        Activity add = screens.start(ServiceCenterWishAddActivity.class, new Intent());
        // With every field still empty, the title check is the first to refuse.
        assertRefused(add, "请输入标题");
        fillWish(add, "想要一盏台灯", "小刚", "", "江南社区", "0432-64001234");
        assertRefused(add, "请输入简介");
        fillWish(add, "想要一盏台灯", "小刚", "晚上写作业太暗", "江南社区", "");
        assertRefused(add, "请填写您的手机号码");
        // An unchanged count shows that none of the refused forms reached the server.
        assertEquals(wishes, wishCount());

        // The claim form needs only the wish id; the name stays empty while the phone is filled.
        Activity claim = screens.start(ServiceCenterWishClaimActivity.class, new Intent().putExtra("wish_order_id", "1"));
        ((EditText) claim.findViewById(R.id.et_n_tel)).setText("13900110029");
        assertRefused(claim, "请填写您的真实姓名");
        // The seeded wish, read back by title, must still be unclaimed after the refused claim.
        assertEquals("1100", wishField("为独居老人添置一件羽绒服", "WISH_ORDER_ZT"));
    }

    /** SERVICE_OUT_TYPE 1 opens the web page, 2 routes the app link, 3 asks WeChat for the mini program. */
    @Test
    public void serviceOpensByOutType() {
        View tab = servicesTab();
        assertTrue(tapRow("公交查询"));
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof WebActivity));
        assertTrue(screens.current().getIntent().getStringExtra("url").endsWith("/wap/page/6.html"));
        // Type-1 web services open with sharing on (IsShare 1).
        assertEquals(1, screens.current().getIntent().getIntExtra("IsShare", 0));
        back();

        assertTrue(tapRow("96696服务"));
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof ServiceCenterActivity));
        back();

        RecyclerView medical = tab.findViewById(R.id.recycler_yl);
        // The first medical row is the mini-program case; without WeChat the app shows a toast and
        // stays on the tabs.
        medical.findViewHolderForAdapterPosition(0).itemView.performClick();
        screens.run(500);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.current() instanceof TabHostActivity);
    }

    // ---------------------------------------------------------------- helpers

    /** A new member (registered over the API), signed in the way the app keeps a session: its stored profile. */
    private int signIn(String tel) {
        // The password is "secret" plus the number from index 7 on: 13900110026 gives
        // "secret0026".
        post("api/Member/Reg", "MEMBER_TEL=" + tel + "&MEMBER_PWD=secret" + tel.substring(7));
        JsonObject reply = JsonParser.parseString(post("api/Member/GetInfo", "member_tel=" + tel)).getAsJsonObject();
        PersonBean bean = new Gson().fromJson(reply.get("data"), PersonBean.class);
        // Storing the profile is what makes the app treat the member as signed in.
        ProjectApp.getInstance().saveUserData(bean);
        return bean.getMEMBER_ID();
    }

    /** The main tabs on 服务, once its lists have loaded; answers the tab's page. */
    private View servicesTab() {
        // Tab index 3 is the one this class treats as the services tab.
        TabHostActivity tabs = (TabHostActivity) screens.start(TabHostActivity.class, new Intent().putExtra("TAB_INDEX", 3));
        assertTrue(screens.runUntil(8000, () -> shows("社保查询") && shows("公交查询")));
        // The tab's page is taken from whichever attached fragment is a MenuServerFragmentV1.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuServerFragmentV1) {
                return f.getView();
            }
        }
        throw new AssertionError("no services tab");
    }

    /** A touch on a list row's text lands on the row, the first clickable view holding it. */
    private boolean tapRow(String text) {
        View v = screens.findText(text);
        // Climbs from the text view through parent views to the nearest clickable one; it stops at
        // a parent that is not a View.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            // Fails when the text is not shown or no ancestor is clickable.
            return false;
        }
        v.performClick();
        // A short run lets the click's posted work start.
        screens.run(100);
        return true;
    }

    /** The rows ignore a tap on a row id within a (wall-clock) second of the last one. */
    private static void pause() {
        try {
            // The debounce uses wall-clock time, so advancing the app's clock would not be enough.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    private boolean shows(String text) {
        return screens.findText(text) != null;
    }

    private void back() {
        // Finishing the current activity stands in for Back; the run lets the previous screen
        // resume.
        screens.current().finish();
        screens.run(300);
    }

    /** The server's rows of a table (copied out of the server, whose JSON classes are not the sandbox's). */
    private List<JsonObject> table(String name) {
        List<JsonObject> out = new ArrayList<>();
        // Rows are copied while the store's monitor is held, through their JSON text.
        synchronized (store) {
            for (Object row : store.rows(name)) {
                out.add(JsonParser.parseString(row.toString()).getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject row, String column) {
        // A missing column reads as "", so comparisons fail instead of throwing.
        return row.has(column) ? row.get(column).getAsString() : "";
    }

    private int count(String table, int member, String column, String value) {
        int n = 0;
        for (JsonObject r : table(table)) {
            // A row counts only when both its MEMBER_ID and the given column match.
            n += str(r, "MEMBER_ID").equals(String.valueOf(member)) && value.equals(str(r, column)) ? 1 : 0;
        }
        return n;
    }

    private int level1Hits(String id) {
        for (JsonObject r : table("serviceLevel1")) {
            if (id.equals(str(r, "SERVICE_LEVEL1_ID"))) {
                return r.get("SERVICE_LEVEL1_HITS").getAsInt();
            }
        }
        // -1 when no row has that id, which any hits+1 check then fails.
        return -1;
    }

    private String wishField(String title, String column) {
        for (JsonObject r : table("wishOrders")) {
            // The first row with that title wins; "" when none matches.
            if (title.equals(str(r, "WISH_ORDER_TITLE"))) {
                return str(r, column);
            }
        }
        return "";
    }

    private int wishCount() {
        return table("wishOrders").size();
    }


    private Fragment tab(int position) {
        // Valid only while the wish-order screen is current, since it looks up vp_view there.
        ViewPager pager = screens.current().findViewById(R.id.vp_view);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private List<String> tabTexts(int position) {
        View v = tab(position).getView();
        // A fragment whose view is not yet created yields an empty list, so runUntil keeps polling
        // instead of failing on null.
        return v == null ? java.util.Collections.<String>emptyList() : Screens.texts(v.findViewById(R.id.rv_list));
    }

    /**
     * The summary is a LinesEditView, so it is set through setContentText, not setText.
     */
    private static void fillWish(Activity a, String title, String wisher, String summary, String raiser, String tel) {
        ((EditText) a.findViewById(R.id.et_n_title)).setText(title);
        ((EditText) a.findViewById(R.id.et_n_xyr)).setText(wisher);
        ((LinesEditView) a.findViewById(R.id.et_n_jj)).setContentText(summary);
        ((EditText) a.findViewById(R.id.et_n_fqr)).setText(raiser);
        ((EditText) a.findViewById(R.id.et_n_tel)).setText(tel);
    }

    private void assertRefused(Activity form, String toast) {
        form.findViewById(R.id.btn_ok).performClick();
        screens.run(300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused form stays open; the toast names the first empty field that is checked.
        assertFalse(form.isFinishing());
    }
}
