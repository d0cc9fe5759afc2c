/*
 * Streams 16-bit PCM frames from an AudioCaptor to listeners and can drop frames that the silence
 * detector flags. Each lifecycle call (init, start, stop, release) posts its work to workHandler,
 * so these calls run in posting order on that handler's thread. Frames arrive on the capture
 * thread through onAudioFrameCaptured. mFrameCaptureStart, set in start and cleared in stop,
 * decides whether an arriving frame is processed at all. release frees the captor and quits the
 * handler's looper.
 */
package com.youdao.audio.recorder;

import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;

import java.io.File;

/**
 * 默认pcm流式音频录制
 */
public class AudioDefaultPcmStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    private static final String TAG = "PcmStreamRecorder";

    private final AudioRecordConfig mConfig;
    private AudioCaptor mAudioCaptor;

    private OnAudioFrameRecordListener mListener;
    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;

    /**
     * Volatile because it is written on the handler thread and read on the capture thread.
     */
    private volatile boolean mFrameCaptureStart;


    /**
     * A null config falls back to AudioRecordConfig.DEFAULT, and a null silenceDetectorConfig
     * turns silence detection off.
     */
    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, OnAudioFrameRecordListener streamResultListener, SilenceDetectorConfig silenceDetectorConfig) {
        this.mConfig = initConfig(config);
        this.mListener = streamResultListener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    /**
     * The detector is built only when a config is given; otherwise mSimpleSilenceDetector stays
     * null and every silence step in onAudioFrameCaptured is skipped.
     */
    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        this.mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        if (config == null) {
            config = AudioRecordConfig.DEFAULT;
        }
        return config;
    }

    /**
     * Silence detection turns on only for a threshold above NO_SILENCE_CONFIG, and detections go
     * to the base class's onSilence.
     */
    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, File outFile, long silenceThreshold, OnAudioRecordListener listener) {
        this.mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        if (silenceThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long threshold) {
                    AudioDefaultPcmStreamRecorder.this.onSilence(threshold);
                }
            }));
        }
        init();
    }

    @Override
    public void onAudioFrameCaptured(byte[] audioByteBuffer, int length) {

        Log.d(TAG, "onAudioFrameCaptured -- " + System.currentTimeMillis());

        // A frame that arrives after stop has closed the gate, while the loop is still finishing,
        // is discarded; only the detector's chunk end is signalled.
        if (!mFrameCaptureStart) {
            if (mSimpleSilenceDetector != null) {
                mSimpleSilenceDetector.audioChunkEnd();
            }
            return;
        }
        int bitsPerSample = mConfig.bitsPerSample();
        // Only 16-bit data is wrapped and forwarded; a frame of any other bit depth reaches
        // nothing but the final audioChunkEnd.
        if (bitsPerSample == 16) {
            AudioChunkWrapper16bit.Bytes audioChunk = new AudioChunkWrapper16bit.Bytes(audioByteBuffer);
            // Records how many of the buffer's bytes are valid, because the captor reuses an array
            // that can be larger than the read.
            audioChunk.setReadResult(length);
            //静音检测
            if (mSimpleSilenceDetector != null) {
                long silenceThreshold = mSimpleSilenceDetector.checkSilence(audioChunk);
                mSimpleSilenceDetector.audioChunkStart();
                // When a silence listener is present, a result of -2 or lower lets the frame
                // through, -1 drops it without notice, and 0 or more is reported through onSilence
                // and the frame is dropped; without a listener every frame passes on.
                if (silenceThreshold > -2L && mSilenceListener != null) {
                    if (silenceThreshold > -1L) {
                        mSilenceListener.onSilence(silenceThreshold);
                    }
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                }
            }
            //无静音或不计入静音时间，后续处理
            onAudioFrameRecorded(audioChunk);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(audioChunk);
            }
        }
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    @Override
    protected void init() {
        // The captor is created on the handler thread, so start, stop and release posted later
        // find mAudioCaptor set; a failed init is reported as ERROR_INIT_FAIL through onError.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultPcmStreamRecorder.this);
                if (mAudioCaptor.initCapture(mConfig)) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public void start() {

        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The gate opens before capture starts, so the first frames read are processed.
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }
        });
    }

    @Override
    public void stop() {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The gate closes before capture stops, so frames still being delivered are
                // discarded from this point.
                mFrameCaptureStart = false;
                if (mAudioCaptor.stopCapture()) {
                    onStop();
                }
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
            }
        });

    }


    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameCaptureStart = false;
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
                if (mAudioCaptor.stopCapture()) {
                    // The stop callback is delivered on the UI thread, and only when the captor
                    // was actually running.
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStop();
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public boolean isStarted() {
        // Reads the captor's state directly on the caller's thread instead of going through the
        // handler.
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void release() {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                // Quitting the looper ends the handler thread; isReleased is set only inside this
                // task, so calls made before it runs still pass their isReleased check and post.
                workHandler.getLooper().quit();
                isReleased = true;
                onRelease();
            }
        });
    }
}
