/*
 * Wraps a supported-languages JSON string, which is set once in the constructor.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 携带支持的语言JSON的事件
 */
public class LanguageEvent {
    public String jsonLanguage;

    public LanguageEvent(String jsonLanguage) {
        this.jsonLanguage = jsonLanguage;
    }
}
