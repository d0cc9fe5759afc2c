package com.mirevel.baiguotong.modules.translate.manager.base;

/**
 * Billing lifecycle states of a translation session; only the constant names are defined here, so
 * reordering changes their ordinal values.
 */
public enum BillingStatus {
    START,// 翻译开始
    PAUSE,//翻译暂停
    FINISH,//翻译结束
    WITHDRAWAL
}
