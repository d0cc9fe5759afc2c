/*
 * Holds a source string, a target string and an audio byte array, set together by the constructor
 * and changeable later through the setters.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class TtsData {
    String source;
    String target;
    /**
     * These fields have package access, so classes in the same package can read or replace them
     * without going through the accessors.
     */
    byte[] audioData;

    public TtsData(String source, String target, byte[] audioData) {
        this.target = target;
        this.source = source;
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
