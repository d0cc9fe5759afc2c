// Stand-in for the Speech SDK's PullAudioInputStreamCallback: the recognizer asks the app for PCM; 0 bytes ends the stream.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
