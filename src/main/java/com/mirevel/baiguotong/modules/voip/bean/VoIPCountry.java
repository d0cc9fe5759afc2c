/*
 * Carries a country's name, ISO code and dialling code, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the three
 * strings in the same order, name then ISO then code, because a Parcel is read back by position.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoIPCountry implements Parcelable {
    private String countryName;//国家名称
    private String countryIso;//国家ISO
    private String countryCode;//国家电话区号

    public VoIPCountry() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeString(this.countryIso);
        dest.writeString(this.countryCode);
    }

    protected VoIPCountry(Parcel in) {
        this.countryName = in.readString();
        this.countryIso = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; it delegates to the
     * protected Parcel constructor and allocates arrays for typed array reads.
     */
    public static final Parcelable.Creator<VoIPCountry> CREATOR = new Parcelable.Creator<VoIPCountry>() {
        @Override
        public VoIPCountry createFromParcel(Parcel source) {
            return new VoIPCountry(source);
        }

        @Override
        public VoIPCountry[] newArray(int size) {
            return new VoIPCountry[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
