/*
 * Parcelable pair of translated text and its target language code, nested as list items inside
 * TextSingleData.
 */
package com.mirevel.baiguotong.modules.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TextTranslateSingleData implements Parcelable {


    /**
     * text : hello world
     * to : en
     */

    private String text;
    private String to;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads text before to, so these two writes must stay in this
        // order.
        dest.writeString(this.text);
        dest.writeString(this.to);
    }

    /**
     * No-argument constructor for building an instance field by field. Parcels go through the
     * protected constructor via CREATOR instead.
     */
    public TextTranslateSingleData() {
    }

    protected TextTranslateSingleData(Parcel in) {
        this.text = in.readString();
        this.to = in.readString();
    }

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
}
