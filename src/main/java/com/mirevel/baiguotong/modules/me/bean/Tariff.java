/*
 * Plain holder that pairs a price string with a service id.
 */
package com.mirevel.baiguotong.modules.me.bean;

public class Tariff {
    public String price;
    public String serviceId;
}
