package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The live rooms (MenuVideoLiveItemFragment, LiveInfoActivity and its dialogs, the reporters'
 * LiveReportAdd… / LiveReportModify… screens, RedPocketDialog): the room lists, a room's info,
 * comments, likes, reports and their likes, the room's shop and its red packets (binding WeChat
 * for them, Api_Member_BindingWx, is PersonApi's; the rooms live now, Api_ZbDirect_AppGetDirect_Z,
 * NewsApi's). Changes to a room's goods, red packets and reports are pushed to the connected
 * apps through {@link VideoLiveSocket} (zt 1001, 1002, 1003).
 *
 * <p>Tables: {@code direct} (rooms, shared with NewsApi; DIRECT_DATE_S/E decide upcoming / live /
 * replay, DIRECT_ORDER_T &gt; 0 pins a room, DIRECT_SHOW 0 hides one), {@code directComments},
 * {@code directSupports} (likes; MEMBER_ID 0 = a like from the room's anonymous like button,
 * which may be given again and again), {@code directReports} (REPORT_TYPE 0/3 text, 1 pictures,
 * 2 video), {@code reportSupports}, {@code commoditiesZb} (the room's goods, COMMODITY_ZT "1" = on
 * sale), {@code redPackets} (one row per red-packet round: pool REDPACKET_AMOUNT shared by
 * REDPACKET_COUNT grabs) and {@code redPacketGrabs}.</p>
 *
 * <p>The backend's own management side (no app screen does it) is reachable as plain form posts
 * under {@code /admin/live/…}: {@code commodity/add}, {@code commodity/delete} and
 * {@code redpacket/send}; they change the tables and push the notice like the real backend's
 * management pages would.</p>
 */
public class VideoLiveApi implements Area {

    static final String DIRECTS = "direct";
    static final String COMMENTS = "directComments";
    static final String SUPPORTS = "directSupports";
    static final String REPORTS = "directReports";
    static final String REPORT_SUPPORTS = "reportSupports";
    static final String GOODS = "commoditiesZb";
    static final String PACKETS = "redPackets";
    static final String GRABS = "redPacketGrabs";

    @Override
    public void register(Routes r) {
        datesFromNow(r.store());
        // upcoming soonest first, pinned by DIRECT_ORDER_T, replays latest first; the rooms live
        // now (Api_ZbDirect_AppGetDirect_Z) are NewsApi's, from the same table, for the home page too
        r.api("Api_ZbDirect_AppGetDirect_Y", req -> rooms(req, VideoLiveApi::upcoming, by("DIRECT_DATE_S", false)));
        r.api("Api_ZbDirect_AppGetDirect_T", req -> rooms(req, d -> Store.integer(d, "DIRECT_ORDER_T") > 0,
                by("DIRECT_ORDER_T", false)));
        r.api("Api_ZbDirect_AppGetDirect_W", req -> rooms(req, VideoLiveApi::over, by("DIRECT_DATE_E", true)));
        r.api("Api_ZbDirect_Info", VideoLiveApi::info);
        r.api("Api_DirectComment_AppList", VideoLiveApi::comments);
        r.api("Api_DirectComment_Add", VideoLiveApi::addComment);
        r.api("Api_DirectSupport_Info", VideoLiveApi::liked);
        r.api("Api_DirectSupport_Add", VideoLiveApi::like);
        r.api("Api_DirectSupport_AppList", VideoLiveApi::likes);
        r.api("Api_DirectReport_AppList", VideoLiveApi::reports);
        r.api("Api_DirectReport_Add", VideoLiveApi::addReport);
        r.api("Api_DirectReport_Modify", VideoLiveApi::modifyReport);
        r.api("Api_DirectReport_Delete", VideoLiveApi::deleteReport);
        r.api("Api_ReportSupport_Add", VideoLiveApi::likeReport);
        r.api("Api_BusinessCommodityZb_AppList", VideoLiveApi::goods);
        r.api("Api_redPacket_Open", VideoLiveApi::openRedPacket);
        r.path("/wap/commodity.html", VideoLiveApi::goodsPage);
        r.prefix("/wap/live/", VideoLiveApi::roomPage);
        r.path("/admin/live/commodity/add", VideoLiveApi::adminAddGoods);
        r.path("/admin/live/commodity/delete", VideoLiveApi::adminDeleteGoods);
        r.path("/admin/live/redpacket/send", VideoLiveApi::adminSendRedPacket);
    }

    /**
     * The data file gives the rooms' times as seconds from the server's start
     * (DIRECT_START_FROM_NOW, DIRECT_END_FROM_NOW); they become DIRECT_DATE_S / DIRECT_DATE_E.
     */
    static void datesFromNow(Store s) {
        int now = Store.now();
        for (JsonObject d : s.rows(DIRECTS)) {
            if (d.has("DIRECT_START_FROM_NOW")) {
                d.addProperty("DIRECT_DATE_S", now + Store.integer(d, "DIRECT_START_FROM_NOW"));
                d.remove("DIRECT_START_FROM_NOW");
            }
            if (d.has("DIRECT_END_FROM_NOW")) {
                d.addProperty("DIRECT_DATE_E", now + Store.integer(d, "DIRECT_END_FROM_NOW"));
                d.remove("DIRECT_END_FROM_NOW");
            }
        }
    }

    // ---------------------------------------------------------------- rooms

    /** Not deleted and not hidden (DIRECT_SHOW, where given, 1). */
    static boolean shown(JsonObject d) {
        return Store.live(d) && (!d.has("DIRECT_SHOW") || Store.integer(d, "DIRECT_SHOW") == 1);
    }

    static boolean upcoming(JsonObject d) {
        return Store.integer(d, "DIRECT_DATE_S") > Store.now();
    }

    static boolean over(JsonObject d) {
        int end = Store.integer(d, "DIRECT_DATE_E");
        return end > 0 && end < Store.now();
    }

    /**
     * Params: rows, page. The rooms the test accepts in the given order, each row with its like,
     * comment, report and goods counts.
     */
    static Reply rooms(Request req, Predicate<JsonObject> which, Comparator<JsonObject> order) {
        Store s = req.store();
        List<JsonObject> rows = s.where(DIRECTS, d -> shown(d) && which.test(d));
        rows.sort(order.thenComparingInt(d -> Store.integer(d, "DIRECT_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) {
            out.add(withCounts(s, d));
        }
        return Reply.page(out, req);
    }

    private static Comparator<JsonObject> by(String column, boolean descending) {
        return Comparator.comparingInt(d -> descending ? -Store.integer(d, column) : Store.integer(d, column));
    }

    static JsonObject withCounts(Store s, JsonObject d) {
        int id = Store.integer(d, "DIRECT_ID");
        JsonObject o = Store.copy(d);
        o.addProperty("SUPPORT_TOTAL_NUM", s.where(SUPPORTS, x -> Store.live(x) && Store.integer(x, "DIRECT_ID") == id).size());
        o.addProperty("COMMENT_TOTAL_NUM", s.where(COMMENTS, x -> Store.live(x) && Store.integer(x, "DIRECT_ID") == id).size());
        o.addProperty("REPORT_TOTAL_NUM", s.where(REPORTS, x -> Store.live(x) && Store.integer(x, "DIRECT_ID") == id).size());
        o.addProperty("COMMODITY_NUM", s.where(GOODS, x -> onSale(x) && Store.integer(x, "DIRECT_ID") == id).size());
        return o;
    }

    static JsonObject room(Store s, String id) {
        JsonObject d = id.isEmpty() ? null : s.find(DIRECTS, "DIRECT_ID", id);
        return d != null && Store.live(d) ? d : null;
    }

    /** Params: direct_id. The room with its counts; each call counts one more viewer. */
    static Reply info(Request req) {
        JsonObject d = room(req.store(), req.param("direct_id"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        VideoLiveSocket.ensureStarted();
        d.addProperty("DIRECT_VIEW", Store.integer(d, "DIRECT_VIEW") + 1);
        return Reply.ok(withCounts(req.store(), d));
    }

    /** {@code /wap/live/<id>.html}: a room's H5 page (for rooms opened as web pages). */
    static Reply roomPage(Request req) {
        String p = req.path().replaceAll("(?i)^/wap/live/(\\d+)\\.html$", "$1");
        JsonObject d = p.matches("\\d+") ? room(req.store(), p) : null;
        if (d == null) {
            return Reply.notFound();
        }
        return Reply.htmlPage(Store.str(d, "DIRECT_NAME"),
                "<img src=\"" + Reply.escape(Store.str(d, "DIRECT_PICTURE")) + "\">\n<p>"
                        + Reply.escape(Store.str(d, "DIRECT_CONTENT")) + "</p>");
    }

    // ---------------------------------------------------------------- comments and likes

    private static JsonObject withMember(Store s, JsonObject row) {
        JsonObject o = Store.copy(row);
        JsonObject m = Members.byId(s, Store.integer(row, "MEMBER_ID"));
        o.addProperty("MEMBER_NICKNAME", m == null ? "游客" : Store.str(m, "MEMBER_NICKNAME"));
        o.addProperty("MEMBER_NAME", m == null ? "" : Store.str(m, "MEMBER_NAME"));
        o.addProperty("MEMBER_TX", m == null ? "" : Store.str(m, "MEMBER_TX"));
        o.addProperty("MEMBER_TEL", "");
        return o;
    }

    private static List<JsonObject> ofRoom(Store s, String table, String directId) {
        return s.where(table, x -> Store.live(x) && directId.equals(Store.str(x, "DIRECT_ID")));
    }

    /** Params: direct_id, rows, page. Newest first, with the writer's nickname and avatar. */
    static Reply comments(Request req) {
        Store s = req.store();
        List<JsonObject> rows = ofRoom(s, COMMENTS, req.param("direct_id"));
        rows.sort(Comparator.comparingInt((JsonObject c) -> -Store.integer(c, "COMMENT_DATE"))
                .thenComparingInt(c -> -Store.integer(c, "COMMENT_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            out.add(withMember(s, c));
        }
        return Reply.page(out, req);
    }

    /**
     * Params: DIRECT_ID, MEMBER_ID, COMMENT_NR. Refused (code 2000) for an unknown member, one
     * without real-name certification, a room that is gone or closed for comments, and an empty
     * comment.
     */
    static Reply addComment(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        if (!Members.active(m)) {
            return Reply.fail("请登录后再操作");
        }
        if (Store.integer(m, "MEMBER_SFZ_CHECK") != 2) {
            return Reply.fail("根据相关法律，您的账号没有进行实名认证，无法发布评论");
        }
        JsonObject d = room(s, req.param("DIRECT_ID"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        if (Store.integer(d, "DIRECT_COMMENT_IS") != 0) {
            return Reply.fail("评论已关闭");
        }
        String text = req.param("COMMENT_NR");
        if (text.isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("COMMENT_ID", s.nextId(COMMENTS, "COMMENT_ID"));
        c.addProperty("DIRECT_ID", Store.integer(d, "DIRECT_ID"));
        c.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        c.addProperty("COMMENT_NR", text);
        c.addProperty("COMMENT_DATE", Store.now());
        c.addProperty("COMMENT_CHECK", "1");
        c.addProperty("DELETE_ZT", "0");
        s.insert(COMMENTS, c);
        return Reply.ok(VideoApi.done());
    }

    private static JsonObject likeOf(Store s, String directId, int member) {
        for (JsonObject x : ofRoom(s, SUPPORTS, directId)) {
            if (Store.integer(x, "MEMBER_ID") == member) {
                return x;
            }
        }
        return null;
    }

    /** Params: member_id, direct_id. nowType = that member likes the room (never for member 0). */
    static Reply liked(Request req) {
        int member = req.intParam("member_id", 0);
        boolean likes = member > 0 && likeOf(req.store(), req.param("direct_id"), member) != null;
        return Reply.ok(Reply.flag("nowType", likes));
    }

    /**
     * Params: MEMBER_ID, DIRECT_ID. A member's like toggles (nowType = likes now); MEMBER_ID 0
     * (the room's like button) adds one more like each time (nowType true).
     */
    static Reply like(Request req) {
        Store s = req.store();
        JsonObject d = room(s, req.param("DIRECT_ID"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        int member = req.intParam("MEMBER_ID", 0);
        if (member > 0 && !Members.active(Members.byId(s, member))) {
            return Reply.fail("用户不存在");
        }
        String directId = Store.str(d, "DIRECT_ID");
        JsonObject have = member > 0 ? likeOf(s, directId, member) : null;
        if (have != null) {
            s.remove(SUPPORTS, have);
            return Reply.ok(Reply.flag("nowType", false));
        }
        JsonObject x = new JsonObject();
        x.addProperty("SUPPORT_ID", s.nextId(SUPPORTS, "SUPPORT_ID"));
        x.addProperty("DIRECT_ID", Store.integer(d, "DIRECT_ID"));
        x.addProperty("MEMBER_ID", member);
        x.addProperty("SUPPORT_DATE", Store.now());
        x.addProperty("DELETE_ZT", "0");
        s.insert(SUPPORTS, x);
        return Reply.ok(Reply.flag("nowType", true));
    }

    /** Params: direct_id, rows, page. The room's likes, newest first, with the nicknames ("游客" for anonymous ones). */
    static Reply likes(Request req) {
        Store s = req.store();
        List<JsonObject> rows = ofRoom(s, SUPPORTS, req.param("direct_id"));
        rows.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, "SUPPORT_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = withMember(s, x);
            o.addProperty("DIRECT_NAME", Store.str(room(s, Store.str(x, "DIRECT_ID")) == null ? new JsonObject()
                    : room(s, Store.str(x, "DIRECT_ID")), "DIRECT_NAME"));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    // ---------------------------------------------------------------- reports

    /**
     * Params: direct_id, rows, page, order_type (asc / desc by publishing time; pinned ones
     * first), member_id (for SUPPORT_IS, "1" = that member liked the report).
     */
    static Reply reports(Request req) {
        Store s = req.store();
        String directId = req.param("direct_id");
        JsonObject d = room(s, directId);
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        boolean asc = "asc".equalsIgnoreCase(req.param("order_type"));
        int member = req.intParam("member_id", -1);
        List<JsonObject> rows = ofRoom(s, REPORTS, directId);
        Comparator<JsonObject> byTime = Comparator.comparingInt((JsonObject x) -> Store.integer(x, "REPORT_FB_DATE"))
                .thenComparingInt(x -> Store.integer(x, "REPORT_ID"));
        rows.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, "REPORT_TOP_ZT"))
                .thenComparing(asc ? byTime : byTime.reversed()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = withMember(s, x);
            String reportId = Store.str(x, "REPORT_ID");
            List<JsonObject> likes = s.where(REPORT_SUPPORTS, y -> Store.live(y) && reportId.equals(Store.str(y, "REPORT_ID")));
            boolean mine = false;
            for (JsonObject y : likes) {
                mine |= member > 0 && Store.integer(y, "MEMBER_ID") == member;
            }
            o.addProperty("SUPPORT_TOTAL_NUM", likes.size());
            o.addProperty("SUPPORT_IS", mine ? "1" : "0");
            o.addProperty("DIRECT_NAME", Store.str(d, "DIRECT_NAME"));
            o.addProperty("ORDER_TYPE", asc ? "asc" : "desc");
            out.add(o);
        }
        return Reply.page(out, req);
    }

    private static JsonObject reporter(Store s, Request req) {
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        return Members.active(m) && Store.integer(m, "MEMBER_REPORTER_CHECK") == 2 ? m : null;
    }

    /** The report's text, pictures and video must fit its type: pictures for 1, a video for 2, text for the others. */
    private static String invalid(int type, String content, String img, String video) {
        if (type == 1 && img.isEmpty()) {
            return "请选择图片";
        }
        if (type == 2 && video.isEmpty()) {
            return "请先上传视频";
        }
        if (type != 1 && type != 2 && content.isEmpty()) {
            return "请输入内容";
        }
        return null;
    }

    /**
     * Params: MEMBER_ID (a certified reporter), DIRECT_ID, REPORT_TYPE, REPORT_CONTENT,
     * REPORT_SOURCE, REPORT_IMG (uploaded pictures, comma list; the cover for a video),
     * REPORT_VIDEO_ADDRESS. Shown at once; the apps in the room are told to reload (zt 1003).
     */
    static Reply addReport(Request req) {
        Store s = req.store();
        JsonObject m = reporter(s, req);
        if (m == null) {
            return Reply.fail("您还不是认证记者，无法发布报道");
        }
        JsonObject d = room(s, req.param("DIRECT_ID"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        int type = req.intParam("REPORT_TYPE", 0);
        String error = invalid(type, req.param("REPORT_CONTENT"), req.param("REPORT_IMG"), req.param("REPORT_VIDEO_ADDRESS"));
        if (error != null) {
            return Reply.fail(error);
        }
        int now = Store.now();
        JsonObject x = new JsonObject();
        x.addProperty("REPORT_ID", s.nextId(REPORTS, "REPORT_ID"));
        x.addProperty("DIRECT_ID", Store.integer(d, "DIRECT_ID"));
        x.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        x.addProperty("REPORT_TYPE", type);
        x.addProperty("REPORT_SOURCE", req.param("REPORT_SOURCE"));
        x.addProperty("REPORT_CONTENT", req.param("REPORT_CONTENT"));
        x.addProperty("REPORT_IMG", req.param("REPORT_IMG"));
        x.addProperty("REPORT_VIDEO_ADDRESS", req.param("REPORT_VIDEO_ADDRESS"));
        x.addProperty("REPORT_FB_DATE", now);
        x.addProperty("REPORT_XG_DATE", now);
        x.addProperty("REPORT_ORDER", 0);
        x.addProperty("REPORT_TOP_ZT", 0);
        x.addProperty("REPORT_CHECK", "1");
        x.addProperty("DELETE_ZT", "0");
        s.insert(REPORTS, x);
        VideoLiveSocket.broadcast("1003", Store.str(d, "DIRECT_ID"));
        return Reply.ok(VideoApi.done());
    }

    /**
     * Params: REPORT_ID and the fields to change (REPORT_TYPE, REPORT_CONTENT, REPORT_SOURCE,
     * REPORT_IMG, REPORT_VIDEO_ADDRESS; absent ones stay). The room is told to reload (zt 1003).
     */
    static Reply modifyReport(Request req) {
        Store s = req.store();
        JsonObject x = s.find(REPORTS, "REPORT_ID", req.param("REPORT_ID"));
        if (x == null || !Store.live(x)) {
            return Reply.fail("报道不存在或已删除");
        }
        int type = req.has("REPORT_TYPE") ? req.intParam("REPORT_TYPE", 0) : Store.integer(x, "REPORT_TYPE");
        String content = req.has("REPORT_CONTENT") ? req.param("REPORT_CONTENT") : Store.str(x, "REPORT_CONTENT");
        String img = req.has("REPORT_IMG") ? req.param("REPORT_IMG") : Store.str(x, "REPORT_IMG");
        String video = req.has("REPORT_VIDEO_ADDRESS") ? req.param("REPORT_VIDEO_ADDRESS") : Store.str(x, "REPORT_VIDEO_ADDRESS");
        String error = invalid(type, content, img, video);
        if (error != null) {
            return Reply.fail(error);
        }
        x.addProperty("REPORT_TYPE", type);
        x.addProperty("REPORT_CONTENT", content);
        x.addProperty("REPORT_IMG", img);
        x.addProperty("REPORT_VIDEO_ADDRESS", video);
        if (req.has("REPORT_SOURCE")) {
            x.addProperty("REPORT_SOURCE", req.param("REPORT_SOURCE"));
        }
        x.addProperty("REPORT_XG_DATE", Store.now());
        VideoLiveSocket.broadcast("1003", Store.str(x, "DIRECT_ID"));
        return Reply.ok(VideoApi.done());
    }

    /** Params: report_id. Marks it deleted; the room is told to reload (zt 1003). */
    static Reply deleteReport(Request req) {
        JsonObject x = req.store().find(REPORTS, "REPORT_ID", req.param("report_id"));
        if (x == null || !Store.live(x)) {
            return Reply.fail("报道不存在或已删除");
        }
        x.addProperty("DELETE_ZT", "1");
        x.addProperty("DELETE_TIME", Store.now());
        VideoLiveSocket.broadcast("1003", Store.str(x, "DIRECT_ID"));
        return Reply.ok(VideoApi.done());
    }

    /** Params: MEMBER_ID, REPORT_ID. Toggles the member's like of the report; nowType = likes now. */
    static Reply likeReport(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        if (!Members.active(m)) {
            return Reply.fail("请登录后再操作");
        }
        JsonObject x = s.find(REPORTS, "REPORT_ID", req.param("REPORT_ID"));
        if (x == null || !Store.live(x)) {
            return Reply.fail("报道不存在或已删除");
        }
        String reportId = Store.str(x, "REPORT_ID");
        int member = Store.integer(m, "MEMBER_ID");
        for (JsonObject y : s.where(REPORT_SUPPORTS, y -> reportId.equals(Store.str(y, "REPORT_ID"))
                && Store.integer(y, "MEMBER_ID") == member)) {
            s.remove(REPORT_SUPPORTS, y);
            return Reply.ok(Reply.flag("nowType", false));
        }
        JsonObject y = new JsonObject();
        y.addProperty("SUPPORT_ID", s.nextId(REPORT_SUPPORTS, "SUPPORT_ID"));
        y.addProperty("REPORT_ID", Store.integer(x, "REPORT_ID"));
        y.addProperty("MEMBER_ID", member);
        y.addProperty("SUPPORT_DATE", Store.now());
        y.addProperty("DELETE_ZT", "0");
        s.insert(REPORT_SUPPORTS, y);
        return Reply.ok(Reply.flag("nowType", true));
    }

    // ---------------------------------------------------------------- the room's shop

    static boolean onSale(JsonObject g) {
        return Store.live(g) && "1".equals(Store.str(g, "COMMODITY_ZT"));
    }

    /** Params: direct_id, rows, page. The room's goods on sale by COMMODITY_ORDER, each with its H5 page. */
    static Reply goods(Request req) {
        Store s = req.store();
        String directId = req.param("direct_id");
        JsonObject d = room(s, directId);
        List<JsonObject> rows = Store.sortedBy(s.where(GOODS, g -> onSale(g) && directId.equals(Store.str(g, "DIRECT_ID"))),
                "COMMODITY_ORDER");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows) {
            JsonObject o = Store.copy(g);
            o.addProperty("DIRECT_NAME", d == null ? "" : Store.str(d, "DIRECT_NAME"));
            o.addProperty("COMMODITY_ADDRESS_S", "{root}wap/commodity.html?id=" + Store.str(g, "COMMODITY_ID"));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** {@code /wap/commodity.html?id=…&direct_id=…}: a commodity's H5 page. */
    static Reply goodsPage(Request req) {
        JsonObject g = req.store().find(GOODS, "COMMODITY_ID", req.param("id"));
        if (g == null || !Store.live(g)) {
            return Reply.notFound();
        }
        return Reply.htmlPage(Store.str(g, "COMMODITY_NAME"),
                "<img src=\"" + Reply.escape(Store.str(g, "COMMODITY_IMG")) + "\">\n"
                        + "<p><b>￥" + Store.str(g, "COMMODITY_MONEY_PT") + "</b> <s>￥" + Store.str(g, "COMMODITY_MONEY_YJ")
                        + "</s></p>\n<p>" + Reply.escape(Store.str(g, "COMMODITY_MS")) + "</p>");
    }

    /** Admin: direct_id, name, price, old_price, img, ms. Adds a commodity on sale; the room reloads its shop (zt 1001). */
    static Reply adminAddGoods(Request req) {
        Store s = req.store();
        JsonObject d = room(s, req.param("direct_id"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        if (req.param("name").isEmpty()) {
            return Reply.fail("请输入商品名称");
        }
        JsonObject g = new JsonObject();
        int id = s.nextId(GOODS, "COMMODITY_ID");
        g.addProperty("COMMODITY_ID", id);
        g.addProperty("DIRECT_ID", Store.integer(d, "DIRECT_ID"));
        g.addProperty("GRADE_ID", 0);
        g.addProperty("GRADE_MS", "");
        g.addProperty("COMMODITY_NAME", req.param("name"));
        g.addProperty("COMMODITY_IMG", req.param("img", "{root}img/goods_" + id + ".png"));
        g.addProperty("COMMODITY_MS", req.param("ms"));
        g.addProperty("COMMODITY_FW_TS", "");
        g.addProperty("COMMODITY_MONEY_PT", money(req.param("price", "0")));
        g.addProperty("COMMODITY_MONEY_YJ", money(req.param("old_price", req.param("price", "0"))));
        g.addProperty("COMMODITY_SELL_NUM", 0);
        g.addProperty("COMMODITY_ZT", "1");
        g.addProperty("COMMODITY_ATLAS", "");
        g.addProperty("COMMODITY_ORDER", id);
        g.addProperty("COMMODITY_REC_BTN", 0);
        g.addProperty("COMMODITY_NEW_BTN", 1);
        g.addProperty("COMMODITY_INTEGRAL", 0);
        g.addProperty("COMMODITY_INTEGRAL_IS", "0");
        g.addProperty("DELETE_ZT", "0");
        s.insert(GOODS, g);
        VideoLiveSocket.broadcast("1001", Store.str(d, "DIRECT_ID"));
        return Reply.ok(g);
    }

    /** Admin: commodity_id. Takes it off sale; its room reloads its shop (zt 1001). */
    static Reply adminDeleteGoods(Request req) {
        JsonObject g = req.store().find(GOODS, "COMMODITY_ID", req.param("commodity_id"));
        if (g == null || !Store.live(g)) {
            return Reply.fail("商品不存在");
        }
        g.addProperty("DELETE_ZT", "1");
        VideoLiveSocket.broadcast("1001", Store.str(g, "DIRECT_ID"));
        return Reply.ok(VideoApi.done());
    }

    private static double money(String v) {
        try {
            return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- red packets

    /**
     * Admin: direct_id, amount (the pool, yuan), count (how many may grab it), company_name,
     * company_logo, blessing, packet_img, audio (1 = with sound), transfer_remark. Starts a round
     * and pushes it to the apps (zt 1002, txt = the round's settings as JSON text).
     */
    static Reply adminSendRedPacket(Request req) {
        Store s = req.store();
        JsonObject d = room(s, req.param("direct_id"));
        if (d == null) {
            return Reply.fail("直播不存在或已下线");
        }
        double amount = money(req.param("amount", "0"));
        int count = req.intParam("count", 0);
        if (amount < 0.01 * Math.max(count, 1) || count <= 0) {
            return Reply.fail("红包金额或个数有误");
        }
        JsonObject p = new JsonObject();
        int id = s.nextId(PACKETS, "REDPACKET_ID");
        p.addProperty("REDPACKET_ID", id);
        p.addProperty("ACTIVITY_ID", "RP" + id);
        p.addProperty("DIRECT_ID", Store.integer(d, "DIRECT_ID"));
        p.addProperty("REDPACKET_AMOUNT", amount);
        p.addProperty("REDPACKET_COUNT", count);
        p.addProperty("REDPACKET_IMG", req.param("packet_img", "{root}img/redpacket.png"));
        p.addProperty("COMPANY_LOGO", req.param("company_logo", "{root}img/redpacket_logo.png"));
        p.addProperty("COMPANY_NAME", req.param("company_name", Store.str(d, "DIRECT_NAME")));
        p.addProperty("BLESSING", req.param("blessing", "恭喜发财，大吉大利"));
        p.addProperty("AUDIO", req.param("audio", "0"));
        p.addProperty("TRANSFER_REMARK", req.param("transfer_remark", "直播间红包"));
        p.addProperty("REDPACKET_DATE", Store.now());
        p.addProperty("DELETE_ZT", "0");
        s.insert(PACKETS, p);

        JsonObject txt = new JsonObject();
        txt.addProperty("activity_id", Store.str(p, "ACTIVITY_ID"));
        txt.addProperty("direct_id", Store.str(d, "DIRECT_ID"));
        txt.addProperty("packet_img", absolute(req, Store.str(p, "REDPACKET_IMG")));
        txt.addProperty("company_logo", absolute(req, Store.str(p, "COMPANY_LOGO")));
        txt.addProperty("company_name", Store.str(p, "COMPANY_NAME"));
        txt.addProperty("blessing", Store.str(p, "BLESSING"));
        txt.addProperty("amount", String.format("%.2f", amount));
        txt.addProperty("audio", Store.str(p, "AUDIO"));
        txt.addProperty("transfer_remark", Store.str(p, "TRANSFER_REMARK"));
        VideoLiveSocket.broadcast("1002", Reply.GSON.toJson(txt));
        return Reply.ok(p);
    }

    private static String absolute(Request req, String v) {
        return v.replace("{root}", req.server().root());
    }

    /**
     * Params: live_id, openid, user_id, activity_id. The member (with that WeChat account bound)
     * gets an equal share of what is left (the last grab takes the rest), once per round. Data:
     * {transfer_amount, transfer_result (the transfer package WeChat confirms), activity_id}.
     */
    static Reply openRedPacket(Request req) {
        Store s = req.store();
        JsonObject p = s.find(PACKETS, "ACTIVITY_ID", req.param("activity_id"));
        if (p == null || !Store.live(p)) {
            return Reply.fail("红包活动不存在");
        }
        if (!req.param("live_id").isEmpty() && !req.param("live_id").equals(Store.str(p, "DIRECT_ID"))) {
            return Reply.fail("该红包不属于当前直播间");
        }
        JsonObject m = Members.byId(s, req.intParam("user_id", 0));
        if (!Members.active(m)) {
            return Reply.fail("请登录后再领取");
        }
        String openid = req.param("openid");
        if (openid.isEmpty() || !openid.equals(Store.str(m, "MEMBER_WX_OPENID"))) {
            return Reply.fail("请先绑定微信");
        }
        String activity = Store.str(p, "ACTIVITY_ID");
        List<JsonObject> grabs = s.where(GRABS, g -> activity.equals(Store.str(g, "ACTIVITY_ID")));
        BigDecimal left = BigDecimal.valueOf(p.get("REDPACKET_AMOUNT").getAsDouble()).setScale(2, RoundingMode.HALF_UP);
        for (JsonObject g : grabs) {
            if (Store.integer(g, "MEMBER_ID") == Store.integer(m, "MEMBER_ID")) {
                return Reply.fail("您已经领取过该红包");
            }
            left = left.subtract(BigDecimal.valueOf(g.get("GRAB_AMOUNT").getAsDouble()));
        }
        int remaining = Store.integer(p, "REDPACKET_COUNT") - grabs.size();
        if (remaining <= 0 || left.signum() <= 0) {
            return Reply.fail("红包已抢光");
        }
        BigDecimal share = remaining == 1 ? left : left.divide(BigDecimal.valueOf(remaining), 2, RoundingMode.DOWN);
        JsonObject g = new JsonObject();
        g.addProperty("GRAB_ID", s.nextId(GRABS, "GRAB_ID"));
        g.addProperty("ACTIVITY_ID", activity);
        g.addProperty("DIRECT_ID", Store.integer(p, "DIRECT_ID"));
        g.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        g.addProperty("OPENID", openid);
        g.addProperty("GRAB_AMOUNT", share.doubleValue());
        g.addProperty("TRANSFER_PACKAGE", UUID.randomUUID().toString().replace("-", ""));
        g.addProperty("GRAB_DATE", Store.now());
        s.insert(GRABS, g);
        JsonObject data = new JsonObject();
        data.addProperty("transfer_amount", share.doubleValue());
        data.addProperty("transfer_result", Store.str(g, "TRANSFER_PACKAGE"));
        data.addProperty("transfer_remark", Store.str(p, "TRANSFER_REMARK"));
        data.addProperty("activity_id", activity);
        return Reply.ok("领取成功", data);
    }
}
