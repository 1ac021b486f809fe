package com.example.moduletools.utils;

import android.view.View;

/**
 * 控件查找：findViewById with the result cast to whatever the caller assigns it to.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
