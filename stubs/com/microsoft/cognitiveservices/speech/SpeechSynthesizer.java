// Stand-in for the Speech SDK's SpeechSynthesizer: text becomes tone speech (ToneSpeech), reported through Synthesizing and SynthesisCompleted.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;
import com.mirevel.baiguotong.backend.ToneSpeech;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    private String authorizationToken;

    /**
     * audioConfig is ignored: unlike the Speech SDK, nothing is played or written.
     */
    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        this.authorizationToken = config.getAuthorizationToken();
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        return CompletableFuture.supplyAsync(() -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            // Without a token: a completed, empty result and no events, where the Speech SDK
            // reports Canceled.
            if (authorizationToken == null || authorizationToken.isEmpty()) {
                return new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioCompleted, new byte[0]);
            }
            byte[] audio = ToneSpeech.of(text);
            Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(id, ResultReason.SynthesizingAudio, audio)));
            SpeechSynthesisResult result = new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioCompleted, audio);
            SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(result));
            return result;
        });
    }

    public void setAuthorizationToken(String token) {
        this.authorizationToken = token;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    @Override
    public void close() {
    }
}
