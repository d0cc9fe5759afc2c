package com.mirevel.baiguotong.modules.meeting.bean;

/**
 * One participant's tile: uid is the Agora uid, screenId the uid their shared screen is sent
 * under; enableVideo, enableAudio and inSharing are 1 for on and 0 (or null) for off.
 */
public class Member implements Cloneable {
    public Integer uid;
    public String userId;
    public String userName;
    public Integer enableVideo;
    public Integer enableAudio;
    public Integer inSharing;
    public Integer screenId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
