package com.mirevel.baiguotong.modules.im.event;

/**
 * Call state change: status is a decimal code (see RTCConfig and the /call topics), uid the Agora
 * uid it concerns, content the channel id where the server sends one.
 */
public class CallStatusEvent {
    private String status;
    private int uid;
    private String content;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
