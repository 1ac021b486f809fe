/*
 * Runs a chat screen for a text assistant. Typed messages appear in the list and are added to a
 * MessageManager history, and the whole history is posted as JSON to a remote chat-completion
 * service. The "result" field of the reply is added to the history and then shown. init clears the
 * history, and the opening greeting is shown in the list only, so it never enters the history.
 * When a request fails, the user turn just added is removed from the history, so the history only
 * keeps turns that got replies.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.smallq.MessageManager;
import com.selravel.smartjilin.smallq.SmallQChatAdapter;
import com.selravel.smartjilin.smallq.SmallQChatItem;
import com.selravel.smartjilin.smallq.SmallQToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmallQChatActivity extends BaseActivity {
    private static final String TAG = "TestActivity";
    @BindView(R.id.recycler_view_chat)
    RecyclerView recycler_view_chat;
    SmallQChatAdapter mSmallQChatAdapter;
    private List<SmallQChatItem> conversationList;
    @BindView(R.id.button_send)
    Button button_send;
    @BindView(R.id.edit_text_message)
    EditText edit_text_message;
    private MessageManager messageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_smallq_chat;
    }

    @Override
    public void init() {
        messageManager = new MessageManager(getCtx());
        // The stored history is emptied each time init runs, so an earlier conversation is not
        // sent along with new questions.
        messageManager.clearMessages();

        // 初始化RecyclerView
        conversationList = new ArrayList<>();
        mSmallQChatAdapter = new SmallQChatAdapter(getAct(), conversationList);
        recycler_view_chat.setAdapter(mSmallQChatAdapter);
        recycler_view_chat.setLayoutManager(new LinearLayoutManager(this));

        // 发送按钮点击事件
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before sending so it does not cover the list where the
                // message and reply appear.
                imm.hideSoftInputFromWindow(edit_text_message.getWindowToken(), 0);
                sendMessage();
            }
        });

        // 初始欢迎消息
        String welcomeMessage = "你好，我是您的AI助手“雾凇小Q”，有什么可以帮助您的?";
        receiveAssistantMessage(welcomeMessage);
    }

    private void sendMessage() {
        String userInput = edit_text_message.getText().toString().trim();
        // The input is trimmed first, so whitespace-only text sends nothing and leaves the field
        // as it is.
        if (!userInput.isEmpty()) {
            // 用户消息
            SmallQChatItem userItem = new SmallQChatItem("01",userInput,0);
            conversationList.add(userItem);
            mSmallQChatAdapter.notifyItemInserted(conversationList.size() - 1);
            edit_text_message.getText().clear();
            recycler_view_chat.scrollToPosition(conversationList.size() - 1);
            // 将新的用户消息添加到对话历史
            messageManager.addMessage("user", userInput);
            // 发送消息到服务器并展示回复
            sendMessageToServer();
        }
    }

    private void sendMessageToServer() {
        // 显示加载动画
        mSmallQChatAdapter.setLoadingVisible(true);
        // 构建请求参数
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("user_id", "10");
            // The whole history goes out on every request, so the service sees all earlier turns
            // of this conversation, not only the newest message.
            requestBody.put("messages", messageManager.getAllMessages());
            // temperature, top_p and penalty_score are sampling settings sent with every request;
            // the system field carries fixed role text for the assistant.
            requestBody.put("temperature", 0.95);
            requestBody.put("top_p", 0.8);
            requestBody.put("penalty_score", 1);
            requestBody.put("system", "雾凇小Q是友好、智能的新闻资讯助手，涵盖政治、经济、科技、娱乐等各个领域，" +
                    "通过不断学习和改进提高服务水平，始终忠诚可靠，尊重用户隐私，同时在适当场合加入幽默元素，" +
                    "让用户感到愉快轻松。");
            requestBody.put("disable_search",false);
            requestBody.put("enable_citation",false);
            requestBody.put("response_format","text");
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), requestBody.toString());
            // The access token is read from SmallQToken.sSQTB and added to the query string. The
            // raw response text reaches onSuccess as a string.
            EasyHttp.post("https://aip.baidubce.com/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + SmallQToken.sSQTB.getAccess_token())
                    .headers("Content-Type","application/json")
                    .requestBody(body)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Example: a history of [user A, assistant B, user C] whose request
                            // fails becomes [user A, assistant B] after removeLastMessage, while C
                            // stays visible in the list.
                            messageManager.removeLastMessage();
                            mSmallQChatAdapter.setLoadingVisible(false);
                            Toast.makeText(SmallQChatActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onSuccess(String t) {
                            try {
                                // 解析 JSON 字符串
                                JSONObject jsonObject = new JSONObject(t);
                                // 获取 "result"的值
                                String resultString = jsonObject.getString("result");
                                // 助手回复
                                messageManager.addMessage("assistant", resultString);
                                // 隐藏加载动画
                                mSmallQChatAdapter.setLoadingVisible(false);
                                receiveAssistantMessage(resultString);
                            } catch (JSONException e) {
                                messageManager.removeLastMessage();
                                mSmallQChatAdapter.setLoadingVisible(false);
                                Toast.makeText(SmallQChatActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends an assistant item and scrolls to it. It only changes the list, so a caller that
     * wants the text in the history must add it first, as onSuccess does.
     */
    private void receiveAssistantMessage(String message) {
        // 助手消息
        SmallQChatItem item = new SmallQChatItem("01", message ,1);
        conversationList.add(item);
        mSmallQChatAdapter.notifyItemInserted(conversationList.size() - 1);
        recycler_view_chat.scrollToPosition(conversationList.size() - 1);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
