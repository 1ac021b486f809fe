package com.selravel.smartjilin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.moduletools.utils.AppManager;

/**
 * 启动页/引导页/广告页基类
 * Same contract as BaseActivity (layout from getContentViewResId(), ButterKnife binding, then
 * init()); these screens run before the main frame, so the action bar of the theme is hidden and
 * the page uses the whole window.
 */
public abstract class BaseWelcomeActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked so that AppManager.appExit closes every screen.
        AppManager.getInstance().addActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(getContentViewResId());
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * 布局资源
     */
    public abstract int getContentViewResId();

    /**
     * 初始化：布局与控件绑定完成后调用一次
     */
    public abstract void init();

    public Context getCtx() {
        return this;
    }

    public Activity getAct() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
