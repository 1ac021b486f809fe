/*
 * Keeps a header view laid over the list in step with the list's scroll. A spacer list header,
 * grown to the header's measured height, pushes the first row below the header. Each scroll or
 * height change runs update. It reads how far that spacer has scrolled off, clamps it to the
 * header height minus minHeight, and either hands the offset and ratio to the animator or
 * translates the header itself.
 */
package com.qdxwView.stikkyheader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import com.qdxwView.stikkyheader.animator.HeaderStikkyAnimator;

/**
 * 吸顶头部与列表的联动
 * Adds an empty list header as tall as the header (so the first row starts below it) and, as the
 * list scrolls, moves the header up by the scrolled distance, at most down to minHeight, telling
 * the animator the collapse ratio. setOnScrollListener hands the list's scroll events on to the
 * caller as well.
 */
public class StikkyHeaderListView {
    private final ListView mListView;
    private final View mHeader;
    private final int mMinHeight;
    private final HeaderStikkyAnimator mAnimator;
    private final View mSpace;
    private int mHeaderHeight;
    private AbsListView.OnScrollListener mDelegate;

    StikkyHeaderListView(ListView listView, View header, int minHeight, HeaderStikkyAnimator animator) {
        mListView = listView;
        mHeader = header;
        mMinHeight = minHeight;
        mAnimator = animator;
        mSpace = new View(listView.getContext());
        mSpace.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the blank spacer give no item click.
        mListView.addHeaderView(mSpace, null, false);
        if (mAnimator != null) {
            mAnimator.setupAnimator(mHeader);
        }
        // A list keeps only one scroll listener, so callers pass theirs to setOnScrollListener,
        // and this one forwards to it.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mDelegate != null) {
                    mDelegate.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                update();
                if (mDelegate != null) {
                    mDelegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        // The height starts at 0 and is set here once the header is laid out. The listener stays
        // registered, so later height changes resize the spacer too.
        mHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mHeader.getHeight();
                if (height > 0 && height != mHeaderHeight) {
                    mHeaderHeight = height;
                    AbsListView.LayoutParams params = (AbsListView.LayoutParams) mSpace.getLayoutParams();
                    params.height = height;
                    mSpace.setLayoutParams(params);
                    update();
                }
            }
        });
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mDelegate = listener;
    }

    private void update() {
        // Example: a 400 px header with minHeight 100 gives a range of 300. A spacer top at -150
        // moves the header up 150 with ratio 0.5.
        int range = Math.max(0, mHeaderHeight - mMinHeight);
        // The range is zero before the header is measured, or when minHeight is at least the
        // header's height; then nothing moves.
        if (range == 0) {
            return;
        }
        int scrolled;
        View first = mListView.getChildAt(0);
        if (mListView.getFirstVisiblePosition() == 0 && first != null) {
            scrolled = -first.getTop();
        } else {
            scrolled = range;
        }
        // A positive spacer top gives a negative scrolled value, which clamps to 0.
        int moved = Math.max(0, Math.min(scrolled, range));
        float ratio = moved / (float) range;
        if (mAnimator != null) {
            mAnimator.onScroll(-moved, ratio);
        } else {
            mHeader.setTranslationY(-moved);
        }
    }
}
