/*
 * Parses JSON into the given class after rewriting empty arrays and empty strings to null, so
 * {"a":[],"b":""} is parsed as {"a":null,"b":null}; any parse failure yields null instead of an
 * exception.
 */
package com.selravel.smartjilin.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class GsonEx {
	public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
		// 传入空[]代表空的json数据 
		String fromatJson = json.replace(":[]", ":null");
		// 对于Object类型是空字符串的进行变null处理
		fromatJson = fromatJson.replace(":\"\"", ":null");
		Gson gson = new Gson();
		Object object = null;
		try
		{
			// Any exception from Gson is logged and turned into a null result.
			object = gson.fromJson(fromatJson, (Type) classOfT);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		// 基本类型先装箱再转换
		return Primitives.wrap(classOfT).cast(object);
	}
}
