// Stand-in for the Speech SDK's SpeechRecognitionResult.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult extends RecognitionResult {
    SpeechRecognitionResult(String resultId, ResultReason reason, String text, String language) {
        super(resultId, reason, text, language);
    }
}
