/*
 * Forwards queued chat messages to the chosen recipients, keeping both lists as shared state in
 * one process-wide instance. Callers fill the messages with insertForward or initForward and the
 * recipients with insertFriend, then call startForwardMsg, which does all the work on a pool
 * thread. Type "2" recipients take the group send path. Text to type "1" recipients that need
 * translation passes through translators set up against a billing gateway first. Sends are
 * published as JSON through MQTTHelper and also written to the local message database, and the
 * message list is emptied once every send has been counted down.
 */
package com.mirevel.baiguotong.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ForwardMsg {
    private static final String TAG = "ForwardMsg";
    /**
     * Messages queued for forwarding. The list is created lazily by insertForward or replaced by
     * initForward, and it is emptied by clear at the end of a forward run.
     */
    private List<MsgData> msgDataList;
    /**
     * Chosen recipients. The list stays null until the first insertFriend, which is why every
     * reader checks for null before using it.
     */
    private List<FriendListData> friendList;
    /**
     * Location values set by init and copied into each translator's RequestParams by buildParams.
     * They stay null if init was never called.
     */
    private String country;
    private String longitude;
    private String latitude;

    private ForwardMsg() {
    }

    /**
     * The nested holder class is loaded on the first call, so the instance is created lazily and
     * only once under the JVM's class-initialisation lock.
     */
    public static ForwardMsg getInstance() {
        return ForwardMsg.SingletonHolder.INSTANCE;
    }

    /**
     * Each recipient's multi-select flag is reset to 0 before it is dropped, so objects still held
     * elsewhere no longer carry the selection mark.
     */
    public void clearForwardFriend() {
        if (friendList != null) {
            for (FriendListData friendListData : friendList) {
                friendListData.setMultiSelect(0);
            }
            friendList.clear();
        }
    }

    /**
     * A recipient whose id matches one already listed is skipped, so selecting the same contact
     * twice leaves a single entry.
     */
    public void insertFriend(FriendListData friendListData) {
        if (friendList == null) {
            friendList = new ArrayList<>();
        }
        if (friendList.size() > 0) {
            for (int i = 0; i < friendList.size(); i++) {
                if (friendListData.getId() == friendList.get(i).getId()) {
                    return;
                }
            }
        }
        friendList.add(friendListData);
    }

    /**
     * Removal goes through List.remove(Object), so FriendListData.equals decides the match, unlike
     * insertFriend, which compares ids.
     */
    public void remove(FriendListData friendListData) {
        if (friendList == null) {
            return;
        }
        friendList.remove(friendListData);
    }

    public int getFriendListSize() {
        if (friendList == null) {
            return 0;
        }
        return friendList.size();
    }

    /**
     * Only types "1", "3", "6", "8" and "9" are queued, the same codes that sendMsg and
     * sendGroupMsg handle; any other type is dropped silently. The method is synchronized so that
     * concurrent callers create the lazy list only once.
     */
    public synchronized void insertForward(MsgData msgData) {
        if (msgData.getMessage_type().equals("1") ||
                msgData.getMessage_type().equals("3") ||
                msgData.getMessage_type().equals("6") ||
                msgData.getMessage_type().equals("8") ||
                msgData.getMessage_type().equals("9")) {
            if (msgDataList == null) {
                msgDataList = new ArrayList<>();
            }
            msgDataList.add(msgData);
        }
    }

    public void clear() {
        if (msgDataList != null) {
            msgDataList.clear();
            Log.i(TAG, "clear: 清除");
        }
    }

    /**
     * One count per message per recipient for the current run; the pool thread waits on it before
     * clearing the queued messages.
     */
    private CountDownLatch latch;

    /**
     * Runs the whole forward on the global pool so that the blocking gateway call and translator
     * start-up in initTextTranslate stay off the caller's thread.
     */
    public void startForwardMsg() {
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
            if (msgDataList == null || msgDataList.isEmpty()) {
                return;
            }
            Log.i(TAG, "startForwardMsg: size= " + msgDataList.size());

            if (friendList == null || friendList.isEmpty()) {
                return;
            }
            // More than nine recipients ends the run with nothing sent and the messages still
            // queued.
            if (friendList.size() > 9) {
                return;

            }
            for (FriendListData friendListData : friendList) {
                friendListData.setMultiSelect(0);
            }
            // There is one count per message-recipient pair; for example, 3 messages to 2
            // recipients gives 6. Each send call below counts down once as soon as it returns.
            latch = new CountDownLatch(msgDataList.size() * friendList.size());
            for (FriendListData friendListData : friendList) {
                if (friendListData.getType().equals("2")) {
                    for (MsgData msgData : msgDataList) {
                        sendGroupMsg(msgData, friendListData);
                        latch.countDown();
                    }
                } else if (friendListData.getType().equals("1")) {
                    // Translators are built once per recipient per run, and only if at least one
                    // queued message is text. The break stops after the first text message so that
                    // later ones do not rebuild them.
                    if (friendListData.needTranslate()) {
                        for (MsgData msgData : msgDataList) {
                            if (msgData.getMessage_type().equals("1")) {
                                friendListData.setTextTranslate(initTextTranslate(friendListData.getImSpeechLang()));
                                // A second translator into English is added only when neither the
                                // user's language code nor the recipient's starts with "en". When
                                // it is present, sendMsg sends both an English and a
                                // recipient-language translation.
                                if (!UserUtils.getCurrent().getImSpeechLang().startsWith("en") && !friendListData.getImSpeechLang().startsWith("en")) {
                                    friendListData.setTextEnTranslate(initTextEnTranslate(friendListData.getImSpeechLang()));
                                }
                                break;
                            }
                        }
                        for (MsgData msgData : msgDataList) {
                            sendMsg(msgData, friendListData);
                            latch.countDown();
                        }
                    } else {
                        for (MsgData msgData : msgDataList) {
                            sendMsg(msgData, friendListData);
                            latch.countDown();
                        }
                    }
                }
            }
            // Blocks until all counts reach zero, then empties the message queue. The recipient
            // list is left for clearForwardFriend.
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            clear();
        });
    }

    /**
     * Set up the same way as initTextTranslate, except that this translator goes from the user's
     * language into English whatever the recipient's language is. It also blocks the calling
     * thread until the translator reports a state or an error.
     */
    private ITranslate initTextEnTranslate(String imSpeechLang) {
        Map key = new HashMap<>();
        key.put("userId", UserUtils.getUid());
        key.put("friendId", "");
        key.put("lxServiceId", String.valueOf(LxService.IMP2PMESSAGE.id()));
        String studentId = null;
        try {
            String responseString = OkHttpClientManager.getInstance()._postBodySyn(Config.getGateWay() + "statistic/billing/getServiceContextId", key).body().string().trim();
            JSONObject responseJson = JSON.parseObject(responseString);
            if (responseJson.containsKey("code") && responseJson.getString("code").equals("0") && responseJson.containsKey("data")) {
                studentId = responseJson.getString("data");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ITranslate textTranslate = BGTTranslate.getTranslate(studentId);
        // Either callback counts this latch down, so a success and an error both release the await
        // below.
        CountDownLatch latch = new CountDownLatch(1);
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    Log.i(TAG, "onResult: 成功");
                    latch.countDown();
                    // Billing starts only after a non-null state result; an error releases the
                    // wait without starting it.
                    textTranslate.updateBilling(BillingStatus.START);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                latch.countDown();
            }
        });
        String myLang = UserUtils.getCurrent().getImSpeechLang();
        String lan = imSpeechLang;
        if (!lan.startsWith("zh")) {
            lan = lan.split("-")[0];
        }
        // Codes that do not start with "zh" are cut at the first hyphen, so "en-US" becomes "en"
        // while "zh-CN" is kept whole.
        if (!myLang.startsWith("zh")) {
            myLang = myLang.split("-")[0];
        }
        textTranslate.init(buildParams(myLang, "en", LxService.TEXT));
        try {
            Log.i(TAG, "initTextTranslate: 开始");
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "initTextTranslate: 完成");
        return textTranslate;
    }

    /**
     * Builds a translator from the user's IM language into the recipient's. It blocks until the
     * translator reports a state or an error, so it has to run on a background thread, as
     * startForwardMsg does.
     */
    private ITranslate initTextTranslate(String imSpeechLang) {
        Map key = new HashMap<>();
        key.put("userId", UserUtils.getUid());
        key.put("friendId", "");
        key.put("lxServiceId", String.valueOf(LxService.IMP2PMESSAGE.id()));
        String studentId = null;
        try {
            // Synchronous POST to the billing gateway for a service context id. If the reply lacks
            // code "0" or data, or the call throws IOException, studentId stays null and is passed
            // to BGTTranslate.getTranslate as it is.
            String responseString = OkHttpClientManager.getInstance()._postBodySyn(Config.getGateWay() + "statistic/billing/getServiceContextId", key).body().string().trim();
            JSONObject responseJson = JSON.parseObject(responseString);
            if (responseJson.containsKey("code") && responseJson.getString("code").equals("0") && responseJson.containsKey("data")) {
                studentId = responseJson.getString("data");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ITranslate textTranslate = BGTTranslate.getTranslate(studentId);
        CountDownLatch latch = new CountDownLatch(1);
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    Log.i(TAG, "onResult: 成功");
                    latch.countDown();
                    textTranslate.updateBilling(BillingStatus.START);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                latch.countDown();
            }
        });
        String myLang = UserUtils.getCurrent().getImSpeechLang();
        String lan = imSpeechLang;
        // Same trimming as for the user's code: a recipient code "fr-FR" becomes "fr", but "zh-TW"
        // stays "zh-TW".
        if (!lan.startsWith("zh")) {
            lan = lan.split("-")[0];
        }
        if (!myLang.startsWith("zh")) {
            myLang = myLang.split("-")[0];
        }
        textTranslate.init(buildParams(myLang, lan, LxService.TEXT));
        try {
            Log.i(TAG, "initTextTranslate: 开始");
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "initTextTranslate: 完成");
        return textTranslate;
    }

    /**
     * Packs the language pair and service together with the user name, the access token and the
     * location from init into the request passed to ITranslate.init.
     */
    private RequestParams buildParams(String lanFrom, String lanTo, LxService lxService) {
        RequestParams requestParams = new RequestParams();
        requestParams.setLanFrom(lanFrom);
        requestParams.setLanTo(lanTo);
        requestParams.setLxService(lxService);
        requestParams.setUsername(UserUtils.getUserName());
        requestParams.setCountry(country);
        requestParams.setLongitude(longitude);
        requestParams.setLatitude(latitude);
        requestParams.setToken(UserUtils.getCurrent().getAccessToken());
        return requestParams;
    }

    /**
     * Sends one queued message to a type "1" recipient, choosing the path by message type. Text
     * may be translated first; every other type goes to the payload-level sendMsg with mType "1".
     */
    private void sendMsg(MsgData msg, FriendListData friendListData) {

        switch (msg.getMessage_type()) {
            case "1"://文本
                String content = msg.getForwardText();
                // If the text splits on a blank line into exactly two parts, only the second part
                // is forwarded; for example, "hi\n\nbonjour" sends "bonjour".
                String[] dsa = content.split("\n\n");
                if (dsa.length == 2) {
                    content = dsa[1];
                }
                // Text containing emoji, and text for a recipient without a translator, is sent
                // untranslated with an empty translation.
                if (EmojiUtil.containsEmoji(content)) {
                    sendResultToServer(content, "", friendListData.getFriendId(), "/message/sendMessage", "1", "1");
                } else {
                    String time = System.currentTimeMillis() + "";
                    if (friendListData.getTextTranslate() == null) {
                        sendResultToServer(content, "", friendListData.getFriendId(), "/message/sendMessage", "1", "1");
                    } else if (friendListData.getTextEnTranslate() == null) {
                        // With only the recipient-language translator, the result is sent only
                        // when its target is non-empty; an empty target sends nothing.
                        friendListData.getTextTranslate().text2TextTranslate(content, time);
                        friendListData.getTextTranslate().setResultListener(new TextResultListener() {
                            @Override
                            public void onResult(TextResult data) {
                                super.onResult(data);
                                if (!TextUtils.isEmpty(data.getTarget())) {
                                    Log.i(TAG, "onResult: " + data.getSource() + " target =" + data.getTarget());
                                    sendResultToServer(data.getSource(), data.getTarget(), friendListData.getFriendId(), "/message/sendMessage", "1", "1");
                                }
                            }
                        });
                    } else {
                        // With both translators, the text goes into English first. That result's
                        // source is then translated into the recipient's language, and both
                        // targets are sent together through sendEnResultToServer.
                        friendListData.getTextEnTranslate().text2TextTranslate(content, time);
                        friendListData.getTextEnTranslate().setResultListener(new TextResultListener() {
                            @Override
                            public void onResult(TextResult data) {
                                super.onResult(data);
                                String targetEn = data.getTarget();
                                String time = System.currentTimeMillis() + "";
                                friendListData.getTextTranslate().text2TextTranslate(data.getSource(), time);
                                friendListData.getTextTranslate().setResultListener(new TextResultListener() {
                                    @Override
                                    public void onResult(TextResult data) {
                                        super.onResult(data);
                                        sendEnResultToServer(data.getSource(), targetEn, data.getTarget(), friendListData.getFriendId(), "/message/sendMessage", "1", "1");
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case "3"://图片
                String imgType = msg.getContent().split("\\.")[msg.getContent().split("\\.").length - 1].split("\\?")[0];
                sendMsg(msg.getContent(), "3", imgType, "", friendListData.getFriendId(), "1");

                break;

            case "6":
                sendMsg(msg.getContent(), "6", null, "", friendListData.getFriendId(), "1");

                break;
            case "8"://视频
                String videoType = msg.getContent().split("\\.")[msg.getContent().split("\\.").length - 1].split("\\?")[0];
                sendMsg(msg.getContent(), "8", videoType, "", friendListData.getFriendId(), "1");
                break;

            case "9":
                // Type "9" content is parsed as JSON and its fileType field becomes the format.
                // Empty content sends nothing.
                if (TextUtils.isEmpty(msg.getContent())) {
                    break;
                }
                JSONObject location = JSONObject.parseObject(msg.getContent());
                sendMsg(msg.getContent(), "9", location.getString("fileType"), "", friendListData.getFriendId(), "1");

                break;
        }
    }


    /**
     * Counterpart of sendMsg for type "2" recipients. It handles the same types but passes mType
     * "3", and text goes out as it is, with no blank-line split and no translation.
     */
    private void sendGroupMsg(MsgData msg, FriendListData friendListData) {
        switch (msg.getMessage_type()) {
            case "1"://文本
                sendGroupResultToServer(msg.getForwardText(), "", friendListData.getFriendId(), "/message/sendMessage", "1", "1");
                break;
            case "3"://图片
                String groupImgType = msg.getContent().split("\\.")[msg.getContent().split("\\.").length - 1].split("\\?")[0];
                sendMsg(msg.getContent(), "3", groupImgType, "", friendListData.getFriendId(), "3");
                break;

            case "6":
                sendMsg(msg.getContent(), "6", null, "", friendListData.getFriendId(), "3");
                break;
            case "8"://视频
                String groupVideoType = msg.getContent().split("\\.")[msg.getContent().split("\\.").length - 1].split("\\?")[0];
                sendMsg(msg.getContent(), "8", groupVideoType, "", friendListData.getFriendId(), "3");
                break;

            case "9":
                if (TextUtils.isEmpty(msg.getContent())) {
                    break;
                }
                JSONObject groupLocation = JSONObject.parseObject(msg.getContent());
                sendMsg(msg.getContent(), "9", groupLocation.getString("fileType"), "", friendListData.getFriendId(), "3");

                break;
        }
    }

    /**
     * Publishes one message payload and records it locally. An empty time is replaced by the
     * current millis, which then serves as both the id and the translation field.
     */
    private void sendMsg(String content, String msgType, String type, String time, String friendId, String mType) {

        if (TextUtils.isEmpty(time)) {
            time = System.currentTimeMillis() + "";
        }
        if (msgType.equals("3")) {
            if (!content.startsWith("http://")) {
                final String timeFinal = time;
                // The extension comes from the local path before upload; for example,
                // "/sdcard/a.png" gives "png".
                String[] s = content.split("\\.");
                UploadFileUtil.getInstance().uploadFile("img", new File(content), url -> {
                    if (!TextUtils.isEmpty(url)) {
                        sendMsg(url, "3", s[s.length - 1], timeFinal, friendId, mType);
                    }
                });
                MsgData msgData = new MsgData();
                msgData.setMsgState("1");
                msgData.setUnionId(MQTTHelper.uid + friendId);
                msgData.setContent(content);
                msgData.setTranslation(time + "");
                msgData.setIs_read("1");
                msgData.setLocalFile(content);
                msgData.setMessage_time(System.currentTimeMillis() + "");
                msgData.setMessage_type(msgType);
                msgData.setSender_id(MQTTHelper.uid);
                msgData.setToId(friendId);
                msgData.setMessage_id(time);
                MsgDBHelper.getInstance().insert(msgData);
                return;
            }
        } else if (msgType.endsWith("8")) {
            if (!content.startsWith("http://")) {
                //发送视频
                if (!content.startsWith("{")) {
                    String[] s = content.split("\\.");
                    final String timeFinal = time;
                    UploadFileUtil.getInstance().uploadFile("mp4", new File(content), url -> {
                        if (!TextUtils.isEmpty(url)) {
                            sendMsg(url, "8", s[s.length - 1], timeFinal, friendId, mType);
                        }
                    });
                    MsgData msgData = new MsgData();
                    msgData.setMsgState("1");
                    msgData.setUnionId(MQTTHelper.uid + friendId);
                    msgData.setContent(content);
                    msgData.setTranslation(time + "");
                    msgData.setIs_read("1");
                    msgData.setLocalFile(content);
                    msgData.setMessage_time(System.currentTimeMillis() + "");
                    msgData.setMessage_type(msgType);
                    msgData.setSender_id(MQTTHelper.uid);
                    msgData.setToId(friendId);
                    msgData.setMessage_id(time);
                    MsgDBHelper.getInstance().insert(msgData);
                    return;
                }
            }
        }
        // In the payload, msgType carries mType ("1" from the single-recipient path, "3" from
        // sendGroupMsg), contentType carries the content code, and contentFormat carries the
        // extension or fileType.
        JSONObject msgObject = new JSONObject();
        msgObject.put("toId", friendId);
        msgObject.put("fromId", MQTTHelper.uid);
        msgObject.put("type", "android");
        msgObject.put("lanFrom", "");
        msgObject.put("lanTo", "");
        msgObject.put("translation", time);
        msgObject.put("msgType", mType);
        msgObject.put("contentType", msgType);
        msgObject.put("contentFormat", type);
        msgObject.put("content", content);
        msgObject.put("id", time);
        MQTTHelper.getInstance().pub(msgObject.toJSONString(), "/message/sendMessage", 1);
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + friendId);
        msgData.setContent(content);
        msgData.setTranslation(time + "");
        msgData.setIs_read("1");
        // For type "9" the content is not stored as a local file path.
        if (!msgType.equals("9")) {
            msgData.setLocalFile(content);
        }
        msgData.setMessage_time(System.currentTimeMillis() + "");
        msgData.setMessage_type(msgType);
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(friendId);
        msgData.setMessage_id(time);
        MsgDBHelper.getInstance().insert(msgData);
    }

    /**
     * Stores the text and its translation locally, then publishes them with msgType "1" and a
     * fresh millis id. The payload's contentFormat is always empty.
     */
    private void sendResultToServer(String content, String targetContent, String friendId, String topic, String contentType, String contentFormat) {
        String sendTime = System.currentTimeMillis() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", friendId);
        jsonObject.put("msgType", "1");
        jsonObject.put("contentType", contentType);
        jsonObject.put("contentFormat", "");
        jsonObject.put("content", content);
        jsonObject.put("translation", targetContent);
        jsonObject.put("id", sendTime);
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + friendId);
        msgData.setContent(content);
        msgData.setTranslation(targetContent);
        msgData.setIs_read("1");
        msgData.setLocalFile("");
        msgData.setMessage_time(sendTime);
        msgData.setMessage_type("1");
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(friendId);
        msgData.setMessage_id(sendTime);
        MsgDBHelper.getInstance().insert(msgData);
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), topic, 1);
    }

    /**
     * Same as sendResultToServer, except that the published msgType is "3"; the stored record
     * still has message type "1".
     */
    private void sendGroupResultToServer(String content, String targetContent, String friendId, String topic, String contentType, String contentFormat) {
        String sendTime = System.currentTimeMillis() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", friendId);
        jsonObject.put("msgType", "3");
        jsonObject.put("contentType", contentType);
        jsonObject.put("contentFormat", "");
        jsonObject.put("content", content);
        jsonObject.put("translation", targetContent);
        jsonObject.put("id", sendTime);
        MsgData msgData = new MsgData();
        msgData.setMsgState("1");
        msgData.setUnionId(MQTTHelper.uid + friendId);
        msgData.setContent(content);
        msgData.setTranslation(targetContent);
        msgData.setIs_read("1");
        msgData.setLocalFile("");
        msgData.setMessage_time(sendTime);
        msgData.setMessage_type("1");
        msgData.setSender_id(MQTTHelper.uid);
        msgData.setToId(friendId);
        msgData.setMessage_id(sendTime);
        MsgDBHelper.getInstance().insert(msgData);
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), topic, 1);
    }

    /**
     * Publishes text with two translations joined by a blank line; for example, targetEn "Hello"
     * and target "Hola" give "Hello\n\nHola", and an empty targetEn leaves only the
     * recipient-language translation. The local record is written on an executor thread with
     * is_read "0", so it can land after the publish.
     */
    private void sendEnResultToServer(String source, String targetEn, String targetContent, String friendId, String topic, String contentType, String msgType) {
        String sendTime = "" + System.currentTimeMillis();
        String uid = sendTime + MQTTHelper.uid + friendId;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", MQTTHelper.uid);
        jsonObject.put("toId", friendId);
        jsonObject.put("id", sendTime);
        jsonObject.put("msgType", msgType);
        jsonObject.put("contentType", contentType);
        jsonObject.put("contentFormat", "");
        jsonObject.put("content", source);
        if (!TextUtils.isEmpty(targetEn)) {
            jsonObject.put("translation", targetEn + "\n\n" + targetContent);
        } else {
            jsonObject.put("translation", targetContent);
        }
        ExecutorUtils.getInstance().execute(() -> {
            MsgData msgData = new MsgData();
            msgData.setMsgState("1");
            msgData.setUnionId(MQTTHelper.uid + friendId);
            msgData.setContent(source);
            if (!TextUtils.isEmpty(targetEn)) {
                msgData.setTranslation(targetEn + "\n\n" + targetContent);
            } else {
                msgData.setTranslation(targetContent);
            }
            msgData.setIs_read("0");
            msgData.setLocalFile("");
            msgData.setMessage_time(sendTime);
            msgData.setMessage_type("1");
            msgData.setSender_id(MQTTHelper.uid);
            msgData.setToId(friendId);
            msgData.setMessage_id(sendTime);
            MsgDBHelper.getInstance().insert(msgData);
        });
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), topic, 1);
    }

    /**
     * Holder for the lazy singleton. INSTANCE is built when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final ForwardMsg INSTANCE = new ForwardMsg();
    }

    public void confirm() {
    }

    /**
     * Returns the live list, or null before any insertFriend.
     */
    public List<FriendListData> getFriendList() {
        return friendList;
    }

    public List<MsgData> getMsgDataList() {
        return msgDataList;
    }

    /**
     * Stores the location that buildParams copies into translator requests, so it has to be set
     * before startForwardMsg for the translators to receive it.
     */
    public void init(String country, String longitude, String latitude) {
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Keeps the given list itself rather than a copy, so the clear at the end of a run empties the
     * caller's list too.
     */
    public void initForward(List<MsgData> msgDataList) {
        this.msgDataList = msgDataList;
    }
}
