/*
 * Holds one call record in public fields with matching getters and setters, so callers may use
 * either. Every value is kept as a string, the numeric ones included, and nothing is checked or
 * converted here.
 */
package com.mirevel.baiguotong.modules.voip.bean;

/**
 * One finished call as listed in the call records: date and duration are milliseconds as text.
 */
public class CallRecordDetail {
    public String name;
    public String number;
    /**
     * Turning this into a number needs Long.parseLong, which throws on null or empty text.
     */
    public String date;
    public String duration;
    public String country;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getCountry() {
        return country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
