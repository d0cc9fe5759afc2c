// Stand-in for the Speech SDK's Connection: as over the network, opening it reports "connected" a moment after openConnection
// returns, on the connection's own thread; a refused open and closing report "disconnected" the same way.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Connection implements AutoCloseable {
    /** The time a connection takes to open (or be refused) over the network. */
    private static final long NETWORK_MS = 100;
    private static final ScheduledExecutorService network = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "speech-connection");
        t.setDaemon(true);
        return t;
    });
    public final EventHandlerImpl<ConnectionEventArgs> connected = new EventHandlerImpl<>();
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
    public synchronized void openConnection(boolean forContinuousRecognition) {
        String token = recognizer.getAuthorizationToken();
        if (token == null || token.isEmpty()) {
            report(disconnected);
            return;
        }
        if (!open) {
            open = true;
            report(connected);
        }
    }

    public synchronized void closeConnection() {
        if (open) {
            open = false;
            report(disconnected);
        }
    }

    @Override
    public void close() {
        closeConnection();
    }

    private void report(EventHandlerImpl<ConnectionEventArgs> event) {
        ConnectionEventArgs args = new ConnectionEventArgs(recognizer.sessionId());
        network.schedule(() -> event.fireEvent(this, args), NETWORK_MS, TimeUnit.MILLISECONDS);
    }
}
