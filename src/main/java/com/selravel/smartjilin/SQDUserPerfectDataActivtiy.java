/*
 * Shows and edits the logged-in user's profile. onCreate fills the avatar, nickname, account ID,
 * points, address, birthday, company, real name, gender and bound phone from the application's
 * login model, then wires click handlers through reflection helpers and a photo popup. Tapping the
 * avatar shows the popup. The result of a photo request comes back through onActivityResult and
 * goes to the system crop activity through startTeamOnePhotoZoom. The cropped file is then shown,
 * and its path is stored in shared SQDConstant fields. The avatar view, popup and anchor layout
 * are also kept in SQDConstant so these callbacks can reach them, and onResume refreshes the bound
 * phone.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.SQDUserPerfectDataAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDDisPlayDialogReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDImageUtil;
import com.selravel.smartjilin.views.SQDPopupWindowInit;
import com.qdxwModel.afinal.annotation.view.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 完善资料界面
 * 
 */
public class SQDUserPerfectDataActivtiy extends SQDBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;/* 退出 */
	@ViewInject(id = R.id.activity_title_layout_more_share)
	ImageView activity_title_layout_more_share;/* 分享 */
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_user_layout_user_logined)
	RelativeLayout activity_user_layout_user_logined;/* 用户登录信息 */

	@ViewInject(id = R.id.activity_user_perfectdata_layout_logined_headimg)
	ImageView activity_user_perfectdata_layout_logined_headimg;
	/* 用户头像 */

	@ViewInject(id = R.id.activity_user_perfectdata_layout_logined_account_number)
	TextView activity_user_perfectdata_layout_logined_account_number;
	/* 账号id */

	@ViewInject(id = R.id.activity_user_perfectdata_layout_user_logined_Integral)
	TextView activity_user_perfectdata_layout_user_logined_Integral;/* 用户积分 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_Nickname_EditText)
	EditText listview_user_perfectdata_layout_Nickname_EditText;/* 昵称 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_Birthday_TextView)
	TextView listview_user_perfectdata_layout_Birthday_TextView;/* 出生日期 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_Gender_TextView)
	TextView listview_user_perfectdata_layout_Gender_TextView;/* 性别 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_location_TextView)
	EditText listview_user_perfectdata_layout_location_TextView;/* 所在地 */
	@ViewInject(id = R.id.et_danwei)
	EditText et_danwei;/* 填写单位 */
	@ViewInject(id = R.id.et_zsname)
	EditText et_zsname;// 真实名称

	@ViewInject(id = R.id.listview_user_perfectdata_layout_BindingAccount_TextView)
	TextView listview_user_perfectdata_layout_BindingAccount_TextView;/* 绑定账号 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_ReceivingAddress_LinearLayout)
	RelativeLayout listview_user_perfectdata_layout_ReceivingAddress_LinearLayout;
	/* 收货地址 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_BindingIPhone_LinearLayout)
	RelativeLayout listview_user_perfectdata_layout_BindingIPhone_LinearLayout;/* 绑定手机号 */

	@ViewInject(id = R.id.listview_user_perfectdata_layout_save_button)
	Button listview_user_perfectdata_layout_save_button;/* 保存 */

	/**
	 * Photo chooser popup, built in onCreate by SQDPopupWindowInit and published through
	 * SQDConstant.popuwindows.
	 */
	PopupWindow activity_bid_popu;

	Button popupwindow_photo_album;/* 相册 */

	Button popupwindow_photo_photograph;/* 拍照 */

	Button popupwindow_photo_cancel;

	@ViewInject(id = R.id.listview_user_perfectdata_layout_popup_layout)
	LinearLayout listview_user_perfectdata_layout_popup_layout;

	private static final String TAG = "UserPerfectData_zxl";

	SQDApplication app;

	private String savePath;

	private Context mContext;

	private Activity mActivity;

	private static final int REQUEST_CAPTURE = 100;

	public static final String IMAGE_UNSPECIFIED = "image/*";

	/**
	 * Target of the crop output: it is set in startTeamOnePhotoZoom and read back when request
	 * code 2 returns, so both sides name the same small.jpg file.
	 */
	Uri uritempFile;

	SQDUserPerfectDataAdapter userPerfectDataAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the shared activity manager.
		SQDActivityManager.getInstance().addActivity(this);

		app = (SQDApplication) this.getApplicationContext();
		mContext = this.getParent();
		mActivity = this.getParent();
		// The profile fields below are filled only when a login model exists; otherwise the views
		// keep their layout defaults.
		if (app.getSQDLoginOneModel() != null) {

			try {
				// The avatar source is chosen in order. A local file in IMGHEAD_URl wins.
				// Otherwise, if both the login photo and IMG_URl are empty, the default background
				// is used. If only the login photo is set, it is fetched through returnBitMap. In
				// the remaining case, IMG_URl is loaded. For example, after a crop sets
				// IMGHEAD_URl to the small.jpg path, the next onCreate takes the first branch
				// whatever the login photo holds. Each bitmap path decodes at 100x100 and rounds
				// with radius 400.
				if (!SQDConstant.IMGHEAD_URl.equals("")) {
					Log.d(TAG, "加载头像: -->"+"1");
						activity_user_perfectdata_layout_logined_headimg
								.setImageBitmap(SQDImageUtil.toRoundCorner(
										SQDImageUtil.convertToBitmap(
												SQDConstant.IMGHEAD_URl, 100,
												100), 400));
						// Padding of 10 on each side goes with every loaded bitmap, never with the
						// default background.
						activity_user_perfectdata_layout_logined_headimg
								.setPadding(10, 10, 10, 10);
				} else {
					if (app.getSQDLoginOneModel().getData().getPhoto()
							.equals("") && SQDConstant.IMG_URl.equals("")) {
						Log.d(TAG, "加载头像: -->"+"2");
						activity_user_perfectdata_layout_logined_headimg
								.setBackgroundResource(R.drawable.default_photo_bg);
					} else if (!app.getSQDLoginOneModel().getData().getPhoto()
							.equals("") && SQDConstant.IMG_URl.equals("")) {
						Log.d(TAG, "加载头像: -->"+"3");
						Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(
								app.getSQDLoginOneModel().getData().getPhoto(),
								100, 100);
						activity_user_perfectdata_layout_logined_headimg
								.setImageBitmap(SQDImageUtil.toRoundCorner(
										bitmap, 400));
						activity_user_perfectdata_layout_logined_headimg
								.setPadding(10, 10, 10, 10);

					} else {
						Log.d(TAG, "加载头像: -->"+"4");
						activity_user_perfectdata_layout_logined_headimg
								.setImageBitmap(SQDImageUtil.toRoundCorner(
										SQDImageUtil.convertToBitmap(
												SQDConstant.IMG_URl, 100, 100),
										400));
						activity_user_perfectdata_layout_logined_headimg
								.setPadding(10, 10, 10, 10);
					}
				}

			} catch (Exception e) {
				// Any exception while choosing or decoding the avatar, such as a null photo string
				// from the model, ends with the default avatar background.
				Log.d(TAG, "加载头像: -->"+"Exception");
				activity_user_perfectdata_layout_logined_headimg
						.setBackgroundResource(R.drawable.default_photo_bg);
			}
			listview_user_perfectdata_layout_Nickname_EditText
					.setText(app.getSQDLoginOneModel().getData().getNickname());
			activity_user_perfectdata_layout_logined_account_number
					.setText("账号ID:"
							+ app.getSQDLoginOneModel().getData().getUid());
			activity_user_perfectdata_layout_user_logined_Integral.setText("积分:"
					+ app.getSQDLoginOneModel().getData().getIntegral());
			listview_user_perfectdata_layout_location_TextView
					.setText(app.getSQDLoginOneModel().getData().getAddress());
			listview_user_perfectdata_layout_Birthday_TextView
					.setText(app.getSQDLoginOneModel().getData().getBirthday());
			et_danwei.setText(app.getSQDLoginOneModel().getData().getCompany());
			et_zsname
					.setText(app.getSQDLoginOneModel().getData().getRealname());

			// Sex code "1" shows male, "2" shows female, and any other value shows the undisclosed
			// label; a null code throws inside the try and also ends as undisclosed.
			try {
				if (app.getSQDLoginOneModel().getData().getSex()
						.equals("1")) {
					listview_user_perfectdata_layout_Gender_TextView
							.setText("男");
				} else if (app.getSQDLoginOneModel().getData().getSex()
						.equals("2")) {
					listview_user_perfectdata_layout_Gender_TextView
							.setText("女");
				} else {
					listview_user_perfectdata_layout_Gender_TextView
							.setText("保密");
				}
			} catch (Exception e) {
				e.printStackTrace();
				listview_user_perfectdata_layout_Gender_TextView.setText("保密");
			}
		}

		/** 有绑定手机号 */
		if (app.getSQDLoginOneModel() != null
				&& app.getSQDLoginOneModel().getData() != null
				&& app.getSQDLoginOneModel().getData().getPhone() != null
				&& !app.getSQDLoginOneModel().getData().getPhone().equals("")) {
			// Phone precedence is the login model's non-empty phone, then the cached
			// SQDBindingPhoneNum, then the unbound label; unlike the profile block above, this
			// runs even with no login model.
			listview_user_perfectdata_layout_BindingAccount_TextView
					.setText(app.getSQDLoginOneModel().getData().getPhone());
		}
		/** 否则取缓存值 */
		else if (!SQDConstant.SQDBindingPhoneNum.equals("")) {
			listview_user_perfectdata_layout_BindingAccount_TextView
					.setText(SQDConstant.SQDBindingPhoneNum);
		} else {
			listview_user_perfectdata_layout_BindingAccount_TextView
					.setText("未绑定");
		}
		/* 初始化弹出框 */
		View shareLinearLayout = LayoutInflater.from(this).inflate(
				R.layout.popupwindow_photo_layout, null);
		// setAlpha takes 0 to 255, so 80 leaves the popup background roughly one third opaque.
		shareLinearLayout.getBackground().setAlpha(80);
		popupwindow_photo_cancel = (Button) shareLinearLayout
				.findViewById(R.id.popupwindow_photo_cancel);
		popupwindow_photo_photograph = (Button) shareLinearLayout
				.findViewById(R.id.popupwindow_photo_photograph);
		popupwindow_photo_album = (Button) shareLinearLayout
				.findViewById(R.id.popupwindow_photo_album);
		// The listener class is loaded by reflection from this string, so the string must match
		// its fully qualified name for the album and cancel buttons to respond.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				popupwindow_photo_album, this);
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				popupwindow_photo_cancel, this);
		// The constructor receives the inflated layout before the static Init call returns the
		// PopupWindow, and this order is kept here.
		new SQDPopupWindowInit(shareLinearLayout);

		activity_bid_popu = SQDPopupWindowInit.Init();
		// These shared static handles serve onActivityResult (BidImageView) and the avatar click
		// (the popup and its anchor). They point at this instance's views until something replaces
		// them.
		SQDConstant.BidImageView = activity_user_perfectdata_layout_logined_headimg;
		SQDConstant.popuwindows = activity_bid_popu;
		SQDConstant.Listview_user_perfectdata_layout_popup_layout = listview_user_perfectdata_layout_popup_layout;

		/* 标题 */
		activity_title_layout_titlename.setText(getResources().getString(
				R.string.user_perfect_data));
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		/* 点击返回 */
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, this);
		/* 设置监听事件 */
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				this,
				listview_user_perfectdata_layout_ReceivingAddress_LinearLayout);
		/* 设置监听事件 */
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				this,
				listview_user_perfectdata_layout_BindingIPhone_LinearLayout);
		/* 设置监听事件 */
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				this, listview_user_perfectdata_layout_save_button,
				listview_user_perfectdata_layout_Nickname_EditText,
				listview_user_perfectdata_layout_Birthday_TextView,
				listview_user_perfectdata_layout_Gender_TextView,
				listview_user_perfectdata_layout_location_TextView, et_danwei,
				et_zsname);
		// A View holds one click listener, so these direct listeners on the birthday and gender
		// views take the place of any click listener the reflection helper set on them just above.
		listview_user_perfectdata_layout_Birthday_TextView
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Hides the keyboard opened by the nickname field before the dialog
						// appears; the birthday view is passed to the dialog logic, named by class
						// string, as the view to fill.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								listview_user_perfectdata_layout_Nickname_EditText
										.getWindowToken(), 0);
						new SQDDisPlayDialogReflection(
								"com.selravel.smartjilin.logical.SQDDisplayBirthDateDialogLogical",
								listview_user_perfectdata_layout_Birthday_TextView,
								SQDUserPerfectDataActivtiy.this);
					}
				});
		listview_user_perfectdata_layout_Gender_TextView
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								listview_user_perfectdata_layout_Nickname_EditText
										.getWindowToken(), 0);
						// Same pattern as the birthday field, with the sex dialog logic writing
						// into the gender view.
						new SQDDisPlayDialogReflection(
								"com.selravel.smartjilin.logical.SQDDisplaySexDialogLogical",
								listview_user_perfectdata_layout_Gender_TextView,
								SQDUserPerfectDataActivtiy.this);
					}
				});
		activity_user_perfectdata_layout_logined_headimg
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								listview_user_perfectdata_layout_Nickname_EditText
										.getWindowToken(), 0);
						// Shows the photo popup centred on the anchor layout stored in
						// SQDConstant; nothing happens if no popup was stored.
						if (SQDConstant.popuwindows != null) {
							SQDConstant.popuwindows.showAtLocation(
									SQDConstant.Listview_user_perfectdata_layout_popup_layout,
									Gravity.CENTER, 0, 0);
						}
					}
				});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_perfectdata_layout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Cancelled or failed results return before super.onActivityResult is called.
		if (resultCode != RESULT_OK) {
			return;
		}

		// 外界的程序访问ContentProvider所提供数据 可以通过ContentResolver接口
		Bitmap bitmap = null;

		// Request codes: 0 takes a fixed image.jpg at the external storage root, 1 takes the URI
		// in the result intent, and both go to cropping, whose result returns as 2.
		switch (requestCode) {
		case 0:
			// 从相机返回的数据
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/image.jpg");
			startTeamOnePhotoZoom(Uri.fromFile(picture));

			break;
		case 1:
			// 从相册返回的数据
			startTeamOnePhotoZoom(intent.getData());
			break;
		case 2:
			// 从裁剪返回的数据
			try {
				// Reads back the file the crop activity wrote to uritempFile.
				bitmap = BitmapFactory.decodeStream(getContentResolver()
						.openInputStream(uritempFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// The cropped avatar is rounded with radius 200 here, against 400 for the avatars
			// loaded in onCreate.
			SQDConstant.BidImageView.setImageBitmap(SQDImageUtil
					.toRoundCorner(bitmap, 200));

			SQDConstant.BidImageView.setPadding(10, 10, 10, 10);

			savePath = app.getExternalCacheDir() + File.separator
					+ "saveImg.jpg";
			// The same small.jpg path goes into four shared fields; IMGHEAD_URl being non-empty is
			// what makes later onCreate calls load this local file before any other source.
			SQDConstant.IMG_URl = Environment.getExternalStorageDirectory()
					+ "/small.jpg";
			SQDConstant.IMGHEAD_URl = Environment
					.getExternalStorageDirectory() + "/small.jpg";
			SQDConstant.FEEDIMG_URl = Environment
					.getExternalStorageDirectory() + "/small.jpg";
			SQDConstant.IF_HAVE_IMGHEAD_URl = Environment
					.getExternalStorageDirectory() + "/small.jpg";

			break;
		default:
			break;
		}

		// Parent handling runs only after a successful result has been processed.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * 设置剪切事件
	 * 
	 * @param uri
	 */
	private void startTeamOnePhotoZoom(Uri uri) {
		// Asks the system crop activity for a circular 100x100 JPEG written to small.jpg in
		// external storage. It is started with request code 2, so onActivityResult decodes that
		// file through uritempFile.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("circleCrop", true);
		uritempFile = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().getPath()
				+ "/small.jpg");
		intent.putExtra("output", uritempFile);
		// toString on the JPEG constant gives "JPEG".
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// 直接调用裁剪功能
		startActivityForResult(intent, 2);
	}

	/**
	 * Refreshes the bound phone on every return to the screen, but only when the login model now
	 * holds a non-empty one; otherwise the text set in onCreate stays.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (app.getSQDLoginOneModel() != null
				&& app.getSQDLoginOneModel().getData() != null) {
			/* 登录以后得到绑定手机号码赋值 */
			if (app.getSQDLoginOneModel().getData().getPhone() != null) {
				if (!app.getSQDLoginOneModel().getData().getPhone().equals("")) {
					listview_user_perfectdata_layout_BindingAccount_TextView
							.setText(app.getSQDLoginOneModel().getData()
									.getPhone());
				}
			}
		}
	}
}
