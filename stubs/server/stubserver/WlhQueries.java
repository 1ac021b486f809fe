package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the WLH area's state with plain Java types only, for callers on the other side of a
 * class-loader boundary (tests running the app under Robolectric, whose sandbox loads its own copy
 * of Gson). Each call takes the store's lock.
 */
public final class WlhQueries {

    private WlhQueries() {
    }

    /** How many live rows (DELETE_ZT "0") of the table belong to the member and have the column's value. */
    public static int live(Store s, String table, int memberId, String column, int value) {
        synchronized (s) {
            return s.where(table, r -> Store.live(r) && Store.integer(r, "MEMBER_ID") == memberId
                    && Store.integer(r, column) == value).size();
        }
    }

    /** How many articles the recommended list holds (published, of certified accounts). */
    public static int published(Store s) {
        synchronized (s) {
            return WlhApi.articles(s).size();
        }
    }

    /** The periods the ranking offers ("2024-12"), newest first. */
    public static List<String> months(Store s) {
        synchronized (s) {
            return WlhApi.months(s);
        }
    }

    /** The account names of a period's ranking, in rank order. */
    public static List<String> ranking(Store s, String month) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : WlhApi.ranking(s, month)) {
                out.add(Store.str(o, "MEMBER_WL_CODE"));
            }
            return out;
        }
    }

    /** The stored read count of an article. */
    public static int views(Store s, int newsId) {
        synchronized (s) {
            JsonObject n = s.find(WlhApi.NEWS, "NEWS_ID", newsId);
            return n == null ? -1 : Store.integer(n, "NEWS_VIEW");
        }
    }
}
