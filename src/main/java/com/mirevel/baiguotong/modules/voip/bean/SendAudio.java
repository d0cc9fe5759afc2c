/*
 * Pairs an integer audio type with a byte buffer, both fixed at construction; the buffer is held
 * and returned by reference.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class SendAudio {
    private int audioType;
    private byte[] audio;

    public SendAudio(int audioType, byte[] audio) {
        this.audioType = audioType;
        this.audio = audio;
    }

    public byte[] getAudio() {
        return audio;
    }

    public int getAudioType() {
        return audioType;
    }
}
