/*
 * Calls a named public method taking one String on a fresh no-argument instance of a class loaded
 * by name. It returns that method's String result or, on any exception, the fixed fallback text.
 */
package com.selravel.smartjilin.reflect;

import java.lang.reflect.Method;

public class SQDHttpUtilsReflecttion
{
	public static String SQDHttpUtilsReflecttion(String classPathString,String methodName,String InterfaceUrlString){
		String results = "反射发送异常";
		try
		{
			Class<?> c = Class.forName(classPathString);
			Method method = c.getMethod(methodName, new Class[] {String.class});
			Object myobjc = c.newInstance();
			// A method whose result is not a String throws ClassCastException here and yields the
			// fallback; a null result is returned as null.
			results = (String) method.invoke(myobjc, InterfaceUrlString);
		} catch (Exception e)
		{
		}
		return results;
	}
}
