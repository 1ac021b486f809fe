/**
 * Stand-in for NewbieGuide (com.app.hubert.guide): options of one highlighted view on a guide
 * page, built with {@link Builder}.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
