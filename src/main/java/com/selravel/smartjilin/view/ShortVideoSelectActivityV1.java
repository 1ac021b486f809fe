/*
 * Lets the user pick a gallery video, accepts it only if it is a portrait MP4, previews it and
 * forwards its file path to ShortVideoUpActivity. The reset button goes through OpenVideo, which
 * checks the write-storage permission. It either launches the picker or requests permission so
 * onRequestPermissionsResult can launch it later. The picker result reaches videoCompression
 * through onActivityResult. There the URI is turned into a real file path, read with
 * MediaMetadataRetriever and normalised for rotation, then tested for MIME type and orientation.
 * filePath is set only when the video passes. The OK button will not move on while filePath is
 * still empty.
 */
package com.selravel.smartjilin.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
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
import com.example.moduletools.utils.PathUtilsNew;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class ShortVideoSelectActivityV1 extends BaseActivity {
    /**
     * This class logs under the same tag string as ShortVideoSelectActivity, so both classes'
     * entries show up under one tag.
     */
    private static final String TAG = "ShortVideoSelectActivity";


    /**
     * Request codes come back to onRequestPermissionsResult and choose the dispatch to run: 1
     * photo capture, 2 camera recording, 3 gallery picker.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID = 2;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO = 3;
    /**
     * Action types for OpenVideo; the reset button passes TYPE_LOCAL_VIDEO.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_LOCAL_VIDEO = 3;
    /**
     * Passed to startActivityForResult; only REQUEST_TAKE_LOCAL_VIDEO is acted on in
     * onActivityResult.
     */
    private static final int REQUEST_TAKE_CAMERA_PHOTO = 101;
    private static final int REQUEST_TAKE_LOCAL_VIDEO = 102;
    private static final int REQUEST_TAKE_VIDEO = 103;


    /**
     * Bound by ButterKnife to ids in activity_short_video_select, the same layout
     * ShortVideoSelectActivity uses.
     */
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.emptyVideo)
    EmptyControlVideo emptyVideo;



    /**
     * Content URI of the last capture target built by a dispatch method; each call replaces it.
     */
    Uri capturedUri = null;
    Uri compressUri = null;

    /**
     * Absolute path of the last file createMediaFile produced.
     */
    String mCurrentPhotoPath;

    /**
     * Assigned only after a video passes the portrait MP4 check, so it stays empty until a valid
     * pick happens.
     */
    String filePath = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_short_video_select;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVideo(TYPE_LOCAL_VIDEO);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filePath is never null in this class, so comparing with the empty string is
                // enough to tell whether a valid video has been chosen.
                if (!filePath.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", filePath);
                    ActivityUtil.startActivity(getAct(), ShortVideoUpActivity.class,bundle,true);
                } else {
                    Toast.makeText(getCtx(), "您需要先选择一个竖版视频，在进行下一步。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, and it belongs to WRITE_EXTERNAL_STORAGE, the
        // single permission OpenVideo requests here. An empty array from a cancelled dialog lands
        // in the toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage " +
                            "Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage " +
                            "Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakeLocalVideoIntent();
                } else {
                    Toast.makeText(this, "You need to enable the permission for External Storage " +
                            "Write to test out this library.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                return;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the picker request code and RESULT_OK; cancelled picks and requests for other
        // codes are ignored.
        if (requestCode == REQUEST_TAKE_LOCAL_VIDEO && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // No try is needed here because videoCompression catches every exception itself
                // and reports it with a toast.
                videoCompression(data);
            }
        }
    }

    private void OpenVideo(int openType) {
        // Only WRITE_EXTERNAL_STORAGE is checked and requested; the code sent with the request
        // tells onRequestPermissionsResult which dispatch to run once it is granted.
        if (ContextCompat.checkSelfPermission(ShortVideoSelectActivityV1.this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有读写权限, 申请权限,并在做完点击回调方法onRequestPermissionsResult中重新执行该方法
            switch (openType) {
                case TYPE_IMAGE:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivityV1.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                case TYPE_LOCAL_VIDEO:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivityV1.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO);
                    break;
                case TYPE_VIDEO:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivityV1.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID);
                    break;
                default:
                    break;
            }

        } else {
            switch (openType) {
                case TYPE_IMAGE:
                    Log.d("mira", "*****************打开图片相册********************");
                    dispatchTakePictureIntent();
                case TYPE_LOCAL_VIDEO:
                    Log.d("mira", "*****************打开视频相册********************");
                    dispatchTakeLocalVideoIntent();
                    break;
                case TYPE_VIDEO:
                    Log.d("mira", "*****************打开相机拍摄********************");
                    dispatchTakeVideoIntent();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 在视频目录下创建一个以当前时间命名的 mp4 文件
     */
    private File createMediaFile(int mediaType) throws IOException {
        // The file name is the current time in milliseconds plus ".mp4", whatever mediaType is;
        // two calls in the same millisecond collide on one name.
        File fileVideo = new File(FileUtil.checkDirPath(PathUtilsNew.getDirVideos(getCtx())),
                System.currentTimeMillis() + ".mp4");
        mCurrentPhotoPath = fileVideo.getAbsolutePath();
        MyLog.i(TAG, "mCurrentPhotoPath: " + mCurrentPhotoPath);
        return fileVideo;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // With no app able to capture, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建用于保存图片的文件
            File photoFile = null;
            try {
                photoFile = createMediaFile(TYPE_IMAGE);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                MyLog.i(TAG, "Error occurred while creating the file");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider" and must match a declared
                // FileProvider whose paths cover photoFile, or getUriForFile throws
                // IllegalArgumentException.
                capturedUri = FileProvider.getUriForFile(this,
                        this.getApplication().getPackageName()
                                + ".fileprovider",
                        photoFile);
                MyLog.i(TAG, "Log1: " + capturedUri);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);

                // 打开相机拍照
                startActivityForResult(takePictureIntent, REQUEST_TAKE_CAMERA_PHOTO);
            }
        }
    }

    private void dispatchTakeLocalVideoIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("video/*");
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(pickIntent, "请选择视频"), REQUEST_TAKE_LOCAL_VIDEO);
    }

    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            try {
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //录制时间限制
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //录制的质量 0 or 1
                // 创建用于视频的文件
                File videoFile = createMediaFile(TYPE_VIDEO);
                // The same FileProvider authority rule applies as for photos; only IOException
                // from createMediaFile is caught in this block.
                capturedUri = FileProvider.getUriForFile(this,
                        this.getApplication().getPackageName()
                                + ".fileprovider",
                        videoFile);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                MyLog.i(TAG, "VideoUri: " + capturedUri.toString());
                // 打开摄像头录视频
                startActivityForResult(takeVideoIntent, REQUEST_TAKE_VIDEO);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Reads the picked video's metadata from its resolved file path, logs a summary and decides
     * whether to accept it. Any failure on the way, such as a missing metadata field that makes
     * Integer.valueOf throw or a null MIME type, ends in the catch and shows the load-failure
     * toast without touching filePath.
     */
    private void videoCompression(Intent data) {
        try {
            MyLog.i(TAG, "data.getData:" + data.getData());
            MyLog.i(TAG, "getRealFilePath" + PathUtilsNew.getRealFilePath(getCtx(), data.getData()));
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // The retriever reads from the file path, not the content URI, so a URI that cannot be
            // resolved to a path fails here and goes to the catch.
            mmr.setDataSource(PathUtilsNew.getRealFilePath(getCtx(), data.getData()));
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            int bitrate = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            int width = 0;
            int height = 0;
            // 旋转 90 度的视频宽高互换
            if ("90".equals(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) || "270".equals(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))) {
                width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } else {
                width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            }
            // new File throws on a null path, so an unresolved URI fails before filePath can be
            // assigned.
            File file = new File(PathUtilsNew.getRealFilePath(getCtx(), data.getData()));
            MyLog.i(TAG, "---------视频文件信息start--------");
            MyLog.i(TAG, "视频名称:" + file.getName());
            MyLog.i(TAG, "视频路径:" + file.getPath());
            MyLog.i(TAG, "视频扩展名:" + mimeType);
            MyLog.i(TAG, "视频大小MB:" + FileUtils.getFileSize(file, "MB"));
            MyLog.i(TAG, "视频宽:" + width);
            MyLog.i(TAG, "视频高:" + height);
            MyLog.i(TAG, "视频码率:" + bitrate);
            // Duration comes back in milliseconds as a string and Long.valueOf parses it; a null
            // duration throws here and the catch handles it.
            MyLog.i(TAG, "视频时长(秒):" + DateUtils.convertTimeToString(Long.valueOf(duration), "s"));
            MyLog.i(TAG, "---------视频文件信息end--------");


            // Acceptance needs an exact "video/mp4" MIME type and strictly smaller width than
            // height after the rotation swap: 1080x1920 passes, while 1920x1080 and a square
            // 1080x1080 are both rejected.
            if (mimeType.equals("video/mp4") && (width < height)) {
                iv_logo.setVisibility(View.GONE);
                emptyVideo.setVisibility(View.VISIBLE);
                // 全屏拉伸显示
                GSYVideoType.setShowType(-4);
                // Unlike ShortVideoSelectActivity, playback here uses the resolved file path, the
                // same value later stored in filePath.
                emptyVideo.setUp(PathUtilsNew.getRealFilePath(getCtx(), data.getData()), true, "");
                // 开始播放
                emptyVideo.startPlayLogic();

                // filePath is stored only after playback starts, so a rejected or failed video
                // leaves the earlier selection in place.
                filePath = PathUtilsNew.getRealFilePath(getCtx(), data.getData());

            } else {
                Toast.makeText(getCtx(), "您选择的不是竖版视频或不是有效的MP4视频。", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            MyLog.i(TAG, "视频加载失败:" + e.getMessage());
            Toast.makeText(getCtx(), "视频加载失败，请重新选取", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the player in step with the activity lifecycle so playback stops while the screen
        // is not in the foreground.
        emptyVideo.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        emptyVideo.onVideoPause();
    }


    @Override
    protected void onDestroy() {
        // Players are released before the activity is finished and super.onDestroy runs.
        GSYVideoManager.releaseAllVideos();
        ActivityUtil.finishActivity(getAct());
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped; players are released and the screen is closed through
        // ActivityUtil.finishActivity.
        GSYVideoManager.releaseAllVideos();
        ActivityUtil.finishActivity(getAct());
    }


}
