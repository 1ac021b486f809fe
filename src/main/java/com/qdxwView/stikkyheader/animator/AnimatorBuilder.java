package com.qdxwView.stikkyheader.animator;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部收起时的子控件动画
 * Each rule moves a view of the header along with the collapse ratio (0 = header fully shown,
 * 1 = collapsed to its minimum height).
 */
public class AnimatorBuilder {
    private final List<Rule> mRules = new ArrayList<>();

    public static AnimatorBuilder create() {
        return new AnimatorBuilder();
    }

    /**
     * Fades view from alpha 1 - fade (shown header) to alpha fade (collapsed): 1 fades it in,
     * 0 fades it out.
     */
    public AnimatorBuilder applyFade(View view, float fade) {
        if (view != null) {
            mRules.add(new Rule(view, Rule.FADE, fade, 0));
        }
        return this;
    }

    /**
     * Moves view by (x, y) pixels by the time the header is collapsed.
     */
    public AnimatorBuilder applyTranslation(View view, float x, float y) {
        if (view != null) {
            mRules.add(new Rule(view, Rule.TRANSLATE, x, y));
        }
        return this;
    }

    void animateOnScroll(float ratio) {
        for (Rule rule : mRules) {
            rule.apply(ratio);
        }
    }

    private static class Rule {
        static final int FADE = 0;
        static final int TRANSLATE = 1;
        final View view;
        final int kind;
        final float a;
        final float b;
        final float startX;
        final float startY;

        Rule(View view, int kind, float a, float b) {
            this.view = view;
            this.kind = kind;
            this.a = a;
            this.b = b;
            this.startX = view.getTranslationX();
            this.startY = view.getTranslationY();
        }

        void apply(float ratio) {
            if (kind == FADE) {
                float from = 1 - a;
                view.setAlpha(from + (a - from) * ratio);
            } else {
                view.setTranslationX(startX + a * ratio);
                view.setTranslationY(startY + b * ratio);
            }
        }
    }
}
