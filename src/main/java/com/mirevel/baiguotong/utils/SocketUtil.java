package com.mirevel.baiguotong.utils;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Byte helpers for the socket protocol and for 16-bit little-endian PCM.
 */
public class SocketUtil {

    private SocketUtil() {
    }

    /**
     * The int as four bytes, lowest first.
     */
    public static byte[] intToByteLight(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] sysCopy(List<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Interleaved stereo to mono by averaging the two channels.
     */
    public static byte[] resampleStereo2Mono(byte[] stereo) {
        byte[] mono = new byte[stereo.length / 2];
        for (int i = 0, j = 0; i + 3 < stereo.length; i += 4, j += 2) {
            int s = (sample(stereo, i) + sample(stereo, i + 2)) / 2;
            put(mono, j, s);
        }
        return mono;
    }

    /**
     * Half the sample rate (every second sample), e.g. 32 kHz to 16 kHz.
     */
    public static byte[] resampleHalf(byte[] pcm) {
        return keepEvery(pcm, 2);
    }

    /**
     * A third of the sample rate, e.g. 48 kHz to 16 kHz.
     */
    public static byte[] resampleOneThird(byte[] pcm) {
        return keepEvery(pcm, 3);
    }

    /**
     * Twice the sample rate, e.g. 8 kHz to 16 kHz, each new sample the mean of its neighbours.
     */
    public static byte[] resampleMultiply2(byte[] pcm) {
        int n = pcm.length / 2;
        byte[] out = new byte[n * 4];
        for (int i = 0; i < n; i++) {
            int s = sample(pcm, i * 2);
            int next = i + 1 < n ? sample(pcm, (i + 1) * 2) : s;
            put(out, i * 4, s);
            put(out, i * 4 + 2, (s + next) / 2);
        }
        return out;
    }

    private static byte[] keepEvery(byte[] pcm, int step) {
        int n = pcm.length / 2 / step;
        byte[] out = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            out[i * 2] = pcm[i * step * 2];
            out[i * 2 + 1] = pcm[i * step * 2 + 1];
        }
        return out;
    }

    private static int sample(byte[] b, int i) {
        return (short) ((b[i] & 0xff) | (b[i + 1] << 8));
    }

    private static void put(byte[] b, int i, int s) {
        b[i] = (byte) s;
        b[i + 1] = (byte) (s >> 8);
    }
}
