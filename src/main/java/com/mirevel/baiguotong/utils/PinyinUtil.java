package com.mirevel.baiguotong.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (pinyin4j): other characters are kept as they are.
 */
public class PinyinUtil {

    private PinyinUtil() {
    }

    /**
     * Upper-case pinyin without tones and without spaces, for sorting and index letters, e.g.
     * "中文" gives "ZHONGWEN".
     */
    public static String getPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return convert(text, format, "");
    }

    /**
     * Pinyin with tone marks, one syllable per character separated by spaces, to show under
     * Chinese text, e.g. "你好" gives "nǐ hǎo".
     */
    public static String getPinyinString(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        return convert(text, format, " ").trim();
    }

    private static String convert(String text, HanyuPinyinOutputFormat format, String separator) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]).append(separator);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
