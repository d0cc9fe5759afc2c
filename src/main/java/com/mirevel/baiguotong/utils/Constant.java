/*
 * Collects the app's shared constants: key strings, type and mode codes, subscription product ids,
 * call opening-line formats, timing and size limits, and a cache directory path. CACHE_PATH is the
 * one value computed at run time, by cachePath while the class is initialized, so it depends on
 * the application instance existing at that moment. Several unrelated codes reuse the same short
 * values such as "1" and "2". Such a value means something only together with the field it is
 * stored in.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;

import java.io.File;

public final class Constant {


    public static final String bilingual = "bilingual";// web 用来区分 双语和单语 双语=1  单语=null

    /**
     * Both module ids are negative, so neither can equal any module id that is zero or positive;
     * any new special id needs to stay negative and distinct from these two.
     */
    public static final int SHOW_MODULE_ID_COLLECTION = -100;//收藏夹
    public static final int SHOW_MODULE_ID_USERINFO = -101;//个人信息

    /**
     * Key paired with one of the four Shortcut_ values that follow; each value is spelled exactly
     * like its constant name, and matching is by exact string.
     */
    public static final String Shortcut_Type = "Shortcut_Type";
    public static final String Shortcut_FileTranslate = "Shortcut_FileTranslate";//文件翻译
    public static final String Shortcut_OcrTranslate = "Shortcut_OcrTranslate";//图片翻译
    public static final String Shortcut_CaptureTranslate = "Shortcut_CaptureTranslate";//截屏翻译
    public static final String Shortcut_HistoryRecord = "Shortcut_HistoryRecord";//历史记录

    /**
     * Key paired with the Widget_Provider_ values below, which, like the shortcut values, are each
     * spelled exactly like their constant names.
     */
    public static final String Widget_Provider_Type = "Widget_Provider_Type";
    public static final String Widget_Provider_CaptureTranslate = "Widget_Provider_CaptureTranslate";//截屏翻译
    public static final String Widget_Provider_CaptureTranslate_Fast = "Widget_Provider_CaptureTranslate_Fast";//截屏翻译-快速版
    public static final String Widget_Provider_CaptureTranslate_Bilingual = "Widget_Provider_CaptureTranslate_Bilingual";//截屏翻译-双语版
    public static final String Widget_Provider_Scan = "Widget_Provider_Scan";//扫一扫
    public static final String Widget_Provider_HistoryRecord = "Widget_Provider_HistoryRecord";//历史记录

    public static final String Widget_Provider_CALL_TRANSLATE = "Widget_Provider_CALL_TRANSLATE";//代接

    public static final String Widget_Time = "Widget_Time";
    public static final String Show3Days = "Show3Days";

    /**
     * The bilingual ACROSS values and the simultaneous SIMULTANEOUS values run in parallel sets,
     * except that ACROSS also has a plain LIVE entry that the simultaneous set lacks.
     */
    public static final String Widget_Provider_ACROSS_SMALL= "Widget_Provider_ACROSS_SMALL";//双语小窗口
    public static final String Widget_Provider_ACROSS_ASR = "Widget_Provider_ACROSS_ASR";//双语语音
    public static final String Widget_Provider_ACROSS_ASR_TRANSLATION = "Widget_Provider_ACROSS_ASR_TRANSLATION";//双语语音
    public static final String Widget_Provider_ACROSS_MUTUAL_TRANSLATION = "Widget_Provider_ACROSS_MUTUAL_TRANSLATION";//双语对话
    public static final String Widget_Provider_ACROSS_LIVE_CHEAP = "Widget_Provider_ACROSS_LIVE_CHEAP";//双语快捷
    public static final String Widget_Provider_ACROSS_LIVE = "Widget_Provider_ACROSS_LIVE";//双语对话模式
    public static final String Widget_Provider_ACROSS_LIVE_NORMAL = "Widget_Provider_ACROSS_LIVE_NORMAL";//双语基础模式

    public static final String Widget_Provider_SIMULTANEOUS_SMALL= "Widget_Provider_SIMULTANEOUS_SMALL";//同传小窗口
    public static final String Widget_Provider_SIMULTANEOUS_ASR = "Widget_Provider_SIMULTANEOUS_ASR";//同传语音
    public static final String Widget_Provider_SIMULTANEOUS_ASR_TRANSLATION = "Widget_Provider_SIMULTANEOUS_ASR_TRANSLATION";//同传文件
    public static final String Widget_Provider_SIMULTANEOUS_MUTUAL_TRANSLATION = "Widget_Provider_SIMULTANEOUS_MUTUAL_TRANSLATION";//同传对话
    public static final String Widget_Provider_SIMULTANEOUS_LIVE_CHEAP = "Widget_Provider_SIMULTANEOUS_LIVE_CHEAP";//同传快捷
    public static final String Widget_Provider_SIMULTANEOUS_LIVE_NORMAL = "Widget_Provider_SIMULTANEOUS_LIVE_NORMAL";//同传基础模式

    /**
     * Eight video-call widget values, one of them the MORE catch-all; two of them are for the same
     * calling app and differ only by the _DOMESTIC suffix.
     */
    public static final String Widget_Provider_VIDEO_CALL_SKYPE  = "Widget_Provider_VIDEO_CALL_SKYPE";//Skype跨国
    public static final String Widget_Provider_VIDEO_CALL_WECHAT  = "Widget_Provider_VIDEO_CALL_WECHAT";//微信客户端
    public static final String Widget_Provider_VIDEO_CALL_LINE  = "Widget_Provider_VIDEO_CALL_LINE";//Line视频通话
    public static final String Widget_Provider_VIDEO_CALL_WHATSAPP  = "Widget_Provider_VIDEO_CALL_WHATSAPP";//WhatsApp
    public static final String Widget_Provider_VIDEO_CALL_TELEGRAM  = "Widget_Provider_VIDEO_CALL_TELEGRAM";//Telegram
    public static final String Widget_Provider_VIDEO_CALL_FACEBOOK_MESSENGER  = "Widget_Provider_VIDEO_CALL_FACEBOOK_MESSENGER";//Facebook Messenger
    public static final String Widget_Provider_VIDEO_CALL_SKYPE_DOMESTIC  = "Widget_Provider_VIDEO_CALL_SKYPE_DOMESTIC";//skype视频国内版
    public static final String Widget_Provider_VIDEO_CALL_MORE  = "Widget_Provider_VIDEO_CALL_MORE";//更多

    public static final String Widget_Provider_SHORT_MESSAGE  = "Widget_Provider_SHORT_MESSAGE";//短信翻译


    /**
     * SMS shares "2" with CALLER and IM_GROUP, while CALL, CALLEE and IM_P2P all use "1", so these
     * codes can be told apart only by the field they are compared against, never by value alone.
     */
    public static final String SMS = "2"; // 短信呼叫

    //订阅类型
    public static final String Subscribe_Vip_Month = "month_vip";
    public static final String Subscribe_Vip_Quarter = "quarter_vip";
    public static final String Subscribe_Vip_Year = "year_vip";

    /**
     * Unlike the VIP ids, which all follow <period>_vip, the SVIP ids share no single pattern: the
     * month id is smonth_vip, while quarter and year end in _svip.
     */
    public static final String Subscribe_SVip_Month = "smonth_vip";
    public static final String Subscribe_SVip_Quarter = "quarter_svip";
    public static final String Subscribe_SVip_Year = "year_svip";

    /**
     * Each Dev_ id is the matching production id with a dev_ prefix, so month_vip becomes
     * dev_month_vip; both lists have to be kept in step when a plan is added.
     */
    public static final String Dev_Subscribe_Vip_Month = "dev_month_vip";
    public static final String Dev_Subscribe_Vip_Quarter = "dev_quarter_vip";
    public static final String Dev_Subscribe_Vip_Year = "dev_year_vip";

    public static final String Dev_Subscribe_SVip_Month = "dev_smonth_vip";
    public static final String Dev_Subscribe_SVip_Quarter = "dev_quarter_svip";
    public static final String Dev_Subscribe_SVip_Year = "dev_year_svip";

    /**
     * Meal ids read <period>_meal_<group>_<tier>. Every Fast id uses group 31, every Normal id
     * uses 35, and the tier is the number in the constant name, so Fast_Month_120 is
     * month_meal_31_120.
     */
    public static final String Subscribe_CaptureTranslate_Fast_Month_20= "month_meal_31_20";
    public static final String Subscribe_CaptureTranslate_Fast_Month_30= "month_meal_31_30";
    public static final String Subscribe_CaptureTranslate_Fast_Month_50= "month_meal_31_50";
    public static final String Subscribe_CaptureTranslate_Fast_Month_120= "month_meal_31_120";
    public static final String Subscribe_CaptureTranslate_Fast_Year_40= "year_meal_31_40";
    public static final String Subscribe_CaptureTranslate_Fast_Year_80= "year_meal_31_80";
    public static final String Subscribe_CaptureTranslate_Fast_Year_120= "year_meal_31_120";

    /**
     * The Normal monthly tiers stop at 100 while the Fast ones stop at 120, but the yearly tiers
     * 40, 80 and 120 are the same in both groups.
     */
    public static final String Subscribe_CaptureTranslate_Normal_Month_20= "month_meal_35_20";
    public static final String Subscribe_CaptureTranslate_Normal_Month_30= "month_meal_35_30";
    public static final String Subscribe_CaptureTranslate_Normal_Month_50= "month_meal_35_50";
    public static final String Subscribe_CaptureTranslate_Normal_Month_100= "month_meal_35_100";
    public static final String Subscribe_CaptureTranslate_Normal_Year_40= "year_meal_35_40";
    public static final String Subscribe_CaptureTranslate_Normal_Year_80= "year_meal_35_80";
    public static final String Subscribe_CaptureTranslate_Normal_Year_120= "year_meal_35_120";


    public static final String PAY_ORDERINFO = "PAY_ORDERINFO";
    public static final String PAY_TYPE = "PAY_TYPE";

    /**
     * Here the stored text carries a _1 suffix and differs from the constant name, so a search for
     * this key's text must look for LAN_DEFAULT_1.
     */
    public static final String LAN_DEFAULT = "LAN_DEFAULT_1";
    public static final String TEAM_ID = "TEAM_ID";
    public static final String INTERPRETER_NUMBER = "INTERPRETER_NUMBER";
    public static final String INTERPRETER_AGENT_ID = "INTERPRETER_AGENT_ID";
    public static final String AUTO_DIALOGUE_ORIENTATION =
            "AUTO_DIALOGUE_ORIENTATION"; //横竖屏保存的key 1是横屏,2是竖屏

    public final static String VIP_EXPIRE_KEY = "VIP_EXPIRE_KEY";//结束时间

    /**
     * Name and value disagree: LX_SESSION_ID holds the text LX_SERVICE_ID, so any lookup by that
     * text reaches this key.
     */
    public final static String LX_SESSION_ID = "LX_SERVICE_ID";

    public final static String LX_SERVICE_NAME = "LX_SERVICE_NAME";

    public final static String SUBTYPE = "SUBTYPE";

    public final static String CALL_RECORD_DETAIL = "CALL_RECORD_DETAIL";

    public static final String LastLoginTime = "LastLoginTime";//上次登录时间

    /**
     * EMAIL_USER and USER_EMAIL are both "Email", and MOBILE_USER and USER_PHONE are both "Phone",
     * so either constant of a pair matches the same value; SMS_USER is the separate value "Sms".
     */
    public static final String EMAIL_USER = "Email";

    public static final String SMS_USER = "Sms";

    public static final String AMOUNT = "Amount";

    public static final String subject  = "subject";

    public static final String UNKNOWN = "UNKNOWN";
    //剪切板从哪里跳转到 某个界面的key
    public static final String FROM = "FROM";

    /**
     * Counterpart of the FROM key above.
     */
    public static final String TO = "TO";

    //试用期
    public static final String TEST_USER = "Anonymous";

    /**
     * SPCache
     */
    public static final String ANONYMOUS_USER = "ANONYMOUS_USER";
    /**
     * SPCache
     */
    public static final String FORMAL_USER = "FORMAL_USER";
    /**
     * SPCache
     */
    public static final String POSITION = "POSITION";

    /**
     * SPCache
     */
    public static final String IS_CUSTOMER_SERVICE = "IS_CUSTOMER_SERVICE";

    /**
     * 内部呼机器人标准版 Local
     */
    public static final String IS_FIRST_CLICK_CALL_TRANSLATE = "IS_FIRST_CLICK_CALL_TRANSLATE"; // 标识是否第一次点机器人界面 local
    /**
     * 截屏翻译路径
     */
    public static final String CAPTURE_PATH = "capture_translate";
    /**
     * 悬浮窗字体大小Local
     */
    public static final String LIVETRANSLATEACTIVITY_FONT_SIZE = "LIVETRANSLATEACTIVITY_FONT_SIZE"; // 悬浮窗字体大小
    /**
     * 会话状态常量
     */

    public static final String CALL = "1";

    public static final String TTS_AUDIO_PATH = "tts_audio_path";
    public static final String TTS_AUTO_DIALOGUE = "tts_auto_dialogue_path";

    public static final int APP_TEXT = 0;// 昵称类型
    public static final int DEVICE_TEXT = 1;// 机器人类型

    public static final String REQKEY = "lx";
    /**
     * 微信支付商户号
     */
    public static final String MCHID = "10000000";
    /**
     * 最大40M
     */
    public static final int MAX_FILE_SIZE = 1024 * 1024 * 40;
    /**
     * 切换翻译方式 最初PC代接设备的时候用到的
     */
    public static final String TRANSFER_LIVE = "TRANSFER_LIVE";
    /**
     * 电话开场白格式
     */
    public static final String PROLOGUE_FORMAT = "Hello, I can’t speak %s, can I use the translator " +
            "software to talk to you? Thank you!";
    /**
     * 电话开场白格式2 英语国家
     */
    public static final String New_PROLOGUE_FORMAT = "I'm going to use a translator to talk to you, is " +
            "that okay?";
    /**
     * 电话开场白格式2 中文
     */
    public static final String New_PROLOGUE_FORMAT_ZH = "我将使用翻译软件和你聊天，可以吗？";
    /**
     * 建议下次联系时间
     */
    public static final long EXPIRED_TIME = 9 * 60 * 1000;
    /**
     * 已挂断90秒
     */
    public static final long WAIT_CALL_TIME = 90 * 1000;

    public static final String TTS_OCR = "tts_ocr";
    /**
     * 突出显示文字分隔符
     */
    public static final String SEPARATOR_HIGHLIGHT = ";";
    /**
     * A second highlight separator that differs from SEPARATOR_HIGHLIGHT, so text joined with one
     * is not split by the other.
     */
    public static final String SEPARATOR_HIGHLIGHT2 = "-";
    /**
     * 突出显示文字背景颜色
     */
    public static final int HIGHLIGHT_BACKGROUND_COLOR = R.color.theme_color_a50;
    /**
     * 角色
     */
    public static final String CALLER = "2";
    /**
     * CALLEE is "1" and CALLER is "2", so the caller does not get the lower code; compare against
     * these fields instead of assuming an order.
     */
    public static final String CALLEE = "1";
    /**
     * 文件类型
     */
    public static final String PPT = "PPT";
    public static final String DOC = "DOC";
    public static final String XLS = "XLS";
    /**
     * 文档类型
     */
    public static final String TXT = "TXT";
    /**
     * Type tags are upper-case and String.equals is case-sensitive, so a lower-case extension such
     * as "pdf" must be upper-cased before it matches PDF.
     */
    public static final String PDF = "PDF";
    /**
     * 文件下载路径
     */
    public static final String CACHE_PATH = cachePath();

    /**
     * Runs once, while Constant is initialized, because CACHE_PATH is a static final field set
     * from it. Compile-time literals are inlined and do not start that initialization, so it
     * happens on the first read of a field such as CACHE_PATH. If
     * BaiGuoTongApplication.getInstance() is still null then, CACHE_PATH stays null for as long as
     * the class is loaded.
     */
    private static String cachePath() {
        Context app = BaiGuoTongApplication.getInstance();
        if (app == null) {
            return null;
        }
        // The external cache is tried first; getExternalCacheDir returns null when shared storage
        // is unavailable, so the internal cache directory is the fallback.
        File dir = app.getExternalCacheDir();
        if (dir == null) {
            dir = app.getCacheDir();
        }
        // Null only when both directories are unavailable; otherwise File.toString gives the
        // directory's path string.
        return dir == null ? null : dir.toString();
    }

    public static final String ROBOT_QUESTIONS = "ROBOT_QUESTIONS"; // 机器人问题答案
    public static final String OCR_IMG = "ocr_img";

    /**
     * H5打开的类型 固定
     */
    public static final String PRIVACY_POLICY = "privacy_policy"; // 隐私政策
    public static final String FACEBOOK_USER = "Facebook";
    public static final String MOBILE_USER = "Phone";
    public static final String WE_CHAT_USER = "Wechat";
    public static final String QQ_USER = "QQ";
    public static final String GOOGLE_USER = "Google";
    public static final String EXTRA_JSON = "EXTRA_JSON";

    public static final String PAYPAL_DATA = "PAYPAL_DATA";


    public static final String DISTRIBUTOR_AREA_CODE = "DISTRIBUTOR_AREA_CODE";

    public static final String FILE_PATH = "file_translate";

    public static final String TWS_PATH = "tws_translate";

    public static final String LISTENER_PATH = "listener_path";

    /**
     * paypal
     */
    public static final String CLIENT_AUTHORIZATION = "CLIENT_AUTHORIZATION";
    public static final String CLIENT_BRAINTREECLIENT = "CLIENT_BRAINTREECLIENT";

    /*
     * google
     * */
    public static final int RC_GET_TOKEN = 9002;

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";


    public static final String OAID = "oaid";

    public static final String IM_GROUP = "2";// 群聊的会话消息类型 peerId是 roomId
    public static final String IM_P2P = "1";// 单聊的会话消息类型 peerId 是 userId


    /**
     * 邀请码
     */
    public static final String DISCOUNT = "DISCOUNT";

    public static final String TEXT_TRANSLAYE_MODEL = "TEXT_TRANSLAYE_MODEL";

    //推送免费分钟数变化消息 标识
    public static final String CHANGE_DATA = "CHANGE_DATA";

    /**
     * Another key whose text differs from its name: the stored text is WEB_LANGUAGE_A.
     */
    public static final String WEB_LANGUAGE = "WEB_LANGUAGE_A";

    /**
     * fileSaveType
     */
    public static final String PARTIAL = "partial"; //部分

    /**
     * 突出显示文字大小
     */
    public static final String fontSize = "36";
    /**
     * 突出显示文字背景颜色
     */
    public static final String bgColor = "#000000";

    /**
     * 翻译记录到详情标记
     */
    public static final String RECORD_ID = "RECORD_ID";

    /**
     * 分享的套餐信息
     */
    public static final String PLAN_MEAL = "PLAN_MEAL";

    /**
     * 标题在 0 的位置
     */
    public static final int TYPE_TITLE = 0;
    /**
     * 内容在 1 的位置
     */
    public static final int TYPE_CONTENT = 1;

    /**
     * 选择模式,左边
     */
    public static final int LEFT = 0;
    /**
     * 选择模式,右边
     */
    public static final int RIGHT = 1;

    /**
     * 会话状态常量 left
     */
    public static final int TOOL = 0;
    /**
     * 会话状态常量 center
     */
    public static final int CHAT = 1;
    /**
     * 会话状态常量 right
     */
    public static final int MOMENT = 2;
    /*
     * 会话状态常量
     * */
    public static final int USER_PAGE = 3;

    /**
     * 播放状态开始
     */
    public static final int PLAY_START = 0;

    /**
     * 播放状态完成
     */
    public static final int PLAY_FINISH = 1;

    public static final String AI_RECEIVE = "AI_RECEIVE";


    /**
     * Eight hex digits, so the first pair is alpha (FF, fully opaque) ahead of the white RGB,
     * unlike the six-digit bgColor above.
     */
    public static final String fontColor = "#FFFFFFFF";


    public static final String USER_PHONE = "Phone";
    public static final String USER_EMAIL = "Email";

    /**
     * Role codes are plain strings compared as text: "1" marks a normal user and "3" customer
     * service.
     */
    public static final String USER_ROLE_NORMAL_USER = "1";

    public static final String USER_ROLE_CUSTOMER_SERVICE = "3";
    /**
     * These plan keys mix spellings: PLAN_ITEM_DETAIL, PLAN_NAME and PLAN_GOODS_NAME hold
     * camel-case text, while PLAN_GOOD_COUNT holds upper-case text, so use the constants and don't
     * retype the values.
     */
    public static final String PLAN_ITEM_DETAIL = "PlanItemDetail";
    public static final String PLAN_GOOD_COUNT = "PLAN_GOOD_COUNT";
    public static final String PLAN_NAME = "PlanName";
    public static final String PLAN_GOODS_NAME = "planGoodsName";


    /**
     * 找回密码标识
     */
    public static final String TITLE = "title";

    public static final String Record_Bean = "Record_Bean";

    public static final String TeleconferenceRecord_Bean = "TeleconferenceRecord_Bean";


    /**
     * 记录表缓存 区间
     */
    public static final String Record_List = "Record_List";


    /**
     * Lower-case "type", which differs from the upper-case key strings such as Shortcut_Type and
     * Widget_Provider_Type, so it does not match them.
     */
    public static final String TYPE = "type";


}
