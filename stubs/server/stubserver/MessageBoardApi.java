package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The citizens' message board (tab 2 "市民留言板"): the regions a message can be filed under, filing
 * a message, the member's own messages by status, and rating a handled one. The follow-up lists on
 * the tab (pack_id 60 "跟踪报道", 63 "办理动态") are ordinary news rows that NewsApi serves;
 * photos come through Api_Member_UploadPictureA, which VideoApi serves for every screen.
 *
 * <p>These endpoints sit on the newer backend the app reads as raw text: lower/camelCase
 * parameters and {@code {"code":1000,"message":"…","data":…}}, the error text under
 * {@code message} (not {@code msg}); any other code is an error whose message the app shows.</p>
 *
 * <p>Tables ({@code data-message.json}): {@code messageRegions} ({@code deptId, deptName,
 * deptOrder}) and {@code messages}, one row per filed message in the keys the app reads
 * ({@code problemId, fullId, fullName, status, createdTime, region, address, content, images,
 * userName, userPhone, opinion, completionTime, rating_level, appraise}) plus what was filed with it
 * ({@code userId, regionId, incidentTime, coordinate, idcard}) and {@code ratedTime}. A new message
 * is "1100" (处理中) without a category; the office that handles it sets the category path
 * (fullId/fullName), its opinion, completionTime and status "1200" (已办结), which is then open to
 * the member's rating (1–4 and a text).</p>
 */
public class MessageBoardApi implements Area {

    static final String REGIONS = "messageRegions";
    static final String MESSAGES = "messages";
    static final String STATUS_PROCESSING = "1100";
    static final String STATUS_DONE = "1200";
    /** Asked for only: a handled message the member has not rated yet (待评价). */
    static final String STATUS_TO_RATE = "1250";
    static final int FAIL = 2000;

    /** The row keys the app's MessageQueryBean.Data reads. */
    private static final String[] OUT_KEYS = {"problemId", "fullId", "fullName", "status", "createdTime",
            "region", "address", "content", "images", "userName", "userPhone", "opinion", "completionTime",
            "rating_level", "appraise"};

    @Override
    public void register(Routes r) {
        r.api("Api_Get_Message_Region", MessageBoardApi::regions);
        r.api("Api_Get_Message_NotType_Add", MessageBoardApi::add);
        r.api("Api_Get_Message_Query", MessageBoardApi::query);
        r.api("Api_Get_Message_Query_PL", MessageBoardApi::rate);
    }

    // ---------------------------------------------------------------- answers

    static Reply ok(String message, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Reply.OK);
        o.addProperty("message", message);
        o.add("data", data);
        return Reply.json(o);
    }

    static Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", FAIL);
        o.addProperty("message", message);
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- regions

    /** The regions by deptOrder: data[] = {deptId, deptName}. */
    static Reply regions(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject r : Store.sortedBy(req.store().where(REGIONS, Store::live), "deptOrder")) {
            JsonObject o = new JsonObject();
            o.addProperty("deptId", Store.integer(r, "deptId"));
            o.addProperty("deptName", Store.str(r, "deptName"));
            data.add(o);
        }
        return ok("成功", data);
    }

    // ---------------------------------------------------------------- filing

    /**
     * Params: user_name, user_phone, idcard, user_id, region, region_id, incident_time (unix s),
     * address, content, images (uploaded paths, comma-joined, may be empty), coordinate
     * ("lng,lat", may be empty). The member must exist and have passed the real-name check
     * (MEMBER_SFZ_CHECK 2); region, time, address and description are required. Stores the message
     * as "1100" and answers its problemId.
     */
    static Reply add(Request req) {
        Store s = req.store();
        JsonObject member = Members.byId(s, req.intParam("user_id", 0));
        if (!Members.active(member)) {
            return fail("请先登录");
        }
        if (Store.integer(member, "MEMBER_SFZ_CHECK") != 2) {
            return fail("请先完成实名认证");
        }
        JsonObject region = s.find(REGIONS, "deptId", req.param("region_id"));
        if (region == null || !Store.live(region)) {
            return fail("请选择事件地区");
        }
        long incident;
        try {
            incident = Long.parseLong(req.param("incident_time"));
        } catch (NumberFormatException e) {
            return fail("请选择事件时间");
        }
        String address = req.param("address");
        if (address.isEmpty()) {
            return fail("请选择事件详细地址");
        }
        String content = req.param("content");
        if (content.isEmpty()) {
            return fail("请描述您遇到的问题");
        }
        String images = cleanList(req.param("images"));
        for (String path : images.isEmpty() ? new String[0] : images.split(",")) {
            if (!path.contains("://") && s.stored(path) == null) {
                return fail("图片不存在，请重新上传");
            }
        }
        String name = req.param("user_name");
        String phone = req.param("user_phone");

        JsonObject m = new JsonObject();
        m.addProperty("problemId", String.valueOf(s.nextId(MESSAGES, "problemId")));
        m.addProperty("fullId", "");
        m.addProperty("fullName", "");
        m.addProperty("status", STATUS_PROCESSING);
        m.addProperty("createdTime", (long) Store.now());
        m.addProperty("region", Store.str(region, "deptName"));
        m.addProperty("address", address);
        m.addProperty("content", content);
        m.addProperty("images", images);
        m.addProperty("userName", name.isEmpty() ? Store.str(member, "MEMBER_NAME") : name);
        m.addProperty("userPhone", phone.isEmpty() ? Store.str(member, "MEMBER_TEL") : phone);
        m.addProperty("opinion", "");
        m.addProperty("completionTime", "");
        m.addProperty("rating_level", 0);
        m.addProperty("appraise", "");
        m.addProperty("userId", Store.integer(member, "MEMBER_ID"));
        m.addProperty("regionId", Store.integer(region, "deptId"));
        m.addProperty("incidentTime", incident);
        m.addProperty("coordinate", req.param("coordinate"));
        m.addProperty("idcard", req.param("idcard"));
        m.addProperty("DELETE_ZT", "0");
        s.insert(MESSAGES, m);

        JsonObject data = new JsonObject();
        data.addProperty("problemId", Store.str(m, "problemId"));
        return ok("留言提交成功，我们会尽快处理", data);
    }

    /** "a, b,,c" → "a,b,c". */
    private static String cleanList(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return String.join(",", out);
    }

    // ---------------------------------------------------------------- my messages

    /**
     * Params: user_id, status ("" = all, "1250" = handled and not yet rated, else "1100"/"1200"),
     * page (1-based), pageSize. The member's messages, newest first; data[] is the page (empty past
     * the end).
     */
    static Reply query(Request req) {
        Store s = req.store();
        JsonObject member = Members.byId(s, req.intParam("user_id", 0));
        if (!Members.active(member)) {
            return fail("请先登录");
        }
        int id = Store.integer(member, "MEMBER_ID");
        String status = req.param("status");
        List<JsonObject> rows = s.where(MESSAGES, m -> Store.live(m) && Store.integer(m, "userId") == id
                && (status.isEmpty() || status.equals(Store.str(m, "status"))
                || STATUS_TO_RATE.equals(status) && STATUS_DONE.equals(Store.str(m, "status"))
                        && Store.integer(m, "rating_level") == 0));
        rows.sort(Comparator.comparingInt((JsonObject m) -> -Store.integer(m, "createdTime"))
                .thenComparingInt(m -> -Store.integer(m, "problemId")));
        int size = req.intParam("pageSize", 10);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray data = new JsonArray();
        int from = size > 0 ? (page - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) {
            data.add(out(rows.get(i)));
        }
        return ok("成功", data);
    }

    private static JsonObject out(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : OUT_KEYS) {
            if (m.has(k)) {
                o.add(k, m.get(k).deepCopy());
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- rating

    /**
     * Params: user_id, problemId, rating_level (1–4), appraise. Only the member's own message and
     * only once it is handled ("1200"); a later rating replaces the earlier one.
     */
    static Reply rate(Request req) {
        Store s = req.store();
        JsonObject member = Members.byId(s, req.intParam("user_id", 0));
        if (!Members.active(member)) {
            return fail("请先登录");
        }
        JsonObject m = s.find(MESSAGES, "problemId", req.param("problemId"));
        if (m == null || !Store.live(m) || Store.integer(m, "userId") != Store.integer(member, "MEMBER_ID")) {
            return fail("留言不存在");
        }
        if (!STATUS_DONE.equals(Store.str(m, "status"))) {
            return fail("留言尚未办结，暂不能评价");
        }
        int level = req.intParam("rating_level", 0);
        if (level < 1 || level > 4) {
            return fail("请选择评价等级");
        }
        m.addProperty("rating_level", level);
        m.addProperty("appraise", req.param("appraise"));
        m.addProperty("ratedTime", Store.now());
        return ok("评价成功", new JsonObject());
    }
}
