package com.mirevel.baiguotong.modules.voip.event;

/**
 * A final translated line of the other party, to be read aloud on this side.
 */
public class CallMeg {
    private String msg;

    public CallMeg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
