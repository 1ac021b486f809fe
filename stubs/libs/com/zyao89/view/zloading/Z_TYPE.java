/**
 * Stand-in for ZLoading (com.zyao89.view.zloading): the loading animation kinds the app asks for.
 * The stand-in dialog shows a plain spinning progress indicator for each of them.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    PAC_MAN,
    MUSIC_PATH
}
