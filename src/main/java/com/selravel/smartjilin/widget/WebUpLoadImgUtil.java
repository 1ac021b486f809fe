/*
 * Hands picked or captured photos back to a web page's file chooser through callbacks held
 * statically in PickPhotoUtil. mFilePathCallback takes a Uri array and mFilePathCallback4 a single
 * Uri. Each delivery passes one value, null meaning cancel or failure, then clears that callback
 * so it cannot fire twice. getImagePath relies on mContext, which only pickPhotoResult sets.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PickPhotoUtil;

import java.io.File;

/**
 * @Description WEB上传图片工具类
 */
public class WebUpLoadImgUtil {
    private String TAG = "WebUpLoadImgUtil";
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;    // 结果成功
    /**
     * Null until pickPhotoResult runs; getImagePath before that fails inside its try and returns
     * null.
     */
    private Context mContext;


    //选择本地照片
    public void pickPhotoResult(Context context, int resultCode, Intent data) {
        mContext = context;
        // Only the array callback is served here; results stays null when the pick was cancelled
        // or returned no URI.
        if (PickPhotoUtil.mFilePathCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                Uri result = data.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    // Keeps read access to the picked URI after this result has been handled, when the picker allows it.
                    try {
                        // Throws SecurityException when the URI was not granted as persistable;
                        // that is logged, and the pick is still delivered.
                        mContext.getContentResolver().takePersistableUriPermission(result, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (SecurityException e) {
                        Log.w(TAG, "takePersistableUriPermission: " + e.getMessage());
                    }
                }
            }
            PickPhotoUtil.mFilePathCallback.onReceiveValue(results);
            PickPhotoUtil.mFilePathCallback = null;
        }


    }

    //照相结果 适配5.0以上 以下
    public void takePhotoResult(int resultCode) {
        // The array callback takes priority; the single-Uri one is used only when the array one is
        // absent. Either receives PickPhotoUtil.photoPath as a file URI.
        if (PickPhotoUtil.mFilePathCallback != null) {
            if (resultCode == RESULT_OK) {
                String photoPath = PickPhotoUtil.photoPath;
                Uri result = Uri.fromFile(new File(photoPath));
                PickPhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{result});
                PickPhotoUtil.mFilePathCallback = null;
                MyLog.i(TAG, "onActivityResult4: " + photoPath);
            } else {
                PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback = null;
                Log.d(TAG, "onActivityResult5: " + null);
            }
        } else if (PickPhotoUtil.mFilePathCallback4 != null) {
            if (resultCode == RESULT_OK) {
                String photoPath = PickPhotoUtil.photoPath;
                Uri result = Uri.fromFile(new File(photoPath));
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(result);
                PickPhotoUtil.mFilePathCallback4 = null;
                MyLog.i(TAG, "onActivityResult6: " + photoPath);
            } else {
                PickPhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PickPhotoUtil.mFilePathCallback4 = null;
                MyLog.i(TAG, "onActivityResult7: " + null);
            }
        }

    }


    //取消选择照片
    public void cancelFilePathCallback() {
        // Checks in the opposite order to takePhotoResult and clears at most one callback per
        // call.
        if (PickPhotoUtil.mFilePathCallback4 != null) {
            PickPhotoUtil.mFilePathCallback4.onReceiveValue(null);
            PickPhotoUtil.mFilePathCallback4 = null;
        } else if (PickPhotoUtil.mFilePathCallback != null) {
            PickPhotoUtil.mFilePathCallback.onReceiveValue(null);
            PickPhotoUtil.mFilePathCallback = null;
        }
    }


    // 解析上传文件路径
    public String getImagePath(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            // Queries the DATA column for a file path. null is returned when the cursor has no
            // row, the column is missing (getColumnIndexOrThrow throws) or the query fails.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = mContext.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Log.e(TAG, "获取文件路径失败: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();  // 这里可以确保资源一定会被关闭
            }
        }
        return path;
    }


}
