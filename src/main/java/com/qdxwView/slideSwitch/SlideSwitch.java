package com.qdxwView.slideSwitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 滑动开关：the framework's Switch (drag or tap the thumb; isChecked / setChecked /
 * setOnCheckedChangeListener).
 */
public class SlideSwitch extends Switch {

    public SlideSwitch(Context context) {
        super(context);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
