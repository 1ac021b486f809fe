/**
 * Stand-in for NewbieGuide (com.app.hubert.guide): one page of a newbie guide (the guide is never
 * shown here, so the highlighted views and the hint layout aren't kept).
 */
package com.app.hubert.guide.model;

import android.view.View;

public class GuidePage {

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights view on this page; options say what a tap on it does. */
    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        return this;
    }

    /** The layout with the hints shown over the screen. */
    public GuidePage setLayoutRes(int resId) {
        return this;
    }
}
