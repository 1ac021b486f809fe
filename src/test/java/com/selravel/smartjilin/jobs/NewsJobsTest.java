package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.NewsSearchActivity;
import com.selravel.smartjilin.view.WebAIActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.view.WebShortViedoActivity;
import com.selravel.smartjilin.view.WebViedoActivity;
import com.selravel.smartjilin.view.ZhuanTiListActivity;
import com.selravel.smartjilin.view.ZhuanTiNewsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicLong;

import stubserver.NewsQueries;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selravel.smartjilin.AppRunner.get;
import static com.selravel.smartjilin.Screens.ancestor;
import static com.selravel.smartjilin.Screens.touch;

/** Jobs 7–16: news feed, not interested, article, video, links, topics, matrix, search, e-paper/TV, AI. */
@RunWith(AppRunner.class)
public class NewsJobsTest {

    private static final AtomicLong TELS = new AtomicLong(13900800000L);
    private final Screens screens = new Screens();
    private final Store store = AppRunner.SERVER.store();

    @After
    public void flagsOff() {
        LocalConfig.WSRM_TV = false;
        LocalConfig.WSRM_AI = false;
    }

    // ---------------------------------------------------------------- one test per job

    /** Job 7: channels, banner, live strip and a paged home feed that loads more and refreshes. */
    @Test
    public void newsFeed() {
        home();
        for (String t : new String[]{"推荐", "吉林", "本地", "时政", "民生", "矩阵", "第二十九届吉林雾凇冰雪节", "正在直播",
                "吉林新闻综合频道24小时直播", "社保查询"}) {
            assertTrue(t, screens.runUntil(5000, () -> screens.findText(t) != null)); // each part has its own request
        }
        SmartRefreshLayout refresh = ancestor(screens.findText("冰城夜色｜江畔灯光秀今晚启幕"), SmartRefreshLayout.class);
        RecyclerView list = refresh.findViewById(R.id.rv_list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        assertTrue(screens.runUntil(8000, () -> list.getAdapter().getItemCount() == 31));
        assertTrue(screens.runUntil(5000, () -> refresh.getState() == RefreshState.None));
        assertTrue(refresh.autoRefresh());
        assertTrue(screens.runUntil(8000, () -> list.getAdapter().getItemCount() == 20));
    }

    /** Job 8: "not interested" stores the member's choice and the row leaves the feed. */
    @Test
    public void notInterested() {
        int member = signIn(2);
        home();
        row("冰城夜色｜江畔灯光秀今晚启幕").findViewById(R.id.ib_open).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(popup.getContentView(), "不感兴趣").performClick();
        assertTrue(screens.runUntil(5000, () -> screens.findText("冰城夜色｜江畔灯光秀今晚启幕") == null));
        assertEquals(1, count("noLike", member, "NEWS_ID", 104));
    }

    /** Job 9: the article opens from the feed; favourite, like and comment reach the server. */
    @Test
    public void article() throws Exception {
        int member = signIn(2);
        home();
        row("市人民医院开通夜间门诊").performClick();
        Activity a = screens.next(WebNewsActivity.class);
        String page = get(a.getIntent().getStringExtra("url"));
        assertTrue(page.contains("<title>市人民医院开通夜间门诊</title>"));
        a.findViewById(R.id.iv_pinglun).performClick(); // the comment icon runs the page's comment function
        assertEquals("pltz()", shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView)
                ReflectionHelpers.getField(a, "mWebView")).getView()).getLastEvaluatedJavascript());
        assertTrue(page.contains("function pltz()"));
        a.findViewById(R.id.iv_soucang).performClick();
        touch(a.findViewById(R.id.iv_dianzan));
        assertTrue(screens.runUntil(5000, () -> count("collect", member, "NEWS_ID", 110) == 1
                && count("support", member, "NEWS_ID", 110) == 1 && count("lookLog", member, "NEWS_ID", 110) == 1));
        screens.tap("写评论...");
        ((EditText) screens.findText("发布").getRootView().findViewById(R.id.et_n_nr)).setText("夜间门诊太方便了");
        screens.tap("发布");
        assertTrue(screens.runUntil(5000, () -> count("newsComment", member, "NEWS_ID", 110) == 1
                && ShadowToast.showedToast("评论发布成功"))); // the comment-points toast may follow at once
        assertTrue(get(a.getIntent().getStringExtra("url")).contains("夜间门诊太方便了"));
        // reading points (rule 7) 5 s after opening, comment points (rule 14) after the comment
        assertTrue(screens.runUntil(8000, () -> count("integralLog", member, "INTEGRAL_RULE_ID", 7) == 1
                && count("integralLog", member, "INTEGRAL_RULE_ID", 14) == 1));
    }

    /** Job 10: video and short-video rows open their pages; the video page has the same bar. */
    @Test
    public void videoNews() {
        int member = signIn(2);
        home();
        row("视频｜雪乡人家的幸福年").performClick();
        Activity v = screens.next(WebViedoActivity.class);
        assertTrue(v.getIntent().getStringExtra("url").endsWith("wap/news/106.html"));
        v.findViewById(R.id.iv_soucang).performClick();
        assertTrue(screens.runUntil(5000, () -> count("collect", member, "NEWS_ID", 106) == 1));
        v.finish();
        screens.run(300);
        // the short video row (picture only) is the ninth of the home feed
        ancestor(screens.findText("冰城夜色｜江畔灯光秀今晚启幕"), RecyclerView.class)
                .findViewHolderForAdapterPosition(8).itemView.performClick();
        assertTrue(screens.next(WebShortViedoActivity.class).getIntent().getStringExtra("url").endsWith("wap/news/107.html"));
    }

    /** Job 11: an ad row goes through the router to the in-app browser, as do photo sets and 报花. */
    @Test
    public void linksAndRouting() {
        home();
        row("活动").performClick();
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").endsWith("wap/page/2.html"));
        screens.current().finish();
        screens.run(300);
        row("图集：冰雕作品展开展").performClick();
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").endsWith("wap/news/108.html"));
        screens.current().finish();
        screens.run(300);
        row("冰城夜色｜江畔灯光秀今晚启幕").findViewById(R.id.iv_baohua).performClick();
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").endsWith("wap/page/101.html"));
    }

    /** Job 12: a topic row lists its news; the "all topics" row lists the topics, which open. */
    @Test
    public void topics() {
        home();
        ancestorWithId(screens.findText("冰雪季"), R.id.rel_zt_title).performClick();
        screens.next(ZhuanTiNewsListActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("冰雪季｜市民免费滑冰场开放") != null));
        screens.current().finish();
        screens.run(300);
        ancestorWithId(screens.findText("专题汇总"), R.id.rel_zt_title).performClick();
        RecyclerView topics = screens.next(ZhuanTiListActivity.class).findViewById(R.id.rv_list);
        // the topics are listed by their pictures: 冰雪季, 民生实事
        assertTrue(screens.runUntil(5000, () -> topics.getAdapter().getItemCount() == 2));
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        screens.next(ZhuanTiNewsListActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("民生实事｜新增公办幼儿园学位1200个") != null));
    }

    /** Job 13: the matrix channel lists the outlet's accounts by platform. */
    @Test
    public void mediaMatrix() {
        Activity tabs = home();
        ((ViewPager) tabs.findViewById(R.id.vp_view)).setCurrentItem(5);
        assertTrue(screens.runUntil(5000, () -> screens.findText("快手") != null));
        for (String t : new String[]{"抖音", "视频号", "江城日报网"}) {
            assertNotNull(t, screens.findText(t));
        }
    }

    /** Job 14: hot words and the member's history show; a hot word searches and is recorded; a topic row opens its news. */
    @Test
    public void search() {
        int member = signIn(2);
        NewsQueries.addSearchWord(store, member, "供暖季");
        synchronized (store) { // a topic (NEWS_FROM 4) among the results
            store.insert("news", new Gson().fromJson("{NEWS_ID:190,NEWS_FROM:4,NEWS_TITLE:'滑雪专题',"
                    + "SPECIAL_ID:1,SPECIAL_NAME:'冰雪季',NEWS_FB_DATE:1734000000}", com.google.gson.JsonObject.class));
        }
        home();
        screens.tap("搜索新闻");
        screens.next(NewsSearchActivity.class);
        assertTrue(screens.runUntil(5000, () -> screens.findText("供暖季") != null && screens.findText("冰雪节") != null));
        screens.tap("滑雪");
        assertTrue(screens.runUntil(5000, () -> screens.findText("北大湖滑雪场迎来今冬首场赛事") != null
                && screens.findText("松花湖滑雪场开板 首日迎客超五千人次") != null));
        assertTrue(screens.runUntil(3000, () -> count("searchLog", member, "SEARCH_WORD", "滑雪") == 1));
        ancestorWithId(screens.findText("冰雪季"), R.id.rel_zt_title).performClick();
        assertEquals(1, screens.next(ZhuanTiNewsListActivity.class).getIntent().getIntExtra("special_id", 0));
        assertTrue(screens.runUntil(5000, () -> screens.findText("冰雪季｜市民免费滑冰场开放") != null));
    }

    /** Job 15: the e-paper and TV icons open their sites in the in-app browser. */
    @Test
    public void paperAndTv() {
        LocalConfig.WSRM_TV = true;
        Activity tabs = home();
        tabs.findViewById(R.id.iv_db).performClick();
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").startsWith("http://paper."));
        screens.current().finish();
        screens.run(300);
        tabs.findViewById(R.id.iv_tv).performClick();
        assertTrue(screens.next(WebActivity.class).getIntent().getStringExtra("url").endsWith("tv_audio/index.html"));
    }

    /** Job 16: AI asks a guest to sign in; a member agrees to the AI privacy terms once and gets the AI page. */
    @Test
    public void aiAssistant() {
        LocalConfig.WSRM_AI = true;
        Activity tabs = home();
        tabs.findViewById(R.id.iv_ai).performClick();
        screens.next(LoginActivity.class);
        screens.current().finish();
        screens.run(300);
        signIn(0);
        tabs.findViewById(R.id.iv_ai).performClick();
        screens.run(6000);
        assertTrue(screens.tap("同意"));
        assertTrue(screens.next(WebAIActivity.class).getIntent().getStringExtra("url").endsWith("indexai.html"));
        assertTrue(tabs.getSharedPreferences("PrivacyPrefs", Context.MODE_PRIVATE).getBoolean("hasAgreed", false));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The bar refuses a guest, a member without real-name check, a closed article and an empty comment. */
    @Test
    public void articleRefusals() {
        Activity a = article(131, 1);
        a.findViewById(R.id.iv_soucang).performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        signIn(0);
        a = article(110, 0);
        screens.tap("写评论...");
        assertEquals("根据相关法律，您的账号没有进行实名认证，无法发布评论", ShadowToast.getTextOfLatestToast());
        signIn(2);
        a = article(131, 1);
        screens.tap("写评论...");
        assertEquals("评论已关闭", ShadowToast.getTextOfLatestToast());
        a = article(110, 0);
        screens.tap("写评论...");
        screens.tap("发布");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The search box refuses an empty query and sends nothing. */
    @Test
    public void emptySearchRefused() {
        screens.start(NewsSearchActivity.class, new Intent());
        screens.run(500);
        screens.tap("搜索");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.findText("热门搜索").isShown());
    }

    // ---------------------------------------------------------------- helpers

    private Activity home() {
        Activity a = screens.start(TabHostActivity.class, new Intent());
        assertTrue(screens.runUntil(10000, () -> screens.findText("冰城夜色｜江畔灯光秀今晚启幕") != null));
        return a;
    }

    private Activity article(int id, int isComment) {
        Intent i = new Intent();
        i.putExtra("url", AppRunner.SERVER.root() + "wap/news/" + id + ".html");
        i.putExtra("NewsID", id);
        i.putExtra("IsComment", isComment);
        Activity a = screens.start(WebNewsActivity.class, i);
        screens.run(500);
        return a;
    }

    /** A new member (real-name check as given) signed in with the profile the server holds. */
    private int signIn(int sfzCheck) {
        String profile = NewsQueries.newMember(store, String.valueOf(TELS.incrementAndGet()), "pw123456", sfzCheck);
        PersonBean user = new Gson().fromJson(profile.replace("{root}", AppRunner.SERVER.root()), PersonBean.class);
        ProjectApp.getInstance().saveUserData(user);
        return user.getMEMBER_ID();
    }

    private int count(String table, int member, String column, Object value) {
        return NewsQueries.count(store, table, member, column, String.valueOf(value));
    }


    /** The feed row (its item_click root) showing this text. */
    private View row(String text) {
        return ancestorWithId(screens.findText(text), R.id.item_click);
    }

    private static View ancestorWithId(View v, int id) {
        assertNotNull(v);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }


    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }


}
