/*
 * Describes one member of a group chat and can be parcelled between Android components.
 * coverFriend turns friend-list entries into member records, taking the member's shown name and
 * combined key from each FriendListData. FriendListData.checkCombinationName reads imMark, tuAcc
 * and userId from these records to build group names.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberInfo implements Parcelable {


    /**
     * Combined key of a group and a user; coverFriend builds it by joining groupId and the friend
     * id with no separator.
     */
    private String uninonId;



    private String groupId;
    private String userId;
    private String imMark;
    private String tuAcc;
    private String imgPath;
    private String countryUrl;
    private String remark;

    public GroupMemberInfo(String uninonId, String userId, String groupId,
            String tuAcc, String imgPath, String imMark, String countryUrl,
            String remark) {
        this.uninonId = uninonId;
        this.userId = userId;
        this.groupId = groupId;
        this.tuAcc = tuAcc;
        this.imgPath = imgPath;
        this.imMark = imMark;
        this.countryUrl = countryUrl;
        this.remark = remark;
    }

    public GroupMemberInfo() {
    }

    /**
     * Builds one member per friend and never reads or changes this instance's own fields, so any
     * instance can act as the converter. userId takes the friend id, imgPath takes the avatar and
     * tuAcc takes the userName; countryUrl and remark stay null. An empty list gives an empty
     * result, and the output keeps the input order.
     */
    public List<GroupMemberInfo> coverFriend(String groupId, List<FriendListData> list) {
        List<GroupMemberInfo> groupMemberInfos = new ArrayList<>();
        for (FriendListData data : list) {
            GroupMemberInfo memberInfo = new GroupMemberInfo();
            memberInfo.setUserId(data.getFriendId());
            memberInfo.setGroupId(groupId);
            // Example: groupId "g1" and friend id "23" give the key "g123".
            memberInfo.setUninonId(groupId + data.getFriendId());
            // The shown name falls back from remark to nickname to userName, the same order as
            // FriendListData.getDisplayName.
            memberInfo.setImMark(TextUtils.isEmpty(data.getRemark()) ? (TextUtils.isEmpty(data.getNickname()) ? data.getUserName() : data.getNickname()) : data.getRemark());
            memberInfo.setImgPath(data.getAvatar());
            memberInfo.setTuAcc(data.getUserName());
            groupMemberInfos.add(memberInfo);
        }
        return groupMemberInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uninonId);
        dest.writeString(this.userId);
        dest.writeString(this.groupId);
        dest.writeString(this.tuAcc);
        dest.writeString(this.imgPath);
        dest.writeString(this.imMark);
        dest.writeString(this.countryUrl);
        dest.writeString(this.remark);
    }

    protected GroupMemberInfo(Parcel in) {
        this.uninonId = in.readString();
        this.userId = in.readString();
        this.groupId = in.readString();
        this.tuAcc = in.readString();
        this.imgPath = in.readString();
        this.imMark = in.readString();
        this.countryUrl = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() {
        @Override
        public GroupMemberInfo createFromParcel(Parcel source) {
            return new GroupMemberInfo(source);
        }

        @Override
        public GroupMemberInfo[] newArray(int size) {
            return new GroupMemberInfo[size];
        }
    };

    public String getCountryUrl() {
        return this.countryUrl;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getImMark() {
        return this.imMark;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTuAcc() {
        return this.tuAcc;
    }

    public String getUninonId() {
        return this.uninonId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCountryUrl(String countryUrl) {
        this.countryUrl = countryUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImMark(String imMark) {
        this.imMark = imMark;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTuAcc(String tuAcc) {
        this.tuAcc = tuAcc;
    }

    public void setUninonId(String uninonId) {
        this.uninonId = uninonId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
