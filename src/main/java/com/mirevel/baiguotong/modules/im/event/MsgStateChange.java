/*
 * Event reporting a new state for one message, identified by a friend id and a sequence id; all
 * three values are strings given to the constructor.
 */
package com.mirevel.baiguotong.modules.im.event;

public class MsgStateChange {
    private String friend;
    private String sequenceId;
    private String msgState;

    /**
     * Arguments are stored as given, with no null or format check, and the setters can change any
     * of them later.
     */
    public MsgStateChange(String friend, String sequenceId, String msgState) {
        this.friend = friend;
        this.sequenceId = sequenceId;
        this.msgState = msgState;
    }

    public String getFriend() {
        return friend;
    }

    public String getMsgState() {
        return msgState;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }
}
