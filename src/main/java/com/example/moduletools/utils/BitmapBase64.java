package com.example.moduletools.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转Base64
 */
public class BitmapBase64 {

    /**
     * Compresses the bitmap as JPEG (quality 80) and returns it as one line of Base64 without
     * line breaks, ready to be sent as a form value. A null bitmap gives "".
     */
    public String bitmaptoString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
