/*
 * Represents one line of a call's translation transcript: source text, translation,
 * back-translation, optional audio and several flags. The type field also serves as the row's item
 * type for a multi-item list adapter, so the value set here picks how the row is shown. Instances
 * can be copied with clone or passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must stay in step, because a Parcel holds values only by position.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CallMessage implements MultiItemEntity, Cloneable, Parcelable {
    public String source;//原文
    public String target;//译文
    public String reverse;//返译
    public boolean editSend;//是否可编辑发送
    private boolean original;
    private byte[] audio;//音频
    public String target2;
    public boolean partial;
    public boolean phrases;//话术
    public boolean fromRemote;//是否为远端发送
    public int type;
    public String timeStamp;
    private boolean isOpenProlog = false;
    private boolean isSwitchLan = false;


    public CallMessage() {}


    /**
     * Text form for logging; the audio bytes, fromRemote and the prolog and switch-language flags
     * are not included.
     */
    @Override
    public String toString() {
        return "CallMessage{" +
                "source='" + source + '\'' +
                ", target='" + target + '\'' +
                ", reverse='" + reverse + '\'' +
                ", editSend=" + editSend +
                ", original=" + original +
                ", target2='" + target2 + '\'' +
                ", partial=" + partial +
                ", phrases=" + phrases +
                ", type=" + type +
                ", timeStamp=" + timeStamp +
                '}';
    }

    /**
     * Sets the three text fields and type. Every flag stays false, and audio, target2 and
     * timeStamp stay null.
     */
    public CallMessage(String source, String target, String reverse, int type) {
        this.source = source;
        this.target = target;
        this.reverse = reverse;
        this.type = type;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same audio array and changing its
     * bytes in one changes both. The catch can only run if Cloneable were removed from the class,
     * and in that case null is returned.
     */
    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as one byte (1 or 0) and audio with writeByteArray, which also encodes a
     * null array so it reads back as null. This order is the order the Parcel constructor reads
     * in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.target);
        dest.writeString(this.reverse);
        dest.writeByte(this.editSend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.original ? (byte) 1 : (byte) 0);
        dest.writeByteArray(this.audio);
        dest.writeString(this.target2);
        dest.writeByte(this.partial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.phrases ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.timeStamp);
    }

    public byte[] getAudio() {
        return audio;
    }

    /**
     * Returns type so the multi-item adapter can choose the row layout; getItemType and getType
     * always return the same value.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getReverse() {
        return reverse;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getTarget2() {
        return target2;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getType() {
        return type;
    }

    public boolean isEditSend() {
        return editSend;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }

    public boolean isOpenProlog() {
        return isOpenProlog;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isPartial() {
        return partial;
    }

    public boolean isPhrases() {
        return phrases;
    }

    public boolean isSwitchLan() {
        return isSwitchLan;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public void setEditSend(boolean editSend) {
        this.editSend = editSend;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }

    public void setOpenProlog(boolean openProlog) {
        isOpenProlog = openProlog;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public void setPhrases(boolean phrases) {
        this.phrases = phrases;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSwitchLan(boolean switchLan) {
        isSwitchLan = switchLan;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, and any byte other than
     * 0 becomes true. Fields that writeToParcel does not write, such as fromRemote, keep their
     * default values.
     */
    protected CallMessage(Parcel in) {
        this.source = in.readString();
        this.target = in.readString();
        this.reverse = in.readString();
        this.editSend = in.readByte() != 0;
        this.original = in.readByte() != 0;
        this.audio = in.createByteArray();
        this.target2 = in.readString();
        this.partial = in.readByte() != 0;
        this.phrases = in.readByte() != 0;
        this.type = in.readInt();
        this.timeStamp = in.readString();
    }

    /**
     * Lets Android rebuild single CallMessage objects and arrays of them from a Parcel; Parcelable
     * requires this.
     */
    public static final Creator<CallMessage> CREATOR = new Creator<CallMessage>() {
        @Override
        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };
}
