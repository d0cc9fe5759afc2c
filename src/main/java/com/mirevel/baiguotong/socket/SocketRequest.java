/*
 * Builds JSON frames for a meeting and translation socket protocol and hands them as bytes to the
 * shared NettyClient. Each frame is an object with an "id", a "type" naming the operation and a
 * "content" object holding that operation's fields. Most methods serialize the content map, put
 * that string under "content", serialize the outer map, serialize the result a second time, then
 * strip it back down so "content" becomes a nested object rather than a string.
 * requestDeviceTextRes skips this and nests the map directly. Every method except
 * requestMeetingState builds and sends on the global thread pool and returns nothing to the
 * caller.
 */
package com.mirevel.baiguotong.socket;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds only static methods; each call builds a new frame from its own arguments and freshly made
 * maps, so calls share no request data.
 */
public class SocketRequest {
    private static final String TAG = "SocketRequest";
    public static long time;

    /**
     * 查询会议状态
     */
    public static boolean requestMeetingState(String userName) {
        // Runs on the calling thread, unlike the other requests, so the boolean from
        // sendMsgToServer reaches the caller; the listener does nothing when the write completes.
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("username", userName);
        String dataContentJson = JSON.toJSONString(contentMap);

        Map<String, String> dataMap = new HashMap<>();
        // The frame id is a random UUID with its dashes removed, 32 hex characters, so every query
        // gets a fresh id.
        dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
        dataMap.put("type", "meetingState");
        dataMap.put("content", dataContentJson);

        String dataJson = JSON.toJSONString(dataMap);
        // The second serialization wraps the whole frame in quotes and escapes it again, and the
        // next four lines undo that. Example: content {"username":"a"} sits in dataJson as
        // "content":"{\"username\":\"a\"}"; after the substring and removing every backslash it
        // reads "content":"{"username":"a"}", and dropping the quote before { and after } leaves
        // "content":{"username":"a"}.
        String jsonString = JSON.toJSONString(dataJson);
        // 去掉外层引号和转义，使 content 成为嵌套对象
        jsonString = jsonString.substring(1, jsonString.length() - 1);
        jsonString = jsonString.replace("\\", "");
        jsonString = jsonString.replace("\"{", "{");
        jsonString = jsonString.replace("}\"", "}");
        // RequestUtil.stringToByte turns the final JSON text into the bytes the Netty client
        // writes.
        byte[] sendBytes = RequestUtil.stringToByte(jsonString);
        return NettyClient.getInstance().sendMsgToServer(sendBytes, new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {

            }
        });
    }
    /**
     * 请求开始会话
     */
    public static void requestOpenMeeting(String userName, String meetingId) {
        // The frame is built and sent on the global pool, so this method returns before anything
        // is written and the caller gets no send result.
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("meetingId", meetingId);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            // Same frame shape as requestMeetingState, with meetingId added to the content and
            // type "openMeeting".
            dataMap.put("type", "openMeeting");
            dataMap.put("content", dataContentJson);

            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);

            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            // The log shows sendMsgToServer's boolean followed by the final JSON text. The empty
            // listener ignores whether the write later succeeds.
            Log.d(TAG, "请求参数"+NettyClient.getInstance().sendMsgToServer(sendBytes, future -> {
            })+"--"+jsonString);
        });
    }
    /**
     * 请求结束会话
     */
    public static void requestCloseMeeting(String userName, String meetingId) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("meetingId", meetingId);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            // The content matches requestOpenMeeting. Only the type "closeMeeting" differs, and
            // nothing is logged.
            dataMap.put("type", "closeMeeting");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            NettyClient.getInstance().sendMsgToServer(sendBytes, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {

                }
            });
        });
    }
    /**
     * 请求语言信息
     */
    public static void qryTransSupplierInf(String userName, String lanFrom, String lanTo) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("lanFrom", lanFrom);
            contentMap.put("lanTo", lanTo);
            // voiceType and voiceGender are always sent as empty strings, so the keys are present
            // in every query of this type.
            contentMap.put("voiceType", "");
            contentMap.put("voiceGender", "");
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            dataMap.put("type", "qryTransSupplierInf");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            Log.d(TAG, "请求参数"+NettyClient.getInstance().sendMsgToServer(sendBytes, future -> {
            })+"--"+jsonString);
        });
    }

    /**
     * 说话
     */
    public static void requestSpeak(String userName, String meetingId, String speak, String deviceNo, String id) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("meetingId", meetingId);
            // Double quotes are removed from the spoken text first, because the unwrapping below
            // strips every backslash, and an escaped quote would come back as a bare quote that
            // ends the JSON string early. For example, he said "hi" is sent as he said hi. A null
            // speak throws inside the pool task, and nothing is sent.
            String mString = speak.replace("\"", "");
            contentMap.put("speak", mString);
            contentMap.put("deviceNo", deviceNo);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            // Unlike most requests, the frame id is the caller's id rather than a fresh UUID.
            dataMap.put("id", id);
            dataMap.put("type", "speak");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            NettyClient.getInstance().sendMsgToServer(sendBytes, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                }
            });
        });
    }
    /**
     * 发送提示信息
     */
    public static void sendPrompt(String msgId, String target, String systemLan) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            // The content carries its own "id" (msgId), separate from the frame's generated id,
            // under type "noticeLan".
            contentMap.put("id", msgId);
            contentMap.put("target", target);
            contentMap.put("systemLan", systemLan);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            dataMap.put("type", "noticeLan");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            Log.d(TAG, "请求参数"+NettyClient.getInstance().sendMsgToServer(sendBytes, future -> {
            })+"--"+jsonString);
        });
    }
    /**
     * app申请说话
     */
    public static void appRequestSpeak(String meetingId, String userName, String deviceNo) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("deviceNo", deviceNo);
            contentMap.put("meetingId", meetingId);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            // appRequestSpeak and speakDone send the same three content fields and differ only in
            // their type.
            dataMap.put("type", "appRequestSpeak");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            Log.d(TAG, "请求参数"+NettyClient.getInstance().sendMsgToServer(sendBytes, future -> {
            })+"--"+jsonString);
        });
    }
    /**
     * 说话结束
     */
    public static void speakDone(String meetingId, String userName, String deviceNo) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("deviceNo", deviceNo);
            contentMap.put("meetingId", meetingId);
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            dataMap.put("type", "speakDone");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            NettyClient.getInstance().sendMsgToServer(sendBytes, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                }
            });
            // Logged after sendMsgToServer returns. Only the JSON text is logged, not the send
            // result.
            Log.d(TAG, "请求参数--" + jsonString);
        });
    }
    /**
     * 回复设备发送的文本结果
     */
    public static void requestDeviceTextRes(String timeStamp, String userName, String deviceNo, String meetingId, String translation) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);//人员账号
            contentMap.put("deviceNo", deviceNo);//设备号
            contentMap.put("meetingId", meetingId);//会议Id
            contentMap.put("timeStamp", timeStamp);//App 时间戳
            // The content map goes in as a nested object, so quotes or backslashes in the
            // translation text stay escaped in the frame.
            contentMap.put("translation", translation);
            // Object values let the content map itself be stored under "content", rather than its
            // serialized string.
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("id", UUID.randomUUID().toString().replace("-", ""));
            dataMap.put("type", "sendTextToAppRes");
            dataMap.put("content", contentMap);
            // A single serialization gives the finished frame, so none of the quote and backslash
            // stripping used by the other requests applies here.
            String jsonString = JSON.toJSONString(dataMap);
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            NettyClient.getInstance().sendMsgToServer(sendBytes, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                }
            });
            Log.d(TAG, "请求参数--" + jsonString);
        });
    }

    /**
     * 请求语言信息;
     */
    public static void qryTransSupplierInf(String userName, String lanFrom, String lanTo, String id) {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("username", userName);
            contentMap.put("lanFrom", lanFrom);
            contentMap.put("lanTo", lanTo);
            contentMap.put("voiceType", "");
            contentMap.put("voiceGender", "");
            String dataContentJson = JSON.toJSONString(contentMap);
            Map<String, String> dataMap = new HashMap<>();
            // This overload takes the frame id from the caller instead of generating a UUID.
            // Otherwise its frame equals the three-argument version's.
            dataMap.put("id", id);
            dataMap.put("type", "qryTransSupplierInf");
            dataMap.put("content", dataContentJson);
            String dataJson = JSON.toJSONString(dataMap);
            String jsonString = JSON.toJSONString(dataJson);
            jsonString = jsonString.substring(1, jsonString.length() - 1);
            jsonString = jsonString.replace("\\", "");
            jsonString = jsonString.replace("\"{", "{");
            jsonString = jsonString.replace("}\"", "}");
            byte[] sendBytes = RequestUtil.stringToByte(jsonString);
            Log.d(TAG, "请求参数"+NettyClient.getInstance().sendMsgToServer(sendBytes, future -> {
            })+"--"+jsonString);
        });
    }
}
