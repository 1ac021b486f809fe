package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * Picture helpers of the legacy screens: round head pictures, scaled local pictures and the
 * welcome image cache.
 */
public class SQDImageUtil {
    private static final String WELCOME_PREFS = "sqd_welcome_img";
    private static final String WELCOME_DIR = "smartqd/logo";
    private static Context appContext;

    /**
     * A copy of bitmap with its corners rounded by pixels (a large value gives a circle).
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * The picture file at path scaled to width × height; null when it cannot be read.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        if (decoded == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }

    /**
     * A value saved for the welcome image (e.g. "logo_url", the address of the stored picture);
     * "" when none. Also remembers the app context for setWelcomeImgSharedPreferences.
     */
    public static String getWelcomeImgSharedPreferences(Context context, String key) {
        appContext = context.getApplicationContext();
        return prefs().getString(key, "");
    }

    /**
     * Saves a value for the welcome image; getWelcomeImgSharedPreferences must have run first.
     */
    public static void setWelcomeImgSharedPreferences(String key, String value) {
        if (appContext == null) {
            return;
        }
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Makes the new welcome picture from the downloaded data, stores it for later runs under the
     * name taken from url, and returns it; keeps the old one when nothing was downloaded or the
     * data is no picture.
     */
    public static BitmapDrawable welcomePictureZoom(byte[] data, BitmapDrawable old, Context context,
                                                    String url, SQDLocalMemory localMemory) {
        if (data == null) {
            return old;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return old;
        }
        localMemory.savePicture(context, data, SQDTextUtil.formatName(url), WELCOME_DIR);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(WELCOME_PREFS, Context.MODE_PRIVATE);
    }
}
