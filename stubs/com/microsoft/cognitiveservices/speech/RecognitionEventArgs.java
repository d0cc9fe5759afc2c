// Stand-in for the Speech SDK's RecognitionEventArgs: a session event during recognition (speech start or end).
package com.microsoft.cognitiveservices.speech;

public class RecognitionEventArgs extends SessionEventArgs {
    public RecognitionEventArgs(String sessionId) {
        super(sessionId);
    }
}
