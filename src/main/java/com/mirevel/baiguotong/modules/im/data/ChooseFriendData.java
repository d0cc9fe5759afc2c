/*
 * Wraps a FriendListData with a pinyin string and three selection flags, so a friend picker can
 * pass entries between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same five values in the same order: pinyin, friendListData,
 * isSelected, canSelect, isImmutable.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：选择的好友
 */

public class ChooseFriendData implements Parcelable {
    private String pinyin;
    private FriendListData friendListData;
    private boolean isSelected = false;//是否选中
    private boolean canSelect = true;//是否可以选中
    private boolean isImmutable = false;
    public ChooseFriendData() {
    }


    /**
     * Reads the fields back in write order. Any byte other than 0 becomes true, so the 1 written
     * for true round-trips. Reordering either side shifts every later value.
     */
    protected ChooseFriendData(Parcel in) {
        pinyin = in.readString();
        friendListData = in.readParcelable(FriendListData.class.getClassLoader());
        isSelected = in.readByte() != 0;
        canSelect = in.readByte() != 0;
        isImmutable = in.readByte() != 0;
    }

    public static final Creator<ChooseFriendData> CREATOR = new Creator<ChooseFriendData>() {
        @Override
        public ChooseFriendData createFromParcel(Parcel in) {
            return new ChooseFriendData(in);
        }

        @Override
        public ChooseFriendData[] newArray(int size) {
            return new ChooseFriendData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pinyin);
        // writeParcelable only accepts a Parcelable, so FriendListData must implement it; the
        // flags are passed through unchanged.
        dest.writeParcelable(friendListData, flags);
        // Each boolean is stored as one byte, 1 for true and 0 for false, to match the != 0 test
        // on read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (canSelect ? 1 : 0));
        dest.writeByte((byte) (isImmutable ? 1 : 0));
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    public FriendListData getFriendListData() {
        return friendListData;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setFriendListData(FriendListData friendListData) {
        this.friendListData = friendListData;
    }

    public void setImmutable(boolean immutable) {
        isImmutable = immutable;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
