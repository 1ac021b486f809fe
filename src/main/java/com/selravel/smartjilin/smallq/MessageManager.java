package com.selravel.smartjilin.smallq;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小Q对话历史：[{"role":"user"|"assistant","content":"..."}]，按时间顺序，整段随每次请求发送。
 * The history is kept in SharedPreferences, so it survives until clearMessages().
 */
public class MessageManager {
    private static final String SP_NAME = "smallq_chat";
    private static final String KEY_MESSAGES = "messages";

    private final SharedPreferences mSp;

    public MessageManager(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void addMessage(String role, String content) {
        JSONArray messages = getAllMessages();
        JSONObject message = new JSONObject();
        try {
            message.put("role", role);
            message.put("content", content);
        } catch (JSONException e) {
            return;
        }
        messages.put(message);
        mSp.edit().putString(KEY_MESSAGES, messages.toString()).apply();
    }

    /**
     * All messages so far, oldest first; an empty array when there are none.
     */
    public JSONArray getAllMessages() {
        String stored = mSp.getString(KEY_MESSAGES, "[]");
        try {
            return new JSONArray(stored);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Drops the newest message, e.g. a user turn whose request failed.
     */
    public void removeLastMessage() {
        JSONArray messages = getAllMessages();
        if (messages.length() > 0) {
            messages.remove(messages.length() - 1);
            mSp.edit().putString(KEY_MESSAGES, messages.toString()).apply();
        }
    }

    public void clearMessages() {
        mSp.edit().remove(KEY_MESSAGES).apply();
    }
}
