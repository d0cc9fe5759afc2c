// Stand-in for the Speech SDK's SpeechRecognitionEventArgs: a partial or final recognition.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs extends RecognitionEventArgs {
    private final SpeechRecognitionResult result;

    SpeechRecognitionEventArgs(String sessionId, SpeechRecognitionResult result) {
        super(sessionId);
        this.result = result;
    }

    public final SpeechRecognitionResult getResult() {
        return result;
    }
}
