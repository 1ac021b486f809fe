/*
 * Application subclass that, on startup, publishes itself as a static instance and loads the
 * server address and city from the config.txt and city.txt assets into static fields. It also
 * keeps a list of running activities so they can all be finished together, and a plain
 * running-activity counter that callers raise and lower. Assorted static flags hold display and
 * push settings for the rest of the app.
 */
package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CommonApplication extends Application
{
	

	public static ArrayList<EventHandler> mListeners = new ArrayList<EventHandler>();
	private static CommonApplication mApplication;
	public static ArrayList<HashMap<String, String>> news_info;
	public static ArrayList<HashMap<String, String>> discount_news_info;
	
	public boolean isAutoLoad = false;
	public static boolean isHidenImage = false;
	public static boolean isNightModel = false;
	public static boolean isShowIcon = true; // 控制插件图标
	public static boolean isPush = true; // 极光推送开关
	public static boolean isPush_s = true; // 极光推送声音开关
	public static boolean isPush_v = true; // 极光推送震动开关
	public static boolean isPush_a = true;
	
	private static String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

	/**
	 * Returns the instance stored by initData, so it is null until onCreate has run.
	 */
	public static synchronized CommonApplication getInstance() {
		return mApplication;
	}
	
	public static String URL;
	public static String CITY;
	public static int mNetWorkState;

	@Override
	public void onCreate() {
		super.onCreate();
		initData();
	}

	/**
	 * 用于存放Activity,以便退出应用时销毁全部旗下的Activity
	 */
	private List<Activity> activities = new LinkedList<Activity>();

	/**
	 * Not bounded or synchronized; unbalanced calls can leave it negative.
	 */
	private int NowActivitysCount = 0;

	/**
	 * 正在运行的activity的计数加一
	 */
	public void NowActivityCountPlus() {
		NowActivitysCount++;
	}

	/**
	 * 正在运行的activity的计数减一
	 */
	public void NowActivityCountMuil() {
		NowActivitysCount--;
	}

	public int getNowActivitysCount() {
		return NowActivitysCount;
	}

	public void setNowActivitysCount(int nowActivitysCount) {
		NowActivitysCount = nowActivitysCount;
	}

	/**
	 * 添加一个正在运行的Activity对象到管理数组
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		// Drops activities that are finishing or destroyed before adding, so the list does not
		// hold on to dead screens.
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			Activity a = it.next();
			if (a.isFinishing() || a.isDestroyed()) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	/**
	 * 退出应用程序 销毁所有该程序的管理Activity
	 */
	public void ExitApplication() {

		// Each finish is wrapped separately so one failure does not stop the rest; finished
		// activities stay in the list until the next addActivity prunes them.
		for (int i = 0; i < activities.size(); i++) {
			try {
				Activity activity = activities.get(i);

				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private String TAG = "Zhang";

	private void initData() {
		// Set before anything else so getInstance works for the rest of startup.
		mApplication = this;
		SharedPreferences sp = getSharedPreferences("user_url",
				Context.MODE_MULTI_PROCESS);
		// The stored url is only logged; URL comes from the asset file below.
		String user_url = sp.getString("url", "");
		Log.i(TAG, "读取的数据为:" + user_url);

		String urlString = getFromAssets("config.txt");
		String cityString = getFromAssets("city.txt");

		Log.i(TAG, "从配置文件中读取的数据为:" + urlString);
		Log.i(TAG, "从城市配置文件中读取的数据为:" + cityString);

		URL = urlString;
		CITY = cityString;
		
	}

	
	/**
	 * 
	 * 从assets 文件夹中获取文件并读取数据
	 * 
	 * @param String
	 *            fileName
	 * 
	 * @return String
	 */

	public String getFromAssets(String fileName) {
		// Stays "" if the asset cannot be opened; on a read error the text read so far is
		// returned.
		String Result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources()
					.getAssets().open(fileName));

			BufferedReader bufReader = new BufferedReader(inputReader);

			String line = "";

			// Lines are joined without separators, so a file holding "a" and "b" on two lines
			// yields "ab".
			while ((line = bufReader.readLine()) != null) {
				Result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Result;
	}

	// 定义网络返回回调接口

	public interface EventHandler {

		public void onNetChange();

		public void onCityComplite();

	}
	
	private static final String FORMAT = "^[a-z,A-Z].*$";
	public static final int SERVICE_ICON_NOTIFICATION_ID = 19810502;
	
	private static final int CITY_LIST_SCUESS = 0;

}
