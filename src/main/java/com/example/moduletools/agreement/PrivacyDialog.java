package com.example.moduletools.agreement;

import android.app.Dialog;
import android.content.Context;

import com.example.moduletools.R;

/**
 * 隐私协议弹窗
 * Layout R.layout.dialog_privacy: a title, the container R.id.video_fullView into which the caller
 * puts the WebView with the policy page, and the buttons R.id.btn_exit (不同意) and R.id.btn_enter
 * (同意). It cannot be dismissed by back or by touching outside: the user has to answer.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.UpdateThemeDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
