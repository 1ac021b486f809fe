/*
 * Lists the labels in SQDConstant.SQDMyListMessageItem, one row per array entry, each showing
 * either a forward arrow or a short status text. Rows whose label equals the fourth or sixth entry
 * show "未绑定" or "无" in place of the arrow, and all other rows show the arrow. Rows are recycled
 * through a ViewHolder kept as each row's tag.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.qdxwView.slideSwitch.SlideSwitch;

public class SQDMyMessageListAdapter extends BaseAdapter {

    ViewHolder holder = null;

    public Context context;

    public SQDMyMessageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {

        // Row count is the array length. The array needs at least six entries, because getView
        // reads indices 3 and 5 for every row.
        return SQDConstant.SQDMyListMessageItem.length;
    }

    @Override
    public Object getItem(int position) {

        // Returns the label string itself.
        return SQDConstant.SQDMyListMessageItem[position];
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_user_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.listview_myMessageList_item_text = (TextView) convertView
                    .findViewById(R.id.listview_user_item_text);

            holder.listview_myMessageList_item_arrow = (ImageView) convertView
                    .findViewById(R.id.listview_user_item_arrow);

            holder.listview_user_item_text_message = (TextView) convertView.findViewById(R.id.listview_user_item_text_message);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.listview_myMessageList_item_text
                .setText(SQDConstant.SQDMyListMessageItem[position]);
        // The check compares label text, not position. So any row whose label equals entry 3 gets
        // the same status text, and position 3 always matches itself.
        if (SQDConstant.SQDMyListMessageItem[position]
                .equals(SQDConstant.SQDMyListMessageItem[3])) {
            holder.listview_myMessageList_item_arrow.setVisibility(View.GONE);
            holder.listview_user_item_text_message.setVisibility(View.VISIBLE);
            holder.listview_user_item_text_message.setText("未绑定");
        } else if (SQDConstant.SQDMyListMessageItem[position]
                .equals(SQDConstant.SQDMyListMessageItem[5])) {
            holder.listview_myMessageList_item_arrow.setVisibility(View.GONE);
            holder.listview_user_item_text_message.setVisibility(View.VISIBLE);
            holder.listview_user_item_text_message.setText("无");
        } else {
            // Both visibilities are set in every branch, so a recycled row never keeps the status
            // text shown for an earlier label.
            holder.listview_myMessageList_item_arrow.setVisibility(View.VISIBLE);
            holder.listview_user_item_text_message.setVisibility(View.GONE);

        }

        return convertView;
    }

    /**
     * Caches the views of one row, stored as that row's tag.
     */
    static class ViewHolder {

        TextView listview_myMessageList_item_text;
        TextView listview_user_item_text_message;
        ImageView listview_myMessageList_item_arrow;
        SlideSwitch push_SlideSwitch;

    }

}
