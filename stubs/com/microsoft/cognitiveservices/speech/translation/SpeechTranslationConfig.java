// Stand-in for the Speech SDK's SpeechTranslationConfig: a SpeechConfig with the languages to translate into.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;
import java.util.List;

public final class SpeechTranslationConfig extends SpeechConfig {
    private final List<String> targetLanguages = new ArrayList<>();

    private SpeechTranslationConfig(String token, String region) {
        super(token, region);
    }

    public static SpeechTranslationConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechTranslationConfig(authorizationToken, region);
    }

    public static SpeechTranslationConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechTranslationConfig(subscriptionKey, region);
    }

    public void addTargetLanguage(String language) {
        if (!targetLanguages.contains(language)) targetLanguages.add(language);
    }

    public List<String> getTargetLanguages() {
        return new ArrayList<>(targetLanguages);
    }
}
