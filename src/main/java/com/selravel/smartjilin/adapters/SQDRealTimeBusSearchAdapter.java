package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 公交搜索结果. The search screen's task sets it without results (the bus search answers
 * nothing yet), so the list stays empty.
 */
public class SQDRealTimeBusSearchAdapter extends BaseAdapter {
    public SQDRealTimeBusSearchAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
