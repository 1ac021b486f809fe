package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.Random;

/**
 * Stand-in for SuperLike (com.sum.slike): supplies the bitmaps a {@link SuperLikeLayout} animates
 * (the flying icons, the combo digits and the level words), built from drawable resources with
 * {@link Builder}.
 */
public class BitmapProvider {

    /** Source of the bitmaps for one {@link SuperLikeLayout}. */
    public interface Provider {
        /** One of the flying icons, picked at random; null if there are none. */
        Bitmap getRandomBitmap();

        /** The bitmap of digit 0-9; null if there is none. */
        Bitmap getNumberBitmap(int number);

        /** The word for combo level (0 = lowest); null if there is none. */
        Bitmap getLevelBitmap(int level);

        /** How many combo levels there are. */
        int getLevelCount();
    }

    public static class Builder {
        private final Context context;
        private int[] drawableArray = new int[0];
        private int[] numberDrawableArray = new int[0];
        private int[] levelDrawableArray = new int[0];

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        /** The icons that fly up. */
        public Builder setDrawableArray(int[] drawableArray) {
            this.drawableArray = drawableArray == null ? new int[0] : drawableArray;
            return this;
        }

        /** Ten drawables for the digits 0-9 of the combo count. */
        public Builder setNumberDrawableArray(int[] numberDrawableArray) {
            this.numberDrawableArray = numberDrawableArray == null ? new int[0] : numberDrawableArray;
            return this;
        }

        /** The words shown for rising combo levels. */
        public Builder setLevelDrawableArray(int[] levelDrawableArray) {
            this.levelDrawableArray = levelDrawableArray == null ? new int[0] : levelDrawableArray;
            return this;
        }

        public Provider build() {
            return new DefaultProvider(context, drawableArray, numberDrawableArray, levelDrawableArray);
        }
    }

    private static class DefaultProvider implements Provider {
        private final Context context;
        private final int[] drawables;
        private final int[] numbers;
        private final int[] levels;
        private final SparseArray<Bitmap> cache = new SparseArray<>();
        private final Random random = new Random();

        DefaultProvider(Context context, int[] drawables, int[] numbers, int[] levels) {
            this.context = context;
            this.drawables = drawables;
            this.numbers = numbers;
            this.levels = levels;
        }

        @Override
        public Bitmap getRandomBitmap() {
            if (drawables.length == 0) {
                return null;
            }
            return load(drawables[random.nextInt(drawables.length)]);
        }

        @Override
        public Bitmap getNumberBitmap(int number) {
            if (number < 0 || number >= numbers.length) {
                return null;
            }
            return load(numbers[number]);
        }

        @Override
        public Bitmap getLevelBitmap(int level) {
            if (level < 0 || level >= levels.length) {
                return null;
            }
            return load(levels[level]);
        }

        @Override
        public int getLevelCount() {
            return levels.length;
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
