package com.mirevel.baiguotong.modules.im.event;

/**
 * A friend was deleted (friendId may be null when the whole list was replaced).
 */
public class DelFriendEvent {
    private String friendId;

    public DelFriendEvent(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendId() {
        return friendId;
    }
}
