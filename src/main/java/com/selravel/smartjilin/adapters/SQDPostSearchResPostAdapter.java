/*
 * Shows found posts with the shared post row, then overwrites the title and text that bind set
 * with versions in which each match of the search word is red. markKeyword is static and
 * package-visible, so the user results reuse it for names. The count reads the model's data list
 * on every call, so appending a page to that list and notifying the adapter adds rows.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;

/**
 * 帖子搜索结果: the found posts, one per row, with the searched word marked in red in the title
 * and text. Later pages are appended to the same model by the caller.
 */
public class SQDPostSearchResPostAdapter extends BaseAdapter {
    Context context;
    GetPostBarResultModel data;
    String keyword;

    public SQDPostSearchResPostAdapter(Context context, GetPostBarResultModel data, String keyword) {
        this.context = context;
        this.data = data;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return data == null || data.getData() == null ? 0 : data.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SQDPostBarRowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_post_bar_homepage_layout, null);
            holder = new SQDPostBarRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SQDPostBarRowHolder) convertView.getTag();
        }
        PostBarListItemModel item = data.getData().get(position);
        holder.bind(context, item);
        // Runs after bind, so the marked text replaces the plain text that bind set.
        markKeyword(holder.title, item.getTitle(), keyword);
        markKeyword(holder.desc, item.getContent(), keyword);
        return convertView;
    }

    /** Shows text with every occurrence of keyword in red. */
    static void markKeyword(TextView view, String text, String keyword) {
        // Null text clears the view instead of leaving a recycled row's old text.
        if (text == null) {
            view.setText("");
            return;
        }
        // A null or empty word shows the text plain. With an empty word, indexOf would keep
        // returning the same index and the loop below would never advance.
        if (keyword == null || keyword.equals("")) {
            view.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        // The search is case-sensitive and matches don't overlap. For text "aaa" and word "aa",
        // the first match is at 0 and the next search starts at 2, finds nothing, and only 0..2 is
        // marked.
        int from = text.indexOf(keyword);
        while (from >= 0) {
            // The span end is exclusive. For example, text "吉林市吉林" with word "吉林" gets spans [0,2)
            // and [3,5).
            span.setSpan(new ForegroundColorSpan(Color.RED), from, from + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(keyword, from + keyword.length());
        }
        view.setText(span);
    }
}
