package com.mirevel.baiguotong.modules.meeting.event;

import com.mirevel.baiguotong.modules.im.db.MsgData;

/**
 * A chat line sent in the meeting; extra holds the sender's nickname.
 */
public class ChatEvent {
    public MsgData msgData;

    public ChatEvent(MsgData msgData) {
        this.msgData = msgData;
    }
}
