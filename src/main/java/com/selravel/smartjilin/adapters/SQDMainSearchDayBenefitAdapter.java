/*
 * Fills a list of found products from one model whose data list backs every row, and each row
 * shown is also stored in the application's position-keyed map so a later tap can look the product
 * up by its row number. Rows reuse a subscribe-item layout and hide its news-only parts (interval
 * strip, single-item block, type, time, more, read mark), which leaves only the picture, title and
 * description. getModel hands the same model object back to the caller.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.SQDMainSearchDayBenefitDataModel;
import com.selravel.smartjilin.models.SQDMainSearchDayBenefitModel;

/**
 * 搜索结果 — 每日惠: one found product per row (picture, title, summary), in the row layout of the
 * news search results.
 */
public class SQDMainSearchDayBenefitAdapter extends BaseAdapter {
    public Context context;
    /**
     * Source of all rows; it may be null or hold a null data list, and getCount treats both as
     * zero rows.
     */
    public SQDMainSearchDayBenefitModel oneLayerModel;

    public SQDMainSearchDayBenefitAdapter(Context context, SQDMainSearchDayBenefitModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
    }

    public SQDMainSearchDayBenefitModel getModel() {
        return oneLayerModel;
    }

    @Override
    public int getCount() {
        // A null model or null data gives 0, so an empty or not-yet-loaded result shows an empty
        // list instead of failing.
        return oneLayerModel == null || oneLayerModel.getData() == null ? 0 : oneLayerModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the product's id, not the model object, and needs a non-null model and data
        // list, which holds whenever getCount reported rows.
        return oneLayerModel.getData().get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only once per row view; a recycled view carries its
        // holder in the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_subscribe_item, null);
            holder = new ViewHolder();
            holder.interval = (LinearLayout) convertView.findViewById(R.id.listview_subscribe_interval_item_LinearLayout);
            holder.oneItem = (RelativeLayout) convertView.findViewById(R.id.listview_subscribe_one_item_RelativeLayout);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.listview_subscribe_item_layout);
            holder.img = (ImageView) convertView.findViewById(R.id.listview_subscribe_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.listview_subscribe_item_title);
            holder.desc = (TextView) convertView.findViewById(R.id.listview_subscribe_item_desc_title);
            holder.type = (TextView) convertView.findViewById(R.id.listview_local_item_news_type);
            holder.times = (TextView) convertView.findViewById(R.id.listview_local_item_news_times);
            holder.more = (RelativeLayout) convertView.findViewById(R.id.listview_local_item_news_more_layout);
            holder.readed = (ImageView) convertView.findViewById(R.id.iv_headline_readed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SQDMainSearchDayBenefitDataModel item = oneLayerModel.getData().get(position);
        // 列表点击按此下标取出产品
        ((SQDApplication) context.getApplicationContext()).getMainSearchDayBenefitHashMap().put(position, item);
        // Every part is shown or hidden on each bind, not only at inflation, so the picture block
        // is the only visible part of each row.
        holder.interval.setVisibility(View.GONE);
        holder.oneItem.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.type.setVisibility(View.GONE);
        holder.times.setVisibility(View.GONE);
        holder.more.setVisibility(View.GONE);
        holder.readed.setVisibility(View.GONE);
        // Glide loads the picture into the holder's view, and on a recycled row it replaces the
        // earlier request made for that view.
        Glide.with(context).load(item.getPicurl()).into(holder.img);
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDescription());
        return convertView;
    }

    /**
     * Caches the row's ten child views so getView can bind without searching the view tree again.
     */
    class ViewHolder {
        LinearLayout interval;
        RelativeLayout oneItem;
        RelativeLayout itemLayout;
        ImageView img;
        TextView title;
        TextView desc;
        TextView type;
        TextView times;
        RelativeLayout more;
        ImageView readed;
    }
}
