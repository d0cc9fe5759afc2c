package com.mirevel.baiguotong.modules.voip.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The newest message or call of a VoIP contact and its unread count, keyed by the contact's
 * number.
 */
@Entity
public class LastMsgVoIP implements Parcelable {
    @Id
    private String number;
    private String content;
    private String translation;
    private String timeStamp;
    private String msgType;
    private String sendType;
    private int unReadCount;

    @Generated(hash = 1873618340)
    public LastMsgVoIP(String number, String content, String translation, String timeStamp,
            String msgType, String sendType, int unReadCount) {
        this.number = number;
        this.content = content;
        this.translation = translation;
        this.timeStamp = timeStamp;
        this.msgType = msgType;
        this.sendType = sendType;
        this.unReadCount = unReadCount;
    }

    @Generated(hash = 1370823493)
    public LastMsgVoIP() {
    }

    protected LastMsgVoIP(Parcel in) {
        this.number = in.readString();
        this.content = in.readString();
        this.translation = in.readString();
        this.timeStamp = in.readString();
        this.msgType = in.readString();
        this.sendType = in.readString();
        this.unReadCount = in.readInt();
    }

    public static final Creator<LastMsgVoIP> CREATOR = new Creator<LastMsgVoIP>() {
        @Override
        public LastMsgVoIP createFromParcel(Parcel source) {
            return new LastMsgVoIP(source);
        }

        @Override
        public LastMsgVoIP[] newArray(int size) {
            return new LastMsgVoIP[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.content);
        dest.writeString(this.translation);
        dest.writeString(this.timeStamp);
        dest.writeString(this.msgType);
        dest.writeString(this.sendType);
        dest.writeInt(this.unReadCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslation() {
        return this.translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSendType() {
        return this.sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
