/*
 * Looks up the five views of a comment row once, so adapters can keep the holder in the row's tag.
 * bind loads the picture with Glide and sets the name, time and text. bind never touches the
 * select box; each adapter shows or hides it.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;

/**
 * 评论行 (R.layout.listview_send_comment_layout) of the comment lists: picture, name, time, text
 * and the edit-mode check box.
 */
class SQDCommentRowHolder {
    ImageView select;
    ImageView head;
    TextView name;
    TextView time;
    TextView content;

    SQDCommentRowHolder(View view) {
        select = (ImageView) view.findViewById(R.id.listview_send_comment_layout_select_ImageView);
        head = (ImageView) view.findViewById(R.id.listview_send_comment_layout_head_ImageView);
        name = (TextView) view.findViewById(R.id.listview_send_comment_layout_name_TextView);
        time = (TextView) view.findViewById(R.id.listview_send_comment_layout_time_TextView);
        content = (TextView) view.findViewById(R.id.listview_send_comment_layout_content_TextView);
    }

    /**
     * The texts are set as passed, so any formatting, such as turning a timestamp into text, is up
     * to the caller.
     */
    void bind(Context context, String photo, String nickname, String createtime, String text) {
        Glide.with(context).load(photo).into(head);
        name.setText(nickname);
        time.setText(createtime);
        content.setText(text);
    }
}
