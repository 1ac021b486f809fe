/*
 * Stores the user's channel list, the other-channel list and a change flag as JSON strings in
 * three SharedPreferences files, through one shared instance from getManage. Gson turns
 * ChannelRoot objects into JSON on save and back into ChannelData lists on read.
 * initDefaultChannel resets both stores to a single default channel. comparatorChannel splits a
 * freshly fetched channel list into channels the user already had, saved as user channels, and the
 * rest, saved as other channels. deleteAllChannel clears both list stores first, so each rebuild
 * starts from empty stores.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.util.Log;

import com.google.gson.Gson;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理
 */
public class ChannelManageWithSp
{
	/**
	 * userRoot, userChannels and otherChannels are assigned only by initDefaultChannel in this
	 * class.
	 */
	public ChannelRoot userRoot;
	public ChannelRoot otherRoot;
	public List<ChannelData> userChannels; // 用户频道列表
	public List<ChannelData> otherChannels;// 其他频道列表

	private SharedPreferences userChannelsSP; // 用户频道sp
	private SharedPreferences otherChannelsSP;// 其他频道sp
	private SharedPreferences channelChangeFlagSP;
	/**
	 * Each file holds one string: the user list under "user_channel", the other list under
	 * "other_channel", and the flag under "change_flag".
	 */
	private String userChannelsSPname = "def_user_channel";
	private String otherChannelsSPname = "def_other_channel";
	private String channelChangeFlagName = "channel_flag";
	private Gson gson;// JSON转换器

	private Context mContext;

	/**
	 * Set to true by getUserChannel once a stored user list has been read.
	 */
	private boolean userExist = false;

	private ChannelManageWithSp(Context context) throws SQLException
	{
		if (userChannelsSP == null)
		{
			userChannelsSP = context.getSharedPreferences(userChannelsSPname, Context.MODE_MULTI_PROCESS);
		}
		if (otherChannelsSP == null)
		{
			otherChannelsSP = context.getSharedPreferences(otherChannelsSPname, Context.MODE_MULTI_PROCESS);
		}
		if (channelChangeFlagSP == null)
		{
			channelChangeFlagSP = context.getSharedPreferences(channelChangeFlagName, Context.MODE_MULTI_PROCESS);
		}
		gson = new Gson();
	}

	/**
	 * Shared instance created on the first getManage call.
	 */
	public static ChannelManageWithSp channelManage;

	/**
	 * 单例的实例频道管理类
	 */
	public static ChannelManageWithSp getManage(Context context) throws SQLException
	{
		// Once created, later calls return the same instance and ignore the context argument.
		if (channelManage == null)
		{
			channelManage = new ChannelManageWithSp(context);
		}
		return channelManage;
	}

	// 清空用户频道和其他频道
	public void deleteAllChannel()
	{
		// commit writes synchronously, so the lists are empty before the next step runs; the
		// change-flag file is not touched.
		userChannelsSP.edit().clear().commit();
		otherChannelsSP.edit().clear().commit();

	}

	// 获取用户频道,然后转化成数据模型
	public List<ChannelData> getUserChannel()
	{
		// A missing key reads as "", so a first launch gets an empty list rather than null.
		String userChannelJson = userChannelsSP.getString("user_channel", "");
		List<ChannelData> defChannels = new ArrayList<ChannelData>();
		if (userChannelJson == null || userChannelJson.equals(""))
		{// 第一次进入app
		} else
		{

			userExist = true;
			ChannelRoot channels = gson.fromJson(userChannelJson, ChannelRoot.class);
			defChannels = channels.getData();
		}
		return defChannels;
	}

	// 获取其他频道,然后转化成数据模型

	public List<ChannelData> getOtherChannel()
	{
		String otherChannelJson = otherChannelsSP.getString("other_channel", "");
		List<ChannelData> defChannels = new ArrayList<ChannelData>();
		
		if (otherChannelJson == null || otherChannelJson.equals(""))
		{
			if (userExist)
			{
			}
		} else
		{

			ChannelRoot channels = gson.fromJson(otherChannelJson, ChannelRoot.class);
			defChannels = channels.getData();
		}
		return defChannels;
	}

	/**
	 * 保存以JSON格式保存用户频道
	 * 
	 * @param userChannelRoot
	 */
	public void saveUserChannel(ChannelRoot userChannelRoot)
	{
		// An empty list is not written, so whatever was stored before, or nothing after a clear,
		// stays in place.
		if (userChannelRoot.getData().size() > 0)
		{
			String userChanneljson = gson.toJson(userChannelRoot);
			Log.i("wan_json", "保存的user_json数据是" + userChanneljson);
			SharedPreferences.Editor editor = userChannelsSP.edit();
			editor.putString("user_channel", userChanneljson);
			editor.commit();
		}
	}
	
	public void saveChannelFlag(String flagStr)
	{
		SharedPreferences.Editor editor = channelChangeFlagSP.edit();
		editor.putString("change_flag", flagStr);
		editor.commit();
	}
	
	public String getChannelFlag()
	{
		// Returns "" when no flag has been saved.
		String change_flag = channelChangeFlagSP.getString("change_flag", "");
		return change_flag;
	}

	/**
	 * 保存以JSON格式保存用户频道
	 * 
	 * @param userChannels
	 */
	public void saveUserChannel(List<ChannelData> userChannels)
	{
		// As in the ChannelRoot overload, an empty list leaves the stored value unchanged.
		if (userChannels.size() > 0)
		{
			ChannelRoot userChannelRoot = new ChannelRoot();
			userChannelRoot.setResult("success");
			userChannelRoot.setData(userChannels);
			String userChanneljson = gson.toJson(userChannelRoot);
			Log.i("wan_json", "保存的user_json数据是" + userChanneljson);
			SharedPreferences.Editor editor = userChannelsSP.edit();
			editor.putString("user_channel", userChanneljson);
			editor.commit();
		}
	}

	/**
	 * 保存以JSON格式保存其他频道
	 * 
	 * @param otherChannelRoot
	 */
	public void saveOtherChannel(ChannelRoot otherChannelRoot)
	{
		// Only null data is skipped; an empty list is written, unlike saveUserChannel.
		if (otherChannelRoot.getData() != null)
		{
			String otherChanneljson = gson.toJson(otherChannelRoot);
			Log.i("wan_json", "保存的other_json数据是" + otherChanneljson);
			SharedPreferences.Editor editor = otherChannelsSP.edit();
			editor.putString("other_channel", otherChanneljson);
			editor.commit();
		}
	}
	
	
	public void saveOtherChannel(List<ChannelData> otherChannels)
	{
			// This overload writes even an empty or null list.
			ChannelRoot otherChannelRoot = new ChannelRoot();
			otherChannelRoot.setResult("success");
			otherChannelRoot.setData(otherChannels);
		
			String otherChanneljson = gson.toJson(otherChannelRoot);
			Log.i("wan_json", "保存的other_json数据是" + otherChanneljson);
			SharedPreferences.Editor editor = otherChannelsSP.edit();
			editor.putString("other_channel", otherChanneljson);
			editor.commit();
	}

	public void initDefaultChannel()
	{
		Log.d("wan_channel", "initDefaultChannel");

		// Clearing first means the other-channel store stays empty after the reset, so
		// getOtherChannel then returns an empty list.
		deleteAllChannel();
		// 创建userChannels,otherChannels
		userChannels = new ArrayList<ChannelData>();
		otherChannels = new ArrayList<ChannelData>();
		// 创建默认展示频道
		userChannels.add(new ChannelData("2", "头条", 1, 1, "", "1", "127"));
		userRoot = new ChannelRoot();
		userRoot.setData(userChannels);
		userRoot.setResult("success");

		// Publishes the default root globally so other code sees the same single-channel list.
		SQDConstant.AllNewsChannel = userRoot;

		// 默认展示频道写入user_json缓存起来
		saveUserChannel(userRoot);
	}

	/**
	 * 对比老的频道和新获取的频道
	 * 
	 * @param newRoot
	 * @param oldUserChannels
	 */
	public void compareChannels(ChannelRoot newRoot, List<ChannelData> oldUserChannels)
	{
		// With a null old list nothing is cleared or saved.
		if (oldUserChannels != null)
		{
			comparatorChannel(oldUserChannels, newRoot.getData());
		}
	}

	/**
	 * 比对新的channellist and 旧的 自定义 频道,寻找相同的部分替换掉原来的 不相同的新增其他频道
	 * 
	 * @param oldChannels
	 * @param allChannels
	 */
	public void comparatorChannel(List<ChannelData> oldChannels, List<ChannelData> allChannels)
	{
		// Both stores are emptied before the split is written.
		ChannelManageWithSp.getManage(mContext).deleteAllChannel();
		// Example: old [A, B] and all [B, C, A] give common [A, B] in old-list order and other
		// [C]; common holds the new objects, so updated fields replace the old ones.
		List<ChannelData> commonChannels = new ArrayList<ChannelData>();
		for (int i = 0; i < oldChannels.size(); i++)
		{
			ChannelData oldChannel = oldChannels.get(i);

			// Each old channel scans the whole new list; an id repeated in the old list adds the
			// matching new channel twice.
			for (int j = 0; j < allChannels.size(); j++)
			{
				ChannelData newChannel = allChannels.get(j);
				if (oldChannel.getId().equals(newChannel.getId()))
				{
					commonChannels.add(newChannel);
				}
			}
			// 若新老频道列表包含相同的id 则new_channel替换掉old_channel 放入另一个list中

		}
		// 将相同的部分放入list后 将新的频道中的这些部分删除掉
		allChannels.removeAll(commonChannels);
		// allChannels was changed in place by removeAll, so the caller's list, such as newRoot's
		// data, no longer holds the common channels.
		getManage(mContext).saveOtherChannel(allChannels);
		// If no ids matched, common is empty and saveUserChannel writes nothing, leaving the user
		// store cleared.
		getManage(mContext).saveUserChannel(commonChannels);
	}

}
