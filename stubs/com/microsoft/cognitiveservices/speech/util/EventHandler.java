// Stand-in for the Speech SDK's EventHandler: the listener of one recognizer event.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
