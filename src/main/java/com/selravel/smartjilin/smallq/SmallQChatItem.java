package com.selravel.smartjilin.smallq;

/**
 * 小Q对话中的一条消息。
 */
public class SmallQChatItem {
    /** 用户发送 */
    public static final int TYPE_USER = 0;
    /** 助手回复 */
    public static final int TYPE_ASSISTANT = 1;

    private String id;
    private String content;
    private int type;

    public SmallQChatItem(String id, String content, int type) {
        this.id = id;
        this.content = content;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * TYPE_USER or TYPE_ASSISTANT
     */
    public int getType() {
        return type;
    }
}
