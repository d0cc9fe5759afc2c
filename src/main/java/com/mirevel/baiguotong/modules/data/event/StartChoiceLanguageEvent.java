/*
 * Carries one flag choosing the source side (true) or the target side.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 开始选择源语言或目标语言的事件
 */
public class StartChoiceLanguageEvent {
    public boolean from;

    public StartChoiceLanguageEvent(boolean from) {
        this.from = from;
    }
}
