// Stand-in for the Speech SDK's AudioStreamFormat: the PCM format of an input stream.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioStreamFormat {
    final long samplesPerSecond;
    final short bitsPerSample;
    final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }

    public long getSamplesPerSecond() {
        return samplesPerSecond;
    }

    public void close() {
    }
}
