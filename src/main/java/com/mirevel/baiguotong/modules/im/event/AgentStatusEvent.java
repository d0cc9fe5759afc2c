package com.mirevel.baiguotong.modules.im.event;

/**
 * Status type of the human interpreter (agent) serving the call.
 */
public class AgentStatusEvent {
    private String type;

    public AgentStatusEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
