/*
 * Declares one callback, hasDeleted, which hands its implementer a string.
 */
package com.selravel.smartjilin.callback;

public interface BRInteraction {

    public void hasDeleted(String delete);
}
