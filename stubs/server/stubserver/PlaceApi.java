package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Place search for the app's map picker: the map SDK's place search service can't be had, so the
 * stand-in backend serves a keyword search ({@code /lbs/place/search}) and a reverse geocoder
 * ({@code /lbs/geocoder}) over a small table of real places of 吉林市. These are not URL
 * constants of the app, so they are registered by path; any HTTP method, parameters in the query
 * or the body. Everything is computed from the table; distances are great-circle (haversine).
 *
 * <p>Answers use the usual envelope {@code {"code":1000,"msg":"成功","data":…}}; a missing keyword
 * or a missing coordinate is a business error (code 2000). A place in an answer is
 * {@code {"title","address","lat","lng"}}.</p>
 *
 * <p>Table ({@code data-places.json}): {@code places} ({@code id, title, address, lat, lng}),
 * address being the street address without the title, lat/lng in degrees.</p>
 */
public class PlaceApi implements Area {

    static final String PLACES = "places";
    static final double EARTH_RADIUS_M = 6371000d;
    static final int DEFAULT_PAGE_SIZE = 10;
    static final double DEFAULT_GEOCODER_RADIUS_M = 1000d;

    @Override
    public void register(Routes r) {
        r.path("/lbs/place/search", PlaceApi::search);
        r.path("/lbs/geocoder", PlaceApi::geocoder);
    }

    // ---------------------------------------------------------------- search

    /**
     * Params: keyword (required), page_size (default 10), and optionally lat, lng (a centre) and
     * radius (metres). Places whose title or address contains the keyword
     * (case-insensitive), within radius of the centre when one is given, nearest to the centre
     * first when there is a centre (else table order), at most page_size of them. data[] =
     * places.
     */
    static Reply search(Request req) {
        String keyword = req.param("keyword").toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return Reply.fail("请输入搜索关键词");
        }
        List<JsonObject> rows = req.store().where(PLACES, p -> contains(p, keyword));
        if (!req.param("lat").isEmpty()) {
            rows = nearest(rows, parse(req.param("lat")), parse(req.param("lng")), parse(req.param("radius")));
        }
        return Reply.ok(out(rows, req.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    private static boolean contains(JsonObject place, String lowerKeyword) {
        return Store.str(place, "title").toLowerCase(Locale.ROOT).contains(lowerKeyword)
                || Store.str(place, "address").toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    // ---------------------------------------------------------------- reverse geocoding

    /**
     * Params: lat, lng (required), radius (metres, default 1000). data = {address, pois[]}: the
     * places within radius of the point, nearest first; address is the nearest one's address, ""
     * when none is within the radius.
     */
    static Reply geocoder(Request req) {
        Double lat = parse(req.param("lat"));
        Double lng = parse(req.param("lng"));
        if (lat == null || lng == null) {
            return Reply.fail("缺少坐标");
        }
        Double radius = req.param("radius").isEmpty() ? DEFAULT_GEOCODER_RADIUS_M : parse(req.param("radius"));
        List<JsonObject> rows = nearest(req.store().rows(PLACES), lat, lng, radius);
        JsonObject data = new JsonObject();
        data.addProperty("address", rows.isEmpty() ? "" : Store.str(rows.get(0), "address"));
        data.add("pois", out(rows, 0));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    /** The rows within radius (metres; null = any distance) of the point, nearest first. */
    private static List<JsonObject> nearest(List<JsonObject> rows, double lat, double lng, Double radius) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            if (radius == null || distance(lat, lng, number(p, "lat"), number(p, "lng")) <= radius) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingDouble(p -> distance(lat, lng, number(p, "lat"), number(p, "lng"))));
        return out;
    }

    /** Great-circle distance in metres between two points given in degrees (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1d, Math.sqrt(a)));
    }

    /** The rows as {title, address, lat, lng}; at most {@code max} of them (0 = all). */
    private static JsonArray out(List<JsonObject> rows, int max) {
        JsonArray arr = new JsonArray();
        int to = max > 0 ? Math.min(max, rows.size()) : rows.size();
        for (int i = 0; i < to; i++) {
            JsonObject p = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.str(p, "title"));
            o.addProperty("address", Store.str(p, "address"));
            o.addProperty("lat", number(p, "lat"));
            o.addProperty("lng", number(p, "lng"));
            arr.add(o);
        }
        return arr;
    }

    private static Double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(JsonObject row, String column) {
        Double v = parse(Store.str(row, column));
        return v == null ? 0d : v;
    }
}
