/*
 * Loads the class named by classPathString, creates it through its public constructor taking only
 * a Context, and discards the result; every exception is silently ignored.
 */
package com.selravel.smartjilin.reflect;

import android.content.Context;

import java.lang.reflect.Constructor;

public class SQDUmengShareReflection {
    public SQDUmengShareReflection(String classPathString,Context mContext){
        try {
        	Class<?> clazz=Class.forName(classPathString);
    		@SuppressWarnings("unchecked")
    		Constructor<?> constructor=clazz.getConstructor(Context.class);  
    		constructor.newInstance(mContext);        			
		} catch (Exception e) {
		}
	}
}
