/*
 * Callback run when the user postpones an optional update from the update dialog.
 */
package com.example.moduletools.update;

public interface UpdateBtnCallBack {
    /**下次再说*/
    public void onCallBack();
}
