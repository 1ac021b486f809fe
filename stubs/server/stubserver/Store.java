package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in backend's in-memory database: a copy of the data file, one JSON array per table,
 * each row an object with the app's UPPER_SNAKE column keys. Handlers change it freely; nothing is
 * written back to the data file. Uploaded files go to a temporary folder that lives as long as the
 * server.
 *
 * <p>Data file: {@code stubs/server/data.json} (or the file named by the system property
 * {@code stubserver.data}, or {@code stubserver/data.json} or {@code data.json} on the class
 * path), plus every
 * {@code data-*.json} beside it. Each is a JSON object whose keys are table names; a table given in
 * two files gets the rows of both, an object value (e.g. {@code memberTemplate}) is merged.</p>
 */
public final class Store {

    private final JsonObject db;
    private final Path files;

    Store(JsonObject db) throws IOException {
        this.db = db;
        this.files = Files.createTempDirectory("stubserver");
    }

    // ---------------------------------------------------------------- loading

    static JsonObject load() throws IOException {
        String prop = System.getProperty("stubserver.data");
        File main = prop != null ? new File(prop) : new File("stubs/server/data.json");
        if (main.isFile()) {
            return loadDir(main);
        }
        URL res = Store.class.getResource("/stubserver/data.json");
        if (res == null) {
            res = Store.class.getResource("/data.json");
        }
        if (res == null) {
            throw new IOException("stub server data file not found: " + main.getAbsolutePath());
        }
        if ("file".equals(res.getProtocol())) {
            try {
                return loadDir(Paths.get(res.toURI()).toFile());
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        try (InputStream in = res.openStream()) {
            return parse(in);
        }
    }

    private static JsonObject loadDir(File main) throws IOException {
        JsonObject db;
        try (InputStream in = Files.newInputStream(main.toPath())) {
            db = parse(in);
        }
        File[] extra = main.getAbsoluteFile().getParentFile()
                .listFiles((d, n) -> n.startsWith("data-") && n.endsWith(".json"));
        if (extra != null) {
            Arrays.sort(extra);
            for (File f : extra) {
                try (InputStream in = Files.newInputStream(f.toPath())) {
                    merge(db, parse(in));
                }
            }
        }
        return db;
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement have = into.get(e.getKey());
            if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                merge(have.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    // ---------------------------------------------------------------- tables

    /** The live array of a table (created empty when the data has none). */
    public JsonArray table(String name) {
        JsonElement t = db.get(name);
        if (t == null || !t.isJsonArray()) {
            JsonArray a = new JsonArray();
            db.add(name, a);
            return a;
        }
        return t.getAsJsonArray();
    }

    /** A top-level object of the data file (e.g. {@code memberTemplate}), or an empty object. */
    public JsonObject object(String name) {
        JsonElement o = db.get(name);
        return o != null && o.isJsonObject() ? o.getAsJsonObject() : new JsonObject();
    }

    /** The live rows of a table, in stored order. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The live rows for which the test holds, in stored order. */
    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first live row whose column equals the value (compared as text), or null. */
    public JsonObject find(String table, String column, Object value) {
        String v = String.valueOf(value);
        for (JsonObject r : rows(table)) {
            if (v.equals(str(r, column))) {
                return r;
            }
        }
        return null;
    }

    /** One more than the largest value of an int id column. */
    public int nextId(String table, String idColumn) {
        int max = 0;
        for (JsonObject r : rows(table)) {
            max = Math.max(max, integer(r, idColumn));
        }
        return max + 1;
    }

    /** Appends a row (the object itself, so later changes to it are stored). */
    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** Rows not deleted: {@code DELETE_ZT} absent or "0". */
    public static boolean live(JsonObject row) {
        String z = str(row, "DELETE_ZT");
        return z.isEmpty() || "0".equals(z);
    }

    /**
     * A row of the {@code different} table (the backend's key/value settings, answered as the
     * app's DifferentBean) by its {@code DIFFERENT_XM} key, e.g. {@code SYSTEM_SKIN}; null when
     * there is none.
     */
    public JsonObject setting(String key) {
        for (JsonObject r : rows("different")) {
            if (key.equals(str(r, "DIFFERENT_XM")) && live(r)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- row helpers

    /** The column as text ("" when absent or null). */
    public static String str(JsonObject row, String column) {
        JsonElement e = row.get(column);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The column as an int (0 when absent, null or not a number). */
    public static int integer(JsonObject row, String column) {
        try {
            String s = str(row, column);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    /** Sorts rows (a copy of the list) by an int column, ascending. */
    public static List<JsonObject> sortedBy(List<JsonObject> rows, String intColumn) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(r -> integer(r, intColumn)));
        return out;
    }

    /** Now in unix seconds, the unit of the app's date columns. */
    public static int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** True when now lies within [start, end] (unix seconds; 0 means open at that end). */
    public static boolean inWindow(int start, int end) {
        int now = now();
        return (start == 0 || start <= now) && (end == 0 || now <= end);
    }

    // ---------------------------------------------------------------- files

    /** The folder behind {@code /files/…} and {@code /upload/…}. */
    public Path files() {
        return files;
    }

    /**
     * Stores an uploaded file and returns its path relative to the server root, e.g.
     * {@code upload/20240612/3f2a….jpg}; the server then serves it at {@code {root}} + that path.
     */
    public String saveUpload(byte[] data, String extension) throws IOException {
        String ext = extension == null || extension.isEmpty() ? "bin"
                : extension.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        String rel = "upload/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        Path target = files.resolve(rel);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
        return rel;
    }

    /** Writes a file the server serves at {@code {root}files/<name>} (e.g. the update APK). */
    public void putFile(String name, byte[] data) throws IOException {
        Path target = files.resolve("files").resolve(name).normalize();
        Files.createDirectories(target.getParent());
        Files.write(target, data);
    }

    /**
     * The stored file for a request path such as {@code upload/…} or {@code files/…}, or null if
     * there is none or the path leaves that first folder.
     */
    public Path stored(String relPath) {
        int slash = relPath.indexOf('/');
        if (slash <= 0) {
            return null;
        }
        Path folder = files.resolve(relPath.substring(0, slash)).normalize();
        Path p = files.resolve(relPath).normalize();
        return p.startsWith(folder) && Files.isRegularFile(p) ? p : null;
    }

    void deleteFiles() {
        try {
            if (Files.exists(files)) {
                Files.walk(files).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        } catch (IOException ignored) {
            // a temp folder left behind is harmless
        }
    }
}
