/*
 * Base class for a chunk of audio that exposes its raw bytes, a read count and loudness figures,
 * and takes part in silence checks through peakIndex. Default wraps plain bytes, sets the read
 * count to the byte length, and reports zero for amplitude, ratio and peak index.
 */
package com.youdao.audio.common;

public abstract class AudioChunkWrapper implements ISimpleSilenceSupporter {

    /**
     * Divisor in the decibel formula used by the 16-bit subclasses.
     */
    protected static final double REFERENCE = 0.6;

    protected int readResult;

    public int getReadResult() {
        return readResult;
    }

    public void setReadResult(final int readResult) {
        this.readResult = readResult;
    }

    public abstract double maxAmplitudeRatio();

    public abstract double maxAmplitude();

    public abstract byte[] toBytes();

    public static class Default extends AudioChunkWrapper {
        private final byte[] bytes;

        public Default(final byte[] bytes) {
            this.bytes = bytes;
            this.setReadResult(bytes.length);
        }

        @Override
        public double maxAmplitudeRatio() {
            return 0;
        }

        @Override
        public double maxAmplitude() {
            return 0;
        }

        @Override
        public byte[] toBytes() {
            return bytes;
        }

        @Override
        public int peakIndex() {
            // Because 0 is greater than -1, SimpleSilenceDetector.checkSilence treats every
            // Default chunk as containing sound.
            return 0;
        }
    }
}
