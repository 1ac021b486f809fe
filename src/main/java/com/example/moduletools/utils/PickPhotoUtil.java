package com.example.moduletools.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 网页选图工具
 * Holds the pending answer of a web page's file chooser while the picker or camera screen is
 * open: mFilePathCallback (Android 5.0+, Uri[]) or mFilePathCallback4 (older, one Uri), and
 * photoPath, the file a camera shot is written to. The activity's onActivityResult answers the
 * callback and clears it, so each chooser is answered once.
 */
public class PickPhotoUtil {
    public static ValueCallback<Uri[]> mFilePathCallback;
    public static ValueCallback<Uri> mFilePathCallback4;
    public static String photoPath;

    public PickPhotoUtil(Activity activity) {
    }
}
