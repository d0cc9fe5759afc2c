/*
 * String constants used as keys across the translation module: translation kinds, numeric ability
 * ids, engine and provider names, and remote or local mode.
 */
package com.mirevel.baiguotong.modules.translate;

public class TranslateConfig {
    public static final String OCR = "OCR";
    public static final String ASR = "ASR";
    public static final String AI = "AI";
    public static final String TEXT = "TEXT";//文本
    public static final String MENU = "MENU";//菜单
    public static final String STT = "STT";//语音识别
    public static final String ASR_TEXT_TTS = "ASRTEXTTTS";//连续翻译
    public static final String DICTIONARY = "DICTIONARY";//字典
    public static final String Partial = "PARTIAL";
    public static final String TTS = "TTS";//语音合成
    public static final String STS = "STS";
    /**
     * Ability ids are the numeric strings "1" to "5". TokenManage declares its own ability fields
     * with other values, for example ASR is "2" there and "1" here, so the two sets can't be
     * swapped.
     */
    public static final String ABILITY_ASR = "1";//语音识别
    public static final String ABILITY_TTS = "2";//文本转语音
    public static final String ABILITY_TEXT = "3";//文本翻译
    public static final String ABILITY_STS = "4";//语音到语音
    public static final String ABILITY_TEXT_PARTIAL = "5";


    /**
     * Two lower-case keys for one engine family, kept apart from the capitalised provider names
     * below.
     */
    public static final String DouBao = "doubao";
    public static final String DouBao_A = "doubao_a";


    public static final String ALIYUN = "Aliyun";
    public static final String BAIDU = "Baidu";
    public static final String YD = "YD";
    public static final String GOOGLE = "Google";
    public static final String ITour = "ITour";
    public static final String MICROSOFT = "Microsoft";
    public static final String Free = "Free";


    /**
     * Mode values that tell a remote service apart from a local one.
     */
    public static final String REMOTE = "remote";
    public static final String LOCAL = "local";

}
