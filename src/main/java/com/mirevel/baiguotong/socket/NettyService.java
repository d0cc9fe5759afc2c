/*
 * Keeps a TCP session to the server alive for the app and turns server messages into broadcasts
 * scoped to the app's own package. onCreate registers a connectivity receiver and starts a
 * heartbeat that runs every 15 seconds. onStartCommand registers this service as the NettyClient
 * listener and connects. A status callback of 1 with a live connection sends a login built from
 * the current user. Incoming frames go through onMessageResponse, which cuts the JSON body out of
 * the frame and passes its type, content and id to dispenseData for broadcasting. The heartbeat,
 * the receiver and startup all reach the socket through connect(), which acts only while
 * NettyClient reports no connection.
 */
package com.mirevel.baiguotong.socket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.event.LoginEvent;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.MD5Util;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.UserUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class NettyService extends Service implements NettyListener {
    private NetworkReceiver receiver;
    private static final String sessionId = null;
    private ScheduledExecutorService mScheduledExecutorService;
    private final String TAG = NettyService.class.getSimpleName();
    private SharePre sharePre;
    private final Boolean is = true;
    private final int HEART_PERIOD = 15;
    /**
     * Countdown read by the timer from startTimer; dispenseData resets it to 12 on each appLogin
     * reply, and each timer run decrements it once.
     */
    private long totalTime = 12;//总时间
    private final int CONFIURE_NETWORK = 2;

    /**
     * Stops the heartbeat executor from scheduling further runs, though a run already in progress
     * may still finish. Nulling the field makes a second call do nothing.
     */
    private void shutdown() {
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("test", "onCreate");
        // 配置广播接收器
        receiver = new NetworkReceiver();
        // Listening for CONNECTIVITY_ACTION lets NetworkReceiver start a connect when a Wi-Fi or
        // mobile network becomes active.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered with the service context, so it sees the system
        // connectivity intents.
        registerReceiver(receiver, filter);
        // The login_info preferences supply the appId for login messages and the username used as
        // the heartbeat id.
        sharePre = new SharePre(this, "login_info", Context.MODE_PRIVATE);
        // A single thread runs the heartbeat, so runs never overlap; under scheduleAtFixedRate, a
        // run that takes longer than the period delays the next run instead of running beside it.
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 延迟5秒后开始周期为15秒的心跳任务
        mScheduledExecutorService.scheduleAtFixedRate(() -> {
            String meaaage = getMeaaage();
            Log.d("Client server", "发送数据--" + meaaage);
            // Frames the JSON with RequestUtil.stringToByte, which puts two 0x55 bytes and a
            // length in front of the UTF-8 body.
            byte[] bytes = RequestUtil.stringToByte(meaaage);

            Log.d("Client server", "连接状态--" + NettyClient.getInstance().getConnectStatus());
            // connect() only queues an attempt on the global pool and returns at once, so the send
            // below can still find the socket down on the run that starts the attempt.
            connect();
            NettyClient.getInstance().sendMsgToServer(bytes, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) {
                    if (channelFuture.isSuccess()) {
                        Log.d("Client server", "Write heartbeat successful");
                    } else {
                        Log.d("Client server", "Write heartbeat error");
                    }
                }
            });
            // Every heartbeat run that finds no connection broadcasts nettyDisconnect, so
            // receivers hear it at most once per 15 seconds while the link stays down.
            if (!NettyClient.getInstance().getConnectStatus()) {
                //连接错误，
                Intent intent = new Intent();
                intent.setAction("nettyDisconnect");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        }, 5, 15, TimeUnit.SECONDS);

    }

    /**
     * START_NOT_STICKY means that if the process is killed, the system does not recreate the
     * service without a new start intent, so the connection returns only when something starts the
     * service again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("test", "onStartCommand");
        // 设置tcp监听
        NettyClient.getInstance().setListener(this);

        connect();
        return START_NOT_STICKY;
    }

    @Override
    public void onServiceStatusConnectChanged(int statusCode) {
        Log.d("Client server", "connect statustf-" + statusCode);
        Log.d("Client server", "onServiceStatusConnectChanged");
        // Status 1 with a live connection sends the login. Any other code, including the 0 that
        // SocketClient.connect reports on a failed attempt, asks NettyClient to reconnect.
        if (statusCode == 1 && NettyClient.getInstance().getConnectStatus()) {
            Log.i(TAG, "onServiceStatusConnectChanged: Netty1 连接成功");
            loginData();
        } else {
            Log.d("Client", "-------tcp connect error");
            Log.i(TAG, "onServiceStatusConnectChanged: Netty1 连接失败");
            NettyClient.getInstance().reconnect();
        }
    }

    /**
     * 登录
     */
    private void loginData() {
        User current = UserUtils.getCurrent();
        // With no stored user there are no credentials, so no login is written on this connection.
        if (current == null){
            return;
        }
        // Builds the appLogin payload; the password is MD5-hashed inside getMeaaage before it is
        // sent.
        String meaaage = getMeaaage(current.getUserName(), current.getPassword(), current.getLoginType(), "appLogin");
        Log.d("Client server", "发送数据--" + meaaage);
        byte[] bytes = RequestUtil.stringToByte(meaaage);
        NettyClient.getInstance().sendMsgToServer(bytes, new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) {
                if (channelFuture.isSuccess()) {
                    Log.d("Client server", "Write login successful");
                } else {
                    Log.d("Client server", "Write login error");
                }
            }
        });
    }

    @Override
    public void onMessageResponse(ByteBuf byteBuf) {
        // ByteBuf.array() returns the whole backing array, so the offsets below count from its
        // start rather than from the reader index.
        if (byteBuf == null) {
            return;
        }
        byte[] data = byteBuf.array();
        // A frame shorter than six bytes cannot hold the two leading bytes plus the four-byte
        // length, so it is dropped.
        if (data.length < 6) {
            Log.i(TAG, "onMessageResponse: 接收byteBuf长度小于6");
            return;
        }

        // 检查消息头 4字节的长度
        int b = getIntFromBytes(data[2], data[3], data[4], data[5]);
        // Bytes 2 to 5 hold the body length, big-endian. For example, 00 00 00 1A gives 26, and
        // the body is then read as 26 UTF-8 bytes starting at offset 6. A zero or negative length
        // skips the frame.
        if (b > 0) {
            int i = getIntFromBytes(data[2], data[3], data[4], data[5]);
            String id = "";
            Log.d("Client server", "b:" + i);
            String s = new String(data, 6, b, StandardCharsets.UTF_8);
            Log.d("Client server", "收到数据>" + s);
            try {
                JSONObject jsonObject = JSON.parseObject(s);
                // The content field may be a string or a nested object; converting it with
                // toString and parsing it again works for both. A missing content or type field
                // throws into the catch below.
                String content = jsonObject.get("content").toString();
                String type = jsonObject.get("type").toString();
                if (jsonObject.containsKey("id"))
                    id = jsonObject.get("id").toString();
                JSONObject parseObject = JSON.parseObject(content);                // 获取时间戳
                // When timeStamp is present it is treated as epoch milliseconds and only used to
                // log the delay. A non-numeric value throws NumberFormatException, which also
                // skips dispatch of this message.
                String time = parseObject.getString("timeStamp");
                if (time != null) {
                    long timeDiff = System.currentTimeMillis() - Long.parseLong(time);
                    Log.w(TAG, "onMessageResponse: 时间差=" + timeDiff + "--" + content);
                }
                // dispenseData has no case for speakResponse, so that broadcast, which carries the
                // envelope id, is sent separately after dispatch.
                dispenseData(type, content, id);
                if (type.equals("S005")) {
                    Log.d("Client server", "s005");
                }
                if (type.equals("speakResponse")) {
                    Intent intent = new Intent();
                    intent.setAction("speakResponse");
                    intent.putExtra("id", id);
                    intent.putExtra("speakResponse", content);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }

            } catch (Exception e) {
                Log.d("Client server", "接受数据错误" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs NettyClient.connect on the shared pool rather than on the caller's thread; startup and
     * the receiver call this from the main thread, and the heartbeat calls it from its scheduler
     * thread.
     */
    private void connect() {
        if (!NettyClient.getInstance().getConnectStatus()) {
            ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> NettyClient.getInstance().connect());
        }
    }

    /**
     * Binding is not supported and a bind request throws, so the service is driven only through
     * start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取网络状态
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only an active Wi-Fi or mobile network triggers a connect. Other network types and
            // the loss of all networks cause nothing here.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null &&
                    (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            // 有网络时链接socket
            if (isConnected) {
                connect();
            }
        }
    }

    /**
     * 封装消息
     *
     * @param username
     * @param password
     * @param userType
     * @return
     */
    private String getMeaaage(String username, String password, String userType, String type) {
        // Builds the login envelope so that content appears as a nested JSON object rather than as
        // a string. The inner map is serialized first and stored in the outer map as text, and the
        // step below removes the quoting.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", MD5Util.encrypt(password));
        map.put("userType", userType);
        // appId comes from login_info and falls back to 1 when none is stored.
        map.put("appId", sharePre.getString("appId", "1"));
        String jsonString = JSON.toJSONString(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("id", username);
        map1.put("type", type);
        map1.put("content", jsonString);
        String jsonString1 = JSON.toJSONString(map1);
        String quoted = JSON.toJSONString(jsonString1);
        // Serializing the JSON text as a string wraps it in quotes and escapes its inner quotes.
        // The substring drops the outer quotes, and the replaces remove the backslashes and the
        // quotes around braces. For example, {"content":"{\"a\":\"1\"}"} becomes
        // {"content":"{"a":"1"}"} and then {"content":{"a":"1"}}.
        String result = quoted.substring(1, quoted.length() - 1).replace("\\", "").
                replace("\"{", "{").replace("}\"", "}");
        return result;
    }

    /**
     * 心跳消息
     *
     * @return
     */
    private String getMeaaage() {
        // Heartbeat envelope with content "heart" and the stored username as id, or an empty id
        // when no username is stored; unlike the login envelope, it is sent exactly as fastjson
        // writes it.
        Map<String, String> map = new HashMap<>();
        map.put("id", sharePre.getString("username", ""));
        map.put("type", "heart");
        map.put("content", "heart");
        return JSON.toJSONString(map);
    }

    /**
     * 消息分发
     *
     * @param type
     * @param content
     */
    private void dispenseData(String type, String content, String id) {
        // Maps each server type to a broadcast whose action is usually the type itself. Some types
        // are renamed, such as appLogin to APP_LOGIN, devTransmit to DEVICE_INFO and S001 to
        // DEVICE_IS_ONLINE, and content travels in an extra. Unknown types, including S005 and
        // speakResponse, reach default and are dropped here.
        Log.d("client", "type:" + type + "--content:" + content);
        Intent intent;
        switch (type) {
            case "appLogin":
                totalTime = 12;
                //登陆
                intent = new Intent();
                intent.setAction("APP_LOGIN");
                intent.putExtra("appLogin", content);
                // setPackage limits the broadcast to receivers in this app's own package.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                // Every appLogin reply clears the network-configuration flag, whatever its result
                // code.
                AppUtil.configureNetwork = false;
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    // Only resultCode 1 posts a successful LoginEvent; other codes or unparsable
                    // content post nothing, and the timer below is started either way.
                    if ("1".equals(jsonObject.get("resultCode").toString())) {
                        //登陆成功
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalTime = 12;
                startTimer();
                break;
            case "appRequestSpeakRes":
                intent = new Intent();
                intent.setAction("appRequestSpeakRes");
                intent.putExtra("appRequestSpeakRes", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "speak":
                intent = new Intent();
                intent.setAction("speak");
                intent.putExtra("speak", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "speakDone":
                intent = new Intent();
                intent.setAction("speakDone");
                intent.putExtra("speakDone", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "sendTextToApp":
                intent = new Intent();
                intent.setAction("sendTextToApp");
                intent.putExtra("sendTextToApp", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "listenResponse":
                intent = new Intent();
                intent.setAction("listenResponse");
                intent.putExtra("listenResponse", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "openMeeting":
                //打开会议
                intent = new Intent();
                intent.setAction("openMeeting");
                intent.putExtra("openMeeting", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "meetingState":
                //会议状态
                intent = new Intent();
                intent.setAction("meetingState");
                intent.putExtra("meetingState", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "closeMeeting":
                //关闭会议
                intent = new Intent();
                intent.setAction("closeMeeting");
                intent.putExtra("closeMeeting", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "appLogout":
                //退出登录
                intent = new Intent();
                intent.setAction("APP_LOGOUT");
                // The logout broadcast carries a fixed marker string instead of the server
                // content.
                intent.putExtra("appLogout", "appLogout");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "devTransmit":
                intent = new Intent();
                intent.setAction("DEVICE_INFO");
                intent.putExtra("deviceInfo", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "appTransmit":
                intent = new Intent();
                intent.setAction("APP_INFO");
                intent.putExtra("appInfo", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "appNotifyDevListen":
                intent = new Intent();
                intent.setAction("appNotifyDevListen");
                intent.putExtra("appNotifyDevListen", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "deviceSpeak":
                intent = new Intent();
                intent.setAction("deviceSpeak");
                intent.putExtra("deviceSpeak", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "wificonfig":
                intent = new Intent();
                intent.setAction("wifi_config");
                intent.putExtra("wificonfig", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "qryTransSupplierInf":
                intent = new Intent();
                intent.setAction("qryTransSupplierInf");
                intent.putExtra("qryTransSupplierInf", content);
                // Besides speakResponse, this is the only broadcast that forwards the envelope id
                // to receivers.
                intent.putExtra("id", id);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "S001":
                intent = new Intent();
                intent.setAction("DEVICE_IS_ONLINE");
                intent.putExtra("device_online", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            case "boundReplace":
                //绑定设备
                intent = new Intent();
                intent.setAction("BOUND_REPLACE");
                intent.putExtra("boundReplace", content);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取配网结果
     *
     * @param method
     * @param username
     */
    private void getwifiResult(String method, String username) {
        // Asks the gateway over HTTP for the Wi-Fi configuration result for a username.
        // AppUtil.configureNetwork ends up true only for resultCode 0, which also broadcasts
        // wifi_config with no extra. Errors, a null or unparsable body and any other code set the
        // flag to false.
        OkHttpClientManager.getAsyn(Config.getGateWay() + method + "?username=" + username, new OkHttpClientManager.ResultCallback<Object>() {
            @Override
            public void onError(Request request, Exception e) {
                AppUtil.configureNetwork = false;
            }

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    // Sends the response through fastjson and back, so whatever type the callback
                    // delivers can be read as a JSONObject.
                    JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(response));
                    if (jsonObject == null) {
                        AppUtil.configureNetwork = false;
                        return;
                    }
                    if (jsonObject.containsKey("resultCode") && "0".equals(jsonObject.getString("resultCode"))) {
                        AppUtil.configureNetwork = true;
                        Intent intent = new Intent();
                        intent.setAction("wifi_config");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                    } else {
                        AppUtil.configureNetwork = false;
                    }

                } else {
                    AppUtil.configureNetwork = false;
                }
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    Timer timer = null;

    /**
     * 启动定时器
     */
    private void startTimer() {
        // Replaces any running countdown. The first run comes after 1 second and then every 5
        // seconds; each run decrements totalTime and posts what=1 to handler while the value stays
        // at 0 or above. Starting from 12, that gives 12 messages, and the 13th run, about 61
        // seconds in, reaches -1 and cancels. The task runs on the Timer's own thread.
        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("Client", "定时器执行" + totalTime);
                totalTime--;
                if (totalTime < 0) {
                    // Cancelling from inside the task is allowed: the current run finishes and no
                    // further runs follow.
                    cancelTimer(); // 取消定时任务
                } else {
                    Log.d("Client", "定时器执行" + totalTime);
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 5*1000); // 延迟1秒开始执行，每5秒执行一次
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // Cancel discards all pending runs, and nulling the field lets startTimer and onDestroy
        // call this repeatedly.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void handle(int what, int arg1, int arg2) {

    }

    /**
     * 将4个字节(大端模式)转换为int
     *
     * @param bytes1 最高字节
     * @param bytes2
     * @param bytes3
     * @param bytes4 最低字节
     * @return
     */
    public int getIntFromBytes(byte bytes1, byte bytes2, byte bytes3, byte bytes4) {
        int result = 0;
        // Masking with 0xff stops negative bytes from sign-extending. For example, 00 00 01 FF
        // gives 511, whereas without the mask the FF byte would make the result -1. A first byte
        // of 0x80 or above still gives a negative int, which onMessageResponse skips.
        result = (bytes1 & 0xff) << 24;
        result |= (bytes2 & 0xff) << 16;
        result |= (bytes3 & 0xff) << 8;
        result |= (bytes4 & 0xff);

        return result;

    }

    @Override
    public void onDestroy() {
        Log.d("Client", "onDestroy");
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; this call pairs with the
        // registration made in onCreate.
        unregisterReceiver(receiver);
        shutdown();
        cancelTimer();
        // 设置重连次数为1000
        NettyClient.getInstance().setReconnectNum(1000);
        // 断开tcp连接
        NettyClient.getInstance().disconnect();
    }
}
