/*
 * A bottom dialog offering three kinds of report for a live room: text, image-and-text, and video.
 * Each choice opens its report screen for a result with request code 8001, passing the room id
 * under the key "directid", then dismisses the dialog; the close view only dismisses. The room id
 * is read from the fragment arguments in onCreateDialog, before any click handler can use it.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.view.LiveReportAddImgActivity;
import com.selravel.smartjilin.view.LiveReportAddTxtActivity;
import com.selravel.smartjilin.view.LiveReportAddVideoSelectActivity;

//直播页面中上报：调出上报方式弹框
public class KeyMapDailogLiveReport extends DialogFragment{
    private Dialog dialog;
    private String TAG = "KeyMapDailogLiveReport";
    /**
     * Null when the fragment was built with the no-argument constructor, and that null is then
     * forwarded to the report screens.
     */
    private String directid;
    public KeyMapDailogLiveReport() {
    }
    /**
     * directid is kept in the arguments, so it outlives the fragment's recreation, and is forwarded
     * under the key "directid" to whichever report screen is opened.
     */
    public KeyMapDailogLiveReport(String direct) {
        Bundle args = new Bundle();
        args.putString("directid", direct);
        setArguments(args);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        directid = getArguments() == null ? null : getArguments().getString("directid");
        dialog = new Dialog(getActivity(), R.style.CustomNewsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_layout_live_report, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        lp.dimAmount = 0f; // dim区域不变暗
        // Only the width is forced to fill the screen; the height is left as the window already
        // has it from the style and layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Each of the three rows and the close view gets its own listener; the three row listeners
        // differ only in the screen they start and the log text.
        LinearLayout ll_txt = (LinearLayout)contentView.findViewById(R.id.ll_txt);
        LinearLayout ll_img = (LinearLayout)contentView.findViewById(R.id.ll_img);
        LinearLayout ll_video = (LinearLayout)contentView.findViewById(R.id.ll_video);
        TextView tv_close = (TextView)contentView.findViewById(R.id.tv_close);
        ll_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击发布文字报道"+directid);
                Bundle bundle=new Bundle();
                bundle.putString("directid", directid);
                // All three choices use the same request code 8001, so whoever receives the result
                // cannot tell from the code alone which kind of report was made.
                ActivityUtil.startActivityForResult(getActivity(), LiveReportAddTxtActivity.class,8001,bundle,false);
                // Dismissed right after launching, so the dialog is gone when the report screen
                // returns.
                dialog.dismiss();
            }
        });
        ll_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击发布图文报道"+directid);
                Bundle bundle=new Bundle();
                bundle.putString("directid", directid);
                ActivityUtil.startActivityForResult(getActivity(), LiveReportAddImgActivity.class,8001,bundle,false);
                dialog.dismiss();

            }
        });
        ll_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击发布视频报道");
                Bundle bundle=new Bundle();
                bundle.putString("directid", directid);
                ActivityUtil.startActivityForResult(getActivity(), LiveReportAddVideoSelectActivity.class,8001,bundle,false);
                dialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends nothing and starts no screen.
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
