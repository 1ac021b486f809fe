package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The services tab (MenuServerFragmentV1, ServerALLActivity) and the one-stop service center 96696
 * (ServiceCenterActivity and the screens it opens): the service banner and the three home sections,
 * all services by type, the promotion and shop images, the center's banners, level-1 and level-2
 * categories, guides, category news, elder-care facilities and their news, and the wish orders
 * (微心愿): submit, list by status with a search, claim.
 *
 * <p>The use log of a service ({@code Api_SERVER_HOME_LOG}, table {@code serviceLog}) and the points
 * for it ({@code Api_News_IntegralAdd}, rule 6) are served by {@link NewsActionApi}.</p>
 *
 * <p>Tables (data-service.json; {@code services} also in data.json): {@code serviceTypes}
 * (SERVICE_TYPE_HOME = the home section ZW/YL/SH), {@code services}, {@code serviceBanners},
 * {@code centerBanners} (LB_TYPE 1 center home, 2 one level-1 category by SERVICE_ID, 3 elder
 * care), {@code serviceLevel1}, {@code serviceLevel2}, {@code serviceGuides}, {@code serviceNews},
 * {@code nursingFacilities}, {@code nursingNews}, {@code wishOrders}; settings rows
 * WISH_ORDER_FLG, SERVER_SHOP_IMG and SHOP_IMG of {@code different}.</p>
 */
public class ServiceApi implements Area {

    static final String TYPES = "serviceTypes";
    static final String SERVICES = "services";
    static final String WISHES = "wishOrders";

    /** Wish statuses: submitted (waiting for review), open for claiming, claimed, done. */
    static final String WISH_REVIEW = "1000";
    static final String WISH_OPEN = "1100";
    static final String WISH_CLAIMED = "1200";
    static final String WISH_DONE = "1300";

    private static final Pattern CENTER_PAGE = Pattern.compile("/wap/center/(level2|guide|news|nursing|nursingnews)/(\\d+)\\.html",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern SERVICE_PAGE = Pattern.compile("/wap/service/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Routes r) {
        r.api("Api_SERVERLB_APPGETLIST", req -> Reply.list(Store.sortedBy(req.store().where("serviceBanners", Store::live), "LB_ORDER")));
        r.api("Api_SERVER_HOME_ZW", req -> homeSection(req, "ZW"));
        r.api("Api_SERVER_HOME_YL", req -> homeSection(req, "YL"));
        r.api("Api_SERVER_HOME_SH", req -> homeSection(req, "SH"));
        r.api("Api_SERVER_HOME_ALL", ServiceApi::allServices);
        r.api("Api_SERVER_SHOP_IMG", req -> settings(req, "SERVER_SHOP_IMG"));
        r.api("Api_Different_GetList_ShopImg", req -> settings(req, "SHOP_IMG"));
        r.api("Api_InfoLbNine_AppGetListMin", req -> centerBanners(req, b -> Store.integer(b, "LB_TYPE") == 1));
        r.api("Api_InfoLbNine_AppGetList", req -> {
            String level1 = req.param("service_id");
            return centerBanners(req, b -> Store.integer(b, "LB_TYPE") == 2 && level1.equals(Store.str(b, "SERVICE_ID")));
        });
        r.api("Api_InfoLbNine_AppGetListFacility", req -> centerBanners(req, b -> Store.integer(b, "LB_TYPE") == 3));
        r.api("Api_ServiceLevel1_AppGetList", ServiceApi::level1);
        r.api("Api_ServiceLevel1_AddViewNum", ServiceApi::level1View);
        r.api("Api_ServiceLevel2_AppGetList", ServiceApi::level2);
        r.api("Api_ServiceGuide_AppGetList", req -> Reply.page(newest(req.store().where("serviceGuides", Store::live), "GUIDE"), req));
        r.api("Api_ServiceNews_AppGetList", req -> {
            String level1 = req.param("service_level1_id");
            return Reply.page(newest(req.store().where("serviceNews", n -> Store.live(n)
                    && level1.equals(Store.str(n, "SERVICE_LEVEL1_ID"))), "NEWS"), req);
        });
        r.api("Api_NursingFacility_AppGetList", req -> Reply.page(Store.sortedBy(
                req.store().where("nursingFacilities", Store::live), "NURSING_FACILITY_ORDER"), req));
        r.api("Api_NursingFacilityNews_AppGetList", req -> Reply.page(newest(req.store().where("nursingNews", Store::live), "NEWS"), req));
        r.api("Api_WISH_ORDER_FLG", StartupApi.setting("WISH_ORDER_FLG"));
        r.api("Api_WishOrder_Add", ServiceApi::addWish);
        r.api("Api_WishOrder_AppGetList", ServiceApi::wishes);
        r.api("Api_WishOrder_Claim", ServiceApi::claimWish);
        r.prefix("/wap/center/", ServiceApi::centerPage);
        r.prefix("/wap/service/", ServiceApi::servicePage);
    }

    // ---------------------------------------------------------------- services tab

    /** Shown services (live, SERVICE_SHOW not 0) for which the test holds, by SERVICE_ORDER. */
    static List<JsonObject> services(Store s, Predicate<JsonObject> test) {
        return Store.sortedBy(s.where(SERVICES, v -> Store.live(v)
                && !"0".equals(Store.str(v, "SERVICE_SHOW")) && test.test(v)), "SERVICE_ORDER");
    }

    /**
     * Api_SERVER_HOME_ZW/YL/SH. Params: member_id (0 for a guest). The services of the types whose
     * SERVICE_TYPE_HOME is the section, each row carrying the asking member's id as MEMBER_ID.
     */
    static Reply homeSection(Request req, String section) {
        Store s = req.store();
        List<String> types = new ArrayList<>();
        for (JsonObject t : s.where(TYPES, t -> Store.live(t) && section.equals(Store.str(t, "SERVICE_TYPE_HOME")))) {
            types.add(Store.str(t, "SERVICE_TYPE_ID"));
        }
        int member = req.intParam("member_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : services(s, v -> types.contains(Store.str(v, "SERVICE_TYPE_ID")))) {
            JsonObject row = Store.copy(v);
            row.addProperty("MEMBER_ID", member);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** Api_SERVER_HOME_ALL. The types by SERVICE_TYPE_SHORT, each with its SERVICE_LIST; empty types left out. */
    static Reply allServices(Request req) {
        Store s = req.store();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject t : Store.sortedBy(s.where(TYPES, Store::live), "SERVICE_TYPE_SHORT")) {
            String type = Store.str(t, "SERVICE_TYPE_ID");
            List<JsonObject> list = services(s, v -> type.equals(Store.str(v, "SERVICE_TYPE_ID")));
            if (list.isEmpty()) {
                continue;
            }
            JsonObject g = Store.copy(t);
            JsonArray arr = new JsonArray();
            for (JsonObject v : list) {
                arr.add(v);
            }
            g.add("SERVICE_LIST", arr);
            groups.add(g);
        }
        return Reply.list(groups);
    }

    /** The settings rows with this DIFFERENT_XM, by DIFFERENT_ID (rows[0] the image, rows[1] the link). */
    static Reply settings(Request req, String key) {
        return Reply.list(Store.sortedBy(req.store().where("different", d -> Store.live(d)
                && key.equals(Store.str(d, "DIFFERENT_XM"))), "DIFFERENT_ID"));
    }

    /** {@code /wap/service/<id>.html}: a service's page from its SERVICE_NAME and SERVICE_CONTENT. */
    static Reply servicePage(Request req) {
        Matcher m = SERVICE_PAGE.matcher(req.path());
        JsonObject v = m.matches() ? req.store().find(SERVICES, "SERVICE_ID", m.group(1)) : null;
        return v == null || !Store.live(v) ? Reply.notFound()
                : Reply.htmlPage(Store.str(v, "SERVICE_NAME"), Store.str(v, "SERVICE_CONTENT"));
    }

    // ---------------------------------------------------------------- service center

    static Reply centerBanners(Request req, Predicate<JsonObject> test) {
        return Reply.list(Store.sortedBy(req.store().where("centerBanners", b -> Store.live(b) && test.test(b)), "LB_ORDER"));
    }

    /** Api_ServiceLevel1_AppGetList. Params: rows, page. Shown categories (SHOW "1") by ORDER. */
    static Reply level1(Request req) {
        return Reply.page(Store.sortedBy(req.store().where("serviceLevel1", c -> Store.live(c)
                && "1".equals(Store.str(c, "SERVICE_LEVEL1_SHOW"))), "SERVICE_LEVEL1_ORDER"), req);
    }

    /** Api_ServiceLevel1_AddViewNum. Params: service_level1_id. Counts a visit in SERVICE_LEVEL1_HITS. */
    static Reply level1View(Request req) {
        JsonObject c = req.store().find("serviceLevel1", "SERVICE_LEVEL1_ID", req.param("service_level1_id"));
        if (c == null || !Store.live(c)) {
            return Reply.fail("服务类别不存在");
        }
        int hits = Store.integer(c, "SERVICE_LEVEL1_HITS") + 1;
        c.addProperty("SERVICE_LEVEL1_HITS", hits);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "浏览" + hits + "次");
        return Reply.ok(o);
    }

    /** Api_ServiceLevel2_AppGetList. Params: service_level1_id, rows, page. Shown entries of the category by ORDER. */
    static Reply level2(Request req) {
        String level1 = req.param("service_level1_id");
        return Reply.page(Store.sortedBy(req.store().where("serviceLevel2", c -> Store.live(c)
                && level1.equals(Store.str(c, "SERVICE_LEVEL1_ID"))
                && !"0".equals(Store.str(c, "SERVICE_LEVEL2_SHOW"))), "SERVICE_LEVEL2_ORDER"), req);
    }

    /** Pinned rows (&lt;P&gt;_TOP_ZT 1) first, then the newest by &lt;P&gt;_FB_DATE. */
    static List<JsonObject> newest(List<JsonObject> rows, String prefix) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((JsonObject r) -> -Store.integer(r, prefix + "_TOP_ZT"))
                .thenComparingInt(r -> -Store.integer(r, prefix + "_FB_DATE")));
        return out;
    }

    /** {@code /wap/center/<kind>/<id>.html}: the H5 page of a level-2 entry, guide, news item or facility. */
    static Reply centerPage(Request req) {
        Matcher m = CENTER_PAGE.matcher(req.path());
        if (!m.matches()) {
            return Reply.notFound();
        }
        Store s = req.store();
        String id = m.group(2);
        switch (m.group(1).toLowerCase(Locale.ROOT)) {
            case "level2": {
                JsonObject c = s.find("serviceLevel2", "SERVICE_LEVEL2_ID", id);
                if (c == null || !Store.live(c)) {
                    return Reply.notFound();
                }
                String tel = Store.str(c, "SERVICE_LEVEL2_TEL");
                return Reply.htmlPage(Store.str(c, "SERVICE_LEVEL2_NAME"), Store.str(c, "SERVICE_LEVEL2_CONTENT")
                        + (tel.isEmpty() ? "" : "<p>咨询电话：" + Reply.escape(tel) + "</p>"));
            }
            case "guide":
                return page(s.find("serviceGuides", "GUIDE_ID", id), "GUIDE_TITLE", "GUIDE_CONTENT");
            case "news":
                return page(s.find("serviceNews", "NEWS_ID", id), "NEWS_TITLE", "NEWS_CONTENT");
            case "nursingnews":
                return page(s.find("nursingNews", "NEWS_ID", id), "NEWS_TITLE", "NEWS_CONTENT");
            default: {
                JsonObject f = s.find("nursingFacilities", "NURSING_FACILITY_ID", id);
                if (f == null || !Store.live(f)) {
                    return Reply.notFound();
                }
                return Reply.htmlPage(Store.str(f, "NURSING_FACILITY_TITLE"), Store.str(f, "NURSING_FACILITY_CONTENT")
                        + "<p>联系电话：" + Reply.escape(Store.str(f, "NURSING_FACILITY_TEL")) + "</p>");
            }
        }
    }

    private static Reply page(JsonObject row, String title, String content) {
        return row == null || !Store.live(row) ? Reply.notFound() : Reply.htmlPage(Store.str(row, title), Store.str(row, content));
    }

    // ---------------------------------------------------------------- wish orders

    static String statusName(String zt) {
        switch (zt) {
            case WISH_REVIEW:
                return "待审核";
            case WISH_OPEN:
                return "未认领";
            case WISH_CLAIMED:
                return "已认领";
            case WISH_DONE:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Api_WishOrder_Add. Params: MEMBER_ID, WISH_ORDER_TITLE, WISH_ORDER_SUMMARY,
     * WISH_ORDER_NAME_MAKE (the wisher), WISH_ORDER_NAME (who raises it), WISH_ORDER_TEL. All are
     * required. This stand-in has no review desk, so a wish passes review on arrival and is open for
     * claiming (1100) at once.
     */
    static Reply addWish(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        if (!Members.active(m)) {
            return Reply.fail("请先登录");
        }
        String[][] fields = {{"WISH_ORDER_TITLE", "标题"}, {"WISH_ORDER_NAME_MAKE", "许愿人"}, {"WISH_ORDER_SUMMARY", "简介"},
                {"WISH_ORDER_NAME", "发起人"}, {"WISH_ORDER_TEL", "联系电话"}};
        JsonObject w = new JsonObject();
        w.addProperty("WISH_ORDER_ID", s.nextId(WISHES, "WISH_ORDER_ID"));
        w.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        for (String[] f : fields) {
            String v = req.param(f[0]);
            if (v.isEmpty()) {
                return Reply.fail(f[1] + "不能为空");
            }
            w.addProperty(f[0], v);
        }
        int now = Store.now();
        w.addProperty("WISH_ORDER_ZT", WISH_OPEN);
        w.addProperty("WISH_ORDER_ZT_NAME", statusName(WISH_OPEN));
        w.addProperty("WISH_ORDER_CHECK", "2");
        w.addProperty("WISH_ORDER_DATE", now);
        w.addProperty("MEMBER_ID_CLAIM", 0);
        w.addProperty("WISH_ORDER_NAME_CLAIM", "");
        w.addProperty("WISH_ORDER_TEL_CLAIM", "");
        w.addProperty("WISH_ORDER_CONTENT", "");
        w.addProperty("WISH_ORDER_CONTENT_CLAIM", "");
        w.addProperty("WISH_ORDER_DATE_CLAIM", 0);
        w.addProperty("WISH_ORDER_DATE_OVER", 0);
        w.addProperty("WISH_ORDER_CHECK_CLAIM", "");
        w.addProperty("WISH_ORDER_IMG", "");
        w.addProperty("DELETE_ZT", "0");
        s.insert(WISHES, w);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "心愿已提交");
        return Reply.ok(o);
    }

    /**
     * Api_WishOrder_AppGetList. Params: wish_order_zt (status), search_name (part of the title,
     * wisher or raiser), rows, page. Newest first.
     */
    static Reply wishes(Request req) {
        String zt = req.param("wish_order_zt");
        String search = req.param("search_name");
        List<JsonObject> rows = req.store().where(WISHES, w -> Store.live(w)
                && (zt.isEmpty() || zt.equals(Store.str(w, "WISH_ORDER_ZT")))
                && (search.isEmpty() || Store.str(w, "WISH_ORDER_TITLE").contains(search)
                    || Store.str(w, "WISH_ORDER_NAME_MAKE").contains(search) || Store.str(w, "WISH_ORDER_NAME").contains(search)));
        rows.sort(Comparator.comparingInt((JsonObject w) -> -Store.integer(w, "WISH_ORDER_DATE"))
                .thenComparingInt(w -> -Store.integer(w, "WISH_ORDER_ID")));
        return Reply.page(rows, req);
    }

    /**
     * Api_WishOrder_Claim. Params: WISH_ORDER_ID, MEMBER_ID_CLAIM, WISH_ORDER_NAME_CLAIM,
     * WISH_ORDER_TEL_CLAIM (both required), WISH_ORDER_CONTENT (optional). Only an open wish (1100)
     * can be claimed; it becomes 1200 with the claimer's details.
     */
    static Reply claimWish(Request req) {
        Store s = req.store();
        JsonObject w = s.find(WISHES, "WISH_ORDER_ID", req.param("WISH_ORDER_ID"));
        if (w == null || !Store.live(w)) {
            return Reply.fail("心愿不存在");
        }
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID_CLAIM", 0));
        if (!Members.active(m)) {
            return Reply.fail("请先登录");
        }
        if (!WISH_OPEN.equals(Store.str(w, "WISH_ORDER_ZT"))) {
            return Reply.fail("该心愿已被认领");
        }
        String name = req.param("WISH_ORDER_NAME_CLAIM");
        String tel = req.param("WISH_ORDER_TEL_CLAIM");
        if (name.isEmpty() || tel.isEmpty()) {
            return Reply.fail(name.isEmpty() ? "认领人姓名不能为空" : "联系电话不能为空");
        }
        w.addProperty("MEMBER_ID_CLAIM", Store.integer(m, "MEMBER_ID"));
        w.addProperty("WISH_ORDER_NAME_CLAIM", name);
        w.addProperty("WISH_ORDER_TEL_CLAIM", tel);
        w.addProperty("WISH_ORDER_CONTENT", req.param("WISH_ORDER_CONTENT"));
        w.addProperty("WISH_ORDER_DATE_CLAIM", Store.now());
        w.addProperty("WISH_ORDER_ZT", WISH_CLAIMED);
        w.addProperty("WISH_ORDER_ZT_NAME", statusName(WISH_CLAIMED));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "认领成功");
        return Reply.ok(o);
    }
}
