/*
 * Pairs a translated text with its to value and parcels them as two strings, text first and then
 * to, read back in the same order.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextTranslateSingleData implements Parcelable {

    private String text;
    private String to;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads in the Parcel constructor
        // would put the to value into text and the text into to.
        dest.writeString(this.text);
        dest.writeString(this.to);
    }

    public TextTranslateSingleData() {
    }

    public TextTranslateSingleData(String text, String to) {
        this.text = text;
        this.to = to;
    }

    protected TextTranslateSingleData(Parcel in) {
        this.text = in.readString();
        this.to = in.readString();
    }

    /**
     * Lets a Parcel rebuild instances; TextSingleData relies on this when it reads its list with
     * this class's loader.
     */
    public static final Parcelable.Creator<TextTranslateSingleData> CREATOR = new Parcelable.Creator<TextTranslateSingleData>() {
        @Override
        public TextTranslateSingleData createFromParcel(Parcel source) {
            return new TextTranslateSingleData(source);
        }

        @Override
        public TextTranslateSingleData[] newArray(int size) {
            return new TextTranslateSingleData[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
