package com.selravel.smartjilin.logical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * Asks before a receiving address is deleted; on "确定" the address with this id is deleted and
 * the address list reloads. Built by reflection with this exact constructor.
 */
public class SQDDisPlayDeleteDialogLogical {

    public SQDDisPlayDeleteDialogLogical(final Context context, final String id) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定删除该收货地址?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SQDHttpUtils.asynGet(context, id);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
