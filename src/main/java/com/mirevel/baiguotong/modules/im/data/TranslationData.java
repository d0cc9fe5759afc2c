package com.mirevel.baiguotong.modules.im.data;

/**
 * One translation of a chat message as the server sends it: target language code and text.
 */
public class TranslationData {
    private String to;
    private String text;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
