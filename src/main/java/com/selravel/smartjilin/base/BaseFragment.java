package com.selravel.smartjilin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 主菜单 Fragment 基类
 * The view comes from getLayoutResId() and is bound with ButterKnife; init() runs once the view
 * exists. initImmersionBar() is called whenever the page becomes the one the user sees (view
 * created while shown, setUserVisibleHint(true), shown again after hide), so each tab sets the
 * status bar it needs.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    /**
     * 布局资源
     */
    public abstract int getLayoutResId();

    /**
     * 初始化：视图与控件绑定完成后调用
     */
    public abstract void init();

    /**
     * 状态栏设置：页面可见时调用，子类用 ImmersionBar 设置本页的状态栏。
     */
    public void initImmersionBar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null && getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
