package com.selravel.smartjilin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wulaquan.modulewebsocket.service.WebSocketService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: starts an activity the way Android would, lets the main
 * looper and the clock run, starts each activity the app asks for, goes back when one finishes, and reports each
 * screen (activity or dialog) it reaches with its visible texts and a PNG under target/screens.
 */
public class Screens {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> log = new ArrayList<>();
    /** services hosted for the current test; a new test (a new app start) stops the previous test's ones */
    private static final java.util.Map<Class<?>, Service> services = new java.util.HashMap<>();
    private Dialog lastDialog;
    private int shots;
    public boolean print = true;

    public Screens() {
        close();
        settleNetwork(); // requests the previous test left in flight answer now, not in the middle of this test
        ShadowLooper.idleMainLooper();
        // a test is a fresh start of the app, and the sandbox clock starts again: forget the previous test's last tap
        try {
            java.lang.reflect.Field last = com.example.moduletools.widget.ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the live room binds the socket service: host it the way Android would
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                service(WebSocketService.class).onBind(null));
    }

    private Service service(Class<? extends Service> c) {
        Service s = services.get(c);
        if (s == null) {
            s = Robolectric.buildService(c).create().get();
            services.put(c, s);
        }
        return s;
    }

    /** Stops the services this host runs (the socket's connection with them). */
    public void close() {
        for (Service s : services.values()) {
            s.onDestroy();
        }
        services.clear();
    }

    public Activity start(Class<? extends Activity> clazz, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), clazz);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(clazz, intent).setup();
        stack.push(c);
        report(c.get().getClass().getSimpleName(), c.get().getWindow().getDecorView());
        return c.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The screen of this class the app has opened, within 5 s of its clock. */
    public <T extends Activity> T next(Class<T> c) {
        org.junit.Assert.assertTrue(c.getSimpleName(), runUntil(5000, () -> c.isInstance(current())));
        return c.cast(current());
    }

    /** Runs the app for ms of its clock (real time passes too, for network and image threads). */
    public Screens run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            settleNetwork();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pause(15);
            follow();
        }
        return this;
    }

    /**
     * Lets the app's requests in flight answer (up to 3 s) before its clock moves on: the network of this host is
     * fast next to the app's timers, whatever the machine's load.
     */
    private static void settleNetwork() {
        okhttp3.Dispatcher calls = com.zhouyou.http.EasyHttp.getOkHttpClient().dispatcher();
        if (calls.runningCallsCount() == 0) {
            return;
        }
        for (int i = 0; i < 300 && calls.runningCallsCount() > 0; i++) {
            pause(10);
        }
        pause(20); // the answer's parsing hands on to the main thread
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs until cond is true or ms of app time have passed. */
    public boolean runUntil(long ms, java.util.function.BooleanSupplier cond) {
        for (long t = 0; t < ms; t += 100) {
            run(100);
            if (cond.getAsBoolean()) {
                return true;
            }
        }
        return cond.getAsBoolean();
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) { // started services run as on Android
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> c = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                service(c).onStartCommand(next, 0, services.size());
            } catch (ClassNotFoundException | NullPointerException e) {
                log("(no service " + next + ")");
            }
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                log("(intent " + next + ")");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, next);
                if (!stack.isEmpty()) {
                    stack.peek().pause();
                }
                ctl.setup();
                stack.push(ctl);
                report(c.getSimpleName(), ctl.get().getWindow().getDecorView());
            } catch (ClassNotFoundException e) {
                log("(no activity " + next.getComponent().getClassName() + ")");
            }
        }
        for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c != stack.peek() && c.get().isFinishing()) { // finished under the top one: gone, as on Android
                it.remove();
                c.stop().destroy();
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent request = done.get().getIntent();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                try { // hand the result back to the activity that asked for it
                    shadowOf(stack.peek().get()).receiveResult(request,
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result to hand back
                }
                stack.peek().resume();
                report(stack.peek().get().getClass().getSimpleName() + " (back)", stack.peek().get().getWindow().getDecorView());
            } else {
                log("== app finished");
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d != lastDialog && d.isShowing()) {
            lastDialog = d;
            report("dialog " + d.getClass().getSimpleName(), d.getWindow().getDecorView());
        }
    }

    public void log(String s) {
        log.add(s);
        if (print) {
            System.out.println(s);
        }
    }

    public List<String> log() {
        return log;
    }

    private void report(String name, View root) {
        ShadowLooper.idleMainLooper();
        log("== " + name + ": " + String.join(" | ", texts(root)));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d_%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "_")));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                log("(no png: " + e + ")");
            }
        }
    }

    /** The texts a user sees on this view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * What a user can't use on this window: each shown view that the app's code looks up (one with an id of its
     * own) or that acts on a tap, which is 0 px or lies wholly outside the window (a view that a list, pager or
     * scroller holds may lie beyond it), or a tappable picture with neither image nor background.
     */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        faults(root, root, false, out);
        return out;
    }

    private static void faults(View root, View v, boolean scrolled, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        String name = null;
        try {
            if (v.getContext().getPackageName().equals(v.getResources().getResourcePackageName(v.getId()))) {
                name = v.getResources().getResourceEntryName(v.getId());
            }
        } catch (android.content.res.Resources.NotFoundException noIdOfItsOwn) {
            // a view that code made, or one with no id
        }
        if ((name != null || v.isClickable()) && shows(v)) {
            name = name == null ? v.getClass().getSimpleName() : name;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add(name + " is " + v.getWidth() + "x" + v.getHeight() + " px");
            } else if (!scrolled && (at[0] >= root.getWidth() || at[1] >= root.getHeight()
                    || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0)) {
                out.add(name + " is off the screen at " + at[0] + "," + at[1]);
            } else if (v.isClickable() && v instanceof android.widget.ImageView && !(v instanceof android.widget.ImageButton)
                    && ((android.widget.ImageView) v).getDrawable() == null && v.getBackground() == null) {
                out.add(name + " shows nothing to tap");
            }
        }
        if (v instanceof ViewGroup) {
            boolean holds = scrolled || v instanceof android.widget.AdapterView || v instanceof androidx.recyclerview.widget.RecyclerView
                    || v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                    || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.viewpager.widget.ViewPager
                    || v instanceof com.scwang.smart.refresh.layout.api.RefreshLayout; // its header and footer wait beyond the list
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                faults(root, ((ViewGroup) v).getChildAt(i), holds, out);
            }
        }
    }

    /** Whether v has something to show or take: a word, a picture, a tap or a shown view inside. */
    private static boolean shows(View v) {
        if (v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The text the view with this id shows on the screen. */
    public static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The first shown view with this text in the current window or showing dialog, or null. */
    public View findText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        if (v == null && current() != null) {
            v = find(current().getWindow().getDecorView(), text);
        }
        return v;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The nearest view of this type holding v, v itself included. */
    public static <T> T ancestor(View v, Class<T> type) {
        org.junit.Assert.assertNotNull(v);
        while (!type.isInstance(v)) {
            v = (View) v.getParent();
        }
        return type.cast(v);
    }

    /** A finger's press and release on v, for the views that act on touch rather than on click. */
    public static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Taps the view showing this text; false if none is shown. */
    public boolean tap(String text) {
        View v = findText(text);
        if (v == null) {
            return false;
        }
        log("-- tap " + text);
        while (!v.isClickable() && v.getParent() instanceof View) { // a finger lands on the row holding the text
            v = (View) v.getParent();
        }
        v.performClick();
        run(100);
        return true;
    }
}
