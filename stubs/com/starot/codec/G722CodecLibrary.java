// Stand-in for the Starot G722 codec (JNA binding of a native library no registry serves): INSTANCE is a
// pure-Java codec with the same frame sizes - 640 bytes of 16-bit PCM (320 samples) <-> 40 bytes. It keeps
// every 8th sample as 8-bit mu-law and interpolates them back, so speech survives only coarsely.
package com.starot.codec;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;
import java.nio.ShortBuffer;

public interface G722CodecLibrary extends Library {
    G722CodecLibrary INSTANCE = new JavaCodec();

    NativeLong acodec_init();

    int acodec_encoder(NativeLong handle, byte[] raw, short len, byte[] out, ShortBuffer outSize);

    int acodec_decoder(NativeLong handle, byte[] coded, short len, byte[] out, ShortBuffer outSize);

    int acodec_destroy(NativeLong handle);

    final class JavaCodec implements G722CodecLibrary {
        private static final int STEP = 8;
        private long handles;

        @Override
        public synchronized NativeLong acodec_init() {
            return new NativeLong(++handles);
        }

        @Override
        public int acodec_encoder(NativeLong handle, byte[] raw, short len, byte[] out, ShortBuffer outSize) {
            int n = Math.min(Math.min(len, out.length), raw.length / 2 / STEP);
            for (int i = 0; i < n; i++) {
                int j = i * STEP * 2;
                out[i] = linearToUlaw((short) ((raw[j] & 0xff) | (raw[j + 1] << 8)));
            }
            outSize.put(0, (short) n);
            return 0;
        }

        @Override
        public int acodec_decoder(NativeLong handle, byte[] coded, short len, byte[] out, ShortBuffer outSize) {
            int n = Math.min(Math.min(len, coded.length), out.length / 2 / STEP);
            for (int i = 0; i < n; i++) {
                int a = ulawToLinear(coded[i]);
                int b = i + 1 < n ? ulawToLinear(coded[i + 1]) : a;
                for (int k = 0; k < STEP; k++) {
                    int s = a + (b - a) * k / STEP;
                    int j = (i * STEP + k) * 2;
                    out[j] = (byte) s;
                    out[j + 1] = (byte) (s >> 8);
                }
            }
            outSize.put(0, (short) (n * STEP * 2));
            return 0;
        }

        @Override
        public int acodec_destroy(NativeLong handle) {
            return 0;
        }

        private static byte linearToUlaw(short sample) {
            int s = sample;
            int sign = (s >> 8) & 0x80;
            if (sign != 0) s = -s;
            if (s > 32635) s = 32635;
            s += 0x84;
            int exponent = 7;
            for (int mask = 0x4000; (s & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
            int mantissa = (s >> (exponent + 3)) & 0x0f;
            return (byte) ~(sign | (exponent << 4) | mantissa);
        }

        private static int ulawToLinear(byte ulaw) {
            int u = ~ulaw & 0xff;
            int t = ((u & 0x0f) << 3) + 0x84;
            t <<= (u & 0x70) >> 4;
            return (u & 0x80) != 0 ? 0x84 - t : t - 0x84;
        }
    }
}
