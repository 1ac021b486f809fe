/*
 * Shows the welcome image in an ImageView, refreshing it only when the URL differs from the one
 * saved in SharedPreferences under "logo_url". The background step loads the previously stored
 * drawable and, for a changed URL, downloads the image bytes. The UI step then either shows the
 * stored drawable or builds a new one from the bytes through SQDImageUtil, which also receives
 * localMemory, and records the new URL. The caller must call execute, since the constructor does
 * not.
 */
package com.selravel.smartjilin.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selravel.smartjilin.utils.SQDAsyncImageLoader;
import com.selravel.smartjilin.utils.SQDImageUtil;
import com.selravel.smartjilin.utils.SQDLocalMemory;
import com.selravel.smartjilin.utils.SQDTextUtil;
import com.example.moduletools.utils.MyLog;

public class SQDWelcomeImgAsyncTask extends AsyncTask<Void, Void, String> {
	 private Context mContext;
	 private String welcomeImgUrl;
	 private String logoUrl;
	 private ImageView mImageView;
	 /**
	  * Filled only in the background step when the URL changed; it stays null if the download
	  * throws.
	  */
	 private byte[] data;
	 private BitmapDrawable bitmapDrawable;
	 private SQDLocalMemory localMemory;
	 public SQDWelcomeImgAsyncTask(Context context,ImageView image,String welcomeImgUrl,SQDLocalMemory lMemory){
		 mContext = context;
		 this.welcomeImgUrl = welcomeImgUrl;
		 mImageView = image;
		 localMemory  = lMemory;
	 }

	/**
	 * Reads the saved URL and the stored drawable, and downloads a changed image, in the background; the result is only the URL
	 * passed in.
	 */
	@Override
	protected String doInBackground(Void... params) {
		//得到上次存入SharedPreferences的url
		logoUrl = SQDImageUtil.getWelcomeImgSharedPreferences(mContext, "logo_url");
		//从存储器中取出图片
		bitmapDrawable = localMemory.getDrawable(mContext, SQDTextUtil.formatName(logoUrl),"smartqd/logo");
		MyLog.i("启动图:", "welcomeImgUrl:"+welcomeImgUrl);
		if (welcomeImgUrl != null && !welcomeImgUrl.equals(logoUrl)) {
			try {
				data = SQDAsyncImageLoader.getImage(welcomeImgUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return welcomeImgUrl;
	}
	
	@Override
	protected void onPostExecute(String result) {
		DisplayWelcomeImage(result);
	}

	private void DisplayWelcomeImage(String result) {
		// With a null URL the stored drawable, possibly null, is shown as is; the first two
		// branches do the same thing.
		if (result == null && bitmapDrawable == null) {
			mImageView.setBackgroundDrawable(bitmapDrawable);
		}else if (result == null && bitmapDrawable != null) {
			//存储器中图片
			mImageView.setBackgroundDrawable(bitmapDrawable);
		}else {
		  // Example: with "a.jpg" saved and "a.jpg" passed, the stored image is shown; with
		  // "b.jpg" passed, the downloaded bytes are used and "b.jpg" becomes the new logo_url.
		  if (result.equals(logoUrl)) {
			//图片没有更新,        加载存储器中图片
			mImageView.setBackgroundDrawable(bitmapDrawable);
		  } else {
			//图片有更新
			//更新内存中图片
			bitmapDrawable = SQDImageUtil.welcomePictureZoom(data, bitmapDrawable, mContext,welcomeImgUrl,localMemory);
			//更新config(之前保存的url)
			SQDImageUtil.setWelcomeImgSharedPreferences("logo_url", result);
			//加载该图
			mImageView.setBackgroundDrawable(bitmapDrawable);
		  }
		}
	}
	private void setUserData() {
		//存在preferences里面的值
		SharedPreferences settings = ((Activity) mContext)
				.getSharedPreferences("user_login_first",
						Activity.MODE_MULTI_PROCESS);
		settings.edit().putString("login_id", "user_login_first").commit();
	}
	/**
	 * 获取用户个人数据
	 * 
	 */
	private String getUserData() {
		String user_id = ((Activity) mContext)
				.getSharedPreferences("user_login_first",
						Activity.MODE_MULTI_PROCESS).getString("login_id", "");
		return user_id;
	}
}
