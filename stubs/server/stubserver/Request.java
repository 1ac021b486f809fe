/*
 * Builds a view of one HTTP exchange. The constructor records the upper-cased method, the path and
 * the first value of each header under a lower-cased name, then reads the whole body and merges
 * parameters from the raw query string and, depending on the content type, from a multipart, JSON
 * or urlencoded body. Parameter names are lower-cased when stored, so every lookup ignores case,
 * and a repeated name keeps all its values in arrival order, with query values ahead of body
 * values. Multipart parts that carry a filename become Upload entries and also add the filename as
 * the parameter's value, while other parts add their text. A body of any other content type is
 * kept only as raw bytes and adds no parameters.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as the handlers see it. Parameters come from the query string and from the body
 * (urlencoded form, multipart form or a JSON object) and are looked up case-insensitively, as the
 * app sends the same key in lower case on one screen and upper case on another. Unknown
 * parameters and headers are simply never asked for.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final String method;
    private final String path;
    private final StubServer server;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final byte[] body;

    Request(HttpExchange ex, StubServer server) throws IOException {
        this.server = server;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        this.body = readAll(ex.getRequestBody());
        String type = header("content-type").toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(type, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.contains("json")) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            } else if (type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** The header, or "" when absent. */
    public String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return params.containsKey(name.toLowerCase(Locale.ROOT));
    }

    /** The first value of the parameter (any case), trimmed, or "" when absent. */
    public String param(String name) {
        return param(name, "");
    }

    public String param(String name, String def) {
        List<String> v = params.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() ? def : v.get(0).trim();
    }

    /** The first of several spellings that is present, e.g. {@code param("member_id", "MEMBER_ID_WL")}. */
    public String anyParam(String... names) {
        for (String n : names) {
            if (has(n)) {
                return param(n);
            }
        }
        return "";
    }

    /** The parameter as an int; {@code def} when absent, empty or not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public List<String> params(String name) {
        List<String> v = params.get(name.toLowerCase(Locale.ROOT));
        return v == null ? Collections.<String>emptyList() : Collections.unmodifiableList(v);
    }

    public List<Upload> uploads() {
        return Collections.unmodifiableList(uploads);
    }

    /** The first uploaded file, or null. */
    public Upload upload() {
        return uploads.isEmpty() ? null : uploads.get(0);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------------------------------

    private void add(String name, String value) {
        params.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseJson(String text) {
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (Exception e) {
            return;
        }
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) {
                add(e.getKey(), "");
            } else if (v.isJsonPrimitive()) {
                add(e.getKey(), v.getAsString());
            } else {
                add(e.getKey(), v.toString());
            }
        }
    }

    private void parseMultipart(String lowerType, String rawType) {
        int b = lowerType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = rawType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(start, end);
            pos = next;
        }
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        int dataStart;
        if (h < 0 || h > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            h = indexOf(body, sep, start);
            if (h < 0 || h > end) {
                return;
            }
        }
        dataStart = h + sep.length;
        String head = new String(body, start, h - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                fileName = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            uploads.add(new Upload(name, fileName, type, data));
            add(name, fileName);
        } else {
            add(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        for (String part : line.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private int skipLineEnd(int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
