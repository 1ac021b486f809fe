/*
 * Lists the bus routes from an AMap route search, one row per BusPath. The first line joins the
 * bus line names of the route's steps, and the second gives the time in minutes, the walk in
 * metres and the fare.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.selravel.smartjilin.R;

import java.util.ArrayList;

/**
 * 公交换乘方案: one route per row — its lines in order ("1路 → 3路"), then the time, the walk and
 * the fare.
 */
public class SQDRealBusTransferPathsAdapter extends BaseAdapter {
    Context context;
    ArrayList<BusPath> paths;

    public SQDRealBusTransferPathsAdapter(Context context, ArrayList<BusPath> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept, so both text views are looked up on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_realbus_transfer_path_item, null);
        }
        TextView lines = (TextView) convertView.findViewById(R.id.listview_realbus_transfer_path_lines);
        TextView detail = (TextView) convertView.findViewById(R.id.listview_realbus_transfer_path_detail);
        BusPath path = paths.get(position);
        StringBuilder names = new StringBuilder();
        // Steps without a bus line add nothing, so a route with no named bus line shows "步行".
        if (path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                RouteBusLineItem line = step.getBusLine();
                if (line != null && line.getBusLineName() != null) {
                    // The arrow goes only between names: 1路 then 3路 gives "1路 → 3路".
                    if (names.length() > 0) {
                        names.append(" → ");
                    }
                    // "1路(火车站--汽车站)": the line's name without its direction
                    String name = line.getBusLineName();
                    int bracket = name.indexOf('(');
                    // Requiring bracket > 0 keeps a name that starts with '(' whole instead of
                    // cutting it to an empty string.
                    names.append(bracket > 0 ? name.substring(0, bracket) : name);
                }
            }
        }
        lines.setText(names.length() > 0 ? names.toString() : "步行");
        // Duration is in seconds and integer division drops the remainder, e.g. 1750 s gives 29
        // minutes.
        long minutes = path.getDuration() / 60;
        // The walk is cut to whole metres, and a cost of 0 or less shows "票价未知"; otherwise the
        // float cost gets "元", e.g. 2.0 gives "2.0元".
        detail.setText("约" + minutes + "分钟 | 步行" + (int) path.getWalkDistance() + "米 | "
                + (path.getCost() > 0 ? path.getCost() + "元" : "票价未知"));
        return convertView;
    }
}
