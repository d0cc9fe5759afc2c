/*
 * Wraps an Android AudioRecord so that PCM frames are read on a background audio thread and handed
 * to a listener. initCapture must run first: it sizes the buffer and builds the recorder.
 * startCapture begins recording and launches a read loop through AudioExecutor. stopCapture raises
 * a volatile exit flag, which the loop checks before each read, and releaseCapture stops capture
 * if needed and frees the recorder. The two volatile flags are the state shared between the
 * caller's thread and the read loop.
 */
package com.youdao.audio.recorder;

import android.media.AudioRecord;
import android.util.Log;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.util.AudioUtil;

/**
 * 音频采集
 */
public class AudioCaptor {

    private final static String TAG = "AudioCaptor";
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Created by initCapture; every other method dereferences it, so initCapture must run before
     * any of them.
     */
    private AudioRecord mAudioRecord;

    //AudioRecord最小缓冲区大小
    private int mMinBufferSize;

    /**
     * Set by startCapture and cleared by stopCapture; it rejects a second start and a stop without
     * a start.
     */
    private volatile boolean mIsCaptureStarted = false;
    /**
     * The capture loop reads this before every read; it is volatile so a stop made on another
     * thread is seen on the loop's next pass.
     */
    private volatile boolean mIsLoopExit = false;

    private OnAudioFrameCapturedListener mAudioFrameCapturedListener;

    public boolean initCapture(AudioRecordConfig config) {
        mMinBufferSize = AudioUtil.getMinBufferSize(config);
        // An unsupported rate, channel layout or encoding yields ERROR_BAD_VALUE, and then no
        // recorder is created.
        if (mMinBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid parameter !");
            return false;
        }
        // The recorder's internal buffer is twice the minimum, the same size the read loop uses
        // for each read.
        mAudioRecord = new AudioRecord(config.source(), config.sampleRateInHz(), config.channelConfig(), config.encodingFormat(), getCaptorBufferSize());
        // A recorder left STATE_UNINITIALIZED can't record, so it is released at once and false is
        // returned.
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            Log.e(TAG, "AudioRecord initialize fail !");
            mAudioRecord.release();
            return false;
        }
        return true;
    }

    public boolean startCapture() {
        if (mIsCaptureStarted) {
            Log.e(TAG, "Capture already started !");
            return false;
        }

        // Recording starts before the loop is scheduled, and the exit flag is cleared before
        // launch so a flag left true by an earlier stop doesn't end the new loop at once.
        mAudioRecord.startRecording();
        mIsLoopExit = false;
        AudioExecutor.executeInAudioThread(new AudioCaptureRunnable());
        mIsCaptureStarted = true;
        Log.d(TAG, "Start audio capture success !  thread_name = " + Thread.currentThread().getName());


        return true;
    }

    public boolean stopCapture() {
        if (!mIsCaptureStarted) {
            return false;
        }
        // The flag is raised before the recorder is stopped, and the loop ends once its current
        // read returns.
        mIsLoopExit = true;
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mIsCaptureStarted = false;
        Log.d(TAG, "Stop audio capture success !  thread_name = " + Thread.currentThread().getName());
        return true;
    }

    public void releaseCapture() {
        if (mIsCaptureStarted) {
            stopCapture();
        }
        mAudioRecord.release();
        this.mAudioFrameCapturedListener = null;
    }

    /**
     * Reads into one reused buffer of getCaptorBufferSize bytes, so a listener must use or copy
     * the data before returning, because the next read overwrites it; the loop runs until the exit
     * flag is set or a read fails.
     */
    private class AudioCaptureRunnable implements Runnable {

        @Override
        public void run() {
            int bufferReadSize = getCaptorBufferSize();
            byte[] byte32Buffer = new byte[bufferReadSize];
            while (!mIsLoopExit) {
                // AudioRecord.read returns the number of bytes read, or a negative error code.
                int ret = mAudioRecord.read(byte32Buffer, 0, byte32Buffer.length);
                Log.d(TAG, "ret = " + ret + ", buffer.length = " + byte32Buffer.length + ",thread_name = " + Thread.currentThread().getName());
                // A zero-length read is still passed to the listener; a negative result is logged
                // and ends the loop.
                if (ret >= 0) {
                    if (mAudioFrameCapturedListener != null) {
                        mAudioFrameCapturedListener.onAudioFrameCaptured(byte32Buffer, ret);
                    }
                    Log.d("TAG", "Audio captured: " + bufferReadSize);
                } else {
                    if (ret == AudioRecord.ERROR_INVALID_OPERATION) {
                        Log.e(TAG, "Error ERROR_INVALID_OPERATION");
                    } else if (ret == AudioRecord.ERROR_BAD_VALUE) {
                        Log.e(TAG, "Error ERROR_BAD_VALUE");
                    } else if (ret == AudioRecord.ERROR_DEAD_OBJECT) {
                        Log.e(TAG, "Error ERROR_DEAD_OBJECT");
                    } else if (ret == AudioRecord.ERROR) {
                        Log.e(TAG, "Error ERROR");
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取采集缓冲区， 默认是最小缓冲区的两倍，防止出现溢出
     */
    public int getCaptorBufferSize() {
        // Example: a minimum of 3584 bytes gives a 7168-byte buffer; before initCapture the
        // minimum is 0, so this returns 0.
        return mMinBufferSize * 2;
    }

    public int getCaptorMinBufferSize() {
        return mMinBufferSize;
    }

    public boolean isCaptureStarted() {
        return mIsCaptureStarted;
    }

    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener listener) {
        mAudioFrameCapturedListener = listener;
    }

    public interface OnAudioFrameCapturedListener {
        /**
         * length is the count of valid bytes at the start of audioByteBuffer; it can be smaller
         * than the array and can be 0.
         */
        void onAudioFrameCaptured(byte[] audioByteBuffer, int length);

        void onAudioFrameCaptureStopped();
    }

}
