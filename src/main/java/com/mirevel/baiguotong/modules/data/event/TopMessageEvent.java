package com.mirevel.baiguotong.modules.data.event;

import com.mirevel.baiguotong.modules.data.bean.Message;

/**
 * A system message to show in the banner at the top of the screen.
 */
public class TopMessageEvent {
    private final Message msg;

    public TopMessageEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMsg() {
        return msg;
    }
}
