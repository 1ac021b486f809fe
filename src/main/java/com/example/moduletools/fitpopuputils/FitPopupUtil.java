/*
 * Builds the popup content in code on every show: a title, the reason tags laid out two per row,
 * and a commit button. The ticked reasons live in one list shared by the tag click handlers and
 * the commit handler. showPopup empties that list, so each showing starts with nothing ticked.
 * Commit dismisses the popup first and then calls the listener, if one is set.
 */
package com.example.moduletools.fitpopuputils;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 不感兴趣弹窗
 * A popup next to the tapped "×" that lets the user pick why they do not want an item (several
 * reasons may be ticked) and confirm with "不感兴趣". The listener gets the ticked reasons joined
 * with ","; with nothing ticked it gets "不感兴趣". The popup shows below the anchor, or above it
 * when the anchor is in the lower half of the screen.
 */
public class FitPopupUtil {

    public interface OnCommitClickListener {
        void onClick(String reason);
    }

    private static final String[] REASONS = {"看过了", "内容太水", "不想看到此类内容", "来源不喜欢"};
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_CHECKED = Color.parseColor("#D32F2F");

    private final Activity mContext;
    /**
     * Kept in the order the reasons were ticked, which is the order they are joined in. Unticking
     * removes by value, so each reason appears at most once.
     */
    private final List<String> mChecked = new ArrayList<>();
    private OnCommitClickListener mListener;
    private PopupWindow mPopupWindow;

    public FitPopupUtil(Activity activity) {
        this.mContext = activity;
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    public void showPopup(View anchor) {
        mChecked.clear();
        View content = buildContent();
        // Passing true makes the popup focusable. A new PopupWindow is made on every show, so
        // mPopupWindow always points at the latest one, which is the one commit dismisses.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new GradientDrawable());
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // Tests whether the anchor's top edge is in the lower half of the screen: on a 1920-pixel
        // screen the limit is 960, so an anchor at y 1200 opens upward. The content has not been
        // laid out yet, hence the explicit measure. With a measured height of 400, the popup's top
        // goes to 800 and its bottom meets the anchor's top.
        if (location[1] > screenHeight / 2) {
            content.measure(View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, location[1] - content.getMeasuredHeight());
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    private View buildContent() {
        int pad = dp(12);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        root.setBackground(bg);

        TextView title = new TextView(mContext);
        title.setText("选择理由，精准屏蔽");
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(title);

        LinearLayout row = null;
        for (int i = 0; i < REASONS.length; i++) {
            // Even indices start a new row and odd ones join it, so the four reasons give rows
            // (0,1) and (2,3). row is null before the loop, but index 0 always creates it first.
            if (i % 2 == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = dp(8);
                root.addView(row, rowParams);
            }
            final TextView tag = new TextView(mContext);
            final String reason = REASONS[i];
            tag.setText(reason);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(6), dp(8), dp(6), dp(8));
            setTagState(tag, false);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = !mChecked.contains(reason);
                    if (checked) {
                        mChecked.add(reason);
                    } else {
                        mChecked.remove(reason);
                    }
                    setTagState(tag, checked);
                }
            });
            // Zero width with weight 1 splits a row evenly between its two tags. With an odd
            // number of reasons, the lone last tag would take the whole row.
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            tagParams.leftMargin = i % 2 == 0 ? 0 : dp(8);
            row.addView(tag, tagParams);
        }

        TextView commit = new TextView(mContext);
        commit.setText("不感兴趣");
        commit.setGravity(Gravity.CENTER);
        commit.setTextColor(Color.WHITE);
        commit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commit.setPadding(0, dp(8), 0, dp(8));
        GradientDrawable commitBg = new GradientDrawable();
        commitBg.setColor(COLOR_CHECKED);
        commitBg.setCornerRadius(dp(4));
        commit.setBackground(commitBg);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking 内容太水 and then 看过了 sends "内容太水,看过了"; ticking nothing sends the button's
                // own text.
                String reason = mChecked.isEmpty() ? "不感兴趣" : join(mChecked);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (mListener != null) {
                    mListener.onClick(reason);
                }
            }
        });
        LinearLayout.LayoutParams commitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commitParams.topMargin = dp(12);
        root.addView(commit, commitParams);
        return root;
    }

    private void setTagState(TextView tag, boolean checked) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(4));
        d.setColor(Color.WHITE);
        // The tag border is dp(1), while the outer card uses a raw 1-pixel stroke, so on dense
        // screens the tag borders are thicker.
        d.setStroke(dp(1), checked ? COLOR_CHECKED : Color.parseColor("#CCCCCC"));
        tag.setBackground(d);
        tag.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }

    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, dp(6) is 16.5
     * + 0.5 = 17, and dp(12) is 33 + 0.5, truncated to 33.
     */
    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
