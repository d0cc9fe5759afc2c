package com.mirevel.baiguotong.modules.meeting.event;

/**
 * A member started (status "1") or stopped (status "0") sharing a screen; type "0" is a meeting.
 * screenId is the stream uid the screen is sent under.
 */
public class ScreenShareEvent {
    private String type;
    private String status;
    private String userId;
    private String screenId;

    public boolean hasStart() {
        return "1".equals(status);
    }

    public boolean hasStop() {
        return "0".equals(status);
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }
}
