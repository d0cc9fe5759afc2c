// Stand-in for the Speech SDK's EventHandlerImpl: the listeners of one event, called in the order they were added.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final List<EventHandler<T>> listeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> listener) {
        listeners.add(listener);
    }

    public void removeEventListener(EventHandler<T> listener) {
        listeners.remove(listener);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> l : listeners) l.onEvent(sender, e);
    }
}
