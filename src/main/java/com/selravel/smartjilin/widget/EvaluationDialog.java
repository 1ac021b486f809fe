/*
 * Keeps a single-choice rating over four star image views using one shared index,
 * `selectedPosition`. `updateStars` repaints every star from that index: the selected star is
 * drawn colored and scaled up, and the others are drawn gray at normal scale. Each star's click
 * listener stores its own index and then repaints. `getSelectedRating` reports the choice counted
 * from one.
 */
package com.selravel.smartjilin.widget;

import android.view.View;
import android.widget.ImageView;

import com.selravel.smartjilin.R;

public class EvaluationDialog {
    // 灰色星星资源ID数组
    private final int[] grayImages = {
            R.mipmap.menu_bottom_icon_matrix_b,
            R.mipmap.menu_bottom_icon_matrix_b,
            R.mipmap.menu_bottom_icon_matrix_b,
            R.mipmap.menu_bottom_icon_matrix_b
    };
    // 彩色星星资源ID数组
    private final int[] colorImages = {
            R.mipmap.menu_bottom_icon_matrix_a,
            R.mipmap.menu_bottom_icon_matrix_a,
            R.mipmap.menu_bottom_icon_matrix_a,
            R.mipmap.menu_bottom_icon_matrix_a
    };
    /**
     * Zero-based index of the highlighted star; the default of 3 selects the fourth star, so
     * `getSelectedRating` returns 4 before any click.
     */
    private int selectedPosition = 3;

    private void initRatingStars(View view) {
        // 获取星星图标
        ImageView[] ratingStars = {
                view.findViewById(R.id.ivStar1),
                view.findViewById(R.id.ivStar2),
                view.findViewById(R.id.ivStar3),
                view.findViewById(R.id.ivStar4)
        };

        // 初始化默认状态（第4颗为彩色）
        updateStars(ratingStars);

        // 设置点击事件，记录点击位置
        for (int i = 0; i < ratingStars.length; i++) {
            // The lambda needs an effectively final copy of `i`, so each listener keeps its own
            // star index.
            final int position = i; // 捕获点击位置
            ratingStars[i].setOnClickListener(v -> {
                selectedPosition = position;
                updateStars(ratingStars);
            });
        }
    }

    /**
     * Uses the same `i` to index the views and both resource arrays, so it needs no more stars
     * than the four entries in each array.
     */
    private void updateStars(ImageView[] stars) {
        for (int i = 0; i < stars.length; i++) {
            // 选中或未选中图标切换
            int resId = (i == selectedPosition) ? colorImages[i] : grayImages[i];
            stars[i].setImageResource(resId);

            // Every star is animated, not only the new one, so the previously selected star
            // shrinks back to 1.0 while the new one grows to 1.2.
            if (i == selectedPosition) {
                stars[i].animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setDuration(200)
                        .start();
            } else {
                stars[i].animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(200)
                        .start();
            }

        }
    }

    // 获取评分（1起）
    public int getSelectedRating() {
        // For example, clicking the third star sets the position to 2, and this returns 3.
        return selectedPosition + 1;
    }
}
