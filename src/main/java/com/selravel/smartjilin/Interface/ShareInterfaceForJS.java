/*
 * Takes share parameters from page JavaScript as a JSON string and copies the recognised fields
 * into the static share settings in SQDConstant. It then starts the share helper only when both
 * the title and the content are non-empty.
 */
package com.selravel.smartjilin.Interface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInterfaceForJS{

	private Context context;

	public ShareInterfaceForJS(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void ShareByAgrs(String agrs) {
		JSONObject jsobj=null;
		try {
			jsobj=new JSONObject(agrs);
			// A key is copied only when it is present, so an absent key keeps whatever an earlier
			// call stored.
			if(jsobj.optString("imgUrl", null)!=null){
				SQDConstant.ShareImageUrl=jsobj.getString("imgUrl");
			}
			if(jsobj.optString("link", null)!=null){
				SQDConstant.ShareLinkUrl=jsobj.getString("link");
			}
			if(jsobj.optString("title", null)!=null){
				SQDConstant.ShareTitleString=jsobj.getString("title");
			}
			if(jsobj.optString("desc", null)!=null){
				SQDConstant.ShareContent=jsobj.getString("desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON ends the call here, so no share is started.
			return;
		}
		if(!"".equals(SQDConstant.ShareTitleString) && !"".equals(SQDConstant.ShareContent)){
			SQDUmengShareLogical umengShareLogical = new SQDUmengShareLogical(context, 19);
		}
	}
}
