package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tab 4 雾凇号 (WLH media accounts): the recommended feed, the hot list and the monthly popularity
 * ranking with its periods, the banners of the ranking and matrix tabs, the matrix categories and
 * their accounts, an account's page (header, subscription, tabs, articles), subscribing, the
 * favourite and like of an article with the member's lists of them, and the H5 pages: an article
 * ({@code {root}wap/wlh/<id>.html}) and an account's introduction ({@code {root}wap/wlh/about/<id>.html}).
 *
 * <p>An account is a member row with MEMBER_ID_WL set and MEMBER_WL_CHECK 2 (certified); its
 * MEMBER_WL_PACK is its matrix category. Articles are rows of {@code newsWl}; one is published
 * when DELETE_ZT is "0" and NEWS_CHECK is 2 (the audit colleague's manuscripts in the same table
 * carry their audit codes until the final approval sets 2). Popularity of a period (a calendar
 * month, YEAR_VALUE "2024-12", YEAR_KEY "202412") ranks the accounts that published in it by the
 * likes, then the favourites, then the number of their articles of that month.</p>
 *
 * <p>Tables: {@code members}, {@code wlPack} (matrix categories), {@code wlNewsPack} (an account's
 * tabs: MEMBER_ID = the account's MEMBER_ID_WL, PACK_ALL 1 = all its articles, PACK_OUT_IS "0" =
 * a web tab at PACK_OUT_URL), {@code newsWl}, {@code collectWl} and {@code supportWl} (COLLECT_ID /
 * SUPPORT_ID, MEMBER_ID, NEWS_ID, COLLECT_DATE / SUPPORT_DATE), {@code subscribeWl} (SUBSCRIBE_ID,
 * MEMBER_ID, MEMBER_ID_WL, SUBSCRIBE_DATE; DELETE_ZT "1" once cancelled), {@code banners} rows of
 * LB_TYPE 3 (ranking tab), 4 (matrix tab) and 5 (a matrix category, by PACK_ID).</p>
 */
public class WlhApi implements Area {

    static final String NEWS = "newsWl";
    static final String PACKS = "wlPack";
    static final String TABS = "wlNewsPack";
    static final String COLLECT = "collectWl";
    static final String SUPPORT = "supportWl";
    static final String SUBSCRIBE = "subscribeWl";

    private static final Pattern ARTICLE = Pattern.compile("/wap/wlh/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);
    private static final Pattern ABOUT = Pattern.compile("/wap/wlh/about/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-?(\\d{2})");

    @Override
    public void register(Routes r) {
        placeArticles(r.store());
        r.api("Api_InfoNewsWl_AppList", WlhApi::recommended);
        r.api("Api_InfoNewsWl_GeHotList", WlhApi::hot);
        r.api("Api_InfoNewsWl_GeRankList", WlhApi::latestRanking);
        r.api("Api_InfoNewsWl_GeYearMonthRankList", WlhApi::monthRanking);
        r.api("Api_InfoNewsWl_GeYearMontuList", WlhApi::periods);
        r.api("Api_InfoNewsWl_GetMyList", WlhApi::accountArticles);
        r.api("Api_InfoLb_AppGetListWlBd", req -> banners(req, 3, null));
        r.api("Api_InfoLb_AppGetListWlJz", req -> banners(req, 4, null));
        r.api("Api_InfoLb_AppGetListWlList", req -> banners(req, 5, req.param("pack_id")));
        r.api("Api_DmWlPack_AllList", WlhApi::categories);
        r.api("Api_Member_AppGetMemberListWl", WlhApi::accountsOfCategory);
        r.api("Api_NewsPackWl_AllList", WlhApi::tabs);
        r.api("Api_SubscribeWl_SubscribeIs", WlhApi::accountPage);
        r.api("Api_SubscribeWl_Add", WlhApi::subscribe);
        r.api("Api_SubscribeWl_Frozen", WlhApi::unsubscribe);
        r.api("Api_SubscribeWl_AppGetList", WlhApi::mySubscriptions);
        r.api("Api_CoreCollectWl_Info", req -> state(req, COLLECT));
        r.api("Api_CoreCollectWl_Add", req -> toggle(req, COLLECT, "COLLECT_ID", "COLLECT_DATE", "收藏"));
        r.api("Api_CoreCollectWl_GetMyList", req -> myList(req, COLLECT, "COLLECT_ID", "COLLECT_DATE"));
        r.api("Api_CoreSupportWl_Info", req -> state(req, SUPPORT));
        r.api("Api_CoreSupportWl_Add", req -> toggle(req, SUPPORT, "SUPPORT_ID", "SUPPORT_DATE", "点赞"));
        r.api("Api_CoreSupportWl_GetMyList", req -> myList(req, SUPPORT, "SUPPORT_ID", "SUPPORT_DATE"));
        r.prefix("/wap/wlh/", WlhApi::page);
    }

    /**
     * The data file places its articles relative to the server's start (NEWS_MONTHS_AGO,
     * NEWS_HOURS, see data-wlh.json); they become NEWS_FB_DATE / NEWS_XG_DATE.
     */
    static void placeArticles(Store s) {
        int now = Store.now();
        for (JsonObject n : s.rows(NEWS)) {
            if (!n.has("NEWS_MONTHS_AGO")) {
                continue;
            }
            int months = Store.integer(n, "NEWS_MONTHS_AGO");
            int hours = Store.integer(n, "NEWS_HOURS");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now * 1000L);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.MONTH, -months);
            int first = (int) (c.getTimeInMillis() / 1000L);
            int date = months == 0 ? Math.max(first, now - hours * 3600) : first + hours * 3600;
            n.addProperty("NEWS_FB_DATE", date);
            n.addProperty("NEWS_XG_DATE", date);
            n.remove("NEWS_MONTHS_AGO");
            n.remove("NEWS_HOURS");
        }
    }

    // ---------------------------------------------------------------- accounts and articles

    /** The certified, active account of a MEMBER_ID_WL, or null. */
    static JsonObject account(Store s, int idWl) {
        if (idWl <= 0) {
            return null;
        }
        for (JsonObject m : s.rows(Members.TABLE)) {
            if (Store.integer(m, "MEMBER_ID_WL") == idWl && Store.integer(m, "MEMBER_WL_CHECK") == 2 && Members.active(m)) {
                return m;
            }
        }
        return null;
    }

    /** The active member of the first given parameter that is present, or null. */
    static JsonObject member(Request req, String... names) {
        String v = req.anyParam(names);
        int id = v.matches("\\d{1,9}") ? Integer.parseInt(v) : 0;
        JsonObject m = Members.byId(req.store(), id);
        return Members.active(m) ? m : null;
    }

    static boolean published(JsonObject n) {
        return Store.live(n) && "2".equals(Store.str(n, "NEWS_CHECK"));
    }

    /** A published article of an account that is still certified, or null. */
    static JsonObject article(Store s, int id) {
        JsonObject n = id <= 0 ? null : s.find(NEWS, "NEWS_ID", id);
        return n != null && published(n) && account(s, Store.integer(n, "MEMBER_ID_WL")) != null ? n : null;
    }

    /** The published articles of certified accounts, pinned first, then newest first. */
    static List<JsonObject> articles(Store s) {
        List<JsonObject> rows = s.where(NEWS, n -> published(n) && account(s, Store.integer(n, "MEMBER_ID_WL")) != null);
        rows.sort(Comparator.comparingInt((JsonObject n) -> -Store.integer(n, "NEWS_TOP_ZT"))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_FB_DATE"))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_ID")));
        return rows;
    }

    private static int count(Store s, String table, String column, int value) {
        return s.where(table, r -> Store.live(r) && Store.integer(r, column) == value).size();
    }

    /** An article as the lists send it (WLHTJBean): without its body, with its account and likes. */
    static JsonObject listRow(Store s, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("NEWS_CONTENT");
        JsonObject a = account(s, Store.integer(n, "MEMBER_ID_WL"));
        o.addProperty("MEMBER_TX", a == null ? "" : Store.str(a, "MEMBER_TX"));
        o.addProperty("MEMBER_WL_CODE", a == null ? "" : Store.str(a, "MEMBER_WL_CODE"));
        o.addProperty("MEMBER_WL_MS", a == null ? "" : Store.str(a, "MEMBER_WL_MS"));
        o.addProperty("SUPPORT_NUM", count(s, SUPPORT, "NEWS_ID", Store.integer(n, "NEWS_ID")));
        o.addProperty("SEARCH_YEAR_MONTH", yearMonth(Store.integer(n, "NEWS_FB_DATE")));
        return o;
    }

    private static List<JsonObject> listRows(Store s, List<JsonObject> articles) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : articles) {
            out.add(listRow(s, n));
        }
        return out;
    }

    /** Api_InfoNewsWl_AppList. Params: rows, page. Every published article, pinned first, then newest. */
    static Reply recommended(Request req) {
        Store s = req.store();
        return Reply.page(listRows(s, articles(s)), req);
    }

    /** Api_InfoNewsWl_GeHotList. Params: rows, page. Published articles, most read first, then most liked. */
    static Reply hot(Request req) {
        Store s = req.store();
        List<JsonObject> rows = articles(s);
        rows.sort(Comparator.comparingInt((JsonObject n) -> -Store.integer(n, "NEWS_VIEW"))
                .thenComparingInt(n -> -count(s, SUPPORT, "NEWS_ID", Store.integer(n, "NEWS_ID")))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_FB_DATE")));
        return Reply.page(listRows(s, rows), req);
    }

    /**
     * Api_InfoNewsWl_GetMyList. Params: rows, page, member_id_wl, pack_id. The account's published
     * articles in that tab of its own (a PACK_ALL tab lists all of them), pinned first, then newest.
     */
    static Reply accountArticles(Request req) {
        Store s = req.store();
        int idWl = req.intParam("member_id_wl", 0);
        if (account(s, idWl) == null) {
            return Reply.fail("雾凇号不存在");
        }
        JsonObject tab = s.find(TABS, "PACK_ID", req.intParam("pack_id", 0));
        if (tab == null || !Store.live(tab) || Store.integer(tab, "MEMBER_ID") != idWl) {
            return Reply.fail("栏目不存在");
        }
        boolean all = Store.integer(tab, "PACK_ALL") == 1;
        int pack = Store.integer(tab, "PACK_ID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : articles(s)) {
            if (Store.integer(n, "MEMBER_ID_WL") == idWl && (all || Store.integer(n, "PACK_ID") == pack)) {
                rows.add(n);
            }
        }
        return Reply.page(listRows(s, rows), req);
    }

    // ---------------------------------------------------------------- periods and ranking

    static String yearMonth(int unix) {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(unix * 1000L));
    }

    /** The months in which articles were published, newest first. */
    static List<String> months(Store s) {
        TreeSet<String> set = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject n : articles(s)) {
            set.add(yearMonth(Store.integer(n, "NEWS_FB_DATE")));
        }
        return new ArrayList<>(set);
    }

    /** Api_InfoNewsWl_GeYearMontuList. The periods as {YEAR_VLUE: "2024-12"}, newest first. */
    static Reply periods(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (String m : months(req.store())) {
            JsonObject o = new JsonObject();
            o.addProperty("YEAR_VLUE", m);
            rows.add(o);
        }
        return Reply.list(rows);
    }

    /**
     * The popularity ranking of a month ("2024-12"): each account that published in it, with
     * TOTAL_NEWS_COUNT, TOTAL_SUPPORT_COUNT and TOTAL_COLLECT_COUNT of those articles and its
     * TOTAL_SUBSCRIBE_COUNT; most likes first, then favourites, then articles.
     */
    static List<JsonObject> ranking(Store s, String month) {
        Map<Integer, int[]> totals = new LinkedHashMap<>();
        for (JsonObject n : articles(s)) {
            if (!month.equals(yearMonth(Store.integer(n, "NEWS_FB_DATE")))) {
                continue;
            }
            int id = Store.integer(n, "NEWS_ID");
            int[] t = totals.computeIfAbsent(Store.integer(n, "MEMBER_ID_WL"), k -> new int[3]);
            t[0]++;
            t[1] += count(s, SUPPORT, "NEWS_ID", id);
            t[2] += count(s, COLLECT, "NEWS_ID", id);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : totals.entrySet()) {
            JsonObject a = account(s, e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("MEMBER_ID_WL", e.getKey());
            o.addProperty("MEMBER_TX", Store.str(a, "MEMBER_TX"));
            o.addProperty("MEMBER_WL_CODE", Store.str(a, "MEMBER_WL_CODE"));
            o.addProperty("MEMBER_WL_MS", Store.str(a, "MEMBER_WL_MS"));
            o.addProperty("TOTAL_NEWS_COUNT", e.getValue()[0]);
            o.addProperty("TOTAL_SUPPORT_COUNT", e.getValue()[1]);
            o.addProperty("TOTAL_COLLECT_COUNT", e.getValue()[2]);
            o.addProperty("TOTAL_SUBSCRIBE_COUNT", count(s, SUBSCRIBE, "MEMBER_ID_WL", e.getKey()));
            o.addProperty("SEARCH_YEAR_MONTH", month);
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -Store.integer(o, "TOTAL_SUPPORT_COUNT"))
                .thenComparingInt(o -> -Store.integer(o, "TOTAL_COLLECT_COUNT"))
                .thenComparingInt(o -> -Store.integer(o, "TOTAL_NEWS_COUNT"))
                .thenComparingInt(o -> Store.integer(o, "MEMBER_ID_WL")));
        return rows;
    }

    /** WLHBDRenQiBean: the page of the ranking with the period as YEAR_KEY "202412" and YEAR_VALUE "2024-12". */
    private static Reply rankingReply(Request req, String month) {
        JsonObject data = Reply.listData(ranking(req.store(), month), req.intParam("page", 1), req.intParam("rows", 0));
        data.addProperty("YEAR_KEY", month.replace("-", ""));
        data.addProperty("YEAR_VALUE", month);
        return Reply.ok(data);
    }

    /** Api_InfoNewsWl_GeRankList. Params: rows, page. The ranking of the latest period. */
    static Reply latestRanking(Request req) {
        List<String> months = months(req.store());
        if (months.isEmpty()) {
            return Reply.fail("暂无榜单");
        }
        return rankingReply(req, months.get(0));
    }

    /** Api_InfoNewsWl_GeYearMonthRankList. Params: rows, page, YearMonth ("2024-12"). */
    static Reply monthRanking(Request req) {
        Matcher m = MONTH.matcher(req.param("YearMonth"));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            return Reply.fail("请选择榜单期数");
        }
        return rankingReply(req, m.group(1) + "-" + m.group(2));
    }

    // ---------------------------------------------------------------- banners and matrix

    /** LB_TYPE 3 ranking tab, 4 matrix tab, 5 a matrix category (pack given), by LB_ORDER. */
    static Reply banners(Request req, int type, String pack) {
        return Reply.list(Store.sortedBy(req.store().where("banners", b -> Store.live(b)
                && Store.integer(b, "LB_TYPE") == type && (pack == null || pack.equals(Store.str(b, "PACK_ID")))), "LB_ORDER"));
    }

    /** Api_DmWlPack_AllList. The shown matrix categories by PACK_SHORT. */
    static Reply categories(Request req) {
        return Reply.list(Store.sortedBy(req.store().where(PACKS, p -> Store.live(p) && "1".equals(Store.str(p, "PACK_SHOW"))),
                "PACK_SHORT"));
    }

    /**
     * Api_Member_AppGetMemberListWl. Params: rows, page, member_wl_pack. The certified accounts of
     * the category, as profiles, by MEMBER_WL_ORDER.
     */
    static Reply accountsOfCategory(Request req) {
        Store s = req.store();
        String pack = req.param("member_wl_pack");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.rows(Members.TABLE)) {
            int idWl = Store.integer(m, "MEMBER_ID_WL");
            if (!pack.isEmpty() && pack.equals(Store.str(m, "MEMBER_WL_PACK")) && account(s, idWl) == m) {
                rows.add(Members.profile(s, m));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject m) -> Store.integer(m, "MEMBER_WL_ORDER"))
                .thenComparingInt(m -> Store.integer(m, "MEMBER_ID_WL")));
        return Reply.page(rows, req);
    }

    /** Api_NewsPackWl_AllList. Params: member_id (the account's MEMBER_ID_WL). Its shown tabs by PACK_SHORT. */
    static Reply tabs(Request req) {
        Store s = req.store();
        int idWl = req.intParam("member_id", 0);
        if (account(s, idWl) == null) {
            return Reply.fail("雾凇号不存在");
        }
        return Reply.list(Store.sortedBy(s.where(TABS, t -> Store.live(t) && Store.integer(t, "MEMBER_ID") == idWl
                && "1".equals(Store.str(t, "PACK_SHOW"))), "PACK_SHORT"));
    }

    // ---------------------------------------------------------------- account page and subscriptions

    private static JsonObject subscription(Store s, int memberId, int idWl) {
        for (JsonObject r : s.rows(SUBSCRIBE)) {
            if (Store.live(r) && Store.integer(r, "MEMBER_ID") == memberId && Store.integer(r, "MEMBER_ID_WL") == idWl) {
                return r;
            }
        }
        return null;
    }

    /**
     * Api_SubscribeWl_SubscribeIs. Params: member_id (0 for a guest), member_id_wl. The account's
     * header (WLHMainBean): MEMBER_TX, MEMBER_WL_CODE, MEMBER_WL_MS, its published articles and the
     * likes, favourites and subscribers they have, and nowType = the member subscribes to it.
     */
    static Reply accountPage(Request req) {
        Store s = req.store();
        JsonObject a = account(s, req.intParam("member_id_wl", 0));
        if (a == null) {
            return Reply.fail("雾凇号不存在");
        }
        return Reply.ok(header(s, a, req.intParam("member_id", 0)));
    }

    /** WLHMainBean of an account for a member (0 = guest). */
    static JsonObject header(Store s, JsonObject a, int memberId) {
        int idWl = Store.integer(a, "MEMBER_ID_WL");
        int news = 0;
        int likes = 0;
        int favourites = 0;
        for (JsonObject n : articles(s)) {
            if (Store.integer(n, "MEMBER_ID_WL") == idWl) {
                news++;
                likes += count(s, SUPPORT, "NEWS_ID", Store.integer(n, "NEWS_ID"));
                favourites += count(s, COLLECT, "NEWS_ID", Store.integer(n, "NEWS_ID"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("MEMBER_ID_WL", idWl);
        o.addProperty("MEMBER_TX", Store.str(a, "MEMBER_TX"));
        o.addProperty("MEMBER_WL_CODE", Store.str(a, "MEMBER_WL_CODE"));
        o.addProperty("MEMBER_WL_MS", Store.str(a, "MEMBER_WL_MS"));
        o.addProperty("TOTAL_NEWS_COUNT", news);
        o.addProperty("TOTAL_SUPPORT_COUNT", likes);
        o.addProperty("TOTAL_COLLECT_COUNT", favourites);
        o.addProperty("TOTAL_SUBSCRIBE_COUNT", count(s, SUBSCRIBE, "MEMBER_ID_WL", idWl));
        o.addProperty("nowType", subscription(s, memberId, idWl) != null);
        return o;
    }

    /** Api_SubscribeWl_Add. Params: MEMBER_ID, MEMBER_ID_WL. Data {success, nowType true, message}. */
    static Reply subscribe(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        int idWl = req.intParam("MEMBER_ID_WL", 0);
        if (account(s, idWl) == null) {
            return Reply.fail("雾凇号不存在");
        }
        int memberId = Store.integer(m, "MEMBER_ID");
        if (subscription(s, memberId, idWl) != null) {
            return Reply.fail("您已订阅该雾凇号");
        }
        JsonObject r = new JsonObject();
        r.addProperty("SUBSCRIBE_ID", s.nextId(SUBSCRIBE, "SUBSCRIBE_ID"));
        r.addProperty("MEMBER_ID", memberId);
        r.addProperty("MEMBER_ID_WL", idWl);
        r.addProperty("SUBSCRIBE_DATE", Store.now());
        r.addProperty("DELETE_ZT", "0");
        s.insert(SUBSCRIBE, r);
        JsonObject data = Reply.flag("nowType", true);
        data.addProperty("message", "订阅成功");
        return Reply.ok(data);
    }

    /** Api_SubscribeWl_Frozen. Params: member_id, member_id_wl. Cancels; data {success, nowType false, message}. */
    static Reply unsubscribe(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "member_id");
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        JsonObject r = subscription(s, Store.integer(m, "MEMBER_ID"), req.intParam("member_id_wl", 0));
        if (r == null) {
            return Reply.fail("您还没有订阅该雾凇号");
        }
        r.addProperty("DELETE_ZT", "1");
        r.addProperty("FROZEN_DATE", Store.now());
        JsonObject data = Reply.flag("nowType", false);
        data.addProperty("message", "已取消订阅");
        return Reply.ok(data);
    }

    /**
     * Api_SubscribeWl_AppGetList. Params: member_id (rows, page if given). The member's
     * subscriptions of accounts still certified, newest first, with MEMBER_TX and MEMBER_WL_CODE.
     */
    static Reply mySubscriptions(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "member_id");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int memberId = Store.integer(m, "MEMBER_ID");
        List<JsonObject> mine = s.where(SUBSCRIBE, r -> Store.live(r) && Store.integer(r, "MEMBER_ID") == memberId);
        mine.sort(Comparator.comparingInt((JsonObject r) -> -Store.integer(r, "SUBSCRIBE_DATE"))
                .thenComparingInt(r -> -Store.integer(r, "SUBSCRIBE_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine) {
            JsonObject a = account(s, Store.integer(r, "MEMBER_ID_WL"));
            if (a != null) {
                JsonObject o = r.deepCopy();
                o.addProperty("MEMBER_TX", Store.str(a, "MEMBER_TX"));
                o.addProperty("MEMBER_WL_CODE", Store.str(a, "MEMBER_WL_CODE"));
                out.add(o);
            }
        }
        return Reply.page(out, req);
    }

    // ---------------------------------------------------------------- favourite and like

    /** Info: params MEMBER_ID, NEWS_ID; data {success, nowType = the member has it}. */
    static Reply state(Request req, String table) {
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        return Reply.ok(Reply.flag("nowType",
                NewsActionApi.row(req.store(), table, Store.integer(m, "MEMBER_ID"), req.intParam("NEWS_ID", 0)) != null));
    }

    /** Add: params MEMBER_ID, NEWS_ID; toggles; data {success, nowType = the member has it now, message}. */
    static Reply toggle(Request req, String table, String idColumn, String dateColumn, String what) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        JsonObject n = article(s, req.intParam("NEWS_ID", 0));
        if (n == null) {
            return Reply.fail("文章不存在");
        }
        boolean now = NewsActionApi.flip(s, table, idColumn, dateColumn, Store.integer(m, "MEMBER_ID"),
                Store.integer(n, "NEWS_ID"));
        return NewsActionApi.toggled(now, what);
    }

    /**
     * GetMyList: params member_id, rows, page. The member's favourites or likes of published
     * articles, newest first, each the article's list row with the record's id, MEMBER_ID and date
     * (CollectWLHBean).
     */
    static Reply myList(Request req, String table, String idColumn, String dateColumn) {
        Store s = req.store();
        JsonObject m = member(req, "member_id");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int memberId = Store.integer(m, "MEMBER_ID");
        List<JsonObject> mine = s.where(table, r -> Store.live(r) && Store.integer(r, "MEMBER_ID") == memberId);
        mine.sort(Comparator.comparingInt((JsonObject r) -> -Store.integer(r, dateColumn))
                .thenComparingInt(r -> -Store.integer(r, idColumn)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine) {
            JsonObject n = article(s, Store.integer(r, "NEWS_ID"));
            if (n != null) {
                JsonObject o = listRow(s, n);
                o.addProperty(idColumn, Store.integer(r, idColumn));
                o.addProperty("MEMBER_ID", memberId);
                o.addProperty(dateColumn, Store.integer(r, dateColumn));
                out.add(o);
            }
        }
        return Reply.page(out, req);
    }

    // ---------------------------------------------------------------- H5 pages

    static String date(int unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(unix * 1000L));
    }

    /** {@code /wap/wlh/<id>.html}: a published article, counting a read; {@code /wap/wlh/about/<id>.html}: an account. */
    static Reply page(Request req) {
        Store s = req.store();
        Matcher about = ABOUT.matcher(req.path());
        if (about.matches()) {
            JsonObject a = account(s, Integer.parseInt(about.group(1)));
            if (a == null) {
                return Reply.notFound();
            }
            JsonObject head = header(s, a, 0);
            String body = "<p><img src=\"" + Reply.escape(Store.str(a, "MEMBER_TX")) + "\" width=\"64\"></p>\n"
                    + "<p>" + Reply.escape(Store.str(a, "MEMBER_WL_MS")) + "</p>\n"
                    + "<p>文章 " + Store.integer(head, "TOTAL_NEWS_COUNT") + " · 获赞 " + Store.integer(head, "TOTAL_SUPPORT_COUNT")
                    + " · 订阅 " + Store.integer(head, "TOTAL_SUBSCRIBE_COUNT") + "</p>";
            return Reply.htmlPage(Store.str(a, "MEMBER_WL_CODE"), body);
        }
        Matcher m = ARTICLE.matcher(req.path());
        if (!m.matches()) {
            return Reply.notFound();
        }
        JsonObject n = article(s, Integer.parseInt(m.group(1)));
        if (n == null) {
            return Reply.notFound();
        }
        n.addProperty("NEWS_VIEW", Store.integer(n, "NEWS_VIEW") + 1);
        JsonObject a = account(s, Store.integer(n, "MEMBER_ID_WL"));
        StringBuilder b = new StringBuilder();
        b.append("<p style=\"color:#888\">").append(Reply.escape(Store.str(a, "MEMBER_WL_CODE")))
                .append(" · ").append(date(Store.integer(n, "NEWS_FB_DATE")))
                .append(" · 阅读 ").append(Store.integer(n, "NEWS_VIEW")).append("</p>\n");
        for (String img : Store.str(n, "NEWS_IMG").split(",")) {
            if (!img.trim().isEmpty()) {
                b.append("<p><img src=\"").append(Reply.escape(img.trim())).append("\"></p>\n");
            }
        }
        String content = Store.str(n, "NEWS_CONTENT");
        b.append(content.isEmpty() ? "<p>" + Reply.escape(Store.str(n, "NEWS_SUMMARY")) + "</p>" : content);
        return Reply.htmlPage(Store.str(n, "NEWS_TITLE"), b.toString());
    }
}
