/*
 * Runs the settings screen: a titled list backed by SQDSetUpListAdapter, a back image, and a
 * logout button that is shown only when a login model exists on the application. On KitKat and
 * later the status bar is made translucent and tinted white, and the layout root is set to fit
 * system windows. Click handling for the list, back image and logout button is set up through
 * reflection helpers that take listener class names. The back key finishes the screen and the menu
 * key is consumed.
 */
package com.selravel.smartjilin;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.SQDSetUpListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 设置
 */
public class SQDSetUpActivity extends SQDTabhostBaseActivity {
    @ViewInject(id= R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id= R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;
    @ViewInject(id= R.id.activity_title_layout_more_share)
    ImageView activity_title_layout_more_share;

    @ViewInject(id= R.id.activity_setup_layout_listview)
    ListView activity_setup_layout_listview;
    SQDSetUpListAdapter setUpListAdapter;
    @ViewInject(id= R.id.activity_setup_layout_exitLogin_button)
    Button activity_setup_layout_exitLogin_button;//退出登录按钮

    @ViewInject(id= R.id.activity_user_layout_user_logined)
    RelativeLayout activity_user_layout_user_logined;

    SQDApplication app;

    String TAG="SQDSetUpActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Any exception from this request is ignored, so setup continues with the default
            // window.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch(Exception e){
        }
        setContentView(R.layout.activity_setup_layout);

        // The first child of the content frame is the inflated layout root. Fitting it to system
        // windows pads its content below the translucent status bar instead of drawing under it.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        // Only the status bar is tinted, in white; the navigation bar tint stays off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            setTranslucentStatus(true);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(false);
            tintManager.setTintColor(Color.parseColor("#ffffff"));
        }

        SQDActivityManager.getInstance().addActivity(this);

        activity_title_layout_titlename.setText("设置");

        setUpListAdapter = new SQDSetUpListAdapter(SQDSetUpActivity.this);

        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        activity_setup_layout_listview.setAdapter(setUpListAdapter);

        app = (SQDApplication) getApplicationContext();
        // The logout button appears only while the application holds a login model.
        if( app.getSQDLoginOneModel()==null){
            activity_setup_layout_exitLogin_button.setVisibility(View.GONE);
        }else{
            activity_setup_layout_exitLogin_button.setVisibility(View.VISIBLE);
        }

        // Item clicks on the settings list are routed through a listener class named as a string.
        new SQDListViewSetOnItemClickReflection(
                "com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener",
                this,activity_setup_layout_listview,1);

        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_title_layout_backimg,SQDSetUpActivity.this);
        new SQDViewSetOnClickReflection(
                "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                activity_setup_layout_exitLogin_button,SQDSetUpActivity.this);
        Log.i(TAG, "设置界面初始化完毕");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {//当系属于安全内存管理被回收后重启时判断要跳转哪个activity
        super.onRestoreInstanceState(savedInstanceState);
        try{
            SQDActivityJumpLogical.welcomeDoAcivity(this, SQDWelcomeActivity.class);
        }catch(Exception e){

        }
    }

    /**
     * Returns true for back and menu so neither reaches the default handling. Back finishes the
     * screen, menu does nothing, and every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean results = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.onDestroy();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

        } else {
            results = super.onKeyDown(keyCode, event);
        }
        return results;
    }
    /**
     * Sets or clears only the translucent-status bit in the window flags and leaves every other
     * flag as it was. The annotation marks it as API 19 code because the flag comes from that
     * level.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
