package com.mirevel.baiguotong.modules.meeting.event;

/**
 * The audio or video state of a member changed: index 0 is the local user, 1 the large video.
 */
public class MemberMediaUpdateEvent {
    public int index;

    public MemberMediaUpdateEvent(int index) {
        this.index = index;
    }
}
