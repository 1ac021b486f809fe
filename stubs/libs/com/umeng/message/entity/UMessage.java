/**
 * Stand-in for the Umeng push SDK (com.umeng.message): a push message parsed from its JSON payload
 * {@code {"body":{"title","text","after_open","activity","url","custom","builder_id"},"extra":{…}}}.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Absent body fields read as empty strings and builder_id as 0, a missing body counts as empty,
 * and extra stays null without an extra object.
 */
public class UMessage {
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String title;
    public String text;
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    public int builder_id;
    public Map<String, String> extra;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        url = body.optString("url");
        custom = body.optString("custom");
        builder_id = body.optInt("builder_id");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<String, String>();
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String k = keys.next();
                extra.put(k, ex.optString(k));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
