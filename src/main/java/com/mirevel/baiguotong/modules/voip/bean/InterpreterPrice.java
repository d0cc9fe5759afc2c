/*
 * Holds balance, uid, time and price, all as strings that are not parsed.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class InterpreterPrice {
    public String balance;
    public String uid ;
    public String time;
    public String price;
}
