package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

/**
 * The certifications of PersonSQRZMainActivity: real name by face verification
 * (TxRzIdentityAuthActivity: first a face-verify order, then the result), work
 * (PersonRZGZRZActivity, with the company and department lists), reporter (PersonRZJZRZActivity),
 * creator (PersonRZCZNLRZActivity) and WLH account (PersonRZWLHRZActivity). A request is stored on
 * the member row, whose *_CHECK column the hub and the info screens read: 1 under review, 2
 * certified, 3 rejected (reason in *_REJECT), anything else none. The back office decides on
 * requests; the face-verified real name is certified at once.
 *
 * <p>Tables: {@code members}, {@code companies} (COMPANY_ID, COMPANY_NAME, COMPANY_SHORT),
 * {@code departments} (DEPARTMENT_ID, COMPANY_ID, DEPARTMENT_NAME, DEPARTMENT_SHORT) and
 * {@code faceOrders} (ORDER_NO, MEMBER_ID, ORDER_NAME, ORDER_SFZ, FACE_ID, ORDER_DATE).</p>
 */
public class CertApi implements Area {

    static final String COMPANIES = "companies";
    static final String DEPARTMENTS = "departments";
    static final String FACE_ORDERS = "faceOrders";

    static final int PENDING = 1;
    static final int CERTIFIED = 2;

    @Override
    public void register(Routes r) {
        r.api("Api_Get_Fase", CertApi::faceOrder);
        r.api("Api_Member_MemberSfzCheck_Face", CertApi::faceResult);
        r.api("Api_MemberCompany_AppGetList", req -> Reply.page(Store.sortedBy(
                req.store().where(COMPANIES, Store::live), "COMPANY_SHORT"), req));
        r.api("Api_MemberDepartment_AppGetList", CertApi::departments);
        r.api("Api_Member_MemberWorkCheck", CertApi::work);
        r.api("Api_Member_MemberReporterCheck", CertApi::reporter);
        r.api("Api_Member_MemberCreateCheck", CertApi::creator);
        r.api("Api_Member_MemberWlCheck", CertApi::wlh);
    }

    /** An 18-digit mainland ID number with its check character. */
    static boolean validSfz(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(id.charAt(17)) == check.charAt(sum % 11);
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply face(String code, String msg, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (result != null) {
            o.add("result", result);
        }
        return Reply.json(o);
    }

    /** The ID number already certified by another member, or null. */
    private static JsonObject sfzHolder(Store s, String sfz, JsonObject self) {
        for (JsonObject o : s.rows(Members.TABLE)) {
            if (o != self && Members.active(o) && Store.integer(o, "MEMBER_SFZ_CHECK") == CERTIFIED
                    && sfz.equalsIgnoreCase(Store.str(o, "MEMBER_SFZ"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Api_Get_Fase. Params: user_id, name, idNo. Opens a face-verify order for the member. Raw body
     * as the face service answers: {code:"0", msg, result:{faceId, orderNo, nonce, sign}}; any
     * other code with the reason in msg.
     */
    static Reply faceOrder(Request req) {
        Store s = req.store();
        JsonObject m = PersonApi.member(req, "user_id");
        if (m == null) {
            return face("66660001", "用户不存在", null);
        }
        String name = req.param("name");
        String sfz = req.param("idNo").toUpperCase(java.util.Locale.ROOT);
        if (!name.matches("[\\u4e00-\\u9fa5]{2,10}")) {
            return face("66660002", "姓名格式错误", null);
        }
        if (!validSfz(sfz)) {
            return face("66660003", "身份证号码格式错误", null);
        }
        if (Store.integer(m, "MEMBER_SFZ_CHECK") == CERTIFIED) {
            return face("66660004", "您已完成实名认证", null);
        }
        if (sfzHolder(s, sfz, m) != null) {
            return face("66660005", "该身份证号已被其他账号认证", null);
        }
        String orderNo = "FO" + Store.now() + Store.str(m, "MEMBER_ID");
        String faceId = UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
        JsonObject order = new JsonObject();
        order.addProperty("ORDER_NO", orderNo);
        order.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        order.addProperty("ORDER_NAME", name);
        order.addProperty("ORDER_SFZ", sfz);
        order.addProperty("FACE_ID", faceId);
        order.addProperty("ORDER_DATE", Store.now());
        s.insert(FACE_ORDERS, order);
        JsonObject result = new JsonObject();
        result.addProperty("faceId", faceId);
        result.addProperty("orderNo", orderNo);
        result.addProperty("nonce", nonce);
        result.addProperty("sign", sha1(orderNo + faceId + nonce + Store.str(m, "MEMBER_ID")));
        return face("0", "请求成功", result);
    }

    /**
     * Api_Member_MemberSfzCheck_Face. Params: MEMBER_ID, MEMBER_NAME, MEMBER_SFZ: the face check of
     * an order opened for this name and ID number passed, so the real name is certified. Data
     * {success}; code 2000 without such an order.
     */
    static Reply faceResult(Request req) {
        Store s = req.store();
        JsonObject m = PersonApi.member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String name = req.param("MEMBER_NAME");
        String sfz = req.param("MEMBER_SFZ").toUpperCase(java.util.Locale.ROOT);
        int id = Store.integer(m, "MEMBER_ID");
        List<JsonObject> orders = s.where(FACE_ORDERS, o -> Store.integer(o, "MEMBER_ID") == id
                && name.equals(Store.str(o, "ORDER_NAME")) && sfz.equals(Store.str(o, "ORDER_SFZ")));
        if (orders.isEmpty()) {
            return Reply.fail("未找到人脸核身记录，请重新认证");
        }
        if (sfzHolder(s, sfz, m) != null) {
            return Reply.fail("该身份证号已被其他账号认证");
        }
        m.addProperty("MEMBER_NAME", name);
        m.addProperty("MEMBER_SFZ", sfz);
        m.addProperty("MEMBER_SFZ_CHECK", CERTIFIED);
        m.addProperty("MEMBER_SFZ_REJECT", "");
        return Reply.ok(PersonApi.done("实名认证成功"));
    }

    /** Params: company_id. The company's departments by DEPARTMENT_SHORT. */
    static Reply departments(Request req) {
        int company = req.intParam("company_id", 0);
        return Reply.page(Store.sortedBy(req.store().where(DEPARTMENTS, d -> Store.live(d)
                && Store.integer(d, "COMPANY_ID") == company), "DEPARTMENT_SHORT"), req);
    }

    /** The refusal for a member whose request of this kind is under review or certified, else null. */
    private static Reply busy(JsonObject m, String checkColumn) {
        int check = Store.integer(m, checkColumn);
        if (check == PENDING) {
            return Reply.fail("信息正在审核中");
        }
        if (check == CERTIFIED) {
            return Reply.fail("您已通过认证");
        }
        return null;
    }

    private static Reply submitted(JsonObject m, String prefix) {
        m.addProperty("MEMBER_" + prefix + "_CHECK", PENDING);
        m.addProperty("MEMBER_" + prefix + "_REJECT", "");
        return Reply.ok(PersonApi.done("已提交，等待审核"));
    }

    /**
     * Params: MEMBER_ID, MEMBER_COMPANY_ID, MEMBER_COMPANY, MEMBER_DEPARTMENT_ID, MEMBER_DEPARTMENT,
     * MEMBER_NAME. The department must belong to the company. Data {success}.
     */
    static Reply work(Request req) {
        Store s = req.store();
        JsonObject m = PersonApi.member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        Reply no = busy(m, "MEMBER_WORK_CHECK");
        if (no != null) {
            return no;
        }
        JsonObject company = s.find(COMPANIES, "COMPANY_ID", req.intParam("MEMBER_COMPANY_ID", 0));
        if (company == null || !Store.live(company)) {
            return Reply.fail("请选择单位名称");
        }
        JsonObject dept = s.find(DEPARTMENTS, "DEPARTMENT_ID", req.intParam("MEMBER_DEPARTMENT_ID", 0));
        if (dept == null || !Store.live(dept) || Store.integer(dept, "COMPANY_ID") != Store.integer(company, "COMPANY_ID")) {
            return Reply.fail("请选择部门名称");
        }
        String name = req.param("MEMBER_NAME");
        if (name.isEmpty()) {
            return Reply.fail("请填写您的真实姓名");
        }
        if (Store.integer(m, "MEMBER_SFZ_CHECK") == CERTIFIED && !name.equals(Store.str(m, "MEMBER_NAME"))) {
            return Reply.fail("姓名与实名认证信息不符");
        }
        m.addProperty("MEMBER_COMPANY_ID", Store.integer(company, "COMPANY_ID"));
        m.addProperty("MEMBER_COMPANY", Store.str(company, "COMPANY_NAME"));
        m.addProperty("MEMBER_DEPARTMENT_ID", Store.integer(dept, "DEPARTMENT_ID"));
        m.addProperty("MEMBER_DEPARTMENT", Store.str(dept, "DEPARTMENT_NAME"));
        m.addProperty("MEMBER_NAME", name);
        return submitted(m, "WORK");
    }

    /** The member when real-name certified (the next three requests need it), else null. */
    private static JsonObject certifiedMember(Request req) {
        JsonObject m = PersonApi.member(req, "MEMBER_ID");
        return m != null && Store.integer(m, "MEMBER_SFZ_CHECK") == CERTIFIED ? m : null;
    }

    /** Params: MEMBER_ID, MEMBER_REPORTER_NUM, MEMBER_REPORTER_IMG (uploaded pictures). Data {success}. */
    static Reply reporter(Request req) {
        JsonObject m = certifiedMember(req);
        if (m == null) {
            return Reply.fail("您需要先完成实名认证");
        }
        Reply no = busy(m, "MEMBER_REPORTER_CHECK");
        if (no != null) {
            return no;
        }
        String num = req.param("MEMBER_REPORTER_NUM");
        String img = req.param("MEMBER_REPORTER_IMG");
        if (num.isEmpty()) {
            return Reply.fail("请输入您的记者证号");
        }
        if (img.isEmpty()) {
            return Reply.fail("请上传记者证照片");
        }
        m.addProperty("MEMBER_REPORTER_NUM", num);
        m.addProperty("MEMBER_REPORTER_IMG", img);
        return submitted(m, "REPORTER");
    }

    /** Params: MEMBER_ID, MEMBER_CREATE_MS, MEMBER_CREATE_IMG (uploaded pictures). Data {success}. */
    static Reply creator(Request req) {
        JsonObject m = certifiedMember(req);
        if (m == null) {
            return Reply.fail("您需要先完成实名认证");
        }
        Reply no = busy(m, "MEMBER_CREATE_CHECK");
        if (no != null) {
            return no;
        }
        String ms = req.param("MEMBER_CREATE_MS");
        String img = req.param("MEMBER_CREATE_IMG");
        if (ms.isEmpty()) {
            return Reply.fail("请描述您的个人创作能力");
        }
        if (img.isEmpty()) {
            return Reply.fail("请上传证明您能力的照片");
        }
        m.addProperty("MEMBER_CREATE_MS", ms);
        m.addProperty("MEMBER_CREATE_IMG", img);
        return submitted(m, "CREATE");
    }

    /**
     * Params: MEMBER_ID, MEMBER_WL_CODE (the account's name, unique), MEMBER_WL_NAME (home page
     * name), MEMBER_WL_YECODE (credit code), MEMBER_WL_YEIMG, MEMBER_WL_LEGAL, MEMBER_WL_SFZ,
     * MEMBER_WL_SFZZ, MEMBER_WL_SFZF (uploaded pictures). Data {success}.
     */
    static Reply wlh(Request req) {
        Store s = req.store();
        JsonObject m = certifiedMember(req);
        if (m == null) {
            return Reply.fail("您需要先完成实名认证");
        }
        Reply no = busy(m, "MEMBER_WL_CHECK");
        if (no != null) {
            return no;
        }
        String[] columns = {"MEMBER_WL_CODE", "MEMBER_WL_NAME", "MEMBER_WL_YECODE", "MEMBER_WL_YEIMG",
                "MEMBER_WL_LEGAL", "MEMBER_WL_SFZ", "MEMBER_WL_SFZZ", "MEMBER_WL_SFZF"};
        for (String c : columns) {
            if (req.param(c).isEmpty()) {
                return Reply.fail("请完整填写雾凇号认证信息");
            }
        }
        String code = req.param("MEMBER_WL_CODE");
        for (JsonObject o : s.rows(Members.TABLE)) {
            if (o != m && Store.live(o) && code.equals(Store.str(o, "MEMBER_WL_CODE"))) {
                return Reply.fail("该雾凇号名称已被使用");
            }
        }
        if (!validSfz(req.param("MEMBER_WL_SFZ").toUpperCase(java.util.Locale.ROOT))) {
            return Reply.fail("法人身份证号码格式错误");
        }
        for (String c : columns) {
            m.addProperty(c, req.param(c));
        }
        return submitted(m, "WL");
    }
}
