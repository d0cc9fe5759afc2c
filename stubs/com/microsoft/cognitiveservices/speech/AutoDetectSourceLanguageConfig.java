// Stand-in for the Speech SDK's AutoDetectSourceLanguageConfig: the languages a recognizer may hear.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public final class AutoDetectSourceLanguageConfig implements AutoCloseable {
    final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) {
        this.languages = new ArrayList<>(languages);
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig(languages);
    }

    @Override
    public void close() {
    }
}
