package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Random;

/**
 * Stand-in for SuperLike (com.sum.slike): a see-through layer that plays a "like" burst where it is
 * launched: a few icons from the {@link BitmapProvider.Provider} fly up and fade out, and quick
 * repeated launches show the combo count (and a level word) above the spot.
 */
public class SuperLikeLayout extends FrameLayout {

    /** Launches closer together than this count as one combo. */
    private static final long COMBO_WINDOW = 1000;
    private static final int ICONS_PER_LAUNCH = 4;
    /** Combo count at which each next level word is shown. */
    private static final int COMBO_PER_LEVEL = 10;

    private BitmapProvider.Provider provider;
    private final Random random = new Random();
    private long lastLaunch;
    private int combo;
    private View comboView;

    public SuperLikeLayout(Context context) {
        super(context);
        init();
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(false);
        setFocusable(false);
        setClipChildren(false);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    /** Plays one burst at (x, y), in this layout's coordinates. */
    public void launch(int x, int y) {
        if (provider == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        combo = now - lastLaunch < COMBO_WINDOW ? combo + 1 : 1;
        lastLaunch = now;

        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < ICONS_PER_LAUNCH; i++) {
            Bitmap bitmap = provider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            final ImageView icon = new ImageView(getContext());
            icon.setImageBitmap(bitmap);
            int size = (int) (32 * density);
            addView(icon, new LayoutParams(size, size));
            icon.setX(x - size / 2f);
            icon.setY(y - size / 2f);
            // Each icon flies up and to a random side, then is removed.
            float dx = (random.nextFloat() - 0.5f) * 240 * density;
            float dy = -(120 + random.nextFloat() * 160) * density;
            icon.animate()
                    .translationXBy(dx)
                    .translationYBy(dy)
                    .alpha(0f)
                    .scaleX(1.3f)
                    .scaleY(1.3f)
                    .setDuration(800 + random.nextInt(400))
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(icon);
                        }
                    })
                    .start();
        }
        if (combo > 1) {
            showCombo(x, y, density);
        }
    }

    private void showCombo(int x, int y, float density) {
        if (comboView != null) {
            comboView.animate().cancel();
            removeView(comboView);
            comboView = null;
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int digitSize = (int) (24 * density);
        String digits = String.valueOf(combo);
        for (int i = 0; i < digits.length(); i++) {
            Bitmap digit = provider.getNumberBitmap(digits.charAt(i) - '0');
            if (digit != null) {
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(digit);
                row.addView(image, new LinearLayout.LayoutParams(digitSize, digitSize));
            }
        }
        int levelCount = provider.getLevelCount();
        if (levelCount > 0) {
            int level = Math.min(levelCount - 1, (combo - 1) / COMBO_PER_LEVEL);
            Bitmap word = provider.getLevelBitmap(level);
            if (word != null) {
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(word);
                image.setAdjustViewBounds(true);
                row.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, digitSize));
            }
        }
        if (row.getChildCount() == 0) {
            return;
        }
        final View shown = row;
        comboView = row;
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.setX(x - digitSize);
        row.setY(y - 3 * digitSize);
        row.animate()
                .alpha(0f)
                .translationYBy(-digitSize)
                .setStartDelay(COMBO_WINDOW / 2)
                .setDuration(COMBO_WINDOW / 2)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(shown);
                        if (comboView == shown) {
                            comboView = null;
                        }
                    }
                })
                .start();
    }
}
