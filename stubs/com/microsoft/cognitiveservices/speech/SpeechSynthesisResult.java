// Stand-in for the Speech SDK's SpeechSynthesisResult: the spoken text's audio (stand-in tone speech, 16 kHz 16-bit mono PCM).
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult implements AutoCloseable {
    private final String resultId;
    private final ResultReason reason;
    private final byte[] audioData;

    SpeechSynthesisResult(String resultId, ResultReason reason, byte[] audioData) {
        this.resultId = resultId;
        this.reason = reason;
        this.audioData = audioData;
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    @Override
    public void close() {
    }
}
