package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Reads and prepares the video and live areas' state with plain Java types only, for callers on
 * the other side of a class-loader boundary (tests running the app under Robolectric, whose
 * sandbox loads its own copy of Gson, so Gson objects can't be handed across). Rows go in and come
 * out as JSON text. Each call takes the store's lock.
 */
public final class VideoLiveQueries {

    private VideoLiveQueries() {
    }

    /**
     * Adds a member with the phone and password "secret", sets the given columns (pairs of name
     * and value; a value that is a whole number is stored as a number) and returns the profile
     * as JSON text.
     */
    public static String newMember(Store s, String tel, String... columns) {
        synchronized (s) {
            JsonObject m = Members.create(s, tel, "secret");
            for (int i = 0; i + 1 < columns.length; i += 2) {
                String v = columns[i + 1];
                if (v.matches("-?\\d+")) {
                    m.addProperty(columns[i], Integer.parseInt(v));
                } else {
                    m.addProperty(columns[i], v);
                }
            }
            return Members.profile(s, m).toString();
        }
    }

    /** Appends a row given as JSON text to the table. */
    public static void insert(Store s, String table, String json) {
        synchronized (s) {
            s.insert(table, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** The rows (deleted ones too) whose column has the value, as a JSON array text. */
    public static String rows(Store s, String table, String column, String value) {
        synchronized (s) {
            List<JsonObject> rows = s.where(table, r -> value.equals(Store.str(r, column)));
            StringBuilder sb = new StringBuilder("[");
            for (JsonObject r : rows) {
                sb.append(sb.length() > 1 ? "," : "").append(r);
            }
            return sb.append(']').toString();
        }
    }

    /** How many rows not deleted have the column's value. */
    public static int count(Store s, String table, String column, String value) {
        synchronized (s) {
            return s.where(table, r -> Store.live(r) && value.equals(Store.str(r, column))).size();
        }
    }

    /** A column of the first row whose key column has the key, as text; null when there is none. */
    public static String column(Store s, String table, String keyColumn, String key, String column) {
        synchronized (s) {
            JsonObject r = s.find(table, keyColumn, key);
            if (r == null) {
                return null;
            }
            JsonElement e = r.get(column);
            return e == null || e.isJsonNull() ? null : Store.str(r, column);
        }
    }

    /** Sets a column of the first row whose key column has the key (a whole number as a number). */
    public static void set(Store s, String table, String keyColumn, String key, String column, String value) {
        synchronized (s) {
            JsonObject r = s.find(table, keyColumn, key);
            if (value.matches("-?\\d+")) {
                r.addProperty(column, Integer.parseInt(value));
            } else {
                r.addProperty(column, value);
            }
        }
    }

    /** The next free id of a table's int id column. */
    public static int nextId(Store s, String table, String idColumn) {
        synchronized (s) {
            return s.nextId(table, idColumn);
        }
    }

    /** Whether a path relative to the server root (e.g. {@code upload/…}) names a stored file. */
    public static boolean stored(Store s, String relPath) {
        return s.stored(relPath) != null;
    }
}
