// Stand-in for the Speech SDK's SpeechRecognitionCanceledEventArgs: why recognition stopped.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    SpeechRecognitionCanceledEventArgs(String sessionId, CancellationErrorCode errorCode, String errorDetails) {
        // Its result has reason RecognizedSpeech, not the Speech SDK's Canceled.
        super(sessionId, new SpeechRecognitionResult("", ResultReason.RecognizedSpeech, "", ""));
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
