/*
 * Records microphone audio into timestamped AAC files in one folder and reports progress through a
 * listener. startRecord configures and starts a MediaRecorder and begins a 100 ms Handler loop
 * that turns the peak amplitude into decibels. stopRecord and cancelRecord release the recorder,
 * which ends that loop on its next tick. The listener must be set before startRecord or
 * stopRecord, because their error and stop paths call it without a null check.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;

import java.io.File;
import java.io.IOException;

/**
 * 录音机
 *
 */
public class AudioRecorderUtils {

    /**
     * 最长录制时间，单位毫秒
     */
    public static final int MAX_LENGTH = 1000 * 60;
    private final String TAG = "fan";
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * built on a thread that has one; polling then runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    /**
     * With BASE at 1, the ratio is the raw amplitude: 1000 maps to 20·log10(1000) = 60 dB, and the
     * 16-bit peak of 32767 maps to about 90 dB.
     */
    private final int BASE = 1;
    private final int SPACE = 100;// 间隔取样时间
    private final String FolderPath;
    private long startTime;
    private long endTime;
    private MediaRecorder mMediaRecorder;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private String filePath;

    public AudioRecorderUtils() {
        this(BaiGuoTongApplication.getInstance().getExternalFilesDir(null) + "/im/record/");
    }

    public AudioRecorderUtils(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // File names are appended to this string directly, so it must end with a separator, as the
        // default /im/record/ suffix does.
        FolderPath = filePath;
    }

    public void startRecord(Context context) {
        if (!CheckPermissionUtils.isHasPermission(context)) {
            audioStatusUpdateListener.onError();
            return;
        }

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            // MediaRecorder requires the audio source, then the output format, then the encoder
            // and output file, all before prepare() and start(); reordering them makes those calls
            // throw IllegalStateException.
            mMediaRecorder.setAudioSamplingRate(16000);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            filePath = FolderPath + Utils.getCurrentTime() + ".aac";
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setMaxDuration(MAX_LENGTH);

            mMediaRecorder.prepare();
            mMediaRecorder.start();
            /* 获取开始时间* */
            startTime = System.currentTimeMillis();
            // This first poll starts the loop. getMaxAmplitude returns 0 on its first call, so the
            // first tick reports nothing.
            updateMicStatus();
            Log.i(TAG, "startTime" + startTime);
        } catch (IllegalStateException e) {
            // After a failed setup, the recorder is released and dropped so that the next
            // startRecord builds a fresh one.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            audioStatusUpdateListener.onError();
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        } catch (IOException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            audioStatusUpdateListener.onError();
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
        }
    }

    public long stopRecord() {
        if (mMediaRecorder == null) {
            // With no active recorder, this returns 0 without calling onStop, so a repeated stop
            // does nothing.
            return 0;
        }
        endTime = System.currentTimeMillis();
        mMediaRecorder.setOnErrorListener(null);
        mMediaRecorder.setPreviewDisplay(null);
        try {
            // stop() throws a RuntimeException when no valid data has been recorded yet; the error
            // is only logged, and the release below still runs.
            mMediaRecorder.stop();
        } catch (IllegalStateException e) {
            Log.d("stopRecord", "error");
        } catch (RuntimeException e) {
            Log.d("stopRecord", "error");
        } catch (Exception e) {
            Log.d("stopRecord", "error");
        }
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        // Duration is wall-clock time from start to this call: started at 10000 and stopped at
        // 13500 gives 3500 ms. onStop receives the path before it is cleared.
        long time = endTime - startTime;
        audioStatusUpdateListener.onStop(time, filePath);
        filePath = "";
        return endTime - startTime;
    }

    /**
     * Deletes the partial file; like stopRecord, an error from stop() is logged and the recorder is
     * still released.
     */
    public void cancelRecord() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.d("cancelRecord", "error");
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
        }
    }

    private void updateMicStatus() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            // A peak of 0 or 1 gives a ratio of 1 or less and skips the callback, but the next
            // poll is still scheduled while the recorder exists.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (audioStatusUpdateListener != null) {
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                    // The length check runs only on ticks that have a listener and sound above the
                    // threshold. After stopRecord here, one more tick is still posted below; that
                    // tick finds the recorder null and ends the loop.
                    if ((System.currentTimeMillis() - startTime) >= MAX_LENGTH) {
                        stopRecord();
                    }
                }
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Returns an empty string after a stop or cancel, and null before the first start.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setOnAudioStatusUpdateListener(
            OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 录音状态回调
     *
     */
    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(long time, String filePath);

        void onError();
    }
}
