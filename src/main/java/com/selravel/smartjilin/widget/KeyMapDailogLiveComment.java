/*
 * A bottom-anchored dialog that lists a live room's comments and takes a new one. onCreateDialog
 * sizes the window to the full screen width and half its height, binds the input and send views,
 * and starts the comment request whose result goes to the adapter. The input, send view and
 * adapter fields are set only there, so afterTextChanged, onClick, cleanText and the request
 * callback all rely on it having run. Sending trims the text, rejects blank text with a toast, and
 * otherwise passes it to the SendListener and dismisses. Any dismissal toggles the soft keyboard
 * 200 ms later.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.LivePingLunAdapter;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LiveCommentBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class KeyMapDailogLiveComment extends DialogFragment implements TextWatcher, View.OnClickListener {
    private Context mContext;
    private Dialog dialog;
    private EditText et_content;
    private ImageView iv_emoji;
    private TextView tv_send,tv_top;
    private String hintText;//提示文本
    private String directid;//直播间ID
    /**
     * Shown only in the header text, exactly as passed in; it is not recomputed from the fetched
     * list.
     */
    private String topnum;//评论数量
    private MaxRecyclerView rv_list;
    private LivePingLunAdapter mLivePingLunAdapter;

    public interface SendListener {
        void sendComment(String content);

    }

    /**
     * May be null; checkContent then still dismisses after a non-blank send, and the text goes
     * nowhere.
     */
    public SendListener sendListener;

    public KeyMapDailogLiveComment() {

    }
    /**
     * Only this constructor sets the context, room id, count and listener. Built with the
     * no-argument constructor, mContext falls back to the host activity in onCreateDialog.
     */
    public KeyMapDailogLiveComment(Context context, String direct, String top, String msg_hint, SendListener listener) {
        mContext = context;
        hintText = msg_hint;
        this.sendListener = listener;
        this.directid = direct;
        this.topnum = top;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomLiveDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_layout_live_comment, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (mContext == null) mContext = getActivity();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        lp.dimAmount = 0f; // dim区域不变暗
        lp.width = d.widthPixels;
        // Pixel size from the display metrics, e.g. a 1080×2340 screen gives a 1080×1170 window
        // anchored at the bottom.
        lp.height = (int) (d.heightPixels * 0.5);
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //输入框占位文字
        et_content = (EditText)contentView.findViewById(R.id.et_n_nr);
        et_content.setHint(hintText);
        tv_send = (TextView)contentView.findViewById(R.id.tv_fabu);
        et_content.addTextChangedListener(this);
        tv_send.setOnClickListener(this);
        //关闭弹框后延时切换软键盘
        final Handler handler = new Handler();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state rather than forcing
                        // it shown or hidden, so the outcome depends on whether it was open when
                        // the delay ends.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
            }
        });
        tv_top = (TextView)contentView.findViewById(R.id.tv_top);
        tv_top.setText("评论 （"+topnum+")");
        rv_list = (MaxRecyclerView)contentView.findViewById(R.id.rv_list);
        // Starts from an empty bean, so the list stays blank until the request succeeds, and stays
        // blank if it fails.
        mLivePingLunAdapter = new LivePingLunAdapter(new LiveCommentBean(),mContext,1);
        rv_list.setAdapter(mLivePingLunAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The list is fetched every time the dialog is built, and results are added through
        // setData.
        httpComment();
        return dialog;
    }

    //清空输入框
    public void cleanText() {
        // Needs onCreateDialog to have run first, since et_content is only assigned there.
        et_content.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, whitespace included, enables the send view; whitespace-only text is
        // caught later by the trim in checkContent.
        if (s.length() > 0) {
            tv_send.setEnabled(true);
            tv_send.setTextColor(ContextCompat.getColor(getContext(),R.color.news_pl_btn_a));
        } else {
            tv_send.setEnabled(false);
            tv_send.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_fabu){
            checkContent();
        }
    }

    private void checkContent() {
        // Trimming means, e.g., "  hi " is sent as "hi", and "   " counts as empty: the toast
        // shows and the dialog stays open.
        String trim = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (sendListener != null) {
                sendListener.sendComment(trim);
            }
            dismiss();
        }
    }

    private void httpComment() {
        // Asks for page 1 with 100000 rows, one request meant to hold the room's whole list. The
        // proxy reads the response as a BaseAPI envelope and passes its LiveCommentBean to the
        // simple callback; the empty braces make an anonymous subclass so the generic types can be
        // read from its superclass.
        EasyHttp.get(URL.Api_DirectComment_AppList)
                .params("direct_id",directid)
                .params("rows","100000")
                .params("page","1")
                .execute(new CallBackProxy<BaseAPI<LiveCommentBean>, LiveCommentBean>(new SimpleCallBack<LiveCommentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; nothing is shown to the user and the adapter
                        // keeps its empty bean.
                        LocalConfig.HttpLogErr(URL.Api_DirectComment_AppList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveCommentBean resp) {
                        mLivePingLunAdapter.setData(resp);
                    }

                }) {
                });

    }
}
