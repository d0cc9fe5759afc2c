/*
 * Checks strings char by char against the ranges accepted by isEmojiCharacter, and logs the
 * rejected chars under the emojitrace tag.
 */
package com.mirevel.baiguotong.utils;

import android.util.Log;

public class EmojiUtil {

    /**
     * Returns true when the string of rejected chars is non-empty; for example, a surrogate such
     * as 0xD83D lies between 0xD7FF and 0xE000, so it is collected. A null source throws at
     * length().
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        String emoji = "";
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) {
                emoji += codePoint;
            }
        }
        Log.v("emojitrace","emoji " + emoji +"   len " + len);
        return emoji.length()>0 ? true : false;
    }

    /**
     * Returns true only when every char was rejected; an empty source gives 0 == 0 and so returns
     * true.
     */
    public static boolean allContainsEmoji(String source) {
        int len = source.length();
        String emoji = "";
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) {
                emoji += codePoint;
            }
        }
        Log.v("emojitrace","emoji " + emoji +"   len " + len);
        return emoji.length() == source.length() ? true : false;
    }

    // Returns true for ordinary characters; surrogates and other excluded chars count as emoji.
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
}
