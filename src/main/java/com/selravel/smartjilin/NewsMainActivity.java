/*
 * Hosts the news home screen: onCreate puts a NewsContentFragment into the content frame and sets
 * up a title bar. In that bar, the search area, the scan icon and the hidden audio icon each open
 * another activity through SQDActivityJumpLogical. The scan icon checks the camera permission
 * first and opens ARActivity only when the permission is already granted; otherwise it requests it
 * with code 100. hideTitle and showTitle toggle the top bar and keep the static
 * RLocalData.isTopShow flag in step with it. Fragments report back through
 * FragmentToActivityListener, where hasId stores the last clicked news id, and getTiYu exposes the
 * launching intent's "tiyu" extra.
 */
package com.selravel.smartjilin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.fragments.NewsContentFragment;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.ar.ARActivity;
import com.selravel.smartjilin.wlq.audio.ActivityAudio;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.http.FinalHttp;

public class NewsMainActivity extends BaseActiviityNews implements
        FragmentToActivityListener {

    TextView activity_title_layout_titlename;

    ImageView iv_ct;

    LinearLayout ll_search;
    ImageView activity_title_layout_saomiao;

    RelativeLayout all_view;

    private FinalHttp finalHttp;
    /**
     * Holds the id last reported through hasId; it stays empty until a fragment reports one.
     */
    private String clickId = "";
    private String content = "";
    private Context mContext;
    private Activity mActivity;
    /**
     * Request code sent with the camera permission request, so a permission result can be matched
     * to this request.
     */
    private static final int REQUEST_CAPTURE = 100;

    @Override
    protected int getLayoutResId() {
        return R.layout.news_activity_main;
    }

    private Intent _intent;

    private FragmentToActivityListener mListener;
    /**
     * Filled in by the field initializer, which runs before onCreate.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        _intent = this.getIntent();
        finalHttp = new FinalHttp();
        mContext = getBaseContext();
        mActivity = getParent();
        initView();
        // replace removes any fragment already in content_frame, so this NewsContentFragment is
        // the only one left there.
        NewsContentFragment newsContentFragment = new NewsContentFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, newsContentFragment).commit();


        // A click on the highlighted area opens ActivityAudio, the same target as iv_ct's own
        // listener.
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SQDActivityJumpLogical.doActivity(NewsMainActivity.this, ActivityAudio.class);
                    }
                })
                .build();

        GuidePage guidePage = GuidePage.newInstance().
                addHighLightWithOptions(iv_ct, options1);
        guidePage.setLayoutRes(R.layout.view_guide_simple);//自定义提示
    }

    /**
     * Returns the "tiyu" string extra of the launching intent. It returns an empty string when
     * there is no intent or no such extra, so callers never get null.
     */
    public String getTiYu() {
        String tiyu_id = "";
        if (_intent != null) {
            tiyu_id = _intent.getStringExtra("tiyu");
            if (_intent.getStringExtra("tiyu") == null) {
                tiyu_id = "";
            }
        }
        return tiyu_id;
    }

    private void initView() {
        all_view = (RelativeLayout) findViewById(R.id.all_view);
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_titlename.setVisibility(View.GONE);

        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search.setVisibility(View.VISIBLE);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQDActivityJumpLogical.doActivity(NewsMainActivity.this,
                        SQDSearchActivity.class);
            }
        });

        activity_title_layout_saomiao = (ImageView) findViewById(R.id.activity_title_layout_saomiao);
        activity_title_layout_saomiao.setVisibility(View.VISIBLE);
        activity_title_layout_saomiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA);
                // When the permission is missing, this tap only sends the request and does not
                // open ARActivity.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限。
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAPTURE);
                } else {
                    SQDActivityJumpLogical.doActivity(NewsMainActivity.this,
                            ARActivity.class);
                }

            }
        });

        iv_ct = (ImageView) findViewById(R.id.iv_ct);
        // Hidden at start; if it is made visible later, its listener opens ActivityAudio.
        iv_ct.setVisibility(View.GONE);
        iv_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SQDActivityJumpLogical.doActivity(NewsMainActivity.this, ActivityAudio.class);

            }
        });

    }

    /**
     * Acts only when the flag says the bar is shown, so repeated calls do nothing. The flag is
     * static, so every instance of this class shares it.
     */
    public void hideTitle() {
        if (RLocalData.isTopShow) {
            all_view.setVisibility(View.GONE);
            RLocalData.isTopShow = false;
        }
    }

    /**
     * Mirror of hideTitle: it acts only while the flag says the bar is hidden.
     */
    public void showTitle() {
        if (!RLocalData.isTopShow) {
            all_view.setVisibility(View.VISIBLE);
            RLocalData.isTopShow = true;
        }
    }

    /**
     * 记录点击的新闻id
     *
     * @param newsId
     */
    @Override
    public void hasId(String newsId) {
        clickId = newsId;
        Log.i("wan", "点击的新闻id是--" + clickId);
    }

    /**
     * Ignores the message callback.
     */
    @Override
    public void hasMessage(String messageList, int frameListCount) {

    }

    /**
     * 当fragment被某个activity attach的时候调用。
     *
     * @param fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // A fragment that does not implement the listener makes the cast throw ClassCastException.
        // The catch handles it, so mListener ends up null and attaching continues.
        try {
            mListener = (FragmentToActivityListener) fragment;
        } catch (Exception e) {
            mListener = null;
        }
        super.onAttachFragment(fragment);
    }
}
