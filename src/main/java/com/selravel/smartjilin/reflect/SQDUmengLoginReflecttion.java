/*
 * Loads a class by name and calls its public constructor taking the Umeng UMSocialService
 * controller, a Context, an ImageView, an int style and an SQDUserLoginParameters holder, in that
 * exact order. The instance is not kept, and every exception is caught and discarded without
 * logging.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;
import android.widget.ImageView;

import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.umeng.socialize.controller.UMSocialService;

import java.lang.reflect.Constructor;

public class SQDUmengLoginReflecttion
{
	public SQDUmengLoginReflecttion(String classPathString,UMSocialService mController,Context activitycontext,ImageView user_center_photo,int loginStyle,SQDUserLoginParameters sqdUserLoginParameters)
	{
		try
		{
			Class<?> c = Class.forName(classPathString);
			Constructor<?> constructor = c.getConstructor(new Class[] { UMSocialService.class,Context.class,ImageView.class, int.class,SQDUserLoginParameters.class});
			constructor.newInstance(mController, activitycontext, user_center_photo,loginStyle,sqdUserLoginParameters);
		} catch (Exception e)
		{
		}
	}
}
