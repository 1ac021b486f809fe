/*
 * Lets the user edit an existing video live report: change its text and cover image, then upload
 * everything and save the change. The intent supplies the report id, its current text and a local
 * video path. initVideoInfo reads the video's metadata and uses its thumbnail as the default
 * cover. Confirming runs a strict chain of callbacks: compress the cover (Biscuit), send it as
 * Base64 (getImgUrl), compress the video when its metadata asks for it (videoCompression), upload
 * the file (getVideoUrl), then post the modified report (httpSubmit). One shared progress dialog
 * tracks each stage, and its message is swapped at each step.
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
import com.zhouyou.http.request.PostRequest;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for editing a video report; BaseActivity calls init() after binding the layout from
 * getContentViewResId().
 */
public class LiveReportModifyVideoActivity extends BaseActivity {

    private static final String TAG = "LiveReportModifyVideoActivity" ;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Report text, prefilled from the "reportContent" extra and read again at submit time as
     * REPORT_CONTENT.
     */
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    /**
     * Shows the cover preview; tapping it plays the local video, not the cover image.
     */
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Tapping this opens the camera/gallery chooser for a new cover.
     */
    @BindView(R.id.tv_fm)
    TextView tv_fm;

    @BindView(R.id.tv_yl)
    TextView tv_yl;

    /**
     * The single progress dialog used by every upload stage; msg is its text view, so changing msg
     * retitles whichever stage is showing.
     */
    private Dialog progressDialog;
    private TextView msg;
    /**
     * Local file path of the cover to upload; it starts as the video thumbnail and is replaced by
     * a picked or captured photo. Infocheck rejects an empty value.
     */
    private String tempImgUrl;
    /**
     * Decoded preview of the chosen cover, used only for display; the upload re-reads the file at
     * tempImgUrl.
     */
    private Bitmap tempImgB;
    private PopupWindow mPopupWindow;
    /**
     * Request codes that onActivityResult switches on to tell a camera result from a gallery
     * result.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Target file the camera writes into; onActivityResult reads it back for REQUEST_CAPTURE, so
     * it must be set before the capture intent starts.
     */
    private File tempFile;
    /**
     * Permission request codes matched in onRequestPermissionsResult: 104 leads to the camera, 103
     * to the gallery.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Server URL of the uploaded cover, filled in getImgUrl's success callback and sent as
     * REPORT_IMG by httpSubmit.
     */
    String upFmImg = "";
    private String reportid, reportContent;
    /**
     * Path of the video to upload; it is uploaded directly when no compression is needed, or used
     * as the compression source.
     */
    String localVideoPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // getExtras() must be non-null, so this screen must be started with an intent that carries
        // these extras.
        reportid = getIntent().getExtras().getString("reportid");
        reportContent= getIntent().getExtras().getString("reportContent");
        et_n_nr.setContentText(reportContent);
        MyLog.i(TAG, "现场报道id" + reportid);
        localVideoPath = getIntent().getExtras().getString("videoPath");

        titleBar.setRightTitle("确认修改");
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
                // Only a valid form starts the upload chain; each later stage is started from the
                // callback of the stage before it.
                if (Infocheck()) {
                    Biscuit(tempImgUrl);
                }
            }
        });

        // Must run before the user can confirm, because it sets tempImgUrl (thumbnail path or "")
        // and videoInfo, which Infocheck and getImgUrl both read.
        initVideoInfo(localVideoPath);


        // Built once and reused; showDialog/cancelDialog just show and dismiss it.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoInfoUtils.goToVideoPlayer(getAct(), localVideoPath);
            }
        });


        // Alpha 60 out of 255 makes both label backgrounds mostly see-through over the cover.
        tv_yl.getBackground().setAlpha(60);
        tv_fm.getBackground().setAlpha(60);
        tv_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImgPicks();
            }
        });
    }

    //调用系统相机相册界面
    private void openImgPicks() {
        // A new popup is inflated on every tap; its buttons close it once a choice is made.
        View popupView = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView btn_camera = (TextView) popupView.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) popupView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) popupView.findViewById(R.id.btn_cancel);
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(false);
        // A freshly inflated layout is passed only as the anchor for bottom placement.
        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the popup shows; the dismiss listener
        // sets it back to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });


        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed right after the permission request is made; the camera
                // opens later, and only if every requested permission was granted.
                PermissionHelper.requestCameraOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoCamera();
                    }
                });
                mPopupWindow.dismiss();
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestPhotoOnly(getAct(), (allGranted, grantedList) -> {
                    if (allGranted) {
                        gotoPhoto();
                    }
                });
                mPopupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    //访问相册
    private void gotoPhoto() {
        Log.d("mira", "*****************打开图库********************");
        // Gallery pick through a system chooser; the result comes back under REQUEST_PICK with a
        // content Uri in data.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), REQUEST_PICK);
    }

    //访问相机
    private void gotoCamera() {
        Log.d("mira", "*****************打开相机********************");
        //创建完整权限的Intent，并指定调用相机保存路径
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all existing flags on the intent instead of adding to them.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getCtx(),  getApplication().getPackageName()  + ".fileprovider", tempFile));
        } else {
            // Older devices accept a plain file Uri for the capture target.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Validates the form before uploading: the text must not be empty and a cover path must exist;
     * a toast explains the first failure and the method returns false.
     */
    private boolean Infocheck() {
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入内容!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tempImgUrl.equals("")) {
            Toast.makeText(getCtx(), "请选择视频封面", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }


    //处理压缩图片
    class myCompressListener implements CompressListener {

        /**
         * Runs after Biscuit writes the compressed copy; the file is decoded and Base64-encoded,
         * then the cover upload starts, which continues the chain.
         */
        @Override
        public void onSuccess(String path) {
            MyLog.i(TAG, "图片压缩完成路径=" + path + "\n");
            try {
                // A decode or encode failure is only logged, so the chain stops here and the
                // upload does not continue.
                InputStream is = new FileInputStream(path);//图片地址
                Bitmap bitmap = BitmapFactory.decodeStream(is);//生成图片
                String fmbase64 = new BitmapBase64().bitmaptoString(bitmap);
                getImgUrl(fmbase64);
            } catch (Exception e) {
                MyLog.i(TAG, "图片生成bitmap异常");
            }
        }

        @Override
        public void onError(CompressException error) {
            // On compression failure the error is logged with the source path and no upload
            // starts.
            MyLog.e(TAG, "图片压缩异常 : " + error.getMessage() + " original Path : " + error.originalPath);
        }
    }

    //压缩图片
    private void Biscuit(String filepath) {
        // The dialog opens before the async compression, and the later stages keep it open until
        // an error or the final submit.
        showDialog("正在上传封面，请稍后");
        // Compresses asynchronously into the Biscuit directory with a generated file name; covers
        // under 100 KB are skipped, e.g. an 80 KB photo is not compressed and a 300 KB one is.
        Biscuit.with(this)
                .path(filepath)
                .loggingEnabled(true)
                //压缩监听器
                .listener(new myCompressListener())
                //是否替换原始文件名称
                .originalName(false)
                //压缩图片保存的地址
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                //如果该图片的大小小于100kb,则忽略本次压缩
                .ignoreLessThan(100)
                //调用该方法开始压缩
                .build()
                .asyncCompress();
    }

    //获取上传照片的url
    private void getImgUrl(String base64) {
        // The cover is sent as a form field holding the Base64 string, not as a multipart file.
        Map<String, String> params = new HashMap<>();
        params.put("base64Str", base64);
        EasyHttp.post(URL.Api_Member_UploadPictureA).params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        cancelDialog();
                        ToastUtils.toast("封面上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        // The cover URL must be stored before the video step, because httpSubmit
                        // sends it later.
                        upFmImg = response.getPicture();
                        MyLog.i(TAG, "服务器回调图片地址:" + upFmImg);
                        // isCompress() comes from the metadata read in initVideoInfo and decides
                        // whether the video is re-encoded before upload.
                        if (videoInfo.isCompress()){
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

    //上传视频并获取视频地址
    private void getVideoUrl(String filepath) {
        // Dismissing and re-showing the same dialog updates its message for the video stage.
        cancelDialog();
        showDialog("正在上传视频，请稍后");
        TemporaryFileManager temporaryFileManager = new TemporaryFileManager(PathUtils.getCacheImg(getCtx()));
        try {
            File file;
            // The upload sends a temporary copy of the video made in the image cache directory;
            // both callbacks delete that copy.
            file = temporaryFileManager.createTempFile(filepath);
            MyLog.i(TAG, "上传视频原始路径:" + filepath);
            MyLog.i(TAG, "上传视频临时路径:" + file.getPath());
            UIProgressResponseCallBack mUIProgressResponseCallBack_back = new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                    // Percent of bytes sent, e.g. 512 of 2048 bytes gives 512*100/2048 = 25; it is
                    // only logged, and only when done.
                    int current_progress = (int) (bytesRead * 100 / contentLength);
                    if (done) {
                        MyLog.i(TAG, "传输完成:" + current_progress);
                    }
                }
            };
            PostRequest request = EasyHttp.post(URL.Api_Member_UploadPictureVideoA);
            // Multipart field "file", named with the temp copy's file name, with progress reported
            // to the callback above.
            request.params("file", file, file.getName(), mUIProgressResponseCallBack_back);
            request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                @Override
                public void onError(ApiException e) {
                    LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureVideoA, e.getCode(), e.getMessage());
                    temporaryFileManager.deleteTempFile(file);
                    cancelDialog();
                    ToastUtils.toast("视频上传失败，请重试");
                }

                @Override
                public void onSuccess(MessageBean response) {
                    // The temp copy is deleted here and in the error branch.
                    temporaryFileManager.deleteTempFile(file);
                    MyLog.i(TAG, "服务器回调视频地址:" + response.getFullPath());
                    // The server's full video path becomes REPORT_VIDEO_ADDRESS in the final
                    // submit.
                    httpSubmit(response.getFullPath());
                }
            }) {
            });
        } catch (Exception e) {
            cancelDialog();
            // Reached when the temp copy or the request setup throws; the dialog closes and no
            // submit happens.
            ToastUtils.toast("文件上传失败，您可能屏蔽了读写权限，请开启后重试");
        }
    }

    //发布现场报道
    private void httpSubmit(String videoUrl) {
        // Only the text changes here; the dialog is still showing from the video stage.
        msg.setText("数据上传中，请等待!");

        // A missing department is sent as an empty string instead of null.
        String MEMBER_DEPARTMENT = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();
        if (StringUtils.isEmpty(MEMBER_DEPARTMENT))
            MEMBER_DEPARTMENT = "";

        // Sends the edited report with REPORT_TYPE "2", the cover URL from getImgUrl and the video
        // URL from getVideoUrl.
        EasyHttp.post(URL.Api_DirectReport_Modify)
                .params("REPORT_ID", reportid)
                .params("REPORT_IMG", upFmImg)
                .params("REPORT_SOURCE", MEMBER_DEPARTMENT)
                .params("REPORT_CONTENT", et_n_nr.getContentText())
                .params("REPORT_VIDEO_ADDRESS", videoUrl)
                .params("REPORT_TYPE", "2")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_DirectReport_Modify, e.getCode(), e.getMessage());
                        // Only error code 2000 shows the server's message to the user; other
                        // errors are only logged.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        cancelDialog();
                        // The screen closes after any successful response; the success toast shows
                        // only when the response reports success.
                        if (response.isSuccess()) {
                            Toast.makeText(getCtx(), "视频报道发布成功", Toast.LENGTH_SHORT).show();
                        }
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    //压缩视频
    private void videoCompression(){
        // Re-encodes the video on a background task; onPreExecute swaps the dialog message and
        // onPostExecute continues the chain.
        new BackgroundTask(getAct()) {
            String compressionPath ;
            @Override
            public void onPreExecute() {
                cancelDialog();
                showDialog("正在压缩视频，请稍后");
            }

            @Override
            public void doInBackground() {
                try {
                    // Compresses into the videos directory using the width, height and bitrate
                    // from the current videoInfo; an exception leaves compressionPath null.
                    compressionPath = SiliCompressor.with(getCtx()).compressVideo(localVideoPath, PathUtils.getDirVideos(getCtx()),
                            videoInfo.getWidth(),videoInfo.getHeight(),videoInfo.getBitrate());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                // A null path means compression failed, so the chain stops with a toast.
                if (compressionPath == null) {
                    cancelDialog();
                    ToastUtils.toast("视频压缩失败，请重试");
                    return;
                }
                // videoInfo is replaced by the compressed file's metadata before that file is
                // uploaded.
                videoInfo = VideoInfoUtils.getVideoInfo(compressionPath, PathUtils.getCacheImg(getCtx()));
                logVideInfo(videoInfo);
                getVideoUrl(compressionPath);
            }
        }.execute();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first grant result is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG, "相册返回");
                    // A missing Uri ends handling without changing the current cover.
                    Uri originalUri = data.getData();
                    if (originalUri == null) {
                        return;
                    }
                    // Converts the content Uri to a file path because Biscuit compresses from a
                    // file path.
                    tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), originalUri);
                    tempImgB = BitmapFactory.decodeFile(tempImgUrl);
                    iv_img.setImageBitmap(tempImgB);
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG, "相机返回");
                    // The camera returns no data Uri; the photo is read from tempFile, which
                    // gotoCamera set.
                    tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));
                    tempImgB = BitmapFactory.decodeFile(tempImgUrl);
                    // Photos with EXIF rotation are turned to upright for the preview only; the
                    // file at tempImgUrl, which is what gets uploaded, is not rotated.
                    if (ImgUtils.getBitmapDegree(tempImgUrl) != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(ImgUtils.getBitmapDegree(tempImgUrl));
                        // Creates a rotated copy of the bitmap, e.g. a degree of 90 turns a
                        // 4000x3000 image into 3000x4000.
                        tempImgB = Bitmap.createBitmap(tempImgB, 0, 0, tempImgB.getWidth(), tempImgB.getHeight(), m, true);
                    }
                    iv_img.setImageBitmap(tempImgB);
                }
                break;
            default:
                MyLog.i(TAG, "默认返回");
                break;
        }
    }

    //=================================对话框======================================
    private void showDialog(String msg_str) {
        // Sets the shared message first, so the dialog shows the new stage text as it opens.
        msg.setText(msg_str);
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }
    //=================================对话框======================================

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
        return R.layout.activity_live_bd_add_video;
    }

    /**
     * Metadata of the video being uploaded, first for localVideoPath and after compression for the
     * compressed file.
     */
    private VideoInfoUtils.VideoInfo videoInfo ;


    /**
     * 初始化视频信息
     * @param path
     */
    private void initVideoInfo(String path){
        // getVideoInfo runs outside the try, so only the view sizing and thumbnail steps fall back
        // to an empty cover path.
        videoInfo = VideoInfoUtils.getVideoInfo(path, PathUtils.getCacheImg(getCtx()));
        try {
            ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
            // Sizes the preview to the video's orientation: 320x180 dp for landscape, 180x320 dp
            // otherwise.
            if (videoInfo.isLandscape()){
                layoutParams.width = DensityUtils.dip2px(320);
                layoutParams.height = DensityUtils.dip2px(180);
            }else {
                layoutParams.width = DensityUtils.dip2px(180);
                layoutParams.height = DensityUtils.dip2px(320);
            }
            iv_img.setLayoutParams(layoutParams);
            Uri uri = Uri.fromFile(new File(videoInfo.getThumbnailPath()));
            iv_img.setImageURI(uri);
            // The thumbnail is the default cover, so confirming without picking a photo uploads
            // it.
            tempImgUrl = videoInfo.getThumbnailPath();
        }catch (Exception e){
            // Any failure leaves no cover, and Infocheck then asks the user to pick one.
            tempImgUrl= "";
        }
        logVideInfo(videoInfo);
    }

    /**
     * 输出视频参数
     * @param videoInfo
     */
    private void logVideInfo(VideoInfoUtils.VideoInfo videoInfo){
        // Debug log of the metadata that drives compression, called once at start and again after
        // compression.
        MyLog.i(TAG,"---------已选视频信息start--------");
        MyLog.i(TAG,"视频名称:" + videoInfo.getVideoName());
        MyLog.i(TAG,"视频路径:" + videoInfo.getVideoPath());
        MyLog.i(TAG,"视频扩展名:" + videoInfo.getMimeType());
        MyLog.i(TAG,"视频大小MB:" + videoInfo.getVideoSizeMB() + "MB");
        MyLog.i(TAG,"是否超过压缩限制:" + videoInfo.isCompress());
        MyLog.i(TAG,"视频宽:" + videoInfo.getWidth());
        MyLog.i(TAG,"视频高:" + videoInfo.getHeight());
        MyLog.i(TAG,"视频码率:" + videoInfo.getBitrate());
        MyLog.i(TAG,"视频时长(秒):" + videoInfo.getFormattedDuration());
        MyLog.i(TAG,"视频缩略图:" + videoInfo.getThumbnailPath());
        MyLog.i(TAG,"---------已选视频信息end--------");
    }

}
