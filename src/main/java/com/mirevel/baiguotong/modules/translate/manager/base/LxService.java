/*
 * Maps service ids to enum constants and to names shown to users. Each constant carries a fixed
 * integer id, read through id(). getById scans the constants for a matching id. getDisplayName
 * takes an id as a string, switches on the parsed number, and reads Android string resources
 * through the given Context. The two lookups are independent: getDisplayName never uses the
 * constants, so it names codes that have no constant and leaves some declared constants unnamed.
 */
package com.mirevel.baiguotong.modules.translate.manager.base;

import android.content.Context;
import android.text.TextUtils;

import com.mirevel.baiguotong.R;

/**
 * Constants are not listed in id order: LIVE is declared eighteenth but has id 31, and
 * CHAT_WEB_PAGE_TRANSLATE with id 40 comes after DIL_AUTO with id 46. So ordinal() never stands in
 * for the id.
 */
public enum LxService {
    NONE(0),
    DIALOGUE(1),//对话
    TEXT(2),//文字翻译
    OCR(3),//拍照翻译
    TTS(4),//语音合成
    LISTEN(5),//倾听
    IMP2PMESSAGE(6),//个聊
    IMP2GMESSAGE(7),//群聊
    IMCALLEE(8),//语音聊天被叫
    IMCALLER(9),//语音聊天主叫
    IMVIDEOCALLEE(10),//视频聊天被叫
    IMVIDEOCALLER(11),//视频聊天主叫
    VOIPCALLEE(12),//电话翻译被叫
    VOIPCALLER(13),//电话翻译主叫
    DICTIONARY(14),//词典
    MENU(15),//多图翻译
    MEETING(16),//视频聊天
    LIVE(31),//直播
    INTERPHONE(18),//语音对讲
    WEB(19),//网页翻译
    SMS(20),//短信翻译
    SAME_LANGUAGE(30),//无障碍模式
    MEETING_NEW(33),//会议
    LIVE_NORMAL(35),//修改为普通同传
    CHROME_EXTENSION_CN2EN(37),//中英同传
    CHROME_EXTENSION_TRANSLATE_FAST(38),//chrome海外视频快速同传
    CHROME_EXTENSION_TRANSLATE_NORMAL(39),//chrome海外视频普通同传
    ASR(42), //语音识别
    ZOOM_MEETING(43),//国外zoom视频会议翻译
    LIVE_CHEAP(44), //价优同传
    FILE_TRANSLATE(45), //文档翻译
    DIL_AUTO(46), //自动通话
    CHAT_WEB_PAGE_TRANSLATE(40),//chat 网页文本镜像翻译
    CHAT_AUDIO_TRANSLATE(41),//chat语音翻译
    YD_TRANSLATE(52),//圆点同传
    MINOR_LANGUAGE(53),//小语种
    LIVE_CREATE(56), //直播
    LIVE_BLOGGER(55), //播主直播间付费
    CHAT_GPT_57(57), //gpt-3.5-turbo
    CHAT_GPT_58(58), //gpt-text-davinci-003
    CHAT_GPT_59(59), //gpt-4
    CHAT_GPT_60(60), //gpt-4-32k
    MUTUAL_TRANSLATION(61), //互译同传
    ASR_TRANSLATION(62), //语音识别->价优同传
    STS_BACKEND(64), //可计费的同传
    ASR_BACKEND(65), //可计费的语音识别
    HEADSET_ASR_FREE(71), //免费耳机对话
    HEADSET_ASR(72), //计费耳机对话
    BILINGUAL(75), //双语同传
    US_PHONE_NUMBER(76), //美国号码
    FREE_STS(77),//免费同传
    FREE_ASR(78),//免费语音识别
    AR_OCR_NORMAL(81), //视觉识别的AR拍照翻译
    AR_OCR_MINOR(82), //视觉识别的AR 小语种拍照翻译
    ZOOM_TRANSLATE(100),
    CAPTURE_TRANSLATE(101),
    BASIC_LISTENER(83), //价优同传的倾听
    BASIC_H5(84),//视频通话
    BASIC_IM_AUDIO(85),//语音通话
    BASIC_IM_VIDEO(86),//语音通话
    BASIC_CALL_PHONE(87),//电话翻译
    BASIC_ANSWER_DIAL(89),//呼入
    DIAL_NETWORK(90),//网络电话
    ENGINE_FORTY_NINE(205),//49(分销)
    ENGINE_EIGHTY_NINE(206),//89(分销)
    PURCHASE_PHONE_NUMBER(207),//购买号码月租
    LIVE_SIMULTANEOUS_INTERPRETING(91),//现场同传
    FACE_TO_FACE_DIALOGUE(92), //面对面对话转换
    VOIP_TELEPHONE_TRANSLATION(93), //VOIP电话翻译
    AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING(94),//影音同传
    SYSTEM_CALL_TRANSLATION(95),//系统电话翻译
    FILE_TRANSLATION_PAGE(97),//文档翻译

    /**
     * These are the largest ids. Neither 1031 nor 1042 has a case in getDisplayName, so each
     * displays as its own digits.
     */
    LIVE_OFFLINE(1031), // 离线同传
    ASR_OFFLINE(1042),//离线语音识别
    /**
     * This is the only negative id. getDisplayName reaches its case only when the string parses to
     * -1, as "-1" does.
     */
    BUY_NUMBER(-1),//购买号码产生的消费
    AI_TRANSLATE(125),//AI 同传
    BILINGUAL_DIALOGUE(127),//双语对话
    ;

    /**
     * Holds the numeric code. Every constant's code is distinct, so getById can match at most one
     * constant.
     */
    private final int id;

    /**
     * Enum constructors are implicitly private; each constant passes its code here once, when the
     * class loads.
     */
    LxService(int id) {
        this.id = id;
    }

    /**
     * Searches values() linearly, and values() builds a new array on each call. getById(0) gives
     * NONE, while an id no constant has gives null, so callers must check for null.
     */
    public static LxService getById(int id) {
        for (LxService service : LxService.values()) {
            if (service.id() == id) {
                return service;
            }
        }
        // Reached for any undeclared id, such as 17 or 28.
        return null;
    }


    /**
     * 根据服务编号返回显示名称；未知编号原样返回传入的字符串
     */
    public static String getDisplayName(Context context, String translateType) {
        // Starts at 0, and there is no case 0. So input that fails to parse falls to default,
        // which returns the original string.
        int id = 0;
        String name = "";
        try {
            // Null or empty input returns the empty string before context is used.
            if (TextUtils.isEmpty(translateType)) {
                return "";
            }
            // parseInt accepts an optional sign, so "-1" reaches case -1. Text with spaces or
            // letters, such as " 5" or "abc", throws NumberFormatException.
            id = Integer.parseInt(translateType);
        } catch (Exception e) {
            // The exception is only printed; execution goes on with id still 0.
            e.printStackTrace();
        }
        // Switches on the raw number rather than on LxService, so codes with no constant (23, 24,
        // 28, 29, 32, 50, 54, 63, 66, 67, 73, 74, 96, 98, 99) still get names. Several codes share
        // one string: 2 and 14 both give the text-translation string.
        switch (id) {
            case -1://购买号码产生的消费
                // context.getString reads the same string table as the getResources().getString
                // calls in the other branches.
                name = context.getString(R.string.学霸卡奖励扣除);
                break;
            case 1://对话
                name = context.getResources().getString(R.string.对话);
                break;
            case 2://文字翻译
                name = context.getResources().getString(R.string.文本翻译);
                break;
            case 56://直播
                name = context.getResources().getString(R.string.直播);
                break;
            // 31 is LIVE's id; 56 (LIVE_CREATE) above maps to a different string.
            case 31:
                name = context.getResources().getString(R.string.快速同传);
                break;
            case 12://电话翻译被叫
            case 13://电话翻译主叫
            // 28 and 29 have no constant but display the same as the VoIP callee and caller ids.
            case 28:
            case 29:
                name = context.getResources().getString(R.string.电话翻译);
                break;
            case 8://语音聊天被叫
            case 9://语音聊天主叫
                name = context.getResources().getString(R.string.微聊语音聊天翻译);
                break;
            case 10://视频聊天被叫
            case 11://视频聊天主叫
                name = context.getResources().getString(R.string.微聊视频对话翻译);
                break;
            case 6://个聊
            case 7://群聊
                name = context.getResources().getString(R.string.微聊);
                break;
            case 5://倾听
                name = context.getResources().getString(R.string.倾听);
                break;
            case 14://词典
                name = context.getResources().getString(R.string.文本翻译);
                break;
            case 3://拍照翻译
                name = context.getResources().getString(R.string.拍照翻译);
                break;
            case 35:
                name = context.getResources().getString(R.string.修改普通同传);
                break;
            case 4://语音合成
                name = context.getResources().getString(R.string.语音合成);
                break;
            case 15:  // 多图翻译 -> 现在菜单翻译
                name = context.getResources().getString(R.string.菜单翻译);
                break;
            case 37:
                name = context.getResources().getString(R.string.中英同传);
                break;
            case 38:
                name = context.getResources().getString(R.string.chrome视频翻译);
                break;
            case 39:
                name = context.getResources().getString(R.string.chrome视频普通翻译);
                break;
            case 40:
                // Code 40 joins two resource strings with a literal "/", giving two localized
                // names in one label.
                name = context.getResources().getString(R.string.网页翻译) + "/" + context.getResources().getString(R.string.文本翻译);
                break;
            case 41:
                name = context.getResources().getString(R.string.chat语音翻译);
                break;
            case 16: //远程视频聊天翻译
                name = context.getResources().getString(R.string.远程视频聊天翻译);
                break;

            case 42: //语音识别
            // 54 has no constant and shares the name given to 42.
            case 54:
                name = context.getResources().getString(R.string.语音识别高精);
                break;

            case 30:
                name = context.getResources().getString(R.string.无障碍模式);
                break;
            case 55://播主付费
                name = context.getResources().getString(R.string.直播间付费);
                break;
            case 52://圆点同传
                name = context.getResources().getString(R.string.快准同传);
                break;
            case 53://小语种
                name = context.getResources().getString(R.string.小语种);
                break;
            case 45://文档翻译
            case 97://文档翻译
                name = context.getResources().getString(R.string.文档翻译);
                break;
            // The GPT codes 57 to 60, and 73 and 98 below, return fixed model-name literals that
            // stay the same in every locale.
            case 57:// gpt-3.5-turbo
                name = "gpt-3.5-turbo";
                break;
            case 58:// gpt-text-davinci-003
                name = "gpt-text-davinci-003";
                break;
            case 59:// gpt-4
                name = "gpt-4";
                break;
            case 60:
                name = "gpt-4-32k";
                break;
            // 44 (LIVE_CHEAP) and 61 (MUTUAL_TRANSLATION) give the same name.
            case 44:
            case 61://互译同传
                name = context.getResources().getString(R.string.价优同传);
                break;
            case 62://语音识别->价优同传
                name = context.getResources().getString(R.string.语音识别价优);
                break;
            case 63://ar 生图
                name = context.getResources().getString(R.string.openAI图片生成);
                break;
            // The AR photo codes reuse the photo-translation string of case 3.
            case 81://ar 普通拍照翻译
            case 82://ar 小语种拍照翻译
                name = context.getResources().getString(R.string.拍照翻译);
                break;
            case 64://AR 可计费同传
                name = context.getResources().getString(R.string.修改AR眼镜高精同传);
                break;
            case 65//AR 可计费语音识别
                    :
                name = context.getResources().getString(R.string.修改AR眼镜语音识别);
                break;
            case 66://ar 新闻摘要
                name = context.getResources().getString(R.string.百度新闻摘要);
                break;
            case 67:
                name = context.getResources().getString(R.string.拍照AI);
                break;
            case 72:
            case 71:
                name = context.getResources().getString(R.string.双耳机对话);
                break;
            case 73:
                name = "gpt-3.5-turbo-16k";
                break;
            case 74:
                name = context.getResources().getString(R.string.看译);
                break;
            case 75://双语同传
                name = context.getResources().getString(R.string.双语同传);
                break;

            //下方为计费项名称，共用基础计费 和 价优 的名称
            //基础计费
            case 83:
                // Builds a base name with a bracketed suffix. For "83" it is the listen string,
                // then "(", the 价优同传 string, then ")". Codes 85 and 86 produce identical text, as
                // do 87 and 89.
                name = context.getResources().getString(R.string.倾听) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;
            case 84:
                name = context.getResources().getString(R.string.视频通话) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;
            case 85:
                name = context.getResources().getString(R.string.语音通话) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;
            case 86:
                name = context.getResources().getString(R.string.语音通话) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;
            case 89:
                name = context.getResources().getString(R.string.电话翻译) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;
            case 87:
                name = context.getResources().getString(R.string.电话翻译) + "(" + context.getResources().getString(R.string.价优同传) + ")";
                break;

            // Cases 91 to 96 read their strings through context.getString; 96 has no constant.
            case 91: //现场同传
                name = context.getString(R.string.现场同传);
                break;
            case 92: //面对面对话转换
                name = context.getString(R.string.面对面对话);
                break;
            case 93: //VOIP电话翻译
                name = context.getString(R.string.VOIP电话翻译);
                break;
            case 94: //影音同传
                name = context.getString(R.string.影音同传);
                break;
            case 95:
                name = context.getString(R.string.系统通话翻译);
                break;
            case 96:
                name = context.getString(R.string.外语面试);
                break;
            case 90:
                name = context.getResources().getString(R.string.网络电话);
                break;
            // The price is a literal added after the localized name, so "205" shows the
            // distribution-package string followed by "($49)" in every locale. 206 adds "($89)"
            // and 207 adds "($29)".
            case 205:
                name = context.getResources().getString(R.string.分销套餐) + "($49)";
                break;
            case 206:
                name = context.getResources().getString(R.string.分销套餐) + "($89)";
                break;
            case 207:
                name = context.getResources().getString(R.string.号码月套餐) + "($29)";
                break;
            case 76:
                name = context.getResources().getString(R.string.电话翻译);
                break;
            // Free STS (77) and free ASR (78) share one string.
            case 77:
                name = context.getResources().getString(R.string.免费翻译);
                break;
            case 78:
                name = context.getResources().getString(R.string.免费翻译);
                break;
            // 125 and 127 are the ids of AI_TRANSLATE and BILINGUAL_DIALOGUE.
            case 125:
                name = context.getString(R.string.AI同传);
                break;
            case 127:
                name = context.getString(R.string.双语对话);
                break;
            case 98:
                name = "gpt-4o";
                break;
            case 99:
                name = context.getString(R.string.音频翻译);
                break;
            case 23:
            case 32:
                name = context.getResources().getString(R.string.号码订阅);
                break;
            case 24:
                name = context.getResources().getString(R.string.转账);
                break;
            case 33:
                name = context.getResources().getString(R.string.会议翻译);
                break;
            case 50:
                name = context.getResources().getString(R.string.音频识别);
                break;
            // Any unlisted code, including the 0 left by a failed parse, returns the caller's
            // string unchanged. So "18" returns "18" and "abc" returns "abc".
            default:
                name = translateType;
                break;
        }
        return name;
    }

    /**
     * Returns the code given at declaration; getById compares against this value.
     */
    public int id() {
        return id;
    }

}
