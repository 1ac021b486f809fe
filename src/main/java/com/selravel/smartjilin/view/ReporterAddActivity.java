/*
 * Lets a user answer a question: it loads the question's text, time, contact details and images by
 * QUESTION_ID, then collects a text reply and photos. Submitting runs a chain. InfoCheck validates
 * the text. With no photos, httpSubmit posts the answer with an empty image value. Otherwise
 * Biscuit compresses the photos into the shared list, the completion listener calls getImgUrl to
 * Base64-encode and upload them, and the upload's success passes the returned picture value to
 * httpSubmit. The progress dialog opens when compression starts and is dismissed by the final
 * request's callbacks or by an upload error.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ReporterProblemInfoBean;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.seek.biscuit.CompressResult;
import com.seek.biscuit.OnCompressCompletedListener;
import com.yzs.imageshowpickerview.ImageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the delegate for both photo layouts. The two onClickNinePhotoItem overloads are
 * told apart only by their first parameter type.
 */
public class ReporterAddActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate, BGANinePhotoLayout.Delegate {
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * onActivityResult uses these request codes to tell a picker result (1) from a preview result
     * (2), so the two values must stay distinct.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Holds the question-image layout that was last tapped. photoPreviewWrapper reads it and
     * returns early while it is still null.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    /**
     * Read from the launching intent's extras in init. httpInfo and httpSubmit both send
     * QUESTION_ID, and only httpSubmit sends MEMBER_ID_JZ.
     */
    private String QUESTION_ID;
    private String MEMBER_ID_JZ;
    private Dialog progressDialog;
    /**
     * The message label inside progressDialog. showDialog and httpSubmit each overwrite it, so the
     * dialog text names the current stage.
     */
    private TextView msg;

    private static final String TAG = "ReporterAddActivity";
    private final boolean TakePhotoCb = true;


    /**
     * Holds the compressed image files for the current submit. myCompressListener fills it and
     * getImgUrl reads it; Biscuit clears it first so a repeated submit does not resend files from
     * an earlier attempt.
     */
    List<ImageBean> list = new ArrayList<ImageBean>();

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_ms)
    TextView tv_ms;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_n_user)
    TextView tv_n_user;

    @BindView(R.id.tv_n_tel)
    TextView tv_n_tel;

    @BindView(R.id.npl_item_moment_photos_q)
    BGANinePhotoLayout npl_item_moment_photos_q;


    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_add;
    }

    @Override
    public void init() {

        Bundle bundle = getIntent().getExtras();
        QUESTION_ID = bundle.getString("QUESTION_ID");
        MEMBER_ID_JZ = bundle.getString("MEMBER_ID_JZ");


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
                // Validation must pass before anything is sent. With no photos the answer is
                // posted at once with an empty image value; otherwise compression starts and the
                // answer is posted later from the upload callback.
                if (InfoCheck()) {
                    if (mPhotosSnpl.getItemCount() == 0) {
                        httpSubmit("");
                    } else {
                        Biscuit(mPhotosSnpl.getData());
                    }
                }
            }
        });

        // Starts the detail request during setup; its callback fills the header views and the
        // question photo layout asynchronously.
        httpInfo();
        mPhotosSnpl.setDelegate(this);


        // Creating a progress dialog
        progressDialog = new Dialog(getAct(),R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        // The transparent window background leaves only the dialog layout's own content visible.
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        // msg is looked up once here, so the dialog layout must contain id_tv_loadingmsg for the
        // later setText calls to work.
        msg = (TextView) progressDialog
                .findViewById(R.id.id_tv_loadingmsg);
    }

    /**
     * Shows a toast and returns false at the first failing check: first an empty reply, then a
     * reply containing emoji. Only text that passes both checks is submitted.
     */
    private boolean InfoCheck() {
        if ("".equals(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "您的回复过于简单", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads the question details. Errors are only logged, and the header views keep their layout
     * defaults.
     */
    private void httpInfo() {
        MyLog.i(TAG, "获取问题详情:" + URL.Api_ReporterQuestion_Info);
        EasyHttp.get(URL.Api_ReporterQuestion_Info)
                .params("question_id", QUESTION_ID)
                .execute(new CallBackProxy<BaseAPI<ReporterProblemInfoBean>, ReporterProblemInfoBean>(
                        new SimpleCallBack<ReporterProblemInfoBean>() {
                            @Override
                            public void onError(ApiException e) {
                                LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_Info, e.getCode(), e.getMessage());
                            }

                            @Override
                            public void onSuccess(ReporterProblemInfoBean ReporterProblemInfoBean) {
                                tv_ms.setText(ReporterProblemInfoBean.getQUESTION_CONTENT());
                                tv_time.setText(DateUtils.convertTimeToFormat(ReporterProblemInfoBean.getQUESTION_DATE()));
                                tv_n_user.setText(ReporterProblemInfoBean.getQUESTION_NAME());
                                tv_n_tel.setText(ReporterProblemInfoBean.getQUESTION_TEL());
                                // QUESTION_IMG holds comma-separated values, and
                                // StringUtils.getImgUrl turns each part into a URL, so
                                // "a.jpg,b.jpg" yields two entries. A null or empty value skips
                                // this step, and the layout gets no data.
                                if (ReporterProblemInfoBean.getQUESTION_IMG() != null && !ReporterProblemInfoBean.getQUESTION_IMG().isEmpty()) {
                                    ArrayList<String> list = new ArrayList<>();
                                    String[] split = ReporterProblemInfoBean.getQUESTION_IMG().split(",");
                                    for (String s : split) {
                                        list.add(StringUtils.getImgUrl(s));
                                    }
                                    npl_item_moment_photos_q.setData(list);
                                    // The activity implements the plain layout's Delegate, so taps
                                    // on question images reach
                                    // onClickNinePhotoItem(BGANinePhotoLayout, ...) below.
                                    npl_item_moment_photos_q.setDelegate((BGANinePhotoLayout.Delegate) getAct());
                                }
                            }
                        }) {
                });
    }


    // Showing progress dialog before making http request
    private void showDialog() {
        // Called only on the photo path, from Biscuit. A submit without photos calls httpSubmit
        // without showing the dialog.
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    // Dismiss the progress dialog
    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * url is the picture value returned by the upload, or "" when the reply has no photos. The
     * reply text is read again here, after validation.
     */
    private void httpSubmit(String url) {
        msg.setText("数据上传中，请等待!");
        EasyHttp.post(URL.Api_ReporterAnswer_Add)
                .params("QUESTION_ID", QUESTION_ID)
                .params("MEMBER_ID_JZ", MEMBER_ID_JZ)
                .params("ANSWER_CONTENT", et_n_nr.getContentText())
                .params("ANSWER_IMG", url)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(
                        new SimpleCallBack<MessageBean>() {
                            @Override
                            public void onError(ApiException e) {
                                cancelDialog();
                                LocalConfig.HttpLogErr(getCtx(),URL.Api_ReporterAnswer_Add, e.getCode(), e.getMessage());
                                // Only error code 2000 shows the server message to the user; every
                                // other error is only logged.
                                if (e.getCode() == 2000) {
                                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(MessageBean bean) {
                                cancelDialog();
                                // The screen closes on every successful response, but the
                                // confirmation toast appears only when the bean reports success.
                                if (bean.isSuccess()) {
                                    Toast.makeText(getCtx(), "您的回复已提交", Toast.LENGTH_SHORT).show();
                                }
                                ActivityUtil.finishActivity(getAct());
                            }
                        }) {
                });
    }


    /**
     * Decodes each compressed file into a Bitmap and Base64-encodes it with BitmapBase64. The
     * first exception ends the loop, and the strings collected up to that point are still sent.
     */
    private void getImgUrl() {
        ArrayList<String> imgStrs = new ArrayList<String>();
        BitmapBase64 b = new BitmapBase64();
        Bitmap bm;
        try {
            for (int i = 0; i < list.size(); i++) {
                bm = BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()));
                imgStrs.add(b.bitmaptoString(bm));
            }
        } catch (Exception e) {
            MyLog.i(TAG, "图片生成bitmap异常");
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The whole list goes out as one string through ArrayList.toString, so two encodings A and
        // B are sent as "[A, B]".
        params.put("base64Str", imgStrs.toString());

        EasyHttp.post(URL.Api_Member_UploadPictureA).params(params).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(
                new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_Member_UploadPictureA,e.getCode(), e.getMessage());
                    }
                    @Override
                    public void onSuccess(MessageBean bean) {
                        // The returned picture value becomes ANSWER_IMG. The dialog stays open
                        // until httpSubmit's callback dismisses it.
                        httpSubmit(bean.getPicture());
                    }
                }) {
        });

    }


    /**
     * Shows the dialog, then compresses the selected paths asynchronously into the app's Biscuit
     * directory. Each output goes to myCompressListener, and the end of the batch goes to
     * myOnCompressCompletedListener.
     */
    private void Biscuit(List<String> paths) {
        showDialog();
        list.clear();
        Biscuit.with(this)
                .path(paths)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();
    }

    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String outFilePath) {
            // Only successful outputs are added to list. A photo that fails is logged in onError
            // and is left out of the upload.
            list.add(new ImageBean(outFilePath));
        }

        @Override
        public void onError(CompressException exception) {
            MyLog.e(TAG, "图片压缩异常 : " + exception.getMessage() + " original Path : " + exception.originalPath);
        }
    }

    class myOnCompressCompletedListener implements OnCompressCompletedListener {

        @Override
        public void onCompressCompleted(CompressResult compressResult) {
            // Runs once the batch is finished, when list holds every successful output, and then
            // starts the upload.
            getImgUrl();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing by position keeps the layout's data matching what getData later passes to
        // compression.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the picker preview with the current photos both previewed and selected. On return,
        // the RC_PHOTO_PREVIEW branch replaces the layout's data with the photos still selected.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    private void choicePhotoWrapper(View view) {
        // Nothing opens unless the camera permission is granted. Taken photos are stored under the
        // cache image directory. The limit is the remaining room: a layout holding 3 of a maximum
        // of 9 lets the user pick up to 6 more.
        PermissionHelper.requestCamera(getAct(),(granted, permissions) -> {
                if (granted) {
                    File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");;
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                            .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build(), RC_CHOOSE_PHOTO);
                }
        });
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper(view);
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    private void photoPreviewWrapper(View view) {
        if (mCurrentClickNpl == null) {
            return;
        }
        PermissionHelper.requestCamera(getAct(),(granted, permissions) -> {
                if (granted) {
                    File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                            .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能
                    // A single image is previewed on its own. With several images, the whole list
                    // opens at the tapped index. With none, neither setter is called before the
                    // preview starts.
                    if (mCurrentClickNpl.getItemCount() == 1) {
                        // 预览单张图片
                        photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
                    } else if (mCurrentClickNpl.getItemCount() > 1) {
                        // 预览多张图片
                        photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                                .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
                    }
                    startActivity(photoPreviewIntentBuilder.build());
                }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to the existing photos, so repeated picking adds up until the
        // layout's maximum.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotosSnpl.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
