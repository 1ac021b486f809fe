/*
 * Lets the user pick a local video, previews it when it is MP4, and passes its path on to
 * LiveReportAddVideoActivity. The reset button goes through OpenVideo, which first asks for
 * external-storage write permission if it is missing (onRequestPermissionsResult then continues)
 * and then opens a video picker. The picked item comes back in onActivityResult and goes to
 * videoCompression, which reads its metadata, plays MP4 files in the embedded player and stores
 * their path in filePath. The OK button forwards filePath with the directid extra and waits on
 * request 9001, whose return finishes this screen.
 */
package com.selravel.smartjilin.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import androidx.annotation.Nullable;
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

public class LiveReportAddVideoSelectActivity extends BaseActivity {
    private static final String TAG = "LiveReportVideoSelectActivity";
    /**
     * Permission request codes 1 to 3; onRequestPermissionsResult maps each one back to one
     * dispatch method.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID = 2;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO = 3;
    /**
     * Codes passed to startActivityForResult; onActivityResult acts on REQUEST_TAKE_LOCAL_VIDEO
     * and on 9001.
     */
    private static final int REQUEST_TAKE_CAMERA_PHOTO = 101;
    private static final int REQUEST_TAKE_LOCAL_VIDEO = 102;
    private static final int REQUEST_TAKE_VIDEO = 103;
    /**
     * Media kinds for OpenVideo; each selects which permission code and which dispatch method are
     * used.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_LOCAL_VIDEO = 3;
    @BindView(R.id.emptyVideo)
    EmptyControlVideo emptyVideo;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Report id read from the launching intent and passed on unchanged to the next screen.
     */
    private String directid;
    /**
     * Content URI handed to a camera app as its output target; both capture methods set it.
     */
    Uri capturedUri = null;
    Uri compressUri = null;
    String mCurrentPhotoPath;
    /**
     * Empty means no MP4 has been accepted yet; videoCompression sets it and btn_ok checks it
     * before moving on.
     */
    String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_short_video_select;
    }

    @Override
    public void init() {
        // getExtras() must be non-null, so the launcher has to pass a bundle; a missing key leaves
        // directid null.
        directid = getIntent().getExtras().getString("directid");
        MyLog.i(TAG, "视频选择-直播id" + directid);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking again through the reset button replaces the preview and, for an MP4,
                // filePath.
                OpenVideo(TYPE_LOCAL_VIDEO);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filePath.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("directid", directid);
                    bundle.putString("videoPath", filePath);
                    // Request code 9001 makes onActivityResult finish this screen when the next
                    // one returns, whatever its result code.
                    ActivityUtil.startActivityForResult(getAct(), LiveReportAddVideoActivity.class, 9001, bundle, false);
                } else {
                    Toast.makeText(getCtx(), "您需要先选择一个视频，在进行下一步。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code resumes the action that was waiting for permission; only the first grant
        // result is read because a single permission is requested.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeLocalVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with non-null data and a non-null URI reaches videoCompression;
        // cancelling leaves the preview and filePath as they were.
        if (requestCode == REQUEST_TAKE_LOCAL_VIDEO && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    videoCompression(data);
                }
            }
        }
        if (9001 == requestCode) {
            ActivityUtil.finishActivity(getAct());
        }
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is missing, the method only requests it and returns, leaving
     * onRequestPermissionsResult to continue the action.
     */
    private void OpenVideo(int TYPE) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            switch (TYPE) {
                case TYPE_VIDEO: {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID);
                    break;
                }
                case TYPE_IMAGE: {
                    // For TYPE_IMAGE, execution runs on into the next case, so permission codes 1
                    // and 3 are both requested.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    // falls through
                }
                case TYPE_LOCAL_VIDEO: {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO);
                    break;
                }
            }
            return;
        }
        switch (TYPE) {
            case TYPE_VIDEO: {
                Log.d("jordan", "*****************打开相机拍摄********************");
                dispatchTakeVideoIntent();
                break;
            }
            case TYPE_IMAGE: {
                Log.d("jordan", "*****************打开图片相册********************");
                // For TYPE_IMAGE, the camera intent is followed by the local video picker as well.
                dispatchTakePictureIntent();
                // falls through
            }
            case TYPE_LOCAL_VIDEO: {
                Log.d("jordan", "*****************打开视频相册********************");
                dispatchTakeLocalVideoIntent();
                break;
            }
        }
    }

    /**
     * 文件地址
     */
    private File createMediaFile(int type) throws IOException {
        // The name comes from the current time in milliseconds, e.g. 1234 gives 1234.mp4; only a
        // path is built here and no file is created.
        String tmpFile = System.currentTimeMillis() + ".mp4";
        File dir = new File(FileUtil.checkDirPath(PathUtils.getDirVideos(getCtx())), tmpFile);
        mCurrentPhotoPath = dir.getAbsolutePath();
        MyLog.i(TAG, "mCurrentPhotoPath: " + mCurrentPhotoPath);
        return dir;
    }

    /**
     * 图片
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // These grant flags let the receiving camera app read and write the content URI given as
        // output.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        // If no app can handle the intent, nothing is started and no file is named.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createMediaFile(TYPE_IMAGE);
            } catch (IOException ex) {
                ex.printStackTrace();
                MyLog.i(TAG, "Error occurred while creating the file");
            }
            if (photoFile != null) {
                // The authority is the package name plus .fileprovider; it must match a
                // FileProvider declared with that authority, or getUriForFile throws
                // IllegalArgumentException.
                capturedUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileprovider", photoFile);
                MyLog.i(TAG, "Log1: " + capturedUri);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_CAMERA_PHOTO);
            }
        }
    }

    /**
     * 打开本地视频
     */
    private void dispatchTakeLocalVideoIntent() {
        // ACTION_PICK on the external video collection, wrapped in a chooser, returns the chosen
        // item's URI in the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "请选择视频"), REQUEST_TAKE_LOCAL_VIDEO);
    }

    /**
     * 视频
     */
    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            try {
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 10 second
                // Quality 1 asks the camera app for high quality; 0 would ask for low.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // If createMediaFile throws IOException, the camera is not started.
                capturedUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileprovider", createMediaFile(TYPE_VIDEO));
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                MyLog.i(TAG, "VideoUri: " + capturedUri.toString());
                startActivityForResult(takeVideoIntent,
                        REQUEST_TAKE_VIDEO);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 读取所选视频的信息，是MP4时预览播放
     */
    private void videoCompression(Intent intent) {
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            // The content URI is turned into a file path for the retriever; a null or unreadable
            // path makes setDataSource throw, which ends in the toast in the catch.
            retr.setDataSource(PathUtils.getRealFilePath(getCtx(), intent.getData()));
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取时长（毫秒）
            String mimetype = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);//扩展名
            Bitmap bitmap = retr.getFrameAtTime();
            //获取码率
            int rate = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            int width = 0, height = 0;
            // if it is rotated
            if ("90".equals(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))) { //是否旋转视频
                width = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                height = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } else {
                width = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            }
            File file = new File(PathUtils.getRealFilePath(getCtx(), intent.getData()));
            MyLog.i(TAG, "---------视频文件信息start--------");
            MyLog.i(TAG, "视频名称:" + file.getName());
            MyLog.i(TAG, "视频路径:" + file.getPath());
            MyLog.i(TAG, "视频扩展名:" + mimetype);
            MyLog.i(TAG, "视频大小MB:" + FileUtils.getFileSize(file, "MB"));
            MyLog.i(TAG, "视频宽:" + width);
            MyLog.i(TAG, "视频高:" + height);
            MyLog.i(TAG, "视频码率:" + rate);
            MyLog.i(TAG, "视频时长(秒):" + DateUtils.convertTimeToString(Long.valueOf(time), "s"));
            MyLog.i(TAG, "---------视频文件信息end--------");
            // Only video/mp4 is previewed and accepted; any other type leaves filePath at its
            // previous value, and a null mimetype throws into the catch.
            if (mimetype.equals("video/mp4")) {
                iv_logo.setVisibility(View.GONE);
                emptyVideo.setVisibility(View.VISIBLE);

                // setShowType is static on GSYVideoType, so it is set before setUp to take effect
                // for this player.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                emptyVideo.setPlayTag("fabubaodao");
                emptyVideo.setUp(PathUtils.getRealFilePath(getCtx(), intent.getData()), true, "");
                // Playback starts right away, so the preview plays as soon as a valid MP4 is
                // picked.
                emptyVideo.startPlayLogic();
                filePath = PathUtils.getRealFilePath(getCtx(), intent.getData());
            } else {
                Toast.makeText(getCtx(), "您选择的不是有效的MP4视频。", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getCtx(), "视频加载失败，请重新选取", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the player call when the field has not been bound.
        if (null != emptyVideo) {
            emptyVideo.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != emptyVideo) {
            emptyVideo.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != emptyVideo) {
            emptyVideo.onVideoPause();
        }
        // Finishing is posted 500 ms later on a Handler bound to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; instead the player's callbacks are detached and the
        // screen is finished 500 ms later.
        if (null != emptyVideo) {
            emptyVideo.setVideoAllCallBack(null);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);
    }
}
