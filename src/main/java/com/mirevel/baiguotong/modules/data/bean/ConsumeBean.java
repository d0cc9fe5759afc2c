/*
 * Wraps the consumption records of one response page in consumeList.
 */
package com.mirevel.baiguotong.modules.data.bean;

import java.util.List;

/**
 * Page of itourpay/getConsumeList.
 */
public class ConsumeBean {
    public List<ConsumerDetail> consumeList;
}
