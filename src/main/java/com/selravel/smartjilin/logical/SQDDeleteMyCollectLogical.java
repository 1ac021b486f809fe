package com.selravel.smartjilin.logical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selravel.smartjilin.models.SQDMyCollectionThreeModel;
import com.selravel.smartjilin.utils.SQDHttpUtils;

import java.util.ArrayList;

/**
 * Asks before a collected item is deleted; on "确定" the delete request runs, and on success the
 * item at index leaves the collection list. Built by reflection from SQDMyCollectionAdapter with
 * this exact constructor.
 */
public class SQDDeleteMyCollectLogical {

    public SQDDeleteMyCollectLogical(final Context context, final String collectionID, final int index,
                                     final ArrayList myCollectionThreeModelList) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定删除该收藏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SQDHttpUtils.asynGet(context, collectionID, index,
                                (ArrayList<SQDMyCollectionThreeModel>) myCollectionThreeModelList);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
