/*
 * Screen where the user writes and posts a text report for one live broadcast, whose id arrives as
 * the "directid" intent extra. init stores that id and wires the title bar: the left button closes
 * the screen, and the right button runs Infocheck and, only if it passes, httpSubmit. httpSubmit
 * builds the POST form from the logged-in user's data, the broadcast id and the editor text. On
 * success it shows a toast and finishes the screen; on failure it logs the error and shows the
 * server message only for code 2000.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class LiveReportAddTxtActivity extends BaseActivity {

    private static final String TAG = "LiveReportTxtActivity";
    private String directid;//直播id

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Requires the launching intent to carry extras; if the bundle is absent this throws, and
        // if only the key is absent directid stays null and is sent as such.
        directid = getIntent().getExtras().getString("directid");

        MyLog.i(TAG,"文字报道-直播id" + directid);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {}

            @Override
            public void onRightClick(View v) {
                // Validation gates the request, so empty or emoji-containing text never reaches
                // the server.
                if (Infocheck()) {
                    httpSubmit();
                }
            }
        });
    }

    /**
     * Checks in order, toasting and returning false at the first failure: empty content first,
     * then emoji.
     */
    private boolean Infocheck() {
        //判空
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入内容!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * post - 发布
     */
    private void httpSubmit() {
        // The user's department becomes the report source; a null or empty value is replaced with
        // "" so the field is always present in the form.
        String report_source = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();

        //判空
        if (StringUtils.isEmpty(report_source)) {
            report_source = "";
        }

        HttpParams mhttpParams = new HttpParams();
        mhttpParams.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        mhttpParams.put("REPORT_SOURCE",report_source );
        mhttpParams.put("REPORT_CONTENT", et_n_nr.getContentText());
        mhttpParams.put("DIRECT_ID", directid);
        // This screen always sends report type "3", whatever the text.
        mhttpParams.put("REPORT_TYPE", "3");

        EasyHttp.post(URL.Api_DirectReport_Add)
                .params(mhttpParams)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_Add,e.getCode(),e.getMessage());
                        // Only error code 2000 shows its message to the user; every other failure
                        // is logged and otherwise silent.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        Toast.makeText(getCtx(), "发布成功", Toast.LENGTH_SHORT).show();
                        // Leaves the screen only after the server accepts the report, so a failed
                        // post keeps the typed text for a retry.
                        ActivityUtil.finishActivity(getAct());//结束当前页面
                    }
                }) {
                });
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_bd_add_txt;
    }

}
