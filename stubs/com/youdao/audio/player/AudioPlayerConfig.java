// Stand-in for Youdao audio's AudioPlayerConfig: the AudioTrack settings of a player.
package com.youdao.audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public enum AudioPlayerConfig {
    DEFAULT(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioTrack.MODE_STREAM);

    private final int streamType;
    private final int sampleRateInHz;
    private final int channelConfig;
    private final int encodingFormat;
    private final int mode;

    AudioPlayerConfig(int streamType, int sampleRateInHz, int channelConfig, int encodingFormat, int mode) {
        this.streamType = streamType;
        this.sampleRateInHz = sampleRateInHz;
        this.channelConfig = channelConfig;
        this.encodingFormat = encodingFormat;
        this.mode = mode;
    }

    public int streamType() { return streamType; }
    public int sampleRateInHz() { return sampleRateInHz; }
    public int channelConfig() { return channelConfig; }
    public int encodingFormat() { return encodingFormat; }
    public int mode() { return mode; }
}
