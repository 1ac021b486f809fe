package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide (com.app.hubert.guide): one page of a newbie guide, i.e. the views to
 * highlight (with their options) and the hint layout drawn over the screen.
 */
public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private final List<HighlightOptions> highLightOptions = new ArrayList<>();
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights view on this page; options say what a tap on it does. */
    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highLights.add(view);
        highLightOptions.add(options);
        return this;
    }

    /** The layout with the hints shown over the screen. */
    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }
}
