/*
 * Holds app-wide settings as static fields. Fixed constants cover feature switches, timings and
 * limits. Mutable fields are shared state that other code reads and writes, such as the access
 * token, network status, update flags and call state. getGateWay rebuilds the gateway base URL
 * from TYPE on every call, and for TYPE 1 builds it from customerUrl, so both must be set before
 * the URL is read. Some constants are derived from other fields once, when the class is
 * initialized.
 */
package com.mirevel.baiguotong.utils;

import android.text.TextUtils;

/**
 * 全局Configure
 */
public final class Config {
    public static int SERVER_TYPE; // 国内国际版本切换类型

    public static int TYPE = 0; // 网关环境类型，见 getGateWay()

    public static int serviceId;
    /**
     * Values built from 1000 are milliseconds, matching the minute constants below, so this is 30
     * s and FINISH_TIME_INTERVAL is 3 s.
     */
    public static final long MSG_DELAY_TIME = 30 * 1000;

    public static final String ITour_STS = "ITour_STS";//生产环境
    public static final String YD_STS = "YD_STS";//预发布环境

    public static final String Regulations = "3105";

    public static final String OCR = "ocr";
    public static final String MENU = "menu";
    public static final String SPEECH = "speech";
    public static final String TEXT = "text"; //文字翻译

    public static final boolean HAS_INTERPRETER = true;//控制服务器端的选项不一样，OTR不需要人工接入，   离线页面

    public static final boolean SHOW_INPUT = true; //内容输入框

    public static final long FINISH_TIME_INTERVAL = 3 * 1000;

    public static final long INTERVAL_TIME = 0; //tts 每次播放的最小间隔

    public static final long TTS_INTERVAL_TIME = 0;

    public static final long COUNT_DOWN_START = 0; // 登录页倒计时的第一次加载
    public static final long SCORE_MINUTE_5 = 5 * 60 * 1000; // 通话5分钟结束判断评分
    public static final long SCORE_MINUTE_10 = 10 * 60 * 1000; // 通话10分钟结束判断评分

    /**
     * 30 * 1024 * 1024 is 31,457,280 bytes. It is computed as an int and then widened to long, and
     * stays well below the int limit.
     */
    public static final long MAX_FILE_LENGTH = 30 * 1024 * 1024; // tts上传文件最大长度
    public static final boolean HANGUP_NOW = false; // true 前台定时自动挂断VoIP false 不挂断

    public static final boolean CHINA_PHONE_WARNING = false; // 校验中国手机号码提示
    public static final boolean SIP_TRANSPORT_TLS = true; // sip transport 是否为TLS传输类型
    public static final boolean DEFAULT_UI_SAME = false; // 默认UI是否相似,true 默认挂断按钮在下面，false 默认在翻译界面
    public static final boolean VOIP_PRESS_DEFAULT = false; // 默认voip连接后的逻辑，universal 默认是按下说话，讯飞默认是松开结束


    public static boolean interpreter; // 在线人工
    public static boolean temporaryReview = true; // 临时评价
    public static final boolean NEED_PROLOGUE = true; // OTR是否需要开场白和结束语播放

    public static String channelName = "google";

    /**
     * This is evaluated once, at class initialization, from channelName's initial value "google".
     * So isOppoChannel is false and GOOGLE below is true, and assigning channelName later changes
     * neither constant.
     */
    public static final boolean isOppoChannel = TextUtils.equals(channelName, "oppo");

    public static final boolean GOOGLE = TextUtils.equals(channelName, "google");
    public static boolean VoIP_TRANSLATE_BY_BACKEND = true; //VoIP 翻译是放在后台转译

    public static boolean availableNetwork = true;//判断app是否可以连接外网

    public static boolean hasNewVersion = false; //检查app是否有新版本更新

    public static boolean isForceUpdates = false;//是否强制更新

    public static String downApkUrl = ""; //apk下载地址

    public static boolean needShowMarketScore = false;//是否需要引导去应用市场评分

    public static String rewardPointsNumber = "1";//通话最少的通话时长，获取的通话奖励积分

    public static String serverHostId = "203.0.113.10";
    public static int serverPort = 11881;
    public static String customerUrl = "192.168.1.8";

    private Config() {}

    /**
     * Takes effect for TYPE 1 on the next getGateWay call, since the URL is rebuilt on each call;
     * the value is stored as given.
     */
    public static void setCustomerUrl(String customerUrl){
        Config.customerUrl = customerUrl;
    }

    /**************************VAD服务器开关***************************/
    public static boolean vad = false;

    public static boolean showWaitPPW = false;

    public static String AccessToken = "";

    public static String UserId = "demo000001";

    public static String getGateWay() {
        String mGatewayUrl = "";
        switch (Config.TYPE) {
            case 0:
                mGatewayUrl = "https://api.example:443/";
                break;
            case 1:
                mGatewayUrl = "http://" + customerUrl;
                break;
            case 2:
                mGatewayUrl = "https://dev1.api.example:8588/";
                break;
            case 3:
                mGatewayUrl = "https://staging.api.example:8588/"; //  预发布 端口8588链接大会议服务器
                break;
            case 4:
                mGatewayUrl = "https://test.api.example:8588/"; //  测试环境 端口8588链接大会议服务器
                break;
            case 5:
                mGatewayUrl = "https://prod2.api.example:8588/";
                break;
            case 6:
                mGatewayUrl = "https://prod-uk.api.example:443/prod-api/";
                break;
        }
        return mGatewayUrl;
    }

    /**
     * This is a boxed Boolean, so unlike the primitive field after it, it can hold null if one is
     * assigned.
     */
    public static Boolean isConnectionNetwork = true;
    public static boolean isConnectMobileData = false;

    public static String getIpServer = "http://ip-api.com/json/";

    /**
     * The 0 and 2 suffixes match the hosts getGateWay returns for TYPE 0 and 2. These URLs are
     * plain fields, though, and nothing here chooses between them by TYPE.
     */
    public static String openAiUrl0 = "https://api.example:443/microsoftOpen/openAiTextTranslate";
    public static String openAiUrl2 = "https://dev1.api.example:443/microsoftOpen/openAiTextTranslate";

    public static String openAiHotUrl0 = "https://api.example:443/microsoftOpen/openAiTextContextTranslate";
    public static String openAiHotUrl2 = "https://dev1.api.example:443/microsoftOpen/openAiTextContextTranslate";

    public static String subType = "7";

    /**
     * These timestamps stay 0 until other code stores a time in them.
     */
    public static long translateTime = 0;

    public static long CLICK_TIME = 0;

    public static boolean CALL_TRANSLATE_START = false;
    public static boolean CALL_IN = false;

    public static long FINISH_TIME = 0;

    /**
     * This is the mutable runtime mode. VOIP_PRESS_DEFAULT above is a separate fixed constant and
     * is not linked to this field here.
     */
    public static boolean VOIP_PRESS = true;//true 按键说话，false 收听说话

    public static String leftSn = "";
    public static String rightSn = "";
}
