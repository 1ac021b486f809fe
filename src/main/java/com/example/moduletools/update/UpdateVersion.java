/*
 * Shows an update prompt for a release described by the server, then either installs a package
 * already on disk or downloads it and installs it. The constructor does all the work: it builds
 * and sizes the dialog, then wires both buttons from the release's limit flag and from whether the
 * file already exists in the download directory. DownloadFile saves the package into that
 * directory under DOWNLOAD_NAME while a progress dialog tracks it, then asks for install
 * permission and calls installAPK, which opens the same path. The context is cast to Activity in
 * several places, so it must be an Activity.
 */
package com.example.moduletools.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.moduletools.R;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.FileUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;
import com.zzhoujay.richtext.RichText;

import java.io.File;

public class UpdateVersion {
    /**
     * Base file name; the constructor appends "_" and the release version, so version 1.2 gives
     * jlwlq_1.2 and each release gets its own file.
     */
    private String DOWNLOAD_NAME = "jlwlq";
    private static final String TAG = "UpdateVersion";
    private Context mContext;
    private CommonProgressDialog pBar;
    /**
     * Copied from the release data; 0 makes the left button quit, and any other value lets the
     * user postpone.
     */
    private int EDITION_LIMIT = 0;
    /**
     * Must be set through setUpdateBtnCallBack before the postpone button is pressed, because its
     * click handler calls it directly.
     */
    private UpdateBtnCallBack mCallBack;

    public void setUpdateBtnCallBack(UpdateBtnCallBack callBack) {
        this.mCallBack = callBack;
    }

    public UpdateVersion(Context context, VersionBean bean) {
        mContext = context;
        // Runs before the file check below, so the existence test and later install look for this
        // release's file name.
        DOWNLOAD_NAME = DOWNLOAD_NAME + "_" + bean.getData().getEDITION_VERSION();
        EDITION_LIMIT = bean.getData().getEDITION_LIMIT();
        UpdateDialog dialog = new UpdateDialog(mContext);
        TextView tv_content = dialog.findViewById(R.id.tv_ms);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);

        // The release description is treated as HTML and rendered into the message view.
        RichText.fromHtml(bean.getData().getEDITION_DESC()).into(tv_content);
        dialog.show();

        // The window is resized after show() to 90% of screen width and 70% of height; a 1080x1920
        // screen gives 972x1344 pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        params.width = (int) (d.widthPixels * 0.9);
        params.height = (int) (d.heightPixels * 0.7);
        dialog.getWindow().setAttributes(params);

        // With a limit of 0 there is no way to continue without updating, because the left button
        // finishes the current activity.
        if (EDITION_LIMIT == 0) {
            btn_exit.setText("退出应用");
            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivityUtil.finishActivity((Activity) mContext);
                }
            });
        } else {
            btn_exit.setText("暂不更新");
            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mCallBack.onCallBack();
                }
            });
        }

        // Only the file's existence is checked; if it is found, the right button installs it
        // instead of downloading it again.
        if (FileUtils.isFileExist(new File(PathUtils.getDirDownload(mContext), DOWNLOAD_NAME))) {
            btn_enter.setText("安装应用");
            btn_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    installAPK();
                }
            });
        } else {
            btn_enter.setText("更新应用");
            btn_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A new progress dialog is built on each click and stored in pBar, which the
                    // download callbacks read.
                    pBar = new CommonProgressDialog(mContext);
                    pBar.setCanceledOnTouchOutside(false);
                    pBar.setTitle("正在下载");
                    pBar.setCustomTitle(LayoutInflater.from(mContext).inflate(
                            R.layout.title_dialog, null));
                    pBar.setMessage("正在下载");
                    // Stays indeterminate until the first progress callback switches it to a bar
                    // from 0 to 100.
                    pBar.setIndeterminate(true);
                    pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pBar.setCancelable(true);
                    // The download URL comes from the release data the constructor received.
                    DownloadFile(v, bean.getData().getEDITION_PATH());
                }
            });

        }
    }

    /**
     * 文件下载
     */
    private void DownloadFile(View view, String url) {
        // Save path and name match what the constructor checks and installAPK opens, so a finished
        // download is found by both.
        EasyHttp.downLoad(url)
                .savePath(PathUtils.getDirDownload(mContext))
                .saveName(DOWNLOAD_NAME)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percentage from bytes, e.g. 512 read of 2048 gives 51200 / 2048 = 25;
                        // doing the multiplication in long keeps it from overflowing before the
                        // int cast.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        HttpLog.e(progress + "% ");
                        // Every report sets these again, so the first report turns the
                        // indeterminate bar into a determinate one.
                        pBar.setIndeterminate(false);// 切换为确定进度
                        pBar.setMax(100); // 设置进度条的最大值
                        pBar.setProgress(progress); // 设置进度条的当前进度
                        if (done) {
                            MyLog.i(TAG, "update：apk下载完成");
                        }
                    }

                    @Override
                    public void onStart() {
                        // The progress dialog appears only once the transfer actually starts.
                        pBar.show();
                    }

                    @Override
                    public void onComplete(String path) {
                        MyLog.i(TAG, "onComplete：apk下载完成");
                        pBar.dismiss();
                        // Installation runs only if permission is granted; otherwise the file
                        // stays on disk, and the next prompt for this version offers to install
                        // it.
                        PermissionHelper.requestInstallPermission((Activity) mContext, (granted, permissions) -> {
                            if (granted) {
                                installAPK();
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the progress dialog is only closed; nothing is retried and the
                        // user sees no message.
                        pBar.dismiss();
                    }
                });
    }


    /**
     * Opens the system installer on the downloaded file; any exception, such as FileProvider
     * rejecting an undeclared authority, is only printed.
     */
    private void installAPK() {
        try {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW);
            File file =
                    new File(PathUtils.getDirDownload(mContext), DOWNLOAD_NAME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 a file URI cannot be shared with another app, so a FileProvider content
            // URI is used; its authority, the package name plus ".fileprovider", must match the
            // provider declared for the app.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkURI = FileProvider.getUriForFile(mContext, mContext.getPackageName()
                        + ".fileprovider", file);
                intent.setDataAndType(apkURI, "application/vnd.android.package-archive");

            } else {
                // Older versions accept a plain file URI.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            MyLog.i(TAG, "开始安装");
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
