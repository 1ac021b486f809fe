/**
 * Stand-in for Biscuit (com.seek.biscuit): image compression with BitmapFactory + Bitmap.compress
 * on a background thread; results are delivered on the main thread.
 */
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Biscuit {

    private static final String TAG = "Biscuit";
    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 66;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPaths;
    private final List<CompressListener> mListeners;
    private final List<OnCompressCompletedListener> mCompletedListeners;
    private final boolean mLogging;
    private final boolean mOriginalName;
    private final String mTargetDir;
    private final long mIgnoreLessThanKb;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private Biscuit(Builder builder) {
        mContext = builder.mContext;
        mPaths = new ArrayList<>(builder.mPaths);
        mListeners = new ArrayList<>(builder.mListeners);
        mCompletedListeners = new ArrayList<>(builder.mCompletedListeners);
        mLogging = builder.mLogging;
        mOriginalName = builder.mOriginalName;
        mTargetDir = builder.mTargetDir;
        mIgnoreLessThanKb = builder.mIgnoreLessThanKb;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Compresses every path on a background thread. */
    public void asyncCompress() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The result passed to completed listeners is an empty object in this stub and
                // carries no paths, unlike Biscuit's own CompressResult, which lists the paths
                // that succeeded and those that failed.
                final CompressResult result = new CompressResult();
                for (final String path : mPaths) {
                    try {
                        final String out = compress(path);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (CompressListener listener : mListeners) {
                                    listener.onSuccess(out);
                                }
                            }
                        });
                    } catch (final CompressException e) {
                        if (mLogging) {
                            Log.e(TAG, "compress failed: " + path, e);
                        }
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (CompressListener listener : mListeners) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (OnCompressCompletedListener listener : mCompletedListeners) {
                            listener.onCompressCompleted(result);
                        }
                    }
                });
            }
        });
    }

    private String compress(String path) throws CompressException {
        if (path == null) {
            throw new CompressException("path is null", null);
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new CompressException("file not found", path);
        }
        if (source.length() <= mIgnoreLessThanKb * 1024) {
            if (mLogging) {
                Log.d(TAG, "skipped (" + source.length() / 1024 + " KB): " + path);
            }
            return path;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new CompressException("not a decodable image", path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            throw new CompressException("out of memory", path);
        }
        if (bitmap == null) {
            throw new CompressException("not a decodable image", path);
        }

        Matrix matrix = new Matrix();
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            matrix.postScale(scale, scale);
        }
        int degrees = exifDegrees(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        File dir = new File(mTargetDir != null ? mTargetDir : new File(mContext.getCacheDir(), "biscuit").getPath());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new CompressException("cannot create " + dir, path);
        }
        String name;
        if (mOriginalName) {
            String sourceName = source.getName();
            int dot = sourceName.lastIndexOf('.');
            name = (dot > 0 ? sourceName.substring(0, dot) : sourceName) + ".jpg";
        } else {
            name = System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg";
        }
        File target = new File(dir, name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new CompressException("encoding failed", path);
            }
        } catch (IOException e) {
            throw new CompressException(e.getMessage(), path, e);
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (mLogging) {
            Log.d(TAG, path + " (" + source.length() / 1024 + " KB) -> " + target + " (" + target.length() / 1024 + " KB)");
        }
        return target.getAbsolutePath();
    }

    private static int exifDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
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
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private final List<CompressListener> mListeners = new ArrayList<>();
        private final List<OnCompressCompletedListener> mCompletedListeners = new ArrayList<>();
        private boolean mLogging;
        private boolean mOriginalName;
        private String mTargetDir;
        private long mIgnoreLessThanKb;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder path(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder path(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        public Builder listener(CompressListener listener) {
            mListeners.add(listener);
            return this;
        }

        public Builder listener(OnCompressCompletedListener listener) {
            mCompletedListeners.add(listener);
            return this;
        }

        public Builder loggingEnabled(boolean enabled) {
            mLogging = enabled;
            return this;
        }

        /** Keep the source file's name (with a .jpg ending) instead of a generated one. */
        public Builder originalName(boolean originalName) {
            mOriginalName = originalName;
            return this;
        }

        /** Folder for the compressed files; the app cache's "biscuit" folder when not given. */
        public Builder targetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /** Files of at most this many KB are not compressed; their original path is reported. */
        public Builder ignoreLessThan(long kb) {
            mIgnoreLessThanKb = kb;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
