package com.mirevel.baiguotong.events

/**
 * vip退款
 */
class VipRefundEvent {

}
