/*
 * Holds one transcribed and translated utterance from an audio or video call as a list item,
 * filled either from a stored MsgData or from a CallMessage. Each converter copies the source text
 * and both translations, then decides which side sent it. The single-argument CallMessage form and
 * getItemType both read the shared static MQTTHelper.uid. recordId comes from the shared
 * RTCConfig.channelId, except in the four-argument form, which uses the passed messageId.
 * getItemType calls equals on MQTTHelper.uid, so that uid must be set before items are rendered.
 */
package com.mirevel.baiguotong.modules.im.enity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;

public class AudioVideoMsg implements MultiItemEntity {

    private Long id;
    private String recordId;//房间号
    private String message_id;//聊天唯一id
    private String content;//原文
    private String message_time;//创建时间
    private String sender_id;//发送人
    private String translation;//目标语
    private String translationEn;//目标语英文
    private String toId;

    public AudioVideoMsg(Long id, String recordId, String message_id, String content, String message_time, String sender_id, String translation, String translationEn, String toId) {
        this.id = id;
        this.recordId = recordId;
        this.message_id = message_id;
        this.content = content;
        this.message_time = message_time;
        this.sender_id = sender_id;
        this.translation = translation;
        this.translationEn = translationEn;
        this.toId = toId;
    }

    public AudioVideoMsg() {
    }

    /**
     * Copies the text, translations, sender, receiver and message id from the stored message. The
     * room comes from the current RTCConfig.channelId rather than from msgData, and message_time
     * is stamped with the local clock in milliseconds. id is left unchanged.
     */
    public void convertFromMsgData(MsgData msgData) {
        this.content = msgData.getContent();
        this.translation = msgData.getTranslation();
        this.translationEn = msgData.getTranslationEn();
        this.sender_id = msgData.getSender_id();
        this.recordId = RTCConfig.channelId;
        this.toId = msgData.getToId();
        this.message_id = msgData.getMessage_id();
        this.message_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Fills from a live call message. message_id and id are not touched, so they keep whatever
     * they held before.
     */
    public void convertFromCallMessage(CallMessage callMessage) {
        this.content = callMessage.getSource();
        this.translation = callMessage.getTarget();
        this.translationEn = callMessage.getTarget2();
        //类型1表示自己是发送方
        if(callMessage.getType() == 1) {
            this.sender_id = MQTTHelper.uid;
            this.toId = "";
        }else {
            // Any type other than 1 is treated as received: sender_id is set empty and the local
            // uid becomes the receiver, so getItemType gives 0 for it.
            this.sender_id = "";
            this.toId = MQTTHelper.uid;
        }
        this.recordId = RTCConfig.channelId;
        this.message_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * For call records whose party ids are known, the caller supplies both ids. recordId becomes
     * messageId instead of the channel, and the time comes from the message's own timeStamp
     * instead of the clock. Example: with type 2, senderId "a" and userId "b", sender_id is "a"
     * and toId is "b"; with type 1 the two are swapped.
     */
    public void convertFromCallMessage(CallMessage callMessage, String senderId,String userId, String messageId) {
        this.content = callMessage.getSource();
        this.translation = callMessage.getTarget();
        this.translationEn = callMessage.getTarget2();
        //类型1表示自己是发送方
        if(callMessage.getType() == 1) {
            this.sender_id = userId;
            this.toId = senderId;
        }else {
            this.sender_id = senderId;
            this.toId = userId;
        }
        this.recordId = messageId;
        this.message_time = callMessage.timeStamp;
    }

    @Override
    public int getItemType() {
        // 1：自己发送，0：对方发送
        return MQTTHelper.uid.equals(sender_id) ? 1 : 0;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getToId() {
        return toId;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTranslationEn() {
        return translationEn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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
}
