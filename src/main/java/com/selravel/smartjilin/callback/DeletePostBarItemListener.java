/*
 * Declares one callback, hasDeleted, passing a single string to implementers.
 */
package com.selravel.smartjilin.callback;

public interface DeletePostBarItemListener {

    public void hasDeleted(String delete);
}
