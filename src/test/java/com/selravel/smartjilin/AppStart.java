package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric (README: "Start"). Not a test: surefire runs it only when asked with
 * -Dtest=AppStart. Settings: start.activity (class name, default the launcher), start.extras ("k=v;k2=int:3"),
 * start.taps (texts to tap in turn when they show, "同意;立即体验"; while the next one isn't on the screen, a pager
 * on it goes one page on, as a user swipes through a guide), start.seconds (app time to run, default 30). A screen
 * that stays 1.5 s is reported and drawn again once its server content has come in ("(loaded)").
 */
@RunWith(AppStart.Host.class)
public class AppStart {
    /** Draws the screens with Robolectric's native graphics. */
    public static class Host extends AppRunner {
        static {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "com.selravel.smartjilin.view.WelcomeMainActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.endsWith("WelcomeMainActivity")) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        for (String kv : System.getProperty("start.extras", "").split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1).trim();
                if (v.startsWith("int:")) {
                    intent.putExtra(k, Integer.parseInt(v.substring(4)));
                } else {
                    intent.putExtra(k, v);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(name);
        Screens screens = new Screens();
        screens.log("backend stand-in at " + AppRunner.SERVER.root());
        screens.start(clazz, intent);
        long seconds = Long.getLong("start.seconds", 30);
        String[] taps = System.getProperty("start.taps", "").split(";");
        int next = 0;
        Activity shown = null;
        long since = 0;
        for (long t = 0; t < seconds * 1000; t += 500) {
            screens.run(500);
            Activity now = screens.current();
            if (now != shown) {
                shown = now;
                since = t;
            } else if (now != null && t - since == 1500) {
                settled(screens, now);
            }
            if (next < taps.length && !taps[next].isEmpty()) {
                if (screens.tap(taps[next])) {
                    next++;
                } else if (t - since >= 1500) {
                    swipeOn(now);
                }
            }
            if (screens.current() == null) {
                break;
            }
        }
    }

    /** Like a user looking for the next text to tap: a pager on the screen that has further pages goes one on. */
    private static void swipeOn(Activity a) {
        ViewPager pager = a == null ? null : find(a.getWindow().getDecorView());
        if (pager != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    private static ViewPager find(View v) {
        if (v instanceof ViewPager && v.isShown() && ((ViewPager) v).getAdapter() != null) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A screen that has stayed 1.5 s (its server content and pictures in): its texts and a second PNG. */
    private static void settled(Screens screens, Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {                  // real time for the pictures' threads, little app time, and
            Thread.sleep(60);                           // frames drawn as a screen would (fades start when drawn)
            ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(b));
        }
        String name = a.getClass().getSimpleName();
        screens.log("== " + name + " (loaded): " + String.join(" | ", Screens.texts(root)));
        File dir = new File("target/screens");
        int last = 0;                                   // beside the screen's first PNG
        for (String f : dir.list() == null ? new String[0] : dir.list()) {
            if (f.matches("\\d+_.*")) {
                last = Math.max(last, Integer.parseInt(f.substring(0, f.indexOf('_'))));
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d_%s_loaded.png", last, name)))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
