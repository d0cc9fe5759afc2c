/*
 * Plain data holder for an incoming-call notification. It carries a caller id, a session string, a
 * minute count and a reLogin flag, and each is set through its own setter after construction, with
 * no checks.
 */
package com.mirevel.baiguotong.modules.voip.event;

/**
 * 接听来电
 */
public class CallInNotifyEvent {
    private boolean reLogin;
    private String callerId;
    private int minute;
    private String session;

    public String getCallerId() {
        return callerId;
    }

    public int getMinute() {
        return minute;
    }

    public String getSession() {
        return session;
    }

    public boolean isReLogin() {
        return reLogin;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setReLogin(boolean reLogin) {
        this.reLogin = reLogin;
    }

    public void setSession(String session) {
        this.session = session;
    }

}
