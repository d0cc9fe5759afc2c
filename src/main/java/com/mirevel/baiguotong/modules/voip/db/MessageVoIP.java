package com.mirevel.baiguotong.modules.voip.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One SMS, MMS or call of a VoIP contact. msgType is "1" for a call, "2" for an SMS and "3" for an
 * MMS; sendType is "1" when it came in and "2" when this device sent or placed it.
 */
@Entity
public class MessageVoIP implements MultiItemEntity, Parcelable {
    @Id(autoincrement = true)
    private Long id;
    private String number;
    private String name;
    private String countryArea;
    private String content;
    private String translation;
    private String time;
    private String isRead;
    private String msgState;
    private String msgType;
    private String sendType;
    private String callState;
    private String duration;
    private Long callRecordId;
    @Convert(converter = StringsConverter.class, columnType = String.class)
    private String[] imgUrl;

    @Generated(hash = 1139427650)
    public MessageVoIP(Long id, String number, String name, String countryArea, String content,
            String translation, String time, String isRead, String msgState, String msgType,
            String sendType, String callState, String duration, Long callRecordId,
            String[] imgUrl) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.countryArea = countryArea;
        this.content = content;
        this.translation = translation;
        this.time = time;
        this.isRead = isRead;
        this.msgState = msgState;
        this.msgType = msgType;
        this.sendType = sendType;
        this.callState = callState;
        this.duration = duration;
        this.callRecordId = callRecordId;
        this.imgUrl = imgUrl;
    }

    @Generated(hash = 1476342592)
    public MessageVoIP() {
    }

    protected MessageVoIP(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.number = in.readString();
        this.name = in.readString();
        this.countryArea = in.readString();
        this.content = in.readString();
        this.translation = in.readString();
        this.time = in.readString();
        this.isRead = in.readString();
        this.msgState = in.readString();
        this.msgType = in.readString();
        this.sendType = in.readString();
        this.callState = in.readString();
        this.duration = in.readString();
        this.callRecordId = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.createStringArray();
    }

    public static final Creator<MessageVoIP> CREATOR = new Creator<MessageVoIP>() {
        @Override
        public MessageVoIP createFromParcel(Parcel source) {
            return new MessageVoIP(source);
        }

        @Override
        public MessageVoIP[] newArray(int size) {
            return new MessageVoIP[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.countryArea);
        dest.writeString(this.content);
        dest.writeString(this.translation);
        dest.writeString(this.time);
        dest.writeString(this.isRead);
        dest.writeString(this.msgState);
        dest.writeString(this.msgType);
        dest.writeString(this.sendType);
        dest.writeString(this.callState);
        dest.writeString(this.duration);
        dest.writeValue(this.callRecordId);
        dest.writeStringArray(this.imgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The SMSAdapter item type: 0/1 SMS, 2/3 call, 4/5 MMS, the odd value when this side sent it.
     */
    @Override
    public int getItemType() {
        int side = "2".equals(sendType) ? 1 : 0;
        if ("1".equals(msgType)) {
            return 2 + side;
        }
        if ("3".equals(msgType)) {
            return 4 + side;
        }
        return side;
    }

    /**
     * A call that came in and was not answered: it is stored unread and marked for the user to
     * look at (msgState "2"). callState holds a CallState name.
     */
    public boolean notRead() {
        return "1".equals(msgType) && "1".equals(sendType) && !"Answered".equals(callState);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryArea() {
        return this.countryArea;
    }

    public void setCountryArea(String countryArea) {
        this.countryArea = countryArea;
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

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsRead() {
        return this.isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMsgState() {
        return this.msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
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

    public String getCallState() {
        return this.callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Long getCallRecordId() {
        return this.callRecordId;
    }

    public void setCallRecordId(Long callRecordId) {
        this.callRecordId = callRecordId;
    }

    public String[] getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String[] imgUrl) {
        this.imgUrl = imgUrl;
    }
}
