// Stand-in for the Speech SDK's AudioInputStream: where a recognizer reads its audio.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioInputStream implements AutoCloseable {
    final AudioStreamFormat format;

    AudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public static PushAudioInputStream createPushStream(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }

    public static PushAudioInputStream createPushStream() {
        return new PushAudioInputStream(AudioStreamFormat.getWaveFormatPCM(16000, (short) 16, (short) 1));
    }

    /** Samples per second of the stream's PCM. */
    public long sampleRate() {
        return format.samplesPerSecond;
    }

    /** Up to buffer.length bytes; 0 at the end of the stream. Blocks until audio comes. */
    public int read(byte[] buffer) {
        return 0;
    }

    @Override
    public void close() {
    }
}
