package com.selravel.smartjilin.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.NewsSearchActivity;
import com.selravel.smartjilin.view.WelComeGuideActivity;
import com.selravel.smartjilin.view.WelcomeADActivity;
import com.selravel.smartjilin.view.WelcomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The first start on a phone of 360 by 740 dp, by touch: each screen within three touches of the start shows every
 * control its code uses on the screen and at a size, and a finger's touch on the control's middle reaches it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
    private final Screens screens = new Screens();

    @Test
    public void firstStartByTouchOnAPhone() {
        screens.start(WelcomeMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        touch(waitFor("同意"));                         // the privacy dialog's button, once its countdown is over
        screens.next(WelcomeADActivity.class);
        touch(waitFor("跳过"));
        screens.next(WelComeGuideActivity.class);
        View start;
        ViewPager pager = screens.current().findViewById(R.id.guidePagers);
        while ((start = screens.findText("立即体验")) == null || !onScreen(start)) { // paged on as a finger swipes
            assertTrue("a further guide page", pager.getCurrentItem() + 1 < pager.getAdapter().getCount());
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            screens.run(500);
        }
        touch(start);
        TabHostActivity tabs = screens.next(TabHostActivity.class);
        CommonTabLayout bar = tabs.findViewById(R.id.tl);
        String[] names = {"视频", "市民留言板", "服务", "雾凇号", "新闻"};
        int[] index = {1, 2, 3, 4, 0};
        for (int i = 0; i < names.length; i++) {
            touch(waitFor(names[i]));
            assertEquals(names[i], index[i], bar.getCurrentTab());
        }
        touch(waitFor("搜索新闻"));
        check(screens.next(NewsSearchActivity.class));
        screens.current().finish();
        screens.run(500);
        touch(tabs.findViewById(R.id.iv_wode));
        check(screens.next(LoginActivity.class));
    }

    private void check(Activity a) {
        screens.run(1500);
        assertEquals(a.getClass().getSimpleName(), Collections.emptyList(), Screens.faults(a.getWindow().getDecorView()));
    }

    /** Where v's middle lies on its window. */
    private static float[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private static boolean onScreen(View v) {
        float[] m = middle(v);
        return m[0] >= 0 && m[1] >= 0 && m[0] < v.getRootView().getWidth() && m[1] < v.getRootView().getHeight();
    }

    /** The shown view with this text, within 10 s of the app's clock. */
    private View waitFor(String text) {
        assertTrue(text, screens.runUntil(10000, () -> screens.findText(text) != null));
        return screens.findText(text);
    }

    /**
     * Checks the window that v is on, then lands a finger on v's middle as the window takes it: a control under
     * another view, or off the window, doesn't get the touch.
     */
    private void touch(View v) {
        assertNotNull(v);
        screens.run(1500);
        View root = v.getRootView();
        Dialog d = ShadowDialog.getLatestDialog();
        Activity a = screens.current();
        String name = d != null && d.isShowing() && d.getWindow().getDecorView() == root ? "dialog" : a.getClass().getSimpleName();
        assertEquals(name, Collections.emptyList(), Screens.faults(root));
        assertTrue(name + ": the middle of " + v + " is on the screen", onScreen(v));
        float[] m = middle(v);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, m[0], m[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, m[0], m[1], 0));
        screens.run(500);
    }
}
