// Stand-in for the Speech SDK's SpeechSynthesisEventArgs.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisEventArgs implements AutoCloseable {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }

    @Override
    public void close() {
    }
}
