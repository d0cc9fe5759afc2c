// Stand-in for the Speech SDK's SessionEventArgs: an event of one recognition session.
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {
    private final String sessionId;

    public SessionEventArgs(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(sessionId=" + sessionId + ")";
    }
}
