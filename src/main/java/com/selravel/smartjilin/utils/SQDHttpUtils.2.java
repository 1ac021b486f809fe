package com.selravel.smartjilin.utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.reflect.SQDAsyncTaskReflection;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import org.json.JSONObject;

/**
 * Static helpers for the user-centre requests. One FinalHttp client serves every call. Each method
 * overwrites the public static app and token fields, so token holds whatever the most recent call
 * resolved.
 */
public class SQDHttpUtils {
	private static FinalHttp finalHttp;
	public static SQDApplication app;
	public static String token;

	static {
		finalHttp = new FinalHttp();

	}

	/**
	 * Deletes the news favourites queued in the application's news delete list, as one
	 * comma-joined id string with typeid "1".
	 */
	public static void asynGetCollectNew(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		// The token from the in-memory login model is preferred. The stored "userToken" is only a
		// fallback when that token is empty. Its default "" means token ends up as a string either
		// way.
		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		// Joins the queued ids with commas and no trailing separator, e.g. [3, 7, 9] gives
		// "3,7,9". An empty list sends id as "".
		String CollectNewsDeleteid = "";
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
		// Products use the same endpoint with typeid "2", so this value alone decides which kind
		// of favourite is deleted.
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
								// The queue is cleared whether the server answers success or not.
								// It survives a network failure or an unparsable reply, so those
								// ids go out again with the next call.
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

	/**
	 * Deletes the queued sent comments by joined id. This is a GET with no typeid, unlike the
	 * favourite deletions.
	 */
	public static void asynGetSendComment(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		String SendCommentDeleteid = "";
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

	/**
	 * Same as the news version but deletes product favourites, taking ids from the product delete
	 * queue.
	 */
	public static void asynGetCollectProduct(final Context context) {
		app = (SQDApplication) context.getApplicationContext();

		token = app.getSQDLoginOneModel().getToken();

		if (token.equals("")) {
			token = context.getSharedPreferences("sqd_user_info",
					Context.MODE_MULTI_PROCESS).getString("userToken", "");
		}

		String CollectNewsDeleteid = "";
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

	/**
	 * Deletes one user address by id. On success it reloads the address list.
	 */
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
								// Refreshes the application's address list view through ModularID
								// 1 before the success toast is shown.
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

	/**
	 * Fetches InterfaceUrl and hands the raw response to a task class named by string. The token
	 * is appended as "token=...", so InterfaceUrl must already end in "?" or "&".
	 */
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

		finalHttp.get(InterfaceUrl + "token=" + token,
				new AjaxCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String t) {

						// 反射出任务类处理返回数据
						switch (ModularID) {
						case 1:
							SQDAsyncTaskReflection getCollectNewsAsyncTask1 = new SQDAsyncTaskReflection(
									context,
									refreshListView,
									"com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask",
									t);
							break;
						case 2:
							SQDAsyncTaskReflection getCollectNewsAsyncTask2 = new SQDAsyncTaskReflection(
									context,
									refreshListView,
									"com.selravel.smartjilin.tasks.SQDGetUserAddressAsyncTask",
									t);
							break;
						default:
							break;
						}
					}

					// Failures are silent here, with no toast, so the list simply keeps its
					// current contents.
					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
					}
				});
	}

	/**
	 * Manual sign-in that also shows img, if given, on success. The button must be non-null
	 * because its text is set without a check.
	 */
	public static void asynGet(final Context context, final Button button,
			final ImageView img) {
		AjaxParams params = new AjaxParams();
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
		params.put("token", token);
		params.put("squuid", app.getSQDUUID(context));

		finalHttp.post(SQDInterFaceConstant.SQDSignInterface, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						Log.d("SQDHttpUtils_zxl", "手动签到返回数据: " + t);
						try {
							JSONObject jo = new JSONObject(t);
							if ("success".equals(jo.optString("result"))) {
								if (img != null) {
									img.setVisibility(View.VISIBLE);
								}
								// Preferences are written before any view is touched. If a later
								// UI step throws, the stored sign count and score are still saved.
								// The catch below then ends the remaining steps.
								SharedPreferences userInfo = context
										.getSharedPreferences(
												"sqd_user_info",
												Context.MODE_MULTI_PROCESS);
								// With times "5" this stores and shows "已签到5天". Each key is
								// committed by its own synchronous commit.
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

								// The login model is kept in step with the stored values, so later
								// reads of the model match the preferences.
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

	/**
	 * Sign-in without an image. It opens the same "sqd_user_info" file with MODE_PRIVATE, both for
	 * the token fallback and for storing the results.
	 */
	public static void asynGet(final Context context, final Button button) {
		AjaxParams params = new AjaxParams();
		app = (SQDApplication) context.getApplicationContext();
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}
		if (token.equals("")) {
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

}
