/*
 * Lets the user pick a video from the device gallery, plays it in an embedded player and passes
 * its file path on to ShortVideoUpActivity. The reset button calls OpenVideo with the local-video
 * type. OpenVideo either launches the picker right away or asks for storage permission first, and
 * onRequestPermissionsResult resumes the same action once the user answers. The picker result
 * comes back through onActivityResult into videoCompression. That method stores the resolved path
 * in filePath, picks a player show type from the video's aspect ratio and starts playback. The OK
 * button reads filePath, so a video has to be picked before it can move on.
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
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtilsNew;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import evan.wang.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class ShortVideoSelectActivity extends BaseActivity {
    private static final String TAG = "ShortVideoSelectActivity";


    /**
     * Permission request codes are echoed back to onRequestPermissionsResult, which maps 1 to
     * photo capture, 2 to camera recording and 3 to the gallery picker, so the three values must
     * stay distinct.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID = 2;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO = 3;
    /**
     * Action types for OpenVideo; in this class only the reset button calls OpenVideo, always with
     * TYPE_LOCAL_VIDEO.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_LOCAL_VIDEO = 3;
    /**
     * Codes for startActivityForResult; onActivityResult acts only on REQUEST_TAKE_LOCAL_VIDEO, so
     * results returned with 101 or 103 get no handling in this class.
     */
    private static final int REQUEST_TAKE_CAMERA_PHOTO = 101;
    private static final int REQUEST_TAKE_LOCAL_VIDEO = 102;
    private static final int REQUEST_TAKE_VIDEO = 103;


    /**
     * ButterKnife binds these views by id from activity_short_video_select, which is why the
     * fields are not private.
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
     * FileProvider URI of the file most recently handed to a camera intent; each capture dispatch
     * overwrites it.
     */
    Uri capturedUri = null;
    Uri compressUri = null;

    /**
     * Absolute path of the file createMediaFile made most recently, for both photo and video
     * capture.
     */
    String mCurrentPhotoPath;

    /**
     * Starts empty so the OK check fails until a pick succeeds; videoCompression can also set it
     * to null when path lookup fails, and the OK check rejects that too.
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
                // Both null and empty mean no usable selection, and the user gets a toast instead
                // of navigation.
                if (filePath != null && !filePath.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The path travels under the key "videoPath"; any code that reads this bundle
                    // must use the same key.
                    bundle.putString("videoPath", filePath);
                    MyLog.i(TAG, "videoUristr:" + Uri.parse(filePath));
                    ActivityUtil.startActivity(getAct(), ShortVideoUpActivity.class,bundle,true);
                } else {
                    Toast.makeText(getCtx(), "请先选择视频", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] belongs to READ_EXTERNAL_STORAGE, the first permission OpenVideo
        // requests, so the flow continues even if WRITE is refused. A cancelled dialog gives an
        // empty array and ends in the toast.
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
        // A cancelled picker returns a result code other than RESULT_OK and is ignored. The data
        // and getData checks mean videoCompression always receives an intent that carries a URI.
        if (requestCode == REQUEST_TAKE_LOCAL_VIDEO && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    videoCompression(data);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked. When it is missing, READ and WRITE are both requested
     * under a type-specific code and the method returns. The matching dispatch then runs from
     * onRequestPermissionsResult. An unknown openType does nothing in either branch.
     */
    private void OpenVideo(int openType) {
        if (ContextCompat.checkSelfPermission(ShortVideoSelectActivity.this, Manifest.permission
                .READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有读写权限, 申请权限,并在做完点击回调方法onRequestPermissionsResult中重新执行该方法
            switch (openType) {
                case TYPE_IMAGE:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivity.this, new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    break;
                case TYPE_VIDEO:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivity.this, new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VID);
                    break;
                case TYPE_LOCAL_VIDEO:
                    ActivityCompat.requestPermissions(ShortVideoSelectActivity.this, new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE_VIDEO);
                    break;
                default:
                    break;
            }

        } else {
            switch (openType) {
                case TYPE_IMAGE:
                    Log.d("mira", "*****************打开图片相册********************");
                    dispatchTakePictureIntent();
                    break;
                case TYPE_VIDEO:
                    Log.d("mira", "*****************打开相机拍摄********************");
                    dispatchTakeVideoIntent();
                    break;
                case TYPE_LOCAL_VIDEO:
                    Log.d("mira", "*****************打开视频相册********************");
                    dispatchTakeLocalVideoIntent();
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
        // The name is the current millisecond count plus ".mp4" whatever mediaType is, so two
        // calls within the same millisecond produce the same file name.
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
        // If no app can handle the capture intent, the method returns without feedback.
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
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                capturedUri = FileProvider.getUriForFile(this,
                        this.getApplication().getPackageName()
                                + ".fileprovider",
                        photoFile);
                MyLog.i(TAG, "Log1: " + capturedUri);
                // The camera app writes straight to this content URI, and the grant flags added
                // above give it access.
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
     * Resolves the picked URI to a file path for upload, then sets up the player and starts
     * playback; nothing in the method changes the video itself.
     */
    private void videoCompression(Intent data) throws IOException {
        Uri videoUri = data.getData();

        if (videoUri == null) {
            Toast.makeText(this, "无效视频", Toast.LENGTH_SHORT).show();
            return;
        }

        // filePath is assigned before the null check, so a failed lookup replaces any earlier
        // selection with null.
        filePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), videoUri);

        if (filePath == null) {
            Toast.makeText(this, "无法获取视频路径", Toast.LENGTH_SHORT).show();
            return;
        }

        // The player is shown before the metadata is read, so it stays visible even if reading the
        // size fails below.
        iv_logo.setVisibility(View.GONE);
        emptyVideo.setVisibility(View.VISIBLE);
        // ✅ 使用 MediaMetadataRetriever 判断视频尺寸
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, videoUri);

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            int width = Integer.parseInt(widthStr);
            int height = Integer.parseInt(heightStr);

            // For example, 1920x1080 gives 1.78 and counts as landscape, 1080x1920 gives 0.56 and
            // counts as portrait, and a square 1080x1080 gives exactly 1.0, which is not greater
            // than 1, so it takes the portrait branch.
            boolean isLandscape = width / (float) height > 1.0f;

            // 横屏视频默认比例显示, 竖屏视频全屏裁剪显示
            if (isLandscape) {
                // setShowType is a static call, so the choice also applies to players created
                // later, not just this view.
                GSYVideoType.setShowType(0);
            } else {
                GSYVideoType.setShowType(4);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the retriever whether or not the metadata parse
            // succeeded.
            retriever.release();
        }
        // Playback uses the content URI string, not the resolved filePath, so it works even though
        // only the path is forwarded to the next screen.
        emptyVideo.setUp(videoUri.toString(), true, "");
        // 开始播放
        emptyVideo.startPlayLogic();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the player so playback pauses and resumes with the
        // screen.
        emptyVideo.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        emptyVideo.onVideoPause();
    }


    @Override
    protected void onDestroy() {
        // All GSY players are released before the activity is finished and destroyed.
        GSYVideoManager.releaseAllVideos();
        ActivityUtil.finishActivity(getAct());
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through
        // ActivityUtil.finishActivity after the players are released.
        GSYVideoManager.releaseAllVideos();
        ActivityUtil.finishActivity(getAct());
    }


}
