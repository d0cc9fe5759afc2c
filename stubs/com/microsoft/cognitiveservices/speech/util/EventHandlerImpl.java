// Stand-in for the Speech SDK's EventHandlerImpl: the listeners of one event, called in the order they were added.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final List<EventHandler<T>> listeners = new CopyOnWriteArrayList<>();
    private final boolean replayLast;
    private Object lastSender;
    private T last;

    public EventHandlerImpl() {
        this(false);
    }

    /** With replayLast, a listener added after the event fired gets the last one at once (a state, such as "connected"). */
    public EventHandlerImpl(boolean replayLast) {
        this.replayLast = replayLast;
    }

    public void addEventListener(EventHandler<T> listener) {
        listeners.add(listener);
        T event;
        Object sender;
        synchronized (this) {
            event = last;
            sender = lastSender;
        }
        if (replayLast && event != null) listener.onEvent(sender, event);
    }

    public void removeEventListener(EventHandler<T> listener) {
        listeners.remove(listener);
    }

    public void fireEvent(Object sender, T e) {
        synchronized (this) {
            lastSender = sender;
            last = e;
        }
        for (EventHandler<T> l : listeners) l.onEvent(sender, e);
    }

    /** Forgets the last event, so late listeners are not told of it. */
    public synchronized void reset() {
        last = null;
        lastSender = null;
    }
}
