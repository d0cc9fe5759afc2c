/*
 * Event carrying an audio route as an int, given at construction and changeable afterwards through
 * setRouting.
 */
package com.mirevel.baiguotong.modules.im.event;

public class AudioRouteChangedEvent {
    private int routing;
    public AudioRouteChangedEvent(int routing){
        this.routing = routing;
    }
    public int getRouting() {
        return routing;
    }

    public void setRouting(int routing) {
        this.routing = routing;
    }
}
