package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Manuscript audit for the staff (PersonAuditMainActivity and what it opens): clocking in and out,
 * who is on duty, the manuscripts waiting for one's level (client news in the {@code news} table,
 * WLH articles in {@code newsWl}), their preview pages, the decisions (send on, approve, reject
 * with remarks and pictures) and each manuscript's audit record.
 *
 * <p>Audit levels by ROLE_ID: 4 first review, 5 second, 6 final (7 is staff without a level).
 * NEWS_CHECK of a manuscript: 1150 waiting for the first review, 1250 for the second, 1350 for the
 * final one; 1151, 1251, 1351 rejected back by the first, second and final review (1151 goes back
 * to the author, with the remark in EXAMINE_BZ); the final approval 1400 publishes it (NEWS_CHECK
 * "2" for news, 2 for WLH articles, as the lists read them). Each level acts only on the
 * manuscripts in its own states and only with its own codes; anything else is refused (the
 * manuscript was handled already).</p>
 *
 * <p>Tables: {@code members} (ROLE_ID, MEMBER_ONLINE 1 on duty), {@code news}, {@code newsWl},
 * {@code examine} / {@code examineWl} (EXAMINE_ID, NEWS_ID, NEWS_TITLE, NEWS_CHECK (the code
 * given), NEWS_CHECK_NAME, EXAMINE_OPERATION, USER_ID, EXAMINE_MAN, EXAMINE_BZ, EXAMINE_IMG,
 * EXAMINE_MODEL, EXAMINE_DATE).</p>
 */
public class AuditApi implements Area {

    static final String NEWS = "news";
    static final String NEWS_WL = "newsWl";
    static final String EXAMINE = "examine";
    static final String EXAMINE_WL = "examineWl";

    private static final Pattern PREVIEW = Pattern.compile("/wap/audit/(wl/)?(\\d+)\\.html", Pattern.CASE_INSENSITIVE);

    /** Per role 4, 5, 6: the states it works on, and the codes it may give (client news). */
    private static final String[][] KHD_FROM = {{"1150", "1251"}, {"1250", "1351"}, {"1350"}};
    private static final String[][] KHD_TO = {{"1250", "1151"}, {"1350", "1251"}, {"1400", "1351"}};
    /** The same for WLH articles, whose first and second review may also give the final approval. */
    private static final String[][] WL_TO = {{"1250", "1400", "1151"}, {"1350", "1400", "1251"}, {"1400", "1351"}};

    @Override
    public void register(Routes r) {
        r.api("Api_Member_ModifyOnline", AuditApi::clock);
        r.api("Api_Member_GetOnlineZt", AuditApi::onDuty);
        r.api("Api_Member_GetOnlineList", AuditApi::onDutyList);
        r.api("Api_News_GetList", req -> manuscripts(req, false));
        r.api("Api_InfoNewsWl_GetList", req -> manuscripts(req, true));
        r.api("Api_DmExamine_AddExamineMember", req -> decide(req, false, false));
        r.api("Api_DmExamine_OverExamineMember", req -> decide(req, false, true));
        r.api("Api_DmExamine_GetList", req -> record(req, EXAMINE));
        r.api("Api_DmExamineWl_AddExamineMember", req -> decide(req, true, false));
        r.api("Api_DmExamineWl_GetList", req -> record(req, EXAMINE_WL));
        r.prefix("/wap/audit/", AuditApi::preview);
    }

    static boolean staff(JsonObject m) {
        int role = Store.integer(m, "ROLE_ID");
        return role >= 4 && role <= 7;
    }

    static String checkName(String code) {
        switch (code) {
            case "1150": return "待初审";
            case "1151": return "初审驳回";
            case "1250": return "待复审";
            case "1251": return "复审驳回";
            case "1350": return "待终审";
            case "1351": return "终审驳回";
            case "1400":
            case "2": return "已发布";
            default: return "";
        }
    }

    // ---------------------------------------------------------------- on duty

    /** Params: member_id, member_online (1 clock in, 0 clock out). Staff only. Data {success, MEMBER_ONLINE}. */
    static Reply clock(Request req) {
        JsonObject m = PersonApi.member(req);
        if (m == null || !staff(m)) {
            return Reply.fail("您没有审核权限");
        }
        String online = req.param("member_online");
        if (!"0".equals(online) && !"1".equals(online)) {
            return Reply.fail("打卡状态有误");
        }
        m.addProperty("MEMBER_ONLINE", Integer.parseInt(online));
        m.addProperty("MEMBER_ONLINE_DATE", Store.now());
        JsonObject data = PersonApi.done("1".equals(online) ? "上班打卡成功" : "下班打卡成功");
        data.addProperty("MEMBER_ONLINE", Integer.parseInt(online));
        return Reply.ok(data);
    }

    /** Params: member_id. Data {success, MEMBER_ONLINE}. */
    static Reply onDuty(Request req) {
        JsonObject m = PersonApi.member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = PersonApi.done("");
        data.addProperty("MEMBER_ONLINE", Store.integer(m, "MEMBER_ONLINE"));
        return Reply.ok(data);
    }

    /** Params: member_id (staff). Data: PersonBeanS, the staff on duty now. */
    static Reply onDutyList(Request req) {
        Store s = req.store();
        JsonObject m = PersonApi.member(req);
        if (m == null || !staff(m)) {
            return Reply.fail("您没有审核权限");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.rows(Members.TABLE)) {
            if (Members.active(o) && staff(o) && Store.integer(o, "MEMBER_ONLINE") == 1) {
                rows.add(Members.profile(s, o));
            }
        }
        return Reply.list(rows);
    }

    // ---------------------------------------------------------------- manuscripts

    private static String previewAddress(JsonObject n, boolean wl) {
        return "{root}wap/audit/" + (wl ? "wl/" : "") + Store.integer(n, "NEWS_ID") + ".html";
    }

    /**
     * Params: rows, page, search_name (part of the title), search_news_check (comma list of states;
     * empty = every manuscript under audit). Newest first; NEWS_ADDRESS_S leads to the preview page,
     * as manuscripts are not published yet. WLH rows carry the account's MEMBER_TX, MEMBER_WL_CODE
     * and MEMBER_WL_MS.
     */
    static Reply manuscripts(Request req, boolean wl) {
        Store s = req.store();
        String name = req.param("search_name");
        String checks = req.param("search_news_check");
        List<String> wanted = Arrays.asList(checks.split(","));
        List<JsonObject> rows = s.where(wl ? NEWS_WL : NEWS, n -> {
            if (!Store.live(n)) {
                return false;
            }
            String check = Store.str(n, "NEWS_CHECK");
            boolean inAudit = check.length() == 4 && check.startsWith("1") && !"1400".equals(check);
            return (checks.isEmpty() ? inAudit : wanted.contains(check))
                    && (name.isEmpty() || Store.str(n, "NEWS_TITLE").contains(name));
        });
        rows.sort(Comparator.comparingInt((JsonObject n) -> -Store.integer(n, "NEWS_XG_DATE"))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            JsonObject o;
            if (wl) {
                o = n.deepCopy();
                JsonObject account = s.find(Members.TABLE, "MEMBER_ID_WL", Store.integer(n, "MEMBER_ID_WL"));
                o.addProperty("MEMBER_TX", account == null ? "" : Store.str(account, "MEMBER_TX"));
                o.addProperty("MEMBER_WL_CODE", account == null ? "" : Store.str(account, "MEMBER_WL_CODE"));
                o.addProperty("MEMBER_WL_MS", account == null ? "" : Store.str(account, "MEMBER_WL_MS"));
            } else {
                o = NewsApi.full(s, n);
            }
            o.addProperty("NEWS_CHECK_NAME", checkName(Store.str(n, "NEWS_CHECK")));
            o.addProperty("NEWS_ADDRESS_S", previewAddress(n, wl));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** {@code /wap/audit/<id>.html} (news) and {@code /wap/audit/wl/<id>.html} (WLH): a manuscript's preview. */
    static Reply preview(Request req) {
        Matcher m = PREVIEW.matcher(req.path());
        if (!m.matches()) {
            return Reply.notFound();
        }
        boolean wl = m.group(1) != null;
        JsonObject n = req.store().find(wl ? NEWS_WL : NEWS, "NEWS_ID", m.group(2));
        if (n == null || !Store.live(n)) {
            return Reply.notFound();
        }
        StringBuilder b = new StringBuilder();
        b.append("<p style=\"color:#888\">").append(Reply.escape(Store.str(n, "NEWS_SOURCE")))
                .append(" · ").append(checkName(Store.str(n, "NEWS_CHECK"))).append("</p>\n");
        for (String img : Store.str(n, "NEWS_IMG").split(",")) {
            if (!img.trim().isEmpty()) {
                b.append("<p><img src=\"").append(Reply.escape(img.trim())).append("\"></p>\n");
            }
        }
        String content = Store.str(n, "NEWS_CONTENT");
        b.append(content.isEmpty() ? "<p>" + Reply.escape(Store.str(n, "NEWS_SUMMARY")) + "</p>" : content);
        return Reply.htmlPage(Store.str(n, "NEWS_TITLE"), b.toString());
    }

    // ---------------------------------------------------------------- decisions and records

    /**
     * Params: NEWS_ID, NEWS_CHECK (the code given), MEMBER_ID (the reviewer), EXAMINE_MODEL, and
     * with remarks EXAMINE_BZ and EXAMINE_IMG (uploaded pictures). Moves the manuscript to the code
     * and records the decision. Data {success, message}; code 2000 with the reason.
     */
    static Reply decide(Request req, boolean wl, boolean over) {
        Store s = req.store();
        JsonObject m = PersonApi.member(req, "MEMBER_ID");
        int role = m == null ? 0 : Store.integer(m, "ROLE_ID");
        if (role < 4 || role > 6) {
            return Reply.fail("您没有审核权限");
        }
        if (Store.integer(m, "MEMBER_ONLINE") != 1) {
            return Reply.fail("您还没有打卡上班");
        }
        JsonObject n = s.find(wl ? NEWS_WL : NEWS, "NEWS_ID", req.intParam("NEWS_ID", 0));
        if (n == null || !Store.live(n)) {
            return Reply.fail("稿件不存在");
        }
        String code = req.param("NEWS_CHECK");
        String state = Store.str(n, "NEWS_CHECK");
        if (!Arrays.asList(KHD_FROM[role - 4]).contains(state)) {
            return Reply.fail("该稿件已被处理，请刷新列表");
        }
        if (!Arrays.asList((wl ? WL_TO : KHD_TO)[role - 4]).contains(code)) {
            return Reply.fail("审核状态有误");
        }
        String remark = req.param("EXAMINE_BZ");
        boolean reject = code.endsWith("51");
        if (reject && remark.isEmpty()) {
            return Reply.fail("请输入驳回原因");
        }
        String man = Store.str(m, "MEMBER_NAME").isEmpty() ? Store.str(m, "MEMBER_NICKNAME") : Store.str(m, "MEMBER_NAME");
        String table = wl ? EXAMINE_WL : EXAMINE;
        JsonObject e = new JsonObject();
        e.addProperty("EXAMINE_ID", s.nextId(table, "EXAMINE_ID"));
        e.addProperty("NEWS_ID", Store.integer(n, "NEWS_ID"));
        e.addProperty("NEWS_TITLE", Store.str(n, "NEWS_TITLE"));
        e.addProperty("NEWS_CHECK", code);
        e.addProperty("NEWS_CHECK_NAME", checkName(code));
        e.addProperty("EXAMINE_OPERATION", reject ? "驳回" : "1400".equals(code) ? "终审通过" : over ? "审核通过" : "送审");
        e.addProperty("USER_ID", Store.integer(m, "MEMBER_ID"));
        e.addProperty("EXAMINE_MAN", man);
        e.addProperty("EXAMINE_BZ", remark);
        e.addProperty("EXAMINE_IMG", req.param("EXAMINE_IMG"));
        e.addProperty("EXAMINE_MODEL", req.param("EXAMINE_MODEL"));
        e.addProperty("EXAMINE_DATE", Store.now());
        e.addProperty("DELETE_ZT", "0");
        s.insert(table, e);
        if ("1400".equals(code)) {
            if (wl) {
                n.addProperty("NEWS_CHECK", 2);
            } else {
                n.addProperty("NEWS_CHECK", "2");
                n.addProperty("NEWS_CHECK_NAME", "已发布");
            }
            n.addProperty("NEWS_EXAMINE_MAN", man);
            n.addProperty("NEWS_FB_DATE", Store.now());
        } else if (wl) {
            n.addProperty("NEWS_CHECK", Integer.parseInt(code));
        } else {
            n.addProperty("NEWS_CHECK", code);
            n.addProperty("NEWS_CHECK_NAME", checkName(code));
        }
        if ("1151".equals(code)) {
            n.addProperty("EXAMINE_BZ", remark);
        }
        n.addProperty("NEWS_XG_DATE", Store.now());
        return Reply.ok(PersonApi.done(reject ? "已驳回" : "审核通过"));
    }

    /** Params: rows, page, news_id, news_check (one code; empty = all). The manuscript's decisions, newest first. */
    static Reply record(Request req, String table) {
        int news = req.intParam("news_id", 0);
        String code = req.param("news_check");
        List<JsonObject> rows = req.store().where(table, e -> Store.live(e) && Store.integer(e, "NEWS_ID") == news
                && (code.isEmpty() || code.equals(Store.str(e, "NEWS_CHECK"))));
        rows.sort(Comparator.comparingInt((JsonObject e) -> -Store.integer(e, "EXAMINE_DATE"))
                .thenComparingInt(e -> -Store.integer(e, "EXAMINE_ID")));
        return Reply.page(rows, req);
    }
}
