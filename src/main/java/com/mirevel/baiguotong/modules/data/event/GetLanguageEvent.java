/*
 * Holds a language list JSON string in a public field that starts null.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 发送语言列表JSON的事件
 */
public class GetLanguageEvent {

    public String jsonObjLanguage;
}
