package com.mirevel.baiguotong.modules.data.event;

/**
 * 语言切换成功事件
 */
public class LanguageSwitchSuccessEvent {
}
