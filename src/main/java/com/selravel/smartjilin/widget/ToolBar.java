/*
 * Toolbar that hosts an inflated layout with a text view and an image view in each of the left,
 * center and right slots. The constructor attaches that layout first, then reads the ToolBar
 * styleable attributes. For each slot given text or an icon, it switches which of the slot's two
 * views is visible and fills it. Setters, getters and click-listener methods then act on the same
 * six views.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import com.selravel.smartjilin.R;

/**
 * title：自定义的toolbar<br>
 */
public class ToolBar extends Toolbar {

    /**
     * Assigned only in initView; every setter below depends on the constructor having run it
     * first.
     */
    private TextView tv_left, tv_center, tv_right;

    private ImageView iv_left, iv_center, iv_right;

    /**
     * Root of the inflated layout; being non-null also marks that initView has already attached
     * it.
     */
    private View mView;


    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Start and end content insets of 10 pixels around the inflated layout.
        setContentInsetsRelative(10, 10);
        if (attrs != null) {
            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs,
                    R.styleable.ToolBar, defStyleAttr, 0);
            // Indexes follow the ToolBar styleable: 3 and 2 are left text and icon, 1 and 0
            // center, 5 and 4 right.
            final CharSequence LeftViewText = a.getText(3);
            if (LeftViewText != null) {
                showLeftView(1);
                setLeftText(LeftViewText);
            }
            // The icon is checked after the text, so when a slot gets both, the image ends up
            // visible and the text is set but hidden.
            final Drawable LeftViewIcon = a.getDrawable(2);
            if (LeftViewIcon != null) {
                showLeftView(2);
                setLeftImageIcon(LeftViewIcon);
            }
            final CharSequence CenterViewText = a.getText(1);
            if (CenterViewText != null) {
                showCenterView(1);
                setCenterText(CenterViewText);
            }
            final Drawable CenterViewIcon = a.getDrawable(0);
            if (CenterViewIcon != null) {
                showCenterView(2);
                setCenterImageIcon(CenterViewIcon);
            }
            final CharSequence RightViewText = a.getText(5);
            if (RightViewText != null) {
                showRightView(1);
                setRightText(RightViewText);
            }
            final Drawable RightViewIcon = a.getDrawable(4);
            if (RightViewIcon != null) {
                showRightView(2);
                setRightImageIcon(RightViewIcon);
            }
        }

    }

    private void initView() {
        // Guard keeps a second call from inflating and adding another copy of the layout.
        if (mView == null) {
            // Inflated with no parent, so the root's XML layout parameters are not applied; the
            // params built next decide how it sits in the toolbar.
            mView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar, null);
            // Fills the toolbar's width, wraps its height and centres horizontally.
            LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            tv_left = (TextView) mView.findViewById(R.id.tv_left);
            tv_center = (TextView) mView.findViewById(R.id.tv_center);
            tv_right = (TextView) mView.findViewById(R.id.tv_right);
            iv_left = (ImageView) mView.findViewById(R.id.iv_left);
            iv_center = (ImageView) mView.findViewById(R.id.iv_center);
            iv_right = (ImageView) mView.findViewById(R.id.iv_right);
            addView(mView, layoutparams);
        }
    }

    /**
     * State 1 shows the text and hides the image, state 2 does the reverse, and any other value
     * leaves both unchanged. The center and right versions follow the same rule.
     */
    private void showLeftView(int state) {
        if (state == 1) {
            tv_left.setVisibility(View.VISIBLE);
            iv_left.setVisibility(View.GONE);
        }
        if (state == 2) {
            tv_left.setVisibility(View.GONE);
            iv_left.setVisibility(View.VISIBLE);
        }
    }

    private void showCenterView(int state) {
        if (state == 1) {
            tv_center.setVisibility(View.VISIBLE);
            iv_center.setVisibility(View.GONE);
        }
        if (state == 2) {
            tv_center.setVisibility(View.GONE);
            iv_center.setVisibility(View.VISIBLE);
        }
    }

    private void showRightView(int state) {
        if (state == 1) {
            tv_right.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
        }
        if (state == 2) {
            tv_right.setVisibility(View.GONE);
            iv_right.setVisibility(View.VISIBLE);
        }
    }

    /***** 左边的文字方法*********/
    public void setLeftText(CharSequence Left) {
        tv_left.setText(Left);
    }

    public void setLeftText(int Resource) {
        // Resolves the string resource and delegates to the CharSequence overload; visibility of
        // the text versus the image is not changed here.
        setLeftText((String) getResources().getString(Resource));
    }

    public TextView getLeftView() {
        return tv_left;
    }

    /**
     * The listener goes on the text view only; clicks on the left image need
     * setLeftImageOnClickListener.
     */
    public void setLeftViewOnClickListener(OnClickListener Listener) {
        tv_left.setOnClickListener(Listener);
    }
    /***** 左边的文字方法*********/


    /***** 左边的图片方法*********/
    public void setLeftImageIcon(Drawable drawable) {
        if (iv_left != null) {
            // Lets the image view resize its bounds to keep the drawable's aspect ratio.
            iv_left.setAdjustViewBounds(true);
            iv_left.setImageDrawable(drawable);
        }
    }

    public void setLeftImageIcon(int resId) {
        // Loads the drawable from resources and delegates to the Drawable overload.
        setLeftImageIcon(getResources().getDrawable(resId));
    }

    public void setLeftImageOnClickListener(OnClickListener Listener) {
        iv_left.setOnClickListener(Listener);
    }
    /***** 左边的图片方法*********/


    /***** 中间的文字方法*********/
    public void setCenterText(CharSequence Left) {
        tv_center.setText(Left);
    }

    public void setCenterText(int Resource) {
        setCenterText((String) getResources().getString(Resource));
    }

    public TextView getCenterView() {
        return tv_center;
    }

    public void setCenterViewOnClickListener(OnClickListener Listener) {
        tv_center.setOnClickListener(Listener);
    }

    /******* 中间的图片方法*********/
    public void setCenterImageIcon(Drawable drawable) {
        if (iv_center != null) {
            iv_center.setAdjustViewBounds(true);
            iv_center.setImageDrawable(drawable);
        }
    }

    public void setCenterImageIcon(int resId) {
        setCenterImageIcon(getResources().getDrawable(resId));
    }

    public void setCenterImageOnClickListener(OnClickListener Listener) {
        iv_center.setOnClickListener(Listener);
    }

    /******* 中间的图片方法*********/


    public void setRightText(CharSequence Left) {
        tv_right.setText(Left);
    }

    public void setRightText(int Resource) {
        setRightText((String) getResources().getString(Resource));
    }

    public TextView getRightView() {
        return tv_right;
    }

    public void setRightViewOnClickListener(OnClickListener Listener) {
        tv_right.setOnClickListener(Listener);
    }

    public void setRightImageIcon(Drawable drawable) {
        if (iv_right != null) {
            iv_right.setAdjustViewBounds(true);
            iv_right.setImageDrawable(drawable);
        }
    }

    public void setRightImageIcon(int resId) {
        setRightImageIcon(getResources().getDrawable(resId));
    }

    public void setRightImageOnClickListener(OnClickListener Listener) {
        iv_right.setOnClickListener(Listener);
    }

    /****** 右边的图片方法*******/
    public void setRightImageVisibility(int visibility) {
        // Affects only the right image view; the right text view keeps its current visibility.
        iv_right.setVisibility(visibility);
    }


    /****** 右边的图片方法*******/


}
