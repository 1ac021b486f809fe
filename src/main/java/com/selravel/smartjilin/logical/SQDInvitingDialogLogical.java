/*
 * Shows a text-input dialog and, when the user confirms a non-blank code, sends it to
 * SQDHttpUtils.asynGet along with the current token and the entry's TextView. Nothing is sent on
 * cancel or when the code is blank.
 */
package com.selravel.smartjilin.logical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * "绑定邀请码": asks for the code of the member who invited the user and binds it; on success the
 * entry shows the inviter. Built by reflection with this exact constructor.
 */
public class SQDInvitingDialogLogical {

    public SQDInvitingDialogLogical(final Context context, final TextView textView) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("请输入邀请码");
        new AlertDialog.Builder(context)
                .setTitle("绑定邀请码")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is trimmed first, so a code of only spaces counts as blank.
                        String code = input.getText().toString().trim();
                        if (code.length() == 0) {
                            Toast.makeText(context, "请输入邀请码", Toast.LENGTH_SHORT).show();
                            // The toast is the only feedback here; the builder's positive button
                            // still closes the dialog once this listener returns.
                            return;
                        }
                        SQDApplication app = (SQDApplication) context.getApplicationContext();
                        // With no login model, the token is sent as an empty string rather than
                        // null.
                        String token = app.getSQDLoginOneModel() == null ? ""
                                : app.getSQDLoginOneModel().getToken();
                        SQDHttpUtils.asynGet(context, code, token, textView);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
