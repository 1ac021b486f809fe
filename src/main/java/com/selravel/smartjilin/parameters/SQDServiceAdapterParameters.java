/*
 * Groups the six views of one list row, three image views and three text views numbered One, Two
 * and Three, so they can be stored and fetched as one object. The class adds no logic: each setter
 * stores the reference unchanged and each getter returns null until its setter has run.
 */
package com.selravel.smartjilin.parameters;

import android.widget.ImageView;
import android.widget.TextView;

public class SQDServiceAdapterParameters
{
	/**
	 * Package access lets classes in the same package reach these fields directly, bypassing the
	 * getters and setters.
	 */
	ImageView listview_service_item_layout_One_ImageView;
	ImageView listview_service_item_layout_Two_ImageView;
	ImageView listview_service_item_layout_Three_ImageView;
	TextView listview_service_item_layout_One_TextView;
	TextView listview_service_item_layout_Two_TextView;
	TextView listview_service_item_layout_Three_TextView;
	
	public ImageView getListview_service_item_layout_One_ImageView()
	{
		return listview_service_item_layout_One_ImageView;
	}
	/**
	 * No validation is done; calling a setter again simply replaces the previously stored view for
	 * that slot.
	 */
	public void setListview_service_item_layout_One_ImageView(
			ImageView listview_service_item_layout_One_ImageView)
	{
		this.listview_service_item_layout_One_ImageView = listview_service_item_layout_One_ImageView;
	}
	public ImageView getListview_service_item_layout_Two_ImageView()
	{
		return listview_service_item_layout_Two_ImageView;
	}
	public void setListview_service_item_layout_Two_ImageView(
			ImageView listview_service_item_layout_Two_ImageView)
	{
		this.listview_service_item_layout_Two_ImageView = listview_service_item_layout_Two_ImageView;
	}
	public ImageView getListview_service_item_layout_Three_ImageView()
	{
		return listview_service_item_layout_Three_ImageView;
	}
	public void setListview_service_item_layout_Three_ImageView(
			ImageView listview_service_item_layout_Three_ImageView)
	{
		this.listview_service_item_layout_Three_ImageView = listview_service_item_layout_Three_ImageView;
	}
	public TextView getListview_service_item_layout_One_TextView()
	{
		return listview_service_item_layout_One_TextView;
	}
	public void setListview_service_item_layout_One_TextView(
			TextView listview_service_item_layout_One_TextView)
	{
		this.listview_service_item_layout_One_TextView = listview_service_item_layout_One_TextView;
	}
	public TextView getListview_service_item_layout_Two_TextView()
	{
		return listview_service_item_layout_Two_TextView;
	}
	public void setListview_service_item_layout_Two_TextView(
			TextView listview_service_item_layout_Two_TextView)
	{
		this.listview_service_item_layout_Two_TextView = listview_service_item_layout_Two_TextView;
	}
	public TextView getListview_service_item_layout_Three_TextView()
	{
		return listview_service_item_layout_Three_TextView;
	}
	public void setListview_service_item_layout_Three_TextView(
			TextView listview_service_item_layout_Three_TextView)
	{
		this.listview_service_item_layout_Three_TextView = listview_service_item_layout_Three_TextView;
	}
}
