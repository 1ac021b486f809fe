package com.example.moduletools.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class ErCodeToBitmap {

    /**
     * Encodes content as a QR code of width x height pixels.
     *
     * @param character_set        e.g. "UTF-8"; empty keeps ZXing's default
     * @param error_correction     "L", "M", "Q" or "H"; empty keeps ZXing's default
     * @param margin               quiet zone in modules, as text ("0" for none); empty keeps the default
     * @param color_black          colour of the dark modules
     * @param color_white          colour of the light modules
     * @return the bitmap, or null for empty content, a size below 0 or an encoding failure
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                           String character_set, String error_correction, String margin,
                                           int color_black, int color_white) {
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = bitMatrix.get(x, y) ? color_black : color_white;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
