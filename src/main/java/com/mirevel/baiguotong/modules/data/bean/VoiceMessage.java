/*
 * Plain mutable holder for one translated voice exchange: original text, translated text, a
 * direction value with left and right language values, a target id, a numeric type and a TTS
 * marker kept as text. It is not Parcelable, and it is filled either through the six-argument
 * constructor or field by field through setters.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class VoiceMessage {

    private String sourceText;
    private String targetText;
    private String directio;
    private String directioLeft;
    private String directioRight;
    private String toNameId;
    private int type;
    /**
     * Stored as a String, not a boolean, so null, empty and any text are separate states. Nothing
     * here interprets it.
     */
    private String isTts;


    public VoiceMessage() {
    }

    /**
     * @param sourceText   原文
     * @param targetText   译文
     * @param directio     方向
     * @param directioLeft 左语言
     */

    public VoiceMessage(String sourceText, String targetText, String directio, String directioLeft, String directioRight, int type) {
        // toNameId and isTts are not constructor parameters, so they stay null until setToNameId
        // and setIsTts are called.
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.directio = directio;
        this.directioRight = directioRight;
        this.directioLeft = directioLeft;
        this.type = type;
    }

    public String getDirectio() {
        return directio;
    }

    public String getDirectioLeft() {
        return directioLeft;
    }

    public String getDirectioRight() {
        return directioRight;
    }

    public String getIsTts() {
        return isTts;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public String getToNameId() {
        return toNameId;
    }

    /**
     * Defaults to 0 for an instance whose type was never set through setType or the constructor.
     */
    public int getType() {
        return type;
    }

    public void setDirectio(String directio) {
        this.directio = directio;
    }

    public void setDirectioLeft(String directioLeft) {
        this.directioLeft = directioLeft;
    }

    public void setDirectioRight(String directioRight) {
        this.directioRight = directioRight;
    }

    public void setIsTts(String isTts) {
        this.isTts = isTts;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public void setToNameId(String toNameId) {
        this.toNameId = toNameId;
    }

    /**
     * Any int is stored unchecked, and nothing here gives meaning to particular values.
     */
    public void setType(int type) {
        this.type = type;
    }
}
