package com.selravel.smartjilin.wlq.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;

/**
 * 识别网页图片中的二维码: a long-pressed picture of a web page is fetched and read for a QR code;
 * when one is found, a dialog offers to open it (a web link opens in the web screen, other text
 * is shown).
 */
public class WLQWebViewCodeZxing {
    private static final String TAG = "WLQWebViewCodeZxing";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Thread mWorker;
    private AlertDialog mDialog;

    public WLQWebViewCodeZxing(Context context) {
        mContext = context;
    }

    /** Reads the picture at imgUrl for a QR code (in the background). */
    public void setImgUrl(final String imgUrl) {
        if (imgUrl == null || imgUrl.equals("")) {
            return;
        }
        stop();
        mWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = RLocalData.GetImageInputStream(imgUrl);
                final String text = bitmap == null ? null : decode(bitmap);
                if (text == null || Thread.currentThread().isInterrupted()) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showResult(text);
                    }
                });
            }
        }, TAG);
        mWorker.start();
    }

    /** Drops a reading still running and closes its dialog. */
    public void stop() {
        if (mWorker != null) {
            mWorker.interrupt();
            mWorker = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /** The text of the QR code in the picture, or null when there is none. */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            Log.i(TAG, "图片中没有二维码");
            return null;
        }
    }

    private void showResult(final String text) {
        mDialog = new AlertDialog.Builder(mContext)
                .setItems(new String[]{"识别图中二维码"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(text);
                    }
                })
                .create();
        mDialog.show();
    }

    private void open(String text) {
        Uri uri = Uri.parse(text);
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            Intent intent = new Intent(mContext, SQDWebViewServiceColumnActivity.class);
            intent.putExtra("urlValue", text);
            intent.putExtra("titleName", "扫描结果");
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
        }
    }
}
