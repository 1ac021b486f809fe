/*
 * Reads and writes strings and booleans in the "had_readed" preferences file, and stores
 * third-party login details there as one "/"-joined string per provider that the matching getter
 * splits back into a fixed-size array. Every write uses commit, so it is finished on disk when the
 * call returns.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * SharedPreferences工具类
 */
public class PrefUtils {

	// 定义SharedPreferences文件名
	public static final String PREF_NAME = "had_readed";
	// 定义动态设置后台的SharedPreferences文件名
	public static final String SERVICE_SP_NAME = "service_checked";

	/**
	 * Returns defaultValue when the key is absent.
	 */
	public static String getString(Context ctx, String key, String defaultValue) {
		SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
		return sp.getString(key, defaultValue);
	}

	public static void setString(Context ctx, String key, String value) {
		Log.i("wan", "写入的数据为:" + value);
		SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
		sp.edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context ctx, String key,
			boolean defaultValue) {
		SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
		return sp.getBoolean(key, defaultValue);
	}

	public static void setBoolean(Context ctx, String key, boolean value) {
		SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
		sp.edit().putBoolean(key, value).commit();
	}
	
	
	/**
	 * @param uid
	 * @param access_token
	 * @param description
	 * @param profile_image_url
	 * @param screen_name
	 * 
	 */
	public static void setAccountInfoForSina(Context context, String uid, String access_token, String description, String profile_image_url,
			String screen_name)
	{
		SharedPreferences sp = context.getSharedPreferences(PrefUtils.PREF_NAME, Context.MODE_MULTI_PROCESS);
		// An empty uid stores "" under "account_sina", which the getter reads back as five empty
		// fields.
		if (uid.equals(""))
		{
			sp.edit().putString("account_sina", "").commit();
		} else
		{
			// Fields are joined in order with a trailing "/", giving
			// "uid/token/description/image/name/".
			String saveForSina = uid + "/" + access_token + "/" + description + "/" + profile_image_url + "/"
					+ screen_name + "/";
			sp.edit().putString("account_sina", saveForSina).commit();
			
		}

	}
	

	/**
	 * 取出sp中存在的新浪登录:uid,access_token,description,profile_image_url,screen_name
	 * 
	 */
	public static String[] getAccountInfoForSina(Context context)
	{
		String[] result = new String[5];
		SharedPreferences sp = context.getSharedPreferences(PrefUtils.PREF_NAME ,Context.MODE_MULTI_PROCESS);
		String contentStr = sp.getString("account_sina", "");
		// No stored account yields five empty strings, never nulls.
		if (contentStr.equals(""))
		{
			String[] result2 = new String[]
			{ "", "", "", "", "" };
			return result2;
		} else
		{
			for (int i = 0; i < result.length; i++)
			{
				// A negative limit keeps trailing empty strings, so index 4 exists even when
				// screen_name is empty.
				result[i] = contentStr.split("/", -1)[i];
			}
			return result;
		}
	}
	
	
	/**
	 * @param openid
	 * @param access_token
	 * @param screen_name
	 * @param profile_image_url
	 * 
	 */
	public static void setAccountInfoForQQ(Context context, String openid, String access_token, String screen_name, String profile_image_url)
	{
		SharedPreferences sp = context.getSharedPreferences(PrefUtils.PREF_NAME, Context.MODE_MULTI_PROCESS);
		if (openid.equals(""))
		{
			sp.edit().putString("account_qq", "").commit();
		} else
		{
			// The empty third slot, from "//", keeps the same field positions as the Sina layout:
			// "openid/token//image/name/".
			String saveForSina = openid + "/" + access_token + "//" + profile_image_url + "/" + screen_name+"/";
			sp.edit().putString("account_qq", saveForSina).commit();
			
		}

	}
	

	/**
	 * 取出sp中存在的qqlogin:openid,access_token,(空),profile_image_url
	 * 
	 */
	public static String[] getAccountInfoForQQ(Context context)
	{
		// Only four fields are returned, so screen_name at index 4 is read back by neither getter.
		String[] result = new String[4];
		SharedPreferences sp = context.getSharedPreferences(PrefUtils.PREF_NAME, Context.MODE_MULTI_PROCESS);
		String contentStr = sp.getString("account_qq", "");
		if (contentStr.equals(""))
		{
			String[] result2 = new String[]
			{ "", "", "", "" };
			return result2;
		} else
		{
			for (int i = 0; i < result.length; i++)
			{
				// Example: "o/t//p/s/" splits with limit -1 into [o, t, "", p, s, ""], and the
				// first four are kept.
				result[i] = contentStr.split("/", -1)[i];
			}
			return result;
		}
	}

}
