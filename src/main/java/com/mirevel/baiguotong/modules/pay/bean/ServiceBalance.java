/*
 * Plain holder for one service's remaining time and remaining points, keyed by service ID.
 */
package com.mirevel.baiguotong.modules.pay.bean;

public class ServiceBalance {
    public String serviceId;
    /**
     * 服务剩余时间
     */
    public String time;
    /**
     * 服务剩余点数
     */
    public String point;
}
