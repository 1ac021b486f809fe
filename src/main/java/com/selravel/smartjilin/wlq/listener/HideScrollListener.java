/*
 * Declares two callbacks, onHide and onShow, for implementers.
 */
package com.selravel.smartjilin.wlq.listener;

public interface HideScrollListener {
    void onHide();

    void onShow();
}
