package com.mirevel.baiguotong.modules.meeting.event;

/**
 * A remote user's video state (Constants.REMOTE_VIDEO_STATE_*) and the reason for the change.
 */
public class RemoteVideoStateChangedEvent {
    public int uid;
    public int state;
    public int reason;

    public RemoteVideoStateChangedEvent(int uid, int state, int reason) {
        this.uid = uid;
        this.state = state;
        this.reason = reason;
    }
}
