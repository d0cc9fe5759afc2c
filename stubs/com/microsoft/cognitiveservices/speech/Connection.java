// Stand-in for the Speech SDK's Connection: opening it reports "connected" (also to listeners added later), closing it "disconnected".
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

public final class Connection implements AutoCloseable {
    public final EventHandlerImpl<ConnectionEventArgs> connected = new EventHandlerImpl<>(true);
    public final EventHandlerImpl<ConnectionEventArgs> disconnected = new EventHandlerImpl<>();
    private final Recognizer recognizer;
    private boolean open;

    private Connection(Recognizer recognizer) {
        this.recognizer = recognizer;
    }

    public static Connection fromRecognizer(Recognizer recognizer) {
        return new Connection(recognizer);
    }

    /** Without a token the service refuses the connection: it stays closed and "disconnected" is reported. */
    public void openConnection(boolean forContinuousRecognition) {
        String token = recognizer.getAuthorizationToken();
        if (token == null || token.isEmpty()) {
            disconnected.fireEvent(this, new ConnectionEventArgs(recognizer.sessionId()));
            return;
        }
        if (!open) {
            open = true;
            connected.fireEvent(this, new ConnectionEventArgs(recognizer.sessionId()));
        }
    }

    public void closeConnection() {
        if (open) {
            open = false;
            connected.reset();
            disconnected.fireEvent(this, new ConnectionEventArgs(recognizer.sessionId()));
        }
    }

    @Override
    public void close() {
        closeConnection();
    }
}
