/*
 * Keeps a row of dots and a caption in step with a looping poster pager. On each page selection it
 * maps the page to a poster by position modulo count, marks that poster's dot and shows its title.
 * The scroll callbacks do nothing.
 */
package com.selravel.smartjilin.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selravel.smartjilin.R;

import java.util.List;

/**
 * 轮播图翻页: marks the dot of the poster now shown and shows its title.
 */
public class SQDPosterPageChange implements ViewPager.OnPageChangeListener {
    private final List<ImageView> points;
    private final int count;
    /**
     * The current poster index; the constructor's value stays until the first page selection
     * replaces it.
     */
    private int index;
    private final TextView titleText;
    private final String[] textTitleSet;

    public SQDPosterPageChange(List<ImageView> points, int count, int index, TextView titleText, String[] textTitleSet) {
        this.points = points;
        this.count = count;
        this.index = index;
        this.titleText = titleText;
        this.textTitleSet = textTitleSet;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no posters there is nothing to mark, and the modulo below would divide by zero.
        if (count <= 0) {
            return;
        }
        // For example, count 3 and page 301 give poster 1.
        index = position % count;
        for (int i = 0; i < points.size(); i++) {
            // Every dot is redrawn each time: the dot at index gets the current drawable and all
            // others get the plain one.
            points.get(i).setBackgroundResource(i == index ? R.drawable.feature_point_cured : R.drawable.feature_point_uncur);
        }
        // The caption changes only when a title exists for this index; otherwise the previous
        // caption stays.
        if (titleText != null && textTitleSet != null && index < textTitleSet.length) {
            titleText.setText(textTitleSet[index]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
