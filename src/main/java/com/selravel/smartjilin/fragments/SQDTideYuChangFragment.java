/*
 * Shows a tide chart and a per-beach table from a SQDTideModel. It draws first from the model
 * passed in the fragment arguments under "YUCHANG", then again from a fresh model fetched with
 * FinalHttp and parsed by Gson. Both passes run the same steps: take the type "2" entry out of the
 * data list as the chart's current time, turn the other entries into points, colors and marker
 * labels, set the chart's ranges and redraw, then inflate one row per beach. Both passes use the
 * view fields found in onCreateView, so the network reply redraws what the argument model drew and
 * shows again any panels the first pass hid.
 */
package com.selravel.smartjilin.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDTideDataListItemModel;
import com.selravel.smartjilin.models.SQDTideModel;
import com.selravel.smartjilin.models.SQDTideTableItemModel;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.views.SQDTideChartView;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.util.ArrayList;
import java.util.Calendar;

public class SQDTideYuChangFragment extends Fragment{
	SQDTideChartView chartview;
	TextView activity_tide_date_nl;
	LinearLayout fragment_tide_table_content_list;
	LinearLayout activity_tide_loading;
	
	/**
	 * The nongli divider, the chart title panel and the divider after it are hidden together with
	 * the chart when the data list is empty, and the network reply makes them visible again.
	 */
	View activity_tide_divider_nongli_down;
	RelativeLayout activity_tide_chart_title_panel;
	View fragment_tide_devider_one;
	RelativeLayout fragment_tide_table_panel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the view is only inflated here; the fragment manager attaches
		// the returned view to container.
		View view = inflater.inflate(R.layout.fragment_tide_viewpager_adapter_layout, container, false);
		
		chartview = (SQDTideChartView)view.findViewById(R.id.fragment_tide_chart);
		activity_tide_date_nl = (TextView)view.findViewById(R.id.activity_tide_date_nl);
		fragment_tide_table_content_list = (LinearLayout)view.findViewById(R.id.fragment_tide_table_content_list);
		activity_tide_loading = (LinearLayout)view.findViewById(R.id.activity_tide_loading);
		
		activity_tide_divider_nongli_down = view.findViewById(R.id.activity_tide_divider_nongli_down);
		activity_tide_chart_title_panel = (RelativeLayout)view.findViewById(R.id.activity_tide_chart_title_panel);
		fragment_tide_devider_one = view.findViewById(R.id.fragment_tide_devider_one);
		fragment_tide_table_panel = (RelativeLayout)view.findViewById(R.id.fragment_tide_table_panel);
		
		
		// The cached model is drawn at once, so the screen has content while the request below is
		// running.
		Bundle args = getArguments();
		SQDTideModel model = (SQDTideModel)args.getSerializable("YUCHANG");
		
		if(model != null){
			//判断潮汐信息是否获取成功
			if(model.getResult().equals("1")){
				
				/***************************************************************
				 * 加载海滩潮汐波动
				 * *************************************************************/
				ArrayList<SQDTideDataListItemModel> datalist = model.getDataList();
				// With no tide points, the chart and its framing views are hidden instead of
				// drawn.
				if(datalist.size()>0){
					//找出当前时间点是第几个点
					for(int i = 0;i<datalist.size();i++){
						SQDTideDataListItemModel mo = datalist.get(i);
						// Type "2" marks the current moment. Its time goes to setRealtime and the
						// entry is removed from the model's own list, so the arrays below are
						// sized without it. Only the first such entry is removed, because the loop
						// breaks right after the removal.
						if(mo.getType().equals("2")){
							// Appending ":00" adds seconds, so a time ending in "04:00" is parsed
							// as "04:00:00". getTime() is in milliseconds and is divided by 1000
							// to give seconds.
							chartview.setRealtime(CommonUtils.strToDateLong(mo.getTime() +":00").getTime()/1000);
							datalist.remove(i);
							break;
						}
					}
					// These five parallel arrays have one slot per remaining entry and are passed
					// to setpoints together, so index i describes the same point in each array.
					PointF[] points = new PointF[datalist.size()];
					float[] r = new float[datalist.size()];
					int[] color = new int[datalist.size()];
					String[] markertype = new String[datalist.size()];
					String[] markertitle = new String[datalist.size()];
					for (int i = 0; i < datalist.size(); i++) {
						SQDTideDataListItemModel data = datalist.get(i);
						float xval = CommonUtils.strToDateLong(data.getTime() +":00").getTime()/1000;
						float yval;
						// A blank value gets a placeholder height: 1.0 for a low ("0"), 1.5 for a
						// high ("1") and 1.0 for any other type. This keeps highs plotted above
						// lows.
						if(data.getVal().equals("")){
							if(data.getType().equals("0")){
								yval = 1.0f;
							}
							else if(data.getType().equals("1")){
								yval = 1.5f;
							}
							else{
								yval = 1.0f;
							}
						}
						else{
							// A non-blank value must parse as a float; otherwise Float.parseFloat
							// throws NumberFormatException.
							yval = Float.parseFloat(data.getVal());
						}
						int mcolor;
						String type;
						// The type picks the marker: "0" is tagged "down", "1" is tagged "up", and
						// any other type is tagged "realtime", each with its own color.
						if(data.getType().equals("0")){
							mcolor = Color.parseColor("#ff5223");
							type ="down";
						}
						else if(data.getType().equals("1")){
	    					mcolor = Color.parseColor("#26d036");
	    					type = "up";
						}
						else{
							mcolor = Color.parseColor("#ffba00");
							type ="realtime";
						}
						points[i] = new PointF(xval,yval);
						// Every marker gets the same radius of 10.
						r[i] = 10.0f;
						color[i] = mcolor;
						markertype[i] = type;
						// The label is the text after the first space, for example "04:00" from
						// "<day> 04:00". A time with no space makes index 1 throw
						// ArrayIndexOutOfBoundsException.
						markertitle[i] = data.getTime().split(" ")[1];
						// This relabeling is reached only by a type "2" entry that remains after
						// the first one was removed.
						if(data.getType().equals("2")){
							markertitle[i] = "当前时间";
						}
					} 
					
					Calendar calendar  =Calendar.getInstance();
					float xstart = 0;
					// The x axis starts at noon of the first value in timeRange. For a range
					// "A,B,C" this parses "A 12:00:00" to seconds. If parsing throws, the
					// exception is printed and xstart stays 0.
					try {
						xstart = CommonUtils.strToDateLong(model.getTimeRange().split(",")[0] + " 12:00:00").getTime()/1000 ;
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				    // This scans every point for the smallest and largest height; a y equal to or
				    // below ymin replaces it. For example, heights 1.0, 1.5, 1.0 give ymin 1.0 and
				    // ymax 1.5.
				    float ymin = points[0].y;
				    float ymax = points[0].y;
				    for(int i =0;i<points.length;i++){
				    	if(points[i].y > ymin){
				    		
				    	}
				    	else{
				    		ymin = points[i].y;
				    	}
				    	
				    	if(points[i].y > ymax){
				    		ymax = points[i].y;
				    	}
				    }
				    // 172800 seconds is 48 hours, so the x range covers two days starting at
				    // xstart.
				    chartview.setXYRange(xstart,xstart + 172800, ymin,ymax);
					// The x axis names are the comma-split timeRange values; the y axis uses the
					// fixed low/high pair.
					chartview.setAxisName(model.getTimeRange().split(","),new String[]{"低潮","高潮"});
					chartview.setpoints(points, r, color,markertype,markertitle);
					chartview.setYaxisVisible(true);
					chartview.invalidate();
				}
				else{
					
					activity_tide_divider_nongli_down.setVisibility(View.GONE);
					activity_tide_chart_title_panel.setVisibility(View.GONE);
					fragment_tide_devider_one.setVisibility(View.GONE);
					chartview.setVisibility(View.GONE);
				}
				// The lunar-date text is set whether or not the chart was drawn.
				activity_tide_date_nl.setText(model.getdataNow());
				
				/***************************************************************
				 * 加载各个海滩表格
				 * *************************************************************/
				ArrayList<SQDTideTableItemModel> tablelist = model.getBeachInfoDataList();
				// With no beaches, the whole table panel is hidden; only the network reply makes
				// it visible again.
				if(tablelist.size()<=0){
					fragment_tide_table_panel.setVisibility(View.GONE);
				}
				else{
					for(int i = 0;i<tablelist.size();i++){
						SQDTideTableItemModel mo = tablelist.get(i);
						// Rows are appended here; the network reply clears them before adding its
						// own, so no beach appears twice.
						View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_tide_table_item, null);
						TextView txt_name = (TextView)convertView.findViewById(R.id.listview_tide_table_name);
						TextView txt_h = (TextView)convertView.findViewById(R.id.listview_tide_height_txt);
						TextView txt_d = (TextView)convertView.findViewById(R.id.listview_tide_dir_txt);
						TextView txt_t = (TextView)convertView.findViewById(R.id.listview_tide_temp_txt);
						TextView txt_s = (TextView)convertView.findViewById(R.id.listview_tide_swim_txt);
						
						ImageView view1 = (ImageView)convertView.findViewById(R.id.listview_tide_height_icon);
						ImageView icon_d = (ImageView)convertView.findViewById(R.id.listview_tide_dir_icon);
						ImageView view2 = (ImageView)convertView.findViewById(R.id.listview_tide_temp_icon);
						ImageView view3 = (ImageView)convertView.findViewById(R.id.listview_tide_swim_icon);
						
						// Every row hides its direction text and icon. The other three icons are
						// looked up but left as the layout defines them.
						txt_d.setVisibility(View.GONE);
						icon_d.setVisibility(View.GONE);
						
						txt_name.setText(mo.getName());
						// Height and temperature get the unit suffixes "m" and "℃"; the swimming
						// text is shown as given.
						txt_h.setText(mo.getHeight() + "m");
						txt_t.setText((mo.getTemp()) + "℃");
						txt_s.setText(mo.getSwimming());
						fragment_tide_table_content_list.addView(convertView);
					}
				}
			}
			else{
				// Only error codes 230, 231 and 232 show a toast; any other code on a failed
				// result shows nothing.
				if(model.getErrorcode().equals("230")){
					//潮汐波动信息未获取到
					Toast.makeText(getActivity(), "潮汐波动信息未获取到", Toast.LENGTH_SHORT).show();
				}
				else if(model.getErrorcode().equals("231")){
					//海滩潮汐信息未获取到
					Toast.makeText(getActivity(), "海滩潮汐信息未获取到", Toast.LENGTH_SHORT).show();
				}
				else if(model.getErrorcode().equals("232")){
					//潮汐波动信息与海滩潮汐信息均未获取到
					Toast.makeText(getActivity(), "潮汐波动信息与海滩潮汐信息均为获取到", Toast.LENGTH_SHORT).show();
				}
			}
		}
		// The request sends checkMode "0" and squuid, the value returned by getSQDUUID on the
		// application object.
		SQDApplication app = ((SQDApplication)getActivity().getApplicationContext());
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("checkMode","0");
		params.put("squuid",((SQDApplication)getActivity().getApplicationContext()).getSQDUUID(getActivity()));
		// The loading panel shown here is hidden at the end of onSuccess, on its parse-error
		// return and in onFailure. The early returns taken when the fragment has no activity leave
		// it unchanged.
		activity_tide_loading.setVisibility(View.VISIBLE);
		finalhttp.post(SQDInterFaceConstant.SQDTideInfoInterface, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// The reply can arrive after the fragment has left its activity; returning here
				// avoids passing a null context to Toast and LayoutInflater.
				if(getActivity() == null){
					return;
				}
				Gson gson = new Gson();
				SQDTideModel model;
				try {
					// A malformed body throws here. Gson returns null for an empty body, and the
					// null check below handles that case.
					model = gson.fromJson(t, SQDTideModel.class);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "解析出错", Toast.LENGTH_SHORT).show();
					activity_tide_loading.setVisibility(View.GONE);
					return;
				}
				
				if(model != null){
					//判断潮汐信息是否获取成功
					if(model.getResult().equals("1")){
						
						/***************************************************************
						 * 加载海滩潮汐波动
						 * *************************************************************/
						ArrayList<SQDTideDataListItemModel> datalist = model.getDataList();
						if(datalist.size()>0){
							// These four views may have been hidden by the argument pass, so a
							// non-empty list shows them again before drawing.
							activity_tide_divider_nongli_down.setVisibility(View.VISIBLE);
							activity_tide_chart_title_panel.setVisibility(View.VISIBLE);
							fragment_tide_devider_one.setVisibility(View.VISIBLE);
							chartview.setVisibility(View.VISIBLE);
							//找出当前时间点是第几个点
							for(int i = 0;i<datalist.size();i++){
								SQDTideDataListItemModel mo = datalist.get(i);
								if(mo.getType().equals("2")){
									chartview.setRealtime(CommonUtils.strToDateLong(mo.getTime() +":00").getTime()/1000);
									datalist.remove(i);
									break;
								}
							}
							PointF[] points = new PointF[datalist.size()];
							float[] r = new float[datalist.size()];
							int[] color = new int[datalist.size()];
							String[] markertype = new String[datalist.size()];
							String[] markertitle = new String[datalist.size()];
							// Points, colors and labels are built exactly as in the argument pass
							// above.
							for (int i = 0; i < datalist.size(); i++) {
								SQDTideDataListItemModel data = datalist.get(i);
								float xval = CommonUtils.strToDateLong(data.getTime() +":00").getTime()/1000;
								float yval;
								if(data.getVal().equals("")){
									if(data.getType().equals("0")){
										yval = 1.0f;
									}
									else if(data.getType().equals("1")){
										yval = 1.5f;
									}
									else{
										yval = 1.0f;
									}
								}
								else{
									yval = Float.parseFloat(data.getVal());
								}
								int mcolor;
								String type;
								if(data.getType().equals("0")){
			    					mcolor = Color.parseColor("#ff5223");
			    					type ="down";
								}
								else if(data.getType().equals("1")){
			    					mcolor = Color.parseColor("#26d036");
			    					type = "up";
								}
								else{
									mcolor = Color.parseColor("#ffba00");
									type ="realtime";
								}
								points[i] = new PointF(xval,yval);
								r[i] = 10.0f;
								color[i] = mcolor;
								markertype[i] = type;
								markertitle[i] = data.getTime().split(" ")[1];
								if(data.getType().equals("2")){
									markertitle[i] = "当前时间";
								}
							} 
							
							Calendar calendar  =Calendar.getInstance();
							float xstart = 0;
							try {
								xstart = CommonUtils.strToDateLong(model.getTimeRange().split(",")[0] + " 12:00:00").getTime()/1000 ;
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						    float ymin = points[0].y;
						    float ymax = points[0].y;
						    for(int i =0;i<points.length;i++){
						    	if(points[i].y > ymin){
						    		
						    	}
						    	else{
						    		ymin = points[i].y;
						    	}
						    	
						    	if(points[i].y > ymax){
						    		ymax = points[i].y;
						    	}
						    }
						    chartview.setXYRange(xstart,xstart + 172800, ymin,ymax);
							chartview.setAxisName(model.getTimeRange().split(","),new String[]{"低潮","高潮"});
							chartview.setpoints(points, r, color,markertype,markertitle);
							chartview.setYaxisVisible(true);
							chartview.invalidate();
						}
						else{
							
							activity_tide_divider_nongli_down.setVisibility(View.GONE);
							activity_tide_chart_title_panel.setVisibility(View.GONE);
							fragment_tide_devider_one.setVisibility(View.GONE);
							chartview.setVisibility(View.GONE);
						}
						activity_tide_date_nl.setText(model.getdataNow());
						
						/***************************************************************
						 * 加载各个海滩表格
						 * *************************************************************/
						ArrayList<SQDTideTableItemModel> tablelist = model.getBeachInfoDataList();
						// An empty list hides the panel but leaves any rows the argument pass
						// added, because removeAllViews runs only in the branch below.
						if(tablelist.size()<=0){
							fragment_tide_table_panel.setVisibility(View.GONE);
						}
						else{
							// The panel is shown again in case the argument pass hid it for an
							// empty table.
							fragment_tide_table_panel.setVisibility(View.VISIBLE);
							fragment_tide_table_content_list.removeAllViews();
							for(int i = 0;i<tablelist.size();i++){
								SQDTideTableItemModel mo = tablelist.get(i);
								LayoutInflater inflater = LayoutInflater.from(getActivity());
								View convertView = inflater.inflate(R.layout.listview_tide_table_item, null);
								TextView txt_name = (TextView)convertView.findViewById(R.id.listview_tide_table_name);
								TextView txt_h = (TextView)convertView.findViewById(R.id.listview_tide_height_txt);
								TextView txt_d = (TextView)convertView.findViewById(R.id.listview_tide_dir_txt);
								TextView txt_t = (TextView)convertView.findViewById(R.id.listview_tide_temp_txt);
								TextView txt_s = (TextView)convertView.findViewById(R.id.listview_tide_swim_txt);
								
								ImageView view = (ImageView)convertView.findViewById(R.id.listview_tide_height_icon);
								ImageView icon_d = (ImageView)convertView.findViewById(R.id.listview_tide_dir_icon);
								ImageView view1 = (ImageView)convertView.findViewById(R.id.listview_tide_temp_icon);
								ImageView view2 = (ImageView)convertView.findViewById(R.id.listview_tide_swim_icon);
								
								txt_d.setVisibility(View.GONE);
								icon_d.setVisibility(View.GONE);
								
								txt_name.setText(mo.getName());
								txt_h.setText(mo.getHeight() + "m");
								txt_t.setText((mo.getTemp()) + "℃");
								txt_s.setText(mo.getSwimming());
								fragment_tide_table_content_list.addView(convertView);
							}
						}
					}
					else{
						if(model.getErrorcode().equals("230")){
							//潮汐波动信息未获取到
							Toast.makeText(getActivity(), "潮汐波动信息未获取到", Toast.LENGTH_SHORT).show();
						}
						else if(model.getErrorcode().equals("231")){
							//海滩潮汐信息未获取到
							Toast.makeText(getActivity(), "海滩潮汐信息未获取到", Toast.LENGTH_SHORT).show();
						}
						else if(model.getErrorcode().equals("232")){
							//潮汐波动信息与海滩潮汐信息均未获取到
							Toast.makeText(getActivity(), "潮汐波动信息与海滩潮汐信息均为获取到", Toast.LENGTH_SHORT).show();
						}
					}
				}
				// This line is also reached for null models and failed results, so the loader is
				// cleared in those cases too.
				activity_tide_loading.setVisibility(View.GONE);
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				if(getActivity() == null){
					return;
				}
				// Every failure shows the same generic toast; errorNo and strMsg are only passed
				// on to the base class.
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				activity_tide_loading.setVisibility(View.GONE);
				super.onFailure(t, errorNo, strMsg);
			}		
		});
		return view;
	}
	
	
	private SQDTideModel moni(){
		SQDTideModel model = new SQDTideModel();
		model.setdataNow("2015年 农历19号");
		model.setErrorcode("0");
		model.setResult("1");
		model.setTimeRange("09-22,09-23,09-24");
		
		ArrayList<SQDTideDataListItemModel> list = new ArrayList<SQDTideDataListItemModel>();
		SQDTideDataListItemModel item = new SQDTideDataListItemModel();
		item.setTime("2015-09-22 04:00");
		item.setType("0");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-22 12:00");
		item.setType("1");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-22 18:00");
		item.setType("0");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-22 23:00");
		item.setType("1");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-23 04:00");
		item.setType("2");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-23 05:00");
		item.setType("0");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-23 11:00");
		item.setType("1");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-23 17:00");
		item.setType("0");
		item.setVal("");
		list.add(item);
		
		item = new SQDTideDataListItemModel();
		item.setTime("2015-09-23 23:00");
		item.setType("1");
		item.setVal("");
		list.add(item);
		
		
		model.setDataList(list);
		return model;
	}
}
