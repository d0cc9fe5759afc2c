package com.mirevel.baiguotong.modules.data.event;

/**
 * 切换语言指令事件
 */
public class LanguageSwitchEvent {
}
