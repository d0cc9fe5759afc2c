// Stand-in for linphone's Call (org.linphone.core): a call's state, parties and controls. No SIP or media
// stack runs here; Core moves an outgoing call on (ringing, connected) when its account is registered.
// Recording writes the call's audio to its record file as a WAV (8 kHz, 16-bit mono) when it stops or the
// call ends: no media flows, so that audio is silence of the time recorded.
package org.linphone.core;

import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Call {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, Connected,
        StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End, PausedByRemote, UpdatedByRemote,
        IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote, EarlyUpdating
    }

    private final Core core;
    private final Address remote;
    private final CallLog callLog;
    private final CallParams params = new CallParams();
    private final CallParams currentParams = new CallParams();
    private volatile State state = State.Idle;
    private State beforePause;
    private Reason reason = Reason.None;
    private boolean recording;
    private long connectedAt;
    private long recordingSince;

    Call(Core core, Address local, Address remote, String recordFile) {
        this.core = core;
        this.remote = remote;
        this.callLog = new CallLog(local, remote);
        currentParams.setRecordFile(recordFile);
    }

    void setState(State newState, String message) {
        state = newState;
        if (newState == State.Connected) connectedAt = SystemClock.elapsedRealtime();
        core.callStateChanged(this, newState, message);
    }

    public State getState() { return state; }
    public Address getRemoteAddress() { return remote; }
    public CallLog getCallLog() { return callLog; }
    public CallParams getParams() { return params; }
    public CallParams getCurrentParams() { return currentParams; }
    public ErrorInfo getErrorInfo() { return new ErrorInfo(reason); }
    public Conference getConference() { return null; }

    /** Seconds since the call connected (0 if it never did), on the phone's clock. */
    public int getDuration() {
        return connectedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - connectedAt) / 1000);
    }

    /** No media flows, so there is no quality to rate. */
    public float getCurrentQuality() { return 0f; }

    public CallStats getStats(StreamType type) { return new CallStats(0f, 0f); }

    public int terminate() {
        return end(Reason.None, "Call terminated");
    }

    public int decline(Reason reason) {
        return end(reason, "Call declined");
    }

    private int end(Reason why, String message) {
        if (state == State.End || state == State.Released) return -1;
        if (recording) stopRecording();
        reason = why;
        setState(State.End, message);
        core.removeCall(this);
        setState(State.Released, "Call released");
        return 0;
    }

    public int pause() {
        if (state == State.Paused || state == State.End || state == State.Released) return -1;
        beforePause = state;
        setState(State.Pausing, "Pausing call");
        setState(State.Paused, "Call paused");
        return 0;
    }

    public int resume() {
        if (state != State.Paused) return -1;
        setState(State.Resuming, "Resuming call");
        setState(beforePause, "Call resumed");
        return 0;
    }

    public int sendDtmf(char dtmf) {
        return state == State.Connected || state == State.StreamsRunning ? 0 : -1;
    }

    public void startRecording() {
        recording = true;
        recordingSince = SystemClock.elapsedRealtime();
    }

    public void stopRecording() {
        if (!recording) return;
        recording = false;
        int rate = 8000;
        int bytes = (int) ((SystemClock.elapsedRealtime() - recordingSince) * rate / 1000) * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytes).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes);
        try (OutputStream out = new FileOutputStream(currentParams.getRecordFile())) {
            out.write(header.array());
            out.write(new byte[bytes]);
        } catch (IOException e) {
            // the file can't be written: the call has no recording, as when a phone's storage fails
        }
    }

    public boolean isRecording() { return recording; }

    @Override
    public String toString() {
        return "Call[" + remote.asString() + ", " + state + "]";
    }
}
