package com.mirevel.baiguotong.modules.recorder;

/**
 * Receives each frame of PCM a recorder reads.
 */
public interface AudioDataCallback {
    void onAudioData(byte[] bytes);
}
