/*
 * Lets the user pick a local MP4 for an existing on-site report, previews it, and forwards its
 * path to the video-modify screen. init reads the report id and content from the launching extras
 * and wires two buttons. Reset checks storage-write permission and then opens the video picker; ok
 * starts the next screen with request code 9001 once a path is set. The pick comes back through
 * onActivityResult to videoCompression, which reads and logs metadata and, for video/mp4 only,
 * starts playback and stores filePath. When the 9001 screen returns, this screen finishes.
 */
package com.selravel.smartjilin.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.FileUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class LiveReportModifyVideoSelectActivity extends BaseActivity {
    private static final String TAG = "LiveReportModifyVideoSelectActivity";

    @BindView(R.id.emptyVideo)
    EmptyControlVideo emptyVideo;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Permission request codes; onRequestPermissionsResult maps each back to its dispatch method:
     * 1 photo capture, 2 video capture, 3 local video pick.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID = 2;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO = 3;
    // Activity request codes
    private static final int REQUEST_TAKE_CAMERA_PHOTO = 101;
    private static final int REQUEST_TAKE_LOCAL_VIDEO = 102;
    private static final int REQUEST_TAKE_VIDEO = 103;

    /**
     * Media types given to OpenVideo to choose both the permission code to request and the intent
     * to dispatch.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_LOCAL_VIDEO = 3;

    /**
     * capturedUri holds the FileProvider content URI given to the camera app as EXTRA_OUTPUT.
     */
    Uri capturedUri = null, compressUri = null;
    /**
     * Absolute path of the file most recently named by createMediaFile.
     */
    String mCurrentPhotoPath;

    private String reportid;
    private String reportContent;
    /**
     * Path of the accepted MP4. It stays empty until videoCompression accepts a video/mp4 file,
     * and btn_ok will not continue while it is empty.
     */
    String filePath = "";

    @Override
    public int getContentViewResId() {
       // 在父类中设置布局id
        return R.layout.activity_short_video_select;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // getExtras returns null when the launcher sent no extras, so the caller must supply a
        // bundle; an absent key only yields a null string.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        reportid = bundle.getString("reportid");
        reportContent = bundle.getString("reportContent");
        MyLog.i(TAG,"现场报道ID" + reportid);

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVideo(TYPE_LOCAL_VIDEO);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path means no valid MP4 has been accepted yet, so the user gets a toast
                // instead.
                if(!filePath.equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("reportid", reportid);
                    bundle.putString("reportContent", reportContent);
                    bundle.putString("videoPath", filePath);
                    // Request code 9001 is matched in onActivityResult to close this screen once
                    // the modify screen returns.
                    ActivityUtil.startActivityForResult(getAct(), LiveReportModifyVideoActivity.class, 9001, bundle, false);
                }else{
                    Toast.makeText(getCtx(), "您需要先选择一个视频，在进行下一步。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Continues the action that was waiting on storage-write permission, with the request code
     * choosing which intent to dispatch. Only the first result is checked because each request
     * asks for a single permission. A denial, or an empty result array from an interrupted dialog,
     * only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeLocalVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful local pick whose result carries a data URI is processed; a cancelled
        // pick or a result without data is ignored.
        if (requestCode == REQUEST_TAKE_LOCAL_VIDEO
                 && resultCode == this.RESULT_OK) {
            // 返回选择视频结果
            if(null != data) {
                if(data.getData() != null) {
                    videoCompression(data);
                }
            }
        }
        //从修改视频页面返回后关闭本页面
        if (9001 == requestCode)
            ActivityUtil.finishActivity(getAct());
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is not granted, this requests it with the code for the given type
     * so that onRequestPermissionsResult can continue later. Otherwise it dispatches at once. For
     * example, TYPE_LOCAL_VIDEO without permission requests code 3, and a later grant calls
     * dispatchTakeLocalVideoIntent.
     */
    private void OpenVideo(int selectedType) {
        // btn_reset only ever passes TYPE_LOCAL_VIDEO.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            // Permission is not granted yet, request it for the selected type
            switch (selectedType) {

                case TYPE_VIDEO:
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID);
                    break;
                case TYPE_IMAGE:
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                case TYPE_LOCAL_VIDEO:
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO);
                    break;
                default:
                    break;
            }
        } else {
            // Permission is already available
            switch (selectedType) {
                case TYPE_IMAGE:
                    Log.d("evan", "*****************打开图片相册********************");
                    dispatchTakePictureIntent();
                case TYPE_LOCAL_VIDEO:
                    Log.d("evan", "*****************打开视频相册********************");
                    dispatchTakeLocalVideoIntent();
                    break;
                case TYPE_VIDEO:
                    Log.d("evan", "*****************打开相机拍摄********************");
                    dispatchTakeVideoIntent();
                    break;
            }
        }

    }

    /**
     * Builds a File in the app's video directory, named after the current time in milliseconds
     * plus .mp4. Two calls in the same millisecond give the same name. Its absolute path is also
     * recorded in mCurrentPhotoPath.
     */
    private File createMediaFile(int type)
            throws IOException {
        String imageFileName = System.currentTimeMillis() + "";
        File mediaFile = new File(FileUtil.checkDirPath(PathUtils.getDirVideos(getCtx())), imageFileName + ".mp4");
        mCurrentPhotoPath = mediaFile.getAbsolutePath();
        MyLog.i("LiveReportModifyVideoSelectActivity", "mCurrentPhotoPath: " + mCurrentPhotoPath);
        return mediaFile;
    }

    /**
     * 实例化摄像头
     * 实例化打开摄像头的intent调用startActivityForResult响应事件
     */
    private void dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        // The capture goes ahead only if some installed app can handle the intent; otherwise
        // nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createMediaFile(TYPE_IMAGE);
            } catch (IOException ex) {
                ex.printStackTrace();
                MyLog.i("LiveReportModifyVideoSelectActivity", "Error occurred while creating the file");
            }

            // If creating the file failed, the camera is not launched.
            if (imageFile != null) {
                // The authority is the package name plus .fileprovider and must match a
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                capturedUri = FileProvider.getUriForFile(this,
                        getApplication().getPackageName() + ".fileprovider",
                        imageFile);

                MyLog.i("LiveReportModifyVideoSelectActivity", "Log1: " + capturedUri);
                // The camera app writes the capture to this URI, so the file does not need to come
                // back in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        capturedUri);
                startActivityForResult(intent, REQUEST_TAKE_CAMERA_PHOTO);
            }
        }
    }

    /**
     * 打开本地视频选择
     * 调用startActivityForResult响应事件
     */
    private void dispatchTakeLocalVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "请选择视频"), REQUEST_TAKE_LOCAL_VIDEO);
    }

    private void dispatchTakeVideoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        // Any IOException from creating the output file skips the launch; the exception is only
        // printed.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                File videoFile = createMediaFile(TYPE_VIDEO);
                // EXTRA_DURATION_LIMIT is in seconds, so the recording stops after 10 seconds.
                int videoDurationLimit = 10;
                int videoQuality = 1; //1-high quality video
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDurationLimit);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
                capturedUri = FileProvider.getUriForFile(this,
                        getApplication().getPackageName() + ".fileprovider",
                        videoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                MyLog.i("LiveReportModifyVideoSelectActivity", "VideoUri: " + capturedUri.toString());
                startActivityForResult(intent, REQUEST_TAKE_VIDEO);
            } catch (IOException ex) {
                // Log the exception
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the picked video's metadata, logs it, and for an MP4 starts an inline preview and
     * records the path. The file itself is left unchanged.
     */
    private void videoCompression(Intent data) {
        // 选择结果处理
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // getRealFilePath turns the picked content URI into a path string for the retriever. The
        // same conversion is repeated at each later use rather than kept.
        retr.setDataSource(PathUtils.getRealFilePath(getCtx(), data.getData()));

        String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String format = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        retr.getFrameAtTime();
        // Width, height and duration are parsed with Integer.valueOf or Long.valueOf, so each must
        // be present as a numeric string or the parse throws. Bitrate is only logged as read.
        String bitrate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

        int width, height;

        String videoOrientation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // A rotation of 90 means the stored frames are sideways, so width and height swap. For
        // example, a 1920x1080 stream tagged 90 gives width 1080 and height 1920. Any other value,
        // including 270, takes the unswapped branch.
        if ("90".equals(videoOrientation)) {
            //竖屏拍摄 宽高翻转
            width=Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//视频高
            height=Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));//视频宽
        } else {
            //横屏拍摄
            height=Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//视频高
            width=Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));//视频宽
        }

        // This File is used only for the name, path and size in the log below.
        File file = new File(PathUtils.getRealFilePath(getCtx(), data.getData()));

        MyLog.i(TAG, "---------视频文件信息start--------");
        MyLog.i(TAG, "视频名称:" + file.getName());
        MyLog.i(TAG, "视频路径:" + file.getPath());
        MyLog.i(TAG, "视频扩展名:" + format);
        MyLog.i(TAG, "视频大小MB:" + FileUtils.getFileSize(file,"MB"));
        MyLog.i(TAG, "视频宽:" + width);
        MyLog.i(TAG, "视频高:" + height);
        MyLog.i(TAG, "视频码率:" + bitrate);
        // The duration metadata is in milliseconds, and it is parsed as a long before conversion.
        MyLog.i(TAG, "视频时长(秒):" + DateUtils.convertTimeToString(Long.valueOf(duration),"s"));
        MyLog.i(TAG, "---------视频文件信息end--------");

        // Only a MIME type of exactly video/mp4 is accepted. Any other type leaves filePath
        // unchanged, so an earlier valid choice stays in effect.
        if(format.equals("video/mp4")){
            // The placeholder logo is hidden and the player shown before playback starts.
            iv_logo.setVisibility(View.GONE);
            emptyVideo.setVisibility(View.VISIBLE);
            // A static call, so this scaling mode applies to the player library as a whole, not
            // just this view.
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            emptyVideo.setPlayTag("fabubaodao");
            emptyVideo.setUp(PathUtils.getRealFilePath(getCtx(), data.getData()), true, "");
            emptyVideo.startPlayLogic();
            // filePath is set only after playback was started for an accepted file, which is what
            // enables btn_ok.
            filePath = PathUtils.getRealFilePath(getCtx(), data.getData());
        }else{
            Toast.makeText(getCtx(),"您选择的不是有效的MP4视频。",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // emptyVideo is null whenever the view binding has not run or has been cleared.
        if (emptyVideo != null) {
            emptyVideo.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (emptyVideo != null) {
            emptyVideo.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, and finishActivity is then posted to run 500 ms later on this
        // thread's Handler, after onDestroy has returned.
        super.onDestroy();
        if (emptyVideo != null) {
            emptyVideo.onVideoPause();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //延迟关闭页面
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Detaches the player's callbacks and then closes the screen 500 ms later.
        // super.onBackPressed is not called, so the delayed finish is the only thing that closes
        // it.
        if(emptyVideo!=null){
            emptyVideo.setVideoAllCallBack(null);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //延迟关闭页面
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);
    }
}
