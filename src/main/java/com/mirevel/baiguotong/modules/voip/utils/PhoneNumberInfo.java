/*
 * Process-wide singleton holding the carrier, location and local-time strings for the current
 * number; InviteFragment shows getInfo and parses getTimeZone.
 */
package com.mirevel.baiguotong.modules.voip.utils;

public class PhoneNumberInfo {

    private static volatile PhoneNumberInfo mInstance;
    private String carrier;  //运营商
    private String geo;  //地理位置
    private String timeZone;  //当地时间

    public static PhoneNumberInfo getInstance(){
        if (mInstance == null) {
            synchronized (PhoneNumberInfo.class){
                if (mInstance == null) {
                    mInstance = new PhoneNumberInfo();
                }
            }
        }
        return mInstance;
    }

    private PhoneNumberInfo() {

    }

    public String getInfo() {
        // Fields that were never set print as "null"; after clear the result is just two newlines.
        return carrier + "\n" + geo + "\n" + timeZone;
    }

    public void clear() {
        // clear stores empty strings rather than null, so getTimeZone then returns "".
        this.carrier = "";
        this.geo = "";
        this.timeZone = "";
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setInfo(String carrier, String geo, String timeZone) {
        this.carrier = carrier;
        this.geo = geo;
        this.timeZone = timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
