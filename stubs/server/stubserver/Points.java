package stubserver;

import com.google.gson.JsonObject;

/**
 * The points rules of the stand-in backend ({@code Api_News_IntegralAdd} and any area that hands
 * out points). Rules are rows of the {@code integralRule} table:
 * {@code INTEGRAL_RULE_ID, INTEGRAL_RULE_NAME, INTEGRAL_RULE_SCORES} (points per award),
 * {@code INTEGRAL_RULE_DAY_MAX} (awards per member and day, 0 = no limit) and
 * {@code INTEGRAL_RULE_ONCE} (1 = once per member and object for good, e.g. registering;
 * 2 = once per member and object a day, e.g. reading one article; 0 = every time).
 *
 * <p>An award adds the points to the member's {@code MEMBER_INTEGRAL} and writes a row of
 * {@code integralLog}: {@code INTEGRAL_LOG_ID, MEMBER_ID, INTEGRAL_RULE_ID, INTEGRAL_RULE_NAME,
 * INTEGRAL_LOG_NR_ID} (the object: article, service, ...), {@code INTEGRAL_LOG_SCORES,
 * INTEGRAL_LOG_DATE} (unix seconds), {@code DELETE_ZT}.</p>
 */
public final class Points {

    public static final String RULES = "integralRule";
    public static final String LOG = "integralLog";

    private Points() {
    }

    /**
     * Applies a rule for a member and an object id (0 or "" when the rule has none). Answers the
     * app's MessageBean: {@code success} (points given), {@code integral_rule_msg} (the text the
     * app toasts; empty when nothing was given) and {@code message} (why not). Returns null when
     * the rule doesn't exist.
     */
    public static JsonObject award(Store s, JsonObject member, int ruleId, String objectId) {
        JsonObject rule = s.find(RULES, "INTEGRAL_RULE_ID", ruleId);
        if (rule == null || !Store.live(rule)) {
            return null;
        }
        String memberId = Store.str(member, "MEMBER_ID");
        String object = objectId == null || objectId.isEmpty() ? "0" : objectId;
        String name = Store.str(rule, "INTEGRAL_RULE_NAME");
        int now = Store.now();
        int once = Store.integer(rule, "INTEGRAL_RULE_ONCE");
        int dayMax = Store.integer(rule, "INTEGRAL_RULE_DAY_MAX");
        int today = 0;
        for (JsonObject l : s.rows(LOG)) {
            if (!memberId.equals(Store.str(l, "MEMBER_ID")) || Store.integer(l, "INTEGRAL_RULE_ID") != ruleId) {
                continue;
            }
            boolean sameDay = Members.sameDay(Store.integer(l, "INTEGRAL_LOG_DATE"), now);
            boolean sameObject = object.equals(Store.str(l, "INTEGRAL_LOG_NR_ID"));
            if (sameObject && (once == 1 || (once == 2 && sameDay))) {
                return result(false, "", name + "的积分已获得过");
            }
            if (sameDay) {
                today++;
            }
        }
        if (dayMax > 0 && today >= dayMax) {
            return result(false, "", "今日" + name + "积分已达上限");
        }
        int scores = Store.integer(rule, "INTEGRAL_RULE_SCORES");
        JsonObject log = new JsonObject();
        log.addProperty("INTEGRAL_LOG_ID", s.nextId(LOG, "INTEGRAL_LOG_ID"));
        log.addProperty("MEMBER_ID", Store.integer(member, "MEMBER_ID"));
        log.addProperty("INTEGRAL_RULE_ID", ruleId);
        log.addProperty("INTEGRAL_RULE_NAME", name);
        log.addProperty("INTEGRAL_LOG_NR_ID", object);
        log.addProperty("INTEGRAL_LOG_SCORES", scores);
        log.addProperty("INTEGRAL_LOG_DATE", now);
        log.addProperty("DELETE_ZT", "0");
        s.insert(LOG, log);
        member.addProperty("MEMBER_INTEGRAL", Store.integer(member, "MEMBER_INTEGRAL") + scores);
        return result(true, name + "，积分+" + scores, "积分已添加");
    }

    private static JsonObject result(boolean given, String ruleMsg, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", given);
        o.addProperty("integral_rule_msg", ruleMsg);
        o.addProperty("message", message);
        return o;
    }
}
