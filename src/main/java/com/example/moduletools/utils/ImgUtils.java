package com.example.moduletools.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具类
 */
public class ImgUtils {

    /**
     * 圆角
     * Glide options that crop the image to the view and round its corners by radiusDp (in dp).
     * When width and height are both above 0 the image is also loaded at that size.
     */
    public static RequestOptions newCorners(int radiusDp, int width, int height) {
        int radiusPx = Math.max(1, (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx));
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    /**
     * 圆形
     * Glide options that crop the image to a centered circle.
     */
    public static RequestOptions newCircular() {
        return RequestOptions.circleCropTransform();
    }

    /**
     * 读取图片的旋转角度
     * The rotation the camera stored in the file's EXIF data: 0, 90, 180 or 270. A file without
     * that data, or one that cannot be read, gives 0.
     */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 从网络地址读取图片
     * Downloads and decodes the image at imageUrl (relative paths go through
     * StringUtils.getImgUrl). It blocks, so call it off the main thread. Failure gives null.
     */
    public Bitmap GetImageInputStream(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(StringUtils.getImgUrl(imageUrl)).openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 保存图片
     * Writes the bitmap as PNG to dir/name (the directory is created when missing) and returns
     * the file's path, or null when the bitmap is null or writing fails.
     */
    public String savaImage(String dir, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
