/*
 * A Parcelable carrying one string, displayText. The Parcel constructor must read the fields in
 * the order writeToParcel writes them, so a new field means updating both. CREATOR is how Android
 * rebuilds an instance or sizes an array of them.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One back translation of a dictionary candidate; the screens join displayText into the
 * "a；b；" line under each target word.
 */
public class BackTranslations implements Parcelable {
    private String displayText;

    public BackTranslations() {
    }

    protected BackTranslations(Parcel in) {
        // Must match writeToParcel, which writes only this string.
        this.displayText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag stays 0.
        return 0;
    }

    public static final Creator<BackTranslations> CREATOR = new Creator<BackTranslations>() {
        @Override
        public BackTranslations createFromParcel(Parcel source) {
            return new BackTranslations(source);
        }

        @Override
        public BackTranslations[] newArray(int size) {
            return new BackTranslations[size];
        }
    };

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
