/*
 * Carries the summary of one conversation for a contact list: the other party's id, the last
 * message's time, content and type as strings, and an unread count. It can travel through Android
 * Parcels: writeToParcel writes four strings and then one int, and the Parcel constructor reads
 * them back in the same order.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfoData implements Parcelable {
    private String friendId;//跟谁对话
    private String lastMsgTime;//最后一条消息的时间
    private String lastMsgContent;//最后一条消息的内容
    private String lastMsgType;//最后一条消息的类型
    /**
     * Zero until set. The five-argument constructor and setUnReadCount accept any int, negatives
     * included, because nothing here checks the value.
     */
    private int unReadCount = 0;

    public ContactInfoData(String friendId, String lastMsgTime, String lastMsgContent, String lastMsgType, int unReadCount) {
        this.friendId = friendId;
        this.lastMsgTime = lastMsgTime;
        this.lastMsgContent = lastMsgContent;
        this.lastMsgType = lastMsgType;
        this.unReadCount = unReadCount;
    }

    public ContactInfoData() {

    }

    /**
     * This order is the parcel layout: friendId, lastMsgTime, lastMsgContent, lastMsgType,
     * unReadCount. A new field must go in at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friendId);
        dest.writeString(this.lastMsgTime);
        dest.writeString(this.lastMsgContent);
        dest.writeString(this.lastMsgType);
        dest.writeInt(this.unReadCount);
    }

    /**
     * Mirrors writeToParcel's order; a null string written there comes back as null.
     */
    protected ContactInfoData(Parcel in) {
        this.friendId = in.readString();
        this.lastMsgTime = in.readString();
        this.lastMsgContent = in.readString();
        this.lastMsgType = in.readString();
        this.unReadCount = in.readInt();
    }

    public static final Creator<ContactInfoData> CREATOR = new Creator<ContactInfoData>() {
        @Override
        public ContactInfoData createFromParcel(Parcel source) {
            return new ContactInfoData(source);
        }

        @Override
        public ContactInfoData[] newArray(int size) {
            return new ContactInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
