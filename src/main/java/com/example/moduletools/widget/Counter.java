package com.example.moduletools.widget;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * 倒计时器
 * Counts down totalSeconds, calling back every interval milliseconds with the time left as text
 * ("N天HH:mm:ss" from one day on, else "HH:mm:ss") and in milliseconds. A total of 0 or less
 * calls onFinish right after start.
 */
public class Counter {

    public interface OnCountDownCallBack {
        void onProcess(String time, long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer mTimer;

    public Counter(long totalSeconds, int interval, final OnCountDownCallBack callBack) {
        long millis = Math.max(0, totalSeconds) * 1000L;
        mTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callBack != null) {
                    callBack.onProcess(format(millisUntilFinished), millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    public void start() {
        mTimer.start();
    }

    public void cancel() {
        mTimer.cancel();
    }

    static String format(long millis) {
        long total = millis / 1000;
        long days = total / (24 * 3600);
        long hours = (total % (24 * 3600)) / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + hms : hms;
    }
}
