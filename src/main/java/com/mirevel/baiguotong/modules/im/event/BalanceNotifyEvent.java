package com.mirevel.baiguotong.modules.im.event;

/**
 * 余额变更通知
 */
public class BalanceNotifyEvent {
}
