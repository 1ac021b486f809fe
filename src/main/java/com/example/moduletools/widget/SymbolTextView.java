package com.example.moduletools.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题文本
 * TextView for mixed Chinese/Latin titles: lines are broken with the simple strategy and without
 * hyphenation, so a line fills up to the edge instead of breaking early before a Latin word or a
 * punctuation mark.
 */
public class SymbolTextView extends TextView {

    public SymbolTextView(Context context) {
        super(context);
        init();
    }

    public SymbolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }
}
