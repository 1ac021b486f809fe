/*
 * Lets a user publish a short video chosen earlier, whose path arrives in the "videoPath" intent
 * extra, together with a description, source, author and cover image. The cover starts as a
 * thumbnail taken from the video and can be replaced by a camera shot or a gallery pick, offered
 * in a bottom popup. Submitting runs a strict chain of callbacks: the cover is compressed,
 * Base64-encoded and uploaded; then the video is uploaded, compressed first when its info asks for
 * it; only then is the news record posted with both server addresses. One progress dialog, built
 * in init, is reused for every stage, with its message changed as the chain moves on.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.widget.XProportionImageView;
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
import com.selravel.smartjilin.widget.VideoInfoUtils;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class ShortVideoUpActivity extends BaseActivity {
    private static final String TAG = "ShortVideoUpActivity";

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; 103
     * and 104 are matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_from)
    EditText et_n_from;
    @BindView(R.id.et_n_zuozhe)
    EditText et_n_zuozhe;

    @BindView(R.id.tv_fm)
    TextView tv_fm;

    @BindView(R.id.tv_yl)
    TextView tv_yl;
    @BindView(R.id.iv_img)
    XProportionImageView iv_img;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Path of the video to publish, read once in init. Compression reads it as its source, and it
     * is also the upload source when no compression is needed.
     */
    String localVideoPath;//本地视频地址
    /**
     * Server address of the uploaded cover, filled by getImgUrl's success callback before any
     * video upload starts, so submitShortVideo always sends the value from the current submission.
     */
    String upFmImg = "";//已上传封面地址
    /**
     * Info for the current video; replaced by the compressed file's info after compression
     * succeeds. isCompress() on this object picks the upload path.
     */
    private VideoInfoUtils.VideoInfo videoInfo;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shortvideo_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle holding "videoPath".
        localVideoPath = getIntent().getExtras().getString("videoPath");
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
        // Must run before the OK button is used: it fills tempImgUrl with the thumbnail path, the
        // default cover that Infocheck and Biscuit depend on.
        initVideoInfo(localVideoPath);
        // The dialog and its message view are created here, before any click listener can fire,
        // because showDialog and cancelDialog use them without null checks.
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

        // Alpha 60 out of 255 leaves the two overlay labels' backgrounds mostly transparent over
        // the preview image.
        tv_yl.getBackground().setAlpha(60);
        tv_fm.getBackground().setAlpha(60);
        tv_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImgPicks();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compression of the cover image starts the whole upload chain; nothing is sent
                // unless every field check passes.
                if (Infocheck()) {
                    Biscuit(tempImgUrl);
                }
            }
        });
    }

    /**
     * Builds the video's info, including a thumbnail written into the cache image folder, and
     * shows that thumbnail as the initial cover. If no info is returned the screen shows a toast
     * and finishes, and the early return skips the steps that would read videoInfo.
     */
    private void initVideoInfo(String localVideoPath) {
        videoInfo = VideoInfoUtils.getVideoInfo(localVideoPath, PathUtils.getCacheImg(getCtx()));
        if (videoInfo == null) {
            Toast.makeText(getCtx(), "视频信息获取失败，请重新选择视频", Toast.LENGTH_SHORT).show();
            ActivityUtil.finishActivity(getAct());
            return;
        }
        // Any exception while loading the thumbnail, for example a null thumbnail path making the
        // File constructor throw, leaves tempImgUrl as "" so Infocheck will ask the user to choose
        // a cover.
        try {
            Uri imageUri = Uri.fromFile(new File(videoInfo.getThumbnailPath()));
            iv_img.setImageURI(imageUri);
            tempImgUrl = videoInfo.getThumbnailPath();
        } catch (Exception e) {
            tempImgUrl = "";
        }
        logVideInfo(videoInfo);
    }

    /**
     * Writes the info fields to the log. It is called for the original video and again after
     * compression, so both sets of sizes and bitrates can be compared.
     */
    private void logVideInfo(VideoInfoUtils.VideoInfo videoInfo) {
        MyLog.i(TAG, "---------已选视频信息start--------");
        MyLog.i(TAG, "视频名称:" + videoInfo.getVideoName());
        MyLog.i(TAG, "视频路径:" + videoInfo.getVideoPath());
        MyLog.i(TAG, "视频扩展名:" + videoInfo.getMimeType());
        MyLog.i(TAG, "视频大小MB:" + videoInfo.getVideoSizeMB() + "MB");
        MyLog.i(TAG, "是否超过压缩限制:" + videoInfo.isCompress());
        MyLog.i(TAG, "视频宽:" + videoInfo.getWidth());
        MyLog.i(TAG, "视频高:" + videoInfo.getHeight());
        MyLog.i(TAG, "视频码率:" + videoInfo.getBitrate());
        MyLog.i(TAG, "视频时长(秒):" + videoInfo.getFormattedDuration());
        MyLog.i(TAG, "视频缩略图:" + videoInfo.getThumbnailPath());
        MyLog.i(TAG, "---------已选视频信息end--------");
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. The description,
     * source and author each need at least 2 characters (one typed character fails), and a cover
     * path of "" fails.
     */
    private boolean Infocheck() {
        if (et_n_nr.getContentText().length() < 2) {
            Toast.makeText(getCtx(), "请输入您的描述或您的描述过于简短", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_n_from.getText().length() < 2) {
            Toast.makeText(getCtx(), "请正确输入作品来源", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_n_zuozhe.getText().length() < 2) {
            Toast.makeText(getCtx(), "请正确输入作者名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tempImgUrl.equals("")) {
            Toast.makeText(getCtx(), "请选择视频封面", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Uploads the cover as a Base64 string under the single key "base64Str". CallBackProxy unwraps
     * the BaseAPI envelope so SimpleCallBack receives the MessageBean directly. The trailing empty
     * braces make an anonymous subclass, which keeps its generic type arguments readable through
     * reflection.
     */
    private void getImgUrl(String base64Str) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("base64Str", base64Str);
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(hashMap)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // The returned picture address must be stored before the video stage
                        // starts, because submitShortVideo reads upFmImg at the end of the chain.
                        upFmImg = bean.getPicture();
                        MyLog.i(TAG, "服务器回调图片地址:" + upFmImg);
                        // Whether the video is compressed depends only on the flag computed by
                        // VideoInfoUtils for the original file; both branches end in getVideoUrl.
                        if (videoInfo.isCompress()) {//压缩视频
                            MyLog.i(TAG, "压缩视频");
                            videoCompression();
                        } else {
                            MyLog.i(TAG, "无需压缩直接上传");
                            getVideoUrl(localVideoPath);
                        }
                    }
                }) {
                });
    }

    /**
     * Uploads the file at the given path, either the original or the compressed copy, as a
     * multipart "file" part named after the file. On success the server's full path goes on to
     * submitShortVideo.
     */
    private void getVideoUrl(String compressionPath) {
        // Dismissing first and then showing again changes the dialog message from the cover stage
        // to the video stage.
        cancelDialog();
        showDialog("正在上传视频，请稍后");
        MyLog.i(TAG, "上传视频:" + compressionPath);
        File file = new File(compressionPath);
        UIProgressResponseCallBack awesomeCallback = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Multiplying by 100 before dividing keeps integer precision: 512 of 2048 bytes
                // gives 51200 / 2048 = 25, while dividing first would give 0 until the end.
                int mprogress = (int) ((bytesRead * 100) / contentLength);
                if (done) {
                    MyLog.i(TAG, "传输完成:" + mprogress);
                }
            }
        };
        EasyHttp.post(URL.Api_Member_UploadPictureVideoA)
                .params("file", file, file.getName(), awesomeCallback)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureVideoA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        MyLog.i(TAG, "服务器回调视频地址:" + bean.getFullPath());
                        submitShortVideo(bean.getFullPath());
                    }
                }) {
                });
    }

    /**
     * Last step of the chain: posts the news record. It sends the description as NEWS_TITLE, the
     * cover address from upFmImg, the source, the author, the uploaded video address, and the
     * logged-in member's ID and name taken from ProjectApp's user data.
     */
    private void submitShortVideo(String compressionPath) {
        MyLog.i(TAG, "NEWS_TITLE:" + et_n_nr.getContentText());
        MyLog.i(TAG, "NEWS_IMG:" + upFmImg);
        MyLog.i(TAG, "NEWS_SOURCE:" + et_n_from.getText().toString());
        MyLog.i(TAG, "NEWS_INTERVIEW_MAN:" + et_n_zuozhe.getText().toString());
        MyLog.i(TAG, "NEWS_VIDEO_URL:" + compressionPath);
        MyLog.i(TAG, "MEMBER_ID:" + String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        MyLog.i(TAG, "NEWS_DUTY_MAN:" + ProjectApp.getInstance().getUserData().getMEMBER_NAME());
        EasyHttp.post(URL.Api_News_AddNewsVideoMember)
                .params("NEWS_TITLE", et_n_nr.getContentText())
                .params("NEWS_IMG", upFmImg)
                .params("NEWS_SOURCE", et_n_from.getText().toString())
                .params("NEWS_INTERVIEW_MAN", et_n_zuozhe.getText().toString())
                .params("NEWS_VIDEO_URL", compressionPath)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_DUTY_MAN", ProjectApp.getInstance().getUserData().getMEMBER_NAME())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_News_AddNewsVideoMember, e.getCode(), e.getMessage());
                        // Only error code 2000 shows its server message to the user; other codes
                        // are only passed to HttpLogErr.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        cancelDialog();
                        // The success toast depends on the bean's flag, but the screen finishes in
                        // either case once a response arrives.
                        if (bean.isSuccess()) {
                            Toast.makeText(getCtx(), "发布完成，等待编辑审核", Toast.LENGTH_SHORT).show();
                        }
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }


    /**
     * Cover path used by Infocheck and Biscuit: the thumbnail at first, then the camera or gallery
     * file picked in onActivityResult.
     */
    private String tempImgUrl;
    /**
     * Camera output file, created in gotoCamera and read back in onActivityResult for
     * REQUEST_CAPTURE.
     */
    private File tempFile;
    /**
     * Bitmap used only for the preview; the upload compresses the file at tempImgUrl, not this
     * rotated copy.
     */
    private Bitmap tempImgB;
    private PopupWindow mPopupWindow;

    /**
     * 打开选择图片方式
     */
    private void openImgPicks() {
        // Shows a bottom popup with camera, gallery and cancel choices, and dims the activity
        // window to half opacity while it is open.
        View popview = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView btn_camera = popview.findViewById(R.id.btn_camera);
        TextView btn_photo = popview.findViewById(R.id.btn_photo);
        TextView btn_cancel = popview.findViewById(R.id.btn_cancel);
        mPopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(false);
        // A freshly inflated layout is passed only as the parent view that showAtLocation needs.
        View rootview = LayoutInflater.from(this).inflate(R.layout.head_activity_main, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The same params object is changed here and in the dismiss listener, so closing the popup
        // in any way restores alpha 1.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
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
                // The permission callback runs asynchronously, so the popup is dismissed right
                // away and the camera opens only if permission is granted.
                PermissionHelper.requestCameraOnly(getAct(), (granted, deniedList) -> {
                    if (granted) {
                        gotoCamera();
                    }
                });
                mPopupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestPhotoOnly(getAct(), (granted, deniedList) -> {
                    if (granted) {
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

    /**
     * 打开相册
     */
    private void gotoPhoto() {
        Log.d("dev", "*****************打开图库********************");
        //通过ACTION_PICK隐式打开手机中的相册
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intentToPickPic, "请选择图片");
        //调用startActivityForResult打开系统图库
        startActivityForResult(wrapperIntent, REQUEST_PICK);
    }

    /**
     * 打开系统照相机
     */
    private void gotoCamera() {
        Log.d("dev", "*****************打开相机********************");
        // File name from the current time in milliseconds, like "<millis>.jpg", in the cache image
        // folder that checkDirPath prepares.
        tempFile = new File(FileUtil.checkDirPath(PathUtils.getCacheImg(getCtx())), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    getCtx(), getApplication().getPackageName() +".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    /**
     * Compresses the cover image asynchronously into the Biscuit folder with a generated name; the
     * listener continues the chain. The threshold 100 is passed to ignoreLessThan as given.
     */
    private void Biscuit(String imgPath) {
        showDialog("正在上传封面，请稍后");
        Biscuit.with(this).path(imgPath).loggingEnabled(true)
                .listener(new myCompressListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100).build().asyncCompress();
    }

    /**
     * Receives the compressed cover: on success it decodes the file to a Bitmap, Base64-encodes it
     * and hands it to getImgUrl. On decode or encode failure, or compression error, the chain
     * stops with only a log entry.
     */
    class myCompressListener implements CompressListener {

        @Override
        public void onSuccess(String s) {
            MyLog.i(TAG, "图片压缩完成路径=" + s + "\n");
            try {
                BitmapBase64 b64 = new BitmapBase64();
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(s));
                getImgUrl(b64.bitmaptoString(bitmap));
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
     * Compresses the video off the main thread through BackgroundTask, keeping the original width,
     * height and bitrate as targets and writing into the videos folder.
     */
    private void videoCompression() {
        new BackgroundTask(getAct()) {
            // Written by doInBackground and read in onPostExecute; it stays null when compression
            // throws, which onPostExecute treats as failure.
            String compressionPath;

            @Override
            public void onPreExecute() {
                cancelDialog();
                showDialog("正在压缩视频，请稍后");
            }

            @Override
            public void doInBackground() {
                try {
                    //Time consuming methods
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
                    Toast.makeText(getCtx(), "视频压缩失败，请重新选择视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Info is rebuilt for the compressed file so the log shows the new size and
                // bitrate before the upload.
                videoInfo = VideoInfoUtils.getVideoInfo(compressionPath, PathUtils.getCacheImg(getCtx()));
                logVideInfo(videoInfo);
                getVideoUrl(compressionPath);
            }
        }.execute();
    }


    private Dialog progressDialog;
    private TextView msg;

    /**
     * Request权限回调函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Maps the read-storage code to the gallery and the write-storage code to the camera,
            // checking only the first grant result.
            case READ_EXTERNAL_STORAGE_REQUEST_CODE: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
                break;
            }
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                }
                break;
            }
            default:
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE:// 相机返回结果
                if (resultCode == Activity.RESULT_OK) {
                    MyLog.i(TAG, "相机返回");
                    // The camera wrote straight into tempFile, so its path, resolved through its
                    // file URI, becomes the new cover path.
                    tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile));
                    tempImgB = BitmapFactory.decodeFile(tempImgUrl);
                    // A nonzero orientation, e.g. 90, is applied through a rotation matrix so the
                    // preview shows upright; createBitmap with filtering returns the rotated copy.
                    if (ImgUtils.getBitmapDegree(tempImgUrl) != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(ImgUtils.getBitmapDegree(tempImgUrl));
                        tempImgB = Bitmap.createBitmap(tempImgB, 0, 0, tempImgB.getWidth(), tempImgB.getHeight(), m, true);
                    }
                    iv_img.setImageBitmap(tempImgB);
                }
                break;

            case REQUEST_PICK: // 相册返回结果
                if (resultCode == Activity.RESULT_OK) {
                    MyLog.i(TAG, "相册返回");
                    // A cancelled or empty pick leaves tempImgUrl and the preview unchanged.
                    Uri uri = data.getData();
                    if (uri != null) {
                        tempImgUrl = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                        tempImgB = BitmapFactory.decodeFile(tempImgUrl);
                        iv_img.setImageBitmap(tempImgB);

                    }
                }

                break;
            default:
                MyLog.i(TAG, "默认返回");
                break;
        }

    }

    /**
     * Needs init to have run, since it uses the dialog and message view created there; the dialog
     * is cancelable, so the user can close it while work continues.
     */
    private void showDialog(String m) {
        msg.setText(m);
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
}
