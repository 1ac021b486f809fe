/*
 * Shows past search words, one text row each, and sets the history label's visibility as a side
 * effect of getCount. The label is visible only while there is at least one word, so the list
 * view's own count queries keep it in step once words are added or cleared and the adapter is
 * notified.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravel.smartjilin.R;

import java.util.ArrayList;

/**
 * 历史搜索关键字: one searched word per row. The "history" label above the list is hidden while
 * there is no word.
 */
public class SQDMainSearchHistoryListAdapter extends BaseAdapter {
    Context context;
    TextView hisTxt;
    ArrayList<String> hiswords;

    public SQDMainSearchHistoryListAdapter(Context context, TextView hisTxt, ArrayList<String> hiswords) {
        this.context = context;
        this.hisTxt = hisTxt;
        this.hiswords = hiswords;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. For example, 0 words hides the label and 3 words show it.
        int count = hiswords == null ? 0 : hiswords.size();
        if (hisTxt != null) {
            hisTxt.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return hiswords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the inflated layout is reused; the text view is looked up again on every bind
        // because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_search_history_item, null);
        }
        ((TextView) convertView.findViewById(R.id.listview_search_history_item_text)).setText(hiswords.get(position));
        return convertView;
    }
}
