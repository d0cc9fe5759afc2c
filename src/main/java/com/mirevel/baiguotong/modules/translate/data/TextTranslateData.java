/*
 * Parcelable text translation result: a normalized source string, a display source string and a
 * list of TextTranslations candidates. writeToParcel writes the two strings and then the list, and
 * the Parcel constructor reads them back in the same order, so both must change together.
 */
package com.mirevel.baiguotong.modules.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextTranslateData implements Parcelable {

    private String normalizedSource;
    private String displaySource;
    private List<TextTranslations> translations;


    public TextTranslateData() {
    }

    public String getDisplaySource() {
        return displaySource;
    }

    public String getNormalizedSource() {
        return normalizedSource;
    }

    public List<TextTranslations> getTranslations() {
        return translations;
    }

    public void setDisplaySource(String displaySource) {
        this.displaySource = displaySource;
    }

    public void setNormalizedSource(String normalizedSource) {
        this.normalizedSource = normalizedSource;
    }

    public void setTranslations(List<TextTranslations> translations) {
        this.translations = translations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.normalizedSource);
        dest.writeString(this.displaySource);
        // Each TextTranslations element is written with its class name, which is why the reader
        // passes that class's loader.
        dest.writeList(this.translations);
    }

    protected TextTranslateData(Parcel in) {
        this.normalizedSource = in.readString();
        this.displaySource = in.readString();
        // The list is created first so readList has something to append into, and a null list on
        // the writing side arrives here as an empty list.
        this.translations = new ArrayList<TextTranslations>();
        in.readList(this.translations, TextTranslations.class.getClassLoader());
    }

    public static final Parcelable.Creator<TextTranslateData> CREATOR = new Parcelable.Creator<TextTranslateData>() {
        @Override
        public TextTranslateData createFromParcel(Parcel source) {
            return new TextTranslateData(source);
        }

        @Override
        public TextTranslateData[] newArray(int size) {
            return new TextTranslateData[size];
        }
    };
}
