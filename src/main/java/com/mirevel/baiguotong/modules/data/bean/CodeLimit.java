package com.mirevel.baiguotong.modules.data.bean;

/**
 * How many verification codes a number asked for on the day of date (epoch milliseconds).
 */
public class CodeLimit {
    public String uid;
    public int times;
    public long date;
}
