// Stand-in for the Speech SDK's TranslationRecognitionEventArgs: a partial or final translation.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.RecognitionEventArgs;

public class TranslationRecognitionEventArgs extends RecognitionEventArgs {
    private final TranslationRecognitionResult result;

    TranslationRecognitionEventArgs(String sessionId, TranslationRecognitionResult result) {
        super(sessionId);
        this.result = result;
    }

    public final TranslationRecognitionResult getResult() {
        return result;
    }
}
