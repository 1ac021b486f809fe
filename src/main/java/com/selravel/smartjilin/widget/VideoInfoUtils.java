/*
 * Reads a local video's metadata with MediaMetadataRetriever, normalises it into a VideoInfo and
 * saves a frame as a JPEG thumbnail. goToVideoPlayer separately opens the playback screen.
 * getVideoInfo swaps width and height for rotated videos and caps bitrate and dimensions at the
 * constants below. It also marks files over the size limit for compression and returns null on any
 * failure. Only the compression flag of VideoInfo can change after construction.
 */
package com.selravel.smartjilin.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.FileUtils;
import com.selravel.smartjilin.view.LiveOpenPlayActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 获取视频信息
 */
public class VideoInfoUtils {

    private final static String TAG = "VideoInfoUtils";
    /**
     * Caps for landscape videos; the vertical pair below applies when width does not exceed
     * height.
     */
    public static final int VIDEO_WIDTH = 1280;    // 设置视频宽度
    public static final int VIDEO_HEIGHT = 720;    // 设置视频高度

    public static final int VIDEO_VERTICAL_WIDTH = 720;    // 设置视频宽度
    public static final int VIDEO_VERTICAL_HEIGHT = 1280;    // 设置视频高度

    /**
     * Bitrate cap in bits per second, that is 600 kbps.
     */
    public static final int VIDEO_BITRATE = 600000;  // 设置视频码率
    /**
     * Threshold in whole megabytes; a file must exceed it to be marked for compression.
     */
    public static final int CompressLimit = 100;   //小于这个大小就不压缩了 100M

    /**
     * 获取视频信息
     */
    public static VideoInfo getVideoInfo(String filePath, String dirNmae) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // 获取视频时长（毫秒）
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata comes back null, and parsing null throws NumberFormatException, so
            // the catch below returns null. The same holds for width, height, rotation and
            // bitrate.
            long duration = Long.parseLong(durationStr);

            // 获取视频宽度和高度
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int width = Integer.parseInt(widthStr);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = Integer.parseInt(heightStr);
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = Integer.parseInt(rotationStr);
            // At 90 or 270 degrees the swap makes the dimensions match the picture as shown, so
            // 1920x1080 at 90 becomes 1080x1920.
            if (rotation == 90 || rotation == 270) {
                //竖屏视频旋转了的
                int temp = width;
                width = height;
                height = temp;
            }

            // 获取视频码率
            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            int bitrate = Integer.parseInt(bitrateStr);
            // Lower rates pass through unchanged.
            if (bitrate > VIDEO_BITRATE) {
                //大于600kbps的 码率限制为600kbps
                bitrate = VIDEO_BITRATE;
            }

            // 获取视频MIME类型
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

            // 获取视频大小
            File file = new File(filePath);
            // Integer division drops the fraction: a 100.9 MB file reads as 100 and is not marked,
            // while 101 MB is.
            long videoSizeMB = file.length() / (1024 * 1024); // 转换为MB

            boolean Compress = false;
            if (videoSizeMB > CompressLimit) {
                //大于100M的视频才压缩
                Compress = true;
            }

            //横屏
            boolean isLandscape = false;
            // Orientation is judged after the swap, and a square video counts as portrait. Each
            // dimension is capped on its own, so 1920x1080 becomes 1280x720 and 1080x1920 becomes
            // 720x1280.
            if (width > height) {
                isLandscape = true;
                if (width > VIDEO_WIDTH) {
                    width = VIDEO_WIDTH;
                }

                if (height > VIDEO_HEIGHT) {
                    height = VIDEO_HEIGHT;
                }
            } else {
                if (width > VIDEO_VERTICAL_WIDTH) {
                    width = VIDEO_VERTICAL_WIDTH;
                }

                if (height > VIDEO_VERTICAL_HEIGHT) {
                    height = VIDEO_VERTICAL_HEIGHT;
                }
            }

            // 获取视频缩略图
            Bitmap thumbnail = retriever.getFrameAtTime();
            // The thumbnail is named after the video file without its extension, so another video
            // with the same base name in the same directory overwrites it.
            String thumbnailPath = saveBitmapToPath(thumbnail, dirNmae, FileUtils.getFileNameNoEx(file.getName()));

            // 视频路径视频名称
            String videoPath = file.getAbsolutePath();
            String videoName = file.getName();
            // 转换为 mm:ss 格式
            String formattedDuration = formatDuration(duration);

            return new VideoInfo(duration, formattedDuration, width, height, isLandscape, bitrate, rotation, videoSizeMB
                    , mimeType, thumbnailPath, file, videoPath, videoName, Compress);

        } catch (Exception e) {
            Log.e(TAG, "Failed to get video info: " + e.getMessage());
            return null;
        } finally {
            try {
                // Runs on every path, including the null return from the catch.
                retriever.release();
            } catch (IOException e) {
                Log.e(TAG, "Failed to release MediaMetadataRetriever: " + e.getMessage());
            }
        }
    }

    // 保存图片并返回路径
    private static String saveBitmapToPath(Bitmap bitmap, String path, String imageName) {
        File dir = new File(path);
        if (!dir.exists()) {
            // If the directory cannot be created, opening the file throws an IOException, which is
            // logged, and null is returned.
            dir.mkdirs();
        }
        File file = new File(dir, imageName + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "Failed to save bitmap to path: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "Failed to close output stream: " + e.getMessage());
                }
            }
        }
        return null;
    }

    // 格式化时长为 mm:ss 格式
    private static String formatDuration(long durationMs) {
        // The modulo drops hours: 3,725,000 ms is 62 min 5 s and prints "02:05".
        long minutes = (durationMs / 1000 / 60) % 60;  // 计算分钟
        long seconds = (durationMs / 1000) % 60;      // 计算秒钟

        // 使用 String.format 格式化为 mm:ss
        return String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * 需要跳转到视频播放
     */
    public static void goToVideoPlayer(Activity activity, String url) {
        // The show type is a static setting of the player library, so it is reset here before the
        // screen opens.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        ActivityUtil.startActivityForResult(activity, LiveOpenPlayActivity.class, 9001, bundle, false);
    }

    // 用于存储视频信息的实体类
    public static class VideoInfo {
        private long duration;
        private String formattedDuration;
        private int width;
        private int height;
        private boolean isLandscape;

        private int bitrate;
        private int rotation;
        private long videoSizeMB;
        private String mimeType;
        private String thumbnailPath;
        private File videoFile;
        private String videoPath;
        private String videoName;
        /**
         * Set from the size check; setCompress lets a caller override it afterwards.
         */
        private boolean Compress;

        public VideoInfo(long duration, String formattedDuration, int width, int height
                , boolean isLandscape, int bitrate, int rotation, long videoSizeMB, String mimeType
                , String thumbnailPath, File videoFile, String videoPath, String videoName, boolean Compress) {
            this.duration = duration;
            this.formattedDuration = formattedDuration;
            this.width = width;
            this.height = height;
            this.isLandscape = isLandscape;
            this.bitrate = bitrate;
            this.rotation = rotation;
            this.videoSizeMB = videoSizeMB;
            this.mimeType = mimeType;
            this.thumbnailPath = thumbnailPath;
            this.videoFile = videoFile;
            this.videoPath = videoPath;
            this.videoName = videoName;
            this.Compress = Compress;
        }

        public long getDuration() {
            return duration;
        }

        public String getFormattedDuration() {
            return formattedDuration;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isLandscape() {
            return isLandscape;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getRotation() {
            return rotation;
        }

        public long getVideoSizeMB() {
            return videoSizeMB;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }


        public File getVideoFile() {
            return videoFile;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getVideoName() {
            return videoName;
        }

        public boolean isCompress() {
            return Compress;
        }

        public void setCompress(boolean compress) {
            this.Compress = compress;
        }
    }
}
