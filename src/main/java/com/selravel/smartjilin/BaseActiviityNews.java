package com.selravel.smartjilin;

/**
 * Base of the news tab (NewsMainActivity): the same layout and fragment-report handling as
 * BaseActiviity. It is a tab of SQDTabHostActivity, so getParent() is the tab host.
 */
public abstract class BaseActiviityNews extends BaseActiviity {
}
