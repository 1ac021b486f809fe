/*
 * Feeds a list of bus lines from a BusListModel, one row per entry of its data list. Each getView
 * call looks up the row's widgets, writes the line name and its start → end stops, then reads two
 * pieces of state kept on the application object. The collect value decides whether the box shows,
 * and the delete list of line ids decides whether it is drawn checked. Because both live on the
 * application, a row reflects a change to them only when it is drawn again, for example after
 * notifyDataSetChanged.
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
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.models.BusListModel;
import com.selravel.smartjilin.models.RealBusModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;

/**
 * 公交线路列表 (collected lines, lines nearby): the line's name and its first → last stop. A row's
 * item is its RealBusModel (the detail screen gets it). In edit mode (the app's realbus collect
 * value "1") each row shows a check box that marks the line for deletion.
 */
public class SQDRealTimeBusCollectionAdapter extends BaseAdapter {
    public Context context;
    BusListModel busListModel;
    SQDApplication app;

    public SQDRealTimeBusCollectionAdapter(Context context, BusListModel busListModel) {
        this.context = context;
        this.busListModel = busListModel;
        // The application context is cast to SQDApplication because it holds the edit-mode value
        // and the delete list that getView reads.
        app = (SQDApplication) context.getApplicationContext();
    }

    public BusListModel getModel() {
        return busListModel;
    }

    @Override
    public int getCount() {
        // A null model or a null data list counts as empty, so the list shows no rows instead of
        // failing.
        return busListModel == null || busListModel.getData() == null ? 0 : busListModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // The list asks only for positions below getCount, so the data list exists here.
        return busListModel.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; its widgets are looked up again below on every call,
        // since no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_realbus_collect_item_layout, null);
        }
        ImageView select = (ImageView) convertView.findViewById(R.id.listview_realbus_collect_item_layout_select_ImageView);
        TextView name = (TextView) convertView.findViewById(R.id.listview_realbus_collect_item_layout_name);
        TextView route = (TextView) convertView.findViewById(R.id.listview_realbus_collect_item_layout_route);
        RealBusModel item = busListModel.getData().get(position);
        name.setText(item.getLinename());
        route.setText(item.getStartstation() + " → " + item.getEndstation());
        // Edit mode holds only when the value is exactly "1"; null or any other string hides the
        // box, and "1".equals never throws on null.
        if ("1".equals(app.getRealbusCollectValue())) {
            select.setVisibility(View.VISIBLE);
            // For example, a line whose id is already in the delete list gets
            // useradd_checkbox_hover; any other line gets the plain box.
            select.setBackgroundResource(app.getSQDCollectRealBusDeleteArrayList().contains(item.getId())
                    ? R.drawable.useradd_checkbox_hover : R.drawable.useradd_checkbox);
            // Registered again on every bind, so a recycled row's box carries this row's id and
            // position, not those of the row it showed before.
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    select, context, item.getId(), position);
        } else {
            select.setVisibility(View.GONE);
        }
        return convertView;
    }
}
