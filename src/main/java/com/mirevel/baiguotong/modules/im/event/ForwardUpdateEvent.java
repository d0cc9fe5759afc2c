/*
 * Event telling receivers whether the forward came from a group; it defaults to false.
 */
package com.mirevel.baiguotong.modules.im.event;

public class ForwardUpdateEvent {
    private boolean fromGroup;

    public boolean isFromGroup() {
        return fromGroup;
    }

    public void setFromGroup(boolean fromGroup) {
        this.fromGroup = fromGroup;
    }
}
