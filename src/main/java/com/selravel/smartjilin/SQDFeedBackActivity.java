/*
 * Feedback form with a contact field, a content field and an attachable image. The submit button's
 * listener receives both text fields. Tapping the image hides the keyboard and opens a popup with
 * album, photograph and cancel buttons. The popup, image view and anchor layout are stored in
 * static SQDConstant fields, where the popup's listeners and the image click read them.
 * onActivityResult handles request code 0 (camera) and 1 (album), saving the picked picture
 * through SQDActivityJumpLogical.FeedBackSaveBitmap.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDPopupWindowInit;
import com.qdxwModel.afinal.annotation.view.ViewInject;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SQDFeedBackActivity extends SQDBaseActivity {

	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_feedback_layout_information)
	EditText activity_feedback_layout_information;
	@ViewInject(id = R.id.activity_feedback_layout_context)
	EditText activity_feedback_layout_context;
	@ViewInject(id = R.id.activity_feedback_layout_img_imageView)
	ImageView activity_feedback_layout_img_imageView;
	@ViewInject(id = R.id.activity_feedback_layout_submit_button)
	Button activity_feedback_layout_submit_button;

	// 弹出对话框
	PopupWindow activity_bid_popu;
	// 弹出对话框按钮
	Button popupwindow_photo_cancel;
	/**
	 * Popup buttons found in the inflated popup view, not injected from the activity layout.
	 */
	Button popupwindow_photo_photograph;
	Button popupwindow_photo_album;
	@ViewInject(id = R.id.listview_user_perfectdata_layout_popup_layout)
	LinearLayout listview_user_perfectdata_layout_popup_layout;
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_titlename.setText("意见反馈");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_feedback_layout_submit_button.setVisibility(View.VISIBLE);

		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDFeedBackActivity.this);
		// The submit listener gets the contact field first and the content field second.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_feedback_layout_submit_button,
				SQDFeedBackActivity.this,activity_feedback_layout_information,activity_feedback_layout_context);
		
		
		
		// Inflated with no parent; the popup wraps this view.
		View photoview = LayoutInflater.from(SQDFeedBackActivity.this).inflate(R.layout.popupwindow_photo_layout,null);
		// Drawable alpha runs 0 to 255, so 80 leaves the popup background about a third opaque.
		photoview.getBackground().setAlpha(80);
		// 取消
		popupwindow_photo_cancel = (Button) photoview.findViewById(R.id.popupwindow_photo_cancel);
		// 拍照
		popupwindow_photo_photograph = (Button) photoview.findViewById(R.id.popupwindow_photo_photograph);
		// 相册
		popupwindow_photo_album = (Button) photoview.findViewById(R.id.popupwindow_photo_album);
		//摄影监听事件
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", 
				popupwindow_photo_album,SQDFeedBackActivity.this);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", 
				popupwindow_photo_photograph,SQDFeedBackActivity.this);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				popupwindow_photo_cancel,SQDFeedBackActivity.this);
		// The constructed object is discarded and the popup comes from the static Init(), so this
		// constructor call must come before Init().
		new SQDPopupWindowInit(photoview);
		activity_bid_popu = SQDPopupWindowInit.Init();
		// These statics are overwritten each time the screen is created, so they always point at
		// the latest feedback screen.
		SQDConstant.BidImageView = activity_feedback_layout_img_imageView;
		SQDConstant.popuwindows = activity_bid_popu;
		SQDConstant.Listview_user_perfectdata_layout_popup_layout = listview_user_perfectdata_layout_popup_layout;
		activity_feedback_layout_img_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the keyboard before the popup shows so it does not cover the popup.
				imm.hideSoftInputFromWindow(activity_feedback_layout_context.getWindowToken(), 0); //强制隐藏键盘
				// Anchored to the popup layout, centered, with no offset.
				SQDConstant.popuwindows.showAtLocation(SQDConstant.Listview_user_perfectdata_layout_popup_layout,
				Gravity.CENTER, 0, 0);
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_feedback_layout;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: // 按下menu按钮
			return true;
		case KeyEvent.KEYCODE_BACK: // 按下返回按钮
			// The back key closes the form, including any text entered.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 回调成功
		if (resultCode == RESULT_OK) {
			// 根据RequestCode　判断回调
			switch (requestCode) {
			// 拍照回调
			case 0:
				// The camera case ignores data: it reads image.jpg from external storage and saves
				// to image1.jpg.
				SQDActivityJumpLogical.FeedBackSaveBitmap(
						Environment.getExternalStorageDirectory() + "/image.jpg",
						Environment.getExternalStorageDirectory() + "/image1.jpg");
				break;
			// 相册回调
			case 1:
				ContentResolver cr = getContentResolver();
				// The album case needs the content uri from the result.
				Uri originalUri = data.getData(); // 获得图片的uri

				try {
					try {
						// getBitmap throws FileNotFoundException or IOException for an unreadable
						// uri, which jumps to the catches and skips the rest; running out of
						// memory is swallowed, and the path lookup still runs.
						MediaStore.Images.Media.getBitmap(cr, originalUri);
					} catch (OutOfMemoryError e) {
						// 内存不足时忽略
					}
					String[] proj = { MediaStore.Images.Media.DATA };
					// 好像是android多媒体数据库的封装接口，具体的看Android文档
					Cursor cursor = managedQuery(originalUri, proj, null, null, null);
					// Each break here leaves the switch with nothing saved and FEEDIMG_URl
					// unchanged.
					if (cursor == null) {
						break;
					}
					// 按我个人理解 这个是获得用户选择的图片的索引值
					int column_index = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					if (column_index < 0 || !cursor.moveToFirst()) {
						break;
					}
					// 最后根据索引值获取图片路径
					String path = cursor.getString(column_index);
					if (path == null) {
						break;
					}
					// The path is stored before saving, so it is set even if the save throws.
					SQDConstant.FEEDIMG_URl = path;
					// Album images are saved to image2.jpg, apart from the camera output
					// image1.jpg.
					SQDActivityJumpLogical.FeedBackSaveBitmap(
							path,
							Environment.getExternalStorageDirectory()
									+ "/image2.jpg");
					// 清空缓存
					System.gc();
					// Recycles whatever bitmap is in the shared field once the save has run.
					if (SQDConstant.BidBitmap != null) {
						SQDConstant.BidBitmap.recycle();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	}
	
	
}
