/*
 * Event pairing a long id with one MsgData; the id defaults to 0 and the message to null until
 * set.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.db.MsgData;

/**
 * 直播间的消息
 */
public class LiveMsgEvent {
    private long id;
    private MsgData msgData;

    public long getId() {
        return id;
    }

    public MsgData getMsgData() {
        return msgData;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsgData(MsgData msgData) {
        this.msgData = msgData;
    }
}
