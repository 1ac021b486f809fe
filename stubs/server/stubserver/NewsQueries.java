package stubserver;

import com.google.gson.JsonObject;

/**
 * Reads and prepares the news area's state with plain Java types only, for callers on the other
 * side of a class-loader boundary (tests running the app under Robolectric, whose sandbox loads
 * its own copy of Gson, so Gson objects can't be handed across). Each call takes the store's lock.
 */
public final class NewsQueries {

    private NewsQueries() {
    }

    /** Adds a member (phone, password, MEMBER_SFZ_CHECK) and returns its profile as JSON text. */
    public static String newMember(Store s, String tel, String password, int sfzCheck) {
        synchronized (s) {
            JsonObject m = Members.create(s, tel, password);
            m.addProperty("MEMBER_SFZ_CHECK", sfzCheck);
            return Members.profile(s, m).toString();
        }
    }

    /** How many rows of the table belong to the member and have the column's value (as text). */
    public static int count(Store s, String table, int memberId, String column, String value) {
        synchronized (s) {
            return s.where(table, r -> Store.integer(r, "MEMBER_ID") == memberId
                    && value.equals(Store.str(r, column))).size();
        }
    }

    /** Adds a word to the member's search history, as Api_CoreSearch_Add would. */
    public static void addSearchWord(Store s, int memberId, String word) {
        synchronized (s) {
            JsonObject w = new JsonObject();
            w.addProperty("SEARCH_ID", s.nextId("searchLog", "SEARCH_ID"));
            w.addProperty("MEMBER_ID", memberId);
            w.addProperty("SEARCH_WORD", word);
            w.addProperty("SEARCH_DATE", Store.now());
            w.addProperty("DELETE_ZT", "0");
            s.insert("searchLog", w);
        }
    }
}
