/*
 * Wraps the recharge orders of one response page in a list.
 */
package com.mirevel.baiguotong.modules.data.bean;

import java.util.List;

/**
 * Page of itourpay/getOrderList.
 */
public class ChargeBean {
    public List<ChargeDetail> orderList;
}
