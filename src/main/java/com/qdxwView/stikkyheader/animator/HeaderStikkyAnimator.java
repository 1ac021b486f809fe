package com.qdxwView.stikkyheader.animator;

import android.view.View;

/**
 * 头部动画
 * Subclasses build their rules in getAnimatorBuilder, where getHeader() already returns the
 * header view. The header itself slides up with the list until only its minimum height shows.
 */
public abstract class HeaderStikkyAnimator {
    private View mHeader;
    private AnimatorBuilder mAnimatorBuilder;

    public abstract AnimatorBuilder getAnimatorBuilder();

    public View getHeader() {
        return mHeader;
    }

    /** Called once the header is known, before the first scroll. */
    public void setupAnimator(View header) {
        mHeader = header;
        mAnimatorBuilder = getAnimatorBuilder();
    }

    /**
     * @param translation how far the header is moved up, in pixels (0 or negative)
     * @param ratio       0 when fully shown, 1 when collapsed
     */
    public void onScroll(float translation, float ratio) {
        if (mHeader != null) {
            mHeader.setTranslationY(translation);
        }
        if (mAnimatorBuilder != null) {
            mAnimatorBuilder.animateOnScroll(ratio);
        }
    }
}
