package com.selravel.smartjilin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment 基类（ViewPager 子页）
 * The view comes from setContentView() and is bound with ButterKnife. lazyLoad() runs once per
 * view, the first time the page is both resumed and visible to the user (getUserVisibleHint),
 * i.e. when its tab is selected rather than when the pager builds it in advance. A page whose
 * view is destroyed and built again loads again.
 */
public abstract class FragmentLazyLoad extends Fragment {
    private View mContentView;
    private Unbinder mUnbinder;
    private boolean mLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(setContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, mContentView);
        mLoaded = false;
        return mContentView;
    }

    /**
     * 布局资源
     */
    protected abstract int setContentView();

    /**
     * 懒加载：页面首次对用户可见时调用
     */
    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (!mLoaded && mContentView != null && isResumed() && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Looks the id up in this page's view; null before the view exists.
     */
    public View findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mContentView = null;
        mLoaded = false;
    }
}
