package com.selravel.smartjilin.logical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDDefaultWebViewActivity;
import com.selravel.smartjilin.constant.SQDConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Screen changes of the legacy screens. Detail screens read their extras under fixed keys:
 * "urlValue" (the page or item), "titleName" (the title or the item id), "Visibility" (the type
 * id) and "styleValue"; the startActivityIntent overloads fill them in that order. Forward jumps
 * slide the new screen in from the right, back jumps close the current screen.
 */
public class SQDActivityJumpLogical {

    /**
     * Opens cls (no extras) with the slide-in animation.
     */
    public static void doActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        start(context, intent);
    }

    /**
     * Opens cls for a result; the caller's onActivityResult gets requestCode.
     */
    public static void doActivityForResult(Context context, Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Same as doActivityForResult; used where the result only tells the screen to refresh.
     */
    public static void doActivityResult(Context context, Class<?> cls, int requestCode) {
        doActivityForResult(context, cls, requestCode);
    }

    /**
     * Goes back: closes the screen.
     */
    public static void startActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Moves on to cls and closes the current screen (welcome → guide or tab host, etc.).
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        start(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * After the system rebuilt a screen whose process had died, the app state kept on the
     * application is gone: the app starts again from the welcome screen cls.
     */
    public static void welcomeDoAcivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startActivityIntent(Context context, Class<?> cls, String urlValue) {
        Bundle bundle = new Bundle();
        bundle.putString("urlValue", urlValue);
        startWithExtras(context, cls, bundle);
    }

    public static void startActivityIntent(Context context, Class<?> cls, String urlValue, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("urlValue", urlValue);
        bundle.putString("titleName", titleName);
        startWithExtras(context, cls, bundle);
    }

    public static void startActivityIntent(Context context, Class<?> cls, String urlValue, String titleName,
                                           String visibility) {
        Bundle bundle = new Bundle();
        bundle.putString("urlValue", urlValue);
        bundle.putString("titleName", titleName);
        bundle.putString("Visibility", visibility);
        startWithExtras(context, cls, bundle);
    }

    public static void startActivityIntent(Context context, Class<?> cls, String urlValue, String titleName,
                                           String visibility, String styleValue) {
        Bundle bundle = new Bundle();
        bundle.putString("urlValue", urlValue);
        bundle.putString("titleName", titleName);
        bundle.putString("Visibility", visibility);
        bundle.putString("styleValue", styleValue);
        startWithExtras(context, cls, bundle);
    }

    /**
     * Opens a plain page (a notice link from a page script) in the default web screen, titled with
     * the app name; animate picks the slide-in animation.
     */
    public static void startActivityIntent(Context context, String url, boolean animate) {
        Intent intent = new Intent(context, SQDDefaultWebViewActivity.class);
        intent.putExtra("urlValue", url);
        intent.putExtra("titleName", context.getResources().getString(R.string.app_name));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (animate && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }

    /**
     * Downloads the picture at url and scales it to width × height (the user's head picture).
     * Runs the request on the calling thread, so callers use it off the main thread.
     *
     * @return the picture, or null when it cannot be loaded
     */
    public static Bitmap returnBitMap(String url, int width, int height) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap source = BitmapFactory.decodeStream(is);
            is.close();
            if (source != null) {
                bitmap = Bitmap.createScaledBitmap(source, width, height, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Shrinks the feedback picture at srcPath (camera shot or album pick) to at most 480 px on its
     * longer side, writes it as JPEG to destPath and shows a copy in the preview
     * (SQDConstant.BidImageView). A camera shot then uploads destPath. The working bitmap is left
     * in SQDConstant.BidBitmap for the caller to release.
     */
    public static void FeedBackSaveBitmap(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= 480) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            File dest = new File(destPath);
            out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            SQDConstant.BidBitmap = bitmap;
            // An album pick has already named its own file as the upload; a camera shot uploads
            // the shrunk copy.
            if (!srcPath.equals(SQDConstant.FEEDIMG_URl)) {
                SQDConstant.FEEDIMG_URl = destPath;
            }
            if (SQDConstant.BidImageView != null) {
                SQDConstant.BidImageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void startWithExtras(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
