/*
 * Describes one payment option; the constructor fills four fields, and currency stays null until
 * setCurrency is called.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class PayMethod {
    public String method;
    public String payChannel;
    public int  imgId;
    public String currencyName;
    public Currency currency;

    public PayMethod(String method,String payChannel,int imgId,String currencyName){
        this.method = method;
        this.imgId = imgId;
        this.payChannel = payChannel;
        this.currencyName = currencyName;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
