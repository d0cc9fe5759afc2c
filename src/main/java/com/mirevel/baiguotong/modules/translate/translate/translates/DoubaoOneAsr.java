package com.mirevel.baiguotong.modules.translate.translate.translates;

import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;

import java.io.ByteArrayOutputStream;

/**
 * One-sentence recognition on the Doubao service: the audio of an utterance is kept until it ends
 * (isFinal, or 800 ms below the speech level after speech) and then sent as the last packet, so
 * only the sentence's final text comes back.
 */
public class DoubaoOneAsr extends DoubaoAsr {
    private static final int SPEECH_LEVEL = 500;
    private static final int END_SILENCE_BYTES = 16000 * 2 * 800 / 1000;
    private final ByteArrayOutputStream sentence = new ByteArrayOutputStream();
    private boolean heardSpeech = false;
    private int silentBytes = 0;

    public DoubaoOneAsr(TranslationPayload payload) {
        super(payload);
    }

    @Override
    public void sendAsrAudioData(byte[] data, boolean isFinal) {
        if (data == null) return;
        byte[] whole = null;
        synchronized (sentence) {
            sentence.write(data, 0, data.length);
            if (level(data) >= SPEECH_LEVEL) {
                heardSpeech = true;
                silentBytes = 0;
            } else {
                silentBytes += data.length;
            }
            if (isFinal || (heardSpeech && silentBytes >= END_SILENCE_BYTES)) {
                whole = heardSpeech ? sentence.toByteArray() : null;
                sentence.reset();
                heardSpeech = false;
                silentBytes = 0;
            }
        }
        if (whole != null) sendAudio(whole, true);
    }

    private static int level(byte[] pcm) {
        long sum = 0;
        int n = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        return n == 0 ? 0 : (int) Math.sqrt(sum / (double) n);
    }
}
