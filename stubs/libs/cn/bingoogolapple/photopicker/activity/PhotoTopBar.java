/**
 * Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.activity): the plain top bar of the
 * picker and preview screens ("返回", a centred title, an optional action on the right).
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PhotoTopBar {

    final FrameLayout view;
    final TextView title;
    final TextView action;

    PhotoTopBar(final Activity activity, int background, int textColor) {
        view = new FrameLayout(activity);
        view.setBackgroundColor(background);
        int height = dp(activity, 48);
        view.setMinimumHeight(height);

        TextView back = text(activity, "返回", textColor, 15);
        back.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        view.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height,
                Gravity.START | Gravity.CENTER_VERTICAL));

        title = text(activity, "", textColor, 17);
        view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        action = text(activity, "", textColor, 15);
        action.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
        view.addView(action, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    static TextView text(Activity activity, String text, int color, int sp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        return view;
    }

    static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
