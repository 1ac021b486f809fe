/** Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.contract): the picked option. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
