/*
 * Fills a list of received comments from an SQDMyCommentOneModel, using the same row layout and
 * SQDCommentRowHolder as the sent-comments list. A row is inflated only when none is recycled, and
 * its holder is kept in the view tag. Each bind fills photo, nickname, formatted creation time and
 * content from the model's data entry at that position.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.SQDMyCommentOneModel;
import com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel;
import com.selravel.smartjilin.utils.CommonUtils;

/**
 * 收到的评论: replies to my posts, one per row (who, when, what).
 */
public class SQDReceivedCommentAdapter extends BaseAdapter {
    public Context context;
    SQDMyCommentOneModel myCommentOneModel;

    public SQDReceivedCommentAdapter(Context context, SQDMyCommentOneModel myCommentOneModel) {
        this.context = context;
        this.myCommentOneModel = myCommentOneModel;
    }

    public SQDMyCommentOneModel getModel() {
        return myCommentOneModel;
    }

    @Override
    public int getCount() {
        // A null model or null data list gives zero rows rather than an exception.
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
            // Keeping the holder in the tag lets recycled rows skip the view lookup; the else
            // branch relies on every row of this list having been made here.
            convertView.setTag(holder);
        } else {
            holder = (SQDCommentRowHolder) convertView.getTag();
        }
        SQDPostBarDetailsListThreeModel item = myCommentOneModel.getData().get(position);
        // The shared layout has a selection box that the sent list uses; this list never offers
        // selection, so it is hidden on every bind.
        holder.select.setVisibility(View.GONE);
        // The raw creation timestamp is turned into display text by CommonUtils.timestampToStr
        // before binding.
        holder.bind(context, item.getPhoto(), item.getNickname(),
                CommonUtils.timestampToStr(item.getCreatetime()), item.getContent());
        return convertView;
    }
}
