package com.selravel.smartjilin.base;

/**
 * 启动页/引导页/广告页基类
 * Same contract as BaseActivity (layout from getContentViewResId(), ButterKnife binding, then
 * init()); these screens run before the main frame and, like every screen, have no action bar.
 */
public abstract class BaseWelcomeActivity extends BaseActivity {
}
