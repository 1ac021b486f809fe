package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The news the home tab, the topics and the search read (MenuHomeFragment's channels are
 * StartupApi's): the channel feeds with their banners, rolling lines, top list, feed ads and topic
 * rows, the recommended services, the two home ad strips, the "live now" strip, the recommended
 * accounts, the media matrix, the topics, the search (hot words, history, results) and the H5
 * article page every news row links to ({@code NEWS_ADDRESS_S = {root}wap/news/<id>.html}).
 *
 * <p>Tables: {@code news} (rows give what they need; every other NewsBean column comes from the
 * {@code newsTemplate} object), {@code special} (topics: SPECIAL_PACKLIST/SPECIAL_PACKINDEX put a
 * topic row into a channel's feed; SPECIAL_ID 200 is the "all topics" row), {@code advert} rows of
 * ADVERT_TYPE 2 (feed ads, ADVERT_NEW_PACKLIST/ADVERT_NEW_PACKINDEX), {@code banners} (LB_TYPE 1
 * channel banner by PACK_ID, 2 topic banner by SPECIAL_ID), {@code services} (SERVICE_REC 1),
 * {@code different} (TOPAD1, TOPAD2, MATRIX rows), {@code direct} (live rooms), {@code members}
 * (accounts with MEMBER_WL_CHECK 2), {@code searchHot}, {@code searchLog}, and for the article
 * page {@code newsComment} and {@code noLike} (see NewsActionApi).</p>
 *
 * <p>A news row is published when DELETE_ZT is "0", NEWS_SHOW_IS 1 and NEWS_CHECK "2". NEWS_PACK
 * lists its channels ("2,40": home and rolling line 1), NEWS_REGION_IDS/NEWS_AREA_IDS its city and
 * areas (empty = everywhere), SPECIAL_ID its topic.</p>
 */
public class NewsApi implements Area {

    /** The home channel; the app asks for it as pack_id 0. */
    static final String HOME_PACK = "2";
    /** The topic row that leads to the list of all topics. */
    static final int ALL_TOPICS = 200;
    /** Where a feed ad or topic row goes when its PACKINDEX is empty (0-based). */
    static final int DEFAULT_INSERT_AT = 3;
    /** How many of its news a topic row carries in SPECIAL_NEWS_LIST. */
    static final int TOPIC_ROW_NEWS = 5;

    private static final Pattern NEWS_PAGE = Pattern.compile("/wap/news/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Routes r) {
        r.api("Api_News_AppList", NewsApi::feed);
        r.api("Api_News_AppGetListAll", NewsApi::searchResults);
        r.api("Api_News_AppGetSpecialList", NewsApi::topicNews);
        r.api("Api_News_Info", NewsApi::info);
        r.api("Api_NewsSpecial_AppGetSpecialList", NewsApi::topics);
        r.api("Api_InfoLb_AppGetList", NewsApi::channelBanner);
        r.api("Api_InfoLb_AppGetListSp", NewsApi::topicBanner);
        r.api("Api_CoreService_AppGetRecList", NewsApi::recommendedServices);
        r.api("Api_TOPAD1", StartupApi.setting("TOPAD1"));
        r.api("Api_TOPAD2", StartupApi.setting("TOPAD2"));
        r.api("Api_Get_Matrix", NewsApi::matrix);
        r.api("Api_ZbDirect_AppGetDirect_Z", NewsApi::liveNow);
        r.api("Api_Member_AppGetMemberListWlFirst", NewsApi::recommendedAccounts);
        r.api("Api_CoreSearch_AppList", NewsApi::hotWords);
        r.api("Api_CoreSearch_AppMyList", NewsApi::myWords);
        r.api("Api_CoreSearch_Add", NewsApi::addWord);
        r.api("Api_CoreSearch_Delete", NewsApi::deleteWord);
        r.api("Api_CoreSearch_DeleteAll", NewsApi::deleteAllWords);
        r.prefix("/wap/news/", NewsApi::articlePage);
    }

    // ---------------------------------------------------------------- news rows

    /** The column of a stored row, or the template's default when the row doesn't give it. */
    static String col(Store s, JsonObject n, String column) {
        return n.has(column) ? Store.str(n, column) : Store.str(s.object("newsTemplate"), column);
    }

    static boolean published(Store s, JsonObject n) {
        return Store.live(n) && "1".equals(col(s, n, "NEWS_SHOW_IS")) && "2".equals(col(s, n, "NEWS_CHECK"));
    }

    /** The stored row with the template's defaults under it (a copy). */
    static JsonObject full(Store s, JsonObject n) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.object("newsTemplate").entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : n.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /** A row as the lists send it: defaults filled in, without the article body. */
    static JsonObject listRow(Store s, JsonObject n) {
        JsonObject o = full(s, n);
        o.remove("NEWS_CONTENT");
        return o;
    }

    /** The stored (live) news row of an id, published or not, or null. */
    static JsonObject news(Store s, int id) {
        JsonObject n = id <= 0 ? null : s.find("news", "NEWS_ID", id);
        return n != null && Store.live(n) ? n : null;
    }

    /** Whether a comma list ("2,40") holds the value. */
    static boolean listHas(String csv, String value) {
        for (String v : csv.split(",")) {
            if (v.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Pinned first (NEWS_TOP_ZT), then newest first. */
    static final Comparator<JsonObject> NEWEST = Comparator
            .comparingInt((JsonObject n) -> -Store.integer(n, "NEWS_TOP_ZT"))
            .thenComparingInt(n -> -Store.integer(n, "NEWS_FB_DATE"))
            .thenComparingInt(n -> -Store.integer(n, "NEWS_ID"));

    // ---------------------------------------------------------------- feeds

    /**
     * Api_News_AppList. Params: pack_id (0 = home, 40/41 rolling lines, 42 top list, 60/63
     * message-board follow-ups, else a channel), special_id (0 = any), search_name (part of the
     * title), news_region (city, 0 = any), news_region_area (area, 0 = any), rows, page, and
     * optionally member_id (leaves out what that member marked "not interested"). A channel's
     * own list also gets its feed ads and topic rows at their places.
     */
    static Reply feed(Request req) {
        Store s = req.store();
        String pack = req.param("pack_id");
        if ("0".equals(pack)) {
            pack = HOME_PACK;
        }
        int special = req.intParam("special_id", 0);
        String name = req.param("search_name");
        String region = req.param("news_region");
        String area = req.param("news_region_area");
        final String p = pack;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.rows("news")) {
            if (published(s, n)
                    && (p.isEmpty() || listHas(Store.str(n, "NEWS_PACK"), p))
                    && (special <= 0 || Store.integer(n, "SPECIAL_ID") == special)
                    && (name.isEmpty() || Store.str(n, "NEWS_TITLE").contains(name))
                    && inPlace(Store.str(n, "NEWS_REGION_IDS"), region)
                    && inPlace(Store.str(n, "NEWS_AREA_IDS"), area)) {
                rows.add(n);
            }
        }
        rows.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            out.add(listRow(s, n));
        }
        if (!p.isEmpty() && special <= 0 && name.isEmpty()) {
            insertTopicsAndAds(s, p, out);
        }
        return Reply.page(withoutNotInterested(s, req.param("member_id"), out), req);
    }

    /** Empty value list = everywhere; a filter of "" or "0" = anywhere. */
    private static boolean inPlace(String ids, String want) {
        return want.isEmpty() || "0".equals(want) || ids.trim().isEmpty() || listHas(ids, want);
    }

    private static void insertTopicsAndAds(Store s, String pack, List<JsonObject> out) {
        List<Object[]> inserts = new ArrayList<>();
        for (JsonObject t : s.rows("special")) {
            if (Store.live(t) && Store.integer(t, "SPECIAL_SHOW") == 1 && listHas(Store.str(t, "SPECIAL_PACKLIST"), pack)) {
                inserts.add(new Object[]{at(Store.str(t, "SPECIAL_PACKINDEX")), topicRow(s, t)});
            }
        }
        for (JsonObject a : s.rows("advert")) {
            if (Store.live(a) && Store.integer(a, "ADVERT_TYPE") == 2 && listHas(Store.str(a, "ADVERT_NEW_PACKLIST"), pack)
                    && Store.inWindow(Store.integer(a, "ADVERT_TIME_S"), Store.integer(a, "ADVERT_TIME_E"))) {
                inserts.add(new Object[]{at(Store.str(a, "ADVERT_NEW_PACKINDEX")), adRow(s, a)});
            }
        }
        inserts.sort(Comparator.comparingInt(i -> (Integer) i[0]));
        int shift = 0;
        for (Object[] i : inserts) {
            int pos = Math.min(out.size(), (Integer) i[0] + shift);
            out.add(pos, (JsonObject) i[1]);
            shift++;
        }
    }

    private static int at(String index) {
        try {
            return index.trim().isEmpty() ? DEFAULT_INSERT_AT : Math.max(0, Integer.parseInt(index.trim()));
        } catch (NumberFormatException e) {
            return DEFAULT_INSERT_AT;
        }
    }

    /** A topic as a feed row (NEWS_FROM 4) carrying its newest news in SPECIAL_NEWS_LIST. */
    static JsonObject topicRow(Store s, JsonObject t) {
        JsonObject o = listRow(s, new JsonObject());
        int id = Store.integer(t, "SPECIAL_ID");
        o.addProperty("NEWS_FROM", 4);
        o.addProperty("NEWS_TITLE", Store.str(t, "SPECIAL_NAME"));
        o.addProperty("NEWS_IMG", Store.str(t, "SPECIAL_PICTURE"));
        o.addProperty("NEWS_FB_DATE", Store.integer(t, "SPECIAL_DATE"));
        o.addProperty("SPECIAL_ID", id);
        o.addProperty("SPECIAL_NAME", Store.str(t, "SPECIAL_NAME"));
        o.addProperty("SPECIAL_PICTURE", Store.str(t, "SPECIAL_PICTURE"));
        o.addProperty("SPECIAL_URL", Store.str(t, "SPECIAL_ADDRESS_S"));
        JsonArray list = new JsonArray();
        for (JsonObject n : newsOfTopic(s, id)) {
            if (list.size() == TOPIC_ROW_NEWS) {
                break;
            }
            JsonObject item = listRow(s, n);
            item.remove("SPECIAL_NEWS_LIST");
            list.add(item);
        }
        o.add("SPECIAL_NEWS_LIST", list);
        return o;
    }

    /** A feed ad (advert of ADVERT_TYPE 2) as a feed row (NEWS_FROM 7). */
    static JsonObject adRow(Store s, JsonObject a) {
        JsonObject o = listRow(s, new JsonObject());
        String url = Store.str(a, "ADVERT_WEB_URL");
        o.addProperty("NEWS_FROM", 7);
        o.addProperty("NEWS_TITLE", Store.str(a, "ADVERT_TITLE"));
        o.addProperty("NEWS_IMG", Store.str(a, "ADVERT_IMG_URL"));
        o.addProperty("NEWS_ADDRESS_S", url);
        o.addProperty("ADVERT_ID", Store.integer(a, "ADVERT_ID"));
        o.addProperty("ADVERT_IS", Store.str(a, "ADVERT_IS").isEmpty() ? "0" : Store.str(a, "ADVERT_IS"));
        o.addProperty("ADVERT_NEWS_URL", url);
        o.addProperty("ADVERT_NEWS_PICTURE", Store.str(a, "ADVERT_IMG_URL"));
        return o;
    }

    /** Leaves out the news and ads the member marked "not interested" (no member: all). */
    static List<JsonObject> withoutNotInterested(Store s, String memberId, List<JsonObject> rows) {
        if (memberId.isEmpty() || "0".equals(memberId)) {
            return rows;
        }
        List<String> news = new ArrayList<>();
        List<String> ads = new ArrayList<>();
        for (JsonObject l : s.rows(NewsActionApi.NO_LIKE)) {
            if (memberId.equals(Store.str(l, "MEMBER_ID"))) {
                if (Store.integer(l, "ADVERT_ID") > 0) {
                    ads.add(Store.str(l, "ADVERT_ID"));
                } else {
                    news.add(Store.str(l, "NEWS_ID"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            boolean ad = Store.integer(r, "NEWS_FROM") == 7;
            if (ad ? !ads.contains(Store.str(r, "ADVERT_ID")) : !news.contains(Store.str(r, "NEWS_ID"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Api_News_AppGetListAll. Params: search_name (part of title or summary), rows, page. */
    static Reply searchResults(Request req) {
        Store s = req.store();
        String name = req.param("search_name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.rows("news")) {
            if (published(s, n) && (name.isEmpty() || Store.str(n, "NEWS_TITLE").contains(name)
                    || Store.str(n, "NEWS_SUMMARY").contains(name))) {
                rows.add(n);
            }
        }
        rows.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            out.add(listRow(s, n));
        }
        return Reply.page(out, req);
    }

    /** Api_News_Info. Params: news_id. Raw body {code, msg, data = the article}; counts a view. */
    static Reply info(Request req) {
        Store s = req.store();
        JsonObject n = news(s, req.intParam("news_id", 0));
        if (n == null || !published(s, n)) {
            return Reply.fail("新闻不存在");
        }
        n.addProperty("NEWS_VIEW", Store.integer(n, "NEWS_VIEW") + 1);
        return Reply.ok(full(s, n));
    }

    // ---------------------------------------------------------------- topics

    /** The published news of a topic, newest first; topic 200 = the news of every topic. */
    static List<JsonObject> newsOfTopic(Store s, int special) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.rows("news")) {
            int sid = Store.integer(n, "SPECIAL_ID");
            if (published(s, n) && Store.integer(n, "NEWS_FROM") != 4
                    && (special == ALL_TOPICS ? sid > 0 : sid == special)) {
                rows.add(n);
            }
        }
        rows.sort(NEWEST);
        return rows;
    }

    /** Api_News_AppGetSpecialList. Params: special_id, rows, page. */
    static Reply topicNews(Request req) {
        Store s = req.store();
        int special = req.intParam("special_id", 0);
        if (special <= 0 || s.find("special", "SPECIAL_ID", special) == null) {
            return Reply.fail("专题不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newsOfTopic(s, special)) {
            out.add(listRow(s, n));
        }
        return Reply.page(out, req);
    }

    /** Api_NewsSpecial_AppGetSpecialList. Params: rows, page. Shown topics by SPECIAL_ORDER. */
    static Reply topics(Request req) {
        List<JsonObject> rows = req.store().where("special", t -> Store.live(t)
                && Store.integer(t, "SPECIAL_SHOW") == 1 && Store.integer(t, "SPECIAL_ID") != ALL_TOPICS);
        rows.sort(Comparator.comparingInt((JsonObject t) -> Store.integer(t, "SPECIAL_ORDER"))
                .thenComparingInt(t -> -Store.integer(t, "SPECIAL_DATE")));
        return Reply.page(rows, req);
    }

    // ---------------------------------------------------------------- banners, services, strips

    /** Api_InfoLb_AppGetList. Params: pack_id. The channel's banners (LB_TYPE 1) by LB_ORDER. */
    static Reply channelBanner(Request req) {
        String pack = req.param("pack_id");
        return Reply.list(Store.sortedBy(req.store().where("banners", b -> Store.live(b)
                && Store.integer(b, "LB_TYPE") == 1 && pack.equals(Store.str(b, "PACK_ID"))), "LB_ORDER"));
    }

    /** Api_InfoLb_AppGetListSp. Params: special_id. The topic's banners (LB_TYPE 2) by LB_ORDER. */
    static Reply topicBanner(Request req) {
        String special = req.param("special_id");
        return Reply.list(Store.sortedBy(req.store().where("banners", b -> Store.live(b)
                && Store.integer(b, "LB_TYPE") == 2 && special.equals(Store.str(b, "SPECIAL_ID"))), "LB_ORDER"));
    }

    /** Api_CoreService_AppGetRecList. The recommended services (SERVICE_REC 1) by SERVICE_ORDER. */
    static Reply recommendedServices(Request req) {
        return Reply.list(Store.sortedBy(req.store().where("services", v -> Store.live(v)
                && Store.integer(v, "SERVICE_REC") == 1), "SERVICE_ORDER"));
    }

    /** Api_Get_Matrix. The media matrix: the settings rows MATRIX shown (DIFFERENT_DEFAULT "1"). */
    static Reply matrix(Request req) {
        return Reply.list(Store.sortedBy(req.store().where("different", d -> Store.live(d)
                && "MATRIX".equals(Store.str(d, "DIFFERENT_XM")) && "1".equals(Store.str(d, "DIFFERENT_DEFAULT"))),
                "DIFFERENT_ID"));
    }

    /**
     * Api_ZbDirect_AppGetDirect_Z. Params: rows, page. The rooms live now: shown (DIRECT_SHOW, where given, 1),
     * started (DIRECT_DATE_S in the past) and not ended (DIRECT_DATE_E in the future or 0), by
     * DIRECT_ORDER.
     */
    static Reply liveNow(Request req) {
        int now = Store.now();
        List<JsonObject> rows = req.store().where("direct", d -> Store.live(d)
                && (!d.has("DIRECT_SHOW") || Store.integer(d, "DIRECT_SHOW") == 1)
                && Store.integer(d, "DIRECT_DATE_S") > 0 && Store.integer(d, "DIRECT_DATE_S") <= now
                && (Store.integer(d, "DIRECT_DATE_E") == 0 || now <= Store.integer(d, "DIRECT_DATE_E")));
        return Reply.page(Store.sortedBy(rows, "DIRECT_ORDER"), req);
    }

    /**
     * Api_Member_AppGetMemberListWlFirst. Params: rows, page. The certified media accounts
     * (MEMBER_WL_CHECK 2, MEMBER_ID_WL set), most points first, as profiles.
     */
    static Reply recommendedAccounts(Request req) {
        Store s = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.rows(Members.TABLE)) {
            if (Members.active(m) && Store.integer(m, "MEMBER_WL_CHECK") == 2 && Store.integer(m, "MEMBER_ID_WL") > 0) {
                rows.add(Members.profile(s, m));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject m) -> -Store.integer(m, "MEMBER_INTEGRAL"))
                .thenComparingInt(m -> Store.integer(m, "MEMBER_ID_WL")));
        return Reply.page(rows, req);
    }

    // ---------------------------------------------------------------- search

    /** Api_CoreSearch_AppList. Hot words, pinned (SEARCH_REC_TOP 1) first, then SEARCH_REC_ORDER. */
    static Reply hotWords(Request req) {
        List<JsonObject> rows = req.store().where("searchHot", Store::live);
        rows.sort(Comparator.comparingInt((JsonObject h) -> -Store.integer(h, "SEARCH_REC_TOP"))
                .thenComparingInt(h -> Store.integer(h, "SEARCH_REC_ORDER")));
        return Reply.list(rows);
    }

    private static List<JsonObject> words(Store s, String memberId) {
        List<JsonObject> rows = s.where("searchLog", w -> Store.live(w) && memberId.equals(Store.str(w, "MEMBER_ID")));
        rows.sort(Comparator.comparingInt((JsonObject w) -> -Store.integer(w, "SEARCH_DATE"))
                .thenComparingInt(w -> -Store.integer(w, "SEARCH_ID")));
        return rows;
    }

    /** Api_CoreSearch_AppMyList. Params: member_id, rows, page. The member's words, newest first. */
    static Reply myWords(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("member_id", 0));
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.page(words(s, Store.str(m, "MEMBER_ID")), req);
    }

    /**
     * Api_CoreSearch_Add. Params: MEMBER_ID, SEARCH_WORD. A word searched again moves to the top
     * instead of being stored twice. Data: the member's history.
     */
    static Reply addWord(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String word = req.param("SEARCH_WORD");
        if (word.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        String memberId = Store.str(m, "MEMBER_ID");
        for (JsonObject w : words(s, memberId)) {
            if (word.equals(Store.str(w, "SEARCH_WORD"))) {
                s.remove("searchLog", w);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("SEARCH_ID", s.nextId("searchLog", "SEARCH_ID"));
        row.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        row.addProperty("SEARCH_WORD", word);
        row.addProperty("SEARCH_DATE", Store.now());
        row.addProperty("DELETE_ZT", "0");
        s.insert("searchLog", row);
        return Reply.list(words(s, memberId));
    }

    /** Api_CoreSearch_Delete. Params: member_id, search_word. Data: the rest of the history. */
    static Reply deleteWord(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("member_id", 0));
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String memberId = Store.str(m, "MEMBER_ID");
        String word = req.param("search_word");
        boolean found = false;
        for (JsonObject w : words(s, memberId)) {
            if (word.equals(Store.str(w, "SEARCH_WORD"))) {
                s.remove("searchLog", w);
                found = true;
            }
        }
        return found ? Reply.list(words(s, memberId)) : Reply.fail("搜索记录不存在");
    }

    /** Api_CoreSearch_DeleteAll. Params: member_id. Data: the (empty) history. */
    static Reply deleteAllWords(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("member_id", 0));
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String memberId = Store.str(m, "MEMBER_ID");
        for (JsonObject w : words(s, memberId)) {
            s.remove("searchLog", w);
        }
        return Reply.list(words(s, memberId));
    }

    // ---------------------------------------------------------------- the H5 article page

    /**
     * {@code /wap/news/<id>.html}: the stored article as the detail screens show it (WebNewsActivity,
     * WebViedoActivity, WebShortViedoActivity, WebActivity for photo sets): title (also the page
     * title the app puts in its bar), source, date and views, the picture(s), video or photo set
     * by NEWS_FROM, the text, the likes, and the comments under {@code id="pinglun"} with the
     * {@code pltz()} function the app's comment icon calls. Each load counts a view.
     */
    static Reply articlePage(Request req) {
        Store s = req.store();
        Matcher mt = NEWS_PAGE.matcher(req.path());
        JsonObject stored = mt.matches() ? news(s, Integer.parseInt(mt.group(1))) : null;
        if (stored == null || !published(s, stored)) {
            return Reply.notFound();
        }
        stored.addProperty("NEWS_VIEW", Store.integer(stored, "NEWS_VIEW") + 1);
        JsonObject n = full(s, stored);
        int from = Store.integer(n, "NEWS_FROM");
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"meta\">").append(Reply.escape(Store.str(n, "NEWS_SOURCE")))
                .append(" · ").append(date(Store.integer(n, "NEWS_FB_DATE")))
                .append(" · ").append(Store.integer(n, "NEWS_VIEW")).append("阅</p>\n");
        List<String> imgs = new ArrayList<>();
        for (String i : Store.str(n, "NEWS_IMG").split(",")) {
            if (!i.trim().isEmpty()) {
                imgs.add(i.trim());
            }
        }
        String video = Store.str(n, "NEWS_VIDEO_URL");
        if ((from == 8 || from == 9) && !video.isEmpty()) {
            b.append("<video src=\"").append(Reply.escape(video)).append("\" controls playsinline")
                    .append(imgs.isEmpty() ? "" : " poster=\"" + Reply.escape(imgs.get(0)) + "\"")
                    .append(" style=\"width:100%\"></video>\n");
        } else if (from == 10 || from == 3) {
            for (String i : imgs) {
                b.append("<p><img src=\"").append(Reply.escape(i)).append("\"></p>\n");
            }
        } else if (!imgs.isEmpty() && !Store.str(n, "NEWS_CONTENT").contains("<img")) {
            b.append("<p><img src=\"").append(Reply.escape(imgs.get(0))).append("\"></p>\n");
        }
        String content = Store.str(n, "NEWS_CONTENT");
        b.append("<div class=\"content\">")
                .append(content.isEmpty() ? "<p>" + Reply.escape(Store.str(n, "NEWS_SUMMARY")) + "</p>" : content)
                .append("</div>\n");
        b.append("<p class=\"support\">").append(Store.integer(n, "NEWS_SUPPORT")).append("人点赞</p>\n");
        b.append("<div id=\"pinglun\"><h2>评论</h2>\n");
        if (Store.integer(n, "NEWS_COMMENT_IS") != 0) {
            b.append("<p>评论已关闭</p>\n");
        } else {
            List<JsonObject> comments = NewsActionApi.comments(s, Store.integer(n, "NEWS_ID"));
            if (comments.isEmpty()) {
                b.append("<p>暂无评论</p>\n");
            }
            for (JsonObject c : comments) {
                JsonObject m = Members.byId(s, Store.integer(c, "MEMBER_ID"));
                b.append("<div class=\"comment\"><b>")
                        .append(Reply.escape(m == null ? "用户" : Store.str(m, "MEMBER_NICKNAME")))
                        .append("</b> <span>").append(date(Store.integer(c, "COMMENT_DATE"))).append("</span><p>")
                        .append(Reply.escape(Store.str(c, "COMMENT_NR"))).append("</p></div>\n");
            }
        }
        b.append("</div>\n<script>function pltz(){var e=document.getElementById('pinglun');"
                + "if(e){e.scrollIntoView();}}</script>");
        return Reply.htmlPage(Store.str(n, "NEWS_TITLE"), b.toString());
    }

    static String date(int unix) {
        return unix <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(unix * 1000L));
    }
}
