/*
 * Hosts the five main tabs and routes navigation requests to them. init builds the fragment and
 * tab lists in matching order, binds them to the tab bar and selects LocalConfig.TabNum. Until
 * init finishes, processNavigationIntent ignores incoming intents, so the current intent is
 * retried from init, onResume and onNewIntent. An intent with TAB_INDEX switches tabs directly,
 * and any other intent goes to ShortcutNavigator. The handled intent is then replaced with an
 * empty one so the same tab request is not applied again. At the task root, two back presses
 * within two seconds exit the app.
 */
package com.selravel.smartjilin.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.ViewFindUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.entity.TabEntity;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.SkinConfig;
import com.selravel.smartjilin.view.MenuHomeFragment;
import com.selravel.smartjilin.view.MenuMessageBoardFragment;
import com.selravel.smartjilin.view.MenuServerFragmentV1;
import com.selravel.smartjilin.view.MenuVideoFragment;
import com.selravel.smartjilin.view.MenuWLHFragment;
import com.selravel.smartjilin.webview.X5WebView;
import com.selravel.smartjilin.widget.shortcut.ShortcutNavigator;
import com.selravel.smartjilin.widget.timereporter.TimeReporter;

import java.util.ArrayList;

/**
 * 主框架 TabHost窗体
 * 管理5个主菜单 Tab
 * 统一管理Activity
 * 程序退出功能
 */
public class TabHostActivity extends BaseActivity {
    private String TAG = "TabHostActivity";
    /**
     * Window in milliseconds within which a second back press exits instead of showing the toast
     * again.
     */
    private static final long WAIT_TIME = 2000L;
    @BindView(R.id.iv_middle_icon)
    ImageView iv_middle_icon;
    private View mDecorView;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Order must match mFragments and the SkinConfig icon arrays, because one index is used for
     * all three. Index 2 is the message board and is tied to the centre icon.
     */
    private String[] mTitles = {"新闻", "视频", "市民留言板", "服务", "雾凇号"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean mIsColdStart = true; // 标记是否为冷启动
    /**
     * Gate for processNavigationIntent. It becomes true only when init completes without an
     * exception.
     */
    private boolean mIsMainPageInitialized = false; // 标记主页是否已初始化
    CommonTabLayout mTabLayout_2;
    X5WebView webView;


    /**
     * Starts at 0, so the first back press always differs by at least WAIT_TIME and shows the
     * toast.
     */
    private long touchTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        MyLog.i(TAG, "启动主框架窗体");
        
        // 检查是否为冷启动
        mIsColdStart = true;
        
        // 预处理启动意图，确保在主页初始化后能正确处理
        processNavigationIntent(getIntent());
    }

    @Override
    public void init() {
        try {
            mFragments.add(MenuHomeFragment.getInstance(mTitles[0]));  //"新闻"
            mFragments.add(MenuVideoFragment.getInstance(mTitles[1]));  //"视频"
            mFragments.add(MenuMessageBoardFragment.getInstance("留言板")); //"留言板"
            mFragments.add(MenuServerFragmentV1.getInstance(mTitles[3]));    // 服务
            mFragments.add(MenuWLHFragment.getInstance(mTitles[4]));   // 雾凇号

            for (int i = 0; i < mTitles.length; i++) {
                // SkinConfig.iconSelectIds and iconUnselect are read at indices 0 to 4, so each
                // needs at least five entries.
                mTabEntities.add(new TabEntity(mTitles[i], SkinConfig.iconSelectIds[i], SkinConfig.iconUnselect[i]));
            }

            mDecorView = getWindow().getDecorView();
            iv_middle_icon.setImageDrawable(SkinConfig.iconCenterUnSelect);
            mTabLayout_2 = ViewFindUtils.find(mDecorView, R.id.tl);

            // Links the tab entries to the fragments, which the tab layout swaps inside the
            // fl_change container.
            mTabLayout_2.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

            mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Only the message-board tab at index 2 shows the selected centre icon; every
                    // other tab resets it.
                    if (position == 2) {
                        iv_middle_icon.setImageDrawable(SkinConfig.iconCenterSelect);
                    } else {
                        iv_middle_icon.setImageDrawable(SkinConfig.iconCenterUnSelect);
                    }
                    mTabLayout_2.setCurrentTab(position);
                    MyLog.i(TAG,"当前用户点击菜单:"+mTitles[position]);

                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            mTabLayout_2.setTextSelectColor(SkinConfig.menuTextSelect);
            mTabLayout_2.setTextUnselectColor(SkinConfig.menuTextUnselect);

            // 设置当前Tab为默认Tab
            setCurrentTab(LocalConfig.TabNum);
            
            // 标记主页已初始化
            mIsMainPageInitialized = true;
            MyLog.i(TAG, "主页初始化完成");
            
            // 主页初始化后，处理之前收到的导航意图
            processNavigationIntent(getIntent());
        } catch (Exception e) {
            // Any setup failure is printed and swallowed. If it happens before the flag is set,
            // mIsMainPageInitialized stays false and every later navigation intent keeps being
            // deferred.
            e.printStackTrace();
        }
    }
    
    /**
     * 设置当前显示的Tab
     * @param index Tab索引 (0-4)
     */
    public void setCurrentTab(int index) {
        // Ignores the call silently before the tab layout exists or when the index is outside 0 to
        // 4.
        if (mTabLayout_2 != null && index >= 0 && index < mTitles.length) {
            mTabLayout_2.setCurrentTab(index);
            if (index == 2) {
                iv_middle_icon.setImageDrawable(SkinConfig.iconCenterSelect);
            } else {
                iv_middle_icon.setImageDrawable(SkinConfig.iconCenterUnSelect);
            }
            MyLog.i(TAG, "已切换到Tab: " + mTitles[index]);
        }
    }
    
    /**
     * 获取当前Tab索引
     * @return 当前Tab索引，如果Tab未初始化返回-1
     */
    public int getCurrentTabIndex() {
        // Returns -1 until init has found the tab layout.
        return mTabLayout_2 != null ? mTabLayout_2.getCurrentTab() : -1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.i(TAG, "onNewIntent 收到新导航意图");
        // Stores the new intent first, so the onResume pass that follows reads it through
        // getIntent.
        setIntent(intent);
        processNavigationIntent(intent);
    }
    
    /**
     * 处理导航意图
     * @param intent 包含导航信息的Intent
     */
    private void processNavigationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        
        MyLog.i(TAG, "处理导航意图: " + intent.toString());
        
        // 如果主页还未初始化，延迟处理
        if (!mIsMainPageInitialized) {
            // Returns without clearing the intent, so init or onResume can handle it once the tabs
            // exist.
            MyLog.i(TAG, "主页未初始化，延迟处理意图");
            return;
        }
        
        if (intent.hasExtra("TAB_INDEX")) {
            // 内部导航
            int targetTab = intent.getIntExtra("TAB_INDEX", -1);
            // A missing or non-int TAB_INDEX reads as -1. For example, TAB_INDEX 7 or -1 only logs
            // a warning and returns before the intent is cleared.
            if (targetTab >= 0 && targetTab < mTitles.length) {
                MyLog.i(TAG, "导航目标: " + mTitles[targetTab] + 
                      ", 当前Tab: " + getCurrentTabIndex());
                
                // 特别处理"市民留言板"
                if (targetTab == 2) { // "市民留言板" 是索引2
                    // Tab 2 is switched only when not already showing. Other targets always go
                    // through setCurrentTab, which also updates the centre icon.
                    if (getCurrentTabIndex() != 2) {
                        MyLog.i(TAG, "切换到市民留言板");
                        setCurrentTab(2);
                    } else {
                        MyLog.i(TAG, "已在市民留言板，无需切换");
                    }
                } else {
                    // 其他Tab处理
                    MyLog.i(TAG, "切换到目标Tab: " + mTitles[targetTab]);
                    setCurrentTab(targetTab);
                }
            } else {
                MyLog.w(TAG, "无效的导航目标: " + targetTab);
                return;
            }
        } else {
            // 外部导航（如快捷方式点击）
            MyLog.i(TAG, "执行外部导航: " + 
                  (intent.getAction() != null ? intent.getAction() : "Unknown"));
            // Every intent without TAB_INDEX reaches ShortcutNavigator, including the empty intent
            // left after a previous pass. The intent is then replaced by an empty one.
            ShortcutNavigator.handleShortcutNavigation(this, intent);
        }
        
        // 清除意图，避免重复处理
        setIntent(new Intent());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "onResume");
        
        // 重置冷启动标记
        mIsColdStart = false;
        
        // 处理可能在onStart时收到的意图，但在Activity真正可见时处理
        processNavigationIntent(getIntent());
    }


    @Override
    public void onBackPressed() {
        // The two-press exit applies only when this activity is the task root; otherwise the
        // default back handling runs.
        if (isTaskRoot()) {
            // Example: a press at 10000 ms shows the toast and records the time. A second press at
            // 11500 ms is 1500 ms later, under 2000, so the app exits. A press at 12500 ms instead
            // would show the toast again.
            long time = System.currentTimeMillis();
            // 检测2000ms中是否有按下多次
            if ((time - touchTime) >= WAIT_TIME) {
                Toast.makeText(getCtx(), getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
                touchTime = time;
            } else {
                MyLog.i(TAG, "在" + TAG + "窗口结束APP");
                exitAppSafely();
            }
        } else {
            super.onBackPressed();
        }

    }


    /**
     * 安全退出应用
     */
    private void exitAppSafely() {
        // The exit is reported first, and AppManager closes every activity 300 ms later on the
        // main thread.
        MyLog.i("MainActivity", "用户主动退出应用");
        
        // 上报退出事件
        TimeReporter.onAppExit(getApplicationContext());
        
        // 延迟退出，确保上报有时间完成
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 使用AppManager退出，关闭所有Activity
            AppManager.getInstance().appExit(getApplicationContext());
        }, 300);  // 给上报一些时间完成
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.i(TAG, "onDestroy");
    }


    @Override
    public int getContentViewResId() {
        // The layout must contain iv_middle_icon, tl and fl_change, which init looks up.
        return R.layout.activity_main;
    }

    public void onWebViewBack(X5WebView aInWebView) {
        // Keeps a reference to the X5WebView most recently handed in by a caller.
        webView = aInWebView;
    }
}
