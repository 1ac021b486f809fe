/*
 * Shows a community screen: a tab indicator over a ViewPager whose pages are post-list fragments,
 * plus a floating post button that opens WantBaoLiaoActivity. The adapter creates each page
 * fragment with a "typeId" argument and records it in mTopicActFragments. The page-change listener
 * keeps selectedIndex and selectedFragment in step with that list. On the first launch a one-time
 * tip overlay appears, and a shared backdrop on the tab host activity is shown with it and hidden
 * when the tip is dismissed.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.fragments.SQDPostBarHomePageV2ItemFragment;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class CommunityActivity extends FragmentActivity implements FragmentToActivityListener {
    private static final String TAG="WantBaoLiaoActivity";
    RelativeLayout activity_tieba_tip_panel;
    ImageView activity_tieba_usertip;
    TextView activity_title_layout_titlename;
    ImageView activity_title_layout_backimg;
    Button  activity_writetopic_layout_submit_button;

    private Context mContext;
    ViewPager vp_content;
    ImageView iv_channel;
    TabPageIndicator vpi_content_title;
    TagPageIndicatorAdapter fragmentPagerAdapter;
    private FragmentToActivityListener mListener;
    private String clickId="";
    private String content="";
    private FragmentManager fragmentManager=getSupportFragmentManager();
    /**
     * The length of this array sets the page count; with one title there is exactly one page.
     */
    private String [] titles=new String[]{"爆料"};

    private SQDPostBarHomePageV2ItemFragment selectedFragment;
    int selectedIndex = 0;
    SQDApplication app;
    ImageView iv_post_tip;
    /**
     * Filled in the order getItem runs, and read by position. Lookups are correct only while that
     * order matches the page positions.
     */
    private ArrayList<SQDPostBarHomePageV2ItemFragment> mTopicActFragments = new ArrayList<>();
    private long mExitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call cannot move below
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.want_baoliao_content_frame);
        RLocalData.setStatusBarColor(this);
        mContext = this;
        // The cast requires the application class to be SQDApplication.
        app= (SQDApplication) getApplicationContext();
        // The views used below, such as vp_content and vpi_content_title, are only assigned inside
        // initView, so it must run before the adapter is attached.
        initView();
        Log.i(TAG, "onCreate: have done");
        fragmentPagerAdapter=new TagPageIndicatorAdapter(getSupportFragmentManager(),CommunityActivity.this,titles);
        vp_content.setAdapter(fragmentPagerAdapter);
        // Pages within 12 positions of the current one stay alive; with a single title no page is
        // ever destroyed.
        vp_content.setOffscreenPageLimit(12);
        vpi_content_title.setViewPager(vp_content);
        // The listener goes on the indicator, which passes on the page events it receives from the
        // pager after setViewPager.
        vpi_content_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // selectedIndex is the zero-based page index, sent as "select_Index" when the post button
                // is tapped.
                selectedIndex = position;
                // This list lookup relies on getItem having already added the fragment for this
                // position.
                selectedFragment = mTopicActFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after initView because it needs the tip panel views.
        showtipForMessageEdit();
    }

    /*
    * 在实例化activity的时候调用的，初始化布局对象
    * */
    private void initView() {
        activity_tieba_usertip = (ImageView) findViewById(R.id.activity_tieba_usertip);
        activity_tieba_tip_panel = (RelativeLayout) findViewById(R.id.activity_tieba_tip_panel);
        activity_title_layout_titlename= (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_backimg= (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_writetopic_layout_submit_button= (Button) findViewById(R.id.activity_writetopic_layout_submit_button);
        activity_title_layout_titlename.setText(getResources().getString(R.string.shequ_name));
        activity_writetopic_layout_submit_button.setVisibility(View.VISIBLE);
        activity_writetopic_layout_submit_button.setText("发帖");
       // The last visibility call wins, so the submit button stays hidden; posting starts from
       // iv_post_tip instead.
       activity_writetopic_layout_submit_button.setVisibility(View.GONE);
        iv_post_tip=(ImageView)findViewById(R.id.iv_post_tip);
        iv_post_tip.setVisibility(View.VISIBLE);
        // The back image is hidden, so its finish listener fires only if something makes it
        // visible again.
        activity_title_layout_backimg.setVisibility(View.GONE);
        activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vp_content=(ViewPager)findViewById(R.id.vp_content);
        vpi_content_title=(TabPageIndicator)findViewById(R.id.vpi_content_title);
        iv_channel=(ImageView)findViewById(R.id.iv_channel);
        iv_post_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoBaoLiao= new Intent();
                // The current tab index goes to WantBaoLiaoActivity so it can start on the same
                // category.
                gotoBaoLiao.putExtra("select_Index",selectedIndex);
                gotoBaoLiao.setClass(CommunityActivity.this,WantBaoLiaoActivity.class);
                startActivity(gotoBaoLiao);
            }
        });

    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each attached fragment replaces mListener. A fragment that does not implement the
        // interface causes a ClassCastException, which is caught and sets mListener to null.
        try {
            mListener = (FragmentToActivityListener) fragment;
        } catch (Exception e) {
            mListener = null;
        }
        super.onAttachFragment(fragment);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);//一定注意此处需要回调
    }

    /**
     * Declared as an inner class so it can append to mTopicActFragments and update
     * selectedFragment in the outer activity.
     */
    class TagPageIndicatorAdapter extends FragmentStatePagerAdapter{
        private String [] titles;
        private Context context;
        public TagPageIndicatorAdapter(FragmentManager fm, Context context, String[] titles) {
            super(fm);
            this.titles=titles;
            this.context=context;
        }

        @Override
        public Fragment getItem(int position) {
            SQDPostBarHomePageV2ItemFragment itemFragment =  new SQDPostBarHomePageV2ItemFragment();
            Bundle bundle = new Bundle();
            // typeId is one-based: position 0 is sent as "1", position 1 as "2".
            bundle.putString("typeId", ""+(position+1));
            itemFragment.setArguments(bundle);
            mTopicActFragments.add(itemFragment);
            // selectedIndex must already index an entry here. On first load page 0 is created first and
            // selectedIndex is 0.
            selectedFragment = mTopicActFragments.get(selectedIndex);
            return itemFragment;
        }

        @Override
        public int getCount() {
            // Equivalent to titles.length; returns 1 here.
            return titles.length>0?titles.length:0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged.
            // It then recreates the pages through getItem, which appends new entries to
            // mTopicActFragments.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void hasMessage(String  msg, int typeid) {
        // Only shows a toast; the message text and type id are not used.
        Toast.makeText(this,"hasMessage from fragment",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hasId(String newsid) {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /*
    * 这是信息动弹的提示测试
    * */
    private void showtipForMessageEdit() {
        // The "tipcount" file keeps how many times each tip has been shown. The key "POST_EDIT"
        // reads 0 when it has never been written.
        SharedPreferences sp=getSharedPreferences("tipcount",Context.MODE_MULTI_PROCESS);
        int countForMessage=sp.getInt("POST_EDIT",0);
        // Only a count of 0 shows the tip. The count is raised to 1 and committed, so every later
        // launch skips this block.
        if (countForMessage==0){
            activity_tieba_tip_panel.setVisibility(View.VISIBLE);
            activity_tieba_usertip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity_tieba_tip_panel.setVisibility(View.GONE);
                    // Dismissing the tip hides the shared backdrop it turned on.
                    setTabHostBackView(false);
                }
            });
            // The tip image spans the full width and sits against the bottom of its panel; FIT_END
            // also draws the bitmap at the bottom.
            RelativeLayout.LayoutParams  lp= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            activity_tieba_usertip.setLayoutParams(lp);
            activity_tieba_usertip.setImageResource(R.drawable.user_tip_editmessage);
            activity_tieba_usertip.setScaleType(ImageView.ScaleType.FIT_END);
            countForMessage++;
            SharedPreferences.Editor editor=sp.edit();
            editor.putInt("POST_EDIT",countForMessage);
            // commit writes synchronously, so the incremented count is saved before the overlay is
            // shown.
            editor.commit();
            setTabHostBackView(true);
        }

    }
    /*
    * 设置焦点统一的tabhost透明层是否可见
    * 提示黑色的矩形
    * */
    private void setTabHostBackView(boolean state){
        try{
            // tabactivity is a static reference to the tab host activity. If it is unset or lacks
            // the view, the exception is caught and printed, and the tip panel still toggles.
            View view= SQDTabHostActivity.tabactivity.findViewById(R.id.tabhost_backview);
            if(state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
