/*
 * Holds one text translation result: id, source and target text, the language pair as speech
 * codes, a numeric type, and a flag marking dictionary output. It is a mutable bean with no logic.
 */
package com.mirevel.baiguotong.modules.translate.data.result;

public class TextResult {
    // 源语言Id
    private String fromLanSpeechCode;
    // 目标语言Id
    private String toLanSpeechCode;

    // id
    private String id;
    // 源文本
    private String source;
    // 目标文本
    private String target;
    /**
     * Defaults to false, so a result is not marked as dictionary output unless setDictionary(true)
     * is called. Its accessor is isDictionary.
     */
    private boolean isDictionary;
    // 0中文  1英文  2日文 4法文
    private int type;

    /**
     * Prints only the dictionary flag and the two texts, so ids, type and language codes do not
     * show in logs.
     */
    @Override
    public String toString() {
        return "TextResult{" +
                "isDictionary=" + isDictionary +
                ", source='" + source + '\'' +
                ", target='" + target + '\'' +
                '}';
    }

    public String getFromLanSpeechCode() {
        return fromLanSpeechCode;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getToLanSpeechCode() {
        return toLanSpeechCode;
    }

    public int getType() {
        return type;
    }

    public boolean isDictionary() {
        return isDictionary;
    }

    public void setDictionary(boolean dictionary) {
        isDictionary = dictionary;
    }

    public void setFromLanSpeechCode(String fromLanSpeechCode) {
        this.fromLanSpeechCode = fromLanSpeechCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setToLanSpeechCode(String toLanSpeechCode) {
        this.toLanSpeechCode = toLanSpeechCode;
    }

    /**
     * Any int is stored; no check is made against the codes in the field note.
     */
    public void setType(int type) {
        this.type = type;
    }
}
