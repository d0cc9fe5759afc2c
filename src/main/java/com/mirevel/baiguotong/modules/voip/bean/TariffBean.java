/*
 * Public-field holder for one service's name, local price and USD price.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class TariffBean {
    public String title;//服务名称
    public String price;//价格
    public String usdPrice;//USD价格
}
