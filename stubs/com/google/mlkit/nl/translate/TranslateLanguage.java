// Stand-in for ML Kit's TranslateLanguage: the language codes on-device translation knows.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TranslateLanguage {
    private static final Set<String> ALL = new HashSet<>(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr",
            "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk",
            "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl",
            "tr", "uk", "ur", "vi", "zh"));

    /** The code for a BCP-47 tag's language, or null when it is not supported. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String code = tag.split("[-_]")[0].toLowerCase();
        return ALL.contains(code) ? code : null;
    }
}
