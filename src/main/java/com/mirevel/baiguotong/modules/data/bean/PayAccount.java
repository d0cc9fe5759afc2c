package com.mirevel.baiguotong.modules.data.bean;

/**
 * balance is held as a string, so amounts keep their text form and are not rounded here.
 */
public class PayAccount{
    //currencyId	String	货币id
    public String currencyId;
    //balance	BigDecimal	账户余额
    public String balance;
    //	username	String	用户账号
    public String username;
}
