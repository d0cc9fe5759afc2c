/*
 * Holds the microphone settings that a recorder passes to AudioRecord. Builder starts from the
 * defaults and allows only the source and sample rate to change. The buffer size is derived once
 * in the constructor from the other four values, so every getter returns fixed values.
 */
package com.mirevel.baiguotong.modules.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * How a recorder opens the microphone. The defaults are what the translators expect: 16 kHz mono
 * 16-bit PCM from the voice-communication source.
 */
public class AudioConfig {
    private final int audioSource;
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private final int bufferSizeInBytes;

    private AudioConfig(Builder builder) {
        audioSource = builder.audioSource;
        sampleRate = builder.sampleRate;
        channelConfig = builder.channelConfig;
        audioFormat = builder.audioFormat;
        // For an unsupported setting, getMinBufferSize returns a negative error code, and the max
        // below then keeps the 100 ms size. At 16000 Hz that size is 16000*2/10 = 3200 bytes,
        // where 2 is the bytes per mono 16-bit sample.
        int min = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // 100 ms of audio at least, so a slow reader does not lose frames
        bufferSizeInBytes = Math.max(min, sampleRate * 2 / 10);
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getBufferSizeInBytes() {
        return bufferSizeInBytes;
    }

    public static class Builder {
        private int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        private int sampleRate = 16000;
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        public Builder audioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder sampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        /**
         * Each build copies the builder's current values, so later setter calls do not change a
         * config that was already built.
         */
        public AudioConfig build() {
            return new AudioConfig(this);
        }
    }
}
