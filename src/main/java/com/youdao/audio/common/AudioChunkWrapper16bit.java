/*
 * Treats a chunk as signed 16-bit samples, either held directly as shorts or decoded on demand
 * from little-endian bytes. peakIndex finds the first sample outside the quiet band. maxAmplitude
 * turns the largest positive sample into whole decibels, and maxAmplitudeRatio divides that by
 * MAX_AMPLITUDE. Shorts converts back to bytes using readResult as its sample count.
 */
package com.youdao.audio.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioChunkWrapper16bit extends AudioChunkWrapper {

    /**
     * Samples strictly between -2700 and 2700 count as quiet.
     */
    private static final short SILENCE_THRESHOLD = 2700;

    private static double MAX_AMPLITUDE = 95.0;


    public abstract short[] toShorts();


    /**
     * Returns the index of the first sample whose magnitude is at least 2700, or -1 if there is
     * none. For example, {100, -3000, 5000} gives 1. A result of -1 is what SimpleSilenceDetector
     * reads as a silent chunk.
     */
    public int peakIndex(final short[] shorts) {
        int i = 0;
        for (final int size = shorts.length; i < size; i++) {
            final short tmp = shorts[i];
            if (tmp < SILENCE_THRESHOLD && tmp > -SILENCE_THRESHOLD) {
                continue;
            }
            return i;
        }
        return -1;
    }

    public static final class Shorts extends AudioChunkWrapper16bit {
        private final short[] shorts;

        public Shorts(final short[] shorts) {
            this.shorts = shorts;
        }

        @Override
        public int peakIndex() {
            return peakIndex(shorts);
        }

        @Override
        public int getReadResult() {
            return readResult;
        }

        @Override
        public void setReadResult(final int readResult) {
            this.readResult = readResult;
        }

        @Override
        public double maxAmplitudeRatio() {
            return this.maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public double maxAmplitude() {
            // Starting at 1 keeps the logarithm's argument positive, so a chunk with no positive
            // sample gives 20*log10(1/0.6) = 4.4, truncated to 4.
            int magnitude = 1;
            for (final short aShort : shorts) {
                if (aShort < magnitude) {
                    continue;
                }
                magnitude = aShort;
            }
            // The result is truncated to whole decibels. The largest sample, 32767, gives 94.7,
            // truncated to 94, so the ratio stays just below 1 (94/95).
            return (int) (20.0 * Math.log10(magnitude / REFERENCE));
        }

        @Override
        public byte[] toBytes() {
            // readResult must hold the number of valid samples and must not exceed the array
            // length. Each short becomes its low byte and then its high byte, so 0x1234 becomes
            // 0x34, 0x12.
            final byte[] bytes = new byte[readResult * 2];
            int sIndex = 0;
            int bIndex = 0;
            while (sIndex != readResult) {
                final short _short = shorts[sIndex];
                bytes[bIndex] = (byte) (_short & 0xff);
                bytes[bIndex + 1] = (byte) ((_short & 0xff00) >> 8);
                sIndex++;
                bIndex += 2;
            }

            return bytes;
        }

        @Override
        public short[] toShorts() {
            return shorts;
        }
    }

    public final static class Bytes extends AudioChunkWrapper16bit {
        private final byte[] bytes;

        public Bytes(final byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int peakIndex() {
            return peakIndex(toShorts());
        }

        @Override
        public double maxAmplitudeRatio() {
            return this.maxAmplitude() / MAX_AMPLITUDE;
        }

        @Override
        public double maxAmplitude() {
            int magnitude = 1;
            for (final short aShort : this.toShorts()) {
                if (aShort < magnitude) {
                    continue;
                }
                magnitude = aShort;
            }
            return (int) (20.0 * Math.log10(magnitude / REFERENCE));
        }

        @Override
        public short[] toShorts() {
            // An odd trailing byte is dropped by the division. Because the decoding is redone on
            // every call, peakIndex and maxAmplitude each convert the bytes again. In this class,
            // readResult stays 0 until setReadResult is called.
            final short[] value = new short[bytes.length / 2];
            // 到 short 数组的转换
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(value);
            return value;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }

    }

}
