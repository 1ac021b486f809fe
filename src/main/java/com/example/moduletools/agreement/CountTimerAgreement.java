package com.example.moduletools.agreement;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 隐私协议阅读倒计时
 * Keeps the "agree" button disabled while the user reads: it shows "同意(Ns)" counting down and
 * becomes clickable with the text "同意" when the time is up.
 */
public class CountTimerAgreement extends CountDownTimer {
    private final TextView mButton;

    public CountTimerAgreement(Context context, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
        mButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText("同意(" + (millisUntilFinished + 999) / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        mButton.setText("同意");
        mButton.setEnabled(true);
    }
}
