/*
 * Lists collected news from SQDNewsCollectTwoModel.getNews() with the title, description, create
 * time and picture, and falls back to the launcher icon when picurl is null or empty. Each bind
 * writes position→news into the app's news collect map. In edit mode (the app's news collect value
 * "1") it shows the row's check box, checks it when the news ID is in the app's delete list, and
 * wires taps through SQDViewSetOnClickReflection with that ID and the position.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDHomePageHeadlineTwoModel;
import com.selravel.smartjilin.models.SQDNewsCollectTwoModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;

/**
 * 收藏的新闻列表 (its list is the news of a collect answer). In edit mode (the app's news collect
 * value "1") each row shows a check box that marks the news for deletion.
 */
public class SQDCollectNewsAdapter extends BaseAdapter {
    public Context context;
    SQDNewsCollectTwoModel newsCollect;
    SQDApplication app;

    /**
     * With this constructor context, model and app stay null; getCount then returns 0, so the list
     * never asks for a row.
     */
    public SQDCollectNewsAdapter() {
    }

    public SQDCollectNewsAdapter(Context context, SQDNewsCollectTwoModel newsCollect) {
        this.context = context;
        this.newsCollect = newsCollect;
        // The context's application object must be SQDApplication, or the cast throws.
        this.app = (SQDApplication) context.getApplicationContext();
    }

    public SQDNewsCollectTwoModel getModel() {
        return newsCollect;
    }

    @Override
    public int getCount() {
        // A null model or null news list counts as zero rows.
        return newsCollect == null || newsCollect.getNews() == null ? 0 : newsCollect.getNews().size();
    }

    @Override
    public Object getItem(int position) {
        return newsCollect.getNews().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_listview_item_layout, null);
            // The holder and its view lookups are made once per inflated row and kept in the tag
            // for recycled rows.
            holder = new ViewHolder();
            holder.iv_newslist_pic = (ImageView) convertView.findViewById(R.id.iv_newslist_pic);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_readed = (TextView) convertView.findViewById(R.id.tv_readed);
            holder.select = (ImageView) convertView.findViewById(R.id.listview_collect_new_layout_select_ImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SQDHomePageHeadlineTwoModel item = newsCollect.getNews().get(position);
        // 列表点击按此下标取出新闻
        app.getNewsIDCollectHashMap().put(position, item);
        holder.tv_title.setText(item.getTitle());
        holder.tv_content.setText(item.getDescription());
        // The create time is shown exactly as the model gives it, with no formatting.
        holder.tv_readed.setText(item.getCreatetime());
        if (item.getPicurl() == null || item.getPicurl().equals("")) {
            // The icon is set in the empty case too, so a recycled row does not keep the previous
            // news's picture.
            holder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
        } else {
            Glide.with(context).load(item.getPicurl()).into(holder.iv_newslist_pic);
        }
        if ("1".equals(app.getNewsCollectValue())) {
            holder.select.setVisibility(View.VISIBLE);
            // Set on every bind because rows are recycled; the box shows checked when the news ID
            // is in the app's delete list.
            holder.select.setBackgroundResource(
                    app.getSQDCollectNewsDeleteArrayList().contains(item.getID())
                            ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.select, context, item.getID(), position);
        } else {
            // The box is hidden when not editing, including on rows recycled from edit mode.
            holder.select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_newslist_pic;
        TextView tv_title;
        TextView tv_content;
        TextView tv_readed;
        ImageView select;
    }
}
