/*
 * Lets the user edit the text of an existing live report and then save it under its current type,
 * turn it into a text-only report, or move on to image or video editing screens. init reads the
 * report id, text and type code from the intent extras, fills the editor, and relabels the three
 * buttons to match the current type. Every save action runs Infocheck first. Text saves go through
 * httpSubmit, which posts the edited text with a type code and closes the screen on success. Image
 * and video changes pass the id and the edited text to the next screen. The view fields are set by
 * LiveReportModifyActivity_ViewBinding.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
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

public class LiveReportModifyActivity extends BaseActivity{
    private static final String TAG = "LiveReportModifyActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.btn_txt)
    Button btn_txt;
    @BindView(R.id.btn_img)
    Button btn_img;
    @BindView(R.id.btn_video)
    Button btn_video;
    /**
     * Only seeds the editor; every save and hand-off reads the editor's current text instead.
     */
    private String reportContent;
    private String reportid;
    /**
     * Type code of the report as it was opened (1 image-text, 2 video, 3 text-only, per the switch
     * comments). The title-bar save sends it back unchanged as REPORT_TYPE.
     */
    private int deportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_bd_modify;
    }

    @Override
    public void init() {
        // getExtras() must not be null, so the launching intent has to carry extras. If deportType
        // is missing, getInt returns 0.
        reportid=getIntent().getExtras().getString("reportid");
        reportContent=getIntent().getExtras().getString("reportContent");
        deportType=getIntent().getExtras().getInt("deportType");
        MyLog.i(TAG,"reportid="+reportid);
        MyLog.i(TAG,"reportContent="+reportContent);
        MyLog.i(TAG,"deportType="+deportType);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回关闭
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // Saves the edited text but keeps the type. For example, deportType 2 sends "2",
                // so only the content changes.
                if (Infocheck()){
                    MyLog.i(TAG,"只更文字信息");
                    httpSubmit(String.valueOf(deportType));
                }
            }
        });

        et_n_nr.setContentText(reportContent);

        // A code of 0 or any value outside 1 to 3 matches no case. The buttons then keep their
        // layout labels and all stay visible. Case 3 hides the text button because the report is
        // already text-only.
        switch (deportType){
            case 1: //当前是图文类报道
                btn_txt.setText("保存为纯文报道");
                btn_img.setText("更新图片信息");
                btn_video.setText("保存为视频报道");
                break;
            case 2: //当前是视频类报道
                btn_txt.setText("保存为纯文报道");
                btn_img.setText("保存为图片报道");
                btn_video.setText("更新视频信息");
                break;
            case 3: //当前是纯文类报道
                btn_txt.setVisibility(View.GONE);
                btn_img.setText("保存为图文报道");
                btn_video.setText("保存为视频报道");
                break;
        }

        btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    // The submit runs only from the confirm callback, and "3" is the text-only
                    // code, so this converts the report without leaving the screen.
                    DialogHelper.showConfirm(getAct(),
                            getCtx().getResources().getString(R.string.dialog_warning),
                            "您确认将此条报道改为纯文字报道吗?",
                            null,
                            () -> httpSubmit("3"));
                }
            }
        });

        btn_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    DialogHelper.showConfirm(getAct(),
                            getCtx().getResources().getString(R.string.dialog_warning),
                            "您确认将此条报道改为图文报道吗?进入图片编辑后您需要重新上传所有图片",
                            null,
                            () ->{
                                //需跳转至选择上传图片的界面
                                Bundle bundle = new Bundle();
                                bundle.putString("reportid",reportid);
                                // Sends the editor's current text, not reportContent, so unsaved
                                // edits carry over to the image screen.
                                bundle.putString("reportContent",et_n_nr.getContentText());
                                ActivityUtil.startActivityForResult(getAct(), LiveReportModifyImgActivity.class, 9001, bundle, true);
                            });
                }
            }
        });

        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    DialogHelper.showConfirm(getAct(),
                            getCtx().getResources().getString(R.string.dialog_warning),
                            "您确认将此条报道改为视频报道吗?进入视频编辑后您需要重新上传视频信息",
                            null,
                            () ->{
                                //需跳转至选择上传视频的界面
                                Bundle bundle = new Bundle();
                                bundle.putString("reportid",reportid);
                                bundle.putString("reportContent",et_n_nr.getContentText());
                                // Same hand-off as the image button, but it opens the video
                                // selection screen with the same request code.
                                ActivityUtil.startActivityForResult(getAct(), LiveReportModifyVideoSelectActivity.class, 9001, bundle, true);
                            });
                }
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. An empty text
     * is rejected before the emoji scan runs. Only non-empty, emoji-free text passes.
     */
    private boolean Infocheck() {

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

    private void httpSubmit(String type) {
        // A null or empty department is sent as "" rather than left out.
        String beat = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();
        if (StringUtils.isEmpty(beat)){
            beat="";
        }
        // The request carries only the id, source, text and type, with no image or video data.
        EasyHttp.post(URL.Api_DirectReport_Modify)
                .params("REPORT_ID", reportid)
                .params("REPORT_SOURCE", beat)
                .params("REPORT_CONTENT", et_n_nr.getContentText())
                .params("REPORT_TYPE",type)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_Modify,e.getCode(), e.getMessage());
                        // Only error code 2000 shows the server's message. Other failures are only
                        // logged, and the screen stays open so the user can retry.
                        if(e.getCode()==2000){
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        Toast.makeText(getCtx(), "修改成功", Toast.LENGTH_SHORT).show();
                        // Reached only on the success callback, after the toast. The screen closes
                        // whatever the response contents are.
                        ActivityUtil.finishActivity(getAct());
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

}
