// Stand-in for the Speech SDK's ResultReason: what a recognition result is.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    RecognizingSpeech, RecognizedSpeech, TranslatingSpeech, TranslatedSpeech, SynthesizingAudio, SynthesizingAudioCompleted
}
