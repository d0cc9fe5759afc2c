// Stand-in for the Speech SDK's PhraseListGrammar: the phrases come first in the stand-in recognizer's word list.
package com.microsoft.cognitiveservices.speech;

public final class PhraseListGrammar implements AutoCloseable {
    private final Recognizer recognizer;

    private PhraseListGrammar(Recognizer recognizer) {
        this.recognizer = recognizer;
    }

    public static PhraseListGrammar fromRecognizer(Recognizer recognizer) {
        return new PhraseListGrammar(recognizer);
    }

    public void addPhrase(String phrase) {
        if (phrase != null && !phrase.trim().isEmpty() && !recognizer.phrases.contains(phrase.trim())) {
            recognizer.phrases.add(phrase.trim());
        }
    }

    public void clear() {
        recognizer.phrases.clear();
    }

    @Override
    public void close() {
    }
}
