/*
 * Builds a confirm/cancel dialog entirely in code: a white card with rounded corners holding, top
 * to bottom, a 48dp image, a centred message and a row of two equal buttons. Callers reach every
 * part through the getters to set the picture, the message text and the action of 确定. The card is
 * four fifths of the screen width, and the window behind it is made transparent so that only the
 * rounded card shows.
 */
package com.selravel.smartjilin.wlq.rxtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认 / 取消 对话框: a logo at the top (its picture is set as the title view's background), a
 * message, and 取消 / 确定 at the bottom. 取消 closes the dialog unless the caller gives it another
 * listener; 确定 does whatever the caller sets.
 */
public class RxDialogSureCancel extends Dialog {
    private final ImageView mTitleView;
    private final TextView mContentView;
    private final TextView mSureView;
    private final TextView mCancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        // Has to come before setContentView; Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels; at a density of 2.0 this is 32px.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // No bottom padding, so the button row sits on the card's bottom edge.
        root.setPadding(pad, pad, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        mTitleView = new ImageView(context);
        root.addView(mTitleView, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

        mContentView = new TextView(context);
        mContentView.setTextColor(Color.parseColor("#333333"));
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mContentView.setGravity(Gravity.CENTER);
        mContentView.setPadding(0, pad, 0, pad);
        root.addView(mContentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelView = button(context, "取消", Color.parseColor("#666666"));
        mSureView = button(context, "确定", Color.parseColor("#1E88E5"));
        // Width 0 with weight 1 for both buttons splits the row into two equal halves.
        buttons.addView(mCancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(mSureView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog and fires any cancel listener; setting a new click
                // listener through getCancelView() replaces this one.
                cancel();
            }
        });
        // Integer arithmetic: a screen 1080px wide gives a card 864px wide.
        setContentView(root, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // Without a transparent window background, the window's own background would show
            // behind the rounded corners of the card.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public ImageView getTitleView() {
        return mTitleView;
    }

    public TextView getContentView() {
        return mContentView;
    }

    public TextView getSureView() {
        return mSureView;
    }

    public TextView getCancelView() {
        return mCancelView;
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Converts dp to pixels and truncates: 16dp at a density of 2.625 is 42.0, so 42px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
