// Stand-in for Vosk's Recognizer (alphacephei): a recogniser bound to a model and sample rate.
package org.vosk;

public class Recognizer implements AutoCloseable {
    private final Model model;
    private final float sampleRate;

    public Recognizer(Model model, float sampleRate) {
        this.model = model;
        this.sampleRate = sampleRate;
    }

    @Override
    public void close() {
    }
}
