/*
 * Shows one card at a time, held in mPopupWindow. onRequestPermissionStart removes any earlier
 * card, turns the requested permissions into their manifest names, and builds a white rounded card
 * with a title and the description text. It shows the card 40 dp below the top of the decor view.
 * onRequestPermissionEnd and the start call both clear the card through dismiss(), so the field is
 * null whenever no card is showing.
 */
package com.example.moduletools.xxutils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限说明
 * While the system asks for permissions, a card at the top of the screen says what each one is
 * for (texts from PermissionDescriptionConvert); it goes away once the user has answered. When
 * the screen has no window yet the card is skipped.
 */
public class PermissionDescription implements OnPermissionDescription {
    private PopupWindow mPopupWindow;

    @Override
    public void onRequestPermissionStart(Activity activity, List<IPermission> requestList) {
        // The earlier card is closed before mPopupWindow is reassigned; otherwise a second start
        // with no end in between would leave the old popup showing with nothing pointing to it.
        dismiss();
        if (activity == null || requestList == null || requestList.isEmpty()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // showAtLocation needs an attached window's token; without one it would fail, so the card
        // is skipped.
        if (decor.getWindowToken() == null) {
            return;
        }
        List<String> manifestNames = new ArrayList<>();
        for (IPermission permission : requestList) {
            manifestNames.add(permission.getPermissionName());
        }
        String text = PermissionDescriptionConvert.getPermissionDescription(activity, manifestNames);

        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density; for example, 14 dp at density 3 gives 42
        // px.
        int pad = (int) (14 * density);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        // The stroke width is 1 raw pixel and is not scaled by density.
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        card.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("权限使用说明");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        card.addView(title);
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, (int) (6 * density), 0, 0);
        card.addView(message);

        try {
            mPopupWindow = new PopupWindow(card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The card is not focusable (constructor flag) and not touchable, so keys and touches
            // still reach the screen underneath.
            mPopupWindow.setTouchable(false);
            mPopupWindow.showAtLocation(decor, Gravity.TOP, 0, (int) (40 * density));
        } catch (Exception e) {
            // If showing fails, the field is reset so that a later dismiss() has nothing to close.
            mPopupWindow = null;
        }
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {
        dismiss();
    }

    /**
     * Nulling the field after closing the card makes repeated calls do nothing; errors from
     * dismissing are ignored.
     */
    private void dismiss() {
        if (mPopupWindow != null) {
            try {
                mPopupWindow.dismiss();
            } catch (Exception ignored) {
            }
            mPopupWindow = null;
        }
    }
}
