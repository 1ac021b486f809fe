/*
 * Shows one question's detail: its text and images, the reply's text and images, and a like button
 * for the current member. init reads the question id, then sends two independent requests, one for
 * the detail and one for whether the member has liked it. Tapping the like icon posts a like and
 * sets the icon from the response. Tapping an image in either photo grid records that grid and,
 * after camera permission is granted, opens a full-screen preview.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ReporterProblemInfoBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 *   记者问政  问题详情
 */

public class ReporterInfoUserActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    private static final String TAG = "ReporterInfoUserActivity";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_info_user;
    }

    @BindView(R.id.npl_item_moment_photos_q)
    BGANinePhotoLayout npl_item_moment_photos_q;

    @BindView(R.id.npl_item_moment_photos_a)
    BGANinePhotoLayout npl_item_moment_photos_a;

    @BindView(R.id.tv_ms)
    TextView tv_ms;

    @BindView(R.id.tv_hf)
    TextView tv_hf;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    /**
     * Set in init and used as the key of all three requests.
     */
    private String question_id;  //问题ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly;
        // the id must be read before the requests below use it.
        question_id = getIntent().getExtras().getString("question_id");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpZanAdd();
            }
        });

        // The two requests run independently and their callbacks update different views, so the
        // order they return in does not matter.
        httpInfo();

        httpIsZan();

    }


    /**
     * Fills the description and reply views from the detail. Image fields hold comma-separated
     * paths, each prefixed with URL.root; for example, "a.jpg,b.jpg" becomes URL.root + "a.jpg"
     * and URL.root + "b.jpg". A null or empty field leaves that grid without data or delegate, and
     * errors are only logged.
     */
    private void httpInfo() {

        EasyHttp.get(URL.Api_ReporterQuestion_Info)
                .params("question_id", question_id)
                .execute(new CallBackProxy<BaseAPI<ReporterProblemInfoBean>, ReporterProblemInfoBean>(new SimpleCallBack<ReporterProblemInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ReporterProblemInfoBean data) {

                        tv_ms.setText(data.getQUESTION_CONTENT());

                        if ((data.getQUESTION_IMG() != null) && (!data.getQUESTION_IMG().isEmpty())) {
                            ArrayList<String> stringList = new ArrayList<>();
                            for (String s : data.getQUESTION_IMG().split(",")) {
                                stringList.add(URL.root + s);
                            }

                            npl_item_moment_photos_q.setData(stringList);
                            // The activity itself implements BGANinePhotoLayout.Delegate, so the
                            // cast holds and both grids report taps to onClickNinePhotoItem.
                            npl_item_moment_photos_q.setDelegate((BGANinePhotoLayout.Delegate) getAct());
                        }


                        tv_hf.setText(data.ANSWER_CONTENT);

                        if ((data.getANSWER_IMG() != null) && (!data.getANSWER_IMG().isEmpty())) {
                            ArrayList<String> stringList = new ArrayList<>();
                            for (String s : data.getANSWER_IMG().split(",")) {
                                stringList.add(URL.root + s);
                            }

                            npl_item_moment_photos_a.setData(stringList);
                            npl_item_moment_photos_a.setDelegate((BGANinePhotoLayout.Delegate) getAct());
                        }


                    }
                }) {
                });
    }

    /**
     * Asks whether this member has liked the question; isNowType true shows the a icon, false the
     * b icon.
     */
    private void httpIsZan() {
        EasyHttp.get(URL.Api_CoreSupportJz_Info)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("question_id", question_id)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportJz_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        if (data.isNowType()) {
                            iv_zan.setImageResource(R.mipmap.zhaojizhe_dianzan_a);
                        } else {
                            iv_zan.setImageResource(R.mipmap.zhaojizhe_dianzan_b);
                        }
                    }
                }) {
                });
    }

    /**
     * Posts a like and sets the icon from the returned state, using the same mapping as httpIsZan.
     * Errors are logged, and only code 2000 shows its message.
     */
    private void httpZanAdd() {

        EasyHttp.post(URL.Api_CoreSupportJz_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("QUESTION_ID", question_id)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreSupportJz_Add, e.getCode(), e.getMessage());

                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onSuccess(MessageBean data) {

                        if (data.isNowType()) {
                            iv_zan.setImageResource(R.mipmap.zhaojizhe_dianzan_a);
                        } else {
                            iv_zan.setImageResource(R.mipmap.zhaojizhe_dianzan_b);
                        }

                    }
                }) {
                });
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Records which grid was tapped, question or answer, because photoPreviewWrapper reads the
        // items and click position from mCurrentClickNpl.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper(view);
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }


    private static final int PRC_PHOTO_PREVIEW = 1;

    /**
     * The grid tapped last; it is null until the first tap, and in that case photoPreviewWrapper
     * returns without doing anything.
     */
    private BGANinePhotoLayout mCurrentClickNpl;


    /**
     * Requests camera permission, then builds the preview with a save directory on external
     * storage. One item opens just the clicked image; more than one opens the whole grid at the
     * clicked position.
     */
    private void photoPreviewWrapper(View view) {
        if (mCurrentClickNpl == null) {
            return;
        }
        PermissionHelper.requestCamera(getAct(), (granted, perms) -> {
            if (granted) {
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                        .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

                if (mCurrentClickNpl.getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
                } else if (mCurrentClickNpl.getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                            .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition());
                }
                startActivity(photoPreviewIntentBuilder.build());

            }
        });
    }

    /**
     * The lifecycle overrides only call through to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
