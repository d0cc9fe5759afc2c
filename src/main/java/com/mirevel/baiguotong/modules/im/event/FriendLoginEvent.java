/*
 * Event carrying one friend id in a public field set by its constructor.
 */
package com.mirevel.baiguotong.modules.im.event;

public class FriendLoginEvent {
    public String friendId;

    public FriendLoginEvent(String id) {
        this.friendId = id;
    }
}
