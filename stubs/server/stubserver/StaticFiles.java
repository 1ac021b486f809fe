package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Files the stand-in backend serves besides its API:
 * <ul>
 * <li>{@code /img/<name>.png} – the pictures the data file links to (start image, ads, guide
 * pages, news pictures, icons). There are no real pictures: each is a small PNG drawn in one
 * solid colour, the colour and size taken from the {@code images} table of the data file
 * ({@code {"IMG_NAME":"splash","IMG_COLOR":"#C8102E","IMG_W":180,"IMG_H":320}}); a name the
 * table doesn't list gets a colour of its own from its name and 160×90.</li>
 * <li>{@code /upload/…} – files stored by upload handlers ({@link Store#saveUpload}).</li>
 * <li>{@code /files/…} – files the server puts there itself (the update APK).</li>
 * </ul>
 */
public class StaticFiles implements Area {

    private final Map<String, byte[]> drawn = new HashMap<>();

    @Override
    public void register(Routes r) {
        r.prefix("/img/", this::image);
        r.prefix("/upload/", req -> stored(req, req.path().substring(1)));
        r.prefix("/files/", req -> stored(req, req.path().substring(1)));
    }

    private Reply image(Request req) throws IOException {
        String name = req.path().substring("/img/".length());
        if (!name.toLowerCase(Locale.ROOT).endsWith(".png") || name.contains("/")) {
            return Reply.notFound();
        }
        name = name.substring(0, name.length() - 4);
        byte[] png = drawn.get(name);
        if (png == null) {
            JsonObject spec = req.store().find("images", "IMG_NAME", name);
            Color color;
            int w = 160;
            int h = 90;
            if (spec != null) {
                color = Color.decode(Store.str(spec, "IMG_COLOR"));
                w = Math.max(1, Store.integer(spec, "IMG_W"));
                h = Math.max(1, Store.integer(spec, "IMG_H"));
            } else {
                color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            }
            png = draw(color, w, h);
            drawn.put(name, png);
        }
        return Reply.bytes(png, "image/png");
    }

    static byte[] draw(Color color, int w, int h) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Reply stored(Request req, String rel) throws IOException {
        Path p = req.store().stored(rel);
        if (p == null) {
            return Reply.notFound();
        }
        return Reply.bytes(Files.readAllBytes(p), typeOf(p.getFileName().toString()));
    }

    static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (n.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
