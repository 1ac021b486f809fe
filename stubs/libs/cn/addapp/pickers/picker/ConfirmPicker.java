/**
 * Stand-in for AddApp pickers (cn.addapp.pickers): common part of the pickers, a framework
 * AlertDialog with a title, "取消" and "确定". Title and button colours/sizes are applied; the
 * other style setters are kept but have no effect on the plain dialog.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

abstract class ConfirmPicker {

    protected final Activity activity;
    private CharSequence titleText;
    private int titleTextColor;
    private int titleTextSize;
    private int cancelTextColor;
    private int cancelTextSize;
    private int submitTextColor;
    private int submitTextSize;
    protected boolean canLoop = true;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        this.cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        this.submitTextSize = size;
    }

    /** Whether the wheel wraps from the last row to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setLineConfig(LineConfig config) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setTopHeight(int height) {
    }

    public void setTopLineColor(int color) {
    }

    public void setTopLineHeight(int height) {
    }

    public void setHeight(int height) {
    }

    public void setBackgroundColor(int color) {
    }

    /** The body shown between the title and the buttons. */
    protected abstract View makeContentView();

    /** "确定" was pressed. */
    protected abstract void onSubmit();

    public void show() {
        View content = makeContentView();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                });
        if (titleText != null) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelTextColor, cancelTextSize);
        style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), submitTextColor, submitTextSize);
        style((TextView) dialog.findViewById(android.R.id.title), titleTextColor, titleTextSize);
    }

    private static void style(TextView view, int color, int sizeSp) {
        if (view == null) {
            return;
        }
        if (color != 0) {
            view.setTextColor(color);
        }
        if (sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
