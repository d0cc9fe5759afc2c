/*
 * Parcelable wrapper around a list of TextTranslateSingleData items, each of which is itself
 * Parcelable.
 */
package com.mirevel.baiguotong.modules.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextSingleData implements Parcelable {
    private List<TextTranslateSingleData> translations;


    public TextSingleData() {
    }

    public List<TextTranslateSingleData> getTranslations() {
        return translations;
    }

    public void setTranslations(List<TextTranslateSingleData> translations) {
        this.translations = translations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class along with its data, so the reader must supply a
        // class loader that can find TextTranslateSingleData.
        dest.writeList(this.translations);
    }

    protected TextSingleData(Parcel in) {
        // A fresh list is built because readList appends into an existing list, and a null list
        // written earlier comes back here as an empty list.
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
}
