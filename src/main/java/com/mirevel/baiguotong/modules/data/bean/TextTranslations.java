/*
 * Describes one translation target: its display and normalized forms, posTag, confidence and
 * prefix word, plus a nested list of BackTranslations. It parcels five strings and then the list,
 * and the Parcel constructor reads them back in that order.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextTranslations implements Parcelable {

    private String normalizedTarget;
    private String displayTarget;
    private String posTag;
    /**
     * Confidence is a string, so any numeric threshold check must parse it first, and an unset
     * value reads null.
     */
    private String confidence;
    private String prefixWord;
    private List<BackTranslations> backTranslations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go out before the list. A new field inserted among them needs its
        // matching read at the same position in the Parcel constructor.
        dest.writeString(this.normalizedTarget);
        dest.writeString(this.displayTarget);
        dest.writeString(this.posTag);
        dest.writeString(this.confidence);
        dest.writeString(this.prefixWord);
        // Each element is written according to its class, so it must be a type a Parcel can write,
        // and the reader needs the BackTranslations class loader to rebuild it.
        dest.writeList(this.backTranslations);
    }

    public TextTranslations() {
    }

    /**
     * Keeps the list reference it is given, so later changes the caller makes to that list are
     * visible here.
     */
    public TextTranslations(String normalizedTarget, String displayTarget, String posTag, String confidence, String prefixWord, List<BackTranslations> backTranslations) {
        this.normalizedTarget = normalizedTarget;
        this.displayTarget = displayTarget;
        this.posTag = posTag;
        this.confidence = confidence;
        this.prefixWord = prefixWord;
        this.backTranslations = backTranslations;
    }

    protected TextTranslations(Parcel in) {
        this.normalizedTarget = in.readString();
        this.displayTarget = in.readString();
        this.posTag = in.readString();
        this.confidence = in.readString();
        this.prefixWord = in.readString();
        // readList fills this fresh list, so a null backTranslations that was written reads back
        // as an empty list, and a non-null list of any type returns as an ArrayList.
        this.backTranslations = new ArrayList<>();
        in.readList(this.backTranslations, BackTranslations.class.getClassLoader());
    }

    public static final Parcelable.Creator<TextTranslations> CREATOR = new Parcelable.Creator<TextTranslations>() {
        @Override
        public TextTranslations createFromParcel(Parcel source) {
            return new TextTranslations(source);
        }

        @Override
        public TextTranslations[] newArray(int size) {
            return new TextTranslations[size];
        }
    };

    public List<BackTranslations> getBackTranslations() {
        return backTranslations;
    }

    public String getConfidence() {
        return confidence;
    }

    public String getDisplayTarget() {
        return displayTarget;
    }

    public String getNormalizedTarget() {
        return normalizedTarget;
    }

    public String getPosTag() {
        return posTag;
    }

    public String getPrefixWord() {
        return prefixWord;
    }

    public void setBackTranslations(List<BackTranslations> backTranslations) {
        this.backTranslations = backTranslations;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setDisplayTarget(String displayTarget) {
        this.displayTarget = displayTarget;
    }

    public void setNormalizedTarget(String normalizedTarget) {
        this.normalizedTarget = normalizedTarget;
    }

    public void setPosTag(String posTag) {
        this.posTag = posTag;
    }

    public void setPrefixWord(String prefixWord) {
        this.prefixWord = prefixWord;
    }
}
