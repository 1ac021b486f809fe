/*
 * Base activity for fragment screens. onCreate drops the title bar, inflates a swipe-back layout,
 * attaches it to the activity and tints the status bar. Several helpers each build a specific
 * pager adapter from the support fragment manager, set it on the given ViewPager and bind a tab
 * strip. They pick tab text size from the width bucket in SQDConstant.ScreenWidth, which
 * getDisplay_2 in the welcome base activity sets. The back key resets four flag values on the
 * application object, refreshes any of four shared adapters held in SQDConstant and finishes the
 * activity.
 */
package com.selravel.smartjilin.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDMainSearchResAdapter;
import com.selravel.smartjilin.adapters.SQDMyCommentAdapter;
import com.selravel.smartjilin.adapters.SQDRealTimeBusTransferAdapter;
import com.selravel.smartjilin.adapters.SQDSubscribeAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.views.WalkCloudsTabStrip;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwView.frameLayout.WalkCloudsSwipeBackLayout;
import com.viewpagerindicator.TabPageIndicator;

public class SQDFragmentBaseActivity extends FragmentActivity {
    protected WalkCloudsSwipeBackLayout layout;
    Context context;
    SQDApplication app;
    Typeface face;
    private long mExitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; attachToActivity then places this layout into the activity's
        // window.
        layout = (WalkCloudsSwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null);
        layout.attachToActivity(this);
        RLocalData.setStatusBarColor(this);
    }
    /*
        订阅（POQDSubscribeAdapter ）
         */
    public void setPOQDSubscribeAdapter(WalkCloudsTabStrip mPagerTabs, ViewPager vp_content, SQDSubscribeAdapter aPOQDSubscribeAdapter, Context context) {
        // The adapter argument is overwritten with a new instance, so the caller's variable still
        // holds whatever it passed in and only the pager holds the new adapter.
        aPOQDSubscribeAdapter = new SQDSubscribeAdapter(getSupportFragmentManager(), context);
        vp_content.setAdapter(aPOQDSubscribeAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        vp_content.setOffscreenPageLimit(3);
        mPagerTabs.setViewPager(vp_content);
        mPagerTabs.setIndicatorHeight(6);//底部游标宽度
        mPagerTabs.setUnderlineHeight(0);//底部横线宽度(分割线)
        // Text size follows the width bucket: 540 or less gives 25, up to 720 gives 30, up to 1080
        // gives 40, and anything wider gives 55; for example, a width of 720 picks 30.
        if (SQDConstant.ScreenWidth <= 540) {
            mPagerTabs.setTextSize(25);
        } else if (SQDConstant.ScreenWidth > 540 && (SQDConstant.ScreenWidth <= 720)) {
            mPagerTabs.setTextSize(30);
        } else if (SQDConstant.ScreenWidth > 720 && (SQDConstant.ScreenWidth <= 1080)) {
            mPagerTabs.setTextSize(40);
        } else {
            mPagerTabs.setTextSize(55);
        }
        mPagerTabs.setTypeface(face, Typeface.NORMAL);
        mPagerTabs.setIndicatorColorResource(R.color.blue_useful);
        mPagerTabs.setBackgroundColor(Color.WHITE);
        mPagerTabs.setDividerColor(Color.WHITE);

    }
    /**
     * Same setup as the subscribe helper but with the comment adapter; the only other difference
     * is a text size of 28 in the 541 to 720 bucket.
     */
    public void setSQDSubscribeAdapter(WalkCloudsTabStrip mPagerTabs, ViewPager vp_content, SQDMyCommentAdapter aPOQDCommentAdapter, Context context) {
        aPOQDCommentAdapter = new SQDMyCommentAdapter(getSupportFragmentManager(), context);
        vp_content.setAdapter(aPOQDCommentAdapter);
        vp_content.setOffscreenPageLimit(3);
        mPagerTabs.setViewPager(vp_content);
        mPagerTabs.setIndicatorHeight(6);//底部游标宽度
        mPagerTabs.setUnderlineHeight(0);//底部横线宽度(分割线)
        if (SQDConstant.ScreenWidth <= 540) {
            mPagerTabs.setTextSize(25);
        } else if (SQDConstant.ScreenWidth > 540 && (SQDConstant.ScreenWidth <= 720)) {
            mPagerTabs.setTextSize(28);
        } else if (SQDConstant.ScreenWidth > 720 && (SQDConstant.ScreenWidth <= 1080)) {
            mPagerTabs.setTextSize(40);
        } else {
            mPagerTabs.setTextSize(55);
        }
        mPagerTabs.setTypeface(face, Typeface.NORMAL);
        mPagerTabs.setIndicatorColorResource(R.color.blue_useful);
        mPagerTabs.setBackgroundColor(Color.WHITE);
        mPagerTabs.setDividerColor(Color.WHITE);
    }
    /*
   实时公交换乘（RealTimeBusTransferAdapter）
    */
    public void setSQDTransferAdapter(WalkCloudsTabStrip mPagerTabs, ViewPager vp_content, SQDRealTimeBusTransferAdapter aRealTimeBusTransferAdapter, Context context) {
        aRealTimeBusTransferAdapter = new SQDRealTimeBusTransferAdapter(getSupportFragmentManager(), context);
        vp_content.setAdapter(aRealTimeBusTransferAdapter);
        vp_content.setOffscreenPageLimit(3);
        mPagerTabs.setViewPager(vp_content);
        mPagerTabs.setIndicatorHeight(6);//底部游标宽度
        mPagerTabs.setUnderlineHeight(0);//底部横线宽度
        if (SQDConstant.ScreenWidth <= 540) {
            mPagerTabs.setTextSize(25);
        } else if (SQDConstant.ScreenWidth > 540 && (SQDConstant.ScreenWidth <= 720)) {
            mPagerTabs.setTextSize(30);
        } else if (SQDConstant.ScreenWidth > 720 && (SQDConstant.ScreenWidth <= 1080)) {
            mPagerTabs.setTextSize(40);
        } else {
            mPagerTabs.setTextSize(55);
        }
        mPagerTabs.setTypeface(face, Typeface.NORMAL);
        mPagerTabs.setIndicatorColorResource(R.color.red);
        mPagerTabs.setBackgroundColor(Color.WHITE);
        mPagerTabs.setDividerColor(Color.WHITE);
    }

    /*
    主框点击搜索结果
     */
    public void setPOQDMainSearchResAdapter(WalkCloudsTabStrip mPagerTabs, ViewPager vp_content, SQDMainSearchResAdapter aPOQDMainSearchResAdapter) {
        aPOQDMainSearchResAdapter = new SQDMainSearchResAdapter(getSupportFragmentManager());
        vp_content.setAdapter(aPOQDMainSearchResAdapter);
        vp_content.setOffscreenPageLimit(2);
        mPagerTabs.setViewPager(vp_content);
        mPagerTabs.setIndicatorHeight(6);//底部游标宽度
        mPagerTabs.setUnderlineHeight(0);//底部横线宽度(分割线)
        if (SQDConstant.ScreenWidth <= 540) {
            mPagerTabs.setTextSize(25);
        } else if (SQDConstant.ScreenWidth > 540 && (SQDConstant.ScreenWidth <= 720)) {
            mPagerTabs.setTextSize(30);
        } else if (SQDConstant.ScreenWidth > 720 && (SQDConstant.ScreenWidth <= 1080)) {
            mPagerTabs.setTextSize(40);
        } else {
            mPagerTabs.setTextSize(55);
        }
        mPagerTabs.setTypeface(face, Typeface.NORMAL);
        mPagerTabs.setIndicatorColorResource(R.color.red);
        mPagerTabs.setBackgroundColor(Color.WHITE);
        mPagerTabs.setDividerColor(Color.WHITE);
    }
    /*
   主框点击搜索结果
    */
    public void setPOQDMainSearchResAdapter(TabPageIndicator vpi_content_title, ViewPager vp_content, SQDMainSearchResAdapter aPOQDMainSearchResAdapter) {
        aPOQDMainSearchResAdapter = new SQDMainSearchResAdapter(getSupportFragmentManager());
        vp_content.setAdapter(aPOQDMainSearchResAdapter);
        vpi_content_title.setViewPager(vp_content);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The four values are set to "0" before the shared adapters are notified, so any adapter
        // reading them redraws with the reset state; null adapters are skipped. Returning true
        // after finish() stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            app = (SQDApplication) getApplicationContext();
            app.setMyPostSendValue("0");
            app.setSendCommentValue("0");
            app.setNewsCollectValue("0");
            app.setProductCollectValue("0");
            if (SQDConstant.SQDMyPostdapter!=null){
                SQDConstant.SQDMyPostdapter.notifyDataSetChanged();
            }
            if (SQDConstant.SQDSendCommentAdapter!=null){
                SQDConstant.SQDSendCommentAdapter.notifyDataSetChanged();
            }
            if (SQDConstant.SQDCollectDailyBenefitAdapter!=null){
                SQDConstant.SQDCollectDailyBenefitAdapter.notifyDataSetChanged();
            }
            if (SQDConstant.SQDCollectNewsAdapter!=null){
                SQDConstant.SQDCollectNewsAdapter.notifyDataSetChanged();
            }
            finish();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_MENU){
            return true;
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode,event);
    }

}
