/*
 * Lists the titles of SQDConstant.SQDListPerfectDataItem, reusing the settings row layout with an
 * arrow in each row's value view. It is created with the default constructor, and recycled rows
 * are reused with their title and arrow written again.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;

/**
 * 完善资料列表 (SQDConstant.SQDListPerfectDataItem): one profile field per row. A row's item is
 * its title.
 */
public class SQDUserPerfectDataAdapter extends BaseAdapter {
    Context context;

    @Override
    public int getCount() {
        // Row count follows the constant array, so adding a title there adds a row.
        return SQDConstant.SQDListPerfectDataItem.length;
    }

    @Override
    public Object getItem(int position) {
        return SQDConstant.SQDListPerfectDataItem[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent's context, since this adapter receives none.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_setup_item, null);
        }
        ((TextView) convertView.findViewById(R.id.listview_setup_item_title)).setText(SQDConstant.SQDListPerfectDataItem[position]);
        ((TextView) convertView.findViewById(R.id.listview_setup_item_value)).setText("›");
        // Title and arrow are set on every call, so a recycled row never keeps another row's
        // title.
        return convertView;
    }
}
