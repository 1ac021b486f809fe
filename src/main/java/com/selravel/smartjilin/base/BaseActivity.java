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
 * 窗体基类
 * onCreate sets the layout from getContentViewResId(), binds the @BindView/@OnClick members
 * (ButterKnife, through the *_ViewBinding classes) and then calls init(); so subclass code that
 * runs after super.onCreate() sees the bound views. The binding is released in onDestroy, after
 * which the bound fields are null.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked so that AppManager.appExit closes every screen.
        AppManager.getInstance().addActivity(this);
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
