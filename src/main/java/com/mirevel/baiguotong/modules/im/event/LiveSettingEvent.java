package com.mirevel.baiguotong.modules.im.event;

/**
 * Live share settings chosen in the share dialog: start time and duration in milliseconds (as
 * strings), topic, repeat times and member count. Also stored as the user's live info JSON, where
 * shareLink is read back.
 */
public class LiveSettingEvent {
    private String time;
    private String title;
    private String duration;
    private String times;
    private String member;
    private String shareLink;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
