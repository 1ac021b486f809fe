/*
 * Lists posts from one model and leaves the row layout and binding to SQDPostBarRowHolder, which
 * the post search results use as well; this adapter only handles the count, the items and view
 * reuse. getModel returns the same model object, so the caller reaches the same data list the rows
 * are drawn from.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.models.SQDPostBarListOneModel;

/**
 * 帖吧首页列表: one post per row.
 */
public class SQDPostBarHomePageAdapter extends BaseAdapter {
    public Context context;
    SQDPostBarListOneModel postBarListOneModel;

    public SQDPostBarHomePageAdapter(Context context, SQDPostBarListOneModel postBarListOneModel) {
        this.context = context;
        this.postBarListOneModel = postBarListOneModel;
    }

    public SQDPostBarListOneModel getModel() {
        return postBarListOneModel;
    }

    @Override
    public int getCount() {
        // Zero rows for a null model or a null data list.
        return postBarListOneModel == null || postBarListOneModel.getData() == null
                ? 0 : postBarListOneModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole post model and needs a non-null data list.
        return postBarListOneModel.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SQDPostBarRowHolder holder;
        // The holder is built once per inflated row and kept in the tag; recycled rows reuse it,
        // so only bind runs again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_post_bar_homepage_layout, null);
            holder = new SQDPostBarRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDPostBarRowHolder) convertView.getTag();
        }
        PostBarListItemModel item = postBarListOneModel.getData().get(position);
        holder.bind(context, item);
        return convertView;
    }
}
