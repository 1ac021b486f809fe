/*
 * One-method, no-argument listener; implementers act when a caller invokes onPersonDataCallBack.
 */
package com.selravel.smartjilin.callback;

public interface PersonDataCallBack {
    void onPersonDataCallBack();
}
