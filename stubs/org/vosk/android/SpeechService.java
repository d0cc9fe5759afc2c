// Stand-in for Vosk's SpeechService (alphacephei): listening sessions over a Recognizer. There is no speech
// engine here, so no words are recognised: a session reports only its end, as an empty final result.
package org.vosk.android;

import org.vosk.Recognizer;

public class SpeechService {
    private final Recognizer recognizer;
    private RecognitionListener listener;

    public SpeechService(Recognizer recognizer, float sampleRate) {
        this.recognizer = recognizer;
    }

    public boolean startListening(RecognitionListener listener) {
        if (this.listener != null) return false;
        this.listener = listener;
        return true;
    }

    public boolean stop() {
        if (listener == null) return false;
        RecognitionListener l = listener;
        listener = null;
        l.onFinalResult("{\"text\" : \"\"}");
        return true;
    }

    public void shutdown() {
        listener = null;
    }
}
