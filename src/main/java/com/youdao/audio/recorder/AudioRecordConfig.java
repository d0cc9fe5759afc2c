/*
 * Fixed capture presets, each holding an Android audio source, channel mask, sample rate and
 * encoding. Helper methods turn the Android constants into bit depth and channel count, which the
 * recorder uses for header building and chunk handling. All four presets use the microphone, mono
 * and 16-bit PCM, and differ only in sample rate.
 */
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * 通用音频采样设置,支持配置播放率/比特率
 */
public enum AudioRecordConfig {
    /**
     * DEFAULT is also the preset used when a recorder is given a null config.
     */
    DEFAULT(MediaRecorder.AudioSource.MIC
            , AudioFormat.CHANNEL_IN_MONO
            , 44100
            , AudioFormat.ENCODING_PCM_16BIT
    ),
    SAMPLE_8K_16BIT(MediaRecorder.AudioSource.MIC
            , AudioFormat.CHANNEL_IN_MONO
            , 8000
            , AudioFormat.ENCODING_PCM_16BIT
    ),
    SAMPLE_16K_16BIT(MediaRecorder.AudioSource.MIC
            , AudioFormat.CHANNEL_IN_MONO
            , 16000
            , AudioFormat.ENCODING_PCM_16BIT
    ),
    SAMPLE_22K_16BIT(MediaRecorder.AudioSource.MIC
            , AudioFormat.CHANNEL_IN_MONO
            , 22000
            , AudioFormat.ENCODING_PCM_16BIT
    );

    private int source;
    private int channelConfig;
    private int sampleRateInHz;
    private int encodingFormat;

    AudioRecordConfig(int source, int channelConfig, int sampleRateInHz, int encodingFormat) {
        this.source = source;
        this.channelConfig = channelConfig;
        this.sampleRateInHz = sampleRateInHz;
        this.encodingFormat = encodingFormat;
    }

    /**
     * Only 16-bit and 8-bit PCM are told apart; any other encoding is reported as 16 bits.
     */
    public int bitsPerSample() {
        switch (encodingFormat()) {
            case AudioFormat.ENCODING_PCM_16BIT:
                return 16;
            case AudioFormat.ENCODING_PCM_8BIT:
                return 8;
            default:
                return 16;
        }
    }

    public int channelConfig() {
        return channelConfig;
    }

    /**
     * Any channel mask other than mono or stereo is counted as one channel.
     */
    public int channelCount() {
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_MONO:
                return 1;
            case AudioFormat.CHANNEL_IN_STEREO:
                return 2;
            default:
                return 1;
        }
    }

    public int encodingFormat() {
        return encodingFormat;
    }


    public int sampleRateInHz() {
        return sampleRateInHz;
    }

    public int source() {
        return source;
    }


}
