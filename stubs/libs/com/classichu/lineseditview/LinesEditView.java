/** Stand-in for LinesEditView (com.classichu.lineseditview): a multi-line edit box with a character counter. */
package com.classichu.lineseditview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bordered box holding a multi-line EditText and a "count/max" line under it.
 */
public class LinesEditView extends LinearLayout {

    private static final int MAX_COUNT = 240;

    private final EditText mEditText;
    private final TextView mCountView;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        GradientDrawable border = new GradientDrawable();
        border.setColor(0xFFFFFFFF);
        border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
        border.setCornerRadius(dp(4));
        setBackground(border);

        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(4);
        mEditText.setBackground(null);
        mEditText.setPadding(0, 0, 0, 0);
        mEditText.setTextColor(0xFF333333);
        mEditText.setHintTextColor(0xFF999999);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setHint("请输入内容");
        // The maximum of 240 and the hint are fixed here, and attrs only reaches the LinearLayout
        // constructor, so no custom XML attributes are read, unlike the library's view, which
        // takes its count limit and hint from layout attributes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mCountView = new TextView(context);
        mCountView.setGravity(Gravity.END);
        mCountView.setTextColor(0xFF999999);
        mCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mCountView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        mCountView.setText(mEditText.length() + "/" + MAX_COUNT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The text typed so far, never null. */
    public String getContentText() {
        return mEditText.getText() == null ? "" : mEditText.getText().toString();
    }

    public void setContentText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.length());
    }
}
