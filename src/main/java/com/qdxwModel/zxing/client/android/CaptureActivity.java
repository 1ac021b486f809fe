/*
 * Builds its whole screen in code, with no layout resource: a vertical white LinearLayout centring
 * a grey message and a red "返回" text. Tapping that text finishes the activity and goes back to
 * whatever screen opened it.
 */
package com.qdxwModel.zxing.client.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 扫一扫
 * This build carries no camera barcode scanner, so the screen only says so and offers a way back.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pixel sizes are dp times density; at density 3 the 24dp padding is 72px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (24 * density);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(this);
        message.setText("当前版本不支持扫码功能");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#D32F2F"));
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setGravity(Gravity.CENTER);
        // The extra vertical padding, 12dp above and below, enlarges the back text's touch area.
        back.setPadding(pad, (int) (12 * density), pad, (int) (12 * density));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        // setContentView is called only after every child has been added, so the complete tree is
        // installed at once.
        setContentView(root);
    }
}
