package com.qdxwView.pulltorefresh.lib;

/**
 * 下拉头部的文字
 */
public interface ILoadingLayout {

    /**
     * Sets the "last updated" line under the pull header's state text; null hides the line.
     */
    void setLastUpdatedLabel(CharSequence label);
}
