/*
 * Handles a long press on a web page image by turning the image into a bitmap, scanning it for a
 * barcode off the main thread, and then showing a menu. A data:image address is decoded in place,
 * while any other address is fetched with Glide; both paths meet in decodeThenShowMenu. The scan
 * result decides the menu: saving is always offered, and opening the code only when the scan found
 * text, so openCode never receives null. The context is used for loading, the dialog, toasts, the
 * image store and the clipboard.
 */
package com.selravel.smartjilin.widget.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selravel.smartjilin.view.WebActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * 网页长按图片：保存图片 / 识别图中二维码。
 * The image is loaded (http(s) or a data: URI), scanned for a code with ZXing, and a menu offers
 * "保存图片" and, when a code was found, "识别图中二维码": a web link opens in WebActivity, any
 * other text is copied to the clipboard.
 */
public class WebViewCodeZxing {
    private static final String TAG = "WebViewCodeZxing";
    /**
     * Opening a link casts this to Activity, so that case needs an Activity context; when it is an
     * Activity, a finishing one gets no menu.
     */
    private final Context mContext;

    public WebViewCodeZxing(Context context) {
        this.mContext = context;
    }

    /**
     * @param view   the long-pressed web view (the menu is shown from its thread)
     * @param imgUrl the image address from the hit test
     */
    public void setImgUrl(final View view, String imgUrl) {
        // Nothing is loaded for a null or empty address.
        if (imgUrl == null || imgUrl.isEmpty()) {
            return;
        }
        MyLog.i(TAG, "长按图片:" + imgUrl);
        if (imgUrl.startsWith("data:image")) {
            // The payload starts after the first comma, e.g. "data:image/png;base64,<data>"
            // decodes only <data>; without a comma there is nothing to decode.
            int comma = imgUrl.indexOf(',');
            if (comma < 0) {
                return;
            }
            byte[] bytes = Base64.decode(imgUrl.substring(comma + 1), Base64.DEFAULT);
            Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes that are not a readable image, and then no
            // menu is shown.
            if (bitmap != null) {
                decodeThenShowMenu(view, bitmap);
            }
            return;
        }
        // Glide hands the bitmap to onResourceReady; a failed load is only logged, so the user
        // sees no menu.
        Glide.with(mContext).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                decodeThenShowMenu(view, bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                MyLog.i(TAG, "图片加载失败");
            }
        });
    }

    /**
     * Scans the full-size bitmap on a worker thread (slow for a big picture); the result drives the
     * menu entries, shown on the view's thread.
     */
    private void decodeThenShowMenu(final View view, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The scan runs here, off the main thread; view.post moves back to the view's
                // thread because the dialog must be built there.
                final String code = decode(bitmap);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        showMenu(bitmap, code);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the text of the first code found in the bitmap, or null.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel: a 1080 x 1920 image needs 2,073,600 ints, about 8 MB, on top of
        // the bitmap itself.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a better chance of finding a code in a large or busy
        // picture; CHARACTER_SET has text bytes read as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // MultiFormatReader tries each barcode format it supports on the black-and-white image
            // made by HybridBinarizer; only a miss (NotFoundException) becomes null.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void showMenu(final Bitmap bitmap, final String code) {
        // The scan finishes some time after the press, so the page may already be closing; no
        // dialog is shown then.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // The entry index is what onClick receives: 0 is always save, and 1 exists only when a
        // code was found.
        final String[] items = code == null
                ? new String[]{"保存图片"}
                : new String[]{"保存图片", "识别图中二维码"};
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            saveImage(bitmap);
                        } else {
                            openCode(code);
                        }
                    }
                })
                .show();
    }

    private void saveImage(Bitmap bitmap) {
        // insertImage adds the bitmap to the device's image store under a name made distinct by
        // the current time and returns the new item's URI, or null on failure, which picks the
        // toast.
        String uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
                "img_" + System.currentTimeMillis(), null);
        Toast.makeText(mContext, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }

    private void openCode(String code) {
        MyLog.i(TAG, "二维码内容:" + code);
        // Only http and https text counts as a link and opens WebActivity with the text under the
        // key "url"; any other text, such as a phone number, is copied instead.
        if (code.startsWith("http://") || code.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", code);
            ActivityUtil.startActivity((Activity) mContext, WebActivity.class, bundle, false);
        } else {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
            Toast.makeText(mContext, "已复制:" + code, Toast.LENGTH_SHORT).show();
        }
    }
}
