package com.mirevel.baiguotong.modules.meeting.bean;

import com.mirevel.baiguotong.modules.im.db.MsgData;

/**
 * The latest result for one subtitle message id and the row it occupies in the transcript.
 */
public class MsgDataCache {
    private int index;
    private MsgData msgData;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MsgData getMsgData() {
        return msgData;
    }

    public void setMsgData(MsgData msgData) {
        this.msgData = msgData;
    }
}
