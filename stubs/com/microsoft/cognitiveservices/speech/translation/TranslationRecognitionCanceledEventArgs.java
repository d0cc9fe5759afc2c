// Stand-in for the Speech SDK's TranslationRecognitionCanceledEventArgs: why translation stopped.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Collections;

public final class TranslationRecognitionCanceledEventArgs extends TranslationRecognitionEventArgs {
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    TranslationRecognitionCanceledEventArgs(String sessionId, CancellationErrorCode errorCode, String errorDetails) {
        // The result's reason is TranslatedSpeech with empty text in this stub, while the Speech
        // SDK gives Canceled.
        super(sessionId, new TranslationRecognitionResult("", ResultReason.TranslatedSpeech, "", "", Collections.emptyMap()));
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
