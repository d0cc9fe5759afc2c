/*
 * Parcelable record of one speech translation: source and target language codes, recognized text,
 * translated text, a partial flag and an id. writeToParcel and the Parcel constructor must use the
 * same field order, id first and the partial byte last, because a Parcel is read by position.
 * CREATOR hands incoming parcels to that constructor, and toString prints every field for logging.
 */
package com.mirevel.baiguotong.modules.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechTranslateBean implements Parcelable {


    /**
     * lanFrom : CN
     * lanTo : US
     * recognition : 翻译一下
     * translation : translate
     */

    private String lanFrom;
    private String lanTo;
    private String recognition;
    private String translation;
    private boolean partial;
    private String id;


    @Override
    public String toString() {
        return "SpeechTranslateBean{" +
                "lanFrom='" + lanFrom + '\'' +
                ", lanTo='" + lanTo + '\'' +
                ", recognition='" + recognition + '\'' +
                ", translation='" + translation + '\'' +
                ", partial=" + partial +
                ", id='" + id + '\'' +
                '}';
    }

    public SpeechTranslateBean() {
    }

    public String getId() {
        return id;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getRecognition() {
        return recognition;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isPartial() {
        return partial;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public void setRecognition(String recognition) {
        this.recognition = recognition;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declaration order, and the Parcel constructor reads in
        // exactly this sequence, so reordering only one side would shift every value.
        dest.writeString(this.id);
        dest.writeString(this.lanFrom);
        dest.writeString(this.lanTo);
        dest.writeString(this.recognition);
        dest.writeString(this.translation);
        // The flag is sent as one byte, 1 for true and 0 for false.
        dest.writeByte(this.partial ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR when a parcel is unmarshalled, and it reads the values in the order
     * they were written.
     */
    protected SpeechTranslateBean(Parcel in) {
        this.id = in.readString();
        this.lanFrom = in.readString();
        this.lanTo = in.readString();
        this.recognition = in.readString();
        this.translation = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.partial = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SpeechTranslateBean> CREATOR = new Parcelable.Creator<SpeechTranslateBean>() {
        @Override
        public SpeechTranslateBean createFromParcel(Parcel source) {
            return new SpeechTranslateBean(source);
        }

        @Override
        public SpeechTranslateBean[] newArray(int size) {
            return new SpeechTranslateBean[size];
        }
    };
}
