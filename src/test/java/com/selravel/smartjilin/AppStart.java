package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README: "Start"). Not a test: surefire runs it only when asked with
 * -Dtest=AppStart. Settings: start.activity (class name, default the launcher), start.extras ("k=v;k2=int:3"),
 * start.taps (texts to tap in turn when they show, "同意;跳过"), start.seconds (app time to run, default 30).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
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
        for (long t = 0; t < seconds * 1000; t += 500) {
            screens.run(500);
            if (next < taps.length && !taps[next].isEmpty() && screens.tap(taps[next])) {
                next++;
            }
            if (screens.current() == null) {
                break;
            }
        }
    }
}
