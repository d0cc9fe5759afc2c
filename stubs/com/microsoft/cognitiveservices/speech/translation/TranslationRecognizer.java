// Stand-in for the Speech SDK's TranslationRecognizer: recognition as in the stand-in Recognizer, each text translated into every
// target language by the back-end replacement's word table; with a voice set, the first translation is spoken (tone speech).
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;
import com.mirevel.baiguotong.backend.ToneSpeech;
import com.mirevel.baiguotong.backend.WordTable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TranslationRecognizer extends Recognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationSynthesisEventArgs> synthesizing = new EventHandlerImpl<>();
    private final SpeechTranslationConfig translationConfig;

    public TranslationRecognizer(SpeechTranslationConfig config, AudioConfig audio) {
        super(config, audio, Collections.singletonList(config.getSpeechRecognitionLanguage()));
        this.translationConfig = config;
    }

    @Override
    protected void text(String id, String text, String language, boolean isFinal) {
        Map<String, String> translations = new LinkedHashMap<>();
        for (String target : translationConfig.getTargetLanguages()) {
            // Translations come from the local word table, whereas the Speech SDK uses its
            // translation service.
            translations.put(target, WordTable.translate(text, language, target));
        }
        TranslationRecognitionResult result = new TranslationRecognitionResult(id,
                isFinal ? ResultReason.TranslatedSpeech : ResultReason.TranslatingSpeech, text, language, translations);
        (isFinal ? recognized : recognizing).fireEvent(this, new TranslationRecognitionEventArgs(sessionId(), result));
        if (isFinal && translationConfig.getVoiceName() != null && !translations.isEmpty()) {
            // The audio is tone speech of the first target's text, not speech in the configured
            // voice as in the Speech SDK.
            byte[] audio = ToneSpeech.of(translations.values().iterator().next());
            synthesizing.fireEvent(this, new TranslationSynthesisEventArgs(sessionId(), new TranslationSynthesisResult(audio)));
        }
    }

    @Override
    protected void canceled(CancellationErrorCode code, String details) {
        canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(sessionId(), code, details));
    }
}
