/*
 * Holds one record of a speech translation: the recognized source text, its translation, the
 * language pair, the user, translator and ability identifiers, and start and end timestamps. It is
 * a plain mutable bean with no logic. Every field starts null or zero until its setter is called,
 * and nothing ties the fields together, so callers must fill them consistently.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class TranslationLog {
    //语音识别后用于翻译的原文，
    private String recognition;
    // 语音识别后翻译的译文，
    private String translation;
    // 翻译请求的上下文 ID
    private String contextId;
    // 用户 ID
    private String userId;
    // 能力 ID
    private String abilityId;
    // 原始语种
    private String lanFrom;
    // 目标语种
    private String lanTo;
    // 翻译实际开始时间戳，Unix 时间戳
    private long startTime;
    // 翻译实际结束时间戳，Unix 时间戳
    private long endTime;
    // 翻译者 ID
    private String translatorId;
    /**
     * Free-form extra string carried with the log. Nothing here gives it a format, and it stays
     * null unless setData is called.
     */
    private String data;

    public String getAbilityId() {
        return abilityId;
    }

    public String getContextId() {
        return contextId;
    }

    public String getData() {
        return data;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getRecognition() {
        return recognition;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTranslatorId() {
        return translatorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * No check against startTime is made here, so an end time earlier than the start, or one left
     * at 0, is stored as given. A duration computed as endTime - startTime only means something
     * once both are set.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTranslatorId(String translatorId) {
        this.translatorId = translatorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
