/*
 * Plain data holder for a recharge card: its number, name, face value and type, all kept as
 * strings.
 */
package com.mirevel.baiguotong.modules.pay.bean;

public class CardInfo {
    /**
     * 充值卡编号
     */
    public String cardNo;
    /**
     * 充值卡名称
     */
    public String cardName;
    /**
     * 充值卡面值
     */
    public String price;
    /**
     * 充值卡种类
     */
    public String cardType;

}
