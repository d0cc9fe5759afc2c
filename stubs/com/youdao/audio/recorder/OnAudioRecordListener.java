// Stand-in for Youdao audio's OnAudioRecordListener: a recorder's lifecycle and its frames.
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper audioChunk);

    void onReady();

    void onStart();

    void onSilence(long silenceTime);

    void onStop();

    void onRelease();

    void onError(int errorCode);
}
