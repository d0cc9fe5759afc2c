/*
 * Parcelable translation candidate: normalized and display target text, a part-of-speech tag,
 * confidence, a prefix word and a list of BackTranslations. Five strings and then the list are
 * written in a fixed sequence that the Parcel constructor mirrors, and CREATOR routes
 * unmarshalling to that constructor. TextTranslateData carries a list of these.
 */
package com.mirevel.baiguotong.modules.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevel.baiguotong.modules.data.base.BackTranslations;

import java.util.ArrayList;
import java.util.List;

public class TextTranslations implements Parcelable {
    private String normalizedTarget;
    private String displayTarget;
    private String posTag;
    /**
     * Held as a string, so no numeric parsing or range check happens on this side.
     */
    private String confidence;
    private String prefixWord;
    private List<BackTranslations> backTranslations;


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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.normalizedTarget);
        dest.writeString(this.displayTarget);
        dest.writeString(this.posTag);
        dest.writeString(this.confidence);
        dest.writeString(this.prefixWord);
        // The list goes last, after the five positional string reads. Each element carries its
        // class name and needs the BackTranslations loader when it is read.
        dest.writeList(this.backTranslations);
    }

    public TextTranslations() {
    }

    protected TextTranslations(Parcel in) {
        this.normalizedTarget = in.readString();
        this.displayTarget = in.readString();
        this.posTag = in.readString();
        this.confidence = in.readString();
        this.prefixWord = in.readString();
        // Non-null after unmarshalling even if null was written, because readList only appends
        // into this list.
        this.backTranslations = new ArrayList<BackTranslations>();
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
}
