/*
 * Event carrying a friend id and whether translation is on for that friend; translate defaults to
 * false and friendId to null until set.
 */
package com.mirevel.baiguotong.modules.im.event;

public class CallSettingEvent {
    private String friendId;
    private boolean translate;

    public String getFriendId() {
        return friendId;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }
}
