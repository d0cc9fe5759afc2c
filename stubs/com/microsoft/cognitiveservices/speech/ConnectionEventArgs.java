// Stand-in for the Speech SDK's ConnectionEventArgs: the service connection opened or closed.
package com.microsoft.cognitiveservices.speech;

public final class ConnectionEventArgs extends SessionEventArgs {
    public ConnectionEventArgs(String sessionId) {
        super(sessionId);
    }
}
