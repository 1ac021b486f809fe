package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's
 * {@code com.sun.net.httpserver} that answers the endpoints the app calls through
 * {@code com.example.moduleeasyhttp.URL} with the envelope the app parses
 * ({@code {"code":1000,"msg":"…","data":{…}}}, lists as {@code {"total":N,"rows":[…]}}, business
 * errors as code 2000). It works on an in-memory copy of {@code stubs/server/data.json} (see
 * {@link Store}); logins, toggles, posts and uploads really change that copy while it runs.
 *
 * <p>Start it alone: {@code java -cp <test-classes>:gson-2.8.9.jar stubserver.StubServer 8080}
 * (from the project root, so {@code stubs/server/data.json} is found; port 0 = any free port), or
 * from a test: {@code StubServer s = StubServer.start(0); ... s.root() ... s.stop();}.
 * Point the app at {@link #root()} (the app reads it from the system property
 * {@code smartjilin.root}). With {@code -Dstubserver.log=true} (always when run alone) each
 * request is printed with the start of its answer.</p>
 *
 * <p>Adding handlers: write a class in package {@code stubserver} that implements {@link Area}
 * (public, with a public no-argument constructor) and register its routes in
 * {@code register(Routes r)}, e.g.
 * {@code r.api("Api_News_AppList", req -> Reply.page(rows, req));}. Paths follow one rule,
 * {@link Routes#pathOf}: {@code Api_News_AppList} → {@code /api/News/AppList}. Areas are found on
 * the class path at start, no list to edit. Handlers read parameters with {@link Request#param}
 * (any case, query or body), keep state in {@link Store} and answer with {@link Reply}. An area's
 * tables can go into its own {@code stubs/server/data-<area>.json}, merged with data.json at
 * start.</p>
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final String root;
    private final boolean log;

    private StubServer(int port, boolean log) throws IOException {
        this.log = log;
        this.store = new Store(Store.load());
        this.routes = new Routes(store);
        for (Area a : findAreas()) {
            a.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        root = "http://localhost:" + http.getAddress().getPort() + "/";
        http.start();
    }

    /** Starts the server on the port (0 = a free port), with the data file loaded afresh. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Boolean.getBoolean("stubserver.log"));
    }

    /** {@code http://localhost:<port>/}, the value for the app's {@code URL.root}. */
    public String root() {
        return root;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The in-memory data (tests may look at or prepare it). */
    public Store store() {
        return store;
    }

    public Routes routes() {
        return routes;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.deleteFiles();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port, true);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server: " + s.root() + " (" + s.routes.paths().size() + " routes)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex, this);
            Handler h = routes.find(req.path());
            if (h == null) {
                reply = Reply.notFound();
            } else {
                synchronized (store) {
                    reply = h.handle(req);
                }
                if (reply == null) {
                    reply = Reply.notFound();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, "stub server error: " + e);
        }
        byte[] body = reply.body(root);
        if (log) {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                    + reply.status + " " + (reply.bytes == null ? abbreviate(new String(body, "UTF-8")) : body.length + " bytes"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static String abbreviate(String s) {
        s = s.replace('\n', ' ');
        return s.length() > 160 ? s.substring(0, 160) + "…" : s;
    }

    /** Every public non-abstract class of this package implementing Area, in class-name order. */
    private static List<Area> findAreas() throws IOException {
        List<String> names = new ArrayList<>();
        String pkg = StubServer.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        Enumeration<URL> roots = StubServer.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL u = roots.nextElement();
            if ("file".equals(u.getProtocol())) {
                File[] files;
                try {
                    files = new File(u.toURI()).listFiles();
                } catch (java.net.URISyntaxException e) {
                    throw new IOException(e);
                }
                if (files != null) {
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith(".class") && !n.contains("$")) {
                            names.add(pkg + "." + n.substring(0, n.length() - 6));
                        }
                    }
                }
            } else if ("jar".equals(u.getProtocol())) {
                JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && !n.contains("$")
                            && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        names = new ArrayList<>(new java.util.TreeSet<>(names));
        List<Area> areas = new ArrayList<>();
        for (String n : names) {
            try {
                Class<?> c = Class.forName(n, true, StubServer.class.getClassLoader());
                if (Area.class.isAssignableFrom(c) && !c.isInterface()
                        && Modifier.isPublic(c.getModifiers()) && !Modifier.isAbstract(c.getModifiers())) {
                    areas.add((Area) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot load stub server area " + n, e);
            }
        }
        return areas;
    }
}
