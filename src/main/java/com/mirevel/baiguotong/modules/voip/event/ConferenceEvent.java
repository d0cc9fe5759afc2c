/*
 * Event that carries only a conference name, set once in the constructor.
 */
package com.mirevel.baiguotong.modules.voip.event;

public class ConferenceEvent {

    public String conferenceName;

    public ConferenceEvent(String conferenceName){
        this.conferenceName = conferenceName;
    }
}
