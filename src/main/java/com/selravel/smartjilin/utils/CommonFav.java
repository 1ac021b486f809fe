/*
 * Records favourites locally as one string set per type in the "spfav" preferences file, adding or
 * removing an id and answering whether an id is in its type's set. checkImageViewFav hands the
 * view, id and type to SQDHttpUtils.asynGet.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

/**
 * 专门视图View 赋值的工具类 如一些 控件 : 摄客电视台 收藏的时候 判断传入的view是否需要赋值
 * 
 */
public class CommonFav
{

	private Context mContext;
	FinalHttpEx finalHttp = new FinalHttpEx();

	public CommonFav(Context context)
	{
		this.mContext = context;
	}

	/**
	 * 收藏处理：结果发送都不处理
	 * 
	 * @param id
	 *            对象的id
	 * @param type
	 *            类型
	 * @param isSave
	 *            true收藏 false取消收藏
	 */
	public void saveFav(String id, String type, boolean isSave)
	{
		SharedPreferences sp = mContext.getSharedPreferences("spfav", Context.MODE_PRIVATE);
		// The set returned by getStringSet must not be modified, so changes go to a fresh copy
		// that is then stored.
		Set<String> stored = sp.getStringSet(type, null);
		Set<String> set = new HashSet<String>();
		if (stored != null)
		{
			set.addAll(stored);
		}
		if (isSave)
		{
			// Adding an id already present or removing one that is absent leaves the set
			// unchanged.
			set.add(id);
			Log.e("CommonFav-->saveFav", "收藏" + id + ",type=" + type);
		} else
		{
			set.remove(id);
			Log.e("CommonFav-->saveFav", "取消收藏" + id + ",type=" + type);
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putStringSet(type, set);
		// commit writes synchronously, so the isFav check in the log below sees the new state.
		editor.commit();
		Log.e("CommonFav-->saveFav", "id=" + id + ",type=" + type + ",isFav=" + isFav(id, type));
	}

	/**
	 * 判断是否收藏
	 * 
	 * @param id
	 *            对象的id
	 * @param type
	 *            类型
	 * @return 收藏返回true 未收藏返回false
	 */
	public boolean isFav(String id, String type)
	{
		SharedPreferences sp = mContext.getSharedPreferences("spfav", Context.MODE_PRIVATE);
		Set<String> set = sp.getStringSet(type, null);
		Log.e("本地set", (set == null) + "--");
		boolean flag = false;
		// A type never saved has no set and counts as not favourited.
		if (set == null)
		{
			flag = false;
		} else
		{
			if (set.contains(id))
			{
				flag = true;
			}
		}
		Log.e("isFav", "id=" + id + ",type=" + type + ",flag=" + flag);
		return flag;
	}

	/**
	 * 用户做收藏更改时调用
	 * 
	 * @param image
	 * @param newId
	 * @param typeId
	 */
	public void checkImageViewFav(ImageView image, String newId, String typeId)
	{
		SQDHttpUtils.asynGet(image, mContext, newId, typeId);
	}
}
