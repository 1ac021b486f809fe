/*
 * Keeps one shared DialogUtil through a synchronized lazy getter and builds a fresh AlertDialog
 * each time a progress message is shown, filling it with the commit_dialog layout and the given
 * text.
 */
package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * 自定义dialog框单例类
 * 
 */
public class DialogUtil
{
	Dialog defProgressDialog;

	private DialogUtil()
	{

	}

	private static DialogUtil instance = null;

	public static DialogUtil getInstance()
	{
		// Locking on the class keeps two threads from each creating an instance.
		synchronized (DialogUtil.class)
		{
			if (instance == null)
			{
				instance = new DialogUtil();
			}
		}
		return instance;
	}
	
	/**
	 * 系统默认加载进度
	 */
	public Dialog showDefProgressDialog(Activity mActivity ,String msg)
	{
		// Each call creates a new dialog and overwrites the field, so only the latest dialog is
		// referenced here.
		defProgressDialog = new AlertDialog.Builder(mActivity).create();
		defProgressDialog.setCanceledOnTouchOutside(false);
		defProgressDialog.show();
		// 注意此处要放在show之后 否则会报异常
		Window window = defProgressDialog.getWindow();
		mActivity.getLayoutInflater();
		View contentView = LayoutInflater.from(mActivity).inflate(R.layout.commit_dialog, null);
		window.setContentView(contentView);
		TextView tv_content = (TextView) contentView.findViewById(R.id.tv_commit_dialog_content);
		tv_content.setText(msg);
		
		// The dialog is returned so the caller can dismiss it.
		return defProgressDialog;
	}

}
