package com.selravel.smartjilin.smallq;

/**
 * 小Q对话中的一条消息。
 */
public class SmallQChatItem {
    /** 用户发送 */
    public static final int TYPE_USER = 0;

    private String content;
    private int type;

    public SmallQChatItem(String id, String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    /**
     * TYPE_USER, or another value for an assistant reply
     */
    public int getType() {
        return type;
    }
}
