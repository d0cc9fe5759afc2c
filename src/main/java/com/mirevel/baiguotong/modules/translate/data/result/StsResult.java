/*
 * Holds one speech-to-speech result: the recognized source text, translations kept in a map,
 * optional audio, the language pair, direction, orientation and timing. Per the field notes, the
 * type field records how far processing went, and preDisplay marks a provisional result that a
 * later one replaces. Nothing in this class enforces either; it only stores the values.
 */
package com.mirevel.baiguotong.modules.translate.data.result;

import java.util.Map;

public class StsResult {

    // 源语言Id
    private String fromLanSpeechCode;
    // 目标语言Id
    private String toLanSpeechCode;
    // 朝向，用于端上确认口译语音朝向（0:源語言, 1:目標言語, -1: 未知）
    private int direction;

    // STS相关的类别
    // NMT （句子）翻译
    private String stsType;
    /**
     * 结果类型
     * 0：识别
     * 1：识别+翻译
     * 2：识别+翻译+合成音频
     */
    private int type;

    // id
    private String id;
    // 源文本
    private String source;
    // 目标文本
    private Map<String, String> target;

    // 朝向从-1开始，且跟着设备方向根据情况增加
    // 只有在同一轮对话中才会递增，其他情况下均保持为-1
    // -1: 未知
    // 0~359: 朝向
    private int orientation;

    // 是否是预显示 注意：可能会出现误差，后续会用正式数据覆盖，但此为预显示
    private boolean preDisplay = true;

    // 音频数据
    private byte[] audioData;
    /**
     * Boxed Long, so start and end read null until set, unlike offTime, which is a primitive and
     * reads 0.
     */
    private Long startTime;
    private Long endTime;
    private long offTime;

    @Override
    public String toString() {
        // Logs the audio size rather than the bytes: a 3200-byte clip prints audioData=3200, and a
        // null array prints 0. The id, language codes, stsType and timing are left out of the
        // text.
        long length = audioData != null ? audioData.length : 0;
        return "StsResult{" +
                "direction=" + direction +
                ", type=" + type +
                ", source='" + source + '\'' +
                ", target=" + target +
                ", audioData=" + length +
                ", orientation=" + orientation +
                ", preDisplay=" + preDisplay +
                '}';
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public int getDirection() {
        return direction;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFromLanSpeechCode() {
        return fromLanSpeechCode;
    }

    public String getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getSource() {
        return source;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getStsType() {
        return stsType;
    }

    public Map<String, String> getTarget() {
        return target;
    }

    public String getToLanSpeechCode() {
        return toLanSpeechCode;
    }

    public int getType() {
        return type;
    }

    public boolean isPreDisplay() {
        return preDisplay;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFromLanSpeechCode(String fromLanSpeechCode) {
        this.fromLanSpeechCode = fromLanSpeechCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPreDisplay(boolean preDisplay) {
        this.preDisplay = preDisplay;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStsType(String stsType) {
        this.stsType = stsType;
    }

    /**
     * The map is kept by reference with keys and values as given, and it stays null until this is
     * called.
     */
    public void setTarget(Map<String, String> target) {
        this.target = target;
    }

    public void setToLanSpeechCode(String toLanSpeechCode) {
        this.toLanSpeechCode = toLanSpeechCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
