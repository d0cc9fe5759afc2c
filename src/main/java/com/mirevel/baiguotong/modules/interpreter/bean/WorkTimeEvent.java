package com.mirevel.baiguotong.modules.interpreter.bean;

/**
 * 工作时间
 */
public class WorkTimeEvent {
}
