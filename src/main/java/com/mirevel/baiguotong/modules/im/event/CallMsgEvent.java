/*
 * Event wrapping one MsgData; the message is null until setMsgData is called.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.db.MsgData;

public class CallMsgEvent {
    private MsgData msgData;

    public MsgData getMsgData() {
        return msgData;
    }

    public void setMsgData(MsgData msgData) {
        this.msgData = msgData;
    }
}
