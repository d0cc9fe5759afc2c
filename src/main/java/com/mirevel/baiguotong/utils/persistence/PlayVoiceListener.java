package com.mirevel.baiguotong.utils.persistence;

/**
 * Playback state of PlayVoiceUtil.
 */
public interface PlayVoiceListener {
    /**
     * @param state 0 when playback starts, 1 when it ended or was stopped
     */
    void playback(int state);
}
