/*
 * Carries a list of single translations through a Parcel. The list is written with writeList and
 * read back into a new ArrayList using the element class's loader.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextSingleData implements Parcelable {

    private List<TextTranslateSingleData> translations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element according to its class, so every item must be a type a
        // Parcel can write; TextTranslateSingleData is Parcelable and qualifies.
        dest.writeList(this.translations);
    }

    public TextSingleData() {
    }

    public TextSingleData(List<TextTranslateSingleData> translations) {
        this.translations = translations;
    }

    protected TextSingleData(Parcel in) {
        // Reading always yields an ArrayList, whatever List type was written. A null list written
        // by writeList comes back empty rather than null.
        this.translations = new ArrayList<TextTranslateSingleData>();
        in.readList(this.translations, TextTranslateSingleData.class.getClassLoader());
    }

    public static final Parcelable.Creator<TextSingleData> CREATOR = new Parcelable.Creator<TextSingleData>() {
        @Override
        public TextSingleData createFromParcel(Parcel source) {
            return new TextSingleData(source);
        }

        @Override
        public TextSingleData[] newArray(int size) {
            return new TextSingleData[size];
        }
    };

    public List<TextTranslateSingleData> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TextTranslateSingleData> translations) {
        this.translations = translations;
    }
}
