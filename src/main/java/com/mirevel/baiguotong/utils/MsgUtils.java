package com.mirevel.baiguotong.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;

/**
 * Chat receipts over MQTT and call records in the chat history.
 */
public class MsgUtils {
    private static final int VOICE_CALL_IN = 11;
    private static final int VOICE_CALL_OUT = 12;
    private static final int VIDEO_CALL_IN = 13;
    /**
     * Call record that shows the duration (message extra "3").
     */
    private static final String CALL_WITH_DURATION = "3";

    private MsgUtils() {
    }

    /**
     * Tells friendId that the user has read their messages up to msgId.
     */
    public static void sendReadState(String msgId, String friendId) {
        JSONObject json = new JSONObject();
        json.put("fromId", MQTTHelper.uid);
        json.put("toId", friendId);
        json.put("friendId", MQTTHelper.uid);
        json.put("sequenceId", msgId);
        MQTTHelper.getInstance().pub(json.toJSONString(), TopicConfig.TOPIC_SET_READ_MESSAGE, 1);
    }

    /**
     * Tells senderId that their message msgId has reached this device.
     */
    public static void sendReadReached(String msgId, String senderId) {
        JSONObject json = new JSONObject();
        json.put("fromId", MQTTHelper.uid);
        json.put("toId", senderId);
        json.put("friendId", MQTTHelper.uid);
        json.put("sequenceId", msgId);
        MQTTHelper.getInstance().pub(json.toJSONString(), TopicConfig.TOPIC_SET_REACHED_MESSAGE, 1);
    }

    /**
     * Tells customer service that uid has read its messages up to msgId.
     */
    public static void sendSupportReadState(String msgId, String senderId, String uid) {
        JSONObject json = new JSONObject();
        json.put("fromId", uid);
        json.put("toId", senderId);
        json.put("friendId", uid);
        json.put("id", msgId);
        json.put("sequenceId", msgId);
        MQTTHelper.getInstance().pub(json.toJSONString(), TopicConfig.TOPIC_SET_READ_MESSAGE, 1);
    }

    public static void saveCallMsg(String friendId, int callType, int status, String duration) {
        saveCallMsg(friendId, callType, status, duration, null);
    }

    /**
     * Adds a call to the chat with friendId: a voice (11, 12) or video (13, 14) call, incoming
     * (11, 13) or outgoing; with a duration it shows as a call of that length, else by status.
     */
    public static void saveCallMsg(String friendId, int callType, int status, String duration, String channelId) {
        if (TextUtils.isEmpty(friendId) || TextUtils.isEmpty(MQTTHelper.uid)) {
            return;
        }
        boolean incoming = callType == VOICE_CALL_IN || callType == VIDEO_CALL_IN;
        boolean voice = callType == VOICE_CALL_IN || callType == VOICE_CALL_OUT;
        String time = String.valueOf(System.currentTimeMillis());
        MsgData msg = new MsgData();
        msg.setMessage_id(TextUtils.isEmpty(channelId) ? time : channelId);
        msg.setMessage_time(time);
        msg.setUnionId(MQTTHelper.uid + friendId);
        msg.setSender_id(incoming ? friendId : MQTTHelper.uid);
        msg.setToId(incoming ? MQTTHelper.uid : friendId);
        msg.setMessage_type(voice ? "5" : "4");
        boolean hasDuration = !TextUtils.isEmpty(duration);
        msg.setExtra(hasDuration ? CALL_WITH_DURATION : String.valueOf(status));
        msg.setContent(hasDuration ? duration : "");
        msg.setIs_read(incoming && !hasDuration ? "0" : "1");
        msg.setMsgState(String.valueOf(status));
        msg.setLocalFile("");
        MsgDBHelper.getInstance().insert(msg);
        MsgDBHelper.getInstance().notify(msg);
    }
}
