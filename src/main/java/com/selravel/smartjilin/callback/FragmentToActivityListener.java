/*
 * Declares two callbacks: hasMessage takes a string and count; hasId takes a string.
 */
package com.selravel.smartjilin.callback;

public interface FragmentToActivityListener {
    public void hasMessage(String messageList,int frameListCount);
    public void hasId(String id);
}
