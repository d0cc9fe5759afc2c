// Part of the back-end replacement: the stand-in speech synthesis (16 kHz 16-bit mono PCM computed from the text), shared with the Speech SDK stand-in.
package com.mirevel.baiguotong.backend;

public final class ToneSpeech {
    private ToneSpeech() {
    }

    /** 80 ms of tone per character (200 + (code point % 30) × 20 Hz), 40 ms of silence for a space. */
    public static byte[] of(String text) {
        if (text == null) return new byte[0];
        int rate = 16000;
        int tone = rate * 80 / 1000;
        int gap = rate * 40 / 1000;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        text.codePoints().forEach(cp -> {
            boolean space = Character.isWhitespace(cp);
            double frequency = 200 + (cp % 30) * 20;
            int samples = space ? gap : tone;
            for (int i = 0; i < samples; i++) {
                short s = space ? 0 : (short) (8000 * Math.sin(2 * Math.PI * frequency * i / rate));
                out.write(s & 0xff);
                out.write((s >> 8) & 0xff);
            }
        });
        return out.toByteArray();
    }
}
