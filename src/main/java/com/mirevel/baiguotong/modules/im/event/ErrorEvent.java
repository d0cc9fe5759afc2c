package com.mirevel.baiguotong.modules.im.event;

/**
 * An error code from the server (msg), and the id of the message it refers to when there is one.
 */
public class ErrorEvent {
    private String msg;
    private String id;

    public ErrorEvent(String msg) {
        this.msg = msg;
    }

    public ErrorEvent(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
