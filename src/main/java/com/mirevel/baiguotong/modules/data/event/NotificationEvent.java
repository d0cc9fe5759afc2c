/*
 * Carries a signalling message: the sender id, a type string, and optional extra JSON. The
 * two-argument constructor leaves extraJson null. The setters can replace any field after
 * construction. toString prints all three fields, which makes events readable when printed.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 信令事件
 */

public class NotificationEvent {
    private String fromId;
    private String type;
    private String extraJson;

    public NotificationEvent(String fromId, String type, String extraJson) {
        this.fromId = fromId;
        this.type = type;
        this.extraJson = extraJson;
    }

    /**
     * extraJson stays null here, so readers of getExtraJson must allow for a missing payload.
     */
    public NotificationEvent(String fromId, String type) {
        this.fromId = fromId;
        this.type = type;
    }

    /**
     * A null field prints as 'null' inside the quotes, so an absent value cannot be told apart
     * from the literal text "null".
     */
    @Override
    public String toString() {
        return "NotificationEvent{" +
                "fromId='" + fromId + '\'' +
                ", type='" + type + '\'' +
                ", extraJson='" + extraJson + '\'' +
                '}';
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String getFromId() {
        return fromId;
    }

    public String getType() {
        return type;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
