/*
 * Records audio through an AudioCaptor and hands each captured frame on as a chunk, with a WAV
 * stream header sent as the first chunk after every start. Lifecycle work (init, start, stop,
 * release) is posted to workHandler, so it runs in posting order on one thread. The capture
 * callback reads volatile flags that those posted tasks set. Each chunk goes both to the base
 * class listener through onAudioFrameRecorded and to the optional OnAudioFrameRecordListener. An
 * optional SimpleSilenceDetector can hold chunks back and report silence instead.
 */
package com.youdao.audio.recorder;

import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavStreamHeader;

import java.io.File;

public class AudioDefaultWavStreamRecorder extends AudioRecorder implements
        AudioCaptor.OnAudioFrameCapturedListener {
    private static final String TAG = "WavStreamRecorder";

    private final AudioRecordConfig mConfig;
    private AudioCaptor mAudioCaptor;
    private WavStreamHeader wavStreamHeader;

    private volatile boolean mFrameCaptureStart;
    private volatile boolean mIsFirstFrameCaptured;
    private OnAudioFrameRecordListener mListener;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;
    private SilenceDetectorConfig mSilenceDetectorConfig;


    /**
     * A detector is created only when a config is given. With null, the detector and listener stay
     * null and onAudioFrameCaptured skips all silence checks.
     */
    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        this.mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            this.mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold());
            this.mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    /**
     * This constructor is for frame-level consumers: chunks go to the given frame listener and
     * silence goes to the config's own listener. init() comes last because its posted task reads
     * mConfig.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig audioRecordConfig,
                                         OnAudioFrameRecordListener onAudioFrameRecordListener,
                                         SilenceDetectorConfig silenceDetectorConfig) {
        this.mConfig = initConfig(audioRecordConfig);
        this.mListener = onAudioFrameRecordListener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    /**
     * Null falls back to DEFAULT (44100 Hz, mono, 16-bit PCM).
     */
    private AudioRecordConfig initConfig(AudioRecordConfig audioRecordConfig) {
        return audioRecordConfig == null ? AudioRecordConfig.DEFAULT : audioRecordConfig;
    }

    /**
     * A threshold above NO_SILENCE_CONFIG (-1) routes silence to the base class onSilence, which
     * posts to the UI thread. For example, 2000 turns detection on with threshold 2000, while -1
     * leaves it off.
     */
    public AudioDefaultWavStreamRecorder(AudioRecordConfig audioRecordConfig, File dumpFile,
                                         long slienceTimeThreshold,
                                         OnAudioRecordListener onAudioRecordListener) {
        this.mConfig = initConfig(audioRecordConfig);
        setOnAudioRecordListener(onAudioRecordListener);

        if (slienceTimeThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(slienceTimeThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long slienceTime) {
                    AudioDefaultWavStreamRecorder.this.onSilence(slienceTime);
                }
            }));
        }
        init();
    }


    @Override
    public void onAudioFrameCaptured(byte[] audioData, int readResult) {
        Log.d(TAG, "onAudioFrameCaptured -- " + System.currentTimeMillis());
        // On the first callback after start, the captured audioData is not forwarded; only the
        // header bytes are. Audio chunks begin with the next callback.
        if (mIsFirstFrameCaptured) {
            // the first chunk delivered after start is the WAV stream header
            AudioChunkWrapper.Default retChunk = new AudioChunkWrapper.Default(wavStreamHeader.toBytes());
            onAudioFrameRecorded(retChunk);

            if (mListener != null) {
                mListener.onAudioFrameRecorded(retChunk);
            }
            mIsFirstFrameCaptured = false;
            return;
        } else if (mFrameCaptureStart) {
            // Frames are forwarded only when the config reports 16 bits per sample; otherwise the
            // method goes straight to the final audioChunkEnd.
            if (mConfig.bitsPerSample() == 16) {
                AudioChunkWrapper16bit.Bytes retChunk = new AudioChunkWrapper16bit.Bytes(audioData);
                retChunk.setReadResult(readResult);
                if (mSimpleSilenceDetector != null) {
                    // As used here, a result of -2 or below lets the chunk through, -1 withholds
                    // it without notice, and 0 or above is reported and withholds it. For example,
                    // 1500 calls onSilence(1500) and drops the chunk. This happens only when a
                    // silence listener exists.
                    long silenceTime = mSimpleSilenceDetector.checkSilence(retChunk);
                    // Each audioChunkStart here is matched by exactly one audioChunkEnd, either in
                    // the early-return branch or at the end of the method.
                    mSimpleSilenceDetector.audioChunkStart();
                    if (silenceTime > -2 && mSilenceListener != null) {
                        if (silenceTime > -1) {
                            mSilenceListener.onSilence(silenceTime);
                        }
                        mSimpleSilenceDetector.audioChunkEnd();
                        return;
                    }
                }
                onAudioFrameRecorded(retChunk);

                if (mListener != null) {
                    mListener.onAudioFrameRecorded(retChunk);
                }
            }
        }

        if (mSimpleSilenceDetector != null)
            mSimpleSilenceDetector.audioChunkEnd();
    }

    /**
     * Nothing is done here; the capture flags are cleared by stop() instead.
     */
    @Override
    public void onAudioFrameCaptureStopped() {

    }


    @Override
    protected void init() {
        // The captor and header are created on the work thread. Later start, stop and release
        // tasks queue behind this one, so they find mAudioCaptor already set.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavStreamRecorder.this);

                // The header is built from the config before capture starts, so it is ready for
                // the first callback.
                wavStreamHeader = new WavStreamHeader(mConfig);

                boolean initResult = mAudioCaptor.initCapture(mConfig);
                if (initResult) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public void start() {
        if (isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both flags are set before startCapture, so the very first callback already sees
                // the header pending. onStart fires only if startCapture returns true.
                mIsFirstFrameCaptured = true;
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }


        });
    }

    @Override
    public void stop() {
        if (isReleased) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Capture is stopped before the flags are cleared. onStop is reported only when
                // stopCapture succeeds.
                boolean ret = mAudioCaptor.stopCapture();

                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;
                if (ret)
                    onStop();
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
            }
        });
    }

    /**
     * Behaves like stop(), but on success it notifies the given listener on the UI thread instead
     * of calling the base class onStop.
     */
    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if (isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean ret = mAudioCaptor.stopCapture();
                mIsFirstFrameCaptured = false;
                mFrameCaptureStart = false;

                Log.d(TAG, "stop -- " + System.currentTimeMillis());
                if (ret)
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onStop();
                        }
                    });
            }
        });
    }

    @Override
    public boolean isStarted() {
        // The null check covers calls made before the posted init task has created the captor.
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void release() {
        // isReleased becomes true only when the posted task runs, so calls made in between still
        // pass their guards and get queued.
        if (isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                // Quitting the looper ends the work thread, so tasks posted after this are not
                // run.
                workHandler.getLooper().quit();
                workHandler.removeCallbacks(null);
                isReleased = true;
                onRelease();
            }
        });
    }

}
