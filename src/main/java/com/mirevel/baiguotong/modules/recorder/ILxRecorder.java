package com.mirevel.baiguotong.modules.recorder;

/**
 * A microphone recorder that hands its PCM frames to an AudioDataCallback.
 */
public interface ILxRecorder {
    void init(AudioConfig config);

    void setAudioCallback(AudioDataCallback callback);

    void startRecord();

    void stopRecord();

    void release();
}
