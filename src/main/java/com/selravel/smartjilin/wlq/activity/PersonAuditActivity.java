/*
 * Audit list screen: a segmented tab bar switches between two fragments in the fl_change
 * container. Tab 0 is AuditQDFragment and tab 1 is AuditLocalFragment, with titles from mTitles_2
 * in the same order. The "position" extra sent by AuditWebActivity picks the starting tab, so
 * returning from a reviewed item reopens that item's list.
 */
package com.selravel.smartjilin.wlq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selravel.smartjilin.BaseActiviity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.wlq.fragment.AuditLocalFragment;
import com.selravel.smartjilin.wlq.fragment.AuditQDFragment;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.ViewFindUtils;

import java.util.ArrayList;

public class PersonAuditActivity extends BaseActiviity {
    private String TAG = "PersonAuditActivity";
    private View mDecorView;
    private ImageView activity_title_layout_backimg;//关闭
    private TextView activity_title_layout_titlename;//标题
    private Activity mActivity;
    private Context mContext;

    /**
     * Index-aligned with mFragments2: title i labels fragment i. The two lists must keep the same
     * length and order.
     */
    private String[] mTitles_2 = {"乌拉圈新闻", "县区新闻"};
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_audit_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        SQDActivityManager.getInstance().addActivity(this);
        // Both fragments must be in the list before setTabData, which receives it.
        mFragments2.add(new AuditQDFragment());
        mFragments2.add(new AuditLocalFragment());
        mDecorView = getWindow().getDecorView();
        activity_title_layout_backimg = ViewFindUtils.find(mDecorView, R.id.activity_title_layout_backimg);
        activity_title_layout_titlename = ViewFindUtils.find(mDecorView, R.id.activity_title_layout_titlename);
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        activity_title_layout_titlename.setVisibility(View.VISIBLE);
        activity_title_layout_titlename.setText("稿件审核");
        activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; it does not start another one.
                PersonAuditActivity.this.finish();
            }
        });
        final SegmentTabLayout tabLayout_4 = ViewFindUtils.find(mDecorView, R.id.tl_4);
        tabLayout_4.setTabData(mTitles_2, this, R.id.fl_change, mFragments2);
        tabLayout_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MyLog.i(TAG, "点击了"+position);
                // Logs the tapped index and shows that tab.
                tabLayout_4.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // "position" is parsed with Integer.valueOf, so "1" opens the news tab. A missing or
        // non-numeric value throws, and the exception is caught, leaving the current tab in place.
        try {
            Intent intent = this.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                tabLayout_4.setCurrentTab(Integer.valueOf(bundle.getString("position")));
            }
            MyLog.i(TAG, "p="+bundle.getString("position"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
