package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.wlq.model.RLocalData;

/**
 * Base of the legacy screens that hold fragments (message centre, "want to report", Youzan shop,
 * audit). It hides the title, sets the layout named by getLayoutResId() and colours the status
 * bar. It also receives what its fragments report through FragmentToActivityListener; the
 * default handlers ignore it and a screen overrides the one it needs.
 */
public abstract class BaseActiviity extends FragmentActivity implements FragmentToActivityListener {

    /**
     * @return the layout of the screen
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        RLocalData.setStatusBarColor(this);
    }

    /**
     * A fragment reports a message list and its count.
     */
    @Override
    public void hasMessage(String messageList, int frameListCount) {
    }

    /**
     * A fragment reports the id of the item the user picked.
     */
    @Override
    public void hasId(String id) {
    }
}
