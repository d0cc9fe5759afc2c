/*
 * Mutable holder for a subscription reply: a number, provider, expiry string, three endpoint names
 * and a password, each with a getter and setter, plus a toString that prints every field.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class SubscribeResp {
    private String number;
    private String provider;
    /**
     * Expiry is a raw string; nothing here parses it or compares it with the current time.
     */
    private String expire;
    private String mEndpointName;
    private String pEndpointName;
    private String padEndpointName;
    private String password;

    @Override
    public String toString() {
        // Builds one line of the form SubscribeResp{number='…', provider='…', …} with each value
        // in single quotes; a null field prints as the text null, e.g. number='null'.
        return "SubscribeResp{" +
                "number='" + number + '\'' +
                ", provider='" + provider + '\'' +
                ", expire='" + expire + '\'' +
                ", mEndpointName='" + mEndpointName + '\'' +
                ", pEndpointName='" + pEndpointName + '\'' +
                ", padEndpointName='" + padEndpointName + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    public String getExpire() {
        return expire;
    }

    public String getNumber() {
        return number;
    }

    public String getPadEndpointName() {
        return padEndpointName;
    }

    public String getPassword() {
        return password;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Getter and setter names keep the field's lower-case single-letter prefix, as in
     * getmEndpointName and setmEndpointName, so callers must use these exact spellings.
     */
    public String getmEndpointName() {
        return mEndpointName;
    }

    public String getpEndpointName() {
        return pEndpointName;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPadEndpointName(String padEndpointName) {
        this.padEndpointName = padEndpointName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setmEndpointName(String mEndpointName) {
        this.mEndpointName = mEndpointName;
    }

    public void setpEndpointName(String pEndpointName) {
        this.pEndpointName = pEndpointName;
    }
}
