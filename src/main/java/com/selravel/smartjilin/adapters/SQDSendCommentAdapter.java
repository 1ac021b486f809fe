/*
 * Lists the user's own comments from an SQDMyCommentOneModel, using the same row layout and holder
 * as the received-comments list. Each bind fills photo, nickname, formatted time and content, then
 * checks the application's send-comment value. In edit mode it shows the box and draws it checked
 * when the comment's id is in the application's delete list. It then registers the box with
 * SQDViewSetOnClickReflection, together with that id and the row position. Because mode and
 * selection live on the application object, a row changes only when it is drawn again.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDMyCommentOneModel;
import com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;

/**
 * 我发出的评论. In edit mode (the app's send-comment value "1") each row shows a check box that
 * marks the comment for deletion.
 */
public class SQDSendCommentAdapter extends BaseAdapter {
    public Context context;
    SQDMyCommentOneModel myCommentOneModel;
    SQDApplication app;

    public SQDSendCommentAdapter(Context context, SQDMyCommentOneModel myCommentOneModel) {
        this.context = context;
        this.myCommentOneModel = myCommentOneModel;
        // The cast gives access to the edit-mode value and the delete list kept on the
        // application.
        app = (SQDApplication) context.getApplicationContext();
    }

    public SQDMyCommentOneModel getModel() {
        return myCommentOneModel;
    }

    @Override
    public int getCount() {
        // A null model or null data list gives zero rows.
        return myCommentOneModel == null || myCommentOneModel.getData() == null ? 0 : myCommentOneModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return myCommentOneModel.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SQDCommentRowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_send_comment_layout, null);
            holder = new SQDCommentRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDCommentRowHolder) convertView.getTag();
        }
        SQDPostBarDetailsListThreeModel item = myCommentOneModel.getData().get(position);
        holder.bind(context, item.getPhoto(), item.getNickname(),
                CommonUtils.timestampToStr(item.getCreatetime()), item.getContent());
        // Edit mode holds only for the exact string "1"; a null value hides the box without
        // throwing.
        if ("1".equals(app.getSendCommentValue())) {
            holder.select.setVisibility(View.VISIBLE);
            // Example: a comment whose id is already in the delete list shows
            // useradd_checkbox_hover, any other shows useradd_checkbox.
            holder.select.setBackgroundResource(
                    app.getSQDSendCommentDeleteArrayList().contains(item.getId())
                            ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
            // Rebound on every call, so a recycled row's box carries this comment's id and
            // position.
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.select, context, item.getId(), position);
        } else {
            // Hiding on every bind matters because a recycled row may have been drawn in edit
            // mode.
            holder.select.setVisibility(View.GONE);
        }
        return convertView;
    }
}
