/*
 * Shows the about screen: it titles the bar, makes the back icon visible and gives it click
 * handling through SQDViewSetOnClickReflection, which receives the listener class name as a
 * string. It then reads the versionName of package com.selravel.smartjilin from PackageManager and
 * shows it in the version label.
 */
package com.selravel.smartjilin;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDAboutActivity extends SQDBaseActivity {
    @ViewInject(id = R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id = R.id.activity_about_layout_version)
    TextView activity_about_layout_version;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SQDActivityManager.getInstance().addActivity(this);
        // The injected views are used right after super.onCreate, so layout and view injection
        // must be finished by then.
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_title_layout_backimg, this);
        activity_title_layout_titlename.setText("关于");

        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(
                    "com.selravel.smartjilin", 0);
            // If the package is not found, the exception is ignored and the label shows an empty
            // string.
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        activity_about_layout_version.setText(version);
    }

}
