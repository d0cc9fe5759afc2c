/*
 * Holds one chat-list row (user name, last message, time, voice and accepted flags, avatar,
 * nickname, friend and channel ids, plus an attached FriendListData) and makes it Parcelable so it
 * can travel in Intents or Bundles. writeToParcel and the Parcel constructor must use the same
 * field order, and CREATOR calls that constructor to rebuild instances.
 */
package com.mirevel.baiguotong.modules.im.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevel.baiguotong.modules.im.data.FriendListData;

public class ChatTest implements Parcelable {

    private String userName, lastMessage, time,headImage,nick,friendId,channelID;
    private boolean isVoice,isAccpet;
    private FriendListData friendListData;

    /**
     * Leaves every field null or false, so each value must then come from a setter.
     */
    public ChatTest(){

    }

    /**
     * Leaves friendId, channelID and friendListData null.
     */
    public ChatTest(String userName, String lastMessage, String time, boolean isVoice, boolean isAccpet, String headImage, String nick) {
        this.userName = userName;
        this.lastMessage = lastMessage;
        this.time = time;
        this.isVoice = isVoice;
        this.isAccpet = isAccpet;
        this.headImage = headImage;
        this.nick = nick;
    }

    /**
     * Leaves channelID and friendListData null.
     */
    public ChatTest(String userName, String lastMessage, String time, boolean isVoice, boolean isAccpet, String headImage, String nick,String friendId) {
        this.userName = userName;
        this.lastMessage = lastMessage;
        this.time = time;
        this.isVoice = isVoice;
        this.isAccpet = isAccpet;
        this.headImage = headImage;
        this.nick = nick;
        this.friendId = friendId;
    }

    /**
     * Sets every field except friendListData, which only setFriendListData or unparceling assigns.
     */
    public ChatTest(String userName, String lastMessage, String time, boolean isVoice, boolean isAccpet, String headImage, String nick,String friendId,String channelID) {
        this.userName = userName;
        this.lastMessage = lastMessage;
        this.time = time;
        this.isVoice = isVoice;
        this.isAccpet = isAccpet;
        this.headImage = headImage;
        this.nick = nick;
        this.friendId = friendId;
        this.channelID = channelID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public boolean isAccpet() {
        return isAccpet;
    }

    public void setAccpet(boolean accpet) {
        isAccpet = accpet;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public FriendListData getFriendListData() {
        return friendListData;
    }

    public void setFriendListData(FriendListData friendListData) {
        this.friendListData = friendListData;
    }

    /**
     * Android looks up this static field by name to unmarshal ChatTest objects, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ChatTest> CREATOR = new Parcelable.Creator<ChatTest>() {
        @Override
        public ChatTest createFromParcel(Parcel source) {
            return new ChatTest(source);
        }

        @Override
        public ChatTest[] newArray(int size) {
            return new ChatTest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.lastMessage);
        dest.writeString(this.time);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isVoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccpet ? (byte) 1 : (byte) 0);
        dest.writeString(this.headImage);
        dest.writeString(this.nick);
        dest.writeString(this.friendId);
        dest.writeString(this.channelID);
        // A null friendListData is written as null, and readParcelable then returns null for it.
        dest.writeParcelable(this.friendListData, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field means
     * changing both, or later values land in the wrong fields.
     */
    protected ChatTest(Parcel in) {
        this.userName = in.readString();
        this.lastMessage = in.readString();
        this.time = in.readString();
        this.isVoice = in.readByte() != 0;
        this.isAccpet = in.readByte() != 0;
        this.headImage = in.readString();
        this.nick = in.readString();
        this.friendId = in.readString();
        this.channelID = in.readString();
        // Passing the FriendListData class loader lets the nested Parcelable's class be found when
        // the parcel is read.
        this.friendListData = in.readParcelable(FriendListData.class.getClassLoader());
    }
}
