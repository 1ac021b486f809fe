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

// Static helpers that send GET and POST requests through FinalHttp, handle the
// responses, and update the related views, toasts and app state. It also
// includes a countdown timer helper.
public class SQDHttpUtils {

	/**
	 * Reassigned from the context on every call.
	 */
	public static SQDApplication app;
	private static FinalHttp finalHttp = new FinalHttp();
	private static String accessInterfaceUrlValue = "";
	static SQDDailyBenefitDetailsOneModel dailyBenefitDetails;
	/**
	 * Shared by all calls. Each request overwrites it before use, so it holds only the latest
	 * call's value.
	 */
	public static String token;
	public static Gson gson = new Gson();
	private static CyanSdk sdk;// 畅言SDK
	private static TextView timeTextView;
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

		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("squuid", app.getSQDUUID(context));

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
				// The task starts whether or not the body parsed as JSON; the try only decides
				// which views are shown.
				new SQDAsyncTaskReflection(context, listView,
						"com.selravel.smartjilin.tasks.SQDServiceCommentAsyncTask", t,
						activity_title_layout_default_process,
						layout_failure_Button);

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failed request only marks the service screen as offline; the progress view and
				// failure button keep their current state.
				app.getAPPLinkNetworkValue().put("SQDServiceActivity", "0");

			}

		});
	}

	public static void asynGet(final Context context, String InterfaceUrl,
			final SwipeListView refreshListView,
			final RelativeLayout activity_title_layout_default_process,
			final Button layout_failure_Button) {

		app = (SQDApplication) context.getApplicationContext();

		// A missing login model counts as no token. An empty token from either source is then
		// looked up in preferences and may still end up empty.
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

		// InterfaceUrl is joined directly to "token=", so callers must pass a URL that already
		// ends in "?" or "&".
		finalHttp.get(InterfaceUrl + "token=" + token,
				new AjaxCallBack<String>() {
					public void onStart() {
					};

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							layout_failure_Button.setVisibility(View.GONE);
							activity_title_layout_default_process
									.setVisibility(View.GONE);
							refreshListView.setVisibility(View.VISIBLE);
							// Here the task starts only after the body parses as JSON.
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

		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("postid", postid);
		params.put("typeid", typeid);
		// The at field is sent only when non-empty.
		if(!at.equals("")){
			params.put("at", at);
		}
		
		// String.replace removes every occurrence of inputEditTextString. For example, "@tom
		// hello" with "@tom " sends "hello".
		if(inputEditTextString.equals("")){
		  params.put("content", editText.getText().toString());
		}else{
			params.put("content", editText.getText().toString().replace(inputEditTextString, ""));
		}
		// Only lists of one to three files add picurl1 to picurl3, in list order. An empty list or
		// one with more than three adds no picture fields. A missing file stops at that field:
		// earlier fields stay and later ones are skipped.
		if (fileList!=null) {
			 if (fileList.size()==3) {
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
		// The location is sent only while the location layout is showing; the success path below
		// hides that layout.
		if (app.getActivity_post_bar_subject_thread_layout_location_layout().getVisibility()==View.VISIBLE) {
			params.put("location", locationAddress);
		}
       
		params.put("squuid", app.getSQDUUID(context));
		finalHttp.post(SQDInterFaceConstant.SQDReplyPostBarInterface, params,
				new AjaxCallBack<String>() {
					public void onStart() {
					};

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							String result = jsonObject.optString("result");
							if ("success".equals(result)) {
								String msg = "回复成功";
								// The server message replaces the default toast text only when it
								// is non-empty.
								if (jsonObject.optString("message") != null
										&& !"".equals(jsonObject
												.optString("message"))) {
									msg = jsonObject.optString("message");
								}
								Toast.makeText(context, msg, Toast.LENGTH_SHORT)
										.show();
								app.setSQDPostBarDetailsListThreeModel(null);
								InputMethodManager imm = (InputMethodManager) context
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										editText.getWindowToken(), 0);
								// Reloads the thread through ModularID 5, the post-bar detail
								// task.
								asynGet(
										context,
										InterfaceUrl,
										5,
										refreshListView,
										activity_title_layout_default_process,
										layout_failure_Button);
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
								// Resetting the adapter to a list holding only the add-more
								// placeholder clears the selected pictures. The cast requires
								// context to be an Activity.
								imgsList.add("add_more_picture");
								SQDLocalPicSelectedAdapter mLocalPicSelectedAdapter = new SQDLocalPicSelectedAdapter(
										context, imgsList,
										((Activity) context).getWindowManager()
												.getDefaultDisplay());
								app.getActivity_post_bar_subject_thread_layout_pic_grid().setAdapter(mLocalPicSelectedAdapter);
								
								app.getActivity_post_bar_subject_thread_layout_List_layout().setVisibility(View.GONE);
								app.getActivity_post_bar_subject_thread_layout_location_layout().setVisibility(View.GONE);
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
						// Runs after the try, so the send button becomes clickable again even when
						// the body does not parse or the result is not success.
						app.getActivity_post_bar_subject_thread_layout_send_comment_button().setClickable(true);
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						Toast.makeText(context, "网络失败", Toast.LENGTH_SHORT)
								.show();
						// The send button is also made clickable again when the request fails.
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

		app = (SQDApplication) context.getApplicationContext();

		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			public void onStart() {
			};

			@Override
			public void onSuccess(String t) {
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
				
				// A task starts for every ModularID from 1 to 5 even if the body did not parse;
				// other values start no task.
				switch (ModularID) {
				// 微首页
				case 1:
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDHomePageAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					// Marks the home page as online; case 4 does the same for the post-bar home
					// page.
					app.getAPPLinkNetworkValue().put("SQDHomePageActivity", "1");
					break;
				// 微头条
				case 2:
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDHeadLineAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
				case 3:
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDDailyBenefitAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
				case 4:
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDPostBarHomePageAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					app.getAPPLinkNetworkValue().put("SQDPostBarHomePageV2Activity", "1");
					break;
				// 吧详情
				case 5:
					new SQDAsyncTaskReflection(context, refreshListView,
							"com.selravel.smartjilin.tasks.SQDPostBarSubjectThreadAsyncTask", t,
							activity_title_layout_default_process,
							layout_failure_Button);
					break;
					
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				activity_title_layout_default_process.setVisibility(View.GONE);
				// The list stays visible on failure and its refresh state is ended, so existing
				// rows remain.
				refreshListView.setVisibility(View.VISIBLE);
				refreshListView.onRefreshComplete();
				layout_failure_Button.setVisibility(View.VISIBLE);
				app = (SQDApplication) context.getApplicationContext();
				// Any failure marks both the home page and the post-bar home page offline,
				// whatever ModularID was.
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

				// Values other than 1 and 2 start no task, so only the views above change.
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
				activity_title_layout_default_process.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				layout_failure_Button.setVisibility(View.VISIBLE);
				// Failure swaps the failure button's background to the no-network image.
				layout_failure_Button
						.setBackgroundResource(R.drawable.wifi_none);
			}

		});
	}

	public static void asynGet(final Context context, int number) {

		app = (SQDApplication) context.getApplicationContext();

		// Expects a login model to be present. Only an empty token falls back to the userToken
		// stored in preferences, which defaults to an empty string.
		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

		// Example: ids [3, 7, 9] give "3,7,9", a single id gives "7" with no comma, and an empty
		// list leaves the field as an empty string.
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
							// Only the result "1" counts as success here, while the other delete
							// calls check "success". The pending list is cleared on either answer,
							// but kept when the request fails or the body does not parse.
							if ("1".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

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
						Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	public static void asynGet(final Context context) {

		app = (SQDApplication) context.getApplicationContext();

		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}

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
		// The joined ids sit between SQDDeleteMyPostInterface and "&token="; with an empty delete
		// list the id part is simply empty.
		finalHttp.get(CollectMyPostDeleteUrl + "&token=" + token,
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							String result = jsonObject.optString("result");
							// The pending list is cleared on either answer but kept on network
							// failure or an unparsable body. "needRefresh" in postBarDeleteId
							// marks a batch delete, whereas single deletes store the deleted id.
							if ("success".equals(result)) {
								Toast.makeText(context, "删除成功",
										Toast.LENGTH_SHORT).show();

								app.getSQDMyPostDeleteArrayList().clear();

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

		token = app.getSQDLoginOneModel().getToken();
		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken",
					"");
		}
		// SQDDeleteMyPostInterface is followed straight by the id and then "&token=", so the
		// constant must end ready to take the id value.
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

								// The deleted id is left in postBarDeleteId for other screens to
								// read. The cast below requires context to be an Activity, which
								// is finished only on success.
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

								SQDInterFaceConstant.postBarDeleteId = id;
								// The listener is optional, and unlike the overload above this one
								// leaves the activity open.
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

	/**
	 * 定义一个倒计时的内部类
	 */
	public static class TimeCount extends CountDownTimer {
		/**
		 * Both values are in milliseconds. For example, (60000, 1000) ticks about once a second
		 * for a minute.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// timeTextView must be set before the timer runs, since both callbacks write to it.
			timeTextView.setText("0");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			// Shows whole seconds, truncated: 59,400 ms left shows "59", and 999 ms left shows
			// "0".
			timeTextView.setText((millisUntilFinished / 1000) + "");

		}
	}

	/**
	 * 倒计时实例
	 */
	TimeCount time;

}
