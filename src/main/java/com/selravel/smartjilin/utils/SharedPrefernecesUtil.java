/*
 * Static helpers over Android SharedPreferences: most values live in one file under string keys,
 * and camera entries live in a second file. The higher-level methods build on save and get. Search
 * history and message counts are stored as Gson JSON strings that are read, changed and written
 * back whole. The two message-center timestamps are plain strings holding seconds. Each call
 * fetches the preferences again and writes with commit, so the write has finished before the
 * method returns.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selravel.smartjilin.models.SQDMsgCountData;
import com.selravel.smartjilin.models.SearchHisKeywordModel;

import java.util.ArrayList;
import java.util.Date;

public class SharedPrefernecesUtil
{

	/**
	 * Name of the file behind save, get, saveBool and getBool, and so behind every helper built on
	 * them.
	 */
	public static String FILENAME="CACHE_DATA";

	public static String MSG_COUNT_DATA="msgcountdata";

	//消息中心--系统消息 --时间
	public static String MSGCENTER_SYSMSG_TIME="MSGCENTER_SYSMSG_TIME";
	//消息中心--用户帖子 --时间
	public static String MSGCENTER_USERMSG_TIME="MSGCENTER_USERMSG_TIME";

	public static  String IS_SHOW_WEBVIEW_SIGN_ACTIVTE="IS_SHOW_WEBVIEW_SIGN_ACTIVTE";

	//发帖的搜索key
	public static  String POST_BAR_SEARCH_KEY_HIS="POST_BAR_SEARCH_KEY_HIS";


	/**
	 * Returns true whatever commit reports, whereas setCameraFile returns the commit result
	 * itself.
	 */
	public static boolean  save(Context context,String key,String value)
	{
		SharedPreferences sp = context.getSharedPreferences(FILENAME, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
		return true;
	}

	public static String  get(Context context,String key,String defValue)
	{
		SharedPreferences sp = context.getSharedPreferences(FILENAME, Context.MODE_MULTI_PROCESS);
		String res=sp.getString(key, defValue);
		return res;
	}
	public static boolean setCameraFile(Context context, String key, String value)
	{
		// Uses a separate file, so keys here never clash with keys stored under FILENAME.
		SharedPreferences sp = context.getSharedPreferences("CameraFile", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}
	public static String getCameraFile(Context context, String key, String defValue)
	{
		SharedPreferences sp = context.getSharedPreferences("CameraFile", Context.MODE_MULTI_PROCESS);
		String res=sp.getString(key, defValue);
		return res;
	}

	public static boolean  saveBool(Context context,String key,boolean value)
	{
		SharedPreferences sp = context.getSharedPreferences(FILENAME, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
		return true;
	}

	public static boolean getBool(Context context,String key,boolean defValue)
	{
		SharedPreferences sp = context.getSharedPreferences(FILENAME, Context.MODE_MULTI_PROCESS);
		boolean res=sp.getBoolean(key, defValue);
		return res;
	}


	public static boolean saveBool_isShowSignActive(Context context, boolean val){
		saveBool(context, IS_SHOW_WEBVIEW_SIGN_ACTIVTE, val);

		return true;
	}
	public static boolean getBool_isShowSignActive(Context context, boolean val){
		return getBool(context, IS_SHOW_WEBVIEW_SIGN_ACTIVTE, val);
	}

	/**
	 * 新增帖子搜索的历史记录
	 * @param context
	 * @param key
	 */
	public static void addPostBarSearchKeyword(Context context, String key){
		// Reads, updates and rewrites the whole JSON list, which holds at most five keywords,
		// newest first; a repeated keyword is added again rather than moved to the front.
		SearchHisKeywordModel data;
		String s = get(context, POST_BAR_SEARCH_KEY_HIS, "");
		Gson gson = new Gson();
		if(s!= null && !"".equals(s)){
			data = gson.fromJson(s, SearchHisKeywordModel.class);
		}else{
			data = new SearchHisKeywordModel();
			data.setData(new ArrayList<String>());
		}
		// Drops the oldest entry to make room, so [a,b,c,d,e] plus f becomes [f,a,b,c,d].
		if(data.getData().size() >= 5){
			data.getData().remove(4);
		}
		data.getData().add(0, key);
		save(context, POST_BAR_SEARCH_KEY_HIS, gson.toJson(data));
	}
	public static SearchHisKeywordModel getPostBarSearchKeyword(Context context){
		SearchHisKeywordModel data;
		// With nothing stored it builds an empty list instead of parsing, so callers get an object
		// even before the first search.
		String s = get(context, POST_BAR_SEARCH_KEY_HIS, "");
		Gson gson = new Gson();
		if(s!= null && !"".equals(s)){
			data = gson.fromJson(s, SearchHisKeywordModel.class);
		}else{
			data = new SearchHisKeywordModel();
			data.setData(new ArrayList<String>());
		}

		return data;
	}

	/**====================自定义缓存数据===========================**/
	//保存对象
	public static boolean saveMsgCountData(Context context, SQDMsgCountData value){
		Gson gson = new Gson();
		// Stores the whole object as one JSON string under MSG_COUNT_DATA, replacing whatever was
		// there.
		return save(context, MSG_COUNT_DATA, gson.toJson(value));
	}
	//将消息中心的评论已阅读
	public static void setMsgCountData_CommentIsRead(Context context){
		// getMsgCountData gives null until a count object has been saved, so marking as read
		// before then changes nothing.
		SQDMsgCountData data = getMsgCountData(context);
		if(data != null){
			data.setBulletincountIsRead("true");
			saveMsgCountData(context, data);
		}
	}

	//将消息中心的已读
	public static void  setMsgCountData_MsgIsRead(Context context){
		SQDMsgCountData data = getMsgCountData(context);
		if(data != null){
			data.setMsgcentercountIsRead("true");
			saveMsgCountData(context, data);
		}
	}

	/** 更新最近一次读取信息的时间 */
	public static void setMsgCountData_AboutmeReadTime(Context context, String time){
		SQDMsgCountData data = getMsgCountData(context);
		// Unlike setMsgCountData_MsgReadTime, this method ignores a null time instead of storing
		// it.
		if(data != null && time != null){
			data.setRecenttime_aboutme(time);
			saveMsgCountData(context,data);
		}
	}
	public static void setMsgCountData_MsgReadTime(Context context, String time){
		SQDMsgCountData data = getMsgCountData(context);
		if(data != null ){
			data.setRecenttime(time);
			saveMsgCountData(context,data);
		}
	}
	//拿到对象
	public static SQDMsgCountData getMsgCountData(Context context){
		SQDMsgCountData data = null;
		Gson gson = new Gson();
		String json = get(context, MSG_COUNT_DATA, "");
		try {
			// Gson parses an empty string to null, and malformed JSON is caught and logged here,
			// so both cases return null.
			data = gson.fromJson(json, SQDMsgCountData.class);
		}catch (Exception e){

			e.printStackTrace();
		}
		return data;
	}


	/**====================消息中心时间=================================**/
	//get
	public static String getRecentTime_MsgCenter_systemMsg(Context context){
		// "0" is the default for a missing key, so the first read stores the current time in whole
		// seconds; for example 5,999 ms becomes "5".
		String time =get(context, MSGCENTER_SYSMSG_TIME, "0");
		if("0".equals(time)){
			setRecentTime_MsgCenter_systemMsg(context, (new Date().getTime()/1000)+"");
		}
		// Returns the value read before that save, so the first call yields "0" and later calls
		// yield the stored seconds.
		return time;
	}
	//set
	public static boolean setRecentTime_MsgCenter_systemMsg(Context context, String time){
		return save(context, MSGCENTER_SYSMSG_TIME, time);
	}

	public static String getRecentTime_MsgCenter_userMsg(Context context){
		String time =get(context, MSGCENTER_USERMSG_TIME, "0");
		if("0".equals(time)){
			setRecentTime_MsgCenter_userMsg(context, (new Date().getTime()/1000)+"");
		}
		return time;
	}
	//set
	public static boolean setRecentTime_MsgCenter_userMsg(Context context, String time){
		return save(context, MSGCENTER_USERMSG_TIME, time);
	}

}
