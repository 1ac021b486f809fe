package com.qdxwView.stikkyheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qdxwView.stikkyheader.animator.HeaderStikkyAnimator;

/**
 * 吸顶头部
 * StikkyHeaderBuilder.stickTo(listView).setHeader(id, container).minHeightHeader(px)
 * .animator(animator).build() makes the header (a view laid over the top of the list) scroll up
 * with the list until only minHeightHeader of it is left.
 */
public class StikkyHeaderBuilder {
    private final ListView mListView;
    private View mHeader;
    private int mMinHeight;
    private HeaderStikkyAnimator mAnimator;

    private StikkyHeaderBuilder(ListView listView) {
        mListView = listView;
    }

    public static StikkyHeaderBuilder stickTo(ListView listView) {
        return new StikkyHeaderBuilder(listView);
    }

    public StikkyHeaderBuilder setHeader(int id, ViewGroup container) {
        mHeader = container.findViewById(id);
        return this;
    }

    public StikkyHeaderBuilder minHeightHeader(int minHeight) {
        mMinHeight = minHeight;
        return this;
    }

    public StikkyHeaderBuilder animator(HeaderStikkyAnimator animator) {
        mAnimator = animator;
        return this;
    }

    /**
     * @throws IllegalStateException when no header was found
     */
    public StikkyHeaderListView build() {
        if (mHeader == null) {
            throw new IllegalStateException("StikkyHeader: header view not found");
        }
        return new StikkyHeaderListView(mListView, mHeader, mMinHeight, mAnimator);
    }
}
