// Stand-in for Youdao audio's OnAudioFrameRecordListener: each recorded frame.
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

public interface OnAudioFrameRecordListener {
    void onAudioFrameRecorded(AudioChunkWrapper audioChunk);
}
