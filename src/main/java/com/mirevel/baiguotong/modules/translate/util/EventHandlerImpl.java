/*
 * Keeps a list of listeners typed by the Speech SDK's EventHandler, not the local interface of the
 * same name. fireEvent calls each listener in registration order.
 */
package com.mirevel.baiguotong.modules.translate.util;

import java.util.ArrayList;

public class EventHandlerImpl<T>{
    /**
     * Listeners are kept in insertion order. Duplicates are allowed, so a listener added twice is
     * called twice.
     */
    private ArrayList<com.microsoft.cognitiveservices.speech.util.EventHandler<T>> eventHandlerClients ;


    public EventHandlerImpl() {
        eventHandlerClients = new ArrayList<com.microsoft.cognitiveservices.speech.util.EventHandler<T>>();
    }

    public void addEventListener(com.microsoft.cognitiveservices.speech.util.EventHandler<T> listener){
        eventHandlerClients.add(listener);
    }

    public void removeEventListener(com.microsoft.cognitiveservices.speech.util.EventHandler<T> listener){
        // ArrayList.remove drops only the first equal entry, so one call undoes one add.
        eventHandlerClients.remove(listener);
    }

    /**
     * Calls each listener synchronously with sender s and payload e. If a listener throws, the
     * rest are skipped. Adding or removing listeners from inside a callback makes the for-each
     * iterator throw ConcurrentModificationException.
     */
    public void fireEvent(Object s, T e) {
        for(com.microsoft.cognitiveservices.speech.util.EventHandler<T> eventHandlerClient: eventHandlerClients){
            eventHandlerClient.onEvent(s, e);
        }
    }


}
