/*
 * Holds one speech recognition and translation result and can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move six fields in the same fixed
 * order, and CREATOR rebuilds objects through that constructor.
 */
package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechTranslateBean implements Parcelable {
    private String lanFrom;
    private String lanTo;
    private String recognition;
    private String translation;
    private boolean partial;//true代表识别中
    private String id;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and partial is not, so a null string field prints
        // as 'null' inside quotes.
        return "SpeechTranslateBean{" +
                "lanFrom='" + lanFrom + '\'' +
                ", lanTo='" + lanTo + '\'' +
                ", recognition='" + recognition + '\'' +
                ", translation='" + translation + '\'' +
                ", partial=" + partial +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor. Adding or reordering a
        // field on one side only shifts every later value.
        dest.writeString(lanFrom);
        dest.writeString(lanTo);
        dest.writeString(recognition);
        dest.writeString(translation);
        // partial goes out as a byte: true writes 1 and false writes 0, and the reader turns any
        // nonzero byte back into true.
        dest.writeByte(partial ? (byte) 1 : (byte) 0);
        dest.writeString(id);
    }

    public SpeechTranslateBean() {
    }

    protected SpeechTranslateBean(Parcel in) {
        this.lanFrom = in.readString();
        this.lanTo = in.readString();
        this.recognition = in.readString();
        this.translation = in.readString();
        this.partial = in.readByte() != 0;
        this.id = in.readString();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<SpeechTranslateBean> CREATOR = new Creator<SpeechTranslateBean>() {
        @Override
        public SpeechTranslateBean createFromParcel(Parcel source) {
            return new SpeechTranslateBean(source);
        }

        @Override
        public SpeechTranslateBean[] newArray(int size) {
            return new SpeechTranslateBean[size];
        }
    };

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
}
