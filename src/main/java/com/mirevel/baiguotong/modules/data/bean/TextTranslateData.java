/*
 * Holds one source text, in normalized and display forms, together with its list of
 * TextTranslations. It moves between components as a Parcelable by writing the two strings and
 * then the list.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextTranslateData implements Parcelable {

    private String normalizedSource;
    private String displaySource;
    private List<TextTranslations> translations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The source strings go first and the list last; the Parcel constructor reads in exactly
        // this order, so both sides must change together.
        dest.writeString(this.normalizedSource);
        dest.writeString(this.displaySource);
        dest.writeList(this.translations);
    }

    public TextTranslateData() {
    }

    protected TextTranslateData(Parcel in) {
        this.normalizedSource = in.readString();
        this.displaySource = in.readString();
        // The list is created before readList because readList adds into an existing list. A null
        // list that was written therefore comes back empty, and any List subtype comes back as an
        // ArrayList.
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

    public String getDisplaySource() {
        return displaySource;
    }

    public String getNormalizedSource() {
        return normalizedSource;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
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
}
