package com.selravel.smartjilin.logical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Gender choice on the profile screen: "男" or "女", written into the field (the save button maps
 * the label to the stored code). Built by reflection with this exact constructor.
 */
public class SQDDisplaySexDialogLogical {
    private static final String[] SEX = {"男", "女"};

    public SQDDisplaySexDialogLogical(final TextView sexTextView, Context context) {
        int checked = -1;
        for (int i = 0; i < SEX.length; i++) {
            if (SEX[i].equals(sexTextView.getText().toString())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("性别")
                .setSingleChoiceItems(SEX, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexTextView.setText(SEX[which]);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
