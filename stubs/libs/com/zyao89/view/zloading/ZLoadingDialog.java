/**
 * Stand-in for ZLoading (com.zyao89.view.zloading): a loading dialog with a progress indicator and
 * a hint text on a rounded background, configured by chained setters and shown by {@link #show()}.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context context;
    private Dialog dialog;
    private int loadingColor = Color.WHITE;
    private String hintText = "";
    private float hintTextSize = -1f;
    private int hintTextColor = Color.WHITE;
    private int backgroundColor = 0xCC111111;
    private boolean canceledOnTouchOutside = true;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /** The animation kind; the stand-in draws every kind as the same spinner. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        // The type argument is ignored here, while the ZLoading dialog itself draws the animation
        // that the given Z_TYPE names.
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.hintText = text;
        return this;
    }

    /** Text size in sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        this.hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        this.hintTextColor = color;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /** Builds the dialog from the settings and shows it. */
    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog create() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
        }
        int size = (int) (48 * density);
        box.addView(progress, new LinearLayout.LayoutParams(size, size));

        TextView hint = new TextView(context);
        hint.setText(hintText);
        hint.setTextColor(hintTextColor);
        if (hintTextSize > 0) {
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
        }
        hint.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = (int) (12 * density);
        box.addView(hint, hintParams);

        d.setContentView(box);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return d;
    }
}
