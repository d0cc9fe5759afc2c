// Stand-in for the Speech SDK's TranslationSynthesisEventArgs.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SessionEventArgs;

public final class TranslationSynthesisEventArgs extends SessionEventArgs {
    private final TranslationSynthesisResult result;

    TranslationSynthesisEventArgs(String sessionId, TranslationSynthesisResult result) {
        super(sessionId);
        this.result = result;
    }

    public final TranslationSynthesisResult getResult() {
        return result;
    }
}
