package com.selravel.smartjilin.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.selravel.smartjilin.widget.WebUpLoadImgUtil;

/**
 * 网页窗体基类（WebActivity、WebNewsActivity 等）
 * A BaseActivity whose window is hardware accelerated, which web video needs, and which holds the
 * helper that hands picked or taken photos back to a page's file input (webUploadImg).
 */
public abstract class BaseWebActivity extends BaseActivity {
    /**
     * 网页上传图片：选图/拍照结果回传给网页
     */
    protected WebUpLoadImgUtil webUploadImg = new WebUpLoadImgUtil();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must be set before the content view (and the web view) is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
    }
}
