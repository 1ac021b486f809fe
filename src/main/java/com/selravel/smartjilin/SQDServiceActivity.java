/*
 * Runs the service tab screen. In onCreate it sets the title, starts an asynchronous GET of the
 * news interface with the loading and failure views, and shows a one-time usage tip. The tip is
 * counted in shared preferences and shows a back view on the tab-host activity while it is
 * visible. The screen also acts as the service list fragment's selection listener, putting a fresh
 * detail fragment into the detail container on each selection. On every resume it reads the
 * application's link-network map and may send the user to the welcome screen.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.fragments.SQDServiceItemLayout;
import com.selravel.smartjilin.fragments.SQDServiceListFragment;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;

@SuppressLint("NewApi")
public class SQDServiceActivity extends SQDTabhostBaseActivity implements
        SQDServiceListFragment.OnItemSelectedListener {
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    RelativeLayout activity_title_layout_default_process;
    RelativeLayout activity_live_layout_default_Button_RelativeLayout;
    Button layout_failure_Button;
    RelativeLayout activity_service_tip_panel;
    ImageView activity_service_usertip;
    Fragment sqdServiceListFragmen;
    SQDApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_layout);
        activity_title_layout_titlename.setText(getResources().getString(
                R.string.two_name));
        app = (SQDApplication) getApplicationContext();
        String InterfaceUrlString = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl;
        activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
        activity_live_layout_default_Button_RelativeLayout = (RelativeLayout) findViewById(R.id.activity_live_layout_default_Button_RelativeLayout);
        layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
        activity_service_tip_panel = (RelativeLayout) findViewById(R.id.activity_service_tip_panel);
        activity_service_usertip = (ImageView) findViewById(R.id.activity_service_usertip);
        // The request gets the loading view and the failure-button container along with the URL.
        SQDHttpUtils.asynGet(this, InterfaceUrlString,
                1,
                activity_title_layout_default_process,
                activity_live_layout_default_Button_RelativeLayout);
        showtipForServicemenu();
    }

    //SERVICE_MENU
    private void showtipForServicemenu() {
        // The count is kept under SERVICE_MENU in the "tipcount" preferences. A missing key reads
        // as 0, which means the tip has not been shown yet.
        SharedPreferences sp = getSharedPreferences("tipcount",Context.MODE_MULTI_PROCESS);
        int count = sp.getInt("SERVICE_MENU", 0);
        // A non-zero count means the tip was shown before, so nothing is done.
        if (count != 0) {
        } else {
            activity_service_tip_panel.setVisibility(View.VISIBLE);
            // Tapping the tip image hides the tip and the tab-host back view together.
            activity_service_usertip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity_service_tip_panel.setVisibility(View.GONE);
                    setTabHostBackView(false);
                }
            });
            // The tip image fills its parent. Its top padding is recomputed with
            // CommonUtils.dip2px for 0dp, and the side and bottom padding are kept.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                    , RelativeLayout.LayoutParams.MATCH_PARENT);
            activity_service_usertip.setLayoutParams(lp);
            activity_service_usertip.setPadding(activity_service_usertip.getPaddingLeft(), CommonUtils.dip2px(this, 0),
                    activity_service_usertip.getPaddingRight(), activity_service_usertip.getPaddingBottom());
            activity_service_usertip.setImageResource(R.drawable.user_tip_allservicemenu);
            activity_service_usertip.setScaleType(ImageView.ScaleType.FIT_START);
            // The count goes from 0 to 1 and is written with apply, which saves in the background,
            // so the next launch takes the non-zero branch and skips the tip.
            count++;
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("SERVICE_MENU", count);
            editor.apply();
            // The tab-host back view is shown at the same time as the tip and hidden again when
            // the tip is tapped.
            setTabHostBackView(true);
        }
    }

    /**
     * Looks up the back view in the static SQDTabHostActivity.tabactivity. If that field is null
     * or the view is missing, the resulting exception is caught and printed, and nothing changes.
     */
    private void setTabHostBackView(boolean bool) {
        try {
            View view = SQDTabHostActivity.tabactivity
                    .findViewById(R.id.tabhost_backview);
            if (bool) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each selection commits a new SQDServiceItemLayout into the detail container, replacing
     * whatever fragment was there.
     */
    @Override
    public void onRssItemSelected(String link) {
        try {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            Fragment sqdServiceDetailFragmen = null;

            sqdServiceDetailFragmen = new SQDServiceItemLayout();
            fragmentTransaction.replace(
                    R.id.activity_service_layout_detailFragment,
                    sqdServiceDetailFragmen);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {

        // Each map value is a string "1" or "0". The jump happens when the post-bar, home-page or
        // user entry is "1" while the service entry is "0". For example, post-bar "1" with service
        // "0" jumps, but service "1" never jumps. A missing key makes get return null, and the
        // resulting exception is caught, so there is no jump.
        super.onResume();
        try {
            app = (SQDApplication) getApplicationContext();
            // 其他页面开启而本页面关闭时，跳转回启动页面
            if ((app.getAPPLinkNetworkValue().get("SQDPostBarHomePageActivity").equals("1")
                    && app.getAPPLinkNetworkValue().get("SQDServiceActivity").equals("0"))
                    || (app.getAPPLinkNetworkValue().get("SQDHomePageActivity").equals("1")
                    && app.getAPPLinkNetworkValue().get("SQDServiceActivity").equals("0"))
                    || (app.getAPPLinkNetworkValue().get("SQDUserActivity").equals("1")
                    && app.getAPPLinkNetworkValue().get("SQDServiceActivity").equals("0"))) {
                SQDActivityJumpLogical.startActivity(this,
                        SQDWelcomeActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
