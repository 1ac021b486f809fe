/*
 * Shows a list of PostBarListItemModel entries in the post layout, recycling rows through an
 * SQDPostBarRowHolder kept in the view tag. The constructor keeps the list reference it is given,
 * so count and rows always read the caller's current list.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.PostBarListItemModel;

import java.util.ArrayList;

/**
 * 用户的帖子列表: the posts of one user, one per row. The list is the caller's: rows it appends
 * show after notifyDataSetChanged.
 */
public class SQDUserPostListAdapter extends BaseAdapter {
    Context context;
    ArrayList<PostBarListItemModel> list;

    public SQDUserPostListAdapter(Context context, ArrayList<PostBarListItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The list asks only for positions below getCount, so the list is non-null here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SQDPostBarRowHolder holder;
        if (convertView == null) {
            // Inflated only when no row is recycled; the new holder is stored as the tag and
            // reused by later binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_post_bar_homepage_layout, null);
            holder = new SQDPostBarRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDPostBarRowHolder) convertView.getTag();
        }
        // All field filling is done by the holder's bind, which receives the context and the whole
        // item.
        holder.bind(context, list.get(position));
        return convertView;
    }
}
