package com.mirevel.baiguotong.modules.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Microphone settings of a recording: by default the microphone, 16 kHz mono 16-bit PCM (what the
 * speech engines take), with the smallest buffer AudioRecord allows for them.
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
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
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
        private int audioSource = MediaRecorder.AudioSource.MIC;
        private int sampleRate = 16000;
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        public AudioConfig build() {
            return new AudioConfig(this);
        }
    }
}
