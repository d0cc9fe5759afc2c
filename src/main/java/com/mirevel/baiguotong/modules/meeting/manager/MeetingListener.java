/*
 * An empty interface with no methods; it only serves as the element type of MeetingManager's
 * listener list.
 */
package com.mirevel.baiguotong.modules.meeting.manager;

public interface MeetingListener {
}
