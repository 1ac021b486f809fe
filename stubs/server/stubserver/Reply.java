package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * What a handler answers. Text bodies (JSON, HTML) may hold the placeholder {@code {root}}, which
 * is replaced by the server's root ({@code http://localhost:<port>/}) when written, so the data
 * file can hold absolute links to this server without knowing its port.
 *
 * <p>The envelope is the one the app's {@code BaseAPI<T>} parses:
 * {@code {"code":1000,"msg":"…","data":{…}}}; code 1000 is success, code 2000 a business error
 * whose msg the app shows.</p>
 */
public final class Reply {

    public static final int OK = 1000;
    public static final int FAIL = 2000;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] bytes;
    final String text;

    private Reply(int status, String contentType, byte[] bytes, String text) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
        this.text = text;
    }

    // ---------------------------------------------------------------- enveloped JSON

    /** {@code {"code":1000,"msg":"成功","data":data}}; data must not be null (the app needs an object). */
    public static Reply ok(Object data) {
        return ok("成功", data);
    }

    public static Reply ok(String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return json(o);
    }

    /** A business error: {@code {"code":2000,"msg":msg}}; the app toasts msg where it handles 2000. */
    public static Reply fail(String msg) {
        return error(FAIL, msg);
    }

    public static Reply error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return json(o);
    }

    /** A list answer {@code {"total":N,"rows":[…]}} of all rows, unpaged. */
    public static Reply list(List<JsonObject> rows) {
        return ok(listData(rows, 1, 0));
    }

    /**
     * A paged list answer: {@code total} is the number of matching rows, {@code rows} the slice
     * for the request's {@code page} (1-based) and {@code rows} (page size; all when absent).
     */
    public static Reply page(List<JsonObject> rows, Request req) {
        return ok(listData(rows, req.intParam("page", 1), req.intParam("rows", 0)));
    }

    public static JsonObject listData(List<JsonObject> rows, int page, int size) {
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        JsonArray arr = new JsonArray();
        int from = 0;
        int to = rows.size();
        if (size > 0) {
            from = Math.max(0, (Math.max(page, 1) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        for (int i = from; i < to; i++) {
            arr.add(rows.get(i));
        }
        data.add("rows", arr);
        return data;
    }

    /** A compact yes/no action result for the app's MessageBean, e.g. {@code flag("nowType", true)}. */
    public static JsonObject flag(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty(key, value);
        return o;
    }

    // ---------------------------------------------------------------- other bodies

    /** Any JSON body as it is, without the envelope (raw-text endpoints). */
    public static Reply json(Object body) {
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
        return new Reply(200, "application/json; charset=utf-8", null, text);
    }

    public static Reply text(String text, String contentType) {
        return new Reply(200, contentType, null, text);
    }

    public static Reply html(String html) {
        return text(html, "text/html; charset=utf-8");
    }

    /** A small mobile HTML page with a title and an HTML body fragment. */
    public static Reply htmlPage(String title, String bodyHtml) {
        return html("<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#222}"
                + "h1{font-size:20px}img{max-width:100%}</style></head><body>"
                + "<h1>" + escape(title) + "</h1>\n" + bodyHtml + "\n</body></html>\n");
    }

    public static Reply bytes(byte[] data, String contentType) {
        return new Reply(200, contentType, data, null);
    }

    public static Reply status(int status, String message) {
        return new Reply(status, "text/plain; charset=utf-8", null, message);
    }

    public static Reply notFound() {
        return status(404, "Not Found");
    }

    public static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    byte[] body(String root) {
        if (bytes != null) {
            return bytes;
        }
        return (text == null ? "" : text.replace("{root}", root)).getBytes(StandardCharsets.UTF_8);
    }

    /** The body text as sent for the given root (for logs and tests). */
    public String text(String root) {
        return new String(body(root), StandardCharsets.UTF_8);
    }
}
