/*
 * Shows a draggable overlay `Button`, A, in a `TYPE_APPLICATION_OVERLAY` window through
 * `WindowManager`. Dropping A near the left or right screen edge removes it, and two seconds later
 * a second button, B, appears at the same spot. Clicking B removes B and creates a fresh A. The
 * single `params` field and the `isHidden` flag are shared by both views and the delayed runnable.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;

public class FloatingButtonManager {

    private Context mContext;
    private WindowManager mWindowManager;
    private View mFloatingViewA;  // 悬浮按钮 A
    private View mFloatingViewB;  // 悬浮小图标 B
    /**
     * Holds A's layout while A is shown; `createFloatingIconB` replaces it, after which it
     * describes B.
     */
    private WindowManager.LayoutParams params;
    /**
     * True from the moment A is removed until B is clicked or A is shown again.
     */
    private boolean isHidden = false;
    /**
     * The no-argument constructor binds to the looper of the thread that builds the manager, so
     * the delayed show runs there.
     */
    private Handler mHandler = new Handler();

    private OnFloatingButtonAClickListener mFloatingButtonAClickListener;

    public FloatingButtonManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnFloatingButtonAClickListener(OnFloatingButtonAClickListener listener) {
        this.mFloatingButtonAClickListener = listener;
    }

    public void showFloatingButtonA() {
        // Drops a pending B, so showing A does not also put B on screen two seconds later.
        mHandler.removeCallbacks(showIconBRunnable);
        isHidden = false;
        mFloatingViewA = new Button(mContext);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // With `BOTTOM` gravity, y counts upward from the bottom edge, which is why the move
        // handler subtracts the finger's vertical offset.
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.x = 0;
        params.y = 100;

        mWindowManager.addView(mFloatingViewA, params);
        mFloatingViewA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mFloatingButtonAClickListener != null) {
                    mFloatingButtonAClickListener.onFloatingButtonAClick();
                }
            }
        });

        mFloatingViewA.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        // For example, a finger moving 50 px down lowers y by 50, so the button
                        // moves down with it.
                        params.y = initialY - (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(mFloatingViewA, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The touch listener consumes the press, so the click listener fires only
                        // through this `performClick`, when movement stays under the slop on both
                        // axes.
                        if (Math.abs(event.getRawX() - initialTouchX) < ViewConfiguration.get(mContext).getScaledTouchSlop()
                                && Math.abs(event.getRawY() - initialTouchY) < ViewConfiguration.get(mContext).getScaledTouchSlop()) {
                            v.performClick();
                        }
                        // Compares the left edge in pixels; on a display 1080 px wide, x below 100
                        // or above 880 hides A.
                        if (params.x < 100 || params.x > mWindowManager.getDefaultDisplay().getWidth() - 200) {
                            hideFloatingButtonA();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private Runnable showIconBRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips creation if A was shown again during the delay.
            if (isHidden) {
                // `params` still holds A's last drop position here, so B appears where A was
                // released.
                createFloatingIconB(params.x, params.y);
            }
        }
    };

    private void createFloatingIconB(int x, int y) {
        mFloatingViewB = new Button(mContext);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.x = x;
        params.y = y;

        mWindowManager.addView(mFloatingViewB, params);
        mFloatingViewB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFloatingIconB();
                showFloatingButtonA();
            }
        });
    }

    private void hideFloatingButtonA() {
        // Guards against removing A twice and scheduling a second B.
        if (!isHidden) {
            mWindowManager.removeView(mFloatingViewA);
            isHidden = true;
            mHandler.postDelayed(showIconBRunnable, 2000);
        }
    }

    private void hideFloatingIconB() {
        if (mFloatingViewB != null) {
            mWindowManager.removeView(mFloatingViewB);
            // 按钮 A 将重新显示，允许再次隐藏
            isHidden = false;
        }
    }

    public interface OnFloatingButtonAClickListener {
        void onFloatingButtonAClick();
    }

}
