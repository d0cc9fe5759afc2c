/*
 * Pairs a friend's id with unsent message text, and can be flattened into an Android Parcel as two
 * strings, friend first and then draft.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Draft implements Parcelable {
    private String friend;//id
    private String draft;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friend);
        dest.writeString(this.draft);
    }

    public Draft() {
    }

    /**
     * Reads friend and then draft, the order writeToParcel uses. Swapping either side would put
     * the text in the id field.
     */
    protected Draft(Parcel in) {
        this.friend = in.readString();
        this.draft = in.readString();
    }

    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel source) {
            return new Draft(source);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDraft() {
        return draft;
    }

    public String getFriend() {
        return friend;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }
}
