// Stand-in for the Speech SDK's TranslationSynthesisResult: the spoken translation (stand-in tone speech).
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.ResultReason;

public final class TranslationSynthesisResult {
    private final byte[] audio;

    TranslationSynthesisResult(byte[] audio) {
        this.audio = audio;
    }

    public ResultReason getReason() {
        return audio.length > 0 ? ResultReason.SynthesizingAudio : ResultReason.SynthesizingAudioCompleted;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void close() {
    }
}
