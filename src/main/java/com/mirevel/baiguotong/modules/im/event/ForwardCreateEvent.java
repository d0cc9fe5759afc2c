package com.mirevel.baiguotong.modules.im.event;

/**
 * A group created for forwarding was made; groupId is its id.
 */
public class ForwardCreateEvent {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
