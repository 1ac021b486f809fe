/*
 * Bundles references to the views of a user screen into one object. These are two container
 * layouts and a button-area layout, text views for account details and invitation codes, an avatar
 * image and a button. In the shown code an instance is passed as the last argument to
 * SQDUmengLoginReflecttion, whose reflectively created object receives this same holder and can
 * reach the views through the getters. The class itself only stores and returns references: no
 * getter creates a view, and each returns null until its setter has been called.
 */
package com.selravel.smartjilin.parameters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SQDUserLoginParameters
{
	 /**
	  * The two RelativeLayout slots share a type, so swapping the arguments of their setters
	  * compiles without complaint and silently stores each layout in the other's slot.
	  */
	 RelativeLayout activity_user_layout_user_logined;
	 LinearLayout activity_user_layout_user_unlogin;
	 RelativeLayout activity_user_layout_unlogin_button_layout;
	 TextView activity_user_layout_user_logined_account_number;
	 TextView activity_user_layout_user_logined_name;
	 TextView activity_user_layout_user_logined_Integral;
	 ImageView activity_user_layout_user_logined_headimg;
	 /**
	  * This and listview_user_item_my_invitation_code_TextView are both TextView slots named for
	  * invitation codes in different layouts; setting one does not update the other.
	  */
	 TextView popupwindow_recommend_friends_layout_Invitation_code;
	 TextView listview_user_item_my_invitation_TextView;
	 Button activity_user_layout_user_logined_sign;
	 TextView listview_user_item_my_invitation_code_TextView;
	 
	/**
	 * Accessors appear in a different order from the fields, but each pair still reads and writes
	 * only the field of the same name.
	 */
	public TextView getListview_user_item_my_invitation_code_TextView()
	{
		return listview_user_item_my_invitation_code_TextView;
	}
	/**
	 * Stores the view unchanged with no null check; a second call overwrites the first reference.
	 */
	public void setListview_user_item_my_invitation_code_TextView(
			TextView listview_user_item_my_invitation_code_TextView)
	{
		this.listview_user_item_my_invitation_code_TextView = listview_user_item_my_invitation_code_TextView;
	}
	public Button getActivity_user_layout_user_logined_sign()
	{
		return activity_user_layout_user_logined_sign;
	}
	public void setActivity_user_layout_user_logined_sign(
			Button activity_user_layout_user_logined_sign)
	{
		this.activity_user_layout_user_logined_sign = activity_user_layout_user_logined_sign;
	}
	public TextView getListview_user_item_my_invitation_TextView()
	{
		return listview_user_item_my_invitation_TextView;
	}
	public void setListview_user_item_my_invitation_TextView(
			TextView listview_user_item_my_invitation_TextView)
	{
		this.listview_user_item_my_invitation_TextView = listview_user_item_my_invitation_TextView;
	}
	public TextView getPopupwindow_recommend_friends_layout_Invitation_code()
	{
		return popupwindow_recommend_friends_layout_Invitation_code;
	}
	public void setPopupwindow_recommend_friends_layout_Invitation_code(
			TextView popupwindow_recommend_friends_layout_Invitation_code)
	{
		this.popupwindow_recommend_friends_layout_Invitation_code = popupwindow_recommend_friends_layout_Invitation_code;
	}
	public ImageView getActivity_user_layout_user_logined_headimg()
	{
		return activity_user_layout_user_logined_headimg;
	}
	public void setActivity_user_layout_user_logined_headimg(
			ImageView activity_user_layout_user_logined_headimg)
	{
		this.activity_user_layout_user_logined_headimg = activity_user_layout_user_logined_headimg;
	}
	public RelativeLayout getActivity_user_layout_user_logined()
	{
		return activity_user_layout_user_logined;
	}
	public void setActivity_user_layout_user_logined(
			RelativeLayout activity_user_layout_user_logined)
	{
		this.activity_user_layout_user_logined = activity_user_layout_user_logined;
	}
	public LinearLayout getActivity_user_layout_user_unlogin()
	{
		return activity_user_layout_user_unlogin;
	}
	public void setActivity_user_layout_user_unlogin(
			LinearLayout activity_user_layout_user_unlogin)
	{
		this.activity_user_layout_user_unlogin = activity_user_layout_user_unlogin;
	}
	public RelativeLayout getActivity_user_layout_unlogin_button_layout()
	{
		return activity_user_layout_unlogin_button_layout;
	}
	public void setActivity_user_layout_unlogin_button_layout(
			RelativeLayout activity_user_layout_unlogin_button_layout)
	{
		this.activity_user_layout_unlogin_button_layout = activity_user_layout_unlogin_button_layout;
	}
	public TextView getActivity_user_layout_user_logined_account_number()
	{
		return activity_user_layout_user_logined_account_number;
	}
	public void setActivity_user_layout_user_logined_account_number(
			TextView activity_user_layout_user_logined_account_number)
	{
		this.activity_user_layout_user_logined_account_number = activity_user_layout_user_logined_account_number;
	}
	public TextView getActivity_user_layout_user_logined_Integral()
	{
		return activity_user_layout_user_logined_Integral;
	}
	public void setActivity_user_layout_user_logined_Integral(
			TextView activity_user_layout_user_logined_Integral)
	{
		this.activity_user_layout_user_logined_Integral = activity_user_layout_user_logined_Integral;
	}
	public TextView getActivity_user_layout_user_logined_name()
	{
		return activity_user_layout_user_logined_name;
	}
	public void setActivity_user_layout_user_logined_name(
			TextView activity_user_layout_user_logined_name)
	{
		this.activity_user_layout_user_logined_name = activity_user_layout_user_logined_name;
	}
}
