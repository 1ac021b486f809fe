/*
 * Exposes native actions to page JavaScript in a WebView: returning the login token, fetching the
 * user's points, setting a title view, hiding the WebView, and opening the contacts picker,
 * dialer, map apps and other screens. Each constructor fills only some of the view and news
 * fields, and the setters can fill the rest. Bridge calls arrive off the UI thread, so the methods
 * that change views hop onto it through an AsyncTask.
 */
package com.selravel.smartjilin.Interface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.SQDCommentListActivity;
import com.selravel.smartjilin.SQDRegisterActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.CommonUtils;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBaseInterfaceforJS {
	private Context context;
	private WebView self;

	private TextView txtView;
	/**
	 * Request code for the contacts picker; the hosting Activity gets the picked contact back in
	 * onActivityResult under this value.
	 */
	public static final int PICK_CONTACT = 1001;
	
	private String newsURLString;
	private String newsID;
	
	public RelativeLayout getRelpanel() {
		return relpanel;
	}

	public void setRelpanel(RelativeLayout relpanel) {
		this.relpanel = relpanel;
	}

	/**
	 * Shown or hidden by setViewTxt according to the title text; while it is null, that toggling
	 * is skipped.
	 */
	private RelativeLayout relpanel;
	
	private TextView integralview;
	
	public TextView getIntegralview() {
		return integralview;
	}

	public void setIntegralview(TextView integralview) {
		this.integralview = integralview;
	}


	public String getNewsURLString() {
		return newsURLString;
	}

	public void setNewsURLString(String newsURLString) {
		this.newsURLString = newsURLString;
	}

	public String getNewsID() {
		return newsID;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}


	public WebView getSelf() {
		return self;
	}

	public void setSelf(WebView self) {
		this.self = self;
	}

	public TextView getTxtView() {
		return txtView;
	}

	public void setTxtView(TextView txtView) {
		this.txtView = txtView;
	}

	public WebBaseInterfaceforJS(Context context) {
		this.context = context;
	}
	
	public WebBaseInterfaceforJS(Context context,WebView self) {
		this.context = context;
		this.self=self;
	}

	public WebBaseInterfaceforJS(Context context, String newsURLString, String newsID) {
		this.context = context;
		this.newsURLString = newsURLString;
		this.newsID = newsID;
	}
	

	public WebBaseInterfaceforJS(Context context, TextView txtView) {
		this.context=context;
		this.txtView=txtView;
	}
	
	/**
	 * Sends the logged-in user's token to the points interface, and sends nothing when there is no
	 * login model. On success, the score field of the response is written into integralview.
	 */
	@JavascriptInterface
	public void uptintegral(){
		FinalHttp fh = new FinalHttp();
		SQDApplication application = (SQDApplication) context.getApplicationContext();
		if(application.getSQDLoginOneModel()==null){
			return;
		}
		fh.get(SQDInterFaceConstant.SQDIssignInterface+"token="+application.getSQDLoginOneModel().getToken(),
				 new AjaxCallBack<String>() {
		
			@Override
			public void onStart() {}
			// 请求成功会运行这个方法
			@Override
			public void onSuccess(String t) {
				JSONObject jsonobjec = null;
				try {
					jsonobjec = new JSONObject(t);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A failed parse leaves jsonobjec null; that, or an unset integralview, throws
				// here, and the catch leaves the label unchanged.
				try{
					integralview.setText("当前积分:"+jsonobjec.optString("score"));
				}catch(Exception e){
					
				}
				
			}
			// 请求失败会运行这个方法
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) { }
			});
	}
	
	/**
	 * Null or empty text is ignored. Otherwise the text goes into txtView and, when relpanel is
	 * set, the first literal below hides the panel, the second shows it, and any other text leaves
	 * it as it was.
	 */
	@JavascriptInterface
	public void setViewTxt(final String txt) {
		if(null==txt || "".equals(txt)){
			return;
		}
		// The background step does nothing; onPostExecute runs on the UI thread, where views may
		// be changed.
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				txtView.setText(txt);
				if(relpanel!=null){
					if("商品详情".equals(txt)){
						relpanel.setVisibility(View.GONE);
					}else if("积分商城".equals(txt)){
						relpanel.setVisibility(View.VISIBLE);
					}
				}
				
			}
		}.execute();
	}
	
  /**
   * The cast requires context to be an Activity, because only an Activity offers
   * startActivityForResult.
   */
  @JavascriptInterface 
  public void openaddressbook(){
	  Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);  
      ((Activity) context).startActivityForResult(intent, PICK_CONTACT);
  }
  
  @JavascriptInterface 
  public void getNewsCommentList(){
	  // Passes this object's news URL and ID, plus the static share title that ShareInterfaceForJS
	  // last stored.
	  SQDActivityJumpLogical.startActivityIntent(context, SQDCommentListActivity.class, newsURLString, newsID,SQDConstant.ShareTitleString);
  }
  
  @JavascriptInterface 
  public String getToken(){
	  SQDApplication application = (SQDApplication) context.getApplicationContext();
	  // Returns an empty string, never null, when no one is logged in.
	  String token="";
	  if(application.getSQDLoginOneModel()==null){
		  token="";
	  }else{
		  token=application.getSQDLoginOneModel().getToken();
	  }
	 return token;
  }
  
  @JavascriptInterface
  public void closeWin(String name) {
	// Only the exact argument "self" acts, and only when a WebView was supplied.
	if("self".equals(name)){
		if(self!=null){
			new AsyncTask<String, Void, String>() {
				@Override
				protected String doInBackground(String... params) {
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					self.setVisibility(View.GONE);
				}
			}.execute();
		}
	}
  }
  
  /**
   * 返回手机安装的地图客户端
   * @return 首位固定为0，其后依次表示是否安装高德、百度、腾讯地图（1为已安装，0为未安装）
   */
    @JavascriptInterface
	public String getMap() {
		// The leading "0" is fixed, and one digit is appended for each checked package in order,
		// so with only the last two installed the result is "0011".
		String str = "";
		str += "0";
		if (CommonUtils.isAppInstalled(context, "com.autonavi.minimap")) {
			str += "1";
		} else {
			str += "0";
		}

		if (CommonUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
			str += "1";
		} else {
			str += "0";
		}

		if (CommonUtils.isAppInstalled(context, "com.tencent.map")) {
			str += "1";
		} else {
			str += "0";
		}

		Log.v("SHANG", str);

		return str;
	}
	
	
	/**
	 * 直接打开百度地图
	 * @param uri
	 */
	@JavascriptInterface
	public void openBDMap(String uri) {

		Log.v("SHANG-openBDMap", uri);
		Log.v("SHANG-openBDMap", "openBDMap");

		// setPackage limits the intent to that one app, so startActivity throws
		// ActivityNotFoundException when the app is absent.
		Intent mapIntent = new Intent().setAction(Intent.ACTION_VIEW).setData( Uri.parse(uri));
		String packageName = "com.baidu.BaiduMap";
		mapIntent.setPackage(packageName);
		context.startActivity(mapIntent);
		
	}
	
    @JavascriptInterface
	public void callNumber(String number){
    	
    	// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
    	// call.
    	Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
		context.startActivity(intent);
         	
    }
    
    /**
	 * 启动高德地图
	 * @param uri
	 */
	@JavascriptInterface
	public void openGDMap(String uri) {

		Log.v("SHANG-openGDMap", "openGDMap");
		Log.v("SHANG-openGDMap", uri);

		Intent mapIntent = new Intent().setAction(Intent.ACTION_VIEW)
				.setData( Uri.parse(uri));

		String packageName = "com.autonavi.minimap";

		mapIntent.setPackage(packageName);
		context.startActivity(mapIntent);
		
	}
	
	@JavascriptInterface
	public void openWin(String agr) {
		// Any other argument does nothing; opening the register screen also hides the WebView when
		// one was supplied.
		if("zhuce".equals(agr)){
			Intent intent = new Intent(context, SQDRegisterActivity.class);
			context.startActivity(intent);
			if(self!=null){
				new AsyncTask<String, Void, String>() {
					@Override
					protected String doInBackground(String... params) {
						return null;
					}

					@Override
					protected void onPostExecute(String result) {
						self.setVisibility(View.GONE);
					}
				}.execute();
			}
			
		}
	}
	
	@JavascriptInterface 
	public void getNotice(String url){
		// The page's URL is passed through unchanged, with the helper's flag set to false.
		SQDActivityJumpLogical.startActivityIntent(context, url,false);
	}
  
}
