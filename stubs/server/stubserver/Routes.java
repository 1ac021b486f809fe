package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The route table of the stand-in backend. Paths are matched case-insensitively and for any HTTP
 * method (the app sends some reads as POST and some writes as GET; parameters are read from the
 * query and the body alike).
 */
public final class Routes {

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();
    private final Store store;

    Routes(Store store) {
        this.store = store;
    }

    /** The server's data, for areas that prepare something at start (e.g. files to serve). */
    public Store store() {
        return store;
    }

    /**
     * The one rule that maps a constant of {@code com.example.moduleeasyhttp.URL} to its path:
     * drop {@code Api_}, turn {@code _} into {@code /} and put {@code /api/} in front, so
     * {@code Api_News_AppList} is {@code /api/News/AppList}; {@code ARData} is {@code /api/ARData}.
     */
    public static String pathOf(String urlConstant) {
        String name = urlConstant.startsWith("Api_") ? urlConstant.substring(4) : urlConstant;
        return "/api/" + name.replace('_', '/');
    }

    /** Registers a handler for the path of a URL constant, e.g. {@code api("Api_SYSTEM_SKIN", h)}. */
    public Routes api(String urlConstant, Handler handler) {
        return path(pathOf(urlConstant), handler);
    }

    /** Registers a handler for one exact path, e.g. {@code /xy/1.html}. */
    public Routes path(String path, Handler handler) {
        String key = path.toLowerCase(Locale.ROOT);
        if (exact.containsKey(key)) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        exact.put(key, handler);
        return this;
    }

    /** Registers a handler for every path under a prefix, e.g. {@code /img/}; the longest prefix wins. */
    public Routes prefix(String prefix, Handler handler) {
        prefixes.add(new Object[]{prefix.toLowerCase(Locale.ROOT), handler});
        prefixes.sort((a, b) -> ((String) b[0]).length() - ((String) a[0]).length());
        return this;
    }

    Handler find(String path) {
        String key = path.toLowerCase(Locale.ROOT);
        Handler h = exact.get(key);
        if (h != null) {
            return h;
        }
        for (Object[] p : prefixes) {
            if (key.startsWith((String) p[0])) {
                return (Handler) p[1];
            }
        }
        return null;
    }

    /** All registered exact paths (for the start-up log). */
    public List<String> paths() {
        return new ArrayList<>(exact.keySet());
    }
}
