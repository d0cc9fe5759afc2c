/*
 * Small Parcelable record of per-friend display settings: a friend id, a type string and a
 * showNickName flag stored as a string. showNickName() turns the flag into a boolean.
 * writeToParcel and the Parcel constructor carry the three fields in the same order.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendProfile implements Parcelable {


    private String friendId;//好友id
    private String type;


    //显示昵称 0代表显示原昵称、1代表显示群昵称
    private String showNickName;

    /**
     * True only for the string "1", which per the field note means showing the group nickname;
     * null, "0" or any other value means the original nickname.
     */
    public boolean showNickName() {
        return "1".equals(showNickName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friendId);
        dest.writeString(this.type);
        dest.writeString(this.showNickName);
    }

    protected FriendProfile(Parcel in) {
        this.friendId = in.readString();
        this.type = in.readString();
        this.showNickName = in.readString();
    }

    public static final Creator<FriendProfile> CREATOR = new Creator<FriendProfile>() {
        @Override
        public FriendProfile createFromParcel(Parcel source) {
            return new FriendProfile(source);
        }

        @Override
        public FriendProfile[] newArray(int size) {
            return new FriendProfile[size];
        }
    };

    public String getFriendId() {
        return this.friendId;
    }

    public String getShowNickName() {
        return this.showNickName;
    }

    public String getType() {
        return this.type;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setShowNickName(String showNickName) {
        this.showNickName = showNickName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FriendProfile(String friendId, String type, String showNickName) {
        this.friendId = friendId;
        this.type = type;
        this.showNickName = showNickName;
    }

    public FriendProfile() {
    }
}
