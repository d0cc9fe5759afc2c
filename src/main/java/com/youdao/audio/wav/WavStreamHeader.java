/*
 * Builds a 44-byte RIFF/WAVE header for PCM audio described by an AudioRecordConfig, with fixed
 * chunk sizes instead of measured ones. toBytes derives the byte rate from the config and passes
 * it, with the sample format, to wavStreamHeader, which lays out each field. getHeaderBytes does
 * both steps in one call.
 */
package com.youdao.audio.wav;

import com.youdao.audio.recorder.AudioRecordConfig;

public final class WavStreamHeader {
    private final AudioRecordConfig mConfig;

    public WavStreamHeader(AudioRecordConfig config) {
        mConfig = config;
    }

    public byte[] toBytes() {
        long longSampleRate = mConfig.sampleRateInHz();
        int channels = mConfig.channelCount();
        // Narrowed to a byte because it is written as a single byte. Common widths such as 8, 16
        // or 32 pass through unchanged.
        byte bitsPerSample = (byte)mConfig.bitsPerSample();
        // Bytes per second. For example, 16 bits at 16000 Hz in 2 channels gives 16*16000*2/8 =
        // 64000. The byte operand is promoted to long, so the product does not overflow int.
        long byteRate = bitsPerSample * longSampleRate * channels / 8;
        // The two fixed sizes differ by exactly 36 (0x7ffffff7 - 0x7fffffd3 = 0x24).
        return wavStreamHeader(0x7fffffd3, 0x7ffffff7, longSampleRate, channels, byteRate, bitsPerSample);
    }

    public static byte[] getHeaderBytes(AudioRecordConfig config) {
        return new WavStreamHeader(config).toBytes();
    }

    //数据大小固定为0x7fffffd3，文件大小为数据大小+36
    private byte[] wavStreamHeader(
            long data_size,
            long file_size,
            long sample_rate,
            int channels,
            long byte_rate,
            byte sample_size
    ) {
        // Each multi-byte field is written little-endian by masking successive 8-bit shifts.
        // Channels and sample size keep only their low byte with a zero high byte. For 16-bit
        // stereo, block_align is 2*(16/8) = 4.
        return new byte[]{
                // RIFF
                'R', 'I', 'F', 'F',
                // WAVE file_size (data_size + 36)
                (byte) (file_size & 0xff), (byte) ((file_size >> 8) & 0xff), (byte) ((file_size >> 16) & 0xff), (byte) ((file_size >> 24) & 0xff),
                // WAVE
                'W', 'A', 'V', 'E',
                // fmt (with a whitespace)
                'f', 'm', 't', ' ',
                // format_chunk_size 16
                16, 0x00, 0x00, 0x00,
                // audio_format PCM = 1
                (byte) 1, 0x00,
                // num_channelsChannels
                (byte) channels, 0x00,
                //sample_rateSampleRate
                (byte) (sample_rate & 0xff), (byte) ((sample_rate >> 8) & 0xff), (byte) ((sample_rate >> 16) & 0xff), (byte) ((sample_rate >> 24) & 0xff),
                // byte_rateByteRate
                (byte) (byte_rate & 0xff), (byte) ((byte_rate >> 8) & 0xff), (byte) ((byte_rate >> 16) & 0xff), (byte) ((byte_rate >> 24) & 0xff),
                // block_align
                (byte) (channels * (sample_size / 8)), 0x00,
                // SampleSize
                sample_size, 0x00,
                // data
                'd', 'a', 't', 'a',
                // data_size
                (byte) (data_size & 0xff), (byte) ((data_size >> 8) & 0xff), (byte) ((data_size >> 16) & 0xff), (byte) ((data_size >> 24) & 0xff)
        };
    }
}
