/*
 * Shows message-center entries, each with its content, its push time formatted as a date and time,
 * and a "new" marker. The marker is decided by comparing the push time with the lasttime given at
 * construction. getView recycles rows through a ViewHolder stored as each row's tag.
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
import com.selravel.smartjilin.models.MsgCenterData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SQDMsgCenterListAdapter extends BaseAdapter {

    ViewHolder holder = null;
    Context context;
    ArrayList<MsgCenterData> list;
    /**
     * Reference time in seconds, compared directly with each entry's push_time. A value of 0 turns
     * the comparison off.
     */
    int lasttime;
    LayoutInflater inflater;
    public SQDMsgCenterListAdapter(Context context,ArrayList<MsgCenterData> list,int lasttime) {
        this.context = context;
        this.list = list;
        this.lasttime = lasttime;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_msg_center_item,null);
            holder.listview_msg_center_content = (TextView) convertView.findViewById(R.id.listview_msg_center_content);
            holder.listview_msg_center_time = (TextView) convertView.findViewById(R.id.listview_msg_center_time);
            holder.listview_msg_center_new = (ImageView) convertView.findViewById(R.id.listview_msg_center_new);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.listview_msg_center_content.setText(list.get(position).getContent());

        // push_time is a string of seconds, and Long.parseLong throws NumberFormatException if it
        // is not a plain integer. Multiplying by 1000 gives the milliseconds Date expects, so "60"
        // becomes 60000 ms.
        long upttime = Long.parseLong(list.get(position).getPush_time());
        Date date = new Date();
        date.setTime(upttime*1000);
        // SimpleDateFormat formats in the device's default time zone, and a new formatter is built
        // for each row.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.listview_msg_center_time.setText(formatter.format(date));
        // The comparison is strict. With lasttime 100, a push_time of 150 shows the marker and a
        // push_time of 100 hides it. When lasttime is 0, the marker's visibility is not touched.
        if(lasttime !=0){
            if(upttime > lasttime){
                holder.listview_msg_center_new.setVisibility(View.VISIBLE);

            }else{
                holder.listview_msg_center_new.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }


    class ViewHolder {
        TextView listview_msg_center_content;
        TextView listview_msg_center_time;
        ImageView listview_msg_center_new;
    }



}
