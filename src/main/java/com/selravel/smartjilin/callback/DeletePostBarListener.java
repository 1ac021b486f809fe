/*
 * Declares one callback, hasDelete, passing a single string to implementers.
 */
package com.selravel.smartjilin.callback;

public interface DeletePostBarListener {

    public void hasDelete(String delete);
}
