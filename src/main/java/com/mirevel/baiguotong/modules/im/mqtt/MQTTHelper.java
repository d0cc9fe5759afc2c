/*
 * Runs one MQTT session for the messaging module. It looks up the broker address over HTTP,
 * connects with a last-will presence message, subscribes to the user's own topic tree and
 * announces the client as online. It also wraps publishing so payloads carry the token and user
 * id. MqttLogin stores the credentials and registers the incoming-message listener before asking
 * the gateway for the server. The gateway's reply calls connect, which may disconnect first and
 * then calls realConnect; a successful connect chains into sub and then pubOnline. Most state sits
 * in static fields (uid, mToken, mqtt_server, mqtt_server_url, clientId) that every method reads
 * and clearCache wipes. Incoming messages and send failures go out through EventBus, and mHandler
 * delivers 30-second follow-ups for sent chat messages and post-list requests.
 */
package com.mirevel.baiguotong.modules.im.mqtt;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lx.mqttlib.connect.ConnectCommand;
import com.lx.mqttlib.connect.DisconnectCommand;
import com.lx.mqttlib.connect.MqttManager;
import com.lx.mqttlib.connect.PubCommand;
import com.lx.mqttlib.connect.SubCommand;
import com.lx.mqttlib.connect.UnsubCommand;
import com.lx.mqttlib.mqttv3.IMqttActionListener;
import com.lx.mqttlib.mqttv3.IMqttDeliveryToken;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lx.mqttlib.mqttv3.MqttCallback;
import com.lx.mqttlib.mqttv3.MqttException;
import com.lx.mqttlib.mqttv3.MqttMessage;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.events.CollectionDataEvent;
import com.mirevel.baiguotong.events.PageData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.event.MqttEvent;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.event.MessageStatusEvent;
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Base64Utils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.NetworkUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.linphone.utils.AndroidAudioManager;

/**
 * Lazily created singleton; the private constructor forces all callers through getInstance, so the
 * instance fields below exist once per process.
 */
public class MQTTHelper {

    public static final String TAG = "MQTTHelper";

    public static MQTTHelper mInstance;

    public static MQTTHelper getInstance() {

        if (mInstance == null) {
            mInstance = new MQTTHelper();
        }
        return mInstance;
    }

    /**
     * Captured once, when the class is loaded, and never reassigned afterwards.
     */
    public static final long timeStamp = System.currentTimeMillis();
    /**
     * Written only in connect, just before an attempt starts; connect compares the current time
     * against it with a 30 000 ms window.
     */
    private long lastTime;//上次连接进来的时间，防止短时间内多次调用connect接口
    /**
     * An empty string means no logged-in user: pub, pubP2PMsg, sub, pubOnline, logout, destruction
     * and realConnect all return early while it is empty, and clearCache resets it to empty.
     */
    public static String uid = "";
    /**
     * Prefix taken from the gateway's "server" field; pub and the last will append their topic to
     * it, so a server value S and topic "/presence/login" publish to S + "/presence/login".
     */
    public static String mqtt_server = "";
    /**
     * Broker URL from the gateway's "mqtt" field; MqttLogin triggers connect only when it is
     * non-empty.
     */
    public static String mqtt_server_url = "";
    /**
     * Access token copied into every pub payload, every pubP2PMsg payload and the last will; logs
     * show it only masked.
     */
    public static String mToken = "";
    /**
     * Re-read from KVManage on every realConnect and used in the topic base, the last will and the
     * online message.
     */
    public static String clientId;
    /**
     * Raised in realConnect before an attempt and cleared on connect success, connect failure or a
     * thrown MqttException.
     */
    private static boolean isConnecting = false;

    /**
     * Keeps checkToken from starting a second refresh request while one is in flight; it is
     * cleared in both HTTP callbacks and when posting throws.
     */
    private boolean isRefreshToken = false;
    /**
     * Only reset, by clearCache, within this class.
     */
    public static String roleId = "";

    private MQTTHelper() {

    }

    /**
     * Delegates straight to MqttManager, so it reflects the library's view of the connection
     * rather than isConnecting.
     */
    public boolean isConnect() {
        return MqttManager.getInstance().isConneect();
    }

    /**
     * Starts a login: it stores the credentials, registers the message listener, strips Chinese
     * characters from the user name and asks the gateway dispatcher for the broker. Nothing is
     * requested when the token or the stripped name is empty.
     */
    public void MqttLogin(String uid, String token, String userName) {
        Log.d(TAG, "MqttLogin() ");


        mToken = token;
        // Assigning through this still writes the static field, so every user of the singleton
        // sees the new uid; the audio manager gets the same value.
        this.uid = uid;
        AndroidAudioManager.uid = uid;
        // The listener is registered before the server lookup so that it is already in place when
        // the asynchronous connect completes.
        registerMsgReceiver();

        if (SystemUtil.checkIsContainChinese(userName)) {
            // Matches the CJK unified ideograph range, so "张san" becomes "san". A name made only
            // of such characters becomes empty, and the request below is then skipped.
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
            Matcher m = p.matcher(userName);
            //清除所有的中文字符
            userName = m.replaceAll("");
        }
        String url = Config.getGateWay() + "dispatcher/getMQTTServer";
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("access_token", mToken);
        paraMap.put("userName", userName);
        // The stored country defaults to "HK", and any value other than "HK" or "CN" is forced to
        // "HK"; a stored "US" therefore sends country=HK.
        String country = MMKVPreferencesUtils.INSTANCE.getString(MMKVConstant.INSTANCE.getMQTT_COUNTRY(), "HK");
        if(!TextUtils.equals("HK", country) && !TextUtils.equals(country, "CN")){
            country = "HK";
        }
        // Config.TYPE 1 selects plain tcp and turns SSL off in ConnectCommand; any other value
        // selects ssl. The protocol goes both into the parameter map and into the query string.
        if (Config.TYPE == 1) {
            ConnectCommand.needSSL = false;
            paraMap.put("protocol", "tcp");
            url = url + "?protocol=tcp&country="+country;
        } else {
            ConnectCommand.needSSL = true;
            paraMap.put("protocol", "ssl");
            url = url + "?protocol=ssl&country="+country;
        }
        // The token is logged as "***", or as empty when there is none, never as its real value.
        String maskedToken = TextUtils.isEmpty(mToken) ? "" : "***";
        Log.v(TAG, "mToken = " + maskedToken + " -- userName = " + userName + " -- uid :" + uid);

        Log.d(TAG, "MqttLogin: "  +paraMap.keySet());
        LogSaveManager.saveLog("获取mqtt服务器地址参数 mToken = " + maskedToken + " -- userName = " + userName + " -- uid :" + uid + "--url:" + url);
        if (!TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(userName)) {
            Log.i(TAG, "MqttLogin: " + url);
            // Asynchronous GET; the error callback only logs, so a failed lookup is not retried
            // from here.
            OkHttpClientManager.getAsyn(url, paraMap, new OkHttpClientManager.ResultCallback<Object>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.v(TAG, "url : " + request.url().toString() + " error : " + e.toString());
                    LogSaveManager.saveLog("获取mqtt服务器失败 :" +e.toString());
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        Log.v(TAG + "开始登录", "response : " + response.toString());
                        LogSaveManager.saveLog("获取mqtt服务器成功:" + response.toString());
                        // The response is re-serialized and parsed again so that whatever object
                        // type the client returns becomes a JSONObject; missing "server" or "mqtt"
                        // keys give null.
                        JSONObject json = JSON.parseObject(JSON.toJSONString(response));
                        mqtt_server = json.getString("server");
                        mqtt_server_url = json.getString("mqtt");
                        // connect is gated only on the broker URL; mqtt_server may still be null
                        // or empty at this point.
                        if (!TextUtils.isEmpty(mqtt_server_url)) {
                            connect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 判断应用是否在前台
     */
    private boolean isOnForground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for every (re)connect. It applies the 30 s guard, stamps lastTime, then tears
     * down any live session before calling realConnect.
     */
    public void connect() {
        LogSaveManager.saveLog("isConnecting : " + isConnecting + " uid " + uid +" network connect: " +NetworkUtils.isConnected());
        // This local boolean shadows the field and is true when the last stamp is under 30 s old.
        // A stamp at 100 000 ms checked at 120 000 ms gives 20 000 < 30 000, so it is true.
        boolean lastTime = System.currentTimeMillis() - this.lastTime < 30*1000l;
        Log.v(TAG, "isConnecting : " + isConnecting + " uid " + uid +" lastTime="+lastTime);

        // A second call is dropped while an attempt under 30 s old is in flight or has just
        // connected, so a second login's lookup does not tear down the session just opened. A flag
        // stuck at true (for example after realConnect returned early in the background) stops
        // blocking once 30 s pass.
        if ((isConnecting || isConnect()) && lastTime ) {
            return;
        }
        // The stamp is taken before any asynchronous work, so calls arriving during the disconnect
        // and connect still fall inside the window.
        this.lastTime = System.currentTimeMillis();
        // realConnect runs on both disconnect outcomes, so a failed teardown still leads to a
        // fresh attempt.
        if (isConnect()) {
            disconnect(new IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    realConnect();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    realConnect();
                }
            });
        } else { //未连接，直接连接
            realConnect();
        }
    }

    /**
     * Does nothing while the app is in the background. isConnecting is raised before the uid
     * check, so an empty uid returns with the flag still true, and only the 30 s window in connect
     * lets a later call through.
     */
    private void realConnect() {
        try {
            if(!BaiGuoTongApplication.getInstance().isForeground()){
                return;
            }
            isConnecting = true;
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            clientId = KVManage.INSTANCE.getMqttClientId();

            Log.v(TAG, "url " + mqtt_server_url);
            // Last-will payload. Under MQTT, the broker publishes it to mqtt_server +
            // "/presence/logout" at QoS 1, unretained, if the connection drops without a clean
            // disconnect. Its id is the current milliseconds followed by "lastWill".
            JSONObject willInfo = new JSONObject();
            willInfo.put("id", System.currentTimeMillis() + "lastWill");
            willInfo.put("token", mToken);
            willInfo.put("userId", uid);
            willInfo.put("clientId", clientId);
            Log.i(TAG, "connect:lastWill" + willInfo.toJSONString());
            // Connects with an empty user name and password, a 30 s keep-alive and a 10 s timeout.
            // cleanSession(false) asks the broker to keep this client id's subscriptions and
            // queued messages across reconnects.
            MqttManager.getInstance().connect(
                    ConnectCommand.getInstance()
                            .setClientId(clientId)
                            .setServer(mqtt_server_url)
                            .setUserNameAndPassword("", "")
                            .setKeepAlive(30)
                            .setTimeout(10)
                            .setTraceEnabled(true)
                            .setLastWill(willInfo.toJSONString(), mqtt_server + "/presence/logout", 1, false).setCleanSession(false), new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Log.d(TAG, "connect onSuccess() " + asyncActionToken.toString());
                            LogSaveManager.saveLog("mqtt服务器连接成功");
                            isConnecting = false;

                            try {
                                // The topic base joins uid and clientId, so uid "42" with clientId
                                // "abc" subscribes to "42_abc/#". The multi-level wildcard covers
                                // every subtopic under it.
                                TopicConfig.TOPIC_BASE = uid + "_" + clientId;
                                sub(TopicConfig.TOPIC_BASE + "/#", 1, new IMqttCallback() {
                                    @Override
                                    public void onSuccess(IMqttToken iMqttToken) {
                                        Log.v(TAG, "订阅消息成功 topic :" + TopicConfig.TOPIC_BASE + "/#  开始发送上线消息");
                                        LogSaveManager.saveLog("订阅消息成功 topic :" + TopicConfig.TOPIC_BASE + "/#  开始发送上线消息");
                                        // The online announcement goes out only after the
                                        // subscription is confirmed, so the server learns of the
                                        // client only once its topic tree is being received.
                                        pubOnline();
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        Log.v(TAG, "sub error : " + asyncActionToken.getException() + "--");
                                        LogSaveManager.saveLog("sub fail : " + asyncActionToken.getException()+"");
                                        // A failed subscription drops the connection rather than
                                        // leaving a session that receives nothing.
                                        disconnect(null);
                                    }
                                });
                            } catch (Exception e) {
                                Log.v(TAG, "sub error : " + e.getMessage());
                                LogSaveManager.saveLog("sub error : " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            // Failure only clears the flag; no retry is scheduled from this
                            // callback.
                            isConnecting = false;
                            Log.w(TAG, "connect onFailure() " + exception + " url is " + mqtt_server_url);
                            LogSaveManager.saveLog("connect fail :" + exception.getMessage());
                            Log.i(TAG, exception.getMessage());
                        }
                    });
        } catch (MqttException e) {
            // A synchronous MqttException also clears the flag, so a later connect is not blocked
            // by it.
            Log.d(TAG, "connect onError() " + e.getMessage());
            LogSaveManager.saveLog("connect error :" + e.getMessage());
            isConnecting = false;
        }
    }


    /**
     * Announces the client online. The type is "Android_Pad" on tablets and "Android" otherwise,
     * "mac" carries clientId, and Config.GOOGLE is sent as a string. It publishes at QoS 2 to
     * /presence/login without a callback.
     */
    private void pubOnline() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        JSONObject message = new JSONObject();
        if (SystemUtil.isPad(BaiGuoTongApplication.getInstance())) {
            message.put("type", "Android_Pad");
        } else {
            message.put("type", "Android");
        }
        message.put("clientId", clientId);
        message.put("mac", clientId);

        message.put("isGoogle", "" + Config.GOOGLE);

        LogSaveManager.saveLog("开始发布上线消息 : " + message.toJSONString());
        Log.d("doLoginInfo", "开始--" + clientId + "；；" + message.toJSONString());
        pub(message.toJSONString(), "/presence/login", 2, null);
    }

    /**
     * Sends an explicit logout at QoS 1. pub skips reconnecting when this topic fails. The session
     * and the cached credentials are left as they are.
     */
    public void logout() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        JSONObject message = new JSONObject();
        message.put("userId", uid);
        message.put("type", "android");
        message.put("clientId", clientId);
        Log.i(TAG, "logout: not lastWill normal logout" + message.toJSONString());
        pub(message.toJSONString(), "/presence/logout", 1, new IMqttCallback() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.i(TAG, "onSuccess:TOPIC_LOGOUT " + iMqttToken);

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.i(TAG, "onFailure: TOPIC_LOGOUT " + exception);
            }
        });
    }

    /**
     * pub builds the payload and topic synchronously, so clearCache can run right after it
     * returns. pub's callbacks then disconnect on both success and failure of this topic.
     */
    public void destruction() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        JSONObject message = new JSONObject();
        message.put("userId", uid);
        message.put("type", "android");
        pub(message.toJSONString(), "/presence/destruction", 1, null);
        clearCache();
    }

    /**
     * Disconnects with a quiesce timeout of 10 and forwards the outcome to an optional callback.
     * If disConnect throws MqttException, neither callback method runs.
     */
    public void disconnect(final IMqttCallback callback) {
        try {
            MqttManager.getInstance().disConnect(new DisconnectCommand().setQuiesceTimeout(10), new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "disconnect onSuccess() ");
                    if (callback != null) {
                        callback.onSuccess(asyncActionToken);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.i(TAG, exception.getMessage());
                    if (callback != null) {
                        callback.onFailure(asyncActionToken, exception);
                    }
                }
            });
        } catch (MqttException e) {

        }
    }

    /**
     * Success and failure hooks that this class forwards from the library's IMqttActionListener
     * results.
     */
    public interface IMqttCallback {
        void onSuccess(IMqttToken asyncActionToken);

        void onFailure(IMqttToken asyncActionToken, Throwable exception);
    }

    /**
     * Message codes for mHandler: MSG_UPDATE carries a chat message id, and MSG_MODEL triggers a
     * collection-data refresh.
     */
    public static final int MSG_UPDATE = 0;
    public static final int MSG_MODEL = 1;

    /**
     * Publishes without a callback. For /posts/getPostsList it also replaces any pending MSG_MODEL
     * with one due 30 s later, so requests at 0 s and 10 s yield a single refresh at 40 s.
     */
    public void pub(String data, String topic, int qos) {
        pub(data, topic, qos, null);

        if ("/posts/getPostsList".equals(topic)) {
            clearMSG_MODEL_Messages();

            Message event = Message.obtain();
            event.what = MSG_MODEL;
            mHandler.sendMessageDelayed(event, 30*1000);
        }
    }

    public void clearMSG_MODEL_Messages(){

        mHandler.removeMessages(MSG_MODEL);
    }



    /**
     * Passes an empty id, so the payload's own id is kept or a new one is generated.
     */
    public void pub(String data, String topic, int qos, final IMqttCallback callback) {

        pub("", data, topic, qos, callback);
    }

    /**
     * Core publish. It requires a uid and a live client, and data must be JSON object text. It
     * stamps id, token and userId and prefixes the topic with mqtt_server. Chat messages get a 30
     * s status check, and a failure triggers a reconnect.
     */
    public void pub(String id, String data, final String topic, int qos, final IMqttCallback callback) {

        if (TextUtils.isEmpty(uid)) {
            Log.i(TAG, "pub: error uid is null the topic is  " + topic);
            return;
        }

        Log.d(TAG, "pub topic " + mqtt_server + topic);

        // All five checks must hold to publish; otherwise the else branch reports chat failures
        // and reconnects.
        if (MqttManager.getInstance() != null && MqttManager.getInstance().isConneect() && MqttManager.getInstance().getConnect() != null && MqttManager.getInstance().getConnect().getClient() != null && MqttManager.getInstance().isKeepConnect()) {
            try {
                final JSONObject jsonObject = JSONObject.parseObject(data);
                // With an empty id, an id already in the payload is kept; otherwise the current
                // time in milliseconds is used as a string. A non-empty id always overrides the
                // payload's own id.
                if (TextUtils.isEmpty(id)) {
                    if (!jsonObject.containsKey("id")) {
                        jsonObject.put("id", "" + System.currentTimeMillis());
                    }
                } else {
                    jsonObject.put("id", id);
                }
                // Token and userId always overwrite any values the caller put in data.
                jsonObject.put("token", mToken);
                jsonObject.put("userId", uid);

                Log.d(TAG, "pub msg : " + jsonObject.toJSONString());


                // The status check is scheduled before the publish call, so it fires 30 s later
                // whether or not the publish throws.
                if ("/message/sendMessage".equals(topic)) {
                    // 30秒后检查消息发送状态
                    Message event = Message.obtain();
                    event.what = MSG_UPDATE;
                    event.obj = jsonObject.getString("id");
                    mHandler.sendMessageDelayed(event, 30*1000);
                }
                MqttManager.getInstance().pub(new PubCommand().setMessage(jsonObject.toJSONString()).setQos(qos).setTopic(mqtt_server + topic).setRetained(false), new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "pub onSuccess() ");
                        LogSaveManager.saveLog("发布消息到服务器成功 topic : " + topic + " id :" + jsonObject.getString("id"));
                        if (callback != null) {
                            callback.onSuccess(asyncActionToken);
                        }

                        // Destruction disconnects once its publish finishes, whether the publish
                        // succeeded or failed.
                        if (topic.equals("/presence/destruction")) {
                            MQTTHelper.getInstance().disconnect(null);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (topic.equals("/presence/destruction")) {
                            MQTTHelper.getInstance().disconnect(null);
                            return;
                        }

                        // Any failed topic except logout (destruction has already returned)
                        // triggers connect, whose 30 s guard limits repeated attempts.
                        if (!topic.equals("/presence/logout")) {
                            connect();
                        }
                        //如果是发送消息，进行发送状态更新
                        if ("/message/sendMessage".equals(topic)) {
                            EventBus.getDefault().post(new MessageStatusEvent(jsonObject.getString("id")));
                        }
                        LogSaveManager.saveLog("发布消息到服务器失败 topic : " + topic + " id :" + jsonObject.getString("id") + " 异常:" + exception);
                        Log.d(TAG, "pub fail 发布消息到服务器失败" + " topic : " + topic + " json :" + jsonObject.toJSONString() + " 异常:" + exception);
                        if (callback != null) {
                            callback.onFailure(asyncActionToken, exception);
                        }

                    }
                });


            } catch (MqttException e) {
                Log.i(TAG, "pub:error=  " + e);

            }
        } else {
            // On this path the payload is never parsed, so the event carries the id parameter
            // rather than an id from data.
            if ("/message/sendMessage".equals(topic)) {
                EventBus.getDefault().post(new MessageStatusEvent(id));
            }
            // Every other topic tries to reconnect; destruction does not, since the session is
            // being torn down.
            if (!"/presence/destruction".equals(topic)) {
                connect();
            }
        }
    }

    /**
     * Returns silently, without calling the callback, when uid is empty. The callback is invoked
     * without a null check, so callers must pass one.
     */
    public void sub(String topic, int qos, final IMqttCallback callback) throws MqttException {

        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Log.v(TAG, "sub topic : " + topic);
        MqttManager.getInstance().sub(new SubCommand().setQos(qos).setTopic(topic), new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.d(TAG, "sub onSuccess() ");
                callback.onSuccess(asyncActionToken);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                callback.onFailure(asyncActionToken, exception);
            }
        });
    }

    /**
     * Needs only an existing client, with no uid or connection-state check. When there is no
     * client, or the call throws MqttException, nothing happens and the callback is not invoked.
     */
    public void unsub(String topic, final IMqttCallback callback) {
        if (MqttManager.getInstance() != null && MqttManager.getInstance().getConnect() != null && MqttManager.getInstance().getConnect().getClient() != null) {
            try {
                MqttManager.getInstance().unSub(new UnsubCommand().setTopic(topic), new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "unsub onSuccess() ");
                        LogSaveManager.saveLog("取消订阅成功");
                        if (callback != null) {
                            callback.onSuccess(asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogSaveManager.saveLog("取消订阅失败");
                        if (callback != null) {
                            callback.onFailure(asyncActionToken, exception);
                        }
                    }
                });
            } catch (MqttException e) {

            }
        }
    }

    /**
     * Like pub, but the topic is used exactly as given, without the mqtt_server prefix, and only
     * the token is added; no id or userId is stamped. A failure reconnects unless the topic is
     * /presence/logout, and the not-connected path always reconnects.
     */
    public void pubP2PMsg(String data, final String topic, int qos, final IMqttCallback callback) {
        if (TextUtils.isEmpty(uid)) {
            Log.i(TAG, "pub: error uid is null the topic is  " + topic);
            return;
        }

        Log.d(TAG, "pub topic " + topic);
        if (MqttManager.getInstance() != null && MqttManager.getInstance().isConneect() && MqttManager.getInstance().getConnect() != null && MqttManager.getInstance().getConnect().getClient() != null && MqttManager.getInstance().isKeepConnect()) {
            try {
                final JSONObject jsonObject = JSONObject.parseObject(data);
                jsonObject.put("token", mToken);
                Log.d(TAG, "pub msg---> : " + jsonObject.toJSONString());
                MqttManager.getInstance().pub(new PubCommand().setMessage(jsonObject.toJSONString()).setQos(qos).setTopic(topic).setRetained(false), new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "pub onSuccess() ");
                        LogSaveManager.saveLog("发布消息到服务器成功 topic : " + topic + " id :" + jsonObject.getString("id"));
                        if (callback != null) {
                            callback.onSuccess(asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (!topic.equals("/presence/logout")) {
                            connect();
                        }
                        LogSaveManager.saveLog("发布消息到服务器失败 topic : " + topic + " id :" + jsonObject.getString("id") + " 异常:" + exception);
                        Log.d(TAG, "pub fail 发布消息到服务器失败" + " topic : " + topic + " json :" + jsonObject.toJSONString() + " 异常:" + exception);
                        if (callback != null) {
                            callback.onFailure(asyncActionToken, exception);
                        }
                    }
                });


            } catch (MqttException e) {
                Log.i(TAG, "pub:error=  " + e);

            }
        } else {
            connect();
        }
    }

    private void registerMsgReceiver() {

        // connectionLost goes to checkReConnection. messageArrived wraps the topic and payload
        // text in an MqttEvent and posts it on EventBus, and delivery confirmations are ignored.
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                Log.d(TAG, "registerMsgReceiver() mqtt connect lost ");
                LogSaveManager.saveLog("mqtt connect lost " + cause);
                checkReConnection(cause);

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                //接收到消息
                MqttEvent event = new MqttEvent(topic, message.toString());
                // The event is serialized with Gson only for this log line.
                Log.d(TAG, "registerMsgReceiver()--> " + new Gson().toJson(event));
                EventBus.getDefault().post(event);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

        });

    }

    //断线重连
    private void checkReConnection(Throwable cause) {

        // Reconnects only when the loss carries a cause and the network is up; otherwise it just
        // logs that no reconnect is needed.
        if (cause != null && NetworkUtils.isConnected()) {
            if (NetworkUtils.isConnected()) {
                Log.d(TAG, "checkReConnection() mqtt connect ");
                connect();
            }
        } else {
            Log.v("liuchen66", "不需要重连 网络 " + NetworkUtils.isConnected() + "   正常断开 " + cause);
            LogSaveManager.saveLog("不需要重连 网络 " + NetworkUtils.isConnected() + "   正常断开 " + cause);
        }
    }


    /**
     * Builds a call invitation. msgType is "11" for an interpreter call and "1" otherwise.
     * contentType is "5" for callType 11 or 12 and "4" for 13 or 14, and is absent for other
     * values. fromId comes from uid, toId from RTCConfig.to_id, and the channel and data ids from
     * RTCConfig. It is published at QoS 1.
     */
    public void sendCallMsg(String topic, int callType, boolean isInterpreter, String from, String to) {
        Log.i(TAG, "call topic : " + topic + " to : " + RTCConfig.to_id + "from : " + uid);
        JSONObject object = new JSONObject();
        object.put("fromId", uid);
        object.put("toId", RTCConfig.to_id);
        if (isInterpreter) {
            object.put("msgType", "11");
        } else {
            object.put("msgType", "1");
        }
        if (callType == 11 || callType == 12) {
            object.put("contentType", "5");
        } else if (callType == 13 || callType == 14) {
            object.put("contentType", "4");
        }
        object.put("content", RTCConfig.channelId);
        object.put("dataId", RTCConfig.data_id);
        pub(object.toJSONString(), topic, 1);
    }


    /**
     * Same payload as a non-interpreter call with contentType "4", published at QoS 1.
     */
    public void sendVideoMsg(String topic) {
        Log.i(TAG, "call topic : " + topic + "to : " + RTCConfig.to_id + "from : " + uid);
        JSONObject object = new JSONObject();
        object.put("fromId", uid);
        object.put("toId", RTCConfig.to_id);
        object.put("msgType", "1");
        object.put("contentType", "4");
        object.put("content", RTCConfig.channelId);
        object.put("dataId", RTCConfig.data_id);
        pub(object.toJSONString(), topic, 1);
    }

    /**
     * Sizes a buffer from available(), fills it with one read and hands the bytes to
     * Base64Utils.encode.
     */
    public static String ImageToBase64(String path) throws Exception {
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(path);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Base64Utils.encode(data);
    }

    /**
     * If the server address is already known, it simply reconnects. If mqtt_server is empty, it
     * goes back through checkToken to look the server up again. A connected client does nothing.
     */
    public void offlineCheck() {
        if (!isConnect() && !TextUtils.isEmpty(mqtt_server) && !TextUtils.isEmpty(mqtt_server_url)) {
            connect();
        } else if (!isConnect() && TextUtils.isEmpty(mqtt_server)) {
            checkToken();
        }


    }

    /**
     * Logs in again, refreshing the token first if needed; anonymous users are skipped. A token
     * younger than 540 000 ms (9 minutes) is reused directly, so one 480 000 ms old logs in at
     * once, while one 600 000 ms old triggers a refresh. The user's uid is passed as the name
     * argument of MqttLogin.
     */
    public void checkToken() {
        Log.d(TAG, " checkToken() ");
        LogSaveManager.saveLog("check token");
        final User user = UserUtils.getCurrent();
        if (user.getLoginType().equals("Anonymous")) {
            return;
        }

        String token = user.getAccessToken();
        final String uid = user.getUid();
        final String userName = user.getUserName();
        long tokenTime = user.getToken_time();
        // mToken takes the stored token before either branch runs, so even the refresh path starts
        // from the current value.
        mToken = token;
        if (System.currentTimeMillis() - tokenTime < 540000 && !TextUtils.isEmpty(uid)) {
            LogSaveManager.saveLog("check token 无需更新token");
            Log.v(TAG, "check token 无需更新token");
            TopicConfig.uid = uid;
            TopicConfig.init();
            getInstance().MqttLogin(TopicConfig.uid, token, user.getUid());
        } else if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(uid) && (System.currentTimeMillis() - tokenTime >= 540000) && !isRefreshToken) {  //每9分钟刷新一次
            LogSaveManager.saveLog("check token 需要更新token");
            isRefreshToken = true;
            try {
                TopicConfig.uid = uid;
                TopicConfig.init();
                Map<String, Object> paraMap1 = new HashMap<>();
                paraMap1.put("userId", userName);
                paraMap1.put("token", user.getLoginToken());
                OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "gateway/refreshToken", paraMap1, new OkHttpClientManager.ResultCallback<Object>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        String msg = e == null ? "" : e.getMessage();
                        Log.v(TAG, "check token 更新token失败 " + msg);
                        isRefreshToken = false;
                        LogSaveManager.saveLog("check token 更新token失败 " + msg);
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The flag is cleared first, so a later check can refresh again even if
                        // parsing below fails.
                        isRefreshToken = false;
                        if (response == null) {
                            return;
                        }
                        try {
                            JSONObject json = JSON.parseObject(JSON.toJSONString(response));
                            // The refreshed token is read from "data"; when it is empty, the login
                            // still proceeds with the previous mToken and the stored user is not
                            // updated.
                            String token1 = json.getString("data");
                            if (!TextUtils.isEmpty(token1)) {
                                mToken = token1;
                                user.setToken_time(System.currentTimeMillis());
                                user.setToken(token1);
                                user.setAccessToken(token1);
                                UserUtils.saveUser(user);
                            }
                            getInstance().MqttLogin(TopicConfig.uid, mToken, user.getUid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                isRefreshToken = false;
            }
        }
    }

    /**
     * Resets the session identity. clientId, TopicConfig.TOPIC_BASE, isConnecting and lastTime are
     * not touched.
     */
    public void clearCache() {
        uid = "";
        mqtt_server = "";
        mqtt_server_url = "";
        mToken = "";
        roleId = "";
    }


    public static Set<String> dupSet = new HashSet<>();
    public static Long last = 0L;


    /**
     * Built with the Looper of the thread that first creates the singleton, via Android's
     * no-Looper Handler constructor. Returning false also lets the Handler's own handleMessage
     * run.
     */
    public Handler mHandler = new Handler(msg -> {

        switch (msg.what) {
            case MSG_UPDATE: {
                // obj holds the chat message id set in pub; MsgDBHelper re-checks that message's
                // status 30 s after sending.
                String id = (String) msg.obj;
                MsgDBHelper.getInstance().checkMessageStatus(id);
            }
            break;
            case MSG_MODEL: {
                // Fires 30 s after the latest /posts/getPostsList publish and asks listeners to
                // reload module data.
                EventBus.getDefault().post(new CollectionDataEvent(0, PageData.MODULE));
            }
            break;
        }

        return false;
    });

}
