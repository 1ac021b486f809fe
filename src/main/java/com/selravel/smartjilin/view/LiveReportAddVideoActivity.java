/*
 * Lets the user publish a video report for a live session: the session id and local video path
 * arrive as intent extras, the video thumbnail is shown as the default cover, and the camera or
 * gallery can replace it. A right title-bar click runs a chain of callbacks: compress the cover
 * with Biscuit, upload it as base64, optionally compress the video in a BackgroundTask, upload a
 * temporary copy of the video, and finally post the report. The steps share the fields tempImgUrl,
 * upFmImg and videoInfo, each written by an earlier step and read by a later one. All steps also
 * share a single progress dialog created in init, so init must run before any of them.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.iceteck.silicompressorr.SiliCompressor;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.task.BackgroundTask;
import com.selravel.smartjilin.widget.TemporaryFileManager;
import com.selravel.smartjilin.widget.VideoInfoUtils;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.xuexiang.xutil.display.DensityUtils;
import com.xuexiang.xutil.tip.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class LiveReportAddVideoActivity extends BaseActivity {
    private static final String TAG = "LiveReportVideoActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Report text: Infocheck requires it to be non-empty, and httpSubmit sends it as
     * REPORT_CONTENT.
     */
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    /**
     * Shows the video thumbnail, sized by orientation in initVideoInfo; tapping it plays the
     * video, and a cover chosen later replaces its image.
     */
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_yl)
    TextView tv_yl;
    @BindView(R.id.tv_fm)
    TextView tv_fm;


    /**
     * Decoded cover bitmap, used only for display in iv_img; the upload reads the file at
     * tempImgUrl instead.
     */
    private Bitmap tempImgB;
    private PopupWindow mPopupWindow;
    /**
     * onActivityResult matches REQUEST_CAPTURE and REQUEST_PICK; onRequestPermissionsResult
     * matches the two storage codes.
     */
    private static final int REQUEST_CAPTURE = 100;//相机
    private static final int REQUEST_PICK = 101;//相册
    private static final int REQUEST_CROP_PHOTO = 102;//裁剪
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * File path of the cover to compress and upload: first the thumbnail path, "" if thumbnail
     * setup threw, then the camera or gallery result; Infocheck rejects "".
     */
    private String tempImgUrl;
    /**
     * Server URL of the uploaded cover, set on getImgUrl success and sent as REPORT_IMG.
     */
    String upFmImg = "";//上传封面图片

    /**
     * Live session id, sent as DIRECT_ID when the report is posted.
     */
    private String directid;
    /**
     * Original video: played on thumbnail tap, and either uploaded as is or used as the
     * compression source.
     */
    String localVideoPath;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    /**
     * 初始化数据
     */

    private VideoInfoUtils.VideoInfo videoInfo;

    @Override
    public void init() {

        // Both extras are read from getExtras(), so the launching intent must carry an extras
        // bundle.
        directid = getIntent().getExtras().getString("directid");
        MyLog.i(TAG, "视频报道-直播id" + directid);

        localVideoPath = getIntent().getExtras().getString("videoPath");

        // Left click closes the screen; right click starts publishing.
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
                // Validation gates the whole chain, and Biscuit starts it with whatever cover path
                // tempImgUrl currently holds.
                if (Infocheck()) {
                    Biscuit(tempImgUrl);
                }
            }
        });

        // Runs before any click can happen, so tempImgUrl is set before Infocheck reads it.
        initVideoInfo(localVideoPath);//视频基础信息

        // This one dialog and its msg text view are reused by showDialog, cancelDialog and
        // httpSubmit across every upload step.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoInfoUtils.goToVideoPlayer(getAct(), localVideoPath);
            }
        });

        // Alpha 60 out of 255 leaves the two label backgrounds about 24% opaque over the
        // thumbnail.
        tv_yl.getBackground().setAlpha(60);
        tv_fm.getBackground().setAlpha(60);

        // The cover label opens the camera/gallery popup.
        tv_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImgPicks();
            }
        });


    }

    /**
     * 初始化视频信息
     */

    private void initVideoInfo(String localVideoPath) {
        //视频
        videoInfo = VideoInfoUtils.getVideoInfo(localVideoPath, PathUtils.getCacheImg(getCtx()));

        // Any exception here, such as a null thumbnail path making new File throw, leaves
        // tempImgUrl as "", which Infocheck then reports as a missing cover.
        try {
            ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
            // A landscape video gets a 320x180 dp box (16:9); otherwise the box is 180x320 dp.
            if (videoInfo.isLandscape()) {
                layoutParams.width = DensityUtils.dip2px(320);
                layoutParams.height = DensityUtils.dip2px(180);
            } else {
                layoutParams.width = DensityUtils.dip2px(180);
                layoutParams.height = DensityUtils.dip2px(320);
            }
            //给视图重新设置宽高属性
            iv_img.setLayoutParams(layoutParams);

            Uri uri = Uri.fromFile(new File(videoInfo.getThumbnailPath()));
            iv_img.setImageURI(uri);

            // The extracted thumbnail becomes the default cover until the user picks another.
            tempImgUrl = videoInfo.getThumbnailPath();
        } catch (Exception e) {
            tempImgUrl = "";
        }

        logVideInfo(videoInfo);
    }

    /**
     * Writes every field of the given video info to the log, once for the original file and again
     * after compression.
     */
    private void logVideInfo(VideoInfoUtils.VideoInfo appVideoInfo) {
        MyLog.i(TAG, "---------已选视频信息start--------");
        MyLog.i(TAG, "视频名称:" + appVideoInfo.getVideoName());
        MyLog.i(TAG, "视频路径:" + appVideoInfo.getVideoPath());
        MyLog.i(TAG, "视频扩展名:" + appVideoInfo.getMimeType());

        MyLog.i(TAG, "视频大小MB:" + appVideoInfo.getVideoSizeMB() + "MB");
        MyLog.i(TAG, "是否超过压缩限制:" + appVideoInfo.isCompress());

        MyLog.i(TAG, "视频宽:" + appVideoInfo.getWidth());
        MyLog.i(TAG, "视频高:" + appVideoInfo.getHeight());
        MyLog.i(TAG, "视频码率:" + appVideoInfo.getBitrate());

        MyLog.i(TAG, "视频时长(秒):" + appVideoInfo.getFormattedDuration());

        MyLog.i(TAG, "视频缩略图:" + appVideoInfo.getThumbnailPath());

        MyLog.i(TAG, "---------已选视频信息end--------");
    }


    /**
     * Checks run in order and only the first failure is toasted; for example, empty text with no
     * cover shows only the text prompt.
     */
    private boolean Infocheck() {
        boolean res;
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入内容!", Toast.LENGTH_SHORT).show();
            res = false;
        } else if (tempImgUrl.equals("")) {
            Toast.makeText(getCtx(), "请选择视频封面", Toast.LENGTH_SHORT).show();
            res = false;
        } else {
            res = true;
        }
        return res;
    }


    /**
     * 上传图片
     */

    private void getImgUrl(String bitmapBase64) {
        // The cover travels as a base64 string in the form parameter base64Str, not as a file
        // part.
        HashMap<String, String> jsonHash = new HashMap<String, String>();
        jsonHash.put("base64Str", bitmapBase64);//文件上传
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(jsonHash)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the chain stops here: the dialog closes and neither video
                        // compression nor video upload runs.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "封面上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean resbean) {

                        // Kept for httpSubmit, which runs only after the video upload finishes.
                        upFmImg = resbean.getPicture();
                        MyLog.i(TAG, "服务器回调图片地址:" + upFmImg);

                        // isCompress on the original file's info decides whether the video goes
                        // through videoCompression first or is uploaded directly.
                        if(videoInfo.isCompress()){
                            MyLog.i(TAG, "压缩视频");
                            videoCompression();
                        }else {
                            MyLog.i(TAG, "无需压缩直接上传");
                            getVideoUrl(localVideoPath);
                        }

                    }
                }) {
                });
    }

    /**
     * 上传视频前的处理
     *
     */
    private void getVideoUrl(String path) {

        // Swaps the cover or compression message for the video message by reopening the shared
        // dialog.
        cancelDialog();
        showDialog("正在上传视频，请稍后");

        // The upload sends a temporary file created from path in the cache image directory, under
        // that file's own name.
        TemporaryFileManager temporaryFileManager = new TemporaryFileManager(PathUtils.getCacheImg(getCtx()));

        File file;
        try {

            file = temporaryFileManager.createTempFile(path);

            MyLog.i(TAG, "上传视频原始路径:" + path);
            MyLog.i(TAG, "上传视频临时路径:" + file.getPath());
            UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                    // Multiplying before dividing keeps integer precision; 5,000,000 of 20,000,000
                    // bytes gives 25.
                    int progas = (int) ((bytesRead * 100) / contentLength);
                    // Progress is only logged, and only on completion; the dialog shows no
                    // percentage.
                    if (done)
                        MyLog.i(TAG, "传输完成:" + progas);
                }
            };

            // Multipart upload with the temporary file as part "file", reporting progress to
            // progressCallBack.
            EasyHttp.post(URL.Api_Member_UploadPictureVideoA)
                    .params("file", file, file.getName(), progressCallBack)
                    .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                        @Override
                        public void onError(ApiException e) {
                            // On error the temporary copy is deleted and the chain stops before
                            // the report is posted.
                            LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureVideoA, e.getCode(), e.getMessage());
                            temporaryFileManager.deleteTempFile(file);
                            cancelDialog();
                            Toast.makeText(getCtx(), "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(MessageBean bean) {
                            // The temporary copy is removed here and in the error branch.
                            temporaryFileManager.deleteTempFile(file);

                            MyLog.i(TAG, "服务器回调视频地址:" + bean.getFullPath());
                            // The returned full path becomes REPORT_VIDEO_ADDRESS; the dialog
                            // stays open for httpSubmit.
                            httpSubmit(bean.getFullPath());
                        }
                    }) {
                    });

        } catch (Exception e) {
            cancelDialog();
            ToastUtils.toast("文件上传失败，您可能屏蔽了读写权限，请开启后重试");
        }
    }

    /**
     * 上传内容
     */
    private void httpSubmit(String video_url) {

        // Only the message changes here, because the dialog is still showing from getVideoUrl.
        msg.setText("数据上传中，请等待!");

        // Whenever StringUtils.isEmpty reports the department as empty, source is set to "", so
        // REPORT_SOURCE is always sent as a string.
        String source = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();
        if (StringUtils.isEmpty(source)) {
            source = "";
        }

        // REPORT_TYPE is the fixed value "2" for every report sent from this screen.
        EasyHttp.post(URL.Api_DirectReport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("REPORT_IMG", upFmImg)
                .params("REPORT_SOURCE", source)
                .params("REPORT_CONTENT", et_n_nr.getContentText())
                .params("DIRECT_ID", directid)
                .params("REPORT_VIDEO_ADDRESS",video_url)
                .params("REPORT_TYPE","2")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_DirectReport_Add, e.getCode(), e.getMessage());

                        // Only error code 2000 shows the server message; for any other error the
                        // screen stays open, and a retry reruns the whole chain, including the
                        // cover upload.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean resbean) {
                        cancelDialog();
                        // The success toast depends on isSuccess, but the screen closes whenever
                        // onSuccess runs.
                        if (resbean.isSuccess()) {
                            Toast.makeText(getCtx(), "视频报道发布成功", Toast.LENGTH_SHORT).show();
                        }
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }


    /**
     * 相册相机
     */
    private void openImgPicks() {
        // The popup has three actions (camera, gallery, cancel) and sits at the bottom of the
        // screen.
        View main = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView camera = (TextView) main.findViewById(R.id.btn_camera); //照相
        TextView photo = (TextView) main.findViewById(R.id.btn_photo);
        TextView cancel = (TextView) main.findViewById(R.id.btn_cancel);

        mPopupWindow = new PopupWindow(main, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //传入一个Drawable类型的参数，你可以自定义效果
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(false);


        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        //rootview位于弹窗的位置
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
//添加这段代码，背景变成半透明,最后一个参数从0到1，
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
//设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);

            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The popup is dismissed right away, while the camera opens only later, if the
                // permission callback reports all permissions granted.
                PermissionHelper.requestCameraOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoCamera();
                    }
                });

                mPopupWindow.dismiss();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gallery follows the same order: request permission, dismiss the popup, and
                // open the picker only if every permission is granted.
                PermissionHelper.requestPhotoOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoPhoto();
                    }
                });
                mPopupWindow.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }


    /**
     * Opens a chooser over the external image store; the picked image returns to onActivityResult
     * with REQUEST_PICK.
     */
    private void gotoPhoto() {
        Log.d("picker", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);

    }

    /**
     * Camera output file, created in gotoCamera and read back in onActivityResult after capture.
     */
    private File tempFile;

    private void gotoCamera() {
        Log.d("picker", "*****************打开相机********************");
        // Naming the file by the current millisecond keeps each shot from overwriting an earlier
        // one in the cache image directory.
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())),
                System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        } else {
            //Provider地址是'包名'.fileprovider
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT
                    , FileProvider.getUriForFile(
                            getCtx(),
                            getApplication().getPackageName() + ".fileprovider",
                            tempFile));
        }

        startActivityForResult(intent, REQUEST_CAPTURE);

    }


    /**
     * 图片压缩操作前调用方法
     */
    private void Biscuit(String ThumbnailPath) {

        // The dialog opens before asynchronous compression and stays open through the cover and
        // video uploads until a step fails or the report is posted.
        showDialog("正在上传封面，请稍后");

        // asyncCompress returns immediately; its result arrives in myCompressListener, which
        // continues the chain.
        Biscuit.with(this)
                .path(ThumbnailPath)
                .loggingEnabled(true)
                .listener(new myCompressListener())
                .originalName(Boolean.FALSE)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(200)
                .build()
                .asyncCompress();
    }

    /**
     * On success it decodes the compressed file, converts it to base64 and calls getImgUrl;
     * onError and the catch block only log, so neither getImgUrl nor cancelDialog runs on those
     * paths.
     */
    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String outPutPath) {
            MyLog.i(TAG, "图片压缩完成路径=" + outPutPath + "\n");
            try {
                FileInputStream fis = new FileInputStream(outPutPath);
                Bitmap square = BitmapFactory.decodeStream(fis);
                //bitmaptoString压缩图片
                String img = new BitmapBase64().bitmaptoString(square);

                getImgUrl(img);
            } catch (Exception e) {
                MyLog.i(TAG, "图片生成bitmap异常");
            }
        }

        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }


    /**
     * compressionPath carries the result from doInBackground to onPostExecute; it stays null if
     * compressVideo throws, and that null is treated as failure.
     */
    private void videoCompression() {
        new BackgroundTask(getAct()) {
            String compressionPath;
            @Override
            public void onPreExecute() {
                cancelDialog();
                showDialog("正在压缩视频，请稍后");
            }

            @Override
            public void doInBackground() {
                try {
                    // Compresses into the app video directory using the original video's width,
                    // height and bitrate.
                    compressionPath = SiliCompressor.with(getCtx()).compressVideo(
                            localVideoPath,
                            PathUtils.getDirVideos(getCtx()),
                            videoInfo.getWidth(),
                            videoInfo.getHeight(),
                            videoInfo.getBitrate());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                if (compressionPath == null) {
                    cancelDialog();
                    Toast.makeText(getCtx(), "视频压缩失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Replaces videoInfo with the compressed file's info so the log shows the new
                // size, then uploads the compressed file.
                videoInfo = VideoInfoUtils.getVideoInfo(compressionPath, PathUtils.getCacheImg(getCtx()));
                logVideInfo(videoInfo);

                getVideoUrl(compressionPath);
            }
        }.execute();
    }


    /**
     * Handles the two storage request codes: the write code opens the camera and the read code
     * opens the gallery, each only when the first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * 获取拍照的图片或者相册的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {

                    MyLog.i(TAG, "相机返回");

                    // The new photo's path replaces the cover source, so Biscuit later compresses
                    // this file.
                    tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));

                    tempImgB = BitmapFactory.decodeFile(tempImgUrl);
                    //需要判断以下拍照时的照片是否有旋转角度  因为有的手机拍照之后会将照片旋转一定的角度
                    if (ImgUtils.getBitmapDegree(tempImgUrl) != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(ImgUtils.getBitmapDegree(tempImgUrl));
                        tempImgB = Bitmap.createBitmap(tempImgB, 0, 0, tempImgB.getWidth(), tempImgB.getHeight(), m, true);
                    }
                    iv_img.setImageBitmap(tempImgB);
                }
                break;


            case REQUEST_PICK:  //调用图库返回
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG, "相册返回");

                    // A missing Uri returns early, leaving the previous cover path and preview
                    // unchanged.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    tempImgB = BitmapFactory.decodeFile(tempImgUrl);

                    iv_img.setImageBitmap(tempImgB);
                }
                break;
            // Any other request code is only logged.
            default:
                MyLog.i(TAG, "默认返回");
                break;
        }
    }


    /**
     * 加载条
     */
    private TextView msg;
    /**
     * Created once in init; msg is the text view inside this dialog.
     */
    private Dialog progressDialog;

    /**
     * Sets the dialog text before showing, so reopening the shared dialog updates its message.
     */
    private void showDialog(String message) {
        msg.setText(message);
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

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

    @Override
    public int getContentViewResId() {
        // Supplies the layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_live_bd_add_video;
    }
}
