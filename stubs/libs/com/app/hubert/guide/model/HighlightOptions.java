package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for NewbieGuide (com.app.hubert.guide): options of one highlighted view on a guide
 * page, built with {@link Builder}.
 */
public class HighlightOptions {

    /** Called when the highlighted area is tapped while the guide is shown. */
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
