package com.selravel.smartjilin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.DeletePostBarItemListener;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.reflect.SQDAsyncTaskReflection;
import com.selravel.smartjilin.tasks.SQDPostBarSubjectThreadAsyncTask;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static network helpers that fetch channel data and list content, and
 * dispatch each response to the matching async task or view update.
 */
public class SQDHttpUtils {
	public static Gson gson = new Gson();
	/**
	 * One FinalHttp instance serves every request made by these helpers.
	 */
	private static FinalHttp finalHttp = new FinalHttp();
	public static String token ;
	public static SQDApplication app;

	/**
	 * 获取所有頻道資訊及所有新聞資訊
	 * 
	 * @param context
	 */
	public static void asyGetChannelData(final Context context,
			String InterfaceUrl) {
		final ChannelManageWithSp channelManageWithSp = ChannelManageWithSp.getManage(context);
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// 解析Json
				gson = new Gson();
				try {
					JSONObject jsonObject = new JSONObject(t);
					// This replaces the shared SQDConstant.AllNewsChannel, so every reader sees
					// the new channel set after this callback.
					SQDConstant.AllNewsChannel = gson.fromJson(
							jsonObject.toString(),ChannelRoot.class);
					//处理频道显示的逻辑
					List<ChannelData> getUserChannels = channelManageWithSp.getUserChannel();
					if (SQDConstant.AllNewsChannel.getData().size() > 0) {
						// A stored user channel list is kept and merged with the server list only
						// when it has more than one entry and the stored flag is "change".
						// Otherwise it is rebuilt from the server data, so a single saved channel
						// never counts as a user edit.
						if (getUserChannels.size() > 1
								&& ChannelManageWithSp.getManage(context)
										.getChannelFlag()
										.equals("change")) {
							Log.i("wan_channel", "之前的频道编辑过");
							channelManageWithSp.compareChannels(SQDConstant.AllNewsChannel, getUserChannels);
						} else {
							// Stored channels are cleared before saving, so channels the server no
							// longer returns do not survive beside the new lists.
							channelManageWithSp.deleteAllChannel();
							List<ChannelData> mUserChannels = new ArrayList<ChannelData>();
							List<ChannelData> mOtherChannels = new ArrayList<ChannelData>();
							for (ChannelData channelData : SQDConstant.AllNewsChannel.getData()) {
								// Only a take value of exactly "1" puts a channel in the user
								// list. Every other value, including "0" or "", goes to the other
								// list.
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
						// An empty server channel list resets to the default channels rather than
						// keeping stale stored ones.
						channelManageWithSp.initDefaultChannel();
					}

				} catch (JSONException e) {
					// A body that is not valid JSON falls back to the stored user channels when
					// there are more than one. The stub root is marked "success" so readers of
					// AllNewsChannel treat it like a normal response.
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

				// Network failure uses the same fallback as unparseable JSON: stored user channels
				// if more than one, otherwise the defaults.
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
		// The application is stored in a static field shared by all calls. Each call overwrites it
		// with the same application object.
		app = (SQDApplication)context.getApplicationContext();
		finalHttp.get(InterfaceUrl, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {
				Log.i("SQDHttpUtils_zxl", "InterfaceUrl is"+InterfaceUrl+"and result"+t);
				try {
					// The body is parsed only to choose whether the retry button is shown. The raw
					// string is dispatched below even when it is not JSON.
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
				// Module IDs map to task class names loaded by reflection. An ID with no case
				// drops the response without touching the list.
				case 1:
					new SQDAsyncTaskReflection(context,refreshListView,"com.selravel.smartjilin.tasks.SQDHomePageAsyncTask",t,layout_failure_ll,
					layout_failure_Button);
					// Marks the home page as having loaded from the network. onFailure resets both
					// home page keys to "0".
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
					// Module 5 runs its task directly instead of by reflection, because it also
					// needs the delete listener.
					new SQDPostBarSubjectThreadAsyncTask(context, refreshListView, t, layout_failure_ll, layout_failure_Button, mListener).execute();
					break;
				default:
					break;
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On failure the list stays visible and only the retry button is shown.
				// onRefreshComplete stops the pull-to-refresh indicator so it does not spin
				// forever.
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
				} catch (Exception e) {
					layout_failure_Button.setVisibility(View.VISIBLE);
				}
				// These IDs name different modules than in the overload above. Here 5 and 6 both
				// load the received comment task.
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

				// The failure layout is hidden and the list shown after dispatch, even when the
				// body was not valid JSON.
				layout_failure_ll.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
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
				// Same ID-to-task mapping as the overload above. Here the failure layout is hidden
				// only when the body parses as JSON.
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
		AjaxParams params = new AjaxParams();
		// With no login model, an empty token is sent so the parameter is always present.
		if( app.getSQDLoginOneModel()!=null)
		{
			params.put("token", app.getSQDLoginOneModel().getToken());
		}
		else
		{
			params.put("token","");
		}

		// The static token is filled from the "userToken" preference only while it is empty. The
		// request above takes its token from the login model, not from this field.
		if(token.equals("")){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(
							"sqd_user_info",
							Context.MODE_PRIVATE);
			token = sharedPreferences.getString("userToken", "");
		}


		// Only module 7, the bus surround search, sends a query parameter. Its value is read from
		// the application.
		if (ModularID == 7) {
			// 搜索
			params.put("q", app.getSQDRealTimeBusSurroundListActivityValue());
		}
		// Every POST carries the device id under "squuid".
		params.put("squuid", app.getSQDUUID(context));
		finalHttp.post(InterfaceUrl, params, new AjaxCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String t) {
				// POST success hides the failure UI without checking that the body is JSON. Only
				// IDs 6 and 7 dispatch to a task.
				layout_failure_ll.setVisibility(View.GONE);
				layout_failure_Button.setVisibility(View.GONE);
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
		    // Null, empty or whitespace-only input gives "". Any other string is returned
		    // untrimmed, so "  " gives "" but " a " stays " a ".
		    if(col==null||"".equals(col.trim())){
		    	value = "";
		    }else{
		    	value = col;
		    }
		    return value;
		  }

}
