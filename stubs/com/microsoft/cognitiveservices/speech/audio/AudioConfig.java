// Stand-in for the Speech SDK's AudioConfig: the audio input of a recognizer (a push stream or a pull callback, 16 kHz for the latter).
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig implements AutoCloseable {
    private final AudioInputStream stream;

    private AudioConfig(AudioInputStream stream) {
        this.stream = stream;
    }

    public static AudioConfig fromStreamInput(AudioInputStream stream) {
        return new AudioConfig(stream);
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(new AudioInputStream(AudioStreamFormat.getWaveFormatPCM(16000, (short) 16, (short) 1)) {
            @Override
            public int read(byte[] buffer) {
                return callback.read(buffer);
            }

            @Override
            public void close() {
                callback.close();
            }
        });
    }

    /** The stream the recognizer reads. */
    public AudioInputStream stream() {
        return stream;
    }

    @Override
    public void close() {
    }
}
