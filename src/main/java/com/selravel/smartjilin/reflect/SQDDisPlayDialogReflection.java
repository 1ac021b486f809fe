/*
 * Each constructor loads a class by name and calls the public constructor whose parameter list
 * exactly matches the supplied arguments, from a single Context up to an image URL, index and list
 * of SQDMyCollectionThreeModel. The new instance is not kept, so only the target constructor's own
 * work has any effect. Every exception, whether an unknown class, a missing constructor or one
 * thrown by the target, is caught and dropped without logging. A wrong class name or signature
 * therefore leaves no trace.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.models.SQDMyCollectionThreeModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class SQDDisPlayDialogReflection
{
	public SQDDisPlayDialogReflection(String classPathString,Context context){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class });
			constructor.newInstance(context);
		} catch (Exception e)
		{
		}
	}
	
	public SQDDisPlayDialogReflection(String classPathString,Context context,String html){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,String.class });
			constructor.newInstance(context, html);
		} catch (Exception e)
		{
		}
	}
	
	/**
	 * This overload and the next take the same types in opposite order. Each looks up its own
	 * order, (Context, TextView) here and (TextView, Context) below, so the caller's argument
	 * order decides which target signature must exist.
	 */
	public SQDDisPlayDialogReflection(String classPathString,Context context,TextView date_tv){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { Context.class,TextView.class });
			constructor.newInstance(context, date_tv);
		} catch (Exception e)
		{
		}
	}
	
	public SQDDisPlayDialogReflection(String classPathString,TextView date_tv,Context context){
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { TextView.class,Context.class });
			constructor.newInstance(date_tv,context);
		} catch (Exception e)
		{
		}
	}
	
	public SQDDisPlayDialogReflection(String classPathString,Context context,ImageView user_center_photo,RelativeLayout activity_user_layout_user_logined,LinearLayout activity_user_layout_user_unlogin,RelativeLayout activity_user_layout_unlogin_button_layout){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// The target must declare exactly Context, ImageView, RelativeLayout, LinearLayout,
			// RelativeLayout, and the layouts are forwarded in the order received.
			Constructor<?> constructor = c.getConstructor(new Class[] {Context.class,ImageView.class,RelativeLayout.class,LinearLayout.class,RelativeLayout.class});
			constructor.newInstance(context, user_center_photo,activity_user_layout_user_logined,activity_user_layout_user_unlogin,activity_user_layout_unlogin_button_layout);
		} catch (Exception e)
		{
		}
	}
	
	public SQDDisPlayDialogReflection(String classPathString,Context context,String image_url,int index,ArrayList<SQDMyCollectionThreeModel> myCollectionThreeModelList){
		try
		{
			Class<?> c = Class.forName(classPathString);
			// The raw ArrayList.class is used because generic type arguments are erased at run
			// time; a target constructor declared with any ArrayList element type still matches.
			Constructor<?> constructor = c.getConstructor(new Class[] {Context.class, String.class,int.class,ArrayList.class});
			constructor.newInstance(context, image_url,index,myCollectionThreeModelList);
		} catch (Exception e)
		{
		}
	}
}
