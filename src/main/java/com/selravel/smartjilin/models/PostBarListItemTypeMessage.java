package com.selravel.smartjilin.models;

/**
 * Type line shown above a post bar list.
 */
public class PostBarListItemTypeMessage {
    String type_memo;

    public String getType_memo() {
        return type_memo;
    }
}
