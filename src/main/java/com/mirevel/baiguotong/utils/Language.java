/*
 * Holds static language tables for display, a mapping from short language codes to one-character
 * labels, and speech voice setup. languageSetting turns a locale into a voice name with
 * getVoiceName, wraps it in a full voice string with getVoiceType, and hands the result to the
 * Synthesizer.
 */
package com.mirevel.baiguotong.utils;

import android.util.Log;

import com.mirevel.baiguotong.modules.player.tts.Synthesizer;
import com.mirevel.baiguotong.modules.player.tts.Voice;

public class Language {
    private String TAG = "Language";

    /* 本地化语言名称 */
    public static String[] name = {"中文", "阿拉伯语", "丹麦语", "德语", "英语", "英语(澳大利亚)", "英语(加拿大)", "英语(英国)",
            "英语(印度)", "英语(新西兰)", "西班牙语", "西班牙语(墨西哥)", "芬兰语", "法语(加拿大)", "法语", "印度语", "意大利语",
            "日语", "韩语", "挪威语", "荷兰语", "波兰语", "葡萄牙语(巴西)", "葡萄牙语", "俄语", "瑞典语", "粤语", "闽南语"};
    /**
     * The three arrays are parallel: index i in name, nameId and nameFlage describes the same
     * language, and each holds 28 entries. Changing one without the others shifts every later
     * label.
     */
    public static String[] nameId = {"zh", "ara", "dan", "de", "en", "en",
            "en", "en", "en", "en", "spa", "spa", "fin", "fra", "fra", "nil",
            "it", "jp", "kor", "nil", "nl", "pl", "pt", "pt", "ru", "swe","zh","zh"};
    /* 本地化语言标记 */
    public static String[] nameFlage = {"中", "阿", "丹", "德", "英", "澳(英)",
            "加(英)", "英(英)", "印(英)", "新(英)", "西", "西(墨)", "芬", "法(加)",
            "法", "印", "意", "日", "韩", "挪", "荷", "波", "葡(巴)", "葡", "俄",
            "瑞", "粤", "闽"};


    /**
     * Both "ja" and "jp" map to the same label, because nameId uses "jp". A null argument throws
     * NullPointerException, since switch on a String dereferences it.
     */
    public static String fromLanguageType(String s) {
        switch (s) {
            case "zh":
                return "中";
            case "ara":
                return "阿";
            case "dan":
                return "丹";
            case "de":
                return "德";
            case "en":
                return "英";
            case "spa":
                return "西";
            case "fra":
                return "法";
            case "it":
                return "意";
            case "ja":
                return "日";
            case "pt":
                return "葡";
            case "ru":
                return "俄";
            case "yue":
                return "粤";
            case "jp":
                return "日";

        }
        // Any unlisted code falls back to the same label as "zh". For example "kor" or "nl" from
        // nameId give that label, not their own.
        return "中";
    }


    /**
     * The locale string is used as given as the Voice locale, and in the voice name except that
     * "ara-XWW" is written there as "ar-EG". Only
     * "de-DE" selects a female voice; every other locale uses male.
     */
    public static void languageSetting(Synthesizer m_syn, String language) {
        String locale = language;
        // The voice name is looked up with the original locale, before the "ara-XWW" rewrite. That
        // works because getVoiceName maps both "ara-XWW" and "ar-EG" to "Hoda".
        String VoiceType = getVoiceName(language);
        // Example: "ara-XWW" gives "Microsoft Server Speech Text to Speech Voice (ar-EG, Hoda)",
        // while the Voice locale stays "ara-XWW".
        VoiceType = getVoiceType("ara-XWW".equals(locale) ? "ar-EG" : locale, VoiceType);
        Log.d("language", locale);
        // Compares the original argument, so only "de-DE" (voice "Hedda") is created as Female.
        if ("de-DE".equals(language)) {
            Voice voice = new Voice(locale, VoiceType, Voice.Gender.Female, false);
            m_syn.SetVoice(voice, null);
        } else {
            Voice voice = new Voice(locale, VoiceType, Voice.Gender.Male, false);
            m_syn.SetVoice(voice, null);
        }
    }

    /**
     * %1s and %2s are minimum widths, not argument indexes, and the arguments are used in order.
     * An empty voice name is padded to two spaces, so "xx" gives "(xx,   )".
     */
    private static String getVoiceType(String language, String voiceName) {
        return String.format("Microsoft Server Speech Text to Speech Voice (%1s, %2s)", language, voiceName);
    }

    /**
     * Returns the name part of the voice string for a locale. Some values contain a comma, so
     * "it-IT" yields "(it-IT, Cosimo, Apollo)" after formatting.
     */
    private static String getVoiceName(String language) {
        String s;
        switch (language) {
            case "zh-CN":
                s = "HuihuiRUS";
                break;
            case "en-US":
                s = "ZiraRUS";
                break;
            case "ara-XWW":
            case "ar-EG":
                s = "Hoda";
                break;
            case "bg-BG":
                s = "Ivan";
                break;
            case "ca-ES":
                s = "HerenaRUS";
                break;
            case "cs-CZ":
                s = "Jakub";
                break;
            case "da-DK":
                s = "HelleRUS";
                break;
            case "de-AT":
                s = "Michael";
                break;
            case "de-DE":
                s = "Hedda";
                break;
            case "de-CH":
                s = "Karsten";
                break;
            case "el-GR":
                s = "Stefanos";
                break;
            case "en-AU":
                s = "Catherine";
                break;
            case "en-CA":
                s = "Linda";
                break;
            case "en-IN":
                s = "PriyaRUS";
                break;
            case "en-GB":
                s = "HazelRUS";
                break;
            case "es-ES":
                s = "HelenaRUS";
                break;
            case "es-MX":
                s = "HildaRUS";
                break;
            case "fi-FI":
                s = "HeidiRUS";
                break;
            case "fr-CA":
                s = "HarmonieRUS";
                break;
            case "fr-FR":
                s = "HortenseRUS";
                break;
            case "he-IL":
                s = "Asaf";
                break;
            case "hi-IN":
                s = "Kalpana";
                break;
            case "hu-HU":
                s = "Szabolcs";
                break;
            case "id-ID":
                s = "Andika";
                break;
            case "it-IT":
                s = "Cosimo, Apollo";
                break;
            case "ja-JP":
                s = "Ayumi, Apollo";
                break;
            case "ko-KR":
                s = "HeamiRUS";
                break;
            case "ms-MY":
                s = "Rizwan";
                break;
            case "nb-NO":
                s = "HuldaRUS";
                break;
            case "nl-NL":
                s = "HannaRUS";
                break;
            case "pl-PL":
                s = "PaulinaRUS";
                break;
            case "pt-BR":
                s = "Daniel, Apollo";
                break;
            case "pt-PT":
                s = "HeliaRUS";
                break;
            case "ro-RO":
                s = "Andrei";
                break;
            case "ru-RU":
                s = "Irina, Apollo";
                break;
            case "zh-HK":
                s = "TracyRUS";
                break;
            case "zh-TW":
                s = "Yating, Apollo";
                break;
            case "ar-SA":
                s = "Naayf";
                break;
            case "sk-SK":
                s = "Filip";
                break;
            case "sv-SE":
                s = "HedvigRUS";
                break;
            case "th-TH":
                s = "Pattara";
                break;
            case "tr-TR":
                s = "SedaRUS";
                break;
            case "vi-VN":
                s = "An";
                break;
            case "hr-HR":
                s = "Matej";
                break;
            default:
                // Locales not listed here, and case variants such as "en-us", get an empty name.
                // Null input throws before reaching this point.
                s = "";
                break;
        }
        return s;
    }
}
