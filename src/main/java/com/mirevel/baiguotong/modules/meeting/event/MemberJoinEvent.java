package com.mirevel.baiguotong.modules.meeting.event;

/**
 * The member list changed: the large video is bound again to whoever is second in it.
 */
public class MemberJoinEvent {
}
