package com.mirevel.baiguotong.utils.persistence;

/**
 * Playback state of PlayVoiceUtil.
 */
public interface PlayVoiceListener {
    /**
     * @param state Constant.PLAY_START when playback starts, Constant.PLAY_FINISH when it ended or
     *              was stopped
     */
    void playback(int state);
}
