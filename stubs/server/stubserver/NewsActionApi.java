package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What a member does to the news (WebNewsActivity's bottom bar, the feed's "not interested", the
 * home's service shortcuts): favourite, like, comment, reading history, points, "not interested",
 * the service click log. Each needs a member that exists and is active; otherwise the answer is
 * code 2000 with a message the app shows.
 *
 * <p>Tables (rows with unix-second dates, DELETE_ZT "0"):
 * {@code collect} (COLLECT_ID, MEMBER_ID, NEWS_ID, COLLECT_DATE),
 * {@code support} (SUPPORT_ID, MEMBER_ID, NEWS_ID, SUPPORT_DATE),
 * {@code newsComment} (COMMENT_ID, NEWS_ID, MEMBER_ID, COMMENT_NR, COMMENT_DATE),
 * {@code lookLog} (LOOK_ID, MEMBER_ID, NEWS_ID, LOOK_DATE: one row per member and article, moved
 * to now on each read), {@code noLike} (NOLIKE_ID, MEMBER_ID, NEWS_ID or ADVERT_ID,
 * DM_NOLIKE_CONTENT, NOLIKE_DATE), {@code serviceLog} (LOG_ID, SERVICE_ID, MEMBER_ID, LOG_DATE),
 * and the points tables of {@link Points}. A favourite or like also keeps the news'
 * NEWS_SUPPORT and the member's TOTAL_COLLECT_COUNT / TOTAL_SUPPORT_COUNT in step.</p>
 */
public class NewsActionApi implements Area {

    static final String COLLECT = "collect";
    static final String SUPPORT = "support";
    static final String COMMENT = "newsComment";
    static final String LOOK = "lookLog";
    static final String NO_LIKE = "noLike";
    static final String SERVICE_LOG = "serviceLog";

    @Override
    public void register(Routes r) {
        r.api("Api_CoreCollect_Info", req -> state(req, COLLECT));
        r.api("Api_CoreCollect_Add", req -> toggle(req, COLLECT, "COLLECT_ID", "COLLECT_DATE", "TOTAL_COLLECT_COUNT", "收藏"));
        r.api("Api_CoreCollect_GetMyList", NewsActionApi::myCollections);
        r.api("Api_CoreSupport_Info", req -> state(req, SUPPORT));
        r.api("Api_CoreSupport_Add", req -> toggle(req, SUPPORT, "SUPPORT_ID", "SUPPORT_DATE", "TOTAL_SUPPORT_COUNT", "点赞"));
        r.api("Api_NewsComment_Add", NewsActionApi::comment);
        r.api("Api_DmLookLog_Add", NewsActionApi::look);
        r.api("Api_DmNoLikeNews_Add", req -> notInterested(req, false));
        r.api("Api_DmNoLikeAdvert_Add", req -> notInterested(req, true));
        r.api("Api_News_IntegralAdd", NewsActionApi::points);
        r.api("Api_SERVER_HOME_LOG", NewsActionApi::serviceLog);
    }

    /** The member of the request (MEMBER_ID or member_id), active, or null. */
    static JsonObject member(Request req) {
        JsonObject m = Members.byId(req.store(), req.intParam("MEMBER_ID", 0));
        return Members.active(m) ? m : null;
    }

    /** The member's live row of table for the article, or null (news and WLH articles alike). */
    static JsonObject row(Store s, String table, int memberId, int newsId) {
        for (JsonObject r : s.rows(table)) {
            if (Store.live(r) && Store.integer(r, "MEMBER_ID") == memberId && Store.integer(r, "NEWS_ID") == newsId) {
                return r;
            }
        }
        return null;
    }

    /** Removes the member's row of table for the article, or adds one; true when the member has it now. */
    static boolean flip(Store s, String table, String idColumn, String dateColumn, int memberId, int newsId) {
        JsonObject have = row(s, table, memberId, newsId);
        if (have != null) {
            s.remove(table, have);
            return false;
        }
        JsonObject r = new JsonObject();
        r.addProperty(idColumn, s.nextId(table, idColumn));
        r.addProperty("MEMBER_ID", memberId);
        r.addProperty("NEWS_ID", newsId);
        r.addProperty(dateColumn, Store.now());
        r.addProperty("DELETE_ZT", "0");
        s.insert(table, r);
        return true;
    }

    /** The answer to a toggle: data {success, nowType = the member has it now, message}. */
    static Reply toggled(boolean now, String what) {
        JsonObject data = Reply.flag("nowType", now);
        data.addProperty("message", now ? what + "成功" : "已取消" + what);
        return Reply.ok(data);
    }

    /** Info: params MEMBER_ID, NEWS_ID; data {success, nowType = the member has it}. */
    static Reply state(Request req, String table) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        return Reply.ok(Reply.flag("nowType",
                row(req.store(), table, Store.integer(m, "MEMBER_ID"), req.intParam("NEWS_ID", 0)) != null));
    }

    /** Add: params MEMBER_ID, NEWS_ID; toggles; data {success, nowType = the member has it now, message}. */
    static Reply toggle(Request req, String table, String idColumn, String dateColumn, String countColumn, String what) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        JsonObject n = NewsApi.news(s, req.intParam("NEWS_ID", 0));
        if (n == null) {
            return Reply.fail("新闻不存在");
        }
        boolean now = flip(s, table, idColumn, dateColumn, Store.integer(m, "MEMBER_ID"), Store.integer(n, "NEWS_ID"));
        int step = now ? 1 : -1;
        m.addProperty(countColumn, Math.max(0, Store.integer(m, countColumn) + step));
        if (SUPPORT.equals(table)) {
            n.addProperty("NEWS_SUPPORT", Math.max(0, Store.integer(n, "NEWS_SUPPORT") + step));
        }
        return toggled(now, what);
    }

    /**
     * Api_CoreCollect_GetMyList. Params: member_id, rows, page. The member's favourites, newest
     * first, each with the news columns the list shows (CollectBean).
     */
    static Reply myCollections(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String memberId = Store.str(m, "MEMBER_ID");
        List<JsonObject> mine = s.where(COLLECT, c -> Store.live(c) && memberId.equals(Store.str(c, "MEMBER_ID")));
        mine.sort(Comparator.comparingInt((JsonObject c) -> -Store.integer(c, "COLLECT_DATE"))
                .thenComparingInt(c -> -Store.integer(c, "COLLECT_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject n = NewsApi.news(s, Store.integer(c, "NEWS_ID"));
            if (n == null) {
                continue;
            }
            JsonObject o = NewsApi.listRow(s, n);
            o.remove("SPECIAL_NEWS_LIST");
            for (String k : new String[]{"COLLECT_ID", "MEMBER_ID", "COLLECT_DATE"}) {
                o.add(k, c.get(k).deepCopy());
            }
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** The shown comments of an article, oldest first. */
    static List<JsonObject> comments(Store s, int newsId) {
        List<JsonObject> rows = s.where(COMMENT, c -> Store.live(c) && Store.integer(c, "NEWS_ID") == newsId);
        rows.sort(Comparator.comparingInt((JsonObject c) -> Store.integer(c, "COMMENT_DATE"))
                .thenComparingInt(c -> Store.integer(c, "COMMENT_ID")));
        return rows;
    }

    /**
     * Api_NewsComment_Add. Params: MEMBER_ID, NEWS_ID, COMMENT_NR. Needs a real-name checked
     * member (MEMBER_SFZ_CHECK 2), an article open to comments and some text. Data {success}.
     */
    static Reply comment(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        if (Store.integer(m, "MEMBER_SFZ_CHECK") != 2) {
            return Reply.fail("根据相关法律，您的账号没有进行实名认证，无法发布评论");
        }
        JsonObject n = NewsApi.news(s, req.intParam("NEWS_ID", 0));
        if (n == null || !NewsApi.published(s, n)) {
            return Reply.fail("新闻不存在");
        }
        if (Store.integer(n, "NEWS_COMMENT_IS") != 0) {
            return Reply.fail("评论已关闭");
        }
        String text = req.param("COMMENT_NR");
        if (text.isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("COMMENT_ID", s.nextId(COMMENT, "COMMENT_ID"));
        c.addProperty("NEWS_ID", Store.integer(n, "NEWS_ID"));
        c.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        c.addProperty("COMMENT_NR", text);
        c.addProperty("COMMENT_DATE", Store.now());
        c.addProperty("DELETE_ZT", "0");
        s.insert(COMMENT, c);
        JsonObject data = Reply.flag("nowType", true);
        data.addProperty("message", "评论发布成功");
        return Reply.ok(data);
    }

    /** Api_DmLookLog_Add. Params: MEMBER_ID, NEWS_ID. Data {success, nowType = recorded}. */
    static Reply look(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        JsonObject n = NewsApi.news(s, req.intParam("NEWS_ID", 0));
        if (n == null) {
            return Reply.fail("新闻不存在");
        }
        JsonObject r = row(s, LOOK, Store.integer(m, "MEMBER_ID"), Store.integer(n, "NEWS_ID"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("LOOK_ID", s.nextId(LOOK, "LOOK_ID"));
            r.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
            r.addProperty("NEWS_ID", Store.integer(n, "NEWS_ID"));
            r.addProperty("DELETE_ZT", "0");
            s.insert(LOOK, r);
        }
        r.addProperty("LOOK_DATE", Store.now());
        return Reply.ok(Reply.flag("nowType", true));
    }

    /**
     * Api_DmNoLikeNews_Add (MEMBER_ID, NEWS_ID, DM_NOLIKE_CONTENT) and Api_DmNoLikeAdvert_Add
     * (MEMBER_ID, ADVERT_ID, DM_NOLIKE_CONTENT). Stored once per member and item; feeds asked
     * with that member_id leave the item out. Data {success}.
     */
    static Reply notInterested(Request req, boolean advert) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        String key = advert ? "ADVERT_ID" : "NEWS_ID";
        int id = req.intParam(key, 0);
        JsonObject target = advert ? (id > 0 ? s.find("advert", "ADVERT_ID", id) : null) : NewsApi.news(s, id);
        if (target == null) {
            return Reply.fail(advert ? "广告不存在" : "新闻不存在");
        }
        String memberId = Store.str(m, "MEMBER_ID");
        for (JsonObject l : s.rows(NO_LIKE)) {
            if (memberId.equals(Store.str(l, "MEMBER_ID")) && Store.integer(l, key) == id) {
                l.addProperty("DM_NOLIKE_CONTENT", req.param("DM_NOLIKE_CONTENT"));
                return Reply.ok(Reply.flag("nowType", true));
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("NOLIKE_ID", s.nextId(NO_LIKE, "NOLIKE_ID"));
        l.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        l.addProperty("NEWS_ID", advert ? 0 : id);
        l.addProperty("ADVERT_ID", advert ? id : 0);
        l.addProperty("DM_NOLIKE_CONTENT", req.param("DM_NOLIKE_CONTENT"));
        l.addProperty("NOLIKE_DATE", Store.now());
        l.addProperty("DELETE_ZT", "0");
        s.insert(NO_LIKE, l);
        return Reply.ok(Reply.flag("nowType", true));
    }

    /**
     * Api_News_IntegralAdd. Params: member_id, integral_log_nr_id (the object), integral_rule_id.
     * Data {success, integral_rule_msg, message} (see {@link Points}).
     */
    static Reply points(Request req) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject r = Points.award(req.store(), m, req.intParam("integral_rule_id", 0), req.param("integral_log_nr_id"));
        return r == null ? Reply.fail("积分规则不存在") : Reply.ok(r);
    }

    /** Api_SERVER_HOME_LOG. Params: SERVICE_ID, member_id. Data {success}. */
    static Reply serviceLog(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int service = req.intParam("SERVICE_ID", 0);
        if (service <= 0 || s.find("services", "SERVICE_ID", service) == null) {
            return Reply.fail("服务不存在");
        }
        JsonObject l = new JsonObject();
        l.addProperty("LOG_ID", s.nextId(SERVICE_LOG, "LOG_ID"));
        l.addProperty("SERVICE_ID", service);
        l.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        l.addProperty("LOG_DATE", Store.now());
        s.insert(SERVICE_LOG, l);
        return Reply.ok(Reply.flag("nowType", true));
    }
}
