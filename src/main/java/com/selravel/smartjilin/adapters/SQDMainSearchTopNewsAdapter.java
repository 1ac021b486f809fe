/*
 * Binds a list of focus-news entries from an SQDMainSearchTopNewsModel into rows of a shared
 * subscribe-item layout, showing an image, a title, a description and a style badge for each
 * entry. getCount decides how many rows exist from the model's data list. For each visible
 * position, getView inflates or recycles a row, fills it from the entry at that position and
 * records the entry in the application's top-news map. DisplayNewsType picks the badge background
 * from the entry's style code. The constructors store the model reference they are given, and
 * every method reads that same object.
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

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDMainSearchTopNewsDataModel;
import com.selravel.smartjilin.models.SQDMainSearchTopNewsModel;

/**
 *
 * 焦点新闻
 *
 */
public class SQDMainSearchTopNewsAdapter extends BaseAdapter {

    /**
     * Holder of the row most recently bound. getView overwrites it on every call, so it matches
     * the current row only while that call runs.
     */
    public ViewHolder holder = null;

    public Context context;
    public int count = 0;

    /**
     * Data source for every row. The two- and three-argument constructors set it, while the
     * one-argument constructor leaves it null, and getCount, getItem and getView all dereference
     * it.
     */
    public SQDMainSearchTopNewsModel oneLayerModel;
    public String fragmentName;

    public SQDMainSearchTopNewsAdapter(Context context) {
        this.context = context;
    }

    public SQDMainSearchTopNewsAdapter(Context context, SQDMainSearchTopNewsModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
    }

    public SQDMainSearchTopNewsAdapter(Context context, SQDMainSearchTopNewsModel oneLayerModel, String fragmentName) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        this.fragmentName = fragmentName;
    }

    /**
     * Returns the same model instance the adapter reads, so edits made through it change what the
     * rows show.
     */
    public SQDMainSearchTopNewsModel getModel() {
        return oneLayerModel;
    }

    /**
     * For a list of 5 entries whose first id is "42" this returns 5; if the first id is "" it
     * returns 0. When the list is not empty, the first entry's id must be non-null, since equals
     * is called on it.
     */
    @Override
    public int getCount() {
        // An empty data list counts as empty. A
        // blank id in the first entry makes the whole list count as empty.
        return oneLayerModel.getData().isEmpty() || oneLayerModel.getData().get(0).getId().equals("")? 0 : oneLayerModel.getData().size();
    }

    /**
     * Returns the entry's id string rather than the entry object.
     */
    @Override
    public Object getItem(int position) {
        return oneLayerModel.getData().get(position).getId();
    }

    /**
     * Every row reports id 0, so only the position tells rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a new row only when there is none to recycle. The holder is kept as the view's
        // tag, so a recycled row skips the findViewById lookups below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_subscribe_item, null);

            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.listview_subscribe_interval_item_LinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.listview_subscribe_interval_item_LinearLayout);
            holder.listview_subscribe_one_item_RelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_subscribe_one_item_RelativeLayout);
            holder.listview_subscribe_one_item_ImageView = (ImageView) convertView
                    .findViewById(R.id.listview_subscribe_one_item_ImageView);
            holder.listview_subscribe_one_item_TextView = (TextView) convertView
                    .findViewById(R.id.listview_subscribe_one_item_TextView);
            holder.listview_subscribe_item_layout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_subscribe_item_layout);
            holder.listview_subscribe_item_img = (ImageView) convertView
                    .findViewById(R.id.listview_subscribe_item_img);
            holder.listview_subscribe_item_title = (TextView) convertView
                    .findViewById(R.id.listview_subscribe_item_title);
            holder.listview_subscribe_item_desc_title = (TextView) convertView
                    .findViewById(R.id.listview_subscribe_item_desc_title);

            holder.listview_local_item_news_type = (TextView) convertView.findViewById(R.id.listview_local_item_news_type);
            holder.listview_local_item_news_times = (TextView) convertView.findViewById(R.id.listview_local_item_news_times);
            holder.listview_local_item_news_more_layout = (RelativeLayout) convertView.findViewById(R.id.listview_local_item_news_more_layout);
            holder.iv_headline_readed = (ImageView) convertView.findViewById(R.id.iv_headline_readed);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast requires the application class to be SQDApplication; otherwise it throws
        // ClassCastException.
        SQDApplication app = (SQDApplication) context.getApplicationContext();
        // The layout holds several row forms and this adapter uses only the item form. So the
        // interval and single-item parts are hidden and the item part shown on every bind, which
        // also resets whatever a recycled row last showed.
        holder.listview_subscribe_interval_item_LinearLayout.setVisibility(View.GONE);
        holder.listview_subscribe_one_item_RelativeLayout.setVisibility(View.GONE);

        holder.listview_subscribe_item_layout.setVisibility(View.VISIBLE);
        {
            // Stores the bound entry under its position in the application's map, replacing any
            // entry stored earlier for that position. Only positions that have been rendered get
            // an entry.
            app.getMainSearchTopNewsHashMap().put(position,oneLayerModel.getData().get(position));
            // Passes the image view and the entry's picurl to the shared SQDConstant.finalBitmap
            // loader.
            SQDConstant.finalBitmap.display(holder.listview_subscribe_item_img, oneLayerModel.getData().get(position).getPicurl());
            holder.listview_subscribe_item_title.setText(oneLayerModel.getData().get(position).getTitle());
            holder.listview_subscribe_item_desc_title.setText(oneLayerModel.getData().get(position).getDescription());
            // The time label and read marker are hidden on every row, though the time text is
            // still filled in below.
            holder.listview_local_item_news_times.setVisibility(View.GONE);
            holder.iv_headline_readed.setVisibility(View.GONE);

            // Takes the five characters that end three before the end of createtime. For a value
            // ending in "14:25:37", the range length-8 to length-3 gives "14:25". createtime must
            // be at least 8 characters long, or substring throws.
            holder.listview_local_item_news_times.setText(oneLayerModel.getData().get(position).getCreatetime().substring(oneLayerModel.getData().get(position).getCreatetime().length() - 8, oneLayerModel.getData().get(position).getCreatetime().length() - 3));
            holder.listview_local_item_news_more_layout.setVisibility(View.GONE);
            // Sets the badge background for this row from the entry's style code.
            DisplayNewsType(position, holder.listview_local_item_news_type);

        }

        return convertView;
    }

    /**
     * Maps style codes to badge backgrounds: "1" to tupian_icon, "2" to zhuanti_icon, "3" to
     * zhibo_icon, "7" to tuiguang_icon and "9" to dujia_icon. "4", "5", "6", "8", "10" and "11"
     * all map to shipin_icon. A null model, data list, entry or style, or any other code, leaves
     * the background as it was.
     */
    private void DisplayNewsType(int position, TextView listview_local_item_news_type) {
        // The empty first branch is the null guard. It ends the chain before any getStyle().equals
        // call can run on a null value.
        if (oneLayerModel == null || oneLayerModel.getData() == null || oneLayerModel.getData().get(position) == null || oneLayerModel.getData().get(position).getStyle() == null) {
        } else if (oneLayerModel.getData().get(position).getStyle().equals("1")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.tupian_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("2")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.zhuanti_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("3")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.zhibo_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("4")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("5")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("6")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("7")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.tuiguang_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("8")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("9")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.dujia_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("10")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        } else if (oneLayerModel.getData().get(position).getStyle().equals("11")) {
            listview_local_item_news_type.setBackgroundResource(R.drawable.shipin_icon);
        }
    }


    /**
     * Caches the views of one row. getView looks up and fills only some of these fields.
     */
    class ViewHolder {

        LinearLayout listview_subscribe_interval_item_LinearLayout;

        RelativeLayout listview_subscribe_one_item_RelativeLayout;
        ImageView listview_subscribe_one_item_ImageView;
        TextView listview_subscribe_one_item_TextView;

        RelativeLayout listview_subscribe_item_layout;
        RelativeLayout listview_subscribe_item_daily_benefits_layout;

        ImageView listview_subscribe_item_img;
        TextView listview_subscribe_item_title;
        TextView listview_subscribe_item_desc_title;
        TextView listview_local_item_news_type;
        TextView listview_local_item_news_times;
        RelativeLayout listview_local_item_news_more_layout;
        RelativeLayout listview_local_item_news_daily_benefits_position_layout;
        TextView listview_subscribe_item_daily_benefits_title;
        TextView listview_subscribe_one_item_refreshtime_TextView;
        TextView listview_subscribe_item_daily_benefits_distance_message;
        TextView listview_subscribe_item_daily_benefits_desc_original_price;
        TextView listview_subscribe_item_daily_benefits_desc_preferential_price;
        TextView listview_subscribe_item_daily_benefits_desc_title;
        ImageView listview_subscribe_item_daily_benefits_img;
        ImageView iv_headline_readed;
    }

}
