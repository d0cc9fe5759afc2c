package com.mirevel.baiguotong.modules.interpreter.bean;

/**
 * 口译语言
 */
public class LanguagePairEvent {
}
