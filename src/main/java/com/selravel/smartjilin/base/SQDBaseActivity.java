package com.selravel.smartjilin.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;

import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.activity.FinalActivity;

/**
 * Base of the plain SQD screens. It hides the title, sets the layout the subclass names in
 * getLayoutResId() (the @ViewInject fields are bound by FinalActivity at that point, so they can
 * be used right after super.onCreate), and colours the status bar like the other legacy bases.
 */
public abstract class SQDBaseActivity extends FinalActivity {
    /**
     * Page number of the list the screen shows; list screens start at page 1 and the refresh
     * listener counts it up.
     */
    public int pager = 1;

    /**
     * @return the layout of the screen
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        RLocalData.setStatusBarColor(this);
    }

    /**
     * Opens the welcome screen of the given package, e.g. when a page opened from a push closes
     * and the app itself is not running yet. Nothing happens if the package is not installed.
     */
    public void startAnotherApp(String packagename) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }
        ComponentName cn = new ComponentName(packagename,
                "com.selravel.smartjilin.SQDWelcomeActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }
}
