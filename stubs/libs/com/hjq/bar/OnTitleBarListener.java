/** Stand-in for the TitleBar library (com.hjq.bar): click callbacks of the three title bar items. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    /** The left item (back arrow by default) was clicked. */
    void onLeftClick(View v);

    /** The centred title was clicked. */
    void onTitleClick(View v);

    /** The right item was clicked. */
    void onRightClick(View v);
}
