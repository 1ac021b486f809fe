/*
 * Shows one article page in a WebView, with top back, collect and share buttons and a bottom bar
 * for writing comments and showing their count. onCreate takes the page URL and article ID from
 * the intent extras or a pending push value. It then queries the collect state, binds the
 * comment-count and collect buttons by reflection, loads the WebView, sends browse-score and
 * read-count requests, wires the comment editor, and calls uptList(false) to load the comment
 * topic. Comment submission through CyanSdk uses topicId, which only uptList assigns. onResume
 * refreshes the comment count each time the page returns to the front.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.views.BackEditText;
import com.selravel.smartjilin.views.SQDWebViewInit;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 *各个WebView详情页面 
 */
public class SQDWebViewNewsStyleActivity extends SQDBaseActivity {
	private static final String TAG = "WebViewNewsStyle_zxl";
	@ViewInject(id = R.id.activity_webview_news_layout_top_mask_TextView)TextView	activity_webview_news_layout_top_mask_TextView;// 顶部遮罩层TextView
	@ViewInject(id = R.id.activity_webview_news_layout_back)ImageView				activity_webview_news_layout_back;//顶部返回
	@ViewInject(id = R.id.activity_webview_news_layout_Collect)ImageView			activity_webview_news_layout_Collect;//顶部收藏
	@ViewInject(id=R.id.activity_webview_news_layout_Share)ImageView                activity_webview_news_layout_Share;
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)RelativeLayout			activity_load_Progessbar_Layout;//加载视图 
	@ViewInject(id = R.id.activity_webview_news_layout_webview)WebView				activity_webview_news_layout_webview;// 主体WebView控件
	@ViewInject(id = R.id.activity_webview_news_layout_bottom_bar)RelativeLayout	activity_webview_news_layout_bottom_bar;// 底部栏
	@ViewInject(id = R.id.activity_webview_news_layout_my_comment_layout)LinearLayout	activity_webview_news_layout_my_comment_layout;// 点击输入底部时显示栏
	@ViewInject(id = R.id.activity_webview_news_layout_my_comment_EditText)Button				activity_webview_news_layout_my_comment_EditText;// 写评论按钮
	@ViewInject(id = R.id.activity_webview_news_layout_comment_Count)Button				activity_webview_news_layout_comment_Count;// 评论按钮
	@ViewInject(id = R.id.activity_webview_news_layout_send_comment_layout)RelativeLayout	activity_webview_news_layout_send_comment_layout; // 发送评论框布局
	@ViewInject(id = R.id.activity_webview_news_layout_comment_EditText)BackEditText	activity_webview_news_layout_comment_EditText;// 输入评论框
	@ViewInject(id = R.id.activity_webview_news_layout_send_comment_button)Button	activity_webview_news_layout_send_comment_button;// 发表评论按钮 
	@ViewInject(id = R.id.activity_webview_news_layout_cancel_comment_button)Button	activity_webview_news_layout_cancel_comment_button;// 取消评论按钮
	/**
	 * urlString is the page to show and the topic URL for the comment SDK, and uptList(true)
	 * appends "#isComment" to it. ID is the article id sent with every request here. typeId comes
	 * from the "Visibility" extra.
	 */
	String urlString,ID,typeId;
	private Context mContext;
	/**
	 * Holds the application instance; onResume writes the latest comment count to it through
	 * setSQDNewsCommentCount.
	 */
	SQDApplication sqd;//评论次数
	private InputMethodManager mImm; // 输入框管理器
	/**
	 * Snapshots of the global share values taken in onCreate; the share click copies them back to
	 * SQDConstant, so this page shares its own values even if another page changed the globals
	 * meanwhile.
	 */
	private String ImageUrl="",TitleString="",Content="",LinkUrl="";//分享链接
	/**
	 * attachUrl, replyId and score reach submitComment with their defaults (null, 0, 0); topicId
	 * is set by uptList's topic load and is 0 until then.
	 */
	private boolean anonymouse;
	private String attachUrl;
	private long replyId;
	private int score;
	private long topicId;
	public SQDWebViewNewsStyleActivity() {}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_webview_news_layout;// 返回界面id
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Reads the shared share globals before anything on this page can overwrite them.
		ImageUrl=SQDConstant.ShareImageUrl;//分享图片
		TitleString=SQDConstant.ShareTitleString;
		Content=SQDConstant.ShareContent;
		LinkUrl=SQDConstant.ShareLinkUrl;
		sqd = (SQDApplication)getApplicationContext();
		SQDActivityManager.getInstance().addActivity(this);
		mContext=this;
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		
		
		
		
		mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 输入管理 
		// A pending push value sets the URL first, and a non-empty "urlValue" extra then overrides
		// it, so a list click wins when both are present. The intent must carry extras, because
		// bundle is used without a null check.
		if(!SQDConstant.UmengPushValue.equals("")){
			this.urlString=SQDConstant.UmengPushValue;
			Log.i(TAG,"来自友盟链接:"+urlString);
		}
		if(!bundle.getString("urlValue", "").equals("")){
			this.urlString=bundle.getString("urlValue");
			Log.i(TAG,"来自列表链接:"+urlString);
		}
		// The "titleName" extra is the article ID and the "Visibility" extra is typeId; both go to
		// the collect query and to the two click bindings.
		ID=bundle.getString("titleName");
		typeId=bundle.getString("Visibility");
		
		SQDHttpUtils.asynGet(activity_webview_news_layout_Collect,SQDWebViewNewsStyleActivity.this,ID, typeId);//查询收藏状态
		
		// urlString is passed as it stands now, and Java strings are immutable, so the later
		// "#isComment" suffix never reaches this binding.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_webview_news_layout_comment_Count,SQDWebViewNewsStyleActivity.this,urlString,ID,typeId);//评论绑定点击事件
		
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_webview_news_layout_Collect,ID,typeId,SQDWebViewNewsStyleActivity.this);//收藏绑定点击事件
		
		
		
		
		//顶部返回按钮
		this.activity_webview_news_layout_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When the page was opened from a push, back calls startAnotherApp with
						// the app's package and clears the push value without finishing. Otherwise
						// it finishes.
						if(!SQDConstant.UmengPushValue.equals("")){
							startAnotherApp("com.selravel.smartjilin");
							SQDConstant.UmengPushValue="";
						}else{
							finish();
						}
					}
		});
		//顶部分享按钮
		this.activity_webview_news_layout_Share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The globals are restored only when LinkUrl has more than one character; an empty
				// LinkUrl leaves whatever SQDConstant already holds. The local sqd hides the field
				// of the same name.
				if(LinkUrl.length()>1){
					SQDConstant.ShareImageUrl =ImageUrl ; //分享图片
					SQDConstant.ShareTitleString=TitleString;
					SQDConstant.ShareContent=Content;
					SQDConstant.ShareLinkUrl=LinkUrl;
				}
				
				SQDUmengShareLogical sqd=new SQDUmengShareLogical(SQDWebViewNewsStyleActivity.this,18);
			}
		});
		/*
		 * 初始化主体webView
		 */
		new SQDWebViewInit(this,activity_webview_news_layout_webview,activity_load_Progessbar_Layout,urlString,ID,null,false);//主体WebView


		//分数
        FinalHttpEx finalhttp = new FinalHttpEx();
		// One FinalHttpEx instance serves both requests below. The score request sends the ID as
		// "article_id" and the read-count request as "id".
		AjaxParams params = new AjaxParams();
		params.put("article_id", ID);
		
	
		// Browse-score request. A toast appears only when the result is "success" and the server
		// sent a message; a reply that does not parse is printed and dropped.
		finalhttp.getEx(this, SQDInterFaceConstant.SQDAddScoreBroweActicle,params, new AjaxCallBack<String>() {
			

			@Override
			public void onSuccess(String t) {
				
				com.selravel.smartjilin.models.SQDResultAndErrModel result;
				try {
					result = GsonEx.fromJson(t,
							com.selravel.smartjilin.models.SQDResultAndErrModel.class);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				if ("success".equals(result.getResult())) {
					if(result.getMessage()==null){
						
					}else{
						Toast.makeText(SQDWebViewNewsStyleActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					
					}
				}
				
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
		AjaxParams ap = new AjaxParams();
		ap.put("id", ID);
		// Read-count request; its reply is passed only to the base callback.
		finalhttp.getEx(this, SQDInterFaceConstant.addReadNum, ap, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
			
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
		// uptList(false) constructs SQDWebViewInit again with isComment false, whether the topic
		// load succeeds or fails, so the WebView set up above is initialised a second time.
		DisplayRootView();
		uptList(false);
		
	}
	/**
	 * @Description: 添加事件操作
	 * @return void
	 */
	@SuppressWarnings("deprecation")
	public void DisplayRootView() {
		// 点击输入框写评论
		this.activity_webview_news_layout_my_comment_EditText
				.setOnClickListener(new View.OnClickListener() {

					// Switches the bottom area into edit mode. The send and cancel click listeners
					// are set again on every tap, and each setOnClickListener call replaces the
					// previous listener.
					@Override
					public void onClick(View v) {
						/*
						 * 显示评论框，隐藏其他
						 */
						activity_webview_news_layout_bottom_bar
								.setVisibility(View.GONE);// 隐藏底部栏
						activity_webview_news_layout_my_comment_layout
								.setVisibility(View.GONE);// 隐藏输入底部时显示栏
						activity_webview_news_layout_send_comment_layout
								.setVisibility(View.VISIBLE); // 显示发送评论框布局

						// The input's back listener restores the collapsed layout: it hides the
						// keyboard, shows the write bar and bottom bar, hides the send box and top
						// mask, and moves focus to the write bar.
						activity_webview_news_layout_comment_EditText
								.setListener(new BackEditText.BackListener() {
									// 设置监听
									@Override
									public void back(TextView tmp) {
										/*
										 * 隐藏软键盘，显示输入底部时显示栏,隐藏发送评论框布局
										 */
										mImm.hideSoftInputFromWindow(
												activity_webview_news_layout_comment_EditText
														.getWindowToken(), 0);
										activity_webview_news_layout_my_comment_layout
												.setVisibility(View.VISIBLE);
										activity_webview_news_layout_send_comment_layout
												.setVisibility(View.GONE);
										activity_webview_news_layout_bottom_bar
												.setVisibility(View.VISIBLE);
										activity_webview_news_layout_top_mask_TextView
												.setVisibility(View.GONE);

										activity_webview_news_layout_my_comment_layout
												.requestFocus();
										activity_webview_news_layout_my_comment_layout
												.requestFocusFromTouch();
									}
								});

						/*
						 * 弹出软键盘
						 */
						activity_webview_news_layout_comment_EditText
								.setFocusable(true);
						activity_webview_news_layout_comment_EditText
								.setFocusableInTouchMode(true);
						activity_webview_news_layout_comment_EditText
								.requestFocus();
						activity_webview_news_layout_comment_EditText
								.requestFocusFromTouch();
						mImm.showSoftInput(
								activity_webview_news_layout_comment_EditText,
								0);

						// 点击发送评论按钮
						activity_webview_news_layout_send_comment_button
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										String txt = activity_webview_news_layout_comment_EditText
												.getText().toString();
										// Blank or whitespace-only text shows a prompt and sends
										// nothing.
										if (txt.trim().equals("")) {
											Toast.makeText(mContext,
													"请输入评论内容",
													Toast.LENGTH_SHORT).show();
										}
										// 发送评论
										else {
												try {

													/*
													 * 评论
													 */
													CyanRequestListener<SubmitResp> listener = new CyanRequestListener<SubmitResp>() {
														// This mImm hides the activity field and is fetched
														// again inside onRequestSucceeded.
														private InputMethodManager mImm; // 输入框管理器
														@Override
														public void onRequestSucceeded(
																SubmitResp data) {
															//添加评论分数
                                                            FinalHttpEx finalhttp = new FinalHttpEx();
                                                            AjaxParams params = new AjaxParams();
                                                            params.put("aid", ID);
                                                            finalhttp.postEx(SQDWebViewNewsStyleActivity.this, SQDInterFaceConstant.SQDAddScoreNieComment, params, new AjaxCallBack<String>() {

																@Override
																public void onSuccess(String t) {
																	com.selravel.smartjilin.models.SQDResultAndErrModel result;
																	try {
																		result = GsonEx.fromJson(t,
																				com.selravel.smartjilin.models.SQDResultAndErrModel.class);
																	} catch (Exception e) {
																		e.printStackTrace();
																		return;
																	}
																	// A result of "1" shows the server's message, and
																	// any other parsed result shows a generic success
																	// toast. In both cases uptList(true) then reloads
																	// the page with the comment anchor.
																	if("1".equals(result.getResult())){
																		Toast.makeText(SQDWebViewNewsStyleActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
																	}else{
																		Toast.makeText(SQDWebViewNewsStyleActivity.this, "发表成功", Toast.LENGTH_SHORT).show();
																	}
																	uptList(true);
																	super.onSuccess(t);
																}
																
																@Override
																	public void onFailure(Throwable t, int errorNo, String strMsg) {
																		super.onFailure(t, errorNo, strMsg);
																	}});
															mImm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);   
															mImm.hideSoftInputFromWindow(
																	activity_webview_news_layout_comment_EditText
																			.getWindowToken(), 0);
															activity_webview_news_layout_my_comment_layout
																	.setVisibility(View.VISIBLE);
															activity_webview_news_layout_send_comment_layout
																	.setVisibility(View.GONE);
															activity_webview_news_layout_top_mask_TextView
																	.setVisibility(View.GONE);

															activity_webview_news_layout_my_comment_layout
																	.requestFocus();
															activity_webview_news_layout_my_comment_layout
																	.requestFocusFromTouch();
															activity_webview_news_layout_comment_EditText.setText("");
															// The bottom bar stays hidden here; a successful
															// uptList(true) topic load makes it visible again.
															activity_webview_news_layout_bottom_bar.setVisibility(View.GONE);
														}
														@Override
														public void onRequestFailed(
																CyanException ce) {

															// The SDK's error_msg is shown as it is.
															Toast.makeText(
																	SQDWebViewNewsStyleActivity.this,
																	ce.error_msg,
																	Toast.LENGTH_SHORT)
																	.show();
														}
													};
													// 42: 纯文本格式
													CyanSdk.getInstance(mContext).submitComment(topicId, txt, replyId, attachUrl, 42, score, "metadata", listener);
													
													
												} catch (CyanException e) {
													// Only the not-logged-in message sets
													// RLocalData.LOGIN_NEWS to 1 and opens
													// SQDLoginActivity; a CyanException with any other
													// message produces no feedback.
													String err=e.error_msg;
													if(err.equals("您还未登录")){
														Toast.makeText(SQDWebViewNewsStyleActivity.this,
																err, Toast.LENGTH_SHORT)
																.show();
														RLocalData.LOGIN_NEWS = 1;
														// 跳转到登录界面
														SQDActivityJumpLogical
																.doActivity(SQDWebViewNewsStyleActivity.this,
																		SQDLoginActivity.class);
													}
												}
												// Runs after every non-blank send attempt, right
												// after submitComment returns or throws, so it does
												// not wait for the submit listener.
												uptList(true);
										}
									}
								});

						// 点击取消评论按钮
						activity_webview_news_layout_cancel_comment_button
								.setOnClickListener(new View.OnClickListener() {

									// Cancel performs the same restore as the input's back key but
									// keeps the typed text, so reopening the editor shows it
									// again.
									@Override
									public void onClick(View v) {
										/*
										 * 隐藏软键盘，
										 */
										mImm.hideSoftInputFromWindow(
												activity_webview_news_layout_comment_EditText
														.getWindowToken(), 0);
										activity_webview_news_layout_my_comment_layout
												.setVisibility(View.VISIBLE);
										activity_webview_news_layout_send_comment_layout
												.setVisibility(View.GONE);
										activity_webview_news_layout_bottom_bar
												.setVisibility(View.VISIBLE);
										activity_webview_news_layout_top_mask_TextView
												.setVisibility(View.GONE);

										activity_webview_news_layout_my_comment_layout
												.requestFocus();
										activity_webview_news_layout_my_comment_layout
												.requestFocusFromTouch();

									}
								});
					}
				});
	}
	
	   /**
	    * 更新列表以及评论数,是否是评论后点击发送的方式刷新的
	    * @param isComment
	    */
	private void uptList(boolean isComment){
		// 获取评论相关数据
				
		CyanSdk.getInstance(mContext).loadTopic(ID, urlString,
				"title", null, 20, 1, null, "", 0, 0,
				new CyanRequestListener<TopicLoadResp>() {

					// loadTopic looks the topic up by ID and the current urlString; its result
					// decides how the WebView is refreshed.
					@Override
					public void onRequestSucceeded(TopicLoadResp data) {
				
						// Stored for later submitComment calls. A send made before this callback
						// uses topicId 0.
						topicId = data.topic_id;

						// After a comment, "#isComment" is appended and the WebView reloads its
						// current page, because reload() does not read urlString. The changed
						// urlString is what onResume later passes to getCommentCount. For example,
						// "page.html" becomes "page.html#isComment".
						if(isComment){
							urlString=urlString+"#isComment";//有评论，加锚点
							activity_webview_news_layout_webview.reload();// 刷新评论
							activity_webview_news_layout_bottom_bar
							.setVisibility(View.VISIBLE);// 显示底部栏
						}else{
							new SQDWebViewInit(SQDWebViewNewsStyleActivity.this,activity_webview_news_layout_webview,activity_load_Progessbar_Layout,urlString,ID,null,isComment);//主体WebView
							
						}

					}

					@Override
					public void onRequestFailed(CyanException e) {
						// On failure the WebView is still initialised, so the article shows
						// without topic data and topicId keeps its earlier value.
						new SQDWebViewInit(SQDWebViewNewsStyleActivity.this,activity_webview_news_layout_webview,activity_load_Progessbar_Layout,urlString,ID,null,isComment);//主体WebView
					}
				});
	}

	 @SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		 super.onResume();
		 try{
			 
		 // Runs on every resume, including the return from the login page or from sharing. Any
		 // exception in the count request is only logged.
		 if(CyanSdk.getInstance(mContext)!=null){
			 /*
			  *获取评论数
			  */
			 CyanRequestListener<TopicCountResp> listener = new CyanRequestListener<TopicCountResp>() {

				@Override
				public void onRequestSucceeded(TopicCountResp data) {
					// The count updates both the comment button's text and the application-wide
					// value.
					activity_webview_news_layout_comment_Count.setText(String.valueOf(data.count));
                    sqd.setSQDNewsCommentCount(String.valueOf(data.count));//评论数量
				}
				@Override
				public void onRequestFailed(CyanException e) {
					Toast.makeText(SQDWebViewNewsStyleActivity.this, "获取评论失败", Toast.LENGTH_SHORT).show();
				}
			 };

			 // Uses the same ID and current urlString as uptList's topic load.
			 CyanSdk.getInstance(mContext).getCommentCount(ID, urlString, 0L, listener);
			 
		 }
		 }catch(Exception e){
			 MyLog.i(TAG, "获取评论失败:"+e.getMessage());
		 }
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the share SDK's SSO handler registered for this request code. It
		// does nothing when no handler exists.
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(	requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}	
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy and the field is cleared, and the null
		// check skips this step when the field is already null.
		if (activity_webview_news_layout_webview != null) {
			activity_webview_news_layout_webview.destroy();
			activity_webview_news_layout_webview = null;
		}
		super.onDestroy();
	}
}
