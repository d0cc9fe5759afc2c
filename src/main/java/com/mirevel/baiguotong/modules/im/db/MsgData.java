package com.mirevel.baiguotong.modules.im.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;

/**
 * Chat message row, also passed through a Parcel and shown as an adapter item. Its flags are
 * strings: is_read holds "0" or "1", message_type holds "0" for revoked and "1" for text.
 */
public class MsgData implements Parcelable, MultiItemEntity {
    private Long id;
    private String message_id;
    private String content;
    private String localFile;
    private String message_type;
    private String message_time;
    private String sender_id;

    private String is_read;
    private String extra;
    private String unionId;
    private String msgState;
    private String translation;

    private String translationEn;
    private String toId;
    /**
     * selectState is neither a constructor argument nor part of the DB column list, so it exists
     * only in memory and in parcels.
     */
    private int selectState;

    private String jsonExtra;
    private String notDisturb;
    /**
     * Text to forward: null for non-text messages. Your own messages give the original text;
     * others give the translation if present, otherwise the original. A null type or sender
     * throws.
     */
    public String getForwardText(){
        if(!message_type.equals("1")){

            return null;
        }else if( sender_id.equals(MQTTHelper.uid)){

            return content;

        }else if(!TextUtils.isEmpty(translation)){

            return translation;

        }else if(!TextUtils.isEmpty(content)){

            return content;

        }
        return null;
    }
    @Override
    public String toString() {
        // translationEn, jsonExtra and notDisturb are left out of this output.
        return "MsgData{" +
                "id=" + id +
                ", message_id='" + message_id + '\'' +
                ", content='" + content + '\'' +
                ", localFile='" + localFile + '\'' +
                ", message_type='" + message_type + '\'' +
                ", message_time='" + message_time + '\'' +
                ", sender_id='" + sender_id + '\'' +
                ", is_read='" + is_read + '\'' +
                ", extra='" + extra + '\'' +
                ", unionId='" + unionId + '\'' +
                ", msgState='" + msgState + '\'' +
                ", translation='" + translation + '\'' +
                ", toId='" + toId + '\'' +
                ", selectState=" + selectState +
                '}';
    }

    public MsgData(Long id, String message_id, String content, String localFile, String message_type,
                   String message_time, String sender_id, String is_read, String extra, String unionId,
                   String msgState, String translation, String translationEn, String toId, String jsonExtra, String notDisturb) {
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
        this.translationEn = translationEn;
        this.toId = toId;
        this.jsonExtra = jsonExtra;
        this.notDisturb = notDisturb;
    }
    public MsgData() {
    }
    @Override
    public int getItemType() {
        // Compares message_id, not sender_id, against the uid, so it returns 1 only when those two
        // strings are equal. A null message_id throws.
        return message_id.equals(MQTTHelper.uid) ? 1 : 0;
    }

    public static final Creator<MsgData> CREATOR = new Creator<MsgData>() {
        @Override
        public MsgData createFromParcel(Parcel in) {
            return new MsgData(in);
        }

        @Override
        public MsgData[] newArray(int size) {
            return new MsgData[size];
        }
    };

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public Long getId() {
        return this.id;
    }

    public String getIs_read() {
        return this.is_read;
    }

    public String getJsonExtra() {
        return this.jsonExtra;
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

    public String getNotDisturb() {
        return this.notDisturb;
    }

    public int getSelectState() {
        return this.selectState;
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

    public String getTranslationEn() {
        return this.translationEn;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setJsonExtra(String jsonExtra) {
        this.jsonExtra = jsonExtra;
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

    public void setNotDisturb(String notDisturb) {
        this.notDisturb = notDisturb;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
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

    public void setTranslationEn(String translationEn) {
        this.translationEn = translationEn;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(message_id);
        parcel.writeString(content);
        parcel.writeString(localFile);
        parcel.writeString(message_type);
        parcel.writeString(message_time);
        parcel.writeString(sender_id);
        parcel.writeString(is_read);
        parcel.writeString(extra);
        parcel.writeString(unionId);
        parcel.writeString(msgState);
        parcel.writeString(translation);
        parcel.writeString(translationEn);
        parcel.writeString(toId);
        parcel.writeInt(selectState);
        parcel.writeString(jsonExtra);
        parcel.writeString(notDisturb);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Adding a field means changing both
     * methods at the same position.
     */
    protected MsgData(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        message_id = in.readString();
        content = in.readString();
        localFile = in.readString();
        message_type = in.readString();
        message_time = in.readString();
        sender_id = in.readString();
        is_read = in.readString();
        extra = in.readString();
        unionId = in.readString();
        msgState = in.readString();
        translation = in.readString();
        translationEn = in.readString();
        toId = in.readString();
        selectState = in.readInt();
        jsonExtra = in.readString();
        notDisturb = in.readString();
    }
}
