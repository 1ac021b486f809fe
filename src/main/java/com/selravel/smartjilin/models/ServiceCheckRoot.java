/*
 * Wraps a list of ServiceCheckItem objects as a private field with a getter and a setter. Its
 * toString prints the list through the list's own toString, or null when unset.
 */
package com.selravel.smartjilin.models;

import java.util.List;

public class ServiceCheckRoot {
    private List<ServiceCheckItem> checkItems;

    public List<ServiceCheckItem> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<ServiceCheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    @Override
    public String toString() {
        return "ServiceCheckRoot{" +
                "checkItems=" + checkItems +
                '}';
    }
}
