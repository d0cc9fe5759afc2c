/*
 * Maps languages for display and speech synthesis. Three parallel arrays list, by index, a Chinese
 * display name, a short language id and a short flag label, so entry i of each describes the same
 * language, and fromLanguageType turns an id into a one-character label. languageSetting looks up
 * a voice name for a locale, formats the full voice-type string from it and sets a Voice on the
 * given Synthesizer.
 */
package com.mirevel.baiguotong.modules.im.tts;

import android.util.Log;

import com.mirevel.baiguotong.modules.player.tts.Synthesizer;
import com.mirevel.baiguotong.modules.player.tts.Voice;

public class Language {

    /**
     * The three arrays must keep the same length and order; inserting an entry in one without the
     * others shifts every later mapping.
     */
    public static String [] name = { "中文" ,"阿拉伯语", "丹麦语", "德语", "英语", "英语(澳大利亚)", "英语(加拿大)", "英语(英国)",
            "英语(印度)", "英语(新西兰)", "西班牙语", "西班牙语(墨西哥)", "芬兰语", "法语(加拿大)", "法语", "印度语", "意大利语", "日语",
            "韩语", "挪威语", "荷兰语", "波兰语", "葡萄牙语(巴西)", "葡萄牙语", "俄语", "瑞典语",  "粤语", "闽南语"};

    /**
     * Several names share one id (all English variants give "en", Cantonese and Min Nan give
     * "zh"), so an id does not identify a single row.
     */
    public static String [] nameId = { "zh" ,"ara", "dan", "de", "en", "en", "en", "en",
                "en", "en", "spa", "spa", "fin", "fra", "fra", "nil", "it", "jp",
                "kor", "nil", "nl", "pl", "pt", "pt", "ru", "swe",  "zh", "zh"};

    public static String [] nameFlage = { "中" ,"阿", "丹", "德", "英", "澳(英)", "加(英)", "英(英)",
            "印(英)", "新(英)", "西", "西(墨)", "芬", "法(加)", "法", "印", "意", "日",
            "韩", "挪", "荷", "波", "葡(巴)", "葡", "俄", "瑞",  "粤", "闽"};

    private String TAG = "Language";

    /**
     * Unlisted ids fall back to "中", e.g. "kor" from nameId; both "ja" and "jp" give "日". A null
     * id throws NullPointerException, since a String switch calls hashCode.
     */
    public static String fromLanguageType(String languageId) {
        switch (languageId) {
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
            case "jp" :
                return "日";
            default:
                return "中";
        }
    }

    private static String getVoiceType(String locale, String voiceName)
    {
        // %1s and %2s are plain %s conversions with a minimum width of 1, so names are inserted
        // unchanged, while an empty voice name is padded to one space; e.g. ("en-US", "ZiraRUS")
        // gives "Microsoft Server Speech Text to Speech Voice (en-US, ZiraRUS)".
        return String.format("Microsoft Server Speech Text to Speech Voice (%1s, %2s)",locale,voiceName);
    }

    /**
     * The voice name is looked up with the original locale, and only the voice-type string swaps
     * "ara-XWW" for "ar-EG"; the Voice itself keeps the original locale.
     */
    public static void languageSetting(Synthesizer m_syn, String locale){
        String voiceName = getVoiceName(locale);
        String voiceType = getVoiceType("ara-XWW".equals(locale) ? "ar-EG" : locale, voiceName);
        Log.d("language",locale);
        // endsWith on the constant is true when the locale is a suffix of "de-DE", e.g. "de-DE",
        // "-DE" or an empty string; those locales get a female voice, all others male.
        if ("de-DE".endsWith(locale)){
            m_syn.SetVoice(new Voice(locale, voiceType, Voice.Gender.Female, false), null);
        }else {
            m_syn.SetVoice(new Voice(locale, voiceType, Voice.Gender.Male, false), null);
        }
    }


    /**
     * Unlisted locales, including bare ids such as "zh", return an empty name, and a null locale
     * throws NullPointerException. Names holding ", Apollo" give the voice-type string three
     * comma-separated parts.
     */
    private static String getVoiceName(String locale){

        String voiceName="";
        switch (locale)
        {
            case "ara-XWW":
            // "ara-XWW" falls through to share the "ar-EG" voice name.
            case "ar-EG": voiceName = "Hoda"; break;
            case "ar-SA": voiceName = "Naayf"; break;
            case "bg-BG": voiceName = "Ivan"; break;
            case "ca-ES": voiceName = "HerenaRUS"; break;
            case "cs-CZ": voiceName = "Jakub"; break;
            case "da-DK": voiceName = "HelleRUS"; break;
            case "de-AT": voiceName = "Michael"; break;
            case "de-CH": voiceName = "Karsten"; break;
            case "de-DE": voiceName = "HeddaRUS"; break;
            case "el-GR": voiceName = "Stefanos"; break;
            case "en-AU": voiceName = "Catherine"; break;
            case "en-CA": voiceName = "Linda"; break;
            case "en-GB": voiceName = "HazelRUS"; break;
            case "en-IN": voiceName = "PriyaRUS"; break;
            case "en-US": voiceName = "ZiraRUS"; break;
            case "es-ES": voiceName = "HelenaRUS"; break;
            case "es-MX": voiceName = "HildaRUS"; break;
            case "fi-FI": voiceName = "HeidiRUS"; break;
            case "fr-CA": voiceName = "HarmonieRUS"; break;
            case "fr-FR": voiceName = "HortenseRUS"; break;
            case "he-IL": voiceName = "Asaf"; break;
            case "hi-IN": voiceName = "Kalpana"; break;
            case "hr-HR": voiceName = "Matej"; break;
            case "hu-HU": voiceName = "Szabolcs"; break;
            case "id-ID": voiceName = "Andika"; break;
            case "it-IT": voiceName = "Cosimo, Apollo"; break;
            case "ja-JP": voiceName = "Ayumi, Apollo"; break;
            case "ko-KR": voiceName = "HeamiRUS"; break;
            case "ms-MY": voiceName = "Rizwan"; break;
            case "nb-NO": voiceName = "HuldaRUS"; break;
            case "nl-NL": voiceName = "HannaRUS"; break;
            case "pl-PL": voiceName = "PaulinaRUS"; break;
            case "pt-BR": voiceName = "Daniel, Apollo"; break;
            case "pt-PT": voiceName = "HeliaRUS"; break;
            case "ro-RO": voiceName = "Andrei"; break;
            case "ru-RU": voiceName = "Irina, Apollo"; break;
            case "sk-SK": voiceName = "Filip"; break;
            case "sv-SE": voiceName = "HedvigRUS"; break;
            case "th-TH": voiceName = "Pattara"; break;
            case "tr-TR": voiceName = "SedaRUS"; break;
            case "vi-VN": voiceName = "An"; break;
            case "zh-CN": voiceName = "HuihuiRUS"; break;
            case "zh-HK": voiceName = "TracyRUS"; break;
            case "zh-TW": voiceName = "Yating, Apollo"; break;
        }
        return voiceName;
    }
}
