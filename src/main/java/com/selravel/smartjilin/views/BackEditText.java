package com.selravel.smartjilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 评论输入框 that tells its screen when the back key is pressed while the keyboard is up, so the
 * screen can fold the comment bar away (the key would otherwise only close the keyboard).
 */
public class BackEditText extends EditText {
    private BackListener listener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && listener != null) {
            listener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /** 返回键回调 */
    public interface BackListener {
        void back(TextView textView);
    }
}
