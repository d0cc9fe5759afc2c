/*
 * Holds one customer-support chat message as stored in the SUPPORT_DATA table and as passed
 * between Android components in a Parcel. Every field except the Long id is a String, including
 * flags, times and types, so callers compare text values such as "0" and "1". writeToParcel and
 * the Parcel constructor write and read the fields in the same fixed order, which is what lets
 * CREATOR rebuild an equal object. SupportMsgDBHelper reads and updates these fields when it
 * checks for duplicates, marks messages read and applies review results.
 */
package com.mirevel.baiguotong.modules.im.db;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportData implements Parcelable {
    /**
     * Row id; it may be null, which is why it is written with writeValue rather than as a
     * primitive long.
     */
    private Long id;

    //消息id
    private String message_id;
    //文本内容
    private String content;

    //录音文件地址
    private String localFile;
    //消息类型
    private String message_type;
    //消息时间
    private String message_time;
    //发送人id
    private String sender_id;
    //是否已读
    private String is_read;
    //消息类型  多个接收者的时候 该类型是消息的序列号
    private String extra;

    //朋友关系id
    private String unionId;

    /**
     * Review state; SupportMsgDBHelper overwrites it with whatever msgState a review check
     * supplies.
     */
    private String msgState;

    private String translation;
    //接收人id
    private String toId;
    //用户名
    private String customName;
    //用户头像
    private String customImg;
    //语种
    private String imLan;

    public SupportData() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in SupportData(Parcel); adding or moving
        // a field means changing both, or every later field is read into the wrong member.
        dest.writeValue(this.id);
        dest.writeString(this.message_id);
        dest.writeString(this.content);
        dest.writeString(this.localFile);
        dest.writeString(this.message_type);
        dest.writeString(this.message_time);
        dest.writeString(this.sender_id);
        dest.writeString(this.is_read);
        dest.writeString(this.extra);
        dest.writeString(this.unionId);
        dest.writeString(this.msgState);
        dest.writeString(this.translation);
        dest.writeString(this.toId);
        dest.writeString(this.customName);
        dest.writeString(this.customImg);
        dest.writeString(this.imLan);
    }

    protected SupportData(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote; readValue restores a null id as
        // null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.message_id = in.readString();
        this.content = in.readString();
        this.localFile = in.readString();
        this.message_type = in.readString();
        this.message_time = in.readString();
        this.sender_id = in.readString();
        this.is_read = in.readString();
        this.extra = in.readString();
        this.unionId = in.readString();
        this.msgState = in.readString();
        this.translation = in.readString();
        this.toId = in.readString();
        this.customName = in.readString();
        this.customImg = in.readString();
        this.imLan = in.readString();
    }

    /**
     * Arguments follow the field order, id first and imLan last.
     */
    public SupportData(Long id, String message_id, String content, String localFile, String message_type,
            String message_time, String sender_id, String is_read, String extra, String unionId, String msgState,
            String translation, String toId, String customName, String customImg, String imLan) {
        this.id = id;
        this.message_id = message_id;
        this.content = content;
        this.localFile = localFile;
        this.message_type = message_type;
        this.message_time = message_time;
        this.sender_id = sender_id;
        this.is_read = is_read;
        this.extra = extra;
        this.unionId = unionId;
        this.msgState = msgState;
        this.translation = translation;
        this.toId = toId;
        this.customName = customName;
        this.customImg = customImg;
        this.imLan = imLan;
    }

    public String getContent() {
        return this.content;
    }

    public String getCustomImg() {
        return this.customImg;
    }

    public String getCustomName() {
        return this.customName;
    }

    public String getExtra() {
        return this.extra;
    }

    public Long getId() {
        return this.id;
    }

    public String getImLan() {
        return this.imLan;
    }

    public String getIs_read() {
        return this.is_read;
    }

    public String getLocalFile() {
        return this.localFile;
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public String getMessage_time() {
        return this.message_time;
    }

    public String getMessage_type() {
        return this.message_type;
    }

    public String getMsgState() {
        return this.msgState;
    }

    public String getSender_id() {
        return this.sender_id;
    }

    public String getToId() {
        return this.toId;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomImg(String customImg) {
        this.customImg = customImg;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImLan(String imLan) {
        this.imLan = imLan;
    }

    /**
     * The helper stores "1" for read and queries "0" for unread.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Android uses this to rebuild SupportData objects and arrays from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<SupportData> CREATOR = new Creator<SupportData>() {
        @Override
        public SupportData createFromParcel(Parcel source) {
            return new SupportData(source);
        }

        @Override
        public SupportData[] newArray(int size) {
            return new SupportData[size];
        }
    };

}
