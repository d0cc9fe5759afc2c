/*
 * Empty event type; its arrival alone is the signal, with no data.
 */
package com.mirevel.baiguotong.modules.im.event;

public class GroupMemberUpdateEvent {
}
