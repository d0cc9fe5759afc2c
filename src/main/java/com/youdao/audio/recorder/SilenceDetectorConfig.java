/*
 * Pairs a silence-time threshold with the listener to notify. NO_SILENCE_CONFIG (-1) means no
 * detection, and the recorder turns detection on only for thresholds above it.
 */
package com.youdao.audio.recorder;

public class SilenceDetectorConfig {
    public static long NO_SILENCE_CONFIG = -1;
    private final long silenceTimeThreshold;
    private final OnSilenceListener listener;

    public SilenceDetectorConfig(long silenceTimeThreshold, OnSilenceListener listener) {
        this.silenceTimeThreshold = silenceTimeThreshold;
        this.listener = listener;
    }

    public OnSilenceListener getListener() {
        return listener;
    }

    public long getSilenceTimeThreshold() {
        return silenceTimeThreshold;
    }

    public interface OnSilenceListener {
        void onSilence(long slienceTime);
    }
}
