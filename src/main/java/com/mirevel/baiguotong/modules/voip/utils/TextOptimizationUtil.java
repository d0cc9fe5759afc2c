package com.mirevel.baiguotong.modules.voip.utils;

import android.text.TextUtils;

/**
 * Tidies typed text before it is translated or spoken into a call: runs of white space become
 * one space, and the spaces left between two CJK characters go.
 */
public class TextOptimizationUtil {

    public static String handler(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String s = text.trim().replaceAll("\\s+", " ");
        return s.replaceAll("(?<=[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}\\p{IsHangul}，。！？、；：]) (?=[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}\\p{IsHangul}，。！？、；：])", "");
    }
}
