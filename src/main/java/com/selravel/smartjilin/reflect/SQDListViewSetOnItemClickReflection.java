/*
 * Each constructor loads a class by name and invokes its public constructor taking a Context, one
 * kind of list view, an int code and, in one overload, an extra View. The resulting object is not
 * kept, so anything it should do must be arranged inside that constructor. Lookups match declared
 * parameter types exactly. Every exception is caught and discarded without logging, so a wrong
 * name or signature fails silently.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.swipelistview.SwipeListView;

import java.lang.reflect.Constructor;

public class SQDListViewSetOnItemClickReflection
{
	public SQDListViewSetOnItemClickReflection(String classPathString,Context mContext, ListView listView, int listMessageCode)
	{
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,ListView.class, int.class});
			constructor.newInstance(mContext, listView,listMessageCode);
		} catch (Exception e)
		{
		}
	}
	
	public SQDListViewSetOnItemClickReflection(String classPathString,Context mContext, WalkCloudsRefreshListView refreshListView, int listMessageCode)
	{
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,WalkCloudsRefreshListView.class, int.class});
			constructor.newInstance(mContext, refreshListView,listMessageCode);
		} catch (Exception e)
		{
		}
	}
	
	public SQDListViewSetOnItemClickReflection(String classPathString,Context mContext, WalkCloudsRefreshListView refreshListView, int listMessageCode,View listview_item_view_TextView)
	{
		try
		{
			Class<?> c = Class.forName(classPathString);
			// The extra parameter is looked up as View, so the target must declare View there,
			// whatever View subtype the caller passes.
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,WalkCloudsRefreshListView.class, int.class,View.class});
			constructor.newInstance(mContext, refreshListView,listMessageCode,listview_item_view_TextView);
		} catch (Exception e)
		{
		}
	}
	
	public SQDListViewSetOnItemClickReflection(String classPathString,Context mContext, SwipeListView refreshListView, int listMessageCode)
	{
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,SwipeListView.class, int.class});
			constructor.newInstance(mContext, refreshListView,listMessageCode);
		} catch (Exception e)
		{
		}
	}
}
