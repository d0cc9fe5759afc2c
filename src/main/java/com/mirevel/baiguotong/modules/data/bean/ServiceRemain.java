/*
 * Holds account figures for a service: balance and remaining as long, free and price as int, and a
 * charge-mode flag. Every field defaults to 0.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class ServiceRemain {
    /**
     * balance : 0
     * remaining : 0
     * free : 0
     * price : 0
     * chargeMode : 0在线模式   1离线模式
     */

    private long balance;
    private long remaining;
    private int free;
    private int price;
    /**
     * Only the values 0 and 1 are named, but the setter takes any int. Any other value matches
     * neither mode, and callers must decide how to treat it.
     */
    private int chargeMode; //付费模式，0-在线模式，1-离线模式

    public long getBalance() {
        return balance;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public int getFree() {
        return free;
    }

    public int getPrice() {
        return price;
    }

    public long getRemaining() {
        return remaining;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }
}
