package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The reporter's workstation (ReporterMainActivity, ReporterAddActivity): the reporter's head
 * (profile with question, answer and like counts), the readers' questions to the reporter, one
 * question, and the reporter's answer. A reporter is a member with MEMBER_REPORTER_CHECK 2; the
 * app calls them by MEMBER_ID_JZ (the reporter id, the member id when the row gives none).
 *
 * <p>Table {@code reporterQuestions}: QUESTION_ID, MEMBER_ID (who asked), MEMBER_ID_JZ,
 * QUESTION_NAME, QUESTION_TEL, QUESTION_CONTENT, QUESTION_IMG (comma list), QUESTION_DATE,
 * SUPPORT_COUNT, and once answered ANSWER_CONTENT, ANSWER_IMG, ANSWER_DATE ("yyyy-MM-dd HH:mm");
 * an unanswered question has an empty ANSWER_CONTENT.</p>
 */
public class ReporterApi implements Area {

    static final String QUESTIONS = "reporterQuestions";

    @Override
    public void register(Routes r) {
        r.api("Api_ReporterQuestion_GetReporterPage", ReporterApi::head);
        r.api("Api_ReporterQuestion_GetReporterQuestionJz", ReporterApi::questions);
        r.api("Api_ReporterQuestion_Info", ReporterApi::question);
        r.api("Api_ReporterAnswer_Add", ReporterApi::answer);
    }

    /** The reporter id of a member: MEMBER_ID_JZ, or the member id when that is 0. */
    static int jzId(JsonObject m) {
        int jz = Store.integer(m, "MEMBER_ID_JZ");
        return jz > 0 ? jz : Store.integer(m, "MEMBER_ID");
    }

    /** The certified reporter with this reporter id, or null. */
    static JsonObject reporter(Store s, int jz) {
        for (JsonObject m : s.rows(Members.TABLE)) {
            if (Members.active(m) && Store.integer(m, "MEMBER_REPORTER_CHECK") == 2 && jzId(m) == jz) {
                return m;
            }
        }
        return null;
    }

    private static boolean answered(JsonObject q) {
        return !Store.str(q, "ANSWER_CONTENT").isEmpty();
    }

    private static List<JsonObject> questionsTo(Store s, int jz) {
        List<JsonObject> rows = s.where(QUESTIONS, q -> Store.live(q) && Store.integer(q, "MEMBER_ID_JZ") == jz);
        rows.sort(Comparator.comparingInt((JsonObject q) -> -Store.integer(q, "QUESTION_DATE"))
                .thenComparingInt(q -> -Store.integer(q, "QUESTION_ID")));
        return rows;
    }

    /** Params: member_id_jz. Data: ReporterHeadBean, the reporter's profile with TOTAL_* counts. */
    static Reply head(Request req) {
        Store s = req.store();
        int jz = req.intParam("member_id_jz", 0);
        JsonObject m = reporter(s, jz);
        if (m == null) {
            return Reply.fail("记者不存在");
        }
        int asked = 0;
        int answers = 0;
        int likes = 0;
        for (JsonObject q : questionsTo(s, jz)) {
            asked++;
            if (answered(q)) {
                answers++;
            }
            likes += Store.integer(q, "SUPPORT_COUNT");
        }
        JsonObject p = Members.profile(s, m);
        p.addProperty("MEMBER_ID_JZ", jz);
        p.addProperty("TOTAL_QUESTION_COUNT", asked);
        p.addProperty("TOTAL_ANSWER_COUNT", answers);
        p.addProperty("TOTAL_SUPPORT_COUNT", likes);
        return Reply.ok(p);
    }

    /**
     * Params: member_id_jz, rows, page, answer_zt ("1" waiting for an answer, "0" answered, empty
     * all). The questions to the reporter, newest first.
     */
    static Reply questions(Request req) {
        Store s = req.store();
        int jz = req.intParam("member_id_jz", 0);
        if (reporter(s, jz) == null) {
            return Reply.fail("记者不存在");
        }
        String zt = req.param("answer_zt");
        List<JsonObject> rows = questionsTo(s, jz);
        rows.removeIf(q -> ("1".equals(zt) && answered(q)) || ("0".equals(zt) && !answered(q)));
        return Reply.page(rows, req);
    }

    /** Params: question_id. Data: the question (ReporterProblemInfoBean). */
    static Reply question(Request req) {
        JsonObject q = req.store().find(QUESTIONS, "QUESTION_ID", req.intParam("question_id", 0));
        return q == null || !Store.live(q) ? Reply.fail("问题不存在") : Reply.ok(q);
    }

    /**
     * Params: QUESTION_ID, MEMBER_ID_JZ, ANSWER_CONTENT, ANSWER_IMG (uploaded pictures or empty).
     * Only the reporter asked may answer, once. Data {success}.
     */
    static Reply answer(Request req) {
        Store s = req.store();
        JsonObject q = s.find(QUESTIONS, "QUESTION_ID", req.intParam("QUESTION_ID", 0));
        if (q == null || !Store.live(q)) {
            return Reply.fail("问题不存在");
        }
        int jz = req.intParam("MEMBER_ID_JZ", 0);
        if (reporter(s, jz) == null || Store.integer(q, "MEMBER_ID_JZ") != jz) {
            return Reply.fail("您不能回复此问题");
        }
        if (answered(q)) {
            return Reply.fail("该问题已回复");
        }
        String content = req.param("ANSWER_CONTENT");
        if (content.isEmpty()) {
            return Reply.fail("您的回复过于简单");
        }
        q.addProperty("ANSWER_CONTENT", content);
        q.addProperty("ANSWER_IMG", req.param("ANSWER_IMG"));
        q.addProperty("ANSWER_DATE", PersonApi.date(Store.now()));
        return Reply.ok(PersonApi.done("回复成功"));
    }
}
