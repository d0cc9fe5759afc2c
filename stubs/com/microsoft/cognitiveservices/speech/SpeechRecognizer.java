// Stand-in for the Speech SDK's SpeechRecognizer: speech to text (recognition as in the stand-in Recognizer).
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.Collections;

public final class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    public SpeechRecognizer(SpeechConfig config, AudioConfig audio) {
        super(config, audio, Collections.singletonList(config.getSpeechRecognitionLanguage()));
    }

    public SpeechRecognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audio) {
        super(config, audio, autoDetect.languages);
    }

    @Override
    protected void text(String id, String text, String language, boolean isFinal) {
        SpeechRecognitionResult result = new SpeechRecognitionResult(id,
                isFinal ? ResultReason.RecognizedSpeech : ResultReason.RecognizingSpeech, text, language);
        (isFinal ? recognized : recognizing).fireEvent(this, new SpeechRecognitionEventArgs(sessionId(), result));
    }

    @Override
    protected void canceled(CancellationErrorCode code, String details) {
        canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId(), code, details));
    }
}
