package com.example.moduletools.update;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度对话框
 * A ProgressDialog in the system's alert-dialog theme; UpdateVersion sets its style
 * (horizontal), title view, maximum and progress as the download runs.
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
    }
}
