/*
 * A ListView adapter over the caller's list of notice models. It reuses the comment row layout
 * through SQDCommentRowHolder with the check box hidden. Each row shows the photo, the nickname,
 * the create time formatted by CommonUtils.timestampToStr, and the content.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.SQDAboutMeBulletinDataModel;
import com.selravel.smartjilin.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 与我相关: the notices about me (who, when, what), one per row. The list is the caller's: rows
 * it appends show after notifyDataSetChanged.
 */
public class SQDAboutMeBulletinListAdapter extends BaseAdapter {
    Context context;
    ArrayList<SQDAboutMeBulletinDataModel> list;

    public SQDAboutMeBulletinListAdapter(Context context, ArrayList<SQDAboutMeBulletinDataModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list only calls getView and getItem with indexes
        // into a real list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SQDCommentRowHolder holder;
        // The holder is kept in the view's tag when the row is first inflated, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_send_comment_layout, null);
            holder = new SQDCommentRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDCommentRowHolder) convertView.getTag();
        }
        SQDAboutMeBulletinDataModel item = list.get(position);
        // Hidden on every bind because the layout is shared with comment lists whose edit mode
        // shows this box.
        holder.select.setVisibility(View.GONE);
        holder.bind(context, item.getPhoto(), item.getNickname(),
                CommonUtils.timestampToStr(item.getCreatetime()), item.getContent());
        return convertView;
    }
}
