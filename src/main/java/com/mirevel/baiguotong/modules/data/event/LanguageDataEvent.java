package com.mirevel.baiguotong.modules.data.event;

/**
 * Fields are public and also set through the constructor, and nothing validates them.
 */
public class LanguageDataEvent {
    public String fromLanCode, fromName, toLanCode, toName;

    /**
     * @param fromLanCode    源语言编码
     * @param fromName       源语言
     * @param toLanCode      目标语言编码
     * @param toName         目标语言
     */
    public LanguageDataEvent(String fromLanCode, String fromName, String toLanCode, String toName) {
        this.fromLanCode = fromLanCode;
        this.fromName = fromName;
        this.toLanCode = toLanCode;
        this.toName = toName;
    }
}
