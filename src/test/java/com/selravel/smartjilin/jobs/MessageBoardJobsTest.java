/*
 * Drives the citizen message-board tab end to end under Robolectric, against the stub server whose
 * in-memory store the tests seed and then inspect. Each test first writes members and messages
 * into the store through helpers. It signs in by saving the server's profile as the app's user
 * data, then moves through the activities with Screens (start, runUntil, findText) and the local
 * tap helper. Finally it checks the latest toast and the rows the server wrote. Every read or
 * write of the shared store happens inside synchronized (store), and the gallery's static photo
 * list is filled before its content provider is created.
 */
package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.classichu.lineseditview.LinesEditView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.PersonBean;
import com.selravel.smartjilin.txmap.MaptestListActivity;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.MessageBoardAddActivity;
import com.selravel.smartjilin.view.MessageBoardQueryActivity;
import com.selravel.smartjilin.view.MessageBoardQueryInfoActivity;
import com.selravel.smartjilin.view.TxRzIdentityAuthActivity;
import com.selravel.smartjilin.view.WebNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import stubserver.Members;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selravel.smartjilin.AppRunner.post;
import static com.selravel.smartjilin.Screens.text;

/** Jobs 23–25 (tab 2 市民留言板): read the follow-up lists, post a message, query my messages and rate a handled one. */
@RunWith(AppRunner.class)
public class MessageBoardJobsTest {

    private final Screens screens = new Screens();
    /**
     * The same store the stub server answers from, so rows inserted here are what the app
     * downloads, and rows the app posts can be read back here.
     */
    private final Store store = AppRunner.SERVER.store();

    /**
     * Granting through the application shadow makes the app's permission checks pass, so no
     * runtime permission prompt stands in front of the screens the tests drive.
     */
    @Before
    public void permissionsGiven() {
        // the user allows location, camera and photos when asked
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    // ---------------------------------------------------------------- one test per job

    /** Job 23: tab 2 shows both follow-up lists, and a row opens its article. */
    @Test
    public void followUpListsOpenTheirArticles() {
        openTab2();
        // The first list is shown by default once the tab opens; the wait covers its network load.
        assertTrue(screens.runUntil(8000, () -> screens.findText("跟踪报道：北京路井盖缺失问题已整改到位") != null));
        // Switches to the second list, whose rows only load after the switch.
        tap("办理动态");
        assertTrue(screens.runUntil(8000, () -> screens.findText("办理动态：11月市民留言办结率达96%") != null));
        tap("办理动态：11月市民留言办结率达96%");
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof WebNewsActivity));
        // Only the URL's tail is checked, so the test does not depend on the stub server's root
        // address.
        assertTrue(screens.current().getIntent().getStringExtra("url").endsWith("wap/news/603.html"));
    }

    /** Job 24: a certified member files a message with region, date, address, description and two photos. */
    @Test
    public void certifiedMemberPostsMessageWithPhotos() throws IOException {
        // In these tests a check value of 2 passes the posting check, while 0 (see
        // postingNeedsSignInAndRealName) sends the member to certification.
        int id = member("13900230024", 2);
        signIn(id);
        // Must run before the photo picker opens, because the picker lists whatever the Gallery
        // provider returns when it is queried.
        galleryWithTwoPhotos();
        openTab2();
        screens.current().findViewById(R.id.iv_send).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof MessageBoardAddActivity));
        Activity add = screens.current();
        pickRegionAndDate(add);
        pickAddress(add, "江城", "江城广场");
        // The form joins the picked result's base address and the place name with one space.
        assertEquals("吉林市船营区北京路 江城广场", text(add, R.id.tv_address));

        clickPlusCell(add);
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof BGAPhotoPickerActivity));
        Activity picker = screens.current();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // The photo picker's first cell is the camera entry, so two photos give a count of 3.
        assertTrue(screens.runUntil(3000, () -> grid.getAdapter().getCount() == 3)); // 拍照 + the two photos
        // Positions 1 and 2 select the two photos and skip the camera cell at position 0.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        // The picker labels its confirm button with the selected count over its limit, so it only
        // reads "完成(2/9)" after both clicks registered.
        tap("完成(2/9)");
        // Gives the picker's result time to reach the form before its photo layout is counted.
        screens.run(300);
        assertEquals(2, ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout)
                add.findViewById(R.id.snpl_moment_add_photos)).getItemCount());

        ((LinesEditView) add.findViewById(R.id.et_n_nr)).setContentText("江城广场东侧路面塌陷，请尽快修复。");
        add.findViewById(R.id.btn_ok).performClick();
        // The long wait covers uploading both photos and then posting the message; the form
        // finishes itself only after the server accepts.
        assertTrue(screens.runUntil(15000, add::isFinishing));
        assertEquals("信息已提交。", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // Filters by the new member's id, so messages left by other tests in the shared store
            // do not count.
            List<JsonObject> mine = store.where("messages", m -> Store.integer(m, "userId") == id);
            assertEquals(1, mine.size());
            JsonObject m = mine.get(0);
            assertEquals("江城广场东侧路面塌陷，请尽快修复。", Store.str(m, "content"));
            assertEquals("船营区", Store.str(m, "region"));
            assertEquals("吉林市船营区北京路 江城广场", Store.str(m, "address"));
            assertEquals("126.5496,43.8436", Store.str(m, "coordinate"));
            assertEquals("1100", Store.str(m, "status"));
            // The message stores its images as one comma-separated string; each path must resolve
            // to a file the stub server saved from the upload.
            String[] images = Store.str(m, "images").split(",");
            assertEquals(2, images.length);
            for (String path : images) {
                assertNotNull(path, store.stored(path));
            }
        }
    }

    /** Job 25: my messages by status tab; a handled one opens with its images and takes a stored rating. */
    @Test
    public void myMessagesByStatusAndRateHandledOne() {
        int id = member("13900230025", 2);
        // Three messages with falling createdTime values: 25-1 is still in hand with no category,
        // while 25-2 and 25-3 are handled ("1200") with category paths whose last part is the
        // title the list shows.
        message(id, "25-1", "1100", "", "小区路灯不亮", "", 1733900000);
        message(id, "25-2", "1200", "城市管理,市政设施,道路设施,井盖缺失", "人行道井盖缺失",
                "{root}img/message_1a.png,{root}img/message_1b.png", 1733800000);
        message(id, "25-3", "1200", "城市管理,市政设施,路灯设施,路灯杆倾斜", "路灯杆倾斜", "", 1733700000);
        synchronized (store) {
            // Because 25-3 already has a rating, the 待评价 tab must leave it out while still listing
            // the unrated 25-2.
            store.find("messages", "problemId", "25-3").addProperty("rating_level", 4); // rated already
        }
        signIn(id);
        openTab2();
        screens.current().findViewById(R.id.iv_select).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof MessageBoardQueryActivity));
        Activity query = screens.current();
        // The first tab lists all three; the dispatch notice is the marker of the in-hand 25-1,
        // and 井盖缺失 marks the handled 25-2.
        assertTrue(screens.runUntil(5000, () -> page(query).contains("井盖缺失") && page(query).contains("处理中")
                && page(query).contains("您的诉求已进入智能分派通道") && page(query).contains("已办结")));
        tap("处理中");
        // The in-hand tab drops the handled 25-2 but keeps the in-hand 25-1.
        assertTrue(screens.runUntil(5000, () -> !page(query).contains("井盖缺失")
                && page(query).contains("您的诉求已进入智能分派通道")));
        tap("已办结");
        assertTrue(screens.runUntil(5000, () -> page(query).contains("井盖缺失")
                && !page(query).contains("您的诉求已进入智能分派通道")));
        tap("待评价");
        assertTrue(screens.runUntil(5000, () -> page(query).contains("井盖缺失")
                && !page(query).contains("路灯杆倾斜")));

        // Opens the handled 25-2, whose opinion and two {root} image paths were filled in by
        // message().
        tap("井盖缺失");
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof MessageBoardQueryInfoActivity));
        Activity info = screens.current();
        assertNotNull(screens.findText("人行道井盖缺失"));
        assertNotNull(screens.findText("经核查，已补装井盖。"));
        assertEquals(2, ((BGANinePhotoLayout) info.findViewById(R.id.npl_item_moment_photos)).getItemCount());

        tap("评价");
        assertTrue(screens.runUntil(2000, () -> screens.findText("提交评价") != null));
        View sheet = screens.findText("提交评价").getRootView();
        // The third star becomes rating_level 3 on the server, as checked below.
        sheet.findViewById(R.id.ivStar3).performClick();
        ((EditText) sheet.findViewById(R.id.et_n_nr)).setText("回复及时，满意。");
        tap("提交评价");
        // Submitting the rating closes the detail screen, which returns the user to the query list
        // checked at the end.
        assertTrue(screens.runUntil(5000, info::isFinishing));
        assertEquals("您的评价已提交。", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            JsonObject m = store.find("messages", "problemId", "25-2");
            assertEquals(3, Store.integer(m, "rating_level"));
            assertEquals("回复及时，满意。", Store.str(m, "appraise"));
        }
        screens.run(300);
        assertTrue(screens.current() instanceof MessageBoardQueryActivity);
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Both buttons ask an anonymous user to sign in; posting sends a member without real-name check to certify. */
    @Test
    public void postingNeedsSignInAndRealName() {
        // Clearing the saved user data leaves the app anonymous, so both buttons must lead to
        // login.
        ProjectApp.getInstance().clearUserData();
        openTab2();
        Activity tabs = screens.current();
        tabs.findViewById(R.id.iv_send).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof LoginActivity));
        // Closing the login screen brings the tab host back to the front, so the next click lands
        // on it again.
        screens.current().finish();
        screens.run(300);
        tabs.findViewById(R.id.iv_select).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof LoginActivity));
        screens.current().finish();
        screens.run(300);

        // The same tab host instance is reused after sign-in; it must read the user data at click
        // time for this to reach certification.
        signIn(member("13900230026", 0));
        tabs.findViewById(R.id.iv_send).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof TxRzIdentityAuthActivity));
    }

    /**
     * The map picker has no location fix here, so a search that matches no place lists nothing, confirming leaves
     * the address empty and the form refuses; an empty description is refused; nothing reaches the server. A
     * certification the server has since withdrawn gets the server's refusal shown.
     */
    @Test
    public void formRefusalsAndServerRefusal() {
        int id = member("13900230027", 2);
        signIn(id);
        // Opens the form directly, with a CATEGORY_ID of -1 as its extra.
        Activity add = screens.start(MessageBoardAddActivity.class, new Intent().putExtra("CATEGORY_ID", -1));
        pickRegionAndDate(add);
        add.findViewById(R.id.tv_address).performClick();
        assertTrue(screens.runUntil(3000, () -> screens.current() instanceof MaptestListActivity));
        Activity map = screens.current();
        screens.run(500);
        assertNotNull(screens.findText("地图不可用"));
        searchPlaces(map, "长白山");
        // With no location fix and a keyword that matches nothing, the place list stays empty.
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.rv_poi)).getAdapter().getItemCount());
        // Confirming with nothing selected returns to the form with the address still blank.
        tap("确定");
        screens.run(300);
        ((LinesEditView) add.findViewById(R.id.et_n_nr)).setContentText("描述");
        add.findViewById(R.id.btn_ok).performClick();
        screens.run(300);
        // The expected toast text starts with a space, exactly as the form shows it.
        assertEquals(" 请选择事件详细地址", ShadowToast.getTextOfLatestToast());

        // Now the address is valid, so the empty description becomes the first check to fail.
        pickAddress(add, "重庆路", "吉林站");
        ((LinesEditView) add.findViewById(R.id.et_n_nr)).setContentText("");
        add.findViewById(R.id.btn_ok).performClick();
        screens.run(500);
        assertEquals("请描述您遇到的问题", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertEquals(0, store.where("messages", m -> Store.integer(m, "userId") == id).size());
            // Only the server's copy loses certification; the profile the app saved at sign-in
            // still says certified, so the app sends the post and the server refuses it.
            Members.byId(store, id).addProperty("MEMBER_SFZ_CHECK", 0);
        }

        ((LinesEditView) add.findViewById(R.id.et_n_nr)).setContentText("路面结冰");
        add.findViewById(R.id.btn_ok).performClick();
        // The app shows the server's refusal after its own fixed prefix, so this waits for the
        // full combined text.
        assertTrue(screens.runUntil(5000, () -> "请求异常，错误信息：请先完成实名认证".equals(ShadowToast.getTextOfLatestToast())));
        // A refused post keeps the form open with its input, unlike a successful one.
        assertTrue(!add.isFinishing());
        synchronized (store) {
            assertEquals(0, store.where("messages", m -> Store.integer(m, "userId") == id).size());
        }
    }

    /** Only a handled ("1200") message offers the rating; the server refuses to rate one still in hand. */
    @Test
    public void ratingOnlyForHandledMessages() throws IOException {
        int id = member("13900230028", 2);
        message(id, "28-1", "1100", "", "噪音扰民", "", 1733900000);
        signIn(id);
        JsonObject m;
        synchronized (store) {
            // A deep copy lets Gson read the row outside the lock without sharing a live object
            // with the store.
            m = store.find("messages", "problemId", "28-1").deepCopy();
        }
        Intent intent = new Intent().putExtra("extra_data",
                new Gson().fromJson(m.toString(), com.selravel.smartjilin.model.MessageQueryBean.Data.class));
        Activity info = screens.start(MessageBoardQueryInfoActivity.class, intent);
        assertNotNull(screens.findText("噪音扰民"));
        // An in-hand message's detail screen hides the rating button.
        assertEquals(View.GONE, info.findViewById(R.id.btn_evaluate).getVisibility());

        // Calls the rating endpoint directly, past the hidden button, to show the server enforces
        // the same rule.
        String answer = post("api/Get/Message/Query/PL", "user_id=" + id + "&problemId=28-1&rating_level=4&appraise=x");
        assertTrue(answer, answer.contains("\"code\":2000") && answer.contains("留言尚未办结"));
        synchronized (store) {
            // A refused rating leaves the seeded rating_level of 0 unchanged.
            assertEquals(0, Store.integer(store.find("messages", "problemId", "28-1"), "rating_level"));
        }
    }

    // ---------------------------------------------------------------- helpers

    private int member(String tel, int sfzCheck) {
        synchronized (store) {
            // Reuses an existing member with this phone, so a number used again in the same server
            // keeps one member; only the check value is rewritten.
            JsonObject m = Members.byTel(store, tel);
            if (m == null) {
                m = Members.create(store, tel, "secret");
                // For "13900230024", substring(9) is "24", giving the name 王24, and substring(7)
                // is "0024", completing an 18-character ID number.
                m.addProperty("MEMBER_NAME", "王" + tel.substring(9));
                m.addProperty("MEMBER_SFZ", "22020219900101" + tel.substring(7));
            }
            m.addProperty("MEMBER_SFZ_CHECK", sfzCheck);
            return Store.integer(m, "MEMBER_ID");
        }
    }

    /** Signs the member in the way the app stores a login: the server's profile as the user data. */
    private void signIn(int id) {
        String json;
        synchronized (store) {
            // The profile is built from the server's current member row, so the app sees what a
            // real login would return at this moment.
            json = Members.profile(store, Members.byId(store, id)).toString();
        }
        ProjectApp.getInstance().saveUserData(new Gson().fromJson(json, PersonBean.class));
    }

    /** A message of the member as the office left it (status, category path, reply). */
    private void message(int id, String problemId, String status, String fullName, String content, String images, int created) {
        JsonObject m = new JsonObject();
        m.addProperty("problemId", problemId);
        // The category id path is filled only when a category name is given; an empty name leaves
        // both empty, as for an in-hand message.
        m.addProperty("fullId", fullName.isEmpty() ? "" : "1,12,123,1234");
        m.addProperty("fullName", fullName);
        m.addProperty("status", status);
        m.addProperty("createdTime", created);
        m.addProperty("region", "船营区");
        m.addProperty("address", "船营区北京路");
        m.addProperty("content", content);
        m.addProperty("images", images);
        m.addProperty("userName", "测试用户");
        m.addProperty("userPhone", "13900000000");
        // Only handled ("1200") messages get an opinion and a completion time.
        m.addProperty("opinion", "1200".equals(status) ? "经核查，已补装井盖。" : "");
        // The completion time is one day (86400 s) after creation; for 1733800000 it becomes
        // "1733886400".
        m.addProperty("completionTime", "1200".equals(status) ? String.valueOf(created + 86400) : "");
        m.addProperty("rating_level", 0);
        m.addProperty("appraise", "");
        m.addProperty("userId", id);
        m.addProperty("DELETE_ZT", "0");
        synchronized (store) {
            // Inserts only when the problemId is new, so a second call with the same id keeps the
            // first row unchanged.
            if (store.find("messages", "problemId", problemId) == null) {
                store.insert("messages", m);
            }
        }
    }

    private void openTab2() {
        // A new tab host is started each time, and the short run lets its first tab load before
        // the tap.
        screens.start(TabHostActivity.class, new Intent());
        screens.run(500);
        tap("市民留言板");
        // The send icon being shown is the sign that the message-board page, not just the tab
        // label, is in front.
        assertTrue(screens.runUntil(3000, () -> screens.current().findViewById(R.id.iv_send) != null
                && screens.current().findViewById(R.id.iv_send).isShown()));
    }

    /** Region from the server's list (the picker's default, 船营区) and today as the date. */
    private void pickRegionAndDate(Activity add) {
        add.findViewById(R.id.tv_region).performClick();
        // The region dialog opens only after its list arrives from the server, so the wait is for
        // both the title and its confirm button.
        assertTrue(screens.runUntil(5000, () -> screens.findText("事发区域") != null && screens.findText("确定") != null));
        // Confirming without scrolling takes the picker's default, which the next line expects to
        // be 船营区.
        tap("确定");
        assertEquals("船营区", text(add, R.id.tv_region));
        add.findViewById(R.id.tv_time).performClick();
        assertTrue(screens.runUntil(2000, () -> screens.findText("请选择事件日期") != null));
        tap("确定");
        // Only a minimum length is checked, since the default date depends on the day the test
        // runs.
        assertTrue(text(add, R.id.tv_time).length() >= 6);
    }

    /** Picks the address in the form's map picker: searches the keyword, taps the place and confirms. */
    private void pickAddress(Activity add, String keyword, String place) {
        add.findViewById(R.id.tv_address).performClick();
        // The map picker opens as the next activity; the search runs there, and the result list
        // must show the place before it can be tapped.
        searchPlaces(screens.next(MaptestListActivity.class), keyword);
        assertTrue(screens.runUntil(3000, () -> screens.findText(place) != null));
        tap(place);
        // Confirming returns the chosen place to the form; the pause lets the form's address field
        // update.
        tap("确定");
        screens.run(300);
    }

    /** Types the keyword in the picker's search box, as a user does, and lets the search answer. */
    private void searchPlaces(Activity map, String keyword) {
        EditText box = map.findViewById(R.id.et_search);
        box.requestFocus();
        box.setText(keyword);
        screens.run(1000); // the picker searches once the typing has rested 500 ms
    }

    /** Two photos in the device's gallery (MediaStore), as the photo picker lists them. */
    private void galleryWithTwoPhotos() throws IOException {
        // The photos are written under the app's own files directory, so the test needs no
        // external storage.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        List<String> paths = new java.util.ArrayList<>();
        // Two different fill colours give two different JPEG files named IMG_000.jpg and
        // IMG_001.jpg.
        int[] colors = {0xFFB71C1C, 0xFF1B5E20};
        for (int i = 0; i < colors.length; i++) {
            Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            b.eraseColor(colors[i]);
            File f = new File(dir, "IMG_00" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(f.getAbsolutePath());
        }
        // The static list is set before the provider is built, so its first query already returns
        // both paths.
        Gallery.photos = paths;
        // Registering under the "media" authority, which is MediaStore's, routes the picker's
        // MediaStore queries to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** The device's media store, holding the photos a test put there. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the instance Robolectric creates reads whatever the latest test assigned.
         */
        static List<String> photos = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _data column is supplied, holding file paths; every query returns all
            // photos no matter the URI, projection, selection or sort.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            for (String p : photos) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void clickPlusCell(Activity add) {
        ViewGroup grid = add.findViewById(R.id.snpl_moment_add_photos);
        // The add cell is always the last child here, and clicking it opens the photo picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick(); // the "+" cell
        screens.run(200);
    }

    /**
     * Depth-first over the view tree; returns the first GridView in child order, or null when
     * there is none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /** The texts of the pager's current page (the neighbouring pages stay laid out beside it). */
    private static List<String> page(Activity a) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment of the current tab only.
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp_view);
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_view + ":" + vp.getCurrentItem());
        // Returns an empty list while the fragment or its view is not created yet, so runUntil
        // conditions just stay false instead of throwing.
        return f == null || f.getView() == null ? new java.util.ArrayList<String>() : Screens.texts(f.getView());
    }

    /** A finger tap on the text: the nearest clickable view under it gets the click. */
    private void tap(String text) {
        View v = screens.findText(text);
        assertNotNull("not shown: " + text, v);
        // Climbs to the first clickable ancestor; if none is clickable, the click goes to the
        // topmost View reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        screens.log("-- tap " + text);
        v.performClick();
        // The short run lets the click's effects, such as a new screen or a toast, happen before
        // the caller checks them.
        screens.run(200);
    }


}
