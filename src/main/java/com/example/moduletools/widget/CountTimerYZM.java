package com.example.moduletools.widget;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时
 * While counting, the button is disabled and reads the remaining seconds followed by the string
 * resource given (e.g. "59秒后重新获取"); when it ends the button is enabled again and shows the
 * text it had when the timer was made.
 */
public class CountTimerYZM extends CountDownTimer {
    private final Button mButton;
    private final int mTextRes;
    private final CharSequence mOriginalText;

    public CountTimerYZM(long millisInFuture, long countDownInterval, Button button, int textRes) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
        this.mTextRes = textRes;
        this.mOriginalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Rounded up, so a 60 s timer starts at "60" rather than "59".
        long seconds = (millisUntilFinished + 999) / 1000;
        mButton.setText(seconds + mButton.getContext().getString(mTextRes));
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mOriginalText);
    }
}
