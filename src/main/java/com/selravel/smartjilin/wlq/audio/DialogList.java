/*
 * Builds a dialog in code that sits on the bottom edge: a rounded dark panel with a title and a
 * RecyclerView of tracks backed by a DialogListAdapter. The owner calls SetData to fill it and
 * setDialogClickCallBack to hear taps. It calls setShowThisPosition while the dialog is open, or
 * setThisPosition while it is closed, to mark the playing track. A tap goes from the adapter's
 * listener through the callback field as a row index.
 */
package com.selravel.smartjilin.wlq.audio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selravel.smartjilin.wlq.adapter.DialogListAdapter;

/**
 * 播放列表 弹窗: the tracks of the current audio page, shown from the bottom of the screen with the
 * playing one highlighted. Tapping a track hands its index to the {@link DialogClickCallBack}.
 */
public class DialogList extends Dialog {
    private final DialogListAdapter mAdapter;
    private final RecyclerView mRecyclerView;
    /**
     * Null until set; taps made before then are dropped.
     */
    private DialogClickCallBack mDialogClickCallBack;

    public DialogList(Context context) {
        super(context);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp in pixels, used both as padding and as corner radius; at a density of 2.0 it is 24
        // px.
        int pad = dp(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6222222"));
        // The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the two top corners are rounded, matching a panel resting on the bottom edge.
        background.setCornerRadii(new float[]{pad, pad, pad, pad, 0, 0, 0, 0});
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText("播放列表");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, 0, 0, pad);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty BeanList, so no rows show until SetData.
        mAdapter = new DialogListAdapter(new BeanList(), context, 0);
        mAdapter.setOnClickListener(new DialogListAdapter.OnClickListener() {
            @Override
            public void onClick(View v, BeanList.RowsBean mBean, int position) {
                if (mDialogClickCallBack != null) {
                    // Only the row index is passed on and the bean is ignored, so the owner must
                    // map the index back into its own list.
                    mDialogClickCallBack.AudioId(position);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The list gets a fixed height of half the screen, whatever the number of rows; a display
        // 1920 px tall gives 960 px.
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of root show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height; set after setContentView so it replaces the default
            // dialog size.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The tracks to list (the page's current list). */
    public void SetData(BeanList data) {
        // A null argument leaves the current list in place.
        if (data != null) {
            mAdapter.setData(data);
        }
    }

    public void setDialogClickCallBack(DialogClickCallBack callBack) {
        mDialogClickCallBack = callBack;
    }

    /** Highlights the playing track and scrolls the open list to it. */
    public void setShowThisPosition(int position) {
        mAdapter.setThisPosition(position);
        // Redraws the whole list so the old highlight clears and the new one shows.
        mAdapter.notifyDataSetChanged();
        // The bounds check keeps scrollToPosition away from indexes outside the rows, such as -1
        // or a position past a shorter list. The highlight is stored either way.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /** Notes the playing track while the list is closed (shown on the next opening). */
    public void setThisPosition(int position) {
        // No redraw or scroll here, so an open list would not repaint; use setShowThisPosition in
        // that case.
        mAdapter.setThisPosition(position);
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels with the display density and truncates toward zero: 12 dp at
        // density 1.5 gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** 点击回调: the index of the tapped track. */
    public interface DialogClickCallBack {
        void AudioId(int AudioId);
    }
}
