package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The member's own pages (PersonMainActivity and what it opens): daily sign-in, the unread-message
 * dot and the message list, the profile changes (nickname, avatar, phone, reporter description),
 * the password, freezing the account, binding and unbinding WeChat and QQ, the reading history and
 * the shares with their deletion, the points log, the invitation code (own code, invited friends,
 * binding an inviter's code), complaints and feedback, and the points mall page. Collections are
 * NewsActionApi's.
 *
 * <p>Tables (unix-second dates, DELETE_ZT "0" = live): {@code members} (see {@link Members};
 * sign-in keeps MEMBER_SIGN_DATE and MEMBER_SIGN_COUNT, binding MEMBER_WX_OPENID / MEMBER_QQ_OPENID,
 * freezing MEMBER_STATUS 2 and DELETE_TIME, the inviter MEMBER_INVITER and MEMBER_INVITE_COUNT),
 * {@code memberMessages} (MESSAGE_ID, MEMBER_ID: the addressee, 0 = every member, MESSAGE_TITLE,
 * MESSAGE_CONTENT, MESSAGE_DATE, MESSAGE_TYPE, MESSAGE_TYPE_NAME), {@code messageRead} (MEMBER_ID,
 * MESSAGE_ID: a message the member's list has shown), {@code lookLog} (NewsActionApi's reading
 * history), {@code shareLog} (SHARE_ID, MEMBER_ID, NEWS_ID or SHARE_TITLE + SHARE_ADDRESS_S,
 * DIRECT_ID, DIRECT_TITLE, SHARE_URL, SHARE_DATE), the points tables of {@link Points} (sign-in is
 * rule {@value #RULE_SIGN_IN}, a friend bound by one's code rule {@value #RULE_INVITE}),
 * {@code invitations} (INVITE_ID, MEMBER_ID: the inviter, FRIEND_ID, DEVICE_ID, INVITE_DATE),
 * {@code complaints} (COMPLANIT_ID, MEMBER_ID, COMPLANIT_CONTENT, COMPLANIT_DATE, COMPLANIT_ZT) and
 * {@code feedback} (FEEDBACK_ID, MEMBER_ID, FEEDBACK_CONTENT, FEEDBACK_DATE, FEEDBACK_ZT) and
 * {@code mallGoods} (GOODS_ID, GOODS_NAME, GOODS_IMG, GOODS_POINTS, GOODS_STOCK, GOODS_SHORT: the
 * points mall page).</p>
 */
public class PersonApi implements Area {

    static final String MESSAGES = "memberMessages";
    static final String READ = "messageRead";
    static final String LOOK = "lookLog";
    static final String SHARE = "shareLog";
    static final String INVITES = "invitations";
    static final String COMPLAINTS = "complaints";
    static final String FEEDBACK = "feedback";
    static final String MALL = "mallGoods";
    static final int RULE_SIGN_IN = 4;
    static final int RULE_INVITE = 17;

    @Override
    public void register(Routes r) {
        r.api("Api_Member_MemberSignIn", PersonApi::signIn);
        r.api("Api_CoreMessage_MessageIs", PersonApi::hasUnread);
        r.api("Api_CoreMessage_AppGetList", PersonApi::messages);
        r.api("Api_Member_ModifyMyInfo", PersonApi::modify);
        r.api("Api_Member_ChangePassword", PersonApi::changePassword);
        r.api("Api_Member_MemberFrozen", PersonApi::freeze);
        VideoApi.once(r, "Api_Member_BindingWx", PersonApi::bindWx);
        r.api("Api_Member_BindingQQ", PersonApi::bindQQ);
        r.api("Api_Member_MemberReWxBinding", req -> unbind(req, "MEMBER_WX_OPENID", "微信"));
        r.api("Api_Member_MemberReQQBinding", req -> unbind(req, "MEMBER_QQ_OPENID", "QQ"));
        r.api("Api_DmLookLog_AppGetDmLookLog", req -> history(req, LOOK, "LOOK_ID", "LOOK_DATE"));
        r.api("Api_DmLookLog_Delete", req -> deleteRow(req, LOOK, "LOOK_ID", "浏览记录"));
        r.api("Api_DmShareLog_AppGetDmShareLog", req -> history(req, SHARE, "SHARE_ID", "SHARE_DATE"));
        r.api("Api_DmShareLog_Delete", req -> deleteRow(req, SHARE, "SHARE_ID", "分享记录"));
        VideoApi.once(r, "Api_DmShareLog_Add", PersonApi::addShare);
        r.api("Api_IntegralLog_AppGetList", PersonApi::pointsLog);
        r.api("Api_invitationCode_Get", PersonApi::ownCode);
        r.api("Api_invitationCode_List", PersonApi::invitedFriends);
        r.api("Api_invitationCode_Bind", PersonApi::bindCode);
        r.api("Api_MemberComplanit_Add", req -> addText(req, COMPLAINTS, "COMPLANIT", "投诉建议"));
        r.api("Api_MemberFeedBack_Add", req -> addText(req, FEEDBACK, "FEEDBACK", "反馈"));
        r.path("/h5/jfsc.html", PersonApi::mall);
    }

    /** The active member of the request's member id (member_id / MEMBER_ID / user_id), or null. */
    static JsonObject member(Request req, String... names) {
        String[] keys = names.length == 0 ? new String[]{"member_id"} : names;
        JsonObject m = Members.byId(req.store(), Integer.parseInt("0" + digits(req.anyParam(keys))));
        return Members.active(m) ? m : null;
    }

    private static String digits(String s) {
        return s.matches("\\d{1,9}") ? s : "";
    }

    /** {@code {"success":true}} plus a message, for the app's MessageBean. */
    static JsonObject done(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    static String date(int unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(unix * 1000L));
    }

    // ---------------------------------------------------------------- sign-in

    /**
     * Params: member_id. Once a day: the run of days goes on when the last sign-in was yesterday
     * and starts again at 1 otherwise; the sign-in points are added. Data: PersonUserSignBean
     * {integral_rule_msg, member_sign_count}; code 2000 when the member has signed in today.
     */
    static Reply signIn(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("请登录后再签到");
        }
        int now = Store.now();
        int last = Store.integer(m, "MEMBER_SIGN_DATE");
        if (last > 0 && Members.sameDay(last, now)) {
            return Reply.fail("今天已经签到过了，明天再来吧");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now * 1000L);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean onARun = last > 0 && Members.sameDay(last, (int) (yesterday.getTimeInMillis() / 1000L));
        int count = onARun ? Store.integer(m, "MEMBER_SIGN_COUNT") + 1 : 1;
        m.addProperty("MEMBER_SIGN_DATE", now);
        m.addProperty("MEMBER_SIGN_COUNT", count);
        JsonObject award = Points.award(s, m, RULE_SIGN_IN, "");
        String points = award == null ? "" : Store.str(award, "integral_rule_msg");
        JsonObject data = new JsonObject();
        data.addProperty("integral_rule_msg", "签到成功，已连续签到" + count + "天" + (points.isEmpty() ? "" : "（" + points + "）"));
        data.addProperty("member_sign_count", count);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- messages

    private static List<JsonObject> messagesOf(Store s, int memberId) {
        List<JsonObject> rows = s.where(MESSAGES, x -> Store.live(x)
                && (Store.integer(x, "MEMBER_ID") == 0 || Store.integer(x, "MEMBER_ID") == memberId));
        rows.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, "MESSAGE_DATE"))
                .thenComparingInt(x -> -Store.integer(x, "MESSAGE_ID")));
        return rows;
    }

    private static boolean read(Store s, int memberId, int messageId) {
        for (JsonObject r : s.rows(READ)) {
            if (Store.integer(r, "MEMBER_ID") == memberId && Store.integer(r, "MESSAGE_ID") == messageId) {
                return true;
            }
        }
        return false;
    }

    /** Params: member_id. Data {success, nowType = a message the member's list hasn't shown yet}. */
    static Reply hasUnread(Request req) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int id = Store.integer(m, "MEMBER_ID");
        boolean unread = false;
        for (JsonObject x : messagesOf(req.store(), id)) {
            unread |= !read(req.store(), id, Store.integer(x, "MESSAGE_ID"));
        }
        return Reply.ok(Reply.flag("nowType", unread));
    }

    /** Params: member_id, rows, page. The member's and everyone's messages, newest first; the page sent counts as read. */
    static Reply messages(Request req) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int id = Store.integer(m, "MEMBER_ID");
        JsonObject page = Reply.listData(messagesOf(s, id), req.intParam("page", 1), req.intParam("rows", 0));
        for (com.google.gson.JsonElement e : page.getAsJsonArray("rows")) {
            int msg = Store.integer(e.getAsJsonObject(), "MESSAGE_ID");
            if (!read(s, id, msg)) {
                JsonObject r = new JsonObject();
                r.addProperty("MEMBER_ID", id);
                r.addProperty("MESSAGE_ID", msg);
                r.addProperty("READ_DATE", Store.now());
                s.insert(READ, r);
            }
        }
        return Reply.ok(page);
    }

    // ---------------------------------------------------------------- profile and account

    /**
     * Params: MEMBER_ID and one of MEMBER_NICKNAME, MEMBER_TX (an uploaded picture's path),
     * MEMBER_TEL (a free mainland mobile number; the account name follows it) or
     * MEMBER_REPORTER_MS. Data {success, message}; code 2000 with the reason.
     */
    static Reply modify(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        boolean changed = false;
        if (req.has("MEMBER_NICKNAME")) {
            String nick = req.param("MEMBER_NICKNAME");
            if (nick.isEmpty()) {
                return Reply.fail("昵称不能为空");
            }
            if (nick.length() > 20) {
                return Reply.fail("昵称不能超过20个字");
            }
            m.addProperty("MEMBER_NICKNAME", nick);
            changed = true;
        }
        if (req.has("MEMBER_TX")) {
            String tx = req.param("MEMBER_TX");
            if (tx.isEmpty()) {
                return Reply.fail("头像上传失败，请重新选择");
            }
            m.addProperty("MEMBER_TX", tx);
            changed = true;
        }
        if (req.has("MEMBER_TEL")) {
            String tel = req.param("MEMBER_TEL");
            if (!Members.validTel(tel)) {
                return Reply.fail("请输入正确的手机号码");
            }
            JsonObject holder = Members.byTel(s, tel);
            if (holder != null && holder != m) {
                return Reply.fail("此手机号已绑定过其他账号，请更换");
            }
            if (Store.str(m, "MEMBER_CODE").equals(Store.str(m, "MEMBER_TEL"))) {
                m.addProperty("MEMBER_CODE", tel);
            }
            m.addProperty("MEMBER_TEL", tel);
            changed = true;
        }
        if (req.has("MEMBER_REPORTER_MS")) {
            String ms = req.param("MEMBER_REPORTER_MS");
            if (ms.isEmpty()) {
                return Reply.fail("描述不能为空");
            }
            m.addProperty("MEMBER_REPORTER_MS", ms);
            changed = true;
        }
        return changed ? Reply.ok(done("修改成功")) : Reply.fail("没有要修改的内容");
    }

    /** Params: member_id, oldPassword, newPassword (6 characters or more). Data {success}. */
    static Reply changePassword(Request req) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        if (!Members.checkPassword(m, req.param("oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        String fresh = req.param("newPassword");
        if (fresh.length() < 6) {
            return Reply.fail("密码必须大于5位");
        }
        Members.setPassword(m, fresh);
        return Reply.ok(done("密码修改成功"));
    }

    /** Params: member_id. Freezes (cancels) the account: it can no longer log in. Data {success}. */
    static Reply freeze(Request req) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在或已注销");
        }
        m.addProperty("MEMBER_STATUS", 2);
        m.addProperty("DELETE_TIME", Store.now());
        m.addProperty("MEMBER_ONLINE", 0);
        return Reply.ok(done("注销成功"));
    }

    /**
     * JSON body: the WeChat profile the sign-in SDK gives (openid, unionid, name, iconurl …) plus
     * MEMBER_TEL, the member's phone. Data {success, message}; code 2000 when the WeChat account
     * belongs to another member.
     */
    static Reply bindWx(Request req) {
        Store s = req.store();
        JsonObject m = Members.byTel(s, req.param("MEMBER_TEL"));
        if (!Members.active(m)) {
            return Reply.fail("用户不存在");
        }
        String openid = req.param("openid");
        if (openid.isEmpty()) {
            return Reply.fail("未获取到微信授权信息");
        }
        JsonObject holder = Members.byOpenid(s, openid);
        if (holder != null && holder != m) {
            return Reply.fail("该微信已绑定其他账号");
        }
        m.addProperty("MEMBER_WX_OPENID", openid);
        m.addProperty("MEMBER_WX_UNIONID", req.param("unionid"));
        try {
            JsonObject info = JsonParser.parseString(req.bodyText()).getAsJsonObject();
            info.remove("MEMBER_TEL");
            m.addProperty("WX_INFO_JOSN", info.toString());
        } catch (RuntimeException e) {
            m.addProperty("WX_INFO_JOSN", "");
        }
        return Reply.ok(done("绑定成功"));
    }

    /** Params: MEMBER_ID, MEMBER_QQ_OPENID. Data {success, message}. */
    static Reply bindQQ(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        String openid = req.param("MEMBER_QQ_OPENID");
        if (openid.isEmpty()) {
            return Reply.fail("未获取到QQ授权信息");
        }
        JsonObject holder = s.find(Members.TABLE, "MEMBER_QQ_OPENID", openid);
        if (holder != null && holder != m) {
            return Reply.fail("该QQ已绑定其他账号");
        }
        m.addProperty("MEMBER_QQ_OPENID", openid);
        return Reply.ok(done("绑定成功"));
    }

    /** Params: member_id. Removes the binding (the column goes, so the profile reads "not bound"). */
    static Reply unbind(Request req, String column, String what) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        if (!m.has(column) || Store.str(m, column).isEmpty()) {
            return Reply.fail("您还没有绑定" + what);
        }
        m.remove(column);
        return Reply.ok(done("已解除" + what + "绑定"));
    }

    // ---------------------------------------------------------------- history and shares

    /**
     * Params: member_id, rows, page. The member's reading history or shares, newest first, each as
     * the news row (CollectBean) with the log's id and date; a share of a page that is no article
     * carries its title and address as NEWS_TITLE and NEWS_ADDRESS_S.
     */
    static Reply history(Request req, String table, String idColumn, String dateColumn) {
        Store s = req.store();
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int id = Store.integer(m, "MEMBER_ID");
        List<JsonObject> mine = s.where(table, x -> Store.live(x) && Store.integer(x, "MEMBER_ID") == id);
        mine.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, dateColumn))
                .thenComparingInt(x -> -Store.integer(x, idColumn)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : mine) {
            JsonObject o;
            int newsId = Store.integer(x, "NEWS_ID");
            JsonObject n = NewsApi.news(s, newsId);
            if (n != null) {
                o = NewsApi.listRow(s, n);
                o.remove("SPECIAL_NEWS_LIST");
            } else if (newsId == 0 && !Store.str(x, "SHARE_TITLE").isEmpty()) {
                o = NewsApi.full(s, new JsonObject());
                o.remove("NEWS_CONTENT");
                o.addProperty("NEWS_FROM", 0);
                o.addProperty("NEWS_TITLE", Store.str(x, "SHARE_TITLE"));
                o.addProperty("NEWS_ADDRESS_S", Store.str(x, "SHARE_ADDRESS_S"));
                o.addProperty("NEWS_FB_DATE", Store.integer(x, dateColumn));
            } else {
                continue;
            }
            o.addProperty(idColumn, Store.integer(x, idColumn));
            o.addProperty("MEMBER_ID", id);
            o.addProperty(dateColumn, Store.integer(x, dateColumn));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** Params: id (LOOK_ID / SHARE_ID). Marks the row deleted. Data {success}. */
    static Reply deleteRow(Request req, String table, String idColumn, String what) {
        JsonObject row = req.store().find(table, idColumn, req.intParam("id", 0));
        if (row == null || !Store.live(row)) {
            return Reply.fail("该" + what + "不存在或已删除");
        }
        row.addProperty("DELETE_ZT", "1");
        row.addProperty("DELETE_TIME", Store.now());
        return Reply.ok(done("删除成功"));
    }

    /**
     * Params: MEMBER_ID and NEWS_ID, or SHARE_TITLE + SHARE_ADDRESS_S (a page that is no article);
     * DIRECT_ID, DIRECT_TITLE and SHARE_URL when given. Data {success}.
     */
    static Reply addShare(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("请登录后再操作");
        }
        int newsId = req.intParam("NEWS_ID", 0);
        if (newsId > 0 && NewsApi.news(s, newsId) == null) {
            return Reply.fail("新闻不存在");
        }
        if (newsId <= 0 && req.param("SHARE_TITLE").isEmpty() && req.param("SHARE_ADDRESS_S").isEmpty()) {
            return Reply.fail("缺少分享内容");
        }
        JsonObject r = new JsonObject();
        r.addProperty("SHARE_ID", s.nextId(SHARE, "SHARE_ID"));
        r.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        r.addProperty("NEWS_ID", Math.max(newsId, 0));
        r.addProperty("SHARE_TITLE", req.param("SHARE_TITLE"));
        r.addProperty("SHARE_ADDRESS_S", req.param("SHARE_ADDRESS_S"));
        r.addProperty("DIRECT_ID", req.intParam("DIRECT_ID", 0));
        r.addProperty("DIRECT_TITLE", req.param("DIRECT_TITLE"));
        r.addProperty("SHARE_URL", req.param("SHARE_URL"));
        r.addProperty("SHARE_DATE", Store.now());
        r.addProperty("DELETE_ZT", "0");
        s.insert(SHARE, r);
        return Reply.ok(done("分享已记录"));
    }

    // ---------------------------------------------------------------- points

    /** Params: member_id, rows, page. The member's points log, newest first (IntegralBean). */
    static Reply pointsLog(Request req) {
        JsonObject m = member(req);
        if (m == null) {
            return Reply.fail("用户不存在");
        }
        int id = Store.integer(m, "MEMBER_ID");
        List<JsonObject> rows = req.store().where(Points.LOG, x -> Store.live(x) && Store.integer(x, "MEMBER_ID") == id);
        rows.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, "INTEGRAL_LOG_DATE"))
                .thenComparingInt(x -> -Store.integer(x, "INTEGRAL_LOG_ID")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = x.deepCopy();
            o.addProperty("MEMBER_CODE", Store.str(m, "MEMBER_CODE"));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** {@code /h5/jfsc.html} (URL.Api_JFSC): the points mall, the goods on sale with their points. */
    static Reply mall(Request req) {
        StringBuilder b = new StringBuilder("<p>每日签到、阅读新闻、分享文章均可获得积分，积分可兑换以下商品。</p>\n");
        for (JsonObject g : Store.sortedBy(req.store().where(MALL, Store::live), "GOODS_SHORT")) {
            b.append("<div class=\"goods\"><img src=\"").append(Reply.escape(Store.str(g, "GOODS_IMG")))
                    .append("\" style=\"width:96px;height:96px;float:left;margin-right:12px\"><h2>")
                    .append(Reply.escape(Store.str(g, "GOODS_NAME"))).append("</h2><p>")
                    .append(Store.integer(g, "GOODS_POINTS")).append("积分 · 剩余")
                    .append(Store.integer(g, "GOODS_STOCK")).append("件</p><div style=\"clear:both\"></div></div>\n");
        }
        return Reply.htmlPage("积分商城", b.toString());
    }

    // ---------------------------------------------------------------- invitation code (raw bodies)

    private static Reply raw(int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return Reply.json(o);
    }

    /** Params: user_id. Raw {code:1000, msg, data:{invitation_code}}; a member without one gets one now. */
    static Reply ownCode(Request req) {
        JsonObject m = member(req, "user_id");
        if (m == null) {
            return raw(Reply.FAIL, "用户不存在", null);
        }
        if (Store.str(m, "MEMBER_INVITATIONCODE").isEmpty()) {
            String code;
            do {
                code = Members.invitationCode();
            } while (req.store().find(Members.TABLE, "MEMBER_INVITATIONCODE", code) != null);
            m.addProperty("MEMBER_INVITATIONCODE", code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invitation_code", Store.str(m, "MEMBER_INVITATIONCODE"));
        return raw(Reply.OK, "成功", data);
    }

    /** Params: user_id. Raw {code:1000, msg, data:{invitedCount, friendList:[{friendNickname, inviteTime}]}}, newest first. */
    static Reply invitedFriends(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "user_id");
        if (m == null) {
            return raw(Reply.FAIL, "用户不存在", null);
        }
        int id = Store.integer(m, "MEMBER_ID");
        List<JsonObject> rows = s.where(INVITES, x -> Store.live(x) && Store.integer(x, "MEMBER_ID") == id);
        rows.sort(Comparator.comparingInt((JsonObject x) -> -Store.integer(x, "INVITE_DATE")));
        JsonArray friends = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject f = Members.byId(s, Store.integer(x, "FRIEND_ID"));
            JsonObject o = new JsonObject();
            o.addProperty("friendNickname", f == null ? "已注销用户" : Store.str(f, "MEMBER_NICKNAME"));
            o.addProperty("inviteTime", date(Store.integer(x, "INVITE_DATE")));
            friends.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invitedCount", rows.size());
        data.add("friendList", friends);
        return raw(Reply.OK, "成功", data);
    }

    /**
     * Params: user_id, invitation_code, device_id. A member binds one inviter, never their own
     * code, and a device binds once; the inviter gets the invitation points. Raw {code, msg}:
     * 1000 bound, 2000 refused with the reason.
     */
    static Reply bindCode(Request req) {
        Store s = req.store();
        JsonObject m = member(req, "user_id");
        if (m == null) {
            return raw(Reply.FAIL, "用户不存在", null);
        }
        String code = req.param("invitation_code").toUpperCase(Locale.ROOT);
        if (code.isEmpty()) {
            return raw(Reply.FAIL, "请输入邀请码", null);
        }
        JsonObject inviter = s.find(Members.TABLE, "MEMBER_INVITATIONCODE", code);
        if (!Members.active(inviter)) {
            return raw(Reply.FAIL, "邀请码不存在", null);
        }
        if (inviter == m) {
            return raw(Reply.FAIL, "不能绑定自己的邀请码", null);
        }
        if (!Store.str(m, "MEMBER_INVITER").isEmpty()) {
            return raw(Reply.FAIL, "您已绑定过邀请码", null);
        }
        String device = req.param("device_id");
        if (!device.isEmpty() && s.find(INVITES, "DEVICE_ID", device) != null) {
            return raw(Reply.FAIL, "该设备已绑定过邀请码", null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("INVITE_ID", s.nextId(INVITES, "INVITE_ID"));
        r.addProperty("MEMBER_ID", Store.integer(inviter, "MEMBER_ID"));
        r.addProperty("FRIEND_ID", Store.integer(m, "MEMBER_ID"));
        r.addProperty("DEVICE_ID", device);
        r.addProperty("INVITE_DATE", Store.now());
        r.addProperty("DELETE_ZT", "0");
        s.insert(INVITES, r);
        m.addProperty("MEMBER_INVITER", code);
        inviter.addProperty("MEMBER_INVITE_COUNT", Store.integer(inviter, "MEMBER_INVITE_COUNT") + 1);
        Points.award(s, inviter, RULE_INVITE, Store.str(m, "MEMBER_ID"));
        return raw(Reply.OK, "绑定成功", null);
    }

    // ---------------------------------------------------------------- complaints and feedback

    /** Params: MEMBER_ID, &lt;prefix&gt;_CONTENT. Stores the text for the back office. Data {success}. */
    static Reply addText(Request req, String table, String prefix, String what) {
        Store s = req.store();
        JsonObject m = member(req, "MEMBER_ID");
        if (m == null) {
            return Reply.fail("请登录后再提交");
        }
        String content = req.param(prefix + "_CONTENT");
        if (content.isEmpty()) {
            return Reply.fail("请填写" + what + "内容");
        }
        JsonObject r = new JsonObject();
        r.addProperty(prefix + "_ID", s.nextId(table, prefix + "_ID"));
        r.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        r.addProperty(prefix + "_CONTENT", content);
        r.addProperty(prefix + "_DATE", Store.now());
        r.addProperty(prefix + "_ZT", 0);
        r.addProperty("DELETE_ZT", "0");
        s.insert(table, r);
        return Reply.ok(done("提交成功"));
    }
}
