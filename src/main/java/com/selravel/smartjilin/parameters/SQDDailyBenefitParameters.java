/*
 * Holds references to the widgets of one detail screen (an image, six text views, a web view and a
 * button) so they can be handed around as a single object instead of nine separate arguments. The
 * class only stores and returns what it is given: nothing is created, inflated or checked here.
 * Each getter therefore returns null until its matching setter has been called. The setter and
 * getter for a field read and write only that field, so the pairs can be filled in any order.
 */
package com.selravel.smartjilin.parameters;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SQDDailyBenefitParameters
{
	/**
	 * The fields have package access, so other classes in the parameters package can read or
	 * overwrite them directly without going through the accessors.
	 */
	ImageView activity_dailybenefit_details_layout_img;
	TextView activity_dailybenefit_details_layout_title;
	TextView activity_dailybenefit_details_layout_desc_title;
	/**
	 * The member-price and original-price views are separate slots, so code that formats one price
	 * leaves the other view untouched.
	 */
	TextView activity_dailybenefit_details_layout_member_price;
	TextView activity_dailybenefit_details_layout_the_original_price;
	TextView activity_dailybenefit_details_layout_Source;
	TextView activity_dailybenefit_details_layout_price_time;
	/**
	 * Only the reference is kept; this class never loads content into the web view, pauses it or
	 * destroys it.
	 */
	WebView activity_dailybenefit_details_layout_webview;
	Button activity_dailybenefit_details_layout_check_original_button;
	
	public ImageView getActivity_dailybenefit_details_layout_img()
	{
		return activity_dailybenefit_details_layout_img;
	}
	/**
	 * Stores the reference as given, with no null check; passing null empties the slot, and a
	 * later call replaces the earlier view.
	 */
	public void setActivity_dailybenefit_details_layout_img(
			ImageView activity_dailybenefit_details_layout_img)
	{
		this.activity_dailybenefit_details_layout_img = activity_dailybenefit_details_layout_img;
	}
	public TextView getActivity_dailybenefit_details_layout_title()
	{
		return activity_dailybenefit_details_layout_title;
	}
	public void setActivity_dailybenefit_details_layout_title(
			TextView activity_dailybenefit_details_layout_title)
	{
		this.activity_dailybenefit_details_layout_title = activity_dailybenefit_details_layout_title;
	}
	public TextView getActivity_dailybenefit_details_layout_desc_title()
	{
		return activity_dailybenefit_details_layout_desc_title;
	}
	public void setActivity_dailybenefit_details_layout_desc_title(
			TextView activity_dailybenefit_details_layout_desc_title)
	{
		this.activity_dailybenefit_details_layout_desc_title = activity_dailybenefit_details_layout_desc_title;
	}
	public TextView getActivity_dailybenefit_details_layout_member_price()
	{
		return activity_dailybenefit_details_layout_member_price;
	}
	public void setActivity_dailybenefit_details_layout_member_price(
			TextView activity_dailybenefit_details_layout_member_price)
	{
		this.activity_dailybenefit_details_layout_member_price = activity_dailybenefit_details_layout_member_price;
	}
	public TextView getActivity_dailybenefit_details_layout_the_original_price()
	{
		return activity_dailybenefit_details_layout_the_original_price;
	}
	public void setActivity_dailybenefit_details_layout_the_original_price(
			TextView activity_dailybenefit_details_layout_the_original_price)
	{
		this.activity_dailybenefit_details_layout_the_original_price = activity_dailybenefit_details_layout_the_original_price;
	}
	/**
	 * The accessor keeps the capital S of the field name, so callers must use this exact spelling.
	 */
	public TextView getActivity_dailybenefit_details_layout_Source()
	{
		return activity_dailybenefit_details_layout_Source;
	}
	public void setActivity_dailybenefit_details_layout_Source(
			TextView activity_dailybenefit_details_layout_Source)
	{
		this.activity_dailybenefit_details_layout_Source = activity_dailybenefit_details_layout_Source;
	}
	public TextView getActivity_dailybenefit_details_layout_price_time()
	{
		return activity_dailybenefit_details_layout_price_time;
	}
	public void setActivity_dailybenefit_details_layout_price_time(
			TextView activity_dailybenefit_details_layout_price_time)
	{
		this.activity_dailybenefit_details_layout_price_time = activity_dailybenefit_details_layout_price_time;
	}
	public WebView getActivity_dailybenefit_details_layout_webview()
	{
		return activity_dailybenefit_details_layout_webview;
	}
	public void setActivity_dailybenefit_details_layout_webview(
			WebView activity_dailybenefit_details_layout_webview)
	{
		this.activity_dailybenefit_details_layout_webview = activity_dailybenefit_details_layout_webview;
	}
	public Button getActivity_dailybenefit_details_layout_check_original_button()
	{
		return activity_dailybenefit_details_layout_check_original_button;
	}
	public void setActivity_dailybenefit_details_layout_check_original_button(
			Button activity_dailybenefit_details_layout_check_original_button)
	{
		this.activity_dailybenefit_details_layout_check_original_button = activity_dailybenefit_details_layout_check_original_button;
	}
}
