/*
 * Sends the app's HTTP requests through one shared asynchronous FinalHttp client and applies each
 * reply to views, toasts, SharedPreferences and the SQDApplication object. Most methods follow the
 * same path. They resolve a token from the in-memory login model, or from the "userToken" entry of
 * the "sqd_user_info" preferences when the model gives none, add the device id from getSQDUUID,
 * and send. In the callback they either parse JSON and update views directly, or pass the raw
 * reply to SQDAsyncTaskReflection with a task class name picked by a ModularID switch. Callbacks
 * reach screens through views stored on the application object, so the owning activity must have
 * filled those getters before a reply arrives. Login, third-party login, profile saving and logout
 * keep the login model, the stored user preferences and the Cyan SDK account in step, and the
 * welcome-image request drives TimeCount through the static timeTextView it sets before each timer
 * starts.
 */
package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapters.SQDLocalPicSelectedAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.DeletePostBarItemListener;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDDailyBenefitDetailsOneModel;
import com.selravel.smartjilin.reflect.SQDAsyncTaskReflection;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.swipelistview.SwipeListView;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.content.Intent;
import android.os.Handler;
import com.selravel.smartjilin.GuideActivity;
import com.selravel.smartjilin.SQDIntegralMallActivity;
import com.selravel.smartjilin.SQDLoginActivity;
import com.selravel.smartjilin.SQDTabHostActivity;
import com.selravel.smartjilin.SQDWelcomeADWebViewActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDWelcomeImageUrl;
import com.selravel.smartjilin.tasks.SQDWelcomeImgAsyncTask;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import org.json.JSONException;
import android.graphics.Paint;
import com.google.zxing.WriterException;
import com.selravel.smartjilin.SQDUserActivity;
import com.selravel.smartjilin.YouZanWebActivity;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.selravel.smartjilin.parameters.SQDDailyBenefitParameters;
import com.selravel.smartjilin.views.SQDWebChromeClient;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.sohu.cyan.android.sdk.exception.CyanException;
import android.graphics.Bitmap;
import android.webkit.WebView;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDLoginOneModel;
import com.selravel.smartjilin.models.SQDMyCollectionThreeModel;
import com.selravel.smartjilin.models.SQDRegisteredOneModel;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.tasks.SQDPostBarSubjectThreadAsyncTask;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import com.selravel.smartjilin.SQDForgetPasswordSaveActivity;
import com.selravel.smartjilin.SQDSearchActivity;
import com.selravel.smartjilin.models.SQDMainSearchHotKeyModel;
import com.selravel.smartjilin.views.WalkCloudsTabStrip;
import com.selravel.smartjilin.views.XCFlowLayout;

// Static helpers that send GET and POST requests through FinalHttp, handle the
// responses, and update the related views, toasts and app state. It also
// includes a countdown timer helper.
/**
 * Static helpers for the user-centre requests. One FinalHttp client serves every call. Each method
 * overwrites the public static app and token fields, so token holds whatever the most recent call
 * resolved.
 * 网络工具类
 * Static network helpers that fetch channel data and list content, and
 * dispatch each response to the matching async task or view update.
 * HTTP helpers that run login, sign-in status and user-info saving, and
 * update the login screen and the Cyan account state from the server reply.
 */
public class SQDHttpUtils {

	/**
	 * Most methods reassign this from the caller's context before use. A few methods read it
	 * without assigning it first: the welcome image request, adding a favourite, the
	 * verification-code request, registration, the code check and getIssign. Those need an earlier
	 * method of this class to have set it already.
	 */
	public static SQDApplication app; // 用来保存全局变量值 (全局变量)
	/**
	 * One client and the token, app and model fields below are shared by every call. Each request
	 * method overwrites token and app, so the last call to start wins.
	 * A single shared client is reused by every request in this class.
	 * One FinalHttp instance serves every request made by these helpers.
	 */
	private static FinalHttp finalHttp = new FinalHttp(); // FinalHttp实例
	/**
	 * Holds the text returned by asynGetServiceListItem and asynGetHomePagelayoutLocationMessage.
	 * Request callbacks write either a raw reply or the fixed failure text into it, so its content
	 * at any moment depends on which request finished last.
	 */
	private static String accessInterfaceUrlValue = "";
	/**
	 * Kept in a static field rather than a local so that the original-link click listener, set up
	 * in the daily-benefit callback, can read it when clicked. At click time it holds the model
	 * parsed by the most recent daily-benefit reply.
	 */
	static SQDDailyBenefitDetailsOneModel dailyBenefitDetails;
	/**
	 * Holds the last token a request method resolved. An empty string means that neither the login
	 * model nor the stored "userToken" preference held one when that method ran.
	 */
	public static String token;
	/**
	 * Parser shared by the callbacks that use it. asyGetChannelData replaces it with a fresh
	 * instance on each channel reply. The verification-code and hot-key callbacks build their own
	 * local Gson instead.
	 */
	public static Gson gson = new Gson();
	/**
	 * Assigned from CyanSdk.getInstance inside the login, third-party login and logout callbacks.
	 * It is assigned just before the account is set or logged out, so it must not be read before
	 * one of those callbacks has run.
	 */
	private static CyanSdk sdk;// 畅言SDK
	/**
	 * Target that every TimeCount instance writes its seconds into. The welcome-image callbacks
	 * assign it before starting a timer, so onTick and onFinish depend on that assignment having
	 * happened.
	 */
	private static TextView timeTextView;
	/**
	 * Log tag used by most of the debug output here. A few calls pass the same literal directly,
	 * and others use the tags "wan" or "SQLHttpUtils".
	 */
	private static final String TAG = "SQDHttpUtils_zxl";

	/**
	 * 服务评论列表
	 * 
	 * @param context
	 * @param InterfaceUrl
	 * @param ModularID
	 * @param listView
	 * @param activity_title_layout_default_process
	 * @param layout_failure_Button
	 */
	public static void asynGet(final Context context, String InterfaceUrl,
			final int ModularID, final ListView listView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button) {

		// The application object is fetched first because the device id sent below comes from it.
		// This service comment list sends no token.
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("squuid", app.getSQDUUID(context));

		// This GET carries only squuid. The caller supplies the full interface URL with any other
		// query values already in it.
		finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {
			public void onStart() {
			};

			@Override
			public void onSuccess(String t) {
				// The JSONObject is built only to test the reply. If it parses, the failure button
				// and progress layout are hidden and the list is shown. If parsing throws, the
				// failure button is shown and the other views stay as they were.
				try {
					JSONObject jsonObject = new JSONObject(t);
					layout_failure_Button.setVisibility(View.GONE);
					activity_title_layout_default_process
							.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				} catch (Exception e) {

					layout_failure_Button.setVisibility(View.VISIBLE);
				}
				// The reply goes to SQDServiceCommentAsyncTask whether or not it parsed, so the
				// task always gets the raw text and handles bad input itself.
				new SQDAsyncTaskReflection(context, listView,
						"com.selravel.smartjilin.tasks.SQDServiceCommentAsyncTask", t,
						activity_title_layout_default_process,
						layout_failure_Button);

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A network failure only sets the service page's link flag to "0". The progress
				// layout and failure button are left unchanged, so any visible spinner keeps
				// showing.
				app.getAPPLinkNetworkValue().put("SQDServiceActivity", "0");

			}

		});
	}

	public static void asynGet(final Context context, String InterfaceUrl,
			final SwipeListView refreshListView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button) {

		// Unlike the ListView overload, this one needs a token because it loads the user's own
		// collection list.
		app = (SQDApplication) context.getApplicationContext();

		// The token comes from the in-memory login model first, and a null model counts as having
		// no token.
		if (app.getSQDLoginOneModel() == null) {

			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}
		// When the model gave an empty token, the value stored at login under "userToken" is used
		// instead. The default there is an empty string, so a user who never logged in sends
		// "token=".
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

		// The token is appended directly to the URL, so InterfaceUrl must already end with "?" or
		// "&". For example, "…/list?" becomes "…/list?token=abc".
		finalHttp.get(InterfaceUrl + "token=" + token,
				new AjaxCallBack<String>() {
					public void onStart() {
					};

					@Override
					public void onSuccess(String t) {
						// Here SQDMyCollectionAsynTask runs only when the reply parses as JSON. A
						// reply that is not JSON shows the failure button and nothing is handed
						// on, unlike the ListView overload above.
						try {
							JSONObject jsonObject = new JSONObject(t);
							layout_failure_Button.setVisibility(View.GONE);
							activity_title_layout_default_process
									.setVisibility(View.GONE);
							refreshListView.setVisibility(View.VISIBLE);
							new SQDAsyncTaskReflection(
									context,
									refreshListView,
									"com.selravel.smartjilin.tasks.SQDMyCollectionAsynTask",
									t, activity_title_layout_default_process,
									layout_failure_Button);
						} catch (Exception e) {

							layout_failure_Button.setVisibility(View.VISIBLE);
						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						// On a network failure the progress layout and the list are both hidden,
						// leaving only the failure button visible for a retry.
						activity_title_layout_default_process
								.setVisibility(View.GONE);
						refreshListView.setVisibility(View.GONE);
						layout_failure_Button.setVisibility(View.VISIBLE);

					}

				});
	}

	public static void asynPost(final Context context,
			final String token,
			final String postid,
			final String typeid,
			final String at,
			final EditText editText,
			final String InterfaceUrl,
			final int ModularID,
			final WalkCloudsRefreshListView refreshListView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button,
			final String inputEditTextString,
			final LinearLayout activity_post_bar_subject_thread_layout_my_comment_layout,
			final RelativeLayout activity_post_bar_subject_thread_layout_send_comment_layout,
			final TextView activity_post_bar_subject_thread_layout_top_mask_TextView,final List<File> fileList,String locationAddress) {

		// The token arrives as an argument here instead of being resolved, so the caller decides
		// which account the reply is posted under.
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("postid", postid);
		params.put("typeid", typeid);
		// at is added only when it is non-empty. It must not be null, because equals is called on
		// it.
		if(!at.equals("")){
			params.put("at", at);
		}
		
		// When inputEditTextString is non-empty, every occurrence of it is stripped from the typed
		// text before sending. For example, with the prefix "@x " and the text "@x hello", the
		// content sent is "hello".
		if(inputEditTextString.equals("")){
		  params.put("content", editText.getText().toString());
		}else{
			params.put("content", editText.getText().toString().replace(inputEditTextString, ""));
		}
		// Pictures are attached as picurl1 to picurl3 according to the list size. An empty list,
		// or one holding more than three files, attaches none.
		if (fileList!=null) {
			 if (fileList.size()==3) {
				 // Within one branch, a file that cannot be opened stops the remaining puts of
				 // that branch. The exception is only printed, and the reply is still sent with
				 // whatever was added.
				 try {
					 params.put("picurl1", new File(fileList.get(0).getPath()));
					 params.put("picurl2", new File(fileList.get(1).getPath()));
					 params.put("picurl3", new File(fileList.get(2).getPath()));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else if (fileList.size()==2) {
				try {
					params.put("picurl1", new File(fileList.get(0).getPath()));
					params.put("picurl2", new File(fileList.get(1).getPath()));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else if (fileList.size()==1) {
				try {
					params.put("picurl1", new File(fileList.get(0).getPath()));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		// The location row held by the application decides whether locationAddress is sent. The
		// address goes out only while that row is VISIBLE, and the success path below hides the
		// row again.
		if (app.getActivity_post_bar_subject_thread_layout_location_layout().getVisibility()==View.VISIBLE) {
			params.put("location", locationAddress);
		}
       
		// squuid is added last, after all optional fields, so every reply carries the device id
		// whichever options were included.
		params.put("squuid", app.getSQDUUID(context));
		// The reply always posts to the fixed reply interface. InterfaceUrl is used only for the
		// reload after a successful post.
		finalHttp.post(SQDInterFaceConstant.SQDReplyPostBarInterface, params,
				new AjaxCallBack<String>() {
					public void onStart() {
					};

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							// Only result "success" counts as posted. Any other value, including a
							// missing one, shows the failure toast.
							String result = jsonObject.optString("result");
							if ("success".equals(result)) {
								String msg = "回复成功";
								// The default success text is replaced by the server's "message"
								// field when that field is non-empty.
								if (jsonObject.optString("message") != null
										&& !"".equals(jsonObject
												.optString("message"))) {
									msg = jsonObject.optString("message");
								}
								Toast.makeText(context, msg, Toast.LENGTH_SHORT)
										.show();
								// The application's cached post-detail list model is dropped
								// before the thread list is requested again below.
								app.setSQDPostBarDetailsListThreeModel(null);
								// The keyboard is closed using the comment box's window token, so
								// editText must still be attached to a window at this point.
								InputMethodManager imm = (InputMethodManager) context
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										editText.getWindowToken(), 0);
								// The thread is reloaded through the ModularID 5 branch of the
								// WalkCloudsRefreshListView overload, which passes the new reply
								// to SQDPostBarSubjectThreadAsyncTask.
								asynGet(
										context,
										InterfaceUrl,
										5,
										refreshListView,
										activity_title_layout_default_process,
										layout_failure_Button);
								// Clearing the text and switching back to the "my comment" bar
								// returns the screen to its non-editing state. The focus requests
								// move focus off the edit box that was just hidden.
								editText.setText("");// 清除CommentEditText的内容
								activity_post_bar_subject_thread_layout_my_comment_layout
										.setVisibility(View.VISIBLE);// 显示我的评论按钮框
								activity_post_bar_subject_thread_layout_send_comment_layout
										.setVisibility(View.GONE);// 隐藏编辑评论框
								activity_post_bar_subject_thread_layout_my_comment_layout
										.requestFocus();// 把焦点移到我的评论按钮框
								activity_post_bar_subject_thread_layout_my_comment_layout
										.requestFocusFromTouch();
								activity_post_bar_subject_thread_layout_top_mask_TextView
										.setVisibility(View.GONE);// 隐藏顶部遮罩
								
								//清除发送图片
								List<String> imgsList = new ArrayList<String>();
								// The picture grid is reset to a one-entry list holding only the
								// "add_more_picture" marker. The adapter is built from the
								// context's window manager, so context must be an Activity here.
								imgsList.add("add_more_picture");
								SQDLocalPicSelectedAdapter mLocalPicSelectedAdapter = new SQDLocalPicSelectedAdapter(
										context, imgsList,
										((Activity) context).getWindowManager()
												.getDefaultDisplay());
								app.getActivity_post_bar_subject_thread_layout_pic_grid().setAdapter(mLocalPicSelectedAdapter);
								
								// The picture list row and the location row are both hidden, so
								// the next reply starts with no attachments and no location.
								app.getActivity_post_bar_subject_thread_layout_List_layout().setVisibility(View.GONE);
								app.getActivity_post_bar_subject_thread_layout_location_layout().setVisibility(View.GONE);
								// The like and reply counts from this reply are stored on the
								// application object so other post-bar screens can show the
								// updated numbers.
								app.setPostBarHomePageLikeNumeber(jsonObject
										.optString("likenumber"));
								app.setPostBarHomePageCommentNumber(jsonObject
										.optString("replynumber"));
							} else {
								Toast.makeText(context, "回复失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
						}
						// The send button is made clickable again after every reply, parsed or
						// not, and again in onFailure, so no outcome leaves it disabled.
						app.getActivity_post_bar_subject_thread_layout_send_comment_button().setClickable(true);
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						// On a network failure only a toast is shown. The typed text and
						// attachments stay in place for another try.
						Toast.makeText(context, "网络失败", Toast.LENGTH_SHORT)
								.show();
						app.getActivity_post_bar_subject_thread_layout_send_comment_button().setClickable(true);

					}

				});
	}

	/**
	 * 获取列表数据，并按 ModularID 交给对应的异步任务处理
	 * 
	 * @param context
	 * @param InterfaceUrl
	 *            数据接口
	 * @param ModularID
	 *            数据状态
	 * @param refreshListView
	 *            listview
	 * @param activity_title_layout_default_process
	 *            加载进度条
	 * @param layout_failure_Button
	 *            请求错误图片
	 */
	public static void asynGet(
			final Context context,
			final String InterfaceUrl,
			final int ModularID,
			final WalkCloudsRefreshListView refreshListView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button) {

		// This overload sends no token or device id. Everything the endpoint needs must already be
		// in InterfaceUrl.
		app = (SQDApplication) context.getApplicationContext();

		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			public void onStart() {
			};

			@Override
			public void onSuccess(String t) {
				// Parsing acts only as a validity check. A valid reply hides the failure button
				// and spinner and shows the list, while an invalid one shows the failure button.
				try {
					JSONObject jsonObject = new JSONObject(t);
					layout_failure_Button.setVisibility(View.GONE);
					activity_title_layout_default_process
							.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);

					Log.d(TAG, "数据接口 is-->" + InterfaceUrl);
					Log.d(TAG, "数据状态 is-->" + ModularID);
					Log.d(TAG, "jsonObject数据 is-->" + jsonObject.toString());
				} catch (Exception e) {

					layout_failure_Button.setVisibility(View.VISIBLE);
				}
				Log.d(TAG, "ModularID筛选-->" + ModularID);
				
				// The dispatch runs even when parsing failed, and each task gets the raw reply
				// text. ModularID 1 and 4 also set their page's link flag to "1", marking that the
				// page loaded.
				switch (ModularID) {
				// 微首页
				case 1:
					// Case 1 hands the reply to SQDHomePageAsyncTask.
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDHomePageAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					app.getAPPLinkNetworkValue().put("SQDHomePageActivity", "1");
					break;
				// 微头条
				case 2:
					// Case 2 hands the reply to SQDHeadLineAsyncTask.
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDHeadLineAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
				case 3:
					// Case 3 hands the reply to SQDDailyBenefitAsyncTask and sets no link flag.
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDDailyBenefitAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
				case 4:
					// Case 4 hands the reply to SQDPostBarHomePageAsyncTask and marks the post-bar
					// home page as loaded.
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDPostBarHomePageAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					app.getAPPLinkNetworkValue().put("SQDPostBarHomePageV2Activity", "1");
					break;
				// 吧详情
				case 5:
					// Case 5 hands the reply to SQDPostBarSubjectThreadAsyncTask. The reply post
					// above reaches this case after a successful comment.
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDPostBarSubjectThreadAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
					
				// For any other ModularID only the view changes and logs above happen, and no task
				// receives the reply.
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On failure the list stays visible and its pull-to-refresh state is ended, so a
				// pull gesture does not stay spinning. The failure button is shown as well.
				activity_title_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button.setVisibility(View.VISIBLE);
				app = (SQDApplication) context.getApplicationContext();
				// Both the home page and the post-bar home page flags are set to "0" whatever
				// ModularID was requested.
				app.getAPPLinkNetworkValue().put("SQDHomePageActivity", "0");
				app.getAPPLinkNetworkValue().put("SQDPostBarHomePageV2Activity", "0");
			}

		});
	}

	/**
	 * 积分记录，邀请的好友
	 * 
	 * @param context
	 * @param InterfaceUrl
	 *            数据接口
	 * @param listView
	 * @param activity_title_layout_default_process
	 *            加载进度条
	 * @param layout_failure_Button
	 *            请求错误图片
	 * @param ModularID
	 */
	public static void asynGet(final Context context, String InterfaceUrl,
			final ListView listView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button, final int ModularID) {

		// This overload loads point records or invited friends, both tied to the logged-in user,
		// so a token is resolved first.
		app = (SQDApplication) context.getApplicationContext();

		if (app.getSQDLoginOneModel() == null) {

			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

		// The token and device id go as query parameters here, not appended to the URL, so
		// InterfaceUrl needs no trailing "?".
		AjaxParams params = new AjaxParams();
		params.put("squuid", app.getSQDUUID(context));
		params.put("token", token);
		finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {
			public void onStart() {
			};

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					layout_failure_Button.setVisibility(View.GONE);
					activity_title_layout_default_process
							.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);

				} catch (Exception e) {

					layout_failure_Button.setVisibility(View.VISIBLE);
				}

				// The task runs whether or not the reply parsed. ModularID 1 selects the
				// point-history task and 2 the invited-friends task, and other values do nothing.
				switch (ModularID) {
				// 积分记录
				case 1:
					new SQDAsyncTaskReflection(
							context,
							listView,
							"com.selravel.smartjilin.tasks.SQDIntegralDetailAsyncTask",
							t, activity_title_layout_default_process,
							layout_failure_Button);

					break;

				// 邀请的好友
				case 2:
					new SQDAsyncTaskReflection(
							context,
							listView,
							"com.selravel.smartjilin.tasks.SQDInvitedFriendsAsynTask",
							t, activity_title_layout_default_process,
							layout_failure_Button);

					break;
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On a network failure the list and spinner are hidden and the failure button gets
				// the wifi_none drawable to show that the network is missing.
				activity_title_layout_default_process.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				layout_failure_Button.setVisibility(View.VISIBLE);
				layout_failure_Button
						.setBackgroundResource(R.drawable.wifi_none);
			}

		});
	}

	public static void asynGet(final Context context, int number) {

		// The id list read below is the application's selection of real-time bus collections to
		// delete.
		app = (SQDApplication) context.getApplicationContext();

		// Unlike most methods here, the login model is read without a null check. This must
		// therefore only be called while a login model is set.
		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

		// The selected ids are joined with commas and no trailing comma. For example,
		// ["3","7","9"] becomes "3,7,9", and an empty selection gives "".
		String CollectMyPostDeleteUrl = "";
		// 用逗号连接各个id，最后一个后面不加逗号
		for (int i = 0; i < app.getSQDCollectRealBusDeleteArrayList().size(); i++) {
			if (i == app.getSQDCollectRealBusDeleteArrayList().size() - 1) {
				CollectMyPostDeleteUrl += app
						.getSQDCollectRealBusDeleteArrayList().get(i);

			} else {

				CollectMyPostDeleteUrl += app
						.getSQDCollectRealBusDeleteArrayList().get(i) + ",";
			}
		}

		// All ids travel as one "id" parameter in a POST, so the server receives the whole batch
		// in a single request.
		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("id", CollectMyPostDeleteUrl);
		params.put("squuid", app.getSQDUUID(context));
		finalHttp.post(SQDInterFaceConstant.SQDCollectRealBusDeleteInterface,
				params, new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							String result = jsonObject.optString("result");
							// This endpoint reports success as result "1" rather than the
							// "success" string the other endpoints use.
							if ("1".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

								// The pending id list is cleared on both outcomes, so after a
								// failed delete the selection is not kept for a retry.
								app.getSQDCollectRealBusDeleteArrayList()
										.clear();

							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
								app.getSQDCollectRealBusDeleteArrayList()
										.clear();
							}

						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						// A network failure leaves the selection list untouched, unlike a
						// server-side failure.
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	public static void asynGet(final Context context) {

		app = (SQDApplication) context.getApplicationContext();

		// The login model is read without a null check here too, so this is only valid while a
		// login model is set.
		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

		// The joined id list is appended directly to SQDDeleteMyPostInterface, so that constant
		// must end where the id value begins. For example, ids 4 and 8 give the interface followed
		// by "4,8&token=…".
		String CollectMyPostDeleteUrl = SQDInterFaceConstant.SQDDeleteMyPostInterface;
		// 用逗号连接各个id，最后一个后面不加逗号
		for (int i = 0; i < app.getSQDMyPostDeleteArrayList().size(); i++) {
			if (i == app.getSQDMyPostDeleteArrayList().size() - 1) {
				CollectMyPostDeleteUrl += app.getSQDMyPostDeleteArrayList().get(
						i);

			} else {

				CollectMyPostDeleteUrl += app.getSQDMyPostDeleteArrayList().get(
						i)
						+ ",";
			}
		}
		finalHttp.get(CollectMyPostDeleteUrl + "&token=" + token,
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							String result = jsonObject.optString("result");
							// On success the selection is cleared and the shared delete marker is
							// set. On a server-side failure only the selection is cleared.
							if ("success".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

								app.getSQDMyPostDeleteArrayList().clear();

								// The shared postBarDeleteId is set to the "needRefresh" marker
								// instead of a single id, because several posts may have been
								// deleted in this batch.
								SQDInterFaceConstant.postBarDeleteId = "needRefresh";

							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
								app.getSQDMyPostDeleteArrayList().clear();
							}

						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	public static void asynGet(final Context context,
			final Context contextTwo, final String id) {

		app = (SQDApplication) context.getApplicationContext();

		// The login model is read without a null check, so the caller must be logged in.
		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}
		// The single id, token and device id are all concatenated into the URL, following the same
		// SQDDeleteMyPostInterface layout as the batch delete above.
		finalHttp.get(SQDInterFaceConstant.SQDDeleteMyPostInterface + id
				+ "&token=" + token + "&squuid=" + app.getSQDUUID(context),
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);

							String result = jsonObject.optString("result");
							if ("success".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

								// The deleted id is stored in the shared field before the screen
								// is closed, so whatever runs next can read it. The finish call
								// casts context, which must therefore be an Activity.
								SQDInterFaceConstant.postBarDeleteId = id;
								Log.i(TAG,
										"SQDInterFaceConstant.postBarDeleteId is: "
												+ SQDInterFaceConstant.postBarDeleteId);

								((Activity) context).finish();
							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	public static void asynGet(final Context context,
			final Context contextTwo, final String id, final DeletePostBarItemListener mListener) {

		app = (SQDApplication) context.getApplicationContext();

		// The same request as the overload above. After success it calls the listener instead of
		// finishing the Activity, so the caller stays on screen.
		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}
		finalHttp.get(SQDInterFaceConstant.SQDDeleteMyPostInterface + id
				+ "&token=" + token + "&squuid=" + app.getSQDUUID(context),
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);

							String result = jsonObject.optString("result");
							if ("success".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

								// The shared id is set before the listener runs, so a listener
								// that reads postBarDeleteId sees this deletion.
								SQDInterFaceConstant.postBarDeleteId = id;
								// The listener is optional, and a null one simply skips the
								// callback.
								if (mListener != null) {
									mListener.hasDeleted(id);
								}
								Log.i(TAG,
										"SQDInterFaceConstant.postBarDeleteId is: "
												+ SQDInterFaceConstant.postBarDeleteId);
									
								
							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();

							}

						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	public static void asynGetCollectNew(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		// The login model is read without a null check, so this needs an active login.
		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		String CollectNewsDeleteid = "";
		// The selected news ids are joined with commas in the same way as the other batch deletes.
		// For example, ["12","15"] becomes "12,15".
		for (int i = 0; i < app.getSQDCollectNewsDeleteArrayList().size(); i++) {
			if (i == app.getSQDCollectNewsDeleteArrayList().size() - 1) {
				CollectNewsDeleteid = CollectNewsDeleteid
						+ app.getSQDCollectNewsDeleteArrayList().get(i);
			} else {
				CollectNewsDeleteid = CollectNewsDeleteid
						+ app.getSQDCollectNewsDeleteArrayList().get(i) + ",";
			}
		}

		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("id", CollectNewsDeleteid);
		// typeid "1" marks these ids as news items. asynGetCollectProduct posts to the same
		// interface with "2".
		params.put("typeid", "1");
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.post(SQDInterFaceConstant.SQDDeleteCollectNewsInterface,
				params, new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						try {
							JSONObject object = new JSONObject(t);
							String result = object.optString("result");
							if ("success".equals(result)) {

								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();
								// The news selection is cleared whether the server reports success
								// or failure.
								app.getSQDCollectNewsDeleteArrayList().clear();
							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
								app.getSQDCollectNewsDeleteArrayList().clear();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public static void asynGetSendComment(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		// The login model is read without a null check, so a login is required.
		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		String SendCommentDeleteid = "";
		// Sent-comment ids are joined with commas. A single selected id, such as "21", is sent
		// without any comma.
		for (int i = 0; i < app.getSQDSendCommentDeleteArrayList().size(); i++) {
			if (i == app.getSQDSendCommentDeleteArrayList().size() - 1) {
				SendCommentDeleteid = SendCommentDeleteid
						+ app.getSQDSendCommentDeleteArrayList().get(i);
			} else {
				SendCommentDeleteid = SendCommentDeleteid
						+ app.getSQDSendCommentDeleteArrayList().get(i) + ",";
			}
		}
		AjaxParams params = new AjaxParams();
		params.put("id", SendCommentDeleteid);
		params.put("token", token);
		params.put("squuid", app.getSQDUUID(context));

		// Unlike the collection deletes, this batch delete goes out as a GET with the ids in the
		// query parameters.
		finalHttp.get(SQDInterFaceConstant.SQDSendCommentDeleteInterface,
				params, new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						try {
							JSONObject object = new JSONObject(t);
							String result = object.optString("result");
							if ("success".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();
								// The sent-comment selection is cleared after either server
								// outcome.
								app.getSQDSendCommentDeleteArrayList().clear();
							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
								app.getSQDSendCommentDeleteArrayList().clear();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public static void asynGetCollectProduct(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		// The login model is read without a null check, so a login is required.
		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		String CollectNewsDeleteid = "";
		// The product ids are joined with commas. Only the local variable name is shared with the
		// news version; the list comes from the product selection.
		for (int i = 0; i < app.getSQDCollectProductDeleteArrayList().size(); i++) {
			if (i == app.getSQDCollectProductDeleteArrayList().size() - 1) {
				CollectNewsDeleteid = CollectNewsDeleteid
						+ app.getSQDCollectProductDeleteArrayList().get(i);
			} else {
				CollectNewsDeleteid = CollectNewsDeleteid
						+ app.getSQDCollectProductDeleteArrayList().get(i) + ",";
			}
		}

		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("id", CollectNewsDeleteid);
		// typeid "2" separates product deletes from news deletes, since both use
		// SQDDeleteCollectNewsInterface.
		params.put("typeid", "2");
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.post(SQDInterFaceConstant.SQDDeleteCollectNewsInterface,
				params, new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						try {
							JSONObject object = new JSONObject(t);
							String result = object.optString("result");
							if ("success".equals(result)) {

								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();
								// The product selection is cleared after either server outcome.
								app.getSQDCollectProductDeleteArrayList()
										.clear();
							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
								app.getSQDCollectProductDeleteArrayList()
										.clear();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public static void asynGet(final Context context, String id) {
		app = (SQDApplication) context.getApplicationContext();
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		AjaxParams params = new AjaxParams();
		params.put("token", token);
		// The id is the single address to delete, not a comma-joined list.
		params.put("id", id);
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.get(SQDInterFaceConstant.SQDDeleteUserAddressInterface,
				params, new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						try {
							JSONObject object = new JSONObject(t);
							String result = object.optString("result");
							if ("success".equals(result)) {
								// After the delete succeeds, the address list is reloaded through
								// the four-argument overload with ModularID 1, using the list view
								// stored on the application. The screen therefore refreshes
								// without the caller doing anything.
								asynGet(
										context,
										SQDInterFaceConstant.SQDGetUserAddressInterface,
										1,
										app
												.getActivity_receiving_address_layout_listview());
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(context, "删除失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public static void asynGet(final Context context, String InterfaceUrl,
			final int ModularID, final WalkCloudsRefreshListView refreshListView) {
		app = (SQDApplication) context.getApplicationContext();
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		// The token is appended to InterfaceUrl, which must already end with "?" or "&".
		finalHttp.get(InterfaceUrl + "token=" + token,
				new AjaxCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String t) {

						// 反射出任务类处理返回数据
						switch (ModularID) {
						// ModularID 1 and 2 both run SQDGetUserAddressAsyncTask with the raw
						// reply. Any other value ignores the reply.
						case 1:
							SQDAsyncTaskReflection getUserAddressAsyncTask1 = new SQDAsyncTaskReflection(
									context,
									refreshListView,
									"com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask",
									t);
							break;
						case 2:
							SQDAsyncTaskReflection getUserAddressAsyncTask2 = new SQDAsyncTaskReflection(
									context,
									refreshListView,
									"com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask",
									t);
							break;
						default:
							break;
						}
					}

					// A failed request changes nothing on screen, so the list keeps its last
					// contents.
					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
					}
				});
	}

	public static void asynGet(final Context context, final Button button,
			final ImageView img) {
		AjaxParams params = new AjaxParams();
		// This sign-in overload also takes the check-mark image that is shown after a successful
		// sign-in.
		app = (SQDApplication) context.getApplicationContext();
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}
		// The sign-in needs only the token and device id, and the server decides whether today's
		// sign-in is new.
		params.put("token", token);
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.post(SQDInterFaceConstant.SQDSignInterface, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						Log.d("SQDHttpUtils_zxl", "手动签到返回数据: " + t);
						try {
							JSONObject jo = new JSONObject(t);
							// Only result "success" updates the preferences, the button, the login
							// model, the point total view and the toast. For example, times "5",
							// sumscore "120" and score "10" store and show "已签到5天", show "积分: 120
							// 分" and toast "签到成功，积分+10".
							if ("success".equals(jo.optString("result"))) {
								// The image is optional, and a null one is skipped.
								if (img != null) {
									img.setVisibility(View.VISIBLE);
								}
								SharedPreferences userInfo = context
										.getSharedPreferences(
												"sqd_user_info",
												Context.MODE_MULTI_PROCESS);
								userInfo.edit()
										.putString("userSignnum",
												"已签到" + jo.optString("times")
														+ "天").commit();
								userInfo.edit()
										.putString("userSumscore",
												jo.optString("sumscore"))
										.commit();

								button.setText("已签到" + jo.optString("times")
										+ "天");

								// The login model's data is updated in place, so this branch needs
								// an active login model. If it is missing, the exception is caught
								// and printed, and the remaining updates and the toast are
								// skipped.
								app.getSQDLoginOneModel().getData()
										.setIntegral(jo.optString("sumscore"));
								app.getSQDLoginOneModel()
										.getData()
										.setSignnum(
												"已签到" + jo.optString("times")
														+ "天");

								app.getActivity_integral_detail_layout_total_score()
										.setText(
												"积分: "
														+ jo.optString("sumscore")
														+ " 分");
								Toast.makeText(context,
										"签到成功，积分+" + jo.optString("score"),
										Toast.LENGTH_SHORT).show();

							} else if ("202".equals(jo.optString("errcode"))) {
								Toast.makeText(context, "本日已签到",
										Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(context, "签到失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public static void asynGet(final Context context, final Button button) {
		AjaxParams params = new AjaxParams();
		app = (SQDApplication) context.getApplicationContext();
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}
		if (token.equals("")) {
			// This overload reads the fallback token with MODE_PRIVATE instead of
			// MODE_MULTI_PROCESS. It uses the same "sqd_user_info" file and "userToken" key.
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_PRIVATE).getString("userToken", "");
		}
		params.put("token", token);
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.post(SQDInterFaceConstant.SQDSignInterface, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jo = new JSONObject(t);
							// Same success handling as the overload above, except that there is no
							// check-mark image to reveal.
							if ("success".equals(jo.optString("result"))) {

								SharedPreferences userInfo = context
										.getSharedPreferences("sqd_user_info",
												Context.MODE_PRIVATE);
								userInfo.edit()
										.putString("userSignnum",
												"已签到" + jo.optString("times")
														+ "天").commit();
								userInfo.edit()
										.putString("userSumscore",
												jo.optString("sumscore"))
										.commit();

								button.setText("已签到" + jo.optString("times")
										+ "天");

								app.getSQDLoginOneModel().getData()
										.setIntegral(jo.optString("sumscore"));
								app.getSQDLoginOneModel()
										.getData()
										.setSignnum(
												"已签到" + jo.optString("times")
														+ "天");

								app.getActivity_integral_detail_layout_total_score()
										.setText(
												"积分: "
														+ jo.optString("sumscore")
														+ " 分");

								Toast.makeText(context,
										"签到成功，积分+" + jo.optString("score"),
										Toast.LENGTH_SHORT).show();

							} else if ("202".equals(jo.optString("errcode"))) {
								Toast.makeText(context, "本日已签到",
										Toast.LENGTH_SHORT).show();

							} else {
								Toast.makeText(context, "签到失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}


    // 请求网络 加载大图的链接
    public static void asynGet(final Context context, final ImageView imageview, final RelativeLayout activity_welcome_layout_welcome_RelativeLayout, TextView activity_welcome_layout_time_TextView) {

        MyLog.i("SQDHttpUtils_zxl", "加载开机图=" + SQDInterFaceConstant.WelcomeImageInterface + "a" + SQDConstant.ScreenWidth + "_" + SQDConstant.ScreenHeight + "&squuid=" + app.getSQDUUID(context));

        // The URL encodes the screen size after a literal "a". For a 1080×1920 screen it ends in
        // "a1080_1920&squuid=…". app must already hold the application object, because this method
        // does not assign it.
        finalHttp.get(SQDInterFaceConstant.WelcomeImageInterface + "a" + SQDConstant.ScreenWidth + "_" + SQDConstant.ScreenHeight + "&squuid=" + app.getSQDUUID(context), new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                // The welcome layout is made visible on every outcome: success, parse failure and
                // network failure.
                activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);
                try {
                    final JSONObject dataJson = new JSONObject(t);
                    MyLog.i("SQDHttpUtils_zxl", "dataJson:" + dataJson.toString());
                    // The reply is first checked as JSON, then mapped by Gson to
                    // SQDWelcomeImageUrl. A reply that is not JSON goes to the JSONException
                    // fallback below.
                    final SQDWelcomeImageUrl sqdWelcomeImageUrl = gson.fromJson(dataJson.toString(), SQDWelcomeImageUrl.class);
                    // The timer's text view is set before any TimeCount starts, because onTick
                    // writes to this static field.
                    timeTextView = activity_welcome_layout_time_TextView;

                    // The runnable is the automatic exit from the welcome screen. The click
                    // handlers cancel it on the same handler before they navigate, so the screen
                    // is not left twice.
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // An empty "login_id" flag means this is the first launch. The guide
                            // screen opens and the flag is written, so later launches go straight
                            // to the tab host.
                            if (getUserFirstData(context).equals("")) {
                                SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                                setUserData(context);
                            } else {
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    };

                    // alonetime is read as whole seconds and turned into milliseconds by appending
                    // "000". For example, "3" gives "3000", a 3000 ms delay. A non-numeric value
                    // throws NumberFormatException, which this JSONException catch does not
                    // handle.
                    handler.postDelayed(runnable, Integer.valueOf(sqdWelcomeImageUrl.getAlonetime() + "000"));
                    // The countdown runs one second longer than the delay. alonetime "3" gives
                    // Integer 3 plus 1, that is 4, then "4000", so the timer lasts 4000 ms and
                    // ticks every 1000 ms.
                    TimeCount time = new TimeCount(Integer.valueOf(Integer.valueOf(sqdWelcomeImageUrl.getAlonetime()) + 1 + "000"), 1000);
                    time.start();

                    // A non-empty image field loads the server image and makes it clickable. An
                    // empty one loads with null, and no image click handler is set.
                    if (!sqdWelcomeImageUrl.getData().equals("") && context != null) {

                        new SQDWelcomeImgAsyncTask(context, imageview, sqdWelcomeImageUrl.getData(), SQDConstant.localMemory).execute();

                        imageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The double-click guard is keyed on R.id.imageview, so a rapid
                                // second tap is ignored.
                                if (!ButtonUtils.isFastDoubleClick(R.id.imageview)) {
                                    // The pending automatic jump is removed first, so navigating
                                    // from the click does not also trigger the timed exit.
                                    handler.removeCallbacks(runnable);
                                    if (sqdWelcomeImageUrl.getUrl().equals("Integral://more")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("classname", "welcome");
                                        intent.setClass(context, SQDIntegralMallActivity.class);
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    } else {
                                        // Any other non-empty url opens the advert web page and
                                        // finishes this screen. An empty url runs the normal
                                        // first-launch check at once.
                                        if (!sqdWelcomeImageUrl.getUrl().equals("")) {
                                            SQDActivityJumpLogical.startActivityIntent(context, SQDWelcomeADWebViewActivity.class, sqdWelcomeImageUrl.getUrl());
                                            ((Activity) context).finish();
                                        } else {
                                            runnable.run();
                                        }
                                    }
                                }
                            }
                        });

                        MyLog.i("SQDHttpUtils_zxl", "开机图加载_服务器返回图片:" + sqdWelcomeImageUrl.getData());
                    } else {
                        MyLog.i("SQDHttpUtils_zxl", "开机图加载_服务器未返回图片:" + sqdWelcomeImageUrl.getData());
                        // No image field in the reply, so the welcome task is started with null in
                        // place of a URL.
                        new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();
                    }

                    // A tap anywhere on the welcome layout skips straight to the tab host and
                    // bypasses the first-launch guide check that the timed runnable performs.
                    activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                                handler.removeCallbacks(runnable);
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    });

                } catch (JSONException e) {
                    // When the reply is not JSON, the same exit logic runs with a fixed 3000 ms
                    // delay in place of the server's alonetime.
                    activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);

                    timeTextView = activity_welcome_layout_time_TextView;

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (getUserFirstData(context).equals("")) {
                                SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                                setUserData(context);
                            } else {
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    };
                    handler.postDelayed(runnable, Integer.valueOf("3000"));

                    new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();

                    // The fallback countdown lasts 3000 ms, the same as the delay. On the success
                    // path the countdown is one second longer than the delay.
                    TimeCount time = new TimeCount(3000, 1000);
                    time.start();

                    MyLog.i("SQDHttpUtils_zxl", "开机图加载_catch 重新加载默认图完成");

                    activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                                handler.removeCallbacks(runnable);
                                SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure repeats the parse-failure fallback: the default image, a 3000
                // ms timed exit, a 3000 ms countdown and tap-to-skip.
                activity_welcome_layout_welcome_RelativeLayout.setVisibility(View.VISIBLE);

                timeTextView = activity_welcome_layout_time_TextView;

                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getUserFirstData(context).equals("")) {
                            SQDActivityJumpLogical.startActivity(context, GuideActivity.class);
                            setUserData(context);
                        } else {
                            SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                        }
                    }
                };
                handler.postDelayed(runnable, Integer.valueOf("3000"));

                new SQDWelcomeImgAsyncTask(context, imageview, null, SQDConstant.localMemory).execute();

                TimeCount time = new TimeCount(3000, 1000);
                time.start();

                MyLog.i("SQDHttpUtils_zxl", "开机图加载_网络连接失败,重新加载默认图完成");

                activity_welcome_layout_welcome_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.activity_welcome_layout_welcome_RelativeLayout)) {
                            handler.removeCallbacks(runnable);
                            SQDActivityJumpLogical.startActivity(context, SQDTabHostActivity.class);
                        }
                    }
                });
            }
        });
    }

    /**
     * 从SharedPreferences读取用户第一次登录标记
     */
    private static String getUserFirstData(Context context) {
        // The method returns "" until setUserData has written the flag, and the welcome runnables
        // use that to detect the first launch.
        SharedPreferences sharedPre = context.getSharedPreferences("user_login_first", context.MODE_PRIVATE);
        String userName = sharedPre.getString("login_id", "");
        return userName;
    }

    /**
     * 保存首次启动标记到SharedPreferences
     */
    private static void setUserData(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("user_login_first", context.MODE_PRIVATE);
        // A fixed non-empty value is stored. Only its being non-empty matters to
        // getUserFirstData's callers.
        userInfo.edit().putString("login_id", "user_login_first").commit();
    }

    public static void asynGet(final Context context, final ImageView imageview, final ImageView imageview2) {

    }


    /**
     * 贴吧 收藏
     */
    public static void asynGet(final Context context, final ImageView imageview, String titleid, String typeid) {

        final AjaxParams params = new AjaxParams();
        SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
        // This favourite request reads the token only from the stored preferences and ignores the
        // in-memory login model.
        token = preferences.getString("userToken", "");

        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        // app is read without being assigned in this method, so an earlier call of this class must
        // have set it.
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDAddCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                Log.i("SQDHttpUtils_zxl", "点击了收藏:" + t);
                try {
                    JSONObject jo = new JSONObject(t);
                    // 收藏成功
                    if ("success".equals(jo.optString("result"))) {
                        // On success the shared favourite flag becomes "1" and the icon switches
                        // to the hover drawable, matching what the status query sets.
                        app.setIscollection("1");
                        imageview.setBackgroundResource(R.drawable.detail_sc_hover);

                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(jo.optString("result"))
                            && "200".equals(jo.optString("errcode"))) {
                        // 没有登录
                        Log.i("SQDHttpUtils_zxl", "收藏时，没有登陆");
                        SQDActivityJumpLogical.doActivity(context, SQDLoginActivity.class);
                    } else {
                        Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消收藏
     */
    public static void asynGet(final String typeid, final Context context, final ImageView imageview, String titleid) {
        final AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();


        // Removing a favourite resolves the token from the model first and falls back to the
        // preferences, like most methods here.
        if (app.getSQDLoginOneModel() == null) {
            Log.i("wan", "收藏时app.getSQDLoginOneModel()==null");
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDdeleteCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // On success the favourite flag goes back to "0" and the plain icon is
                        // shown, undoing what the add request set.
                        app.setIscollection("0");
                        imageview.setBackgroundResource(R.drawable.detail_sc);
                        Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(jo.optString("result"))
                            && "200".equals(jo.optString("errcode"))) {
                        Log.i("wan", "收藏时，没有登陆");
                        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public static void asynGet(final ImageView imageview, final Context context, String titleid, String typeid) {
        final AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", titleid);
        params.put("typeid", typeid);
        params.put("squuid", app.getSQDUUID(context));
        // The log prints the interface and params.toString(); the GET below sends the params as
        // query values.
        Log.i("wan", "收藏请求的url是" + SQDInterFaceConstant.SQDIsCollectInterface + params.toString());
        finalHttp.get(SQDInterFaceConstant.SQDIsCollectInterface, params, new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                Log.i("wan", t);
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // iscollection "1" marks the item as a favourite and shows the hover icon.
                        // Any other value stores "0" and shows the plain icon.
                        if (jo.optString("iscollection").equals("1")) {
                            app.setIscollection("1");

                            imageview.setBackgroundResource(R.drawable.detail_sc_hover);
                        } else {
                            app.setIscollection("0");
                            imageview.setBackgroundResource(R.drawable.detail_sc);
                        }
                    } else {
                        // A non-success reply stores "0" but leaves the icon as it was.
                        app.setIscollection("0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 点赞，取消赞
    public static void asynGet(final String id, final Context context,
                               final String praiseUrl, final Button button, final String myPost) {
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            // With no login model the token is the literal "0". That value is non-empty, so the
            // stored preference token is not consulted.
            token = "0";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences preferences = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
            token = preferences.getString("userToken", "");
        }

        // praiseUrl must end with "?" or "&", since "token=" is appended to it directly together
        // with the post id and the device id.
        finalHttp.get(praiseUrl + "token=" + token + "&postid=" + id + "&squuid=" + app.getSQDUUID(context), new AjaxCallBack<String>() {
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {

                        // The praise map holds each post's local like state, "0" or "1". The same
                        // request is used for liking and unliking, and the entry is flipped after
                        // the server confirms.
                        if (app.getDetailPraiseIDHashMap().get(id).equals("0")) {
                            app.getDetailPraiseIDHashMap().put(id, "1");
                            button.setBackgroundResource(R.drawable.btn_zan_hover);
                            // A positive likenumber shows the praise row with the text
                            // "likelist等N人赞过". For example, likelist "a,b" with 12 gives
                            // "a,b等12人赞过". Zero or less hides the row and sets the "not yet liked"
                            // text. A non-numeric count throws and skips the rest of the update.
                            if (Integer.valueOf(jo.optString("likenumber")) > 9) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else if (Integer.valueOf(jo.optString("likenumber")) <= 9 && Integer.valueOf(jo.optString("likenumber")) > 0) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else {
                                app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.GONE);
                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText("该贴子还没有被赞过");

                            }
                        } else if (app.getDetailPraiseIDHashMap().get(id).equals("1")) {
                            // Unliking resets the button drawable and the map entry, then applies
                            // the same count rules to the praise row.
                            button.setBackgroundResource(R.drawable.btn_zan);
                            app.getDetailPraiseIDHashMap().put(id, "0");
                            if (Integer.valueOf(jo.optString("likenumber")) > 9) {

                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }


                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else if (Integer.valueOf(jo.optString("likenumber")) <= 9 && Integer.valueOf(jo.optString("likenumber")) > 0) {
                                if (app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().getVisibility() == View.GONE) {
                                    app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.VISIBLE);
                                }

                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText(jo.optString("likelist") + "等" + jo.optString("likenumber") + "人赞过");
                            } else {


                                app.getListview_post_bar_subject_thread_layout_Praise_RelativeLayout().setVisibility(View.GONE);
                                app.getListview_post_bar_subject_thread_layout_Praise_TextView().setText("该贴子还没有被赞过");
                            }
                        }
                        // The like and reply counts are stored on the application object after
                        // either toggle direction, so other post-bar screens can read the latest
                        // numbers.
                        app.setPostBarHomePageLikeNumeber(jo.optString("likenumber"));
                        app.setPostBarHomePageCommentNumber(jo.optString("replynumber"));
                    } else {
                        // A non-success reply shows a toast only when errcode is "200", meaning
                        // not logged in. Other errors are silent.
                        if ("200".equals(jo.optString("errcode"))) {
                            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void asynGet(final Context context, final String id,
                               final String interfaceUrl, final Button button, final String message,
                               final TextView listview_post_bar_homepage_layout_Praise_Count,
                               final TextView listview_post_bar_homepage_layout_comment_Count) {
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            // As in the detail-page toggle, a null model sends token "0" and skips the
            // stored-token fallback.
            token = "0";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
            token = sharepreference.getString("userToken", "");
        }
        finalHttp.get(interfaceUrl + "token=" + token + "&postid=" + id + "&squuid=" + app.getSQDUUID(context),
                new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jo = new JSONObject(t);
                            if ("success".equals(jo.optString("result"))) {
                                // The home-page list toggle updates the row's own count views
                                // instead of the shared praise row. It uses titlebar_home_hover
                                // for liked and tieba_click_dz for not liked.
                                if (app.getDetailPraiseIDHashMap().get(id)
                                        .equals("0")) {
                                    app.getDetailPraiseIDHashMap().put(id, "1");// 已赞
                                    button.setBackgroundResource(R.drawable.titlebar_home_hover);
                                    listview_post_bar_homepage_layout_Praise_Count.setText(jo.optString("likenumber"));
                                    listview_post_bar_homepage_layout_comment_Count.setText(jo.optString("replynumber"));
                                } else if (app.getDetailPraiseIDHashMap().get(id)
                                        .equals("1")) {
                                    button.setBackgroundResource(R.drawable.tieba_click_dz);
                                    listview_post_bar_homepage_layout_Praise_Count.setText(jo.optString("likenumber"));
                                    listview_post_bar_homepage_layout_comment_Count.setText(jo.optString("replynumber"));
                                    app.getDetailPraiseIDHashMap().put(id, "0");
                                }
                                app.setPostBarHomePageLikeNumeber(jo.optString("likenumber"));
                                app.setPostBarHomePageCommentNumber(jo.optString("replynumber"));
                            } else if ("200".equals(jo.optString("errcode"))) {
                                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }

	/*
     * 单独处理每日优惠详情的回调方法
	 */

    public static void asynGet(final Context context, final String interfaceUrl,
                               final SQDDailyBenefitParameters dailyBenefitParameters) {

        // This request has no params and no token. The daily-benefit id must already be in
        // interfaceUrl.
        finalHttp.get(interfaceUrl, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    // The fresh model assigned here is replaced at once by the Gson result on the
                    // next line.
                    dailyBenefitDetails = new SQDDailyBenefitDetailsOneModel();
                    dailyBenefitDetails = gson.fromJson(t, SQDDailyBenefitDetailsOneModel.class);
                    // Short titles longer than 20 characters are cut to their first 20 and get ".
                    // . ." appended. A 25-character title shows 20 characters plus the marker,
                    // while a 20-character title shows unchanged.
                    if (dailyBenefitDetails.getData().getShort_title().length() > 20) {
                        dailyBenefitParameters
                                .getActivity_dailybenefit_details_layout_desc_title()
                                .setText(dailyBenefitDetails.getData().getShort_title()
                                        .substring(0, 20) + ". . .");
                    } else {
                        dailyBenefitParameters
                                .getActivity_dailybenefit_details_layout_desc_title()
                                .setText(dailyBenefitDetails.getData().getShort_title());
                    }
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_title()
                            .setText(dailyBenefitDetails.getData().getTitle());
                    // The picture is loaded asynchronously by the shared FinalBitmap loader into
                    // the details image view.
                    SQDConstant.finalBitmap.display(
                            dailyBenefitParameters.getActivity_dailybenefit_details_layout_img(),
                            dailyBenefitDetails.getData().getPic_url());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_member_price()
                            .setText(dailyBenefitDetails.getData().getMember_price());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_price_time()
                            .setText(dailyBenefitDetails.getData().getCreate_time());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_the_original_price()
                            .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_the_original_price()
                            .setText(dailyBenefitDetails.getData().getPrice());
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_Source()
                            .setText(dailyBenefitDetails.getData().getPro_from());
                    // The attention text is HTML and is rendered with a null base URL, so relative
                    // links in it have no base to resolve against.
                    dailyBenefitParameters.getActivity_dailybenefit_details_layout_webview()
                            .loadDataWithBaseURL(null, dailyBenefitDetails.getData().getAttention(), "text/html", "utf-8", null);
                    dailyBenefitParameters
                            .getActivity_dailybenefit_details_layout_webview()
                            .setWebViewClient(new SQDWebChromeClient(context));
                    // The click reads dailyBenefitDetails at click time, opens the web activity
                    // with the item's url and title, and uses a slide-in transition. context must
                    // be an Activity.
                    dailyBenefitParameters
                            .getActivity_dailybenefit_details_layout_check_original_button()
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("urlValue", dailyBenefitDetails.getData()
                                            .getUrl());
                                    intent.putExtra("titleName", dailyBenefitDetails.getData()
                                            .getTitle());
                                    intent.setClass(context, YouZanWebActivity.class);
                                    ((Activity) (context)).startActivity(intent);
                                    ((Activity) (context)).overridePendingTransition(
                                            R.anim.base_slide_right_in, R.anim.base_slide_remain);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /*
     * 设置为默认的地址
	 */

    public static void asynGet(final Context context, final String id,
                               final String interfaceUrl) {

        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("id", id);
        // The id is the address to make default. The request is a POST to whatever interfaceUrl
        // the caller passes.
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.post(interfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {

                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {

                        // On success the address list is reloaded with ModularID 1, so the new
                        // default shows without the caller doing anything. No success toast is
                        // shown.
                        asynGet(context, SQDInterFaceConstant.SQDGetUserAddressInterface,
                                1, app.getActivity_receiving_address_layout_listview());

                    } else {
                        Toast.makeText(context, "设为默认地址失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 退出登录
     */

    public static void asynGet(final Button button, final Context context) {

        // This logout overload hides the given button and closes the current Activity after a
        // successful logout.
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDExitLoginInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                // The SDK instance is fetched before parsing, so it is ready for the logOut call
                // on the success path.
                sdk = CyanSdk.getInstance(context);
                try {

                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // On success the login model is cleared first, then the stored profile
                        // keys are blanked, then the Cyan session is logged out.
                        Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
                        button.setVisibility(View.GONE);
                        app.setSQDLoginOneModel(null);
                        SharedPreferences sharepreference = context
                                .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
                        sharepreference.edit().clear();
                        // Each stored key is overwritten with an empty string in its own committed
                        // edit. Later token lookups therefore fall through to "" and requests go
                        // out without a token.
                        sharepreference.edit().putString("userName", "").commit();
                        sharepreference.edit().putString("userHeadUrl", "").commit();
                        sharepreference.edit().putString("userID", "").commit();
                        sharepreference.edit().putString("userToken", "").commit();
                        sharepreference.edit().putString("userInviter", "").commit();
                        sharepreference.edit().putString("userIntegral", "").commit();
                        sharepreference.edit().putString("userInvitationcode", "").commit();
                        sharepreference.edit().putString("userInviting", "").commit();
                        sharepreference.edit().putString("userGender", "").commit();
                        sharepreference.edit().putString("userLocation", "").commit();
                        sharepreference.edit().putString("userBirthday", "").commit();
                        sharepreference.edit().putString("userDeadline", "").commit();
                        sharepreference.edit().putString("userSignnum", "").commit();
                        sharepreference.edit().putString("userSumscore", "").commit();
                        sharepreference.edit().putString("userPhone", "").commit();
                        sharepreference.edit().putString("SQDConstant.IMGHEAD_URl", "").commit();
                        try {
                            // A Cyan logout failure is shown as a toast. The local logout has
                            // already happened and is not undone.
                            sdk.logOut();
                        } catch (CyanException e) {
                            Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
                        }
                        if (RLocalData.LOGIN_NEWS == 0 && app.getSQDLoginOneModel() != null) {
                            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                                    + app.getSQDLoginOneModel().getData().getInvitationcode();
                            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                        } else {
                            RLocalData.LOGIN_NEWS = 0;
                        }
                        // The recommend-friends QR image is regenerated from the current
                        // ShareLinkUrl. A WriterException from the encoder is printed and skipped.
                        try {
                            //将推荐App的活动状态重置
                            app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap
                                    (SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * 退出登录
     */
    public static void LoginOut(final Context context) {

        // This logout variant has no button and does not close the Activity, so the caller stays
        // on its screen after logging out.
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();

        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if (token.equals("")) {
            SharedPreferences sharepreference = context
                    .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
            token = sharepreference.getString("userToken", "");
        }
        params.put("token", token);
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDExitLoginInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                sdk = CyanSdk.getInstance(context);
                try {

                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // Clears the same state as the overload above: the login model, every
                        // stored profile key and the Cyan session.
                        app.setSQDLoginOneModel(null);
                        SharedPreferences sharepreference = context
                                .getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
                        sharepreference.edit().clear();
                        sharepreference.edit().putString("userName", "").commit();
                        sharepreference.edit().putString("userHeadUrl", "").commit();
                        sharepreference.edit().putString("userID", "").commit();
                        sharepreference.edit().putString("userToken", "").commit();
                        sharepreference.edit().putString("userInviter", "").commit();
                        sharepreference.edit().putString("userIntegral", "").commit();
                        sharepreference.edit().putString("userInvitationcode", "").commit();
                        sharepreference.edit().putString("userInviting", "").commit();
                        sharepreference.edit().putString("userGender", "").commit();
                        sharepreference.edit().putString("userLocation", "").commit();
                        sharepreference.edit().putString("userBirthday", "").commit();
                        sharepreference.edit().putString("userDeadline", "").commit();
                        sharepreference.edit().putString("userSignnum", "").commit();
                        sharepreference.edit().putString("userSumscore", "").commit();
                        sharepreference.edit().putString("userPhone", "").commit();
                        sharepreference.edit().putString("SQDConstant.IMGHEAD_URl", "").commit();
                        try {
                            sdk.logOut();
                        } catch (CyanException e) {
                            Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
                        }
                        if (RLocalData.LOGIN_NEWS == 0 && app.getSQDLoginOneModel()!=null) {
                            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData().getInvitationcode() +
                                    "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                                    + app.getSQDLoginOneModel().getData().getInvitationcode();
                            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                        } else {
                            RLocalData.LOGIN_NEWS = 0;
                        }
                        try {
                            //将推荐App的活动状态重置
                            if(app.getPopupwindow_recommend_friends_layout_erweima_imageView()!=null){
                                app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap
                                        (SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
                            }
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

        });

    }


    public static void asynGet(final Context context,  EditText editText, String style) {

        AjaxParams params = new AjaxParams();
        // The mobile number has spaces turned into "%20" and line breaks removed. For example,
        // "138 0000" becomes "138%200000".
        params.put("mobile", editText
                .getText().toString().replaceAll(" ", "%20").replaceAll("\n", "")
                .replaceAll("\r", ""));
        // tpl selects which message template the server uses for the code. It is passed through
        // unchanged from the caller's style argument.
        params.put("tpl", style);
        params.put("squuid", app.getSQDUUID(context));
        Log.i("SQDHttpUtils_zxl","asynGet: -->" + SQDInterFaceConstant.SQDVerificationCodeUrlString);
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeUrlString, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Log.i("SQDHttpUtils_zxl","onSuccess: -->" + t);
                Gson gson = new Gson();
                SQDResultAndErrModel res = new SQDResultAndErrModel();
                res = gson.fromJson(t, SQDResultAndErrModel.class);
                // Only an "error" result is examined. errcode "209" reports that the number is
                // already registered and "210" that it is not registered. Success and other error
                // codes show nothing.
                if (res != null) {
                    if (res.getResult() != null) {
                        if (res.getResult().equals("error")) {
                            if (res.getErrcode().equals("209")) {
                                Toast.makeText(context, "该手机账号已注册!", Toast.LENGTH_SHORT).show();
                            }
                            if (res.getErrcode().equals("210")) {
                                Toast.makeText(context, "该手机号码未注册!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败,请检查网络", Toast.LENGTH_SHORT).show();
            }

        });

    }

    //注册接口
    public static void asynPost(final Context context, final EditText activity_registered_layout_tel_EditText,
                                final EditText activity_registered_layout_verification_EditText, final EditText
                                        activity_registered_layout_login_password_EditText, final EditText
                                        activity_registered_layout_confirm_password_EditText, final EditText
                                        activity_registered_layout_Invitation_EditText) {
        AjaxParams params = new AjaxParams();
        // Each text field is cleaned the same way: spaces become "%20" and CR and LF characters
        // are dropped before sending.
        params.put("username", activity_registered_layout_tel_EditText.getText().toString().replaceAll(" ", "%20")
                .replaceAll("\n", "").replaceAll("\r", ""));
        String pwstr = activity_registered_layout_login_password_EditText.getText().toString();
        try {
            // The password and its confirmation are each hashed with MD5.getMD5Password before
            // being sent as password and repass.
            pwstr = MD5.getMD5Password(pwstr);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }

        params.put("password", pwstr);

        String repwstr = activity_registered_layout_confirm_password_EditText.getText().toString();
        try {
            repwstr = MD5.getMD5Password(repwstr);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }

        params.put("repass", repwstr);
        params.put("sms", activity_registered_layout_verification_EditText.getText().toString().replaceAll(" ",
                "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("invitationcode", activity_registered_layout_Invitation_EditText.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("squuid", app.getSQDUUID(context));
        // The request carries sqtoken, sqcode, the fixed entype "AES" and the app version name
        // from CommonUtils, the same fields as the login requests.
        params.put("sqtoken", CommonUtils.getSQToken(context));
        params.put("sqcode", CommonUtils.getSQCode(context));
        params.put("entype", "AES");
        params.put("version", CommonUtils.getAppVersionName(context));

        Log.i("wan", "regist url is-" + SQDInterFaceConstant.SQDRegistrationInterface);


        finalHttp.post(SQDInterFaceConstant.SQDRegistrationInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    Log.i("wan", "register onSuccess is-" + t);
                    // Only result "success" registers. The typed name and password are stored on
                    // the application, auto-login is switched on and the screen is closed.
                    if ("success".equals(jo.optString("result"))) {
                        SQDRegisteredOneModel loginOneModel = new SQDRegisteredOneModel();
                        loginOneModel = gson.fromJson(t, SQDRegisteredOneModel.class);
                        app = (SQDApplication) context.getApplicationContext();
                        app.setSQDLoginName(activity_registered_layout_tel_EditText.getText().toString());
                        app.setSQDLoginPassword(activity_registered_layout_login_password_EditText.getText().toString());
                        // The point total view held by the application shows the sumscore from the
                        // registration reply.
                        app.getActivity_integral_detail_layout_total_score().setText("积分:"+jo.optString("sumscore"));
                        Toast.makeText(context, "注册成功，积分+" + loginOneModel.getData().getIntegral(),
                                Toast.LENGTH_SHORT).show();
                        app.setSQDAutoLogin(true);
                        ((Activity) context).finish();
                        // A non-empty "url" in the reply is loaded into the tab host's
                        // wv_for_active web view, which is made visible. This relies on
                        // SQDTabHostActivity.tabactivity being set.
                        if(jo.optString("url")!=null){
                            String url = jo.optString("url");
                            if(url!=null && !"".equals(url)){
                                WebView wv = (WebView) SQDTabHostActivity.tabactivity.findViewById(R.id.wv_for_active);
                                wv.setVisibility(View.VISIBLE);
                                wv.loadUrl(url);
                            }
                        }
                    } else {
                        // A failed registration shows the server's own message text.
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 完善个人信息接口
     *
     * @param context
     * @param nicknameEditText
     * @param sexTextView
     * @param birthdayTextView
     * @param addressEditText
     * @param et_danwei
     * @param et_zsname
     */
    public static void asynPost(final Context context, EditText nicknameEditText,
                                TextView sexTextView,
                                TextView birthdayTextView, EditText
                                        addressEditText, final EditText et_danwei, final EditText et_zsname) {

        // The sex label maps to a code: "男" gives 1, "女" gives 2, and any other text, including
        // empty, gives 0.
        int sex = 0;
        if (sexTextView.getText().toString().equals("男")) {
            sex = 1;
        } else if (sexTextView.getText().toString().equals
                ("女")) {
            sex = 2;
        }

        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }
        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",
                    context.MODE_PRIVATE);
            token = sp.getString("userToken", "");
        }
        params.put("token", token);


        // Nickname, birthday, address, company and real name are all cleaned by the same
        // space-to-"%20" and line-break removal before upload.
        String value = nicknameEditText.getText().toString().replaceAll(" ", "%20")
                .replaceAll("\n", "").replaceAll("\r", "");
        params.put("nickname", value);
        params.put("sex", String.valueOf(sex));

        String value1 = birthdayTextView.getText().toString().replaceAll(" ",
                "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("birthday", value1);

        String value2 = addressEditText.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("address", value2);
        // The newly picked image path SQDConstant.IMG_URl is uploaded when it is non-empty.
        // Otherwise the saved copy at IMG_SAVE is used, which saveUserImg keeps up to date.
        File uploadFile = null;
        try {
            if (!SQDConstant.IMG_URl.equals("") && SQDConstant.IMG_URl != null) {
                uploadFile = new File(SQDConstant.IMG_URl);

                params.put("uploadimg", uploadFile);

            } else {
                uploadFile = new File(SQDConstant.IMG_SAVE);

                params.put("uploadimg", uploadFile);
            }

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        final String sqduuid = app.getSQDUUID(context);
        params.put("squuid", sqduuid);

        // Company and real name are kept in final locals because the callback writes these typed
        // values into the model instead of reading them from the reply.
        final String company = et_danwei.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        final String realname = et_zsname.getText().toString().replaceAll
                (" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
        params.put("company", company);
        params.put("realname", realname);
        MyLog.i("SQDHttpUtils_zxl","company="+company);
        MyLog.i("SQDHttpUtils_zxl","realname="+realname);

        finalHttp.post(SQDInterFaceConstant.SQDImproveUserInformationInterface, params, new
                AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        SQDLoginOneModel loginOneModel = GsonEx.fromJson(t,SQDLoginOneModel.class);
                        Log.d("SQDHttpUtils_zxl","完善信息返回: "+loginOneModel.toString());
                        try {
                            // On success the returned profile fields are copied into the existing
                            // login model, so the login model must be set when the reply arrives.
                            if ("success".equals(loginOneModel.getResult())) {
                                app.getSQDLoginOneModel().getData().setBirthday(loginOneModel.getData().getBirthday());
                                app.getSQDLoginOneModel().getData().setAddress(loginOneModel.getData().getAddress());
                                app.getSQDLoginOneModel().getData().setSex(loginOneModel.getData().getSex());
                                app.getSQDLoginOneModel().getData().setNickname(loginOneModel.getData().getNickname());
                                app.getSQDLoginOneModel().getData().setPhoto(loginOneModel.getData().getPhoto());
                                app.getSQDLoginOneModel().getData().setCompany(company);
                                app.getSQDLoginOneModel().getData().setRealname(realname);

                                // The new photo is fetched at 100×100 and saved locally, so the
                                // next save can upload it through the IMG_SAVE fallback.
                                Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel
                                        .getData().getPhoto(), 100, 100);
                                saveUserImg(loginOneModel, bitmap);
                                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                // The modify flag must be set to 1 before saveUserInfo, which
                                // skips the id, token and other account keys while the flag is 1.
                                // Those stored values therefore keep the ones written at login.
                                app.setModifyMembershipInformation(1);

                                saveUserInfo(loginOneModel,context);

                                ((Activity) context).finish();
                            } else {
                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                    }

                    // A network failure here is silent: no toast, and the form stays open.
                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }

    /**
     * 保存用户头像
     *
     * @param loginOneModel
     * @throws IOException
     */
    public static void saveUserImg(SQDLoginOneModel loginOneModel, Bitmap bitmap) throws IOException {
        // A null bitmap is fetched again from the model's photo URL at 100×100.
        if (bitmap == null) {
            bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel.getData().getPhoto(), 100, 100);
        }
        // The image is written to saveImg.jpg in the app's external cache directory, and that path
        // becomes IMG_SAVE. The improve-information post falls back to IMG_SAVE when no new image
        // was picked.
        String picPath = app.getExternalCacheDir() + File.separator + "saveImg.jpg";
        CommonUtils.saveBitmapToFile(bitmap, picPath);
        SQDConstant.IMG_SAVE = picPath;
    }

    /**
     * 获取个人信息并显示
     *
     * @param context
     * @param activity_registered_layout_tel_EditText
     * @param activity_registered_layout_verification_EditText
     */
    public static void asynPost(final Context context, final ImageView imageview, final EditText activity_registered_layout_tel_EditText,
                                final TextView activity_registered_layout_verification_EditText, final TextView
                                        activity_registered_layout_login_password_EditText, final EditText
                                        activity_registered_layout_confirm_password_EditText) {
        AjaxParams params = new AjaxParams();

        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }

        // The profile fetch uses the same interface as the profile save above, but as a GET with
        // only the token and device id.
        params.put("token", token);

        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(SQDInterFaceConstant.SQDImproveUserInformationInterface, params, new
                AjaxCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        JSONObject jo;
                        try {
                            jo = new JSONObject(t);
                            SQDLoginOneModel loginOneModel = new SQDLoginOneModel();
                            loginOneModel = gson.fromJson(t, SQDLoginOneModel.class);


                            // Only a "success" result fills the views: photo, nickname, sex label,
                            // birthday and address.
                            if (loginOneModel.getResult().equals("success")) {

                                SQDConstant.finalBitmap.display(imageview, loginOneModel.getData().getPhoto());
                                activity_registered_layout_tel_EditText.setText(loginOneModel.getData()
                                        .getNickname());
                                // The text currently shown in the sex view is converted: "1"
                                // becomes "男", "2" becomes "女", and any other text becomes empty.
                                String sex = "";
                                if (activity_registered_layout_verification_EditText.getText().toString()
                                        .equals("1")) {
                                    sex = "男";
                                } else if (activity_registered_layout_verification_EditText.getText()
                                        .toString().equals("2")) {
                                    sex = "女";
                                }
                                activity_registered_layout_verification_EditText.setText(sex);
                                activity_registered_layout_login_password_EditText.setText(loginOneModel
                                        .getData().getBirthday());
                                activity_registered_layout_confirm_password_EditText.setText(loginOneModel
                                        .getData().getAddress());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }


    /**
     * 创建新的收货地址
     *
     * @param activity_new_receiving_address_layout_newaddress_button
     * @param context
     * @param activity_new_receiving_address_layout_Nickname_EditText
     * @param activity_new_receiving_address_layout_tel_EditText
     * @param activity_new_receiving_address_layout_location_TextView
     * @param activity_new_receiving_address_layout_address_TextView
     */
    public static void asynPost(final Button activity_new_receiving_address_layout_newaddress_button, final Context context, final EditText
            activity_new_receiving_address_layout_Nickname_EditText, final EditText
                                        activity_new_receiving_address_layout_tel_EditText, final EditText
                                        activity_new_receiving_address_layout_location_TextView, final EditText
                                        activity_new_receiving_address_layout_address_TextView) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();


        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }


        params.put("token", token);

        // The address, contact name and phone are each cleaned with the same space and line-break
        // rules before being posted.
        params.put("address", activity_new_receiving_address_layout_address_TextView.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("linkname", activity_new_receiving_address_layout_Nickname_EditText.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("linktel", activity_new_receiving_address_layout_tel_EditText.getText().toString().replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", ""));
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDNewAddressInterface, params, new AjaxCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo;
                    jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // setSQDReceivingAddress(1) records on the application that a new address
                        // was created, then the Activity closes.
                        app.setSQDReceivingAddress(1);
                        Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 删除用户收藏
     *
     * @param context
     * @param collectionID
     */
    public static void asynGet(final Context context, String collectionID, int position,
                               final ArrayList<SQDMyCollectionThreeModel> myCollectionThreeModelList) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }

        params.put("token", token);

        // collectionID is the single collection entry to delete. The position and list arguments
        // are not sent with it.
        params.put("id", collectionID);

        params.put("squuid", app.getSQDUUID(context));
        finalHttp.get(SQDInterFaceConstant.SQDDeleteMyCollectitonInterface, params, new
                AjaxCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String t) {
                        JSONObject jo;
                        try {
                            jo = new JSONObject(t);
                            if ("success".equals(jo.optString("result"))) {
                                // After a successful delete the collection list is reloaded
                                // through asynGet(nexturl, context), which draws into the views
                                // the application holds.
                                asynGet(SQDInterFaceConstant.SQDMyCollectionInterface, context);
                            } else {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {

                    }
                });
    }

    /**
     * 用户收藏http连接
     *
     * @param nexturl
     * @param context
     */
    public static void asynGet(final String nexturl, final Context context) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }
        params.put("token", token);

        params.put("squuid", app.getSQDUUID(context));

        // nexturl is used as given, for example a next-page URL, and the token and device id are
        // added as params.
        finalHttp.get(nexturl, params, new AjaxCallBack<String>() {


            @Override
            public void onSuccess(String t) {

                // The reply goes to SQDMyCollectionAsynTask using the list, progress and failure
                // views stored on the application, plus a trailing 1, so those views must have
                // been registered before this reply arrives.
                SQDAsyncTaskReflection async = new SQDAsyncTaskReflection(context, app.getRefreshListView(), "com.selravel.smartjilin.tasks" +
                        ".SQDMyCollectionAsynTask", t, app.getActivity_title_layout_default_process(), app.getLayout_failure_Button(), 1);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取收货地址
     *
     * @param context
     * @param InterfaceUrl
     * @param refreshListView
     * @param activity_title_layout_default_process
     * @param layout_failure_Button
     */
    public static void asynGet(final Context context, String InterfaceUrl, final WalkCloudsRefreshListView refreshListView, final RelativeLayout
            activity_title_layout_default_process, final Button layout_failure_Button) {
        // The progress layout and failure button are hidden before sending, so nothing from an
        // earlier attempt stays visible while this request runs.
        activity_title_layout_default_process.setVisibility(View.GONE);
        layout_failure_Button.setVisibility(View.GONE);

        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() == null) {
            token = "";
        } else {
            token = app.getSQDLoginOneModel().getToken();
        }

        if(token.equals("")){
            SharedPreferences sp = context.getSharedPreferences("sqd_user_info",context.MODE_PRIVATE);
            token = sp.getString("userToken","");
        }
        // The token is appended to InterfaceUrl, which must end with "?" or "&".
        finalHttp.get(InterfaceUrl + "token=" + token, new AjaxCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                // Every reply goes to SQDGetUserAddressAsyncTask without a JSON check, leaving
                // validation to the task.
                SQDAsyncTaskReflection async = new
                        SQDAsyncTaskReflection(context, refreshListView, "com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask", t,
                        activity_title_layout_default_process, layout_failure_Button);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On a network failure the failure button is shown with the wifi_none drawable.
                activity_title_layout_default_process.setVisibility(View.GONE);
                layout_failure_Button.setVisibility(View.VISIBLE);
                layout_failure_Button.setBackgroundResource(R.drawable.wifi_none);
            }
        });
    }




    /**
     * 获取服务信息
     */
    public static void asynGetServiceMsg(final Context mContext, String InterfaceUrl) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) mContext.getApplicationContext();

        params.put("squuid", app.getSQDUUID(mContext));

        Log.i("SQDHttpUtils_zxl", "asynGet: url-->"+InterfaceUrl);

        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    // The parsed service model is stored in the shared
                    // SQDConstant.sServiceAllModel for other screens to read. A reply that cannot
                    // be mapped stores null instead.
                    SQDConstant.sServiceAllModel = gson.fromJson(t, SQDServiceAllModel.class);
                } catch (Exception e) {
                    SQDConstant.sServiceAllModel = null;
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {

            }
        });
    }


    /**
     * Http请求连接
     *
     * @param context
     */
    public static void asynGet(final Context context, String InterfaceUrl, final int ModularID,
                               final RelativeLayout activity_title_layout_default_process, final RelativeLayout
                                       activity_live_layout_default_Button_RelativeLayout) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid", app.getSQDUUID(context));
        Log.i("SQDHttpUtils_zxl", "asynGet: 服务页面请求的url是"+InterfaceUrl);
        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {

                // Parsing acts as a check. If either the JSON or the Gson step throws, the default
                // button and spinner stay as they were and the link flag is not set.
                try {
                    JSONObject jo;
                    jo = new JSONObject(t);

                    SQDHomePageAllModel model = gson
                            .fromJson(t, SQDHomePageAllModel.class);

                    activity_live_layout_default_Button_RelativeLayout.setVisibility(View.GONE);
                    activity_title_layout_default_process.setVisibility(View.GONE);
                    // A "1" in the service page's link flag marks it as loaded, and onFailure sets
                    // "0".
                    app.getAPPLinkNetworkValue().put("SQDServiceActivity", "1");

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the default retry layout is shown in place of the spinner.
                activity_title_layout_default_process.setVisibility(View.GONE);
                activity_live_layout_default_Button_RelativeLayout.setVisibility(View.VISIBLE);
                app = (SQDApplication) context.getApplicationContext();
                app.getAPPLinkNetworkValue().put("SQDServiceActivity", "0");
            }
        });
    }

    public static void asynGet(final Context context, final int modelCounr, String InterfaceUrl) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid", app.getSQDUUID(context));

        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                // Parsing again acts only as a check. A valid reply marks the user page's link
                // flag "1", and any exception leaves the flag unchanged.
                try {
                    JSONObject jo = new JSONObject(t);
                    SQDHomePageAllModel model = gson
                            .fromJson(jo.toString(), SQDHomePageAllModel.class);
                    app.getAPPLinkNetworkValue().put("SQDUserActivity", "1");
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure marks the user page's link flag "0".
                app = (SQDApplication) context.getApplicationContext();
                app.getAPPLinkNetworkValue().put("SQDUserActivity", "0");
            }
        });
    }


	/**
	 * 获取所有頻道資訊及所有新聞資訊
	 * 
	 * @param context
	 */
	public static void asyGetChannelData(final Context context,
			String InterfaceUrl) {
		// The channel manager instance is captured once, outside the callback, and both the
		// success and failure paths use it to read and rewrite the saved channels.
		final ChannelManageWithSp channelManageWithSp = ChannelManageWithSp.getManage(context);
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// 解析Json
				gson = new Gson();
				try {
					JSONObject jsonObject = new JSONObject(t);
					// The server's full channel list is stored in SQDConstant.AllNewsChannel
					// before any saved lists are compared or rebuilt.
					SQDConstant.AllNewsChannel = gson.fromJson(
							jsonObject.toString(),ChannelRoot.class);
					//处理频道显示的逻辑
					List<ChannelData> getUserChannels = channelManageWithSp.getUserChannel();
					if (SQDConstant.AllNewsChannel.getData().size() > 0) {
						// When the user has more than one saved channel and the manager's flag is
						// "change", the server list is compared with the saved one. Otherwise the
						// saved lists are rebuilt from the server.
						if (getUserChannels.size() > 1
								&& ChannelManageWithSp.getManage(context)
										.getChannelFlag()
										.equals("change")) {
							Log.i("wan_channel", "之前的频道编辑过");
							channelManageWithSp.compareChannels(SQDConstant.AllNewsChannel, getUserChannels);
						} else {
							// Rebuild path: all saved channels are deleted first, then each server
							// channel is sorted into the user or the other list.
							channelManageWithSp.deleteAllChannel();
							List<ChannelData> mUserChannels = new ArrayList<ChannelData>();
							List<ChannelData> mOtherChannels = new ArrayList<ChannelData>();
							for (ChannelData channelData : SQDConstant.AllNewsChannel.getData()) {
								// take "1" puts a channel in the user's list and any other value
								// puts it in the other list. For example, takes 1, 0, 1 give two
								// user channels and one other.
								if(channelData.getTake().equals("1")){
									mUserChannels.add(channelData);
								}else{
									mOtherChannels.add(channelData);
								}
							}
							channelManageWithSp.saveUserChannel(mUserChannels);
							channelManageWithSp.saveOtherChannel(mOtherChannels);
						}
					}else{
						// An empty server list falls back to the manager's default channels.
						channelManageWithSp.initDefaultChannel();
					}

				} catch (JSONException e) {
					// When the reply is not JSON, a saved list of more than one channel is wrapped
					// in a ChannelRoot marked "success" so AllNewsChannel stays usable. Otherwise
					// the defaults are initialised.
					if (channelManageWithSp
							.getUserChannel().size() > 1) {
						final ChannelRoot root = new ChannelRoot();
						root.setData(channelManageWithSp.getUserChannel());
						root.setResult("success");
						SQDConstant.AllNewsChannel = root;
					}else{
						channelManageWithSp.initDefaultChannel();
					}

				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				// A network failure follows the same fallback as a bad reply: the saved channels
				// if there are more than one, otherwise the defaults.
				if (channelManageWithSp.getUserChannel().size() > 1) {

					final ChannelRoot root = new ChannelRoot();
					root.setData(channelManageWithSp
							.getUserChannel());
					root.setResult("success");
					SQDConstant.AllNewsChannel = root;
				}else{
					channelManageWithSp.initDefaultChannel();
				}

				super.onFailure(t, errorNo, strMsg);
			}
		});
	}


	/**
	 * get方式 异步请求网络，依据此接口实现常规网络请求
	 *
	 * @param ModularID         模块ID
	 * @param context
	 * @param InterfaceUrl      接口URL
	 * @param refreshListView   接口界面上的LISTVIEW
	 * @param layout_failure_ll
	 * @param layout_failure_Button
	 * @param mListener
	 */
	public static void asynGet(final Context context,
							   final String InterfaceUrl, final int ModularID,
							   final WalkCloudsRefreshListView refreshListView,
							   final RelativeLayout layout_failure_ll, final Button layout_failure_Button, final DeletePostBarItemListener mListener ) {
		// This overload matches the five-view list loader but also carries a delete listener,
		// which only ModularID 5 uses.
		app = (SQDApplication)context.getApplicationContext();
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {
				Log.i("SQDHttpUtils_zxl", "InterfaceUrl is"+InterfaceUrl+"and result"+t);
				try {
					// The reply is only checked as JSON. A valid one hides the failure views and
					// shows the list, and an invalid one shows the failure button.
					JSONObject jsonObject = new JSONObject(t);
					//返回数据是合法的JSON时隐藏失败提示
					layout_failure_Button.setVisibility(View.GONE);
					layout_failure_ll
							.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					//url加载失败
					layout_failure_Button.setVisibility(View.VISIBLE);
					}
				//按ModularID反射加载对应的异步处理类
				switch (ModularID) {
				case 1:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDHomePageAsyncTask",t,layout_failure_ll,
					layout_failure_Button);
					app.getAPPLinkNetworkValue().put("SQDHomePageActivity", "1");
					break;
				case 2:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDHeadLineAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 3: // 每日惠民
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDDailyBenefitAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 4:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDPostBarHomePageAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					app.getAPPLinkNetworkValue().put("SQDPostBarHomePageV2Activity", "1");
					break;
				case 5:
					// Case 5 builds SQDPostBarSubjectThreadAsyncTask directly instead of by
					// reflection, so the listener can be passed to it and the task is executed
					// right away.
					new SQDPostBarSubjectThreadAsyncTask(context, refreshListView, t, layout_failure_ll, layout_failure_Button, mListener).execute();
					break;
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On failure the list stays visible with its refresh state ended, and both page
				// link flags are set to "0".
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button
						.setVisibility(View.VISIBLE);
				app = (SQDApplication)context.getApplicationContext();
				app.getAPPLinkNetworkValue()
						.put("SQDHomePageActivity", "0");
				app.getAPPLinkNetworkValue().put("SQDPostBarHomePageV2Activity", "0");
			}

		});
	}
	/**
	 * get方式 异步请求网络，依据此接口实现常规网络请求
	 * 
	 * @param ModularID
	 *            模块ID
	 * @param context
	 * @param InterfaceUrl
	 *            接口URL
	 * @param refreshListView
	 *            接口界面上的LISTVIEW
	 * @param layout_failure_ll
	 * @param layout_failure_Button
	 */
	public static void asynGet(final int ModularID, final Context context,
			final String InterfaceUrl,
			final WalkCloudsRefreshListView refreshListView,
			final RelativeLayout layout_failure_ll,
			final Button layout_failure_Button) {
		// Loads the user's post, collection, comment and search lists. The task is chosen by
		// ModularID.
		app = (SQDApplication)context.getApplicationContext();
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {

				try {
					// A valid JSON reply only hides the failure button here. The layout and list
					// are handled after the dispatch.
					JSONObject jsonObject = new JSONObject(t);

					layout_failure_Button.setVisibility(View.GONE);
				} catch (Exception e) {
					layout_failure_Button.setVisibility(View.VISIBLE);
				}
				// 1 loads the user's posts and 2 collected news. 3 loads collected daily benefits
				// and 4 sent comments. 5 and 6 both load received comments, and 15 and 16 the two
				// search result lists. Any other value runs no task.
				switch (ModularID) {
				case 1: // 用户发表新闻
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDMyPostAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 2: // 收藏 的新闻
					Log.i("wan", "进入了收藏上拉的判断" + ModularID);
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDCollectNewsAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 3: // 收藏 的每日惠民
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDCollectDailyBenefitAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 4:
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDSendCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 5: // 收到 的评论
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDReceivedCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 6:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDReceivedCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 15: // 搜索头条
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDMainSearchTopNewsAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 16: // 搜索每日惠民
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDMainSearchDayBenefitAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				default:
					break;
				}

				// After the dispatch the failure layout is hidden and the list shown, whether or
				// not the reply parsed.
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On failure the list is shown with its refresh state ended, so a pull-to-refresh
				// does not keep spinning.
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button
						.setVisibility(View.VISIBLE);
			}

		});
	}
	/**
	 * get方式 异步请求网络，依据此接口实现常规网络请求
	 * 
	 * @param ModularID
	 *            模块ID
	 * @param context
	 * @param InterfaceUrl
	 *            接口URL
	 * @param refreshListView
	 *            接口界面上的LISTVIEW
	 * @param layout_failure_ll
	 * @param layout_failure_Button
	 * @param activity_my_post_edit_imageview
	 */
	public static void asynGet(final int ModularID, final Context context,
			final String InterfaceUrl,
			final WalkCloudsRefreshListView refreshListView,
			final RelativeLayout layout_failure_ll,
			final Button layout_failure_Button,
			final Button activity_my_post_edit_imageview) {
		// Same request and task mapping as the overload above, with an extra Button parameter.
		// Here the layout and list are shown only when the reply parses.
		app = (SQDApplication)context.getApplicationContext();
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {

				try {
					JSONObject jsonObject = new JSONObject(t);

					layout_failure_Button.setVisibility(View.GONE);
					layout_failure_ll
							.setVisibility(View.GONE);
					refreshListView.setVisibility(View.VISIBLE);

				} catch (Exception e) {
					layout_failure_Button.setVisibility(View.VISIBLE);
				}
				switch (ModularID) {
				case 1: // 用户发表新闻
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDMyPostAsyncTask",t,layout_failure_ll,
							layout_failure_Button);

					break;
				case 2: // 收藏 的新闻

					Log.i("wan", "进入了收藏上拉的判断" + ModularID);
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDCollectNewsAsyncTask",t,layout_failure_ll,
							layout_failure_Button);

					break;
				case 3: // 收藏 的每日惠民
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDCollectDailyBenefitAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 4:
					new SQDAsyncTaskReflection(context,refreshListView, "com.selravel.smartjilin.tasks.SQDSendCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 5: // 收到 的评论
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDReceivedCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 6:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDReceivedCommentAsyncTask",t,layout_failure_ll,
							layout_failure_Button);

					break;
				case 15: // 搜索头条
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDMainSearchTopNewsAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				case 16: // 搜索每日惠民
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDMainSearchDayBenefitAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button
						.setVisibility(View.VISIBLE);
			}

		});
	}
	/**
	 * post方式 异步请求网络，依据此接口实现常规网络请求
	 * 
	 * @param ModularID
	 *            模块ID
	 * @param context
	 * @param InterfaceUrl
	 *            接口URL
	 * @param refreshListView
	 *            接口界面上的LISTVIEW
	 * @param layout_failure_ll
	 * @param layout_failure_Button
	 */
	public static void asynPost(final int ModularID, final Context context,
			String InterfaceUrl, final WalkCloudsRefreshListView refreshListView,
			final RelativeLayout layout_failure_ll, final Button layout_failure_Button) {
		app = (SQDApplication)context.getApplicationContext();
		// Sends a POST for the real-time bus lists. ModularID 6 and 7 choose the task.
		AjaxParams params = new AjaxParams();
		// The token parameter is taken from the login model when one exists, otherwise it is sent
		// empty.
		if( app.getSQDLoginOneModel()!=null)
		{
			params.put("token", app.getSQDLoginOneModel().getToken());
		}
		else
		{
			params.put("token","");
		}

		if(token.equals("")){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(
							"sqd_user_info",
							Context.MODE_PRIVATE);
			token = sharedPreferences.getString("userToken", "");
		}


		// The search case, ModularID 7, adds the query text held on the application as "q".
		if (ModularID == 7) {
			// 搜索
			params.put("q", app.getSQDRealTimeBusSurroundListActivityValue());
		}
		params.put("squuid", app.getSQDUUID(context));
		finalHttp.post(InterfaceUrl, params, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {
				// Any reply hides both failure views before dispatch. No JSON check is done, so
				// the task receives the reply as it came.
				layout_failure_ll.setVisibility(View.GONE);
				layout_failure_Button.setVisibility(View.GONE);
				// ModularID 6 loads bus collections and 7 the surrounding-list search, and any
				// other value ignores the reply.
				switch (ModularID) {
				case 6:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDRealTimeBusCollectionAsyncTask",t,layout_failure_ll,
							layout_failure_Button);

					break;
				case 7:

					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDRealTimeBusSurroundListAsyncTask",t,layout_failure_ll,
							layout_failure_Button);
					break;
				default:
					break;
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button
						.setVisibility(View.VISIBLE);
			}

		});
	}
	/**
	 * 判断是否为空，如果为空col返回""
	 * @param col
	 * @return
	 */
	public static String getStr(String col) {
		   String value = null;
		    // A null, empty or whitespace-only string returns "". Anything else comes back
		    // unchanged and untrimmed: "  " gives "", while " a " gives " a ".
		    if(col==null||"".equals(col.trim())){
		    	value = "";
		    }else{
		    	value = col;
		    }
		    return value;
		  }

	/** * 第三方登录接口 **/
	public static void asynGet(final Context context, final String openid, final String accesstoken, final String nickname, final String userhead,
			final String logintype, final SQDUserLoginParameters sqdUserLogin) {
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		// The third-party login sends the provider's type, openid, nickname and icon, plus the
		// device token, OS, versions and the same sqtoken and sqcode fields as the password login.
		params.put("logintype", logintype);
		params.put("openid", openid);
		params.put("nickname", nickname);
		params.put("icon", userhead);

		String device_token = app.getDevice_token();

		// devicetoken comes from the application object and is sent as it is found there.
		params.put("devicetoken", device_token);
		params.put("os", "android");
		params.put("sversion", SQDConstant.VERSION);
		params.put("version", SQDConstant.Version);
		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		String sqToken = CommonUtils.getSQToken(context);
		params.put("sqtoken", sqToken);

		String sqCode = CommonUtils.getSQCode(context);
		params.put("sqcode", sqCode);

		params.put("entype", "AES"); // 加密方式：AES，这里写死了！

		params.put("version", CommonUtils.getAppVersionName(context));
		Log.i("SQDHttpUtils_zxl","QQ登陆信息4");
		finalHttp.post(SQDInterFaceConstant.SQDThirdPartyLoginInterFaceUrl, params, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String t) {
				sdk = CyanSdk.getInstance(context);
				// The reply is mapped with Gson without a JSON check. A null or unmappable reply
				// makes getResult throw inside the callback.
				SQDLoginOneModel loginOneModel = gson.fromJson(t, SQDLoginOneModel.class);
			  	Log.d("SQDHttpUtils_zxl", "登录信息1:-->");
				Log.d("SQDHttpUtils_zxl", "友盟登录:-->" + loginOneModel.toString());
				// Only result "success" logs in. The model is stored on the application before the
				// photo and nickname gaps are filled in place.
				if (loginOneModel.getResult().equals("success")) {
					app = (SQDApplication) context.getApplicationContext();
					app.setSQDLoginOneModel(loginOneModel);

					String imgUrl = loginOneModel.getData().getPhoto();
					// An empty photo or nickname from the server is replaced by the value the
					// third-party provider supplied.
					if (imgUrl.equals("")) {
						loginOneModel.getData().setPhoto(userhead);
					}

					if (loginOneModel.getData().getNickname().equals("")) {
						loginOneModel.getData().setNickname(nickname);

					}

					// The user-screen views are updated only when a parameter holder is given. The
					// login model, share text and stored preferences are updated either way.
					if (sqdUserLogin != null) {

						sqdUserLogin.getActivity_user_layout_user_logined().setVisibility(View.VISIBLE); // 已登录显示
						app.getActivity_title_layout_RelativeLayout().setVisibility(View.GONE);
						sqdUserLogin.getActivity_user_layout_user_unlogin().setVisibility(View.GONE); // 未登录隐藏
						sqdUserLogin.getActivity_user_layout_unlogin_button_layout().setVisibility(View.GONE);

						DisplayMetrics localDisplayMetrics = new DisplayMetrics();
						((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
						int mScreenHeight = localDisplayMetrics.heightPixels;
						int mScreenWidth = localDisplayMetrics.widthPixels;

						// 头部按 16:9 显示
						float height = mScreenWidth / 16.0F;
						LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9 * height));
						// The zoom scroll view held by the application gets its header size and
						// its header, zoom and content views set in this order.
						app.getiWalkCloudsZoomScrollView().setHeaderLayoutParams(localObject);
						app.getiWalkCloudsZoomScrollView().setHeaderView(app.getActivity_user_zoom_layout_head_view());
						app.getiWalkCloudsZoomScrollView().setZoomView(app.getActivity_user_zoom_layout_login_view());
						app.getiWalkCloudsZoomScrollView().setScrollContentView(app.getActivity_user_zoom_layout_content_view());

						try {
							// The photo is fetched at 100×100 and given round corners of radius
							// 400. On any exception the provider's userhead URL is loaded into the
							// same view instead.
							if (!loginOneModel.getData().getPhoto().equals("") && loginOneModel.getData().getPhoto() != null) {
								Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel.getData().getPhoto(), 100, 100);
								// 设置图片为圆角和完美圆形
								sqdUserLogin.getActivity_user_layout_user_logined_headimg().setImageBitmap(SQDImageUtil.toRoundCorner(bitmap, 400));
								sqdUserLogin.getActivity_user_layout_user_logined_headimg().setPadding(10, 10, 10, 10);
							}
						} catch (Exception e) {
							e.printStackTrace();
							SQDConstant.finalBitmap.display(sqdUserLogin.getActivity_user_layout_user_logined_headimg(), userhead);
						}

						if (loginOneModel.getData().getNickname().equals("")) {
							sqdUserLogin.getActivity_user_layout_user_logined_name().setText(nickname);
						} else {
							sqdUserLogin.getActivity_user_layout_user_logined_name().setText(loginOneModel.getData().getNickname());
						}
						// The point total and the account id are shown with fixed prefixes, for
						// example "积分:120" and "账号ID:" followed by the uid.
						sqdUserLogin.getActivity_user_layout_user_logined_Integral().setText("积分:" + loginOneModel.getData().getIntegral());
						sqdUserLogin.getActivity_user_layout_user_logined_account_number().setText("账号ID:" + loginOneModel.getData().getUid());
						String str = "邀请码: " + loginOneModel.getData().getInvitationcode();
						// The highlighted span starts at the first space and covers the code. For
						// code "AB12", str is "邀请码: AB12", bstart is 4, and bend is 4 + 4 + 1 = 9,
						// the end of the string.
						int bstart = str.indexOf(" ");
						int bend = loginOneModel.getData().getInvitationcode().length() + bstart + 1;
						SpannableStringBuilder stylestring = new SpannableStringBuilder(str);
						// The code part is drawn 1.3 times larger and in red.
						stylestring.setSpan(new RelativeSizeSpan(1.3f), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						stylestring.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						sqdUserLogin.getListview_user_item_my_invitation_code_TextView().setText(stylestring);
						// A non-empty inviter is shown and the bind-code row is hidden. An empty
						// one shows "绑定邀请码" and reveals the row.
						if (!loginOneModel.getData().getInviter().equals("")) {
							sqdUserLogin.getListview_user_item_my_invitation_TextView().setText(loginOneModel.getData().getInviter());
							app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.GONE);
						} else {
							sqdUserLogin.getListview_user_item_my_invitation_TextView().setText("绑定邀请码");
							app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.VISIBLE);

						}
						// The sign-in state is fetched next, so the sign button shows today's
						// status right after login.
						getIssign(sqdUserLogin.getActivity_user_layout_user_logined_sign(), sqdUserLogin.getActivity_user_layout_user_logined_Integral(), context);

					} else {
						Log.i("SQDHttpUtils_zxl", "onSuccess: sqdUserLogin=null");
					}
					// When LOGIN_NEWS is 0 the share title, content and link are built from the
					// invitation code. Any other value resets LOGIN_NEWS to 0 and leaves the share
					// fields unchanged.
					if (RLocalData.LOGIN_NEWS == 0) {
						SQDConstant.ShareTitleString = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +  "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
						SQDConstant.ShareContent = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +   "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";						SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid=" + app.getSQDLoginOneModel().getData().getInvitationcode();
						SQDConstant.ShareImageUrl =SQDInterFaceConstant.shareWebImgForWeiXin ;
					} else {
						RLocalData.LOGIN_NEWS = 0;
					}
					// 邀请朋友二维码赋值
					try {
						// The recommend-friends QR image is regenerated from the share link. Any
						// failure, including a null view, is caught and printed.
						app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap(SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The stored preferences and the Cyan account are updated last, through
					// saveUserInfo, which may also close the Activity.
					saveUserInfo(loginOneModel, context);

				} else {
					// A non-success result shows the wrong-credentials toast and changes no login
					// state.
					Toast.makeText(context, "用户名或密码错误", Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context, "网络访问失败，请检查网络！", Toast.LENGTH_LONG).show();
			}

		});
	}

	public static void saveUserInfo(final SQDLoginOneModel loginOneModel, final Context context) {
		SharedPreferences userInfoSharedPreferences = context.getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
		userInfoSharedPreferences.edit().clear();
		// The profile keys are written on every call. The account keys below are written only
		// while the modify flag is not 1, so a profile save does not overwrite them.
		userInfoSharedPreferences.edit().putString("userBirthday", loginOneModel.getData().getBirthday()).apply();
		userInfoSharedPreferences.edit().putString("userLocation", loginOneModel.getData().getAddress()).apply();
		userInfoSharedPreferences.edit().putString("userGender", loginOneModel.getData().getSex()).apply();
		userInfoSharedPreferences.edit().putString("userName", loginOneModel.getData().getNickname()).apply();
		userInfoSharedPreferences.edit().putString("userHeadUrl", loginOneModel.getData().getPhoto()).apply();
		userInfoSharedPreferences.edit().putString("company", loginOneModel.getData().getCompany()).commit();
		userInfoSharedPreferences.edit().putString("realname", loginOneModel.getData().getRealname()).commit();
        // The improve-information callback sets this flag to 1 just before calling here, while the
        // login paths leave it at its previous value.
        if (app.getModifyMembershipInformation() != 1){
            userInfoSharedPreferences.edit().putString("userID", loginOneModel.getData().getUid()).apply();
            userInfoSharedPreferences.edit().putString("userToken", loginOneModel.getToken()).apply();
            userInfoSharedPreferences.edit().putString("userInviter", loginOneModel.getData().getInviter()).apply();
            userInfoSharedPreferences.edit().putString("userIntegral", loginOneModel.getData().getIntegral()).apply();
            userInfoSharedPreferences.edit().putString("userInvitationcode", loginOneModel.getData().getInvitationcode()).apply();
            userInfoSharedPreferences.edit().putString("userSignnum", loginOneModel.getData().getSignnum()).apply();
            userInfoSharedPreferences.edit().putString("userDeadline", loginOneModel.getDeadline()).apply();
    		userInfoSharedPreferences.edit().putString("userPhone", loginOneModel.getData().getPhone()).apply();

        }

		/*** 畅言登陆准备 ***/
        
		try {
			Log.i("SQLHttpUtils", "畅言登陆准备");
			// The Cyan account is built from the nickname, photo and uid, so the comment service
			// shows the same identity as the app.
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.nickname = loginOneModel.getData().getNickname();
			accountInfo.img_url = loginOneModel.getData().getPhoto();
			accountInfo.isv_refer_id = loginOneModel.getData().getUid();
			Log.i("SQLHttpUtils", "nickname=" + accountInfo.nickname);
			Log.i("SQLHttpUtils", "img_url=" + accountInfo.img_url);
			Log.i("SQLHttpUtils", "isv_refer_id=" + accountInfo.isv_refer_id);
			CyanSdk.getInstance(context).setAccountInfo(accountInfo, new CallBack() {

				@Override
				public void success() {
					Log.i("SQLHttpUtils", "畅言登录成功3311");
					// After the Cyan account is set, the Activity is closed only when the
					// application's login style is "1". A Cyan error shows a toast and leaves the
					// screen open.
					if (app.getLoginStyle().equals("1")) {
						((Activity) context).finish();
					}
				}

				@Override
				public void error(CyanException e) {
					Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
					Log.i("SQDHttpUtils_zxl", "error: CyanException-->" + e.error_msg);
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			// If building or setting the Cyan account throws, the same login-style rule decides
			// whether the Activity closes.
			if ( app.getLoginStyle().equals("1")) {
				((Activity) context).finish();
			}
		}
		
	}

	/** * 获取用户是否签到GET **/
	public static void getIssign(final Button activity_user_layout_user_logined_sign, final TextView activity_user_layout_user_logined_Integral,
			final Context context) {
		AjaxParams params = new AjaxParams();

		// app and its login model must both be set, since the device id and token are read from
		// them without null checks.
		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		String sqToken = app.getSQDLoginOneModel().getToken();
		params.put("token", sqToken);

		// The token and device id travel in the URL built here. SQDIssignInterface must end with
		// "?" or "&".
		String url = SQDInterFaceConstant.SQDIssignInterface + "token=" + app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(context);

		finalHttp.get(url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String t) {
				JSONObject jo = null;
				try {
					jo = new JSONObject(t);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// issign "1" shows "已签到N天" with the times value and reveals the yes icon. A reply
				// that does not parse, or any other value, shows "签到赚积分" and hides the icon.
				if (jo != null && "1".equals(jo.optString("issign"))) {
					activity_user_layout_user_logined_sign.setText("已签到" + jo.optString("times") + "天");
					app.getActivity_user_layout_yesicon().setVisibility(View.VISIBLE);
				} else {
					activity_user_layout_user_logined_sign.setText("签到赚积分");
					app.getActivity_user_layout_yesicon().setVisibility(View.GONE);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			}
		});
	}

	/** * 登陆页面的Post **/
	public static void asynPost(final Context context, final EditText activity_login_layout_tel_EditText,
			final EditText activity_login_layout_password_EditText) {
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("username", activity_login_layout_tel_EditText.getText().toString());
		String password = "";
		try {
			// If MD5 is unavailable the method returns before sending anything, so no login
			// request is made.
			password = MD5.getMD5Password(activity_login_layout_password_EditText.getText().toString());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return;
		}

		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		params.put("password", password);
		params.put("devicetoken", app.getDevice_token());
		params.put("os", "android");
		params.put("sversion", SQDConstant.VERSION);
		params.put("version", SQDConstant.Version);
		String sqToken = CommonUtils.getSQToken(context);
		params.put("sqtoken", sqToken);

		String sqCode = CommonUtils.getSQCode(context);
		params.put("sqcode", sqCode);

		params.put("entype", "AES"); // 加密方式：AES，这里写死了！

		params.put("version", CommonUtils.getAppVersionName(context));

		finalHttp.post(SQDInterFaceConstant.SQDLoginInterFaceUrl, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				Log.d("SQDHttpUtils_zxl", "登录信息2:-->");
				
				 Log.i("SQDHttpUtils_zxl", "onSuccess: login is success");
				 JSONObject jo = null;
				 try {
				 jo = new JSONObject(t);
				 } catch (JSONException e) {
				 e.printStackTrace();
				 }
				 // Only a parsed "success" result logs in. A reply that does not parse is treated
				 // as a credential failure and shows the same toast.
				 if (jo != null && "success".equals(jo.optString("result"))) {
					 sdk = CyanSdk.getInstance(context);	
					SQDLoginOneModel sqdLoginOneModel = null;
					sqdLoginOneModel = new SQDLoginOneModel();
					 	sqdLoginOneModel = gson.fromJson(t,SQDLoginOneModel.class);
					 	app = (SQDApplication) context.getApplicationContext();
						// The login model is stored on the application before anything else reads
						// it, because the share text below goes through app.getSQDLoginOneModel.
						app.setSQDLoginOneModel(sqdLoginOneModel);
							
					/*** 存储登录的信息 ***/
					SharedPreferences loginNameSharedPreferences = context.getSharedPreferences("sqd_login_name", Context.MODE_PRIVATE);
					loginNameSharedPreferences.edit().clear();
					// The typed login name is kept in "sqd_login_name", and any stored password
					// under "loginPassword" is removed.
					loginNameSharedPreferences.edit().putString("loginName", activity_login_layout_tel_EditText.getText().toString()).commit();
					loginNameSharedPreferences.edit().remove("loginPassword").commit();
					
					SQDLoginOneModel loginOneModel = sqdLoginOneModel;
					// 将登录的数据进行存入
					SharedPreferences userInfoSharedPreferences = context.getSharedPreferences("sqd_user_info", Context.MODE_PRIVATE);
					// Every account and profile field from the reply is written to
					// "sqd_user_info", including the "userToken" that later requests fall back to.
					userInfoSharedPreferences.edit().clear();
					userInfoSharedPreferences.edit().putString("userName", loginOneModel.getData().getNickname()).apply();
					userInfoSharedPreferences.edit().putString("userHeadUrl", loginOneModel.getData().getPhoto()).commit();
					userInfoSharedPreferences.edit().putString("userID", loginOneModel.getData().getUid()).commit();
					userInfoSharedPreferences.edit().putString("userToken", loginOneModel.getToken()).commit();
					userInfoSharedPreferences.edit().putString("userInviter", loginOneModel.getData().getInviter()).commit();
					userInfoSharedPreferences.edit().putString("userIntegral", loginOneModel.getData().getIntegral()).commit();
					userInfoSharedPreferences.edit().putString("userInvitationcode", loginOneModel.getData().getInvitationcode()).commit();
					userInfoSharedPreferences.edit().putString("userGender", loginOneModel.getData().getSex()).commit();
					userInfoSharedPreferences.edit().putString("userLocation", loginOneModel.getData().getAddress()).commit();
					userInfoSharedPreferences.edit().putString("userBirthday", loginOneModel.getData().getBirthday()).commit();
					userInfoSharedPreferences.edit().putString("userDeadline", loginOneModel.getDeadline()).commit();
					userInfoSharedPreferences.edit().putString("userPhone", loginOneModel.getData().getPhone()).commit();
					userInfoSharedPreferences.edit().putString("company", loginOneModel.getData().getCompany()).commit();
					userInfoSharedPreferences.edit().putString("Realname", loginOneModel.getData().getRealname()).commit();
					if (RLocalData.LOGIN_NEWS == 0) {
						SQDConstant.ShareTitleString = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +  "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
						SQDConstant.ShareContent = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() + "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";						SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid=" + app.getSQDLoginOneModel().getData().getInvitationcode();
						SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
					} else {
						RLocalData.LOGIN_NEWS = 0;
					}
					// 邀请朋友二维码赋值
					try {
						app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap(SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						AccountInfo accountInfo = new AccountInfo();

						accountInfo.isv_refer_id = loginOneModel.getData().getUid();

						accountInfo.nickname = loginOneModel.getData().getNickname();

						accountInfo.img_url = loginOneModel.getData().getPhoto();

						// Both the success and error callbacks set result 1 and finish the
						// Activity, so the login screen closes whether or not the Cyan login
						// works. Only the toast differs.
						sdk.setAccountInfo(accountInfo, new CallBack() {
							@Override
							public void success() {
								Log.i("SQLHttpUtils", "畅言登录成功3479");
								Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
								Intent intent5 = new Intent();
								((Activity) context).setResult(1, intent5);
								((Activity) context).finish();
							}

							@Override
							public void error(CyanException e) {
								Intent intent5 = new Intent();
								((Activity) context).setResult(1, intent5);
								((Activity) context).finish();
								Toast.makeText(context, "畅言登陆失败" + e.error_msg, Toast.LENGTH_SHORT).show();
							}
						});
					} catch (Exception e) {
						// If setting the Cyan account throws, the Activity is still given result 1
						// and closed.
						e.printStackTrace();
						Intent intent5 = new Intent();
						((Activity) context).setResult(1, intent5);
						((Activity) context).finish();
					}

				 } else {
				 // A failed or unparsed login reply shows the wrong-credentials toast and leaves
				 // the screen open.
				 Toast.makeText(context, "用户名或者密码不正确", Toast.LENGTH_SHORT).show();
				 }

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
			}

		});
	}

    //封装的异步post请求方法（提交意见反馈）
    public static void asynPost(final Context context, EditText activity_login_layout_tel_EditText,
                                EditText activity_login_layout_password_EditText, int id) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        // The token is added only when a login model exists, so feedback can be sent without
        // logging in.
        if (app.getSQDLoginOneModel() != null) {
            params.put("token", app.getSQDLoginOneModel().getToken());
            if (app.getSQDLoginOneModel().getToken().equals("")) {
                token = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE).getString("userToken", "");
            }
        }
        //有反馈图片时一并上传
        if (!SQDConstant.FEEDIMG_URl.equals("")) {
            try {
                params.put("uploadimg", new File(SQDConstant.FEEDIMG_URl));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        params.put("email", activity_login_layout_tel_EditText.getText().toString());
        params.put("content", activity_login_layout_password_EditText.getText().toString());
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDFeedBackInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    try {
                        if ("success".equals(new JSONObject(t).optString("result"))) {
                            // The image path is cleared only after a successful submit, so a
                            // failed submit keeps the chosen image for a retry.
                            SQDConstant.FEEDIMG_URl = "";
                            Toast.makeText(context, "感谢您的宝贵意见", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        } else {
                            Toast.makeText(context, "反馈意见提交失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e1) {
                    Toast.makeText(context, "很抱歉，数据异常, 请检查是否连接到互联网", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（校验找回密码的短信验证码）
    public static void asynPost(EditText activity_login_layout_tel_EditText,
                                EditText activity_login_layout_password_EditText, final Context context) {
        AjaxParams params = new AjaxParams();
        params.put("mobile", activity_login_layout_tel_EditText.getText().toString());
        params.put("sms", activity_login_layout_password_EditText.getText().toString());
        // The phone number and SMS code are sent as typed, without the space cleaning the other
        // forms apply. app must already be set.
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeTrueOrFalseInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // A non-empty uid is stored through setErrcode and the new-password screen
                        // opens. The save method below reads that uid back with getErrcode, so
                        // this check must succeed first.
                        if (!jo.optString("uid").equals("")) {
                            app = (SQDApplication) context.getApplicationContext();
                            app.setErrcode(jo.optString("uid"));
                            SQDActivityJumpLogical.startActivity(context, SQDForgetPasswordSaveActivity.class);
                        } else {
                            Toast.makeText(context, "该用户没有注册", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（绑定手机号）
    public static void asynPost(EditText activity_login_layout_tel_EditText, final Context context,
                                EditText activity_login_layout_password_EditText, String value) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        // The login model is read without a null check, so binding a phone requires a login. An
        // empty model token falls back to the stored one.
        if (app.getSQDLoginOneModel().getToken().equals("")) {
            String token = context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE).getString("userToken", "");
            params.put("token", token);
        } else {
            params.put("token", app.getSQDLoginOneModel().getToken());
        }
        params.put("phone", activity_login_layout_tel_EditText.getText().toString());
        params.put("sms", activity_login_layout_password_EditText.getText().toString());
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDBindingPhoneInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // The bound number from the reply is written into the login model and into
                        // the shared SQDConstant.SQDBindingPhoneNum before the screen closes.
                        app.getSQDLoginOneModel().getData().setPhone(jo.optString("phone"));
                        SQDConstant.SQDBindingPhoneNum = jo.optString("phone");
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        //根据错误码给出提示
                        String errstr;
                        // Error codes map to fixed messages: 200, 201, 206, 400 and 408, with
                        // anything else giving "未知错误". jo.opt returns the raw value, so only a
                        // string code such as "200" matches, not the number 200.
                        if ("200".equals(jo.opt("errcode"))) {
                            errstr = "未登陆";
                        } else if ("201".equals(jo.opt("errcode"))) {
                            errstr = "其他错误";
                        } else if ("206".equals(jo.opt("errcode"))) {
                            errstr = "该手机号已被绑定";
                        } else if ("400".equals(jo.opt("errcode"))) {
                            errstr = "验证码错误";
                        } else if ("408".equals(jo.opt("errcode"))) {
                            errstr = "参数缺失";
                        } else {
                            errstr = "未知错误";
                        }
                        Toast.makeText(context, errstr, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步post请求方法（保存找回密码后设置的新密码）
    public static void asynPost(EditText newPasswordEditText, final Context context,
                                EditText confirmPasswordEditText) {
        AjaxParams params = new AjaxParams();
        app = (SQDApplication) context.getApplicationContext();
        // uid comes from getErrcode, which the code-check method above set. Calling this before
        // that check succeeds sends whatever value the field last held.
        params.put("uid", app.getErrcode());
        String md2str;
        // Each password is hashed separately, and a missing MD5 algorithm ends the method before
        // sending.
        try {
            md2str = MD5.getMD5Password(newPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
            return;
        }
        params.put("password", md2str);
        try {
            md2str = MD5.getMD5Password(confirmPasswordEditText.getText().toString());
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
            return;
        }
        params.put("repass", md2str);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDVerificationCodeSaveInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                        ((Activity) context).finish();
                    } else {
                        Toast.makeText(context, jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步请求方法（绑定邀请码）
    public static void asynGet(final Context context, String invitationCode, String accesstoken, final TextView textView) {
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        // The token is taken from the caller, not resolved here, so the caller chooses the account
        // the code is bound to.
        params.put("token", accesstoken);
        params.put("invitationcode", invitationCode);
        params.put("squuid", app.getSQDUUID(context));
        finalHttp.post(SQDInterFaceConstant.SQDBindingInvitationInterface, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    if ("success".equals(jo.optString("result"))) {
                        // On success the reply's data is shown in the text view and stored as
                        // "userInviter", and the invitation entry row is hidden.
                        textView.setText(jo.optString("data"));
                        Toast.makeText(context, "绑定成功", Toast.LENGTH_LONG).show();
                        //绑定成功后，将结果存放到shardPreference中
                        SharedPreferences spf=context.getSharedPreferences("sqd_user_info", context.MODE_PRIVATE);
                        spf.edit().putString("userInviter", jo.optString("data")).commit();
                        app.getSQDLoginOneModel().getData().setIntegral(jo.optString("data"));
                        //隐藏我的邀请码入口
                        app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, "请输入正确的邀请码", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(context, "网络访问失败，请检查网络！", Toast.LENGTH_LONG).show();
            }
        });
    }

    //封装的异步get请求方法（获取搜索热词）
    public static ArrayList<String> asynGetHotKeyList(String url,final XCFlowLayout fl,final Context context,final LinearLayout activity_main_search_his_and_hot_panel,final LinearLayout activity_main_search_res_panel,
                                                      final WalkCloudsTabStrip activity_main_search_layout_tabs,final ViewPager activity_main_search_layout_pager,final EditText activity_search_title_etxt){
        // The returned list is new and empty when the method returns. The hot keys are delivered
        // by filling the flow layout in the callback.
        final ArrayList<String> arr=new ArrayList<String>();
        app = (SQDApplication) context.getApplicationContext();
        // The search Activity is stored on the application so the click handlers below can reach
        // it for the search history and the result tabs.
        app.context_SQDSearchActivity = context;
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(url,params,new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                SQDMainSearchHotKeyModel hotkeymodel = gson.fromJson(t,SQDMainSearchHotKeyModel.class);
                // Each hot-key chip gets a 10 dp left and top margin, converted to pixels for this
                // context.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = CommonUtils.dip2px(context,10);
                lp.topMargin = CommonUtils.dip2px(context,10);

                // The flow layout is emptied first, so a repeated call replaces the chips instead
                // of adding duplicates.
                fl.removeAllViews(); 
                // One grey, 13 sp, centred TextView is made per hot key, with 15 dp side padding
                // and the cloud-tip background.
                for(int i = 0 ; i < hotkeymodel.data.size() ;i++){
                    TextView view = new TextView(context);
                    view.setText(hotkeymodel.data.get(i).getTitle());
                    view.setTextColor(Color.parseColor("#949494"));
                    view.setTextSize(13);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(CommonUtils.dip2px(context,15), 0, CommonUtils.dip2px(context,15), 0);
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.activity_main_search_cloud_tip_bg));
                    // Tapping a chip saves the word to the search history, stores it as the
                    // current keyword, puts it in the search box, swaps the hot-key panel for the
                    // results panel and sets up the result tabs.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = ((TextView) v).getText().toString();
                            //存储到历史搜索记录里
                            SQDMainSearchHistoryKeyManager.addword(key,app.context_SQDSearchActivity);
                            app.setSearchKeyWord(key);
                            //设置搜索标签
                            if (!activity_search_title_etxt.getText().equals(key))
                                activity_search_title_etxt.setText(key);
                            //显示搜索结果面板
                            activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
                            activity_main_search_res_panel.setVisibility(View.VISIBLE);
                            //设置tab
                            ((SQDSearchActivity)app.context_SQDSearchActivity).setPOQDMainSearchResAdapter(activity_main_search_layout_tabs, activity_main_search_layout_pager, SQDConstant.sqdMainSearchResAdapter);
                        }
                    });
                    fl.addView(view, lp);
                }
                super.onSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the no-network tip is shown. context is cast to SQDSearchActivity, so
                // this method only works when called from that Activity.
                RelativeLayout networkError = (RelativeLayout) ((SQDSearchActivity)context).findViewById(R.id.activity_main_search_no_net_tip);//网络连接失败提示
                networkError.setVisibility(View.VISIBLE);//若连接失败，将网络错误提示设置为显示
                super.onFailure(t, errorNo, strMsg);
            }
        });

        return arr;
    }
    //封装的异步get请求方法（获取搜索热词）
    public static ArrayList<String> asynGetHotKeyList(String url, final XCFlowLayout fl, final Context context, final LinearLayout activity_main_search_his_and_hot_panel, final LinearLayout activity_main_search_res_panel,
                                                      final EditText activity_search_title_etxt){
        // Same hot-key loader as above, but a tap only fills the search box and switches the
        // panels. It does not set up the result tabs.
        final ArrayList<String> arr=new ArrayList<String>();
        app = (SQDApplication) context.getApplicationContext();
        app.context_SQDSearchActivity = context;
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(url,params,new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();            
            }

            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                SQDMainSearchHotKeyModel hotkeymodel = gson.fromJson(t,SQDMainSearchHotKeyModel.class);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = CommonUtils.dip2px(context,10);
                lp.topMargin = CommonUtils.dip2px(context,10);

                // The chips are cleared before rebuilding, so repeated loads do not stack.
                fl.removeAllViews(); 
                for(int i = 0 ; i < hotkeymodel.data.size() ;i++){
                    TextView view = new TextView(context);
                    view.setText(hotkeymodel.data.get(i).getTitle());
                    view.setTextColor(Color.parseColor("#949494"));
                    view.setTextSize(13);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(CommonUtils.dip2px(context,15), 0, CommonUtils.dip2px(context,15), 0);
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.activity_main_search_cloud_tip_bg));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String key = ((TextView) v).getText().toString();
                            //存储到历史搜索记录里
                            SQDMainSearchHistoryKeyManager.addword(key,app.context_SQDSearchActivity);
                            app.setSearchKeyWord(key);
                            //设置搜索标签
                            if (!activity_search_title_etxt.getText().equals(key))
                                activity_search_title_etxt.setText(key);
                            //显示搜索结果面板
                            activity_main_search_his_and_hot_panel.setVisibility(View.GONE);
                            activity_main_search_res_panel.setVisibility(View.VISIBLE);
                        }
                    });
                    fl.addView(view, lp);

                }
                super.onSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // The no-network tip is shown. As above, context must be the search Activity.
                RelativeLayout networkError = (RelativeLayout) ((SQDSearchActivity)context).findViewById(R.id.activity_main_search_no_net_tip);//网络连接失败提示
                networkError.setVisibility(View.VISIBLE);//若连接失败，将网络错误提示设置为显示
                super.onFailure(t, errorNo, strMsg);
            }
        });

        return arr;
    }

    //封装的异步get请求方法（获取服务列表数据）
    public static String asynGetServiceListItem(String InterfaceUrl,final Context context,final int ModularID,final LinearLayout llpage){
        app = (SQDApplication) context.getApplicationContext();
        AjaxParams params = new AjaxParams();
        params.put("squuid",app.getSQDUUID(context));
        finalHttp.get(InterfaceUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String t) {
                // Only ModularID 1 is handled: the reply goes to SQDFragmentListServiceAsyncTask
                // with the page layout, and the service page is marked loaded.
                switch (ModularID) {
                    case 1:
                        new SQDAsyncTaskReflection(context,
                                "com.selravel.smartjilin.tasks.SQDFragmentListServiceAsyncTask", t, llpage);
                        app.getAPPLinkNetworkValue().put("SQDServiceActivity","1");
                        break;

                }
            }
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the shared field gets the fixed failure text, which a later call of
                // either String-returning method may return.
                accessInterfaceUrlValue = "访问数据失败";
            }
        });
        return accessInterfaceUrlValue;
    }

    //封装的异步get请求方法（获取首页栏目位置信息）
    public static String asynGetHomePagelayoutLocationMessage(String InterfaceUrl){
        finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                // The raw reply is stored in the shared field.
                accessInterfaceUrlValue = t;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                accessInterfaceUrlValue = "访问数据失败";

            }

        });
        return accessInterfaceUrlValue;
    }


	/**
	 * 定义一个倒计时的内部类
	 */
	public static class TimeCount extends CountDownTimer {
		/**
		 * Wraps CountDownTimer so the welcome screen can show the remaining seconds in the static
		 * timeTextView.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the timer ends the view shows "0", whatever value the last tick left.
			timeTextView.setText("0");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			// The remaining milliseconds are shown as whole seconds by integer division, so 3999
			// ms shows "3" and 999 ms shows "0".
			timeTextView.setText((millisUntilFinished / 1000) + "");

		}
	}

	/**
	 * 倒计时实例
	 */
	TimeCount time;

}
