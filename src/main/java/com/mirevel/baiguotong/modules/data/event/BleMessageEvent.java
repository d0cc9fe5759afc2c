/*
 * Pairs a recognition string with its translation and a partial flag. The constructor sets all
 * three, and each can be replaced afterwards through its setter.
 */
package com.mirevel.baiguotong.modules.data.event;

public class BleMessageEvent {
    private String recognition, translation;
    /**
     * Settable through setPartial, so a single instance can change from partial to non-partial.
     */
    private boolean isPartial;

    public BleMessageEvent(String recognition, String translation, boolean isPartial) {
        this.recognition = recognition;
        this.translation = translation;
        this.isPartial = isPartial;
    }

    public String getRecognition() {
        return recognition;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isPartial() {
        return isPartial;
    }

    public void setPartial(boolean partial) {
        isPartial = partial;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
