/*
 * Update prompt dialog with a fixed theme and layout that stays open on back presses and outside
 * touches, so the user must tap one of its buttons.
 */
package com.example.moduletools.update;

import android.app.Dialog;
import android.content.Context;

import com.example.moduletools.R;

public class UpdateDialog extends Dialog {
    public UpdateDialog(Context context) {
        super(context, R.style.UpdateThemeDialog);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
