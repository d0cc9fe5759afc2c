/*
 * One entry in a list of live translation messages: source, target and reverse texts, audio bytes,
 * a play state, and from and to language data, with getters and setters that store values as
 * given. The type field is returned from getItemType so that a multi-item adapter can choose the
 * layout for each entry.
 */
package com.mirevel.baiguotong.modules.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

public class SimultaneousMsg implements MultiItemEntity {
    private String reverseText;
    private String targetText;
    private String targetText2;
    private String language;
    private String timeStamp;
    private String timeDiff;
    private String sourceText;
    /**
     * Written through setType and read only through getItemType. It defaults to 0, so an entry
     * whose type was never set uses whatever view is registered for type 0.
     */
    private int type;
    /**
     * The array is held by reference, so writing into the caller's buffer after setAudioData also
     * changes the audio stored here.
     */
    private byte[] audioData;
    /**
     * Starts at -1 rather than 0, so a fresh entry does not match state 0; other values arrive
     * through setPlayState.
     */
    private int playState = -1;
    private LanguageData fromLanData;
    private LanguageData toLanData;
    /**
     * Both flags start false, so a new entry counts as final and not yet sent until the setters
     * change them.
     */
    private boolean isPartial;
    private boolean sendSuccessful;

    public byte[] getAudioData() {
        return audioData;
    }

    public LanguageData getFromLanData() {
        return fromLanData;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getLanguage() {
        return language;
    }

    public int getPlayState() {
        return playState;
    }

    public String getReverseText() {
        return reverseText;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public String getTargetText2() {
        return targetText2;
    }

    public String getTimeDiff() {
        return timeDiff;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public LanguageData getToLanData() {
        return toLanData;
    }

    public boolean isPartial() {
        return isPartial;
    }

    public boolean isSendSuccessful() {
        return sendSuccessful;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public void setFromLanData(LanguageData fromLanData) {
        this.fromLanData = fromLanData;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPartial(boolean partial) {
        isPartial = partial;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setReverseText(String reverseText) {
        this.reverseText = reverseText;
    }

    public void setSendSuccessful(boolean sendSuccessful) {
        this.sendSuccessful = sendSuccessful;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public void setTargetText2(String targetText2) {
        this.targetText2 = targetText2;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setToLanData(LanguageData toLanData) {
        this.toLanData = toLanData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
