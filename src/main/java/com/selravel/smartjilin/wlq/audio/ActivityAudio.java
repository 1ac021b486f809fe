/*
 * Shows the audio news screen: onCreate sets up the title bar and then requests the category list,
 * and only a successful, non-empty answer builds the tabs. Each category becomes one tab titled
 * with its name and one FragmentItem page built from its numeric id and name, and the tab strip
 * and the pager are linked in one call. An empty or failed answer leaves the pager empty and shows
 * a short toast. The activity registers itself with SQDActivityManager when created.
 */
package com.selravel.smartjilin.wlq.audio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.moduletools.utils.MyLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 听新闻: the audio categories as tabs, each a {@link FragmentItem} (a pager of tracks with the
 * player controls). The categories come from the server when the screen opens.
 */
public class ActivityAudio extends FragmentActivity {
    private final String TAG = "ActivityAudio";

    private SlidingTabLayout tl_audio;
    private ViewPager vp_audio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlq_activity_audio);
        RLocalData.setStatusBarColor(this);
        SQDActivityManager.getInstance().addActivity(this);

        ImageView backImg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        TextView titleName = (TextView) findViewById(R.id.activity_title_layout_titlename);
        tl_audio = (SlidingTabLayout) findViewById(R.id.tl_audio);
        vp_audio = (ViewPager) findViewById(R.id.vp_audio);
        titleName.setText("听新闻");
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last, after tl_audio and vp_audio are found, because bindTabs uses both when the
        // answer arrives.
        httpTypes();
    }

    /** 音频分类 */
    private void httpTypes() {
        MyLog.i(TAG, "音频分类：" + SQDInterFaceConstant.API_Audio_Type_LIST);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_Audio_Type_LIST,
                new SpotsCallBack<AudioTypeBean>(this, true) {
                    @Override
                    public void onSuccess(Response response, AudioTypeBean bean) {
                        // A false status, a missing list and an empty list all count as no audio.
                        if (bean != null && bean.isStatus() && bean.getRows() != null
                                && !bean.getRows().isEmpty()) {
                            bindTabs(bean.getRows());
                        } else {
                            Toast.makeText(ActivityAudio.this, "暂无音频", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        MyLog.e(TAG, "音频分类获取失败:" + e.getMessage());
                        Toast.makeText(ActivityAudio.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void bindTabs(List<AudioTypeBean.RowsBean> rows) {
        // The answer can arrive after the user has left the screen, and then no fragments or tabs
        // are built.
        if (isFinishing()) {
            return;
        }
        // Titles and fragments share indexes, so tab i carries the name of the category whose page
        // is fragment i.
        String[] titles = new String[rows.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            titles[i] = rows.get(i).getCatname();
            // catid must be a decimal integer string: a row with catid "66" gives
            // FragmentItem.getInstance(66, its catname), and a non-numeric id throws
            // NumberFormatException.
            fragments.add(FragmentItem.getInstance(Integer.parseInt(rows.get(i).getCatid()), titles[i]));
        }
        // Keeps one page on each side of the current one alive, so a neighbouring tab is ready
        // when swiped to.
        vp_audio.setOffscreenPageLimit(1);
        tl_audio.setViewPager(vp_audio, titles, this, fragments);
    }

    /** 音频分类: {"status":true,"rows":[{"catid":"66","catname":"…"}]} */
    public static class AudioTypeBean {
        /**
         * There are getters only, so these fields are filled when the JSON answer is read into
         * this bean.
         */
        private boolean status;
        private List<RowsBean> rows;

        public boolean isStatus() {
            return status;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One category: catid is parsed to the int id given to FragmentItem, and catname becomes
         * the tab title.
         */
        public static class RowsBean {
            private String catid;
            private String catname;

            public String getCatid() {
                return catid;
            }

            public String getCatname() {
                return catname;
            }
        }
    }
}
