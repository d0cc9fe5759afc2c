package com.mirevel.baiguotong.modules.recorder;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.mirevel.baiguotong.modules.translate.MicroSoftTranslation;
import com.mirevel.baiguotong.utils.SystemUtil;

/**
 * The microphone as a pull stream for the speech recognizer (16 kHz mono 16-bit). Each read
 * reports the volume to the VAD callback, and once no result has come for VAD_STOP_TIME while the
 * input is quiet, the callback is told that speech stopped (callback(false)); louder input after
 * that is reported as callback(true).
 */
public class MicrophoneStream extends PullAudioInputStreamCallback {
    // ms without a result before the speaker counts as silent
    public static long VAD_STOP_TIME = 2000;
    // when the last result or loud input came; the translation updates it on every result
    public static long vadTime = System.currentTimeMillis();
    private static final int QUIET_VOLUME = 45;

    private final String tag;
    private AudioRecord recorder;
    private MicroSoftTranslation.VadCallback vadCallback;
    private int orientation;
    private boolean speaking = true;

    @SuppressLint("MissingPermission")
    public MicrophoneStream(String tag) {
        this.tag = tag;
        AudioConfig config = new AudioConfig.Builder().build();
        recorder = new AudioRecord(config.getAudioSource(), config.getSampleRate(), config.getChannelConfig(),
                config.getAudioFormat(), config.getBufferSizeInBytes());
        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
        } else {
            Log.e(tag, "MicrophoneStream: AudioRecord not initialized");
        }
        vadTime = System.currentTimeMillis();
    }

    public void vadCallBack(MicroSoftTranslation.VadCallback callback, int orientation) {
        this.vadCallback = callback;
        this.orientation = orientation;
    }

    @Override
    public int read(byte[] bytes) {
        AudioRecord current = recorder;
        if (current == null || current.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return 0;
        }
        int read = current.read(bytes, 0, bytes.length);
        if (read <= 0) return 0;
        MicroSoftTranslation.VadCallback callback = vadCallback;
        if (callback != null) {
            int volume = SystemUtil.doubleCalculateVolume(bytes);
            callback.volume(volume, orientation);
            long now = System.currentTimeMillis();
            if (volume > QUIET_VOLUME) {
                vadTime = now;
                if (!speaking) {
                    speaking = true;
                    callback.callback(true, orientation);
                }
            } else if (speaking && now - vadTime > VAD_STOP_TIME) {
                speaking = false;
                callback.callback(false, orientation);
            }
        }
        return read;
    }

    @Override
    public void close() {
        AudioRecord current = recorder;
        recorder = null;
        if (current != null) {
            try {
                current.stop();
            } catch (IllegalStateException e) {
                Log.e(tag, "close: " + e.getMessage());
            }
            current.release();
        }
    }
}
