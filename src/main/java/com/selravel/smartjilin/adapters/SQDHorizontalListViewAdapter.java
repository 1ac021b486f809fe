/*
 * Adapts a list of bus route stations to rows of a horizontal list. Each row draws a station as a
 * vertical name, a dot, road segments on either side, and a bus marker between it and the next
 * station. getView restores the row's ViewHolder through the view tag. It then sets the bus marker
 * from the next station's count, the highlight from the station's default-stop flag, and the road
 * segments from the row's place in the list. setList only replaces the reference, so the caller
 * decides when the list redraws.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.RealBusRouteStationModel;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.views.WalkCloudsTextViewVertical;

import java.util.ArrayList;

public class SQDHorizontalListViewAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<RealBusRouteStationModel>    list;
	private Context  mContext;
	
    public SQDHorizontalListViewAdapter(Context context,ArrayList<RealBusRouteStationModel> list)
    {
    	this.mContext=context;
    	this.list= list;   
        mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
       ViewHolder holder=null;
       if(convertView==null){
       	   // A new row looks up its views here. The holder is attached to the tag at the end of
       	   // getView, so a recycled row gets it back from getTag.
       	   holder=new ViewHolder();
           convertView  =  mInflater.inflate(R.layout.listview_real_time_bus_detail,null);  
           holder.roadleft=(ImageView)convertView.findViewById(R.id.listview_real_time_bus_detail_line_left);
           holder.roadright=(ImageView)convertView.findViewById(R.id.listview_real_time_bus_detail_line_right);
           holder.tip=(TextView)convertView.findViewById(R.id.listview_bus_stops_tip);
           holder.loc=(ImageView)convertView.findViewById(R.id.listview_bus_stops_lbs_icon);
           holder.point=(ImageView)convertView.findViewById(R.id.listview_bus_stops_point_icon);
           holder.name=(WalkCloudsTextViewVertical)convertView.findViewById(R.id.listview_bus_stops_name);
           holder.bus=(ImageView)convertView.findViewById(R.id.listview_realbus_detail_bus_one);
           holder.bussum=(TextView)convertView.findViewById(R.id.listview_realbus_detail_bus_txttip);
       }else {
           holder = (ViewHolder) convertView.getTag();
       }
       RealBusRouteStationModel sm=list.get(position);
       // The marker after a station reflects the next station's bus count. The last station has no
       // next one and skips this block.
       if(position<list.size()-1)
       {   RealBusRouteStationModel sm_next=list.get(position + 1);
	       if(sm_next.getNum()>0)
	       {holder.bus.setVisibility(View.VISIBLE);
		       // A count of 1 shows only the bus icon and hides the count text. A count
		       // of 3 shows the icon and "3辆".
		       if(sm_next.getNum()>1)
		       {holder.bussum.setVisibility(View.VISIBLE);
		        holder.bussum.setText(sm_next.getNum()+"辆");
		       }
		       else holder.bussum.setVisibility(View.INVISIBLE);
	       }else
	       { holder.bus.setVisibility(View.INVISIBLE);
        	 holder.bussum.setVisibility(View.INVISIBLE);
	       }
	       
       }
       // Default stop 0 draws a plain station; 1 marks the waiting stop with the "候车" tip, the
       // location icon, the highlighted dot and a red name. Other values change none of these
       // views, so a recycled row keeps its previous look.
       if(sm.getDefaultstop()==0)
       {
    	 holder.tip.setText("");
    	 holder.loc.setVisibility(View.INVISIBLE);
    	 holder.point.setImageResource(R.drawable.detail_dian);
    	 holder.name.setTextColor(Color.BLACK);
       }else if (sm.getDefaultstop()==1)
       {
    	 holder.tip.setText("候车");
    	 holder.loc.setVisibility(View.VISIBLE);
    	 holder.point.setImageResource(R.drawable.detail_dian_hover);
    	 holder.name.setTextColor(Color.RED);
       }
       holder.name.setText(sm.getStationname());
       // The size is 12 dip converted to pixels by CommonUtils.
       holder.name.setTextSize(CommonUtils.dip2px(mContext, 12));
       
       // Position 0 is tested before the last position, so in a one-station list only the left
       // road is hidden. With five stations, position 0 hides the left road, position 4 hides the
       // right road and the bus marker, and positions 1 to 3 show both roads.
       if(position==0)
       {   
     	  holder.roadleft.setVisibility(View.INVISIBLE);
     	  holder.roadright.setVisibility(View.VISIBLE);
           
       }
       else  if(position==list.size()-1)
       { holder.roadright.setVisibility(View.INVISIBLE);
         holder.bus.setVisibility(View.INVISIBLE);
         holder.bussum.setVisibility(View.INVISIBLE);
       }
       else
       { holder.roadleft.setVisibility(View.VISIBLE);
         holder.roadright.setVisibility(View.VISIBLE);
       }
        // Setting the tag on every call is needed for new rows and harmless for recycled ones,
        // which already carry this holder.
        convertView .setTag(holder);
        return convertView;
	}
	private static class ViewHolder {
		ImageView roadleft,roadright;
		TextView tip;
		ImageView loc;
		ImageView point;
		WalkCloudsTextViewVertical name;
		ImageView  bus;
		TextView bussum;
	}
	/**
	 * Returns the list the adapter reads from, not a copy.
	 */
	public ArrayList<RealBusRouteStationModel> getList() {
		return list;
	}
	public void setList(ArrayList<RealBusRouteStationModel> list) {
		this.list = list;
	}
}
