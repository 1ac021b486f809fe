/**
 * Stand-in for SuperLike (com.sum.slike): supplies the bitmaps a {@link SuperLikeLayout} animates
 * (the flying icons), built from drawable resources with {@link Builder}.
 */
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.Random;

public class BitmapProvider {

    /** Source of the bitmaps for one {@link SuperLikeLayout}. */
    public interface Provider {
        /** One of the flying icons, picked at random; null if there are none. */
        Bitmap getRandomBitmap();
    }

    public static class Builder {
        private final Context context;
        private int[] drawableArray = new int[0];

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        /** The icons that fly up. */
        public Builder setDrawableArray(int[] drawableArray) {
            this.drawableArray = drawableArray == null ? new int[0] : drawableArray;
            return this;
        }

        public Provider build() {
            return new DefaultProvider(context, drawableArray);
        }
    }

    private static class DefaultProvider implements Provider {
        private final Context context;
        private final int[] drawables;
        private final SparseArray<Bitmap> cache = new SparseArray<>();
        private final Random random = new Random();

        DefaultProvider(Context context, int[] drawables) {
            this.context = context;
            this.drawables = drawables;
        }

        @Override
        public Bitmap getRandomBitmap() {
            if (drawables.length == 0) {
                return null;
            }
            return load(drawables[random.nextInt(drawables.length)]);
        }

        private Bitmap load(int resId) {
            Bitmap bitmap = cache.get(resId);
            if (bitmap != null) {
                return bitmap;
            }
            Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            }
            cache.put(resId, bitmap);
            return bitmap;
        }
    }
}
