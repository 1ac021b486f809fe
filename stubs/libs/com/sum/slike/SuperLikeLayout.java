/**
 * Stand-in for SuperLike (com.sum.slike): a see-through layer that plays a "like" burst where it is
 * launched: a few icons from the {@link BitmapProvider.Provider} fly up and fade out.
 */
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class SuperLikeLayout extends FrameLayout {

    private static final int ICONS_PER_LAUNCH = 4;

    private BitmapProvider.Provider provider;
    private final Random random = new Random();

    public SuperLikeLayout(Context context) {
        super(context);
        init();
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    }
}
