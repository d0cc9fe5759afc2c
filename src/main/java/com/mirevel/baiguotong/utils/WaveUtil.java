package com.mirevel.baiguotong.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * WAV files from 16-bit mono PCM.
 */
public class WaveUtil {
    private static final String TAG = "WaveUtil";

    private WaveUtil() {
    }

    /**
     * The 44-byte RIFF header for audioLen bytes of PCM.
     */
    public static byte[] getWaveFileHeader(long sampleRate, int channels, int bitsPerSample, long byteRate, long audioLen) {
        long totalLen = audioLen + 36;
        byte[] h = new byte[44];
        writeAscii(h, 0, "RIFF");
        writeInt(h, 4, totalLen);
        writeAscii(h, 8, "WAVE");
        writeAscii(h, 12, "fmt ");
        writeInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        writeInt(h, 24, sampleRate);
        writeInt(h, 28, byteRate);
        h[32] = (byte) (channels * bitsPerSample / 8);
        h[34] = (byte) bitsPerSample;
        writeAscii(h, 36, "data");
        writeInt(h, 40, audioLen);
        return h;
    }

    /**
     * Writes the PCM file (16-bit mono at sampleRate) as a WAV file.
     */
    public static void copyWaveFile(String pcmPath, String wavPath, int sampleRate) {
        File pcm = new File(pcmPath);
        if (!pcm.exists()) {
            Log.w(TAG, "no pcm " + pcmPath);
            return;
        }
        try (FileInputStream in = new FileInputStream(pcm); FileOutputStream out = new FileOutputStream(wavPath)) {
            out.write(getWaveFileHeader(sampleRate, 1, 16, sampleRate * 2L, pcm.length()));
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "copyWaveFile", e);
        }
    }

    /**
     * MP3 needs the LAME encoder, which this build does not have: no MP3 file is written, and
     * callers find none.
     */
    public static boolean wavToMp3(String wavPath, String mp3Path) {
        Log.w(TAG, "no MP3 encoder in this build, " + wavPath + " not converted to " + mp3Path);
        return false;
    }

    private static void writeAscii(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int off, long v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
