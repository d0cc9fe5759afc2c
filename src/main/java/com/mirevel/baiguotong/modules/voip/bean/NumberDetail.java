/*
 * Describes one phone number offer: where it is, what it costs, which services it enables and its
 * provider. It can be passed between Android components as a Parcel. Rates are kept as strings, so
 * any arithmetic needs parsing first. The three enabled flags are boxed Booleans that may be null.
 * writeToParcel and the Parcel constructor form a pair: a Parcel stores values by position only,
 * so both must list the fields in the same order, or values land in the wrong fields.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberDetail implements Parcelable {
    private String country;
    private String prefix;
    private String type;
    private String number;
    private String setupRate;
    private String monthlyRentalRate;
    private String smsRate;
    private String voiceRate;
    /**
     * A null here is distinct from false, and the Parcel methods keep that difference.
     */
    private Boolean smsEnabled;
    private String mmsRate;
    private Boolean mmsEnabled;
    private Boolean voiceEnabled;
    private String provider;


    public NumberDetail() {
    }

    /**
     * Strings go through writeString, which accepts null. The Booleans go through writeValue,
     * which tags each value with its type, so a null Boolean is written too instead of failing on
     * unboxing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.prefix);
        dest.writeString(this.type);
        dest.writeString(this.number);
        dest.writeString(this.setupRate);
        dest.writeString(this.monthlyRentalRate);
        dest.writeString(this.smsRate);
        dest.writeString(this.voiceRate);
        dest.writeValue(this.smsEnabled);
        dest.writeString(this.mmsRate);
        dest.writeValue(this.mmsEnabled);
        dest.writeValue(this.voiceEnabled);
        dest.writeString(this.provider);
    }

    /**
     * Reads in the same order as writeToParcel. readValue returns an Object, which is cast to
     * Boolean and is null when null was written, so each flag comes back as it was sent.
     */
    protected NumberDetail(Parcel in) {
        this.country = in.readString();
        this.prefix = in.readString();
        this.type = in.readString();
        this.number = in.readString();
        this.setupRate = in.readString();
        this.monthlyRentalRate = in.readString();
        this.smsRate = in.readString();
        this.voiceRate = in.readString();
        this.smsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mmsRate = in.readString();
        this.mmsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.voiceEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.provider = in.readString();
    }

    /**
     * Lets Android rebuild single NumberDetail objects and arrays of them from a Parcel;
     * Parcelable requires this.
     */
    public static final Parcelable.Creator<NumberDetail> CREATOR = new Parcelable.Creator<NumberDetail>() {
        @Override
        public NumberDetail createFromParcel(Parcel source) {
            return new NumberDetail(source);
        }

        @Override
        public NumberDetail[] newArray(int size) {
            return new NumberDetail[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public Boolean getMmsEnabled() {
        return mmsEnabled;
    }

    public String getMmsRate() {
        return mmsRate;
    }

    public String getMonthlyRentalRate() {
        return monthlyRentalRate;
    }

    public String getNumber() {
        return number;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getProvider() {
        return provider;
    }

    public String getSetupRate() {
        return setupRate;
    }

    public Boolean getSmsEnabled() {
        return smsEnabled;
    }

    public String getSmsRate() {
        return smsRate;
    }

    public String getType() {
        return type;
    }

    public Boolean getVoiceEnabled() {
        return voiceEnabled;
    }

    public String getVoiceRate() {
        return voiceRate;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMmsEnabled(Boolean mmsEnabled) {
        this.mmsEnabled = mmsEnabled;
    }

    public void setMmsRate(String mmsRate) {
        this.mmsRate = mmsRate;
    }

    public void setMonthlyRentalRate(String monthlyRentalRate) {
        this.monthlyRentalRate = monthlyRentalRate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSetupRate(String setupRate) {
        this.setupRate = setupRate;
    }

    public void setSmsEnabled(Boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setSmsRate(String smsRate) {
        this.smsRate = smsRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoiceEnabled(Boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public void setVoiceRate(String voiceRate) {
        this.voiceRate = voiceRate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
