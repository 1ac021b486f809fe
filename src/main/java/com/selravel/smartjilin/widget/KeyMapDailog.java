/*
 * Shows a comment input as a full-width dialog at the bottom of the screen and focuses its text
 * field. The send button is enabled only while the field holds text. On send, the trimmed text
 * goes to the SendListener and the dialog is dismissed. After any dismissal, a Handler toggles the
 * soft keyboard 200 ms later.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.selravel.smartjilin.R;

/**
 * description：键盘弹框
 */
public class KeyMapDailog extends DialogFragment implements TextWatcher, View.OnClickListener {

    private Dialog dialog;
    private EditText et_content;
    private TextView tv_send;
    private ImageView iv_emoji;
    private String hintText;

    public SendListener sendListener;

    /**
     * Built this way, hintText and sendListener stay null: the field shows no hint and sending
     * only dismisses the dialog.
     */
    public KeyMapDailog() {
    }

    public KeyMapDailog(String hintText, SendListener sendListener) {
        this.hintText = hintText;
        this.sendListener = sendListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //设置对话框的样式和主题
        dialog = new Dialog(getActivity(), R.style.CustomNewsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_layout_news_comment, null);
        //填充对话框的布局
        dialog.setContentView(view);
        //初始化控件
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 背景灰度  1黑色，0无色。
        params.alpha = 1f;
        // FLAG_DIM_BEHIND is added below, but with dimAmount 0 the dimming is fully transparent.
        params.dimAmount = 0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        // 窗口背后变暗
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The views exist only once onCreateDialog has run, so cleanText and afterTextChanged rely
        // on that having happened first.
        et_content = (EditText) view.findViewById(R.id.et_n_nr);
        et_content.setHint(hintText);
        //发布
        tv_send = (TextView) view.findViewById(R.id.tv_fabu);

        //设置监听
        et_content.addTextChangedListener(this);
        tv_send.setOnClickListener(this);
        //获取焦点，并且弹出键盘
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        final Handler handler = new Handler();
        // 关闭对话框后延迟切换软键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The toggle runs 200 ms after dismissal and calls getActivity() then, so the
                // fragment must still be attached to its activity at that moment; toggleSoftInput
                // flips the keyboard's current state rather than forcing one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
            }
        });
        return dialog;
    }

    /**
     * Clearing the field fires afterTextChanged, which disables the send button again.
     */
    public void cleanText() {
        et_content.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables the button, including spaces only; checkContent trims, so "
        // " passes here but is rejected on send.
        if (s.length() > 0) {
            tv_send.setEnabled(true);
            tv_send.setTextColor(ContextCompat.getColor(getContext(), R.color.news_pl_btn_a));
        } else {
            tv_send.setEnabled(false);
            tv_send.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fabu) {
            checkContent();
        }
    }

    private void checkContent() {
        // Example: "  hi " is sent as "hi"; "   " trims to empty, shows the toast and keeps the
        // dialog open.
        String commetStr = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(commetStr)) {
            Toast.makeText(getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendListener != null) {
            sendListener.sendComment(commetStr);
        }
        // Dismissal comes after the listener call and also starts the delayed keyboard toggle set
        // up in onCreateDialog.
        dismiss();
    }

    public interface SendListener {
        void sendComment(String commentStr);
    }
}
