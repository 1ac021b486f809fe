/*
 * Each constructor loads a class by its fully qualified name and uses reflection to act on it. It
 * either builds an instance through a public constructor matched to the given arguments, calls a
 * public method on a fresh instance, or looks up and writes a declared field. The created objects
 * are not stored anywhere in SQDAsyncTaskReflection, so any lasting effect must come from the
 * target constructor or method itself. Any Exception is caught and only printed as a stack trace.
 * This includes an unknown class, no matching signature, access or instantiation errors, or an
 * exception thrown inside the target.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.views.WalkCloudsHorizontalListView;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.swipelistview.SwipeListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SQDAsyncTaskReflection
{
	public SQDAsyncTaskReflection(String classPathString){
		try
		{
			// Class.forName with one argument also runs the class's static initializers the first
			// time the class is loaded.
			Class<?> c = Class.forName(classPathString);
			// Class.newInstance needs an accessible no-argument constructor; without one it throws
			// and the catch below only prints the trace.
			c.newInstance();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(String classPathString, int age, String name){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// getConstructor finds only public constructors whose parameter types match exactly
			// and in order, here int then String; a constructor declared with Integer would not
			// match.
			Constructor<?> constructor = c.getConstructor(new Class[] { int.class, String.class });
			constructor.newInstance(age, name);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(String classPathString,String fieldName,int age, String name){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { int.class, String.class });
			// getDeclaredField searches only fields declared on this class itself, of any access
			// level, not inherited ones. Because the lookup runs before newInstance, a missing
			// name throws NoSuchFieldException before any instance is created.
			Field field = c.getDeclaredField(fieldName);
			Object object = constructor.newInstance(age, name);
			
			// setAccessible lets the get and set below reach the field even when it is private.
			field.setAccessible(true);
			field.get(object);
			// Writes the fixed value 9527, boxed as an Integer; reflection unwraps it for an int
			// field and widens it for a long one, while a non-numeric field type throws
			// IllegalArgumentException. The values read before and after are not stored.
			field.set(object, 9527);
			field.get(object);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(String classPathString,String methodName, int age,String name,int salary){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// The lookup order is String, int, int, unlike this constructor's age-before-name
			// order. The invoke below passes name, age, salary to match it, so reordering either
			// side breaks the lookup or the call.
			Method method = c.getMethod(methodName, new Class[] { String.class,int.class, int.class });
			// getMethod also finds inherited public methods, but the target object still comes
			// from the no-argument constructor.
			Object myobjc = c.newInstance();
			method.invoke(myobjc, name, age, salary);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(String classPathString,String fieldName){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// Only the lookup runs and the Field is discarded, so the sole visible effect is a
			// printed NoSuchFieldException when the class lacks that field.
			c.getDeclaredField(fieldName);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,String classPathString,String InterfaceUrlString,LinearLayout llpage){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class, String.class,LinearLayout.class });
			constructor.newInstance(mContext, InterfaceUrlString,llpage);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,ListView listView,String classPathString,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// The lookup names ListView.class exactly, so the target must declare ListView in that
			// slot even when a subclass instance is passed. Java picks among these overloads by
			// the declared type of the second argument at the call site.
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,ListView.class, String.class,RelativeLayout.class,Button.class});
			constructor.newInstance(mContext, listView,InterfaceUrlString,layout_default_process,layout_failure_Button);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,WalkCloudsHorizontalListView horizon_listview,String classPathString,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// This overload also looks up ListView.class, so the horizontal list view is passed
			// into a constructor declared with a ListView parameter.
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,ListView.class, String.class,RelativeLayout.class,Button.class});
			constructor.newInstance(mContext, horizon_listview,InterfaceUrlString,layout_default_process,layout_failure_Button);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,SwipeListView refreshListView,String classPathString,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,SwipeListView.class, String.class,RelativeLayout.class,Button.class});
			constructor.newInstance(mContext, refreshListView,InterfaceUrlString,layout_default_process,layout_failure_Button);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,SwipeListView refreshListView,String classPathString,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button,int id){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// Same as the previous overload plus a trailing int id, which requires a target
			// constructor with the sixth int parameter.
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,SwipeListView.class, String.class,RelativeLayout.class,Button.class,int.class});
			constructor.newInstance(mContext, refreshListView,InterfaceUrlString,layout_default_process,layout_failure_Button,id);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,WalkCloudsRefreshListView refreshListView,String classPathString,String InterfaceUrlString,RelativeLayout layout_default_process,Button layout_failure_Button){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,WalkCloudsRefreshListView.class, String.class,RelativeLayout.class,Button.class});
			constructor.newInstance(mContext, refreshListView,InterfaceUrlString,layout_default_process,layout_failure_Button);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SQDAsyncTaskReflection(Context mContext,WalkCloudsRefreshListView refreshListView,String classPathString,String InterfaceUrlString){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// This variant omits the loading layout and failure button, so the target needs the
			// shorter three-parameter constructor.
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,WalkCloudsRefreshListView.class, String.class});
			constructor.newInstance(mContext, refreshListView,InterfaceUrlString);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
