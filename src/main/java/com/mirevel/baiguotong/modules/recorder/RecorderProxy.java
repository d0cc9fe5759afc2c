/*
 * Implements ILxRecorder with one AudioRecord and a reader thread. The thread loops while the
 * volatile recording flag is set and hands each read to the callback. init and setAudioCallback
 * only store values. startRecord and stopRecord are synchronized, so opening and closing the
 * microphone cannot interleave, and release clears the callback after stopping.
 */
package com.mirevel.baiguotong.modules.recorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.util.Log;

import java.util.Arrays;

/**
 * Records with an AudioRecord on its own thread and passes every frame (20 ms) to the callback.
 * startRecord after stopRecord opens the microphone again; release stops for good.
 */
public class RecorderProxy implements ILxRecorder {
    private static final String TAG = "RecorderProxy";
    private AudioConfig config;
    private AudioDataCallback callback;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean recording = false;

    @Override
    public void init(AudioConfig config) {
        this.config = config;
    }

    @Override
    public void setAudioCallback(AudioDataCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    @Override
    public synchronized void startRecord() {
        // A start while already recording returns at once instead of opening a second AudioRecord.
        if (recording) return;
        // Clears an AudioRecord and thread left over from a run that ended on a read error, where
        // recording is false but both are still held.
        stopRecord();
        if (config == null) config = new AudioConfig.Builder().build();
        audioRecord = new AudioRecord(config.getAudioSource(), config.getSampleRate(), config.getChannelConfig(),
                config.getAudioFormat(), config.getBufferSizeInBytes());
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "startRecord: AudioRecord not initialized");
            audioRecord.release();
            audioRecord = null;
            return;
        }
        audioRecord.startRecording();
        recording = true;
        // The thread reads through this local reference, so stopRecord setting the field to null
        // cannot make the loop dereference null.
        AudioRecord record = audioRecord;
        // One 20 ms frame of 16-bit mono audio: at 16000 Hz, 16000*2/50 = 640 bytes.
        int frameBytes = config.getSampleRate() * 2 / 50;
        thread = new Thread(() -> {
            byte[] buffer = new byte[frameBytes];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0 && callback != null) {
                    // The buffer is reused for every read, so each frame is cloned, or trimmed to
                    // the bytes read, before the callback gets it.
                    callback.onAudioData(read == buffer.length ? buffer.clone() : Arrays.copyOf(buffer, read));
                } else if (read < 0) {
                    Log.e(TAG, "read: " + read);
                    recording = false;
                    break;
                }
            }
        }, TAG);
        thread.start();
    }

    @Override
    public synchronized void stopRecord() {
        recording = false;
        if (thread != null) {
            try {
                // Waits at most 500 ms for the loop to see the cleared flag; if it has not ended
                // by then, the record is stopped and released anyway.
                thread.join(500);
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag for the caller, and the cleanup below still runs.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "stopRecord: " + e.getMessage());
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void release() {
        stopRecord();
        callback = null;
    }
}
