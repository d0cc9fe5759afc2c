/*
 * Holds one contact or group entry of the instant-messaging friend list. It is stored through
 * greenDAO and passed between Android components as a Parcelable. String flags are compared with
 * "1" to give online and do-not-disturb state, and needTranslate compares the contact's speech
 * language with the current user's. For group entries, checkCombinationName builds a name from the
 * group members stored locally; when none are stored, it publishes a member request over MQTT
 * instead. The data relation is loaded lazily through the DaoSession passed to __setDaoSession,
 * which must be called before getData, delete, refresh or update.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.DaoSession;
import com.mirevel.baiguotong.db.greenDao.FriendListDataDao;
import com.mirevel.baiguotong.modules.im.db.GroupMemDBHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class FriendListData implements Parcelable {

    private String black;
    private String friendId;
    private String id;
    private String isDelete;
    private String onLineStatus;
    private String remark;
    private String type;
    private String unionId;
    private String userId;


    /**
     * Translator kept only in memory: it is not a constructor argument and is not written to the
     * Parcel, so a copy rebuilt from a Parcel has it null.
     */
    private ITranslate textTranslate;

    /**
     * Second in-memory translator, handled like textTranslate: not parcelled and not set by any
     * constructor.
     */
    private ITranslate textEnTranslate;

    /**
     * Compares the contact's speech language with the current user's. Chinese tags are compared
     * whole and others only by the part before the first hyphen, so "en-US" against "en-GB" gives
     * false, while "zh-CN" against "zh-TW" gives true. Both values must be non-null, because
     * startsWith is called on them directly.
     */
    public boolean needTranslate() {
        String _imSpeechLang = getImSpeechLang();
        String userLang = UserUtils.getCurrent().getImSpeechLang();
        if (!_imSpeechLang.startsWith("zh")) { //非中文只比较语言部分
            _imSpeechLang = _imSpeechLang.split("-")[0];

        }
        if (!userLang.startsWith("zh")) {
            userLang = userLang.split("-")[0];
        }
        return !_imSpeechLang.equals(userLang);
    }

    /**
     * Online only when onLineStatus is exactly "1"; null or any other value counts as offline.
     */
    public boolean isOnLine() {
        return "1".equals(onLineStatus);
    }

    public ITranslate getTextTranslate() {
        return textTranslate;
    }

    public void setTextTranslate(ITranslate textTranslate) {
        this.textTranslate = textTranslate;
    }

    public ITranslate getTextEnTranslate() {
        return textEnTranslate;
    }

    public void setTextEnTranslate(ITranslate textEnTranslate) {
        this.textEnTranslate = textEnTranslate;
    }

    /**
     * Group name joined from member names by checkCombinationName; it is also a constructor
     * argument and is written last to the Parcel.
     */
    private String combinationName;
    private String pinYin;
    //昵称
    private String nickname;
    private String uid;
    private String userName;
    private String imSpeechLang;
    private String avatar;
    private String gender;
    private Integer roleId;
    private String uiLang;
    private String initials;
    //接受消息方式 0=提示音通知 1=消息不提示
    private String status;
    private String lastLoginTime;
    //国家地区url前缀
    private String countryUrl;
    private ContactInfoData data;//联系人信息
    private String interpreterJson;
    private int multiSelect;
    /**
     * Assigns every field except data and the two translators. The parameter order differs from
     * the field declaration order, so callers must match arguments by position with care.
     */
    public FriendListData(String friendId, String id, String isDelete,
            String userId, String onLineStatus, String black, String unionId,
            String remark, String type, String pinYin, String nickname,
            String uid, String userName, String imSpeechLang, String avatar,
            String gender, Integer roleId, String uiLang, String initials,
            String status, String lastLoginTime, String countryUrl,
            String interpreterJson, int multiSelect, String combinationName) {
        this.friendId = friendId;
        this.id = id;
        this.isDelete = isDelete;
        this.userId = userId;
        this.onLineStatus = onLineStatus;
        this.black = black;
        this.unionId = unionId;
        this.remark = remark;
        this.type = type;
        this.pinYin = pinYin;
        this.nickname = nickname;
        this.uid = uid;
        this.userName = userName;
        this.imSpeechLang = imSpeechLang;
        this.avatar = avatar;
        this.gender = gender;
        this.roleId = roleId;
        this.uiLang = uiLang;
        this.initials = initials;
        this.status = status;
        this.lastLoginTime = lastLoginTime;
        this.countryUrl = countryUrl;
        this.interpreterJson = interpreterJson;
        this.multiSelect = multiSelect;
        this.combinationName = combinationName;
    }

    public FriendListData() {
    }




    /**
     * Runs only for type "2" entries whose nickname is empty or equals the group-chat string
     * resource, and only while combinationName is still empty. Each member name is its imMark,
     * else its tuAcc, else its userId, and names are joined with "、". For example, members with
     * imMark "Ann", with only tuAcc "bob", and with only userId "42" give "Ann、bob、42".
     */
    public void checkCombinationName() {
        if ("2".equals(getType())) {
            if (TextUtils.isEmpty(getNickname()) || getNickname().equals(BaiGuoTongApplication.getInstance().getResources().getString(R.string.群聊))) {
                if (TextUtils.isEmpty(getCombinationName())) {
                    // Members are looked up in the local table using this entry's friendId as the
                    // group id.
                    List<GroupMemberInfo> list = GroupMemDBHelper.getInstance().queryByGroupId(getFriendId());
                    StringBuilder combinationName = new StringBuilder();
                    final int size = list.size();
                    if (size > 0) {
                        // The loop stops one short of the end so the separator only goes between
                        // names; the last member is appended below without one.
                        for (int i = 0; i < size - 1; i++) {
                            GroupMemberInfo memberInfo = list.get(i);
                            if (!TextUtils.isEmpty(memberInfo.getImMark())) {
                                combinationName.append(memberInfo.getImMark()).append("、");

                            } else if (!TextUtils.isEmpty(memberInfo.getTuAcc())) {
                                combinationName.append(memberInfo.getTuAcc()).append("、");

                            } else {
                                combinationName.append(memberInfo.getUserId()).append("、");
                            }
                        }
                        GroupMemberInfo memberInfo = list.get(size - 1);
                        if (!TextUtils.isEmpty(memberInfo.getImMark())) {
                            combinationName.append(memberInfo.getImMark());

                        } else if (!TextUtils.isEmpty(memberInfo.getTuAcc())) {
                            combinationName.append(memberInfo.getTuAcc());

                        } else {
                            combinationName.append(memberInfo.getUserId());
                        }
                        setCombinationName(combinationName.toString());
                    } else {
                        // No local members yet: combinationName stays empty, so a later call will
                        // try again.
                        queryGroupMemberInfo();
                    }
                }
            }
        }
    }

    /**
     * Publishes {"groupId": friendId} on the /group/getGroupMember topic. On success, the locally
     * stored members of that group are deleted; a failure is ignored. No member data is read here.
     */
    public void queryGroupMemberInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", getFriendId());
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/getGroupMember", 1, new MQTTHelper.IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                GroupMemDBHelper.getInstance().deleteGroupMembers(getFriendId());
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            }
        });
    }

    /**
     * Per the status field note, "1" means messages arrive without an alert; null or any other
     * value means alerts stay on.
     */
    public boolean isNotDisturb() {
        return "1".equals(status);
    }

    /**
     * Returns remark, then nickname, then userName, skipping null or empty values; userName is
     * returned as it is, even if empty. Example: remark "" and nickname "Li" give "Li".
     */
    public String getDisplayName(){
        return !TextUtils.isEmpty(remark)?remark:(!TextUtils.isEmpty(nickname)?nickname:userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friendId);
        dest.writeString(this.id);
        dest.writeString(this.isDelete);
        dest.writeString(this.userId);
        dest.writeString(this.onLineStatus);
        dest.writeString(this.black);
        dest.writeString(this.unionId);
        dest.writeString(this.remark);
        dest.writeString(this.type);
        // Writes the data field directly rather than calling getData, so no DAO session is needed
        // to parcel the entity.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.pinYin);
        dest.writeString(this.nickname);
        dest.writeString(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.imSpeechLang);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        // writeInt cannot carry null, so a marker byte comes first: 0 means null, and 1 is
        // followed by the int value.
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.roleId);
        }
        dest.writeString(this.uiLang);
        dest.writeString(this.initials);
        dest.writeString(this.status);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.countryUrl);
        dest.writeString(this.interpreterJson);
        dest.writeInt(this.multiSelect);
        dest.writeString(this.combinationName);
    }

    protected FriendListData(Parcel in) {
        this.friendId = in.readString();
        this.id = in.readString();
        this.isDelete = in.readString();
        this.userId = in.readString();
        this.onLineStatus = in.readString();
        this.black = in.readString();
        this.unionId = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
        // Uses ContactInfoData's class loader so the nested Parcelable can be recreated.
        this.data = in.readParcelable(ContactInfoData.class.getClassLoader());
        this.pinYin = in.readString();
        this.nickname = in.readString();
        this.uid = in.readString();
        this.userName = in.readString();
        this.imSpeechLang = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        // Reads the marker byte written for roleId and reads the int only when the marker is
        // non-zero.
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readInt();
        }
        this.uiLang = in.readString();
        this.initials = in.readString();
        this.status = in.readString();
        this.lastLoginTime = in.readString();
        this.countryUrl = in.readString();
        this.interpreterJson = in.readString();
        this.multiSelect = in.readInt();
        this.combinationName = in.readString();
    }

    /**
     * Required by Parcelable; rebuilds entries through the Parcel constructor.
     */
    public static final Creator<FriendListData> CREATOR = new Creator<FriendListData>() {
        @Override
        public FriendListData createFromParcel(Parcel source) {
            return new FriendListData(source);
        }

        @Override
        public FriendListData[] newArray(int size) {
            return new FriendListData[size];
        }
    };

public String getAvatar() {
        return this.avatar;
    }

    public String getBlack() {
        return this.black;
    }

    public String getCombinationName() {
        return this.combinationName;
    }

    public String getCountryUrl() {
        return this.countryUrl;
    }

    public String getFriendId() {
        return this.friendId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getId() {
        return this.id;
    }

    public String getImSpeechLang() {
        return this.imSpeechLang;
    }

    public String getInitials() {
        return this.initials;
    }

    public String getInterpreterJson() {
        return this.interpreterJson;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public String getLastLoginTime() {
        return this.lastLoginTime;
    }

    public int getMultiSelect() {
        return this.multiSelect;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOnLineStatus() {
        return this.onLineStatus;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public String getUiLang() {
        return this.uiLang;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public void setCombinationName(String combinationName) {
        this.combinationName = combinationName;
    }

    public void setCountryUrl(String countryUrl) {
        this.countryUrl = countryUrl;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImSpeechLang(String imSpeechLang) {
        this.imSpeechLang = imSpeechLang;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setInterpreterJson(String interpreterJson) {
        this.interpreterJson = interpreterJson;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMultiSelect(int multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnLineStatus(String onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Session and DAO are transient and set only by __setDaoSession. They are not parcelled, so a
     * copy made from a Parcel is detached.
     */
    private transient DaoSession daoSession;

    private transient FriendListDataDao myDao;

    /**
     * Key that data was last resolved for; null means the relation has not been loaded yet.
     */
    private transient String data__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public ContactInfoData getData() {
        // friendId also serves as the key into the ContactInfoData table.
        String __key = this.friendId;
        // Reloads when nothing has been resolved yet or when friendId is no longer the same String
        // object as the resolved key. The check compares references, so an equal but distinct
        // String also causes a reload.
        if (data__resolvedKey == null || data__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // load can return null when no row matches; the key is still recorded, so the same key
            // is not looked up again.
            ContactInfoData dataNew = daoSession.getContactInfoDataDao().load(__key);
            // Both assignments happen under the instance lock so data and its key change together.
            synchronized (this) {
                data = dataNew;
            	data__resolvedKey = __key;
            }
        }
        return data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setData(ContactInfoData data) {
        synchronized (this) {
            this.data = data;
            // Setting data also rewrites friendId to that contact's id, or to null when data is
            // null, so the key and the relation stay in step.
            friendId = data == null ? null : data.getFriendId();
            data__resolvedKey = friendId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFriendListDataDao() : null;
    }
}
