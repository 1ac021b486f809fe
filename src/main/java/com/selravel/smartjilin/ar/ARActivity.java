/*
 * Builds its whole screen in code, with no layout resource: a vertical LinearLayout inside a
 * ScrollView. The layout starts with a notice, followed by one row per ARBean row read from the
 * static LocalConfig.mARData. Each row pairs a fixed-size image box with a title that takes the
 * remaining width. The helpers text and dp keep sizes consistent, giving text sizes in sp and
 * converting dp to whole pixels for the current display.
 */
package com.selravel.smartjilin.ar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.wlq.model.ARBean;

/**
 * AR 资源页（首页 AR 入口）。
 * AR scanning (camera image recognition with video overlay) is not available in this build, so
 * the screen says so and lists the AR resources that MenuHomeFragment loaded into
 * LocalConfig.mARData: each title with its cached preview picture (video_pic_local).
 */
public class ARActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("AR");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);

        // Read once here; resources put into LocalConfig later appear only when the screen is
        // created again.
        ARBean data = LocalConfig.mARData;
        // Null data, null rows and an empty list all select the "no resources" notice and skip the
        // loop below.
        boolean hasRows = data != null && data.getRows() != null && !data.getRows().isEmpty();
        content.addView(text(hasRows ? "当前设备不支持AR扫描，可浏览以下AR资源：" : "当前设备不支持AR扫描，暂无AR资源", 15));

        if (hasRows) {
            for (ARBean.RowsBean row : data.getRows()) {
                content.addView(row(row));
            }
        }

        ScrollView scrollView = new ScrollView(this);
        // Width matches the screen and height wraps the content, so a long list scrolls.
        scrollView.addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    private LinearLayout row(ARBean.RowsBean row) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(0, dp(12), 0, 0);

        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFDDDDDD);
        // A null or empty path leaves only the grey background as a placeholder.
        if (!TextUtils.isEmpty(row.getVideo_pic_local())) {
            // decodeFile returns null when the file is missing or cannot be decoded; the
            // placeholder then stays.
            Bitmap bitmap = BitmapFactory.decodeFile(row.getVideo_pic_local());
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }
        // Fixed 96×64 dp box; CENTER_CROP fills it and trims whatever overflows.
        item.addView(image, new LinearLayout.LayoutParams(dp(96), dp(64)));

        // A null title shows as empty text instead of the string "null".
        TextView title = text(row.getTitle() == null ? "" : row.getTitle(), 14);
        // Width 0 with weight 1 lets the title take the space left after the image and its margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = dp(10);
        item.addView(title, params);
        return item;
    }

    /**
     * Builds a grey TextView whose size is given in sp, so it follows the user's font scale.
     */
    private TextView text(String value, int sp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xFF333333);
        return view;
    }

    private int dp(int value) {
        // Example: 16 dp at density 2.0 gives 32 px, and Math.round turns 10 dp at density 1.5
        // (15.0) into 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
