package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video tab (MenuVideoFragment and its pages) and the member's own short videos
 * (ShortViedoMyActivity, ShortVideoUpActivity), plus the two upload endpoints the app shares
 * between many screens (pictures as base64, videos as multipart).
 *
 * <p>Tables: {@code videoTypes} (the tab's pages; TYPE_NEWS_FROM tells which news rows a type
 * lists: 8 video news, 9 short videos) and the shared {@code news} table, whose rows with
 * NEWS_FROM 8/9 are the videos. Member uploads are news rows with NEWS_FROM 9, the member's
 * MEMBER_ID and NEWS_CHECK {@value #CHECK_PENDING} (审核中) until an editor publishes them
 * (NEWS_CHECK {@value #CHECK_PUBLISHED}); a rejected one has {@value #CHECK_REJECTED} and the
 * editor's note in EXAMINE_BZ. Only published rows are listed on the tab. Their H5 detail page is
 * {@code /wap/video/<NEWS_ID>.html}.</p>
 */
public class VideoApi implements Area {

    static final String NEWS = "news";
    static final String TYPES = "videoTypes";
    static final int FROM_SHORT_VIDEO = 9;
    static final String CHECK_PUBLISHED = "2";
    static final String CHECK_PENDING = "1150";
    static final String CHECK_REJECTED = "1151";

    private static final Pattern PAGE = Pattern.compile("/wap/video/(\\d+)\\.html", Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Routes r) {
        r.api("Api_VideoType_AppGetList", VideoApi::types);
        r.api("Api_News_GetVideoList", VideoApi::videos);
        r.api("Api_News_AppGetVideoList", VideoApi::myVideos);
        r.api("Api_News_AppGetVideoTotal", VideoApi::myTotals);
        r.api("Api_News_AddNewsVideoMember", VideoApi::addMyVideo);
        once(r, "Api_News_Delete", VideoApi::deleteMyVideo);
        once(r, "Api_Member_UploadPictureA", VideoApi::uploadPictures);
        once(r, "Api_Member_UploadPictureVideoA", VideoApi::uploadVideo);
        r.prefix("/wap/video/", VideoApi::page);
    }

    /**
     * Registers a route unless another area has done so already: for the endpoints several
     * areas' screens call (uploads, binding …), the first area in class-name order serves it.
     */
    static void once(Routes r, String urlConstant, Handler h) {
        if (!r.paths().contains(Routes.pathOf(urlConstant).toLowerCase(Locale.ROOT))) {
            r.api(urlConstant, h);
        }
    }

    // ---------------------------------------------------------------- the video tab

    /** The tab's pages by TYPE_ORDER. */
    static Reply types(Request req) {
        return Reply.list(Store.sortedBy(req.store().where(TYPES, Store::live), "TYPE_ORDER"));
    }

    /** Params: type_id, rows, page. Published videos of the type, pinned first, newest first. */
    static Reply videos(Request req) {
        JsonObject type = req.store().find(TYPES, "TYPE_ID", req.param("type_id"));
        if (type == null || !Store.live(type)) {
            return Reply.fail("视频分类不存在");
        }
        int from = Store.integer(type, "TYPE_NEWS_FROM");
        List<JsonObject> rows = req.store().where(NEWS, n -> Store.live(n)
                && Store.integer(n, "NEWS_FROM") == from && published(n));
        return Reply.page(newestFirst(rows), req);
    }

    static boolean published(JsonObject n) {
        String check = Store.str(n, "NEWS_CHECK");
        return !CHECK_PENDING.equals(check) && !CHECK_REJECTED.equals(check) && Store.integer(n, "NEWS_SHOW_IS") != 0;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((JsonObject n) -> -Store.integer(n, "NEWS_TOP_ZT"))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_FB_DATE"))
                .thenComparingInt(n -> -Store.integer(n, "NEWS_ID")));
        return out;
    }

    /** The H5 detail page of a video: title, player, summary and source. */
    static Reply page(Request req) {
        Matcher m = PAGE.matcher(req.path());
        JsonObject n = m.matches() ? req.store().find(NEWS, "NEWS_ID", m.group(1)) : null;
        if (n == null || !Store.live(n)) {
            return Reply.notFound();
        }
        String video = Store.str(n, "NEWS_VIDEO_URL");
        if (!video.isEmpty() && !video.contains("://") && !video.startsWith("{root}")) {
            video = "{root}" + (video.startsWith("/") ? video.substring(1) : video);
        }
        return Reply.htmlPage(Store.str(n, "NEWS_TITLE"),
                "<video controls playsinline style=\"width:100%\" src=\"" + Reply.escape(video) + "\" poster=\""
                        + Reply.escape(Store.str(n, "NEWS_IMG")) + "\"></video>\n"
                        + "<p>" + Reply.escape(Store.str(n, "NEWS_SUMMARY")) + "</p>\n"
                        + "<p style=\"color:#888\">来源：" + Reply.escape(Store.str(n, "NEWS_SOURCE"))
                        + "　作者：" + Reply.escape(Store.str(n, "NEWS_INTERVIEW_MAN")) + "</p>");
    }

    // ---------------------------------------------------------------- my short videos

    private static List<JsonObject> ownVideos(Store s, int member) {
        return s.where(NEWS, n -> Store.live(n) && member > 0 && Store.integer(n, "MEMBER_ID") == member
                && Store.integer(n, "NEWS_FROM") == FROM_SHORT_VIDEO);
    }

    /**
     * Params: member_id, rows, page. The member's short videos in any review state, newest first,
     * each with its likes and favourites (SUPPORT_NUM, COLLECT_NUM) counted from NewsActionApi's
     * {@code support} and {@code collect} tables.
     */
    static Reply myVideos(Request req) {
        Store s = req.store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newestFirst(ownVideos(s, req.intParam("member_id", 0)))) {
            JsonObject o = Store.copy(n);
            o.addProperty("SUPPORT_NUM", countOf(s, NewsActionApi.SUPPORT, n));
            o.addProperty("COLLECT_NUM", countOf(s, NewsActionApi.COLLECT, n));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    private static int countOf(Store s, String table, JsonObject news) {
        String id = Store.str(news, "NEWS_ID");
        return s.where(table, x -> Store.live(x) && id.equals(Store.str(x, "NEWS_ID"))).size();
    }

    /** Params: member_id. Data: {SUPPORT_NUM, COLLECT_NUM, NEWS_NUM} over the member's short videos. */
    static Reply myTotals(Request req) {
        int support = 0;
        int collect = 0;
        List<JsonObject> own = ownVideos(req.store(), req.intParam("member_id", 0));
        for (JsonObject n : own) {
            support += countOf(req.store(), NewsActionApi.SUPPORT, n);
            collect += countOf(req.store(), NewsActionApi.COLLECT, n);
        }
        JsonObject data = new JsonObject();
        data.addProperty("SUPPORT_NUM", support);
        data.addProperty("COLLECT_NUM", collect);
        data.addProperty("NEWS_NUM", own.size());
        return Reply.ok(data);
    }

    /**
     * Params: NEWS_TITLE, NEWS_IMG (uploaded cover), NEWS_SOURCE, NEWS_INTERVIEW_MAN,
     * NEWS_VIDEO_URL (uploaded video), MEMBER_ID, NEWS_DUTY_MAN. The member must be real-name and
     * creator certified; the video is stored as pending review.
     */
    static Reply addMyVideo(Request req) {
        Store s = req.store();
        JsonObject m = Members.byId(s, req.intParam("MEMBER_ID", 0));
        if (!Members.active(m)) {
            return Reply.fail("用户不存在");
        }
        if (Store.integer(m, "MEMBER_SFZ_CHECK") != 2 || Store.integer(m, "MEMBER_CREATE_CHECK") != 2) {
            return Reply.fail("请先进行实名认证和创作能力认证");
        }
        String title = req.param("NEWS_TITLE");
        String video = req.param("NEWS_VIDEO_URL");
        String img = req.param("NEWS_IMG");
        if (title.isEmpty()) {
            return Reply.fail("请输入视频描述");
        }
        if (video.isEmpty() || s.stored(relative(req, video)) == null) {
            return Reply.fail("请先上传视频");
        }
        int id = s.nextId(NEWS, "NEWS_ID");
        int now = Store.now();
        JsonObject n = new JsonObject();
        n.addProperty("NEWS_ID", id);
        n.addProperty("NEWS_TITLE", title);
        n.addProperty("NEWS_SHORT_TITLE", title);
        n.addProperty("NEWS_FROM", FROM_SHORT_VIDEO);
        n.addProperty("NEWS_IMG", img);
        n.addProperty("NEWS_IMGTHUMB", img);
        n.addProperty("NEWS_ADDRESS_S", "{root}wap/video/" + id + ".html");
        n.addProperty("NEWS_SUMMARY", title);
        n.addProperty("NEWS_CONTENT", "<p>" + Reply.escape(title) + "</p>");
        n.addProperty("NEWS_SOURCE", req.param("NEWS_SOURCE"));
        n.addProperty("NEWS_INTERVIEW_MAN", req.param("NEWS_INTERVIEW_MAN"));
        n.addProperty("NEWS_DUTY_MAN", req.param("NEWS_DUTY_MAN"));
        n.addProperty("NEWS_VIDEO_URL", video);
        n.addProperty("NEWS_FB_DATE", now);
        n.addProperty("NEWS_XG_DATE", now);
        n.addProperty("NEWS_FB_CODE", Store.str(m, "MEMBER_TEL"));
        n.addProperty("NEWS_FB_NAME", Store.str(m, "MEMBER_NICKNAME"));
        n.addProperty("NEWS_TYPE", "4");
        n.addProperty("NEWS_TYPE_NAME", "短视频");
        n.addProperty("NEWS_CHECK", CHECK_PENDING);
        n.addProperty("NEWS_CHECK_NAME", "审核中");
        n.addProperty("NEWS_CHECK_OVER", 0);
        n.addProperty("NEWS_SHOW_IS", 1);
        n.addProperty("NEWS_SHARE_IS", 0);
        n.addProperty("NEWS_COMMENT_IS", 0);
        n.addProperty("NEWS_VIEW", 0);
        n.addProperty("NEWS_NUM", 0);
        n.addProperty("NEWS_SUPPORT", 0);
        n.addProperty("NEWS_PACK", "");
        n.addProperty("NEWS_REGION_IDS", "");
        n.addProperty("ADVERT_IS", "0");
        n.addProperty("MEMBER_ID", Store.integer(m, "MEMBER_ID"));
        n.addProperty("EXAMINE_BZ", "");
        n.addProperty("DELETE_ZT", "0");
        s.insert(NEWS, n);
        JsonObject data = done();
        data.addProperty("message", "发布完成，等待编辑审核");
        return Reply.ok(data);
    }

    /** Params: news_id. Deletes (marks deleted) a member's own short video; editors' news are not deleted here. */
    static Reply deleteMyVideo(Request req) {
        JsonObject n = req.store().find(NEWS, "NEWS_ID", req.param("news_id"));
        if (n == null || !Store.live(n)) {
            return Reply.fail("视频不存在或已删除");
        }
        if (Store.integer(n, "MEMBER_ID") <= 0) {
            return Reply.fail("无权删除该内容");
        }
        n.addProperty("DELETE_ZT", "1");
        n.addProperty("DELETE_TIME", Store.now());
        return Reply.ok(done());
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Params: base64Str, one base64 picture or several as {@code "[a, b]"} (a Java list's text).
     * Each is stored as a file; data.picture = their paths relative to the server root, joined by
     * commas in the order sent.
     */
    static Reply uploadPictures(Request req) throws java.io.IOException {
        String raw = req.param("base64Str");
        if (raw.startsWith("[") && raw.endsWith("]")) {
            raw = raw.substring(1, raw.length() - 1);
        }
        List<String> paths = new ArrayList<>();
        for (String part : raw.split(",")) {
            String b64 = part.trim();
            if (b64.startsWith("data:")) {
                continue; // a data-URI prefix ("data:image/jpeg;base64") before the comma
            }
            if (b64.isEmpty()) {
                continue;
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                return Reply.fail("图片数据有误，上传失败");
            }
            String ext = imageType(bytes);
            if (ext == null) {
                return Reply.fail("图片格式有误，上传失败");
            }
            paths.add(req.store().saveUpload(bytes, ext));
        }
        if (paths.isEmpty()) {
            return Reply.fail("请选择图片");
        }
        JsonObject data = done();
        data.addProperty("picture", String.join(",", paths));
        return Reply.ok(data);
    }

    /** A multipart file part (any field name). data.fullPath = its path relative to the server root. */
    static Reply uploadVideo(Request req) throws java.io.IOException {
        Request.Upload up = req.upload();
        if (up == null || up.data.length == 0) {
            return Reply.fail("请选择视频文件");
        }
        String name = up.fileName == null ? "" : up.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "mp4";
        JsonObject data = done();
        data.addProperty("fullPath", req.store().saveUpload(up.data, ext));
        return Reply.ok(data);
    }

    /** {@code {"success":true}}, the app's MessageBean for a done action. */
    static JsonObject done() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** jpg/png/gif/webp by the file's first bytes, or null when it is none of them. */
    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') {
            return "webp";
        }
        return null;
    }

    /** A stored file's path relative to the root, from a relative path or a full URL of this server. */
    static String relative(Request req, String path) {
        String p = path.replace("{root}", "");
        String root = req.server().root();
        if (p.startsWith(root)) {
            p = p.substring(root.length());
        }
        return p.startsWith("/") ? p.substring(1) : p;
    }
}
