package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the app asks for while it starts (ProjectApp, WelcomeMainActivity, WelcomeADActivity,
 * WelComeGuideActivity, the home channel bar of MenuHomeFragment): skin and feature settings,
 * the version check, the start image, the welcome ad, the guide pages, the channels, the area
 * list, and the H5 agreement pages and plain H5 pages the start screens link to.
 *
 * <p>Tables used: {@code different} (settings, by DIFFERENT_XM), {@code edition}, {@code startup},
 * {@code advert}, {@code guide}, {@code newsPack}, {@code areas}, {@code agreements},
 * {@code pages}.</p>
 */
public class StartupApi implements Area {

    private static final Pattern XY = Pattern.compile("/xy/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);
    private static final Pattern PAGE = Pattern.compile("/wap/page/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Routes r) {
        r.api("Api_SYSTEM_SKIN", setting("SYSTEM_SKIN"));
        r.api("Api_SYSTEM_YQM", setting("SYSTEM_YQM"));
        r.api("Api_SYSTEM_AI", setting("SYSTEM_AI"));
        r.api("Api_SYSTEM_TV", setting("SYSTEM_TV"));
        r.api("Api_DmRegionArea_GetList", StartupApi::areas);
        r.api("Api_DmEdition_ExitUpdate", StartupApi::edition);
        r.api("Api_AppStartUp_AppGetList", StartupApi::startImage);
        r.api("Api_AppAdvert_AppGetList", StartupApi::advert);
        r.api("Api_AppGuide_AppGetList", StartupApi::guide);
        r.api("Api_NewsPack_AllList", StartupApi::channels);
        r.prefix("/xy/", StartupApi::agreement);
        r.prefix("/wap/page/", StartupApi::page);
        writeApks(r.store());
    }

    /**
     * A handler answering one row of the settings table ({@code different}) as the app's
     * DifferentBean, e.g. {@code setting("SYSTEM_SKIN")}; code 2000 when the setting is missing.
     */
    public static Handler setting(String key) {
        return req -> {
            JsonObject row = req.store().setting(key);
            return row == null ? Reply.fail("未找到配置项") : Reply.ok(row);
        };
    }

    /** Params: rows, page, search_name (part of the name), search_region_id (city). */
    static Reply areas(Request req) {
        String region = req.param("search_region_id");
        String name = req.param("search_name");
        List<JsonObject> rows = req.store().where("areas", a -> Store.live(a)
                && (region.isEmpty() || "0".equals(region) || region.equals(Store.str(a, "REGION_ID")))
                && (name.isEmpty() || Store.str(a, "AREA_NAME").contains(name)));
        return Reply.page(Store.sortedBy(rows, "AREA_SHORT"), req);
    }

    /**
     * Params: edition_model (android/ios), edition_inner_code (the app's versionCode). Data:
     * {success = a newer version exists, message, data = the newest edition}.
     */
    static Reply edition(Request req) {
        String model = req.param("edition_model", "android");
        int have = req.intParam("edition_inner_code", 0);
        JsonObject latest = null;
        for (JsonObject e : req.store().rows("edition")) {
            if (Store.live(e) && model.equalsIgnoreCase(Store.str(e, "EDITION_MODEL"))
                    && (latest == null || Store.integer(e, "EDITION_INNER_CODE") > Store.integer(latest, "EDITION_INNER_CODE"))) {
                latest = e;
            }
        }
        if (latest == null) {
            return Reply.fail("暂无" + model + "版本信息");
        }
        boolean newer = Store.integer(latest, "EDITION_INNER_CODE") > have;
        JsonObject data = new JsonObject();
        data.addProperty("success", newer);
        data.addProperty("message", newer ? "发现新版本" + Store.str(latest, "EDITION_VERSION") : "当前已是最新版本");
        data.add("data", latest);
        return Reply.ok(data);
    }

    /** Start images whose date window holds today, by START_UP_SHORT; rows[0] is shown. */
    static Reply startImage(Request req) {
        List<JsonObject> rows = req.store().where("startup", s -> Store.live(s)
                && Store.inWindow(Store.integer(s, "START_UP_DAY_S"), Store.integer(s, "START_UP_DAY_E")));
        JsonObject skin = req.store().setting("SYSTEM_SKIN");
        JsonObject data = Reply.listData(Store.sortedBy(rows, "START_UP_SHORT"), 1, 0);
        data.addProperty("system_skin", skin == null ? "0" : Store.str(skin, "DIFFERENT_LBID"));
        return Reply.ok(data);
    }

    /** The welcome ad (ADVERT_TYPE 1) running now, first by ADVERT_SHORT; code 2000 when none. */
    static Reply advert(Request req) {
        List<JsonObject> rows = Store.sortedBy(req.store().where("advert", a -> Store.live(a)
                && Store.integer(a, "ADVERT_TYPE") == 1
                && Store.inWindow(Store.integer(a, "ADVERT_TIME_S"), Store.integer(a, "ADVERT_TIME_E"))), "ADVERT_SHORT");
        return rows.isEmpty() ? Reply.fail("暂无广告") : Reply.ok(rows.get(0));
    }

    /** First-run guide pages by GUIDE_SHORT. */
    static Reply guide(Request req) {
        return Reply.list(Store.sortedBy(req.store().where("guide", Store::live), "GUIDE_SHORT"));
    }

    /** The home channel bar: channels with PACK_SHOW 1, by PACK_SHORT. */
    static Reply channels(Request req) {
        return Reply.list(Store.sortedBy(req.store().where("newsPack",
                p -> Store.live(p) && Store.integer(p, "PACK_SHOW") == 1), "PACK_SHORT"));
    }

    /** {@code /xy/<n>.html}: agreement n of the {@code agreements} table. */
    static Reply agreement(Request req) {
        Matcher m = XY.matcher(req.path());
        JsonObject row = m.matches() ? req.store().find("agreements", "XY_ID", m.group(1)) : null;
        return row == null ? Reply.notFound() : Reply.htmlPage(Store.str(row, "XY_TITLE"), Store.str(row, "XY_CONTENT"));
    }

    /** {@code /wap/page/<id>.html}: a plain H5 page of the {@code pages} table. */
    static Reply page(Request req) {
        Matcher m = PAGE.matcher(req.path());
        JsonObject row = m.matches() ? req.store().find("pages", "PAGE_ID", m.group(1)) : null;
        return row == null || !Store.live(row) ? Reply.notFound()
                : Reply.htmlPage(Store.str(row, "PAGE_TITLE"), Store.str(row, "PAGE_CONTENT"));
    }

    /**
     * Puts a small package file behind every edition's EDITION_PATH that points into this
     * server's {@code files/} folder, so the update download has something to fetch.
     */
    private static void writeApks(Store s) {
        List<String> done = new ArrayList<>();
        for (JsonObject e : s.rows("edition")) {
            String path = Store.str(e, "EDITION_PATH");
            String prefix = "{root}files/";
            if (path.startsWith(prefix) && !done.contains(path)) {
                done.add(path);
                try {
                    s.putFile(path.substring(prefix.length()), apk(e));
                } catch (IOException ex) {
                    throw new IllegalStateException("cannot write " + path, ex);
                }
            }
        }
    }

    private static byte[] apk(JsonObject edition) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((Store.str(edition, "EDITION_VERSION") + " (" + Store.integer(edition, "EDITION_INNER_CODE") + ")\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
