// Stand-in for the Speech SDK's TranslationRecognitionResult: the recognised text and its translations by target language.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.RecognitionResult;
import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TranslationRecognitionResult extends RecognitionResult {
    private final Map<String, String> translations;

    TranslationRecognitionResult(String resultId, ResultReason reason, String text, String language, Map<String, String> translations) {
        super(resultId, reason, text, language);
        this.translations = Collections.unmodifiableMap(new LinkedHashMap<>(translations));
    }

    public final Map<String, String> getTranslations() {
        return translations;
    }
}
