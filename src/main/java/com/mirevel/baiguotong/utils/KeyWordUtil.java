/*
 * Builds a SpannableString from a text and colours each case-insensitive match of a keyword, by
 * searching lowercased copies and putting the spans at the same offsets.
 */
package com.mirevel.baiguotong.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Highlights a search keyword in a text.
 */
public class KeyWordUtil {

    private KeyWordUtil() {
    }

    /**
     * The text with every occurrence of keyword (ignoring case) in color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lower.indexOf(key, from)) >= 0) {
            s.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: keyword "aa" in "aaa"
            // colours only offsets 0 to 2.
            from = index + key.length();
        }
        return s;
    }
}
