/*
 * Starts the welcome activity with a launcher intent through Screens, runs 300 ms of app time,
 * then checks that its layout was inflated and that its window is shown.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Intent;

import com.selravel.smartjilin.view.WelcomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher starts as Android starts it and shows its layout. */
@RunWith(AppRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsItsLayout() {
        Screens screens = new Screens();
        Activity welcome = screens.start(WelcomeMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Lets posted work run before the checks; welcome still names the first activity.
        screens.run(300);
        assertNotNull(welcome.findViewById(R.id.ivqd));
        assertTrue(welcome.getWindow().getDecorView().isShown());
    }
}
