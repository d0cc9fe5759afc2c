package com.mirevel.baiguotong.modules.im.event;

/**
 * The peer answered a call: chatId is the channel, fromId always the other party, toId us.
 */
public class UserJoinEvent {
    private String chatId;
    private String fromId;
    private String toId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
